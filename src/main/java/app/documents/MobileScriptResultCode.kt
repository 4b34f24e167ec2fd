/*
 * Gson maps the JSON strings "200", "304" and "400" to these constants.
 */
package app.documents

import com.google.gson.annotations.SerializedName

enum class MobileScriptResultCode {
    @SerializedName("200")
    Success,
    @SerializedName("304")
    Unchanged,
    @SerializedName("400")
    Error
}
