package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

object ParameterNumberItemUtils {

    /**
     * The number written without exponent and without trailing zeros, e.g. "3.0" gives "3" and
     * "1.2E3" gives "1200". Text that is not a number comes back unchanged; null gives "".
     */
    @JvmStatic
    fun getPreciseFloatValue(value: String?): String {
        val number = value?.trim()?.toBigDecimalOrNull() ?: return value.orEmpty()
        return if (number.signum() == 0) "0" else number.stripTrailingZeros().toPlainString()
    }
}
