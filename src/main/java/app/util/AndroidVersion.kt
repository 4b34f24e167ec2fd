/*
 * True when the device runs Android 13 (API 33, TIRAMISU) or later.
 */
package app.util

val isAndroid13OrLater: Boolean
    get() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
