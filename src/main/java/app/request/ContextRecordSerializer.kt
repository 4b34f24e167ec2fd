/*
 * Serializes a record id and table name as the JSON of a ContextRecord tagged "RECORD" via the
 * injected Gson.
 */
package app.request

import com.google.gson.Gson
import com.zennetec.sdk.rest.bodies.ContextRecord

class ContextRecordSerializer(private val gson: Gson) {
    fun toContextRecordJson(
        recordId: String,
        tableName: String,
    ): String = gson.toJson(ContextRecord(recordId, tableName, "RECORD"))

    companion object
}
