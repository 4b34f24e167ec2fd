/*
 * Turns a JSON object into the CellsItem subclass named by its "Type" string, using
 * CellsItemType.parse to find the class.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItemType;

import java.lang.reflect.Type;

public class CellsItemDeserializer implements JsonDeserializer<CellsItem> {
    @Override
    public CellsItem deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // A non-object element, such as a bare string, a number, an array or JSON null, is not
        // treated as an error. It yields null instead of throwing.
        if (json.isJsonObject()) {
            return context.deserialize(json,
                    CellsItemType.parse(json.getAsJsonObject().get("Type").getAsString()).getClassOf());
        }
        return null;
    }
}
