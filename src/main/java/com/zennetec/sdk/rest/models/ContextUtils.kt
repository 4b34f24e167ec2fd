package com.zennetec.sdk.rest.models

import com.google.gson.JsonElement
import util2.getStringOrNull

/**
 * A non-object element, or one without a string RecordId, gives an empty string, never null.
 */
internal fun JsonElement.getRecordIdFromContext() = if(isJsonObject) {
    asJsonObject.getStringOrNull("RecordId") ?: ""
} else {
    ""
}
