/*
 * Resolves polymorphic TemplateModel JSON in two passes. The object is first read as
 * BaseTemplateModel to get its template type, then read again as the concrete class that type maps
 * to.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;

import java.lang.reflect.Type;

public class TemplateModelDeserializer implements JsonDeserializer<TemplateModel> {
    @Override
    public TemplateModel deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // The BaseTemplateModel read is used only to reach getType(). The full JSON is then parsed
        // a second time as the mapped class.
        BaseTemplateModel mediaModel = context.deserialize(json, BaseTemplateModel.class);
        return context.deserialize(json, mediaModel.getType().getClassOf());
    }
}
