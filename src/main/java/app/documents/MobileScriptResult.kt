/*
 * Gson model of a script result: the "Code" status plus raw "Data" JSON and "Errors", both null
 * when absent.
 */
package app.documents

import com.google.gson.JsonElement
import com.zennetec.sdk.scripts.ErrorsObject
import com.google.gson.annotations.SerializedName

data class MobileScriptResult(
    @SerializedName("Code") val code: MobileScriptResultCode,
    @SerializedName("Data") val data: JsonElement? = null,
    @SerializedName("Errors") val errors: ErrorsObject? = null
)
