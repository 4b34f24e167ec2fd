package app.veldavex

import w8.SerializedName

/**
 * Deserialized script record; the annotations map capitalized JSON keys onto these properties.
 */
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
