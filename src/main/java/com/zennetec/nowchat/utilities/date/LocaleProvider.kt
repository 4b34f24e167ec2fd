/*
 * Holds the locale and time zone used together when formatting dates.
 */
package com.zennetec.nowchat.utilities.date

import java.time.ZoneId
import java.util.Locale

class LocaleProvider(val locale: Locale, val timeZone: ZoneId)
