/*
 * Holds a script run result that Gson reads from JSON keys such as ResultCode and Data; every
 * field except the result code is nullable, so any of them may be absent.
 */
package app.documents

import app.veldavex.ClientScriptEntity
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class MisaLioScriptResult(
    @SerializedName("ResultCode") val scriptResultCode: ScriptResultCode,
    @SerializedName("Data") val data: JsonElement?,
    @SerializedName("Error") val scriptResultError: MisaLioScriptResultError?,
    @SerializedName("BatchRequest") val asyncBatchRequest: JsonElement?,
    @SerializedName("Scripts") val veldaVex: List<ClientScriptEntity>?,
    @SerializedName("BatchDelay") val batchDelay: Long?
) {
    /**
     * Gson reads the code from its string form, mapping "0", "-1" and "1" to these constants.
     */
    enum class ScriptResultCode {
        @SerializedName("0")
        Success,

        @SerializedName("-1")
        Error,

        @SerializedName("1") Unchanged
    }
}
