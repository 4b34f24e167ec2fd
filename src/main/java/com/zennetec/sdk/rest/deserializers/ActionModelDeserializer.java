/*
 * Resolves polymorphic ActionModel JSON in two passes. The object is first read as BaseActionModel
 * to learn its action type, then the same JSON is read again as the concrete class that type maps
 * to.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel;

import java.lang.reflect.Type;

public class ActionModelDeserializer implements JsonDeserializer<ActionModel> {
    @Override
    public ActionModel deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // This first pass serves only to reach getType(). Every field of the JSON is therefore
        // parsed twice: once here and once as the final class on the next line.
        BaseActionModel mediaModel = context.deserialize(json, BaseActionModel.class);
        return context.deserialize(json, mediaModel.getType().getClassOf());
    }
}
