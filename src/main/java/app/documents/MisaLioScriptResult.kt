package app.documents

import app.veldavex.ClientScriptEntity
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName as c

/**
 * Field names follow the capitalised keys of the script result JSON.
 */
data class MisaLioScriptResult(
    @c("ResultCode") val scriptResultCode: ScriptResultCode,
    @c("Data") val data: JsonElement?,
    @c("Error") val scriptResultError: MisaLioScriptResultError?,
    @c("BatchRequest") val asyncBatchRequest: JsonElement?,
    @c("Scripts") val veldaVex: List<ClientScriptEntity>?,
    @c("BatchDelay") val batchDelay: Long?
) {
    /**
     * The codes arrive as the strings "0", "-1" and "1", not as enum names.
     */
    enum class ScriptResultCode {
        @c("0")
        Success,

        @c("-1")
        Error,

        @c("1") Unchanged
    }
}
