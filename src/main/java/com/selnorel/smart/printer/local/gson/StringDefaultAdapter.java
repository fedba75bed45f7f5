/*
 * Gson adapter for String values: on read it turns the text "null" into an empty string and
 * otherwise returns the primitive's string value; on write it wraps the string in a JsonPrimitive.
 */
package com.selnorel.smart.printer.local.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class StringDefaultAdapter implements JsonSerializer<String>, JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A failing getAsString is swallowed here, so the second try decides the result.
            if (jsonElement.getAsString().equals("null")) {//后台返回"null"字符串时,则返回空字符串
                return "";
            }
        } catch (Exception ignore) {
        }
        try {
            // Only a NumberFormatException is rewrapped as a JsonSyntaxException; other failures,
            // such as a non-primitive element, propagate unchanged.
            return jsonElement.getAsJsonPrimitive().getAsString();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
