package com.zennetec.sdk.rest.models.sgv.views

/**
 * A view drawn with an opacity, given as an alpha from 0 to 255 (-1 when none is set).
 */
interface OpacitySGV {
    fun getOpacity(): Int

    companion object {
        /**
         * The server's opacity (0.0 to 1.0) as an alpha from 0 to 255, clamped; -1 for no opacity.
         */
        fun convertOpacityToInt(opacity: Double?): Int {
            if (opacity == null) return -1
            return (opacity.coerceIn(0.0, 1.0) * 255).toInt()
        }
    }
}
