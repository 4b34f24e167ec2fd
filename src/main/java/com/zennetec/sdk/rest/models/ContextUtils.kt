/*
 * Reads RecordId from a JSON object; a non-object or a null lookup gives an empty string.
 */
package com.zennetec.sdk.rest.models

import com.google.gson.JsonElement
import app.upload2.JsonUtils

internal fun JsonElement.getRecordIdFromContext() = if(isJsonObject) {
    JsonUtils.getStringOrNull(asJsonObject, "RecordId") ?: ""
} else {
    ""
}
