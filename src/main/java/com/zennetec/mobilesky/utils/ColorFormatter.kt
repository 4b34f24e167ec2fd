package com.zennetec.mobilesky.utils

/**
 * Converts a color integer into its hexadecimal string representation.
 *
 * @receiver The color integer to be converted.
 * @return The hexadecimal string representation of the color (without alpha).
 */
fun Int.toHexColorString(): String {
    // Use a mask to ensure only the 24 RGB bits are considered
    val rgb = this and 0x00FFFFFF
    return String.format("#%06X", rgb)
}
