/*
 * Gson adapter for String values. On reading, the JSON text "null" becomes an empty string, and
 * any other value is read as the element's primitive value in text form. On writing, the string is
 * wrapped in a JsonPrimitive.
 */
package com.renvanix.warehous.modules.component.adapter;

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
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Errors from getAsString are swallowed here, so the primitive read below decides the
        // result; for example "null" gives "" and the number 12 gives "12".
        try {
            if (json.getAsString().equals("null")){
                return "";
            }
        }catch (Exception ignore){

        }
        try {
            return json.getAsJsonPrimitive().getAsString();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }


    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
