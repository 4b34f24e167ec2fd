/*
 * Holds one stored script record; Gson maps the capitalized JSON keys onto these fields, and scope
 * may be null.
 */
package app.veldavex

import com.google.gson.annotations.SerializedName

data class ClientScriptEntity(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Script")
    val script: String,
    @SerializedName("Hash")
    val hash: String,
    @SerializedName("Scope")
    val scope: String?
)
