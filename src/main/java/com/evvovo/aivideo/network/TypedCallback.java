/*
 * Base OkGo callback whose convertResponse resolves the target type the same way ResponseConverter
 * does: from a Type, a Class, or the subclass's first generic argument. It then hands parsing to a
 * new ResponseConverter. The resolved Type is stored, so the reflection runs only once per
 * callback.
 */
package com.evvovo.aivideo.network;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class TypedCallback<T> extends AbsCallback<T> {

    private Type type;

    private Class<T> clazz;

    public TypedCallback() {
        super();
    }

    public TypedCallback(Type type) {
        super();
        this.type = type;
    }

    public TypedCallback(Class<T> clazz) {
        super();
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                //得到子类声明的第一个泛型参数的实际类型
                Type genType = getClass().getGenericSuperclass();
                Type rawType = ((ParameterizedType) genType).getActualTypeArguments()[0];
                this.type = rawType;
            } else {
                return new ResponseConverter<T>(clazz).convertResponse(response);
            }
        }
        return new ResponseConverter<T>(type).convertResponse(response);
    }
}
