/*
 * Resolves a view JSON object to its concrete SGVModel class from its "Type" string. Buttons are
 * further refined by their "RenderType".
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVType;

import java.lang.reflect.Type;

public class SGVDeserializer implements JsonDeserializer<SGVModel> {
    @Override
    public SGVModel deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Objects without a "Type" member give null rather than failing.
        if(json.getAsJsonObject().has("Type")) {
            String sgvType = json.getAsJsonObject().get("Type").getAsString();
            SGVType t = SGVType.parse(sgvType, null);
            // The VIEW type produces null and is never passed to Gson for deserialization.
            if (t == SGVType.VIEW)
                return null;
            else if(t == SGVType.BUTTON) {
                // RenderType is consulted only for buttons. When it is missing or JSON null, the
                // class picked by parse(sgvType, null) is kept.
                JsonElement renderType = json.getAsJsonObject().get("RenderType");
                if(renderType != null && !renderType.isJsonNull())
                    t = SGVType.parse(sgvType, (renderType.getAsString()));
            }

            return context.deserialize(json, t.getClassOf());
        } else return null;
    }
}
