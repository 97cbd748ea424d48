package com.evvovo.aivideo.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class TypedCallback<T> extends com.b.a.c.a_2<T> {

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
    public void a(com.b.a.k.a.g<T, ? extends com.b.a.k.a.g> request) {
        super.a(request);
    }

    @Override
    public T b(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                //得到子类声明的第一个泛型参数的实际类型
                Type genType = getClass().getGenericSuperclass();
                Type rawType = ((ParameterizedType) genType).getActualTypeArguments()[0];
                this.type = rawType;
            } else {
                return new ResponseConverter<T>(clazz).b(response);
            }
        }
        return new ResponseConverter<T>(type).b(response);
    }
}
