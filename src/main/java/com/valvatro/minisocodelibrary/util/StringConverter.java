/*
 * A Gson TypeAdapter for String that never yields null: JSON null reads as "" and null writes as
 * "", booleans read as "true" or "false", and numbers read as their text.
 */
package com.valvatro.minisocodelibrary.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson 的 String 转换器：null 的字符串读写都当作 ""
 * 用法：new GsonBuilder().registerTypeAdapter(String.class, new StringConverter())
 */
public class StringConverter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        // A null field is written as an empty JSON string instead of null.
        out.value(value == null ? "" : value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            // The null token must be consumed, or the reader would stay on it and the next read
            // would fail.
            in.nextNull();
            return "";
        }
        // nextString rejects boolean tokens, so they are converted explicitly; numbers need no
        // such step because nextString returns their text. An object or array here still throws.
        if (token == JsonToken.BOOLEAN) {
            return Boolean.toString(in.nextBoolean());
        }
        return in.nextString();
    }

}
