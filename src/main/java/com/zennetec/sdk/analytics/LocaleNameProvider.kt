/*
 * Turns locale codes into two kinds of language names: an English value for analytics and a UI
 * value written in the language itself. Codes found in the AnalyticsLanguage table use its fixed
 * strings; any other code falls back to java.util.Locale display names. The "current" names follow
 * the JVM default locale, while getDeviceLanguageName reads the system locale list and names its
 * first entry in English.
 */
package com.zennetec.sdk.analytics

import android.app.LocaleManager
import android.content.Context
import androidx.core.os.LocaleListCompat
import androidx.core.os.BuildCompat
import java.util.Locale

class LocaleNameProvider(
    private val context: Context
) {
    fun getCurrentAnalyticsName(): String {
        return AnalyticsLanguage.findCurrentLanguage().analyticsValue
    }

    fun getAnalyticsName(instanceSessionLanguageCode: String): String {
        return AnalyticsLanguage.getAnalyticsNameFor(instanceSessionLanguageCode)
    }

    fun getCurrentUiName(): String {
        return AnalyticsLanguage.findCurrentLanguage().uiFacingValue
    }

    fun getUiName(instanceSessionLanguageCode: String): String {
        return AnalyticsLanguage.getUiNameFor(instanceSessionLanguageCode)
    }

    fun getDeviceLanguageName(): String? {
        // On Android 13 and later, reads the system locales from LocaleManager; older versions
        // rebuild a list from the resources configuration's language tags. Either way, an empty
        // list gives null.
        val lang = if (BuildCompat.isAtLeastT()) {
            (context.getSystemService(Context.LOCALE_SERVICE) as? LocaleManager)
                ?.systemLocales
                ?.takeIf { !it.isEmpty }
                ?.get(0)
        } else {
            LocaleListCompat.forLanguageTags(context.resources.configuration.locales.toLanguageTags())
                .takeIf { !it.isEmpty }
                ?.get(0)
        }

        // Only the language is named and the region is dropped, so a first locale of fr-CA gives
        // "French".
        return lang?.getDisplayLanguage(Locale.ENGLISH)
    }

    /**
     * Codes use the underscore form that Locale.toString produces, such as "pt_BR". Regional
     * entries sit beside their base language so that a full code can match before the language
     * alone does.
     */
    @Suppress("Unused")
    enum class AnalyticsLanguage(
        val code: String,
        val uiFacingValue: String,
        val analyticsValue: String,
    ) {
        // Portuguese (Brazil)
        PORTUGUESE_BRAZILIAN("pt_BR", "Português (Brasil)", "Portuguese (Brazil)"),
        // French (Canada)
        FRENCH_CANADA("fr_CA", "Français (Canada)", "French (Canada)"),
        // Chinese, Traditional Han (Taiwan)
        TRADITIONAL_CHINESE("zh_TW", "繁體中文（台灣", "Chinese, Traditional Han (Taiwan)"),
        ARABIC("ar", "اَلْعَرَبِيَّة", "Arabic"),
        PORTUGUESE("pt", "Português", "Portuguese"),
        CZECH("cs", "Čeština", "Czech"),
        DUTCH("nl", "Nederlands", "Dutch"),
        FINNISH("fi", "Suomi", "Finnish"),
        FRENCH("fr", "Français (France)", "French (France)"),
        GERMAN("de", "Deutsch", "German"),
        HUNGARIAN("hu", "Magyar", "Hungarian"),
        ITALIAN("it", "Italiano", "Italian"),
        JAPANESE("ja", "日本語", "Japanese"),
        KOREAN("ko", "한국어", "Korean"),
        NORWEGIAN_BOKMAL("nb", "Norwegian bokmål", "Norwegian Bokmål"),
        POLISH("pl", "Polski", "Polish"),
        RUSSIAN("ru", "Русский", "Russian"),
        // Chinese, Simplified Han (China mainland)
        CHINESE("zh", "簡體中文（中國大陸）", "Chinese, Simplified Han (China mainland)"),
        SPANISH("es", "Español", "Spanish"),
        SWEDISH("sv", "Svenska", "Swedish"),
        THAI("th", "แบบไทย", "Thai"),
        TURKISH("tr", "Türkçe", "Turkish"),
        HEBREW("he", "עברית", "Hebrew"),
        /**
         * The legacy "iw" code maps to the same names as "he", so both forms resolve to Hebrew.
         */
        OLD_HEBREW("iw", "עברית", "Hebrew"),
        /**
         * Returned by findCurrentLanguage when nothing matches; the name lookups return it only
         * for the literal input "default".
         */
        DEFAULT("default", "English", "English");

        companion object {

            /**
             * Tries the full default locale string first, then just its language. For example,
             * "fr_BE" misses, then "fr" matches FRENCH and gives "French (France)". The map is
             * rebuilt on every call.
             */
            fun findCurrentLanguage(): AnalyticsLanguage {
                val list = entries.associateBy({ it.code }, { it })
                return list[Locale.getDefault().toString()]
                    ?: list[Locale.getDefault().language] ?: DEFAULT
            }

            /**
             * A match on the whole code wins. Otherwise the code is split on underscores and
             * Java's English display name is used, and any parts after the second are ignored. For
             * example, "de_AT" gives "German (Austria)", and an empty code gives an empty name.
             */
            fun getAnalyticsNameFor(instanceSessionLanguageCode: String): String {
                val list = entries.associateBy({ it.code }, { it })
                val langCodeArray = instanceSessionLanguageCode.split("_")
                return if (list[instanceSessionLanguageCode] != null) {
                    list[instanceSessionLanguageCode]?.analyticsValue ?: ""
                } else {
                    if (langCodeArray.size > 1) {
                        // extracts the "Spanish (Latin America)" from a language tag like "es_419"
                        val locale = Locale(langCodeArray[0], langCodeArray[1])
                        locale.getDisplayName(Locale.ENGLISH)
                    } else  {
                        // extracts its basic language subtag - "French" from a language tag like "fr"
                        val locale = Locale(langCodeArray[0])
                        locale.getDisplayLanguage(Locale.ENGLISH)
                    }
                }
            }

            /**
             * Follows the same lookup as getAnalyticsNameFor, but the fallback names the locale in
             * its own language, so "de_AT" gives "Deutsch (Österreich)".
             */
            fun getUiNameFor(instanceSessionLanguageCode: String): String {
                val list = entries.associateBy({ it.code }, { it })
                val langCodeArray = instanceSessionLanguageCode.split("_")
                return if (list[instanceSessionLanguageCode] != null) {
                    list[instanceSessionLanguageCode]?.uiFacingValue ?: ""
                } else {
                    if (langCodeArray.size > 1) {
                        // language and region named in that locale's own language
                        val locale = Locale(langCodeArray[0], langCodeArray[1])
                        locale.getDisplayName(locale)
                    } else  {
                        // language named in its own language
                        val locale = Locale(langCodeArray[0])
                        locale.getDisplayLanguage(locale)
                    }
                }
            }
        }
    }
}
