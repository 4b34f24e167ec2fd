/*
 * Dispatches a parameter value object to its ParamValue subclass, using the "Type" string and
 * ParamValueType.getClassOf.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueType;

import java.lang.reflect.Type;

public class ParamValueDeserializer implements JsonDeserializer<ParamValue> {

    @Override
    public ParamValue deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Unlike the parse methods in the other deserializers, valueOf needs the string to match
        // an enum constant name exactly, case included. It throws IllegalArgumentException
        // otherwise.
        ParamValueType t = ParamValueType.valueOf(json.getAsJsonObject().get("Type").getAsString());
        return  context.deserialize(json, t.getClassOf());
    }
}
