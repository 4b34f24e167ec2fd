/*
 * Reads a server-side parameter value by mapping its "Type" string through
 * ParamFieldModel.ParamType to a concrete ServerParamValue class. Gson then fills that class from
 * the same JSON.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.lang.reflect.Type;

public class ServerParamValueDeserializer implements JsonDeserializer<ServerParamValue> {

    @Override
    public ServerParamValue deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // The input must be a JSON object with a string "Type". A missing member gives null, and
        // calling getAsString on it throws before parse is reached.
        ParamFieldModel.ParamType pType = ParamFieldModel.ParamType.parse(json.getAsJsonObject().get("Type").getAsString());
        return  context.deserialize(json, pType.getClassOf());
    }
}
