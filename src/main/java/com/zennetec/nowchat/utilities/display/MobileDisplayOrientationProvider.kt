/*
 * Maps Android configuration orientation codes to DisplayOrientation, taken either from the stored
 * application configuration or from a code the caller passes. Any code other than portrait or
 * landscape gives Undefined.
 */
package com.zennetec.nowchat.utilities.display

import android.content.res.Configuration

class MobileDisplayOrientationProvider(private val applicationConfiguration: Configuration) :
    DisplayOrientationProvider {
    private fun calculateOrientation(orientationCode: Int): DisplayOrientation {
        return when (orientationCode) {
            Configuration.ORIENTATION_PORTRAIT -> DisplayOrientation.Portrait
            Configuration.ORIENTATION_LANDSCAPE -> DisplayOrientation.Landscape
            else -> DisplayOrientation.Undefined
        }
    }

    override fun currentDisplayOrientation(): DisplayOrientation =
        calculateOrientation(applicationConfiguration.orientation)

    override fun findDisplayOrientationFromValue(orientationCode: Int): DisplayOrientation =
        calculateOrientation(orientationCode)
}
