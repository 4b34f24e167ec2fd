package com.zennetec.nowchat.network

/**
 * The custom controls the chat can show; any other control is Unknown.
 */
sealed class CustomControlType(val name: String) {
    object GeoLocationControl : CustomControlType("GeoLocationControl")

    data class Unknown(val uiType: String, val controlName: String) : CustomControlType(controlName)
}
