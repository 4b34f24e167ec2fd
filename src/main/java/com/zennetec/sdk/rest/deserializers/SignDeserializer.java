/*
 * Reads a signature first as plain Sign with a fresh default Gson. If its type maps to another
 * class, the JSON is read again as that class through the context.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.general.signature.Sign;

import java.lang.reflect.Type;

public class SignDeserializer implements JsonDeserializer<Sign> {
    @Override
    public Sign deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // A separate default Gson keeps this first read from re-entering this deserializer, which
        // a context call for Sign.class could do.
        Gson gson = new Gson();
        Sign sign = gson.fromJson(json, Sign.class);
        // When the type's class is Sign itself, the first result is returned without a second
        // parse.
        return sign != null && sign.getType().getClassOf() != Sign.class ? (Sign) context.deserialize(json, sign.getType().getClassOf()) : sign;
    }
}
