/*
 * Maps a cell JSON object to its concrete Cell class by its "Type" string, with one refinement. A
 * media cell whose nested media object has the FILE type is routed to the PDF media cell class
 * instead.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;

import java.lang.reflect.Type;

public class CellDeserializer implements JsonDeserializer<Cell> {
    @Override
    public Cell deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        String cellType = json.getAsJsonObject().get("Type").getAsString();
        // The nested media object sits under a member named after the media type value. When that
        // yields no MediaModel, the null check keeps the plain media class. Any media type other
        // than FILE also keeps it.
        if (cellType.equals(CellType.MEDIA.getValue())) {
            MediaModel mediaModel = context.deserialize(json.getAsJsonObject().get(CellType.MEDIA.getValue()), MediaModel.class);
            if (mediaModel != null && mediaModel.getType().equals(MediaModel.Type.FILE)) {
                cellType = CellType.MEDIA_PDF.getValue();
            }
        }
        return context.deserialize(json, CellType.parse(cellType).getClassOf());
    }
}
