/*
 * A control with a required INPUT or OUTPUT type, plus value, model and uiMetaData that default to
 * null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RichControl(
    val uiType: String?,
    val type: Type,
    val value: String? = null,
    val model: Model? = null,
    val uiMetaData: UIMetadataControl? = null
) : ControlType() {

    enum class Type {
        INPUT, OUTPUT
    }
}
