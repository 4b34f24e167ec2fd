/*
 * Formats a value as text from a NumberCell.Format. It builds a DecimalFormat for the requested
 * locale and applies the format's pattern. It then optionally swaps in a currency symbol and wraps
 * the result in the format's prefix and suffix.
 */
package com.zennetec.sdk.rest.models.sgv

import com.zennetec.sdk.rest.models.sgv.cells.NumberCell
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import logging.Logger2

class NumberFormatUtil {

    companion object {
        fun <T> format(
            value: T,
            format: NumberCell.Format,
            localeLanguageCode: String? = "",
            localeCountryCode: String? = ""
        ): String {
            val formatPattern = format.formatString
            // Both codes are needed; if either is null or empty the default locale is used, e.g.
            // ("de", null) gives Locale.getDefault().
            val locale = if (!localeLanguageCode.isNullOrEmpty() && !localeCountryCode.isNullOrEmpty()) {
                Locale(localeLanguageCode, localeCountryCode)
            } else {
                Locale.getDefault()
            }
            val decimalFormat = NumberFormat.getNumberInstance(locale) as DecimalFormat
            try {
                decimalFormat.applyPattern(formatPattern)
            } catch (e: IllegalArgumentException) {
                // An invalid pattern is logged and replaced by a grouped pattern with at most one
                // fraction digit, e.g. 1234.56 becomes 1,234.6 in an English locale.
                decimalFormat.applyPattern("#,##0.#")
                Logger2.e(e)
            }
            format.currencySymbol?.let { currencySymbol ->
                val customSymbols = DecimalFormatSymbols(locale)
                customSymbols.currencySymbol = currencySymbol.trim()
                decimalFormat.decimalFormatSymbols = customSymbols
            }
            val newValue = decimalFormat.format(value) ?: value.toString()
            val prefix = format.prefix ?: ""
            val suffix = format.suffix ?: ""
            return "$prefix$newValue$suffix"
        }
    }
}
