/*
 * Reports the device's manufacturer, model and Android release version as strings.
 */
package com.zennetec.nowchat.utilities

import android.os.Build

internal class DeviceInfo {

    val deviceType: String = Build.MANUFACTURER + " " + Build.MODEL

    val osVersion: String = Build.VERSION.RELEASE
}
