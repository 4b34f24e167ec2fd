/*
 * Reads a tab with a private default Gson to learn its type. It then returns that plain TabModel,
 * or re-reads the JSON as the subclass the type maps to.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

import java.lang.reflect.Type;

public class TabModelDeserializer implements JsonDeserializer<TabModel> {

    /**
     * One Gson instance is kept per deserializer and reused across calls. It has no custom
     * adapters, so its read never calls back into this class.
     */
    Gson gson = new Gson();

    @Override
    public TabModel deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        {
            TabModel dObj = gson.fromJson(json, TabModel.class);
            Class clazz = dObj.getType().getClassOf();
            // A null class, or TabModel itself, keeps the first result and avoids a second parse.
            return (clazz == null || clazz == TabModel.class) ? dObj : context.deserialize(json, clazz);
        }
    }
}
