/*
 * Turns an OkHttp response into the requested type, which comes from an explicit Type, an explicit
 * Class, or the subclass's first type argument. String, JSONObject and JSONArray are built from
 * the raw body text, while other classes and types are read through JsonConvert. BaseModel-wrapped
 * types get a status check that throws IllegalStateException for any code other than 0.
 * TypedCallback creates one converter per response and passes it the type it resolved.
 */
package com.evvovo.aivideo.network;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.base.JsonConvert;
import com.evvovo.aivideo.model.base.SimpleResponse;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 把响应体转换为指定类型，状态码非 0 时抛出异常
 */
public class ResponseConverter<T> implements Converter<T> {

    /**
     * The resolved target type. It is cached after the first reflective lookup, so later calls
     * skip that lookup.
     */
    private Type type;

    private Class<T> clazz;

    /**
     * With this constructor the instance must be a subclass that fixes T, because convertResponse
     * casts the generic superclass to ParameterizedType.
     */
    public ResponseConverter() {
    }

    public ResponseConverter(Type type) {
        super();
        this.type = type;
    }

    public ResponseConverter(Class<T> clazz) {
        super();
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // A Class is used only when no Type was given, and a converter built from a Class goes
        // straight to parseClass.
        if (type == null) {
            if (clazz == null) {
                //得到子类声明的第一个泛型参数的实际类型
                Type genType = getClass().getGenericSuperclass();
                Type rawType = ((ParameterizedType) genType).getActualTypeArguments()[0];
                this.type = rawType;
            } else {
                return parseClass(response, clazz);
            }
        }
        // Parameterized types such as BaseModel<Foo> get the wrapper handling, plain classes take
        // the class path, and any other Type, such as a generic array type, is read directly by
        // JsonConvert.
        if (type instanceof ParameterizedType) {
            return parseParameterized(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    /**
     * Returns null when there is no class or no body. For String, JSONObject and JSONArray the
     * whole body text is read. Any other class is streamed through JsonConvert, and the response
     * is closed afterwards.
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        T data = null;
        if (rawType != null) {
            ResponseBody body = response.body();
            if (body != null) {
                JsonReader jsonReader = new JsonReader(body.charStream());
                if (rawType == String.class) {
                    data = (T) body.string();
                } else if (rawType == JSONObject.class) {
                    data = (T) new JSONObject(body.string());
                } else if (rawType == JSONArray.class) {
                    data = (T) new JSONArray(body.string());
                } else {
                    data = (T) JsonConvert.fromJson(jsonReader, rawType);
                    response.close();
                }
            }
        }
        return data;
    }

    private T parseType(Response response, Type type) throws Exception {
        T data = null;
        if (type != null) {
            ResponseBody body = response.body();
            if (body != null) {
                JsonReader jsonReader = new JsonReader(body.charStream());
                data = (T) JsonConvert.fromJsonType(jsonReader, type);
                response.close();
            }
        }
        return data;
    }

    /**
     * If the raw type is not BaseModel, the whole type is parsed directly. BaseModel<Void> is read
     * as SimpleResponse and converted with toLzyResponse. For any other BaseModel<X> the status
     * code is checked: 0 returns the model, 104 and 105 throw fixed messages, and other codes
     * throw with the code and errmsg; for example, code 3 with errmsg x gives 错误代码：3，错误信息：x.
     */
    private T parseParameterized(Response response, ParameterizedType type) throws Exception {
        T data = null;
        if (type != null) {
            ResponseBody body = response.body();
            if (body != null) {
                //采用泛型解析
                JsonReader jsonReader = new JsonReader(body.charStream());
                Type rawType = type.getRawType();//BaseModel
                Type typeArgument = type.getActualTypeArguments()[0];//主业务字段
                if (rawType != BaseModel.class) {
                    data = (T) JsonConvert.fromJsonType(jsonReader, type);
                    response.close();
                } else {
                    if (typeArgument == Void.class) {
                        //无data数据类型
                        //泛型为空
                        SimpleResponse simpleResponse = JsonConvert.fromJson(jsonReader, SimpleResponse.class);
                        response.close();
                        data = (T) simpleResponse.toLzyResponse();
                    } else {
                        //有data数据类型，判断responseCode
                        BaseModel baseResponse = (BaseModel) JsonConvert.fromJsonType(jsonReader, type);
                        data = (T) baseResponse;
                        // The response is closed before the status check, so it is released
                        // whether the check passes or throws.
                        response.close();
                        int code = baseResponse.getStatuscode();
                        if (code == 0) {
                            //Response Code = 0 代表没有错误
                        } else if (code == 104) {
                            throw new IllegalStateException("用户授权信息无效");
                        } else if (code == 105) {
                            throw new IllegalStateException("用户收取信息已过期");
                        } else {
                            throw new IllegalStateException("错误代码：" + code +
                                    "，错误信息：" + baseResponse.getErrmsg());
                        }
                    }

                }
            }
        }
        return data;
    }
}
