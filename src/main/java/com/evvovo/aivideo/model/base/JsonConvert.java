package com.evvovo.aivideo.model.base;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Reads a bean from a JSON stream with Gson; JSON keys are the bean's field names.
 */
public class JsonConvert {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(JsonReader reader, Class<T> type) {
        return gson.fromJson(reader, type);
    }

    public static <T> T fromJsonType(JsonReader reader, Type type) {
        return gson.fromJson(reader, type);
    }
}
