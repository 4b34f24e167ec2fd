package com.zennetec.nowchat.utilities.date

import java.util.Locale

/**
 * Locales the platform has no constant for, named by their country.
 */
object Locales {
    val ALBANIA: Locale = Locale("sq", "AL")
    val BOSNIA_AND_HERZEGOVINA: Locale = Locale("bs", "BA")
    val BULGARIA: Locale = Locale("bg", "BG")
    val HUNGARY: Locale = Locale("hu", "HU")
    val LATVIA: Locale = Locale("lv", "LV")
    val LITHUANIA: Locale = Locale("lt", "LT")
    val SOUTH_AFRICA: Locale = Locale("af", "ZA")
    val SWEDEN: Locale = Locale("sv", "SE")
    val TAIWAN: Locale = Locale("zh", "TW")
}
