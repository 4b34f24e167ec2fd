package com.zennetec.nowchat.utilities.display

/**
 * The orientation of the display.
 */
enum class DisplayOrientation {
    Portrait,
    Landscape,
    Undefined,
}

/**
 * Tells the current display orientation and maps Android orientation codes to it.
 */
interface DisplayOrientationProvider {
    fun currentDisplayOrientation(): DisplayOrientation

    fun findDisplayOrientationFromValue(orientationCode: Int): DisplayOrientation
}
