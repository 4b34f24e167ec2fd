/*
 * Formats epoch-millisecond timestamps as local date-time text. On each format call, the pattern
 * is rebuilt from the provider's locale: year-first for a fixed set of locales, weekday-first
 * otherwise. It switches to 24-hour form when the NowChat callback says to honor the device
 * setting and the device uses 24-hour time.
 */
package com.zennetec.nowchat.utilities.date

import android.content.Context
import android.text.format.DateFormat
import com.zennetec.nowchat.NowChat
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class DateFormatter(private val localeProvider: LocaleProvider, private val nowChat: NowChat, private val context: Context) {

    private val dateFormatStringFromLocale: String
        get() {
          val form1 = "EEE, MMM dd, yyyy, h:mm a"
          val form2 = "yyyy, MMM dd, EEE, h:mm a"

            // Matching uses full Locale equality, so Locale.JAPAN (ja_JP) takes the year-first
            // pattern but a bare Japanese locale with no country does not.
            val locale = localeProvider.locale
            // Locales that show the year first
            val form = if ((locale == Locales.ALBANIA ||
                locale == Locales.BULGARIA ||
                locale == Locales.BOSNIA_AND_HERZEGOVINA ||
                locale == Locales.HUNGARY ||
                locale == Locales.LATVIA ||
                locale == Locales.LITHUANIA ||
                locale == Locales.SOUTH_AFRICA ||
                locale == Locales.SWEDEN ||
                locale == Locales.TAIWAN ||
                locale == Locale.JAPAN ||
                locale == Locale.KOREA ||
                locale == Locale.CHINA) &&
                locale != Locale.CANADA
            ) {
                form2
            } else {
                form1
            }

            return if (nowChat.nowChatCallback.shouldHonorDeviceTimeFormat() && DateFormat.is24HourFormat(context)) {
                form.replace12HourFormatWith24HourFormat()
            } else {
                form
            }
        }

  /**
   * Example: "EEE, MMM dd, yyyy, h:mm a" becomes "EEE, MMM dd, yyyy, HH:mm", because the
   * word-boundary "h" turns into "HH" and the trailing " a" is dropped.
   */
  private fun String.replace12HourFormatWith24HourFormat() = replace("\\bhh?".toRegex(),"HH").replace("\\s*a".toRegex(),"")

    fun format(value: Long): String {
        // The pattern getter runs on every call, so a change in the device's 24-hour setting is
        // picked up.
        val formatter = DateTimeFormatter.ofPattern(dateFormatStringFromLocale, localeProvider.locale)
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(value), localeProvider.timeZone)
            .format(formatter)
    }
}
