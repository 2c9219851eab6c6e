/*
 * Gson type adapter that writes values of any type as JSON strings using toString; for example,
 * the Integer 5 is written as "5" rather than 5.
 */
package com.ixraria.zhuchengjiaoyu.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class MyTypeAdapter<T> extends TypeAdapter<T> {
    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // null 写为 JSON null，其余按 toString() 写出
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value.toString());
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return null;
    }
}
