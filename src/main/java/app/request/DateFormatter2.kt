/*
 * Rewrites date-format patterns between 12- and 24-hour clocks and strips seconds, each by plain
 * regex replacement with no parsing or validation.
 */
package app.request

class DateFormatter2 {
    companion object {
        @JvmStatic
        fun toTwentyFourHourFormat(dateFormat: String): String {
            // An h or hh at a word start becomes HH, e.g. "h:mm a" becomes "HH:mm a".
            var twentyFourHour =
                Regex("\\bhh?")
                    .replace(dateFormat, "HH")
            // Every "a", with any whitespace before it, is removed, so "HH:mm a" becomes "HH:mm".
            twentyFourHour =
                Regex("\\s*a")
                    .replace(twentyFourHour, "")
            return twentyFourHour
        }

        @JvmStatic
        fun toTwelveHourFormat(
            dateFormat: String,
            formatHasSeconds: Boolean,
        ): String {
            var twelveHour =
                Regex("\\bHH")
                    .replace(dateFormat, "h")
            // The optional " a" group keeps an existing marker from doubling: "HH:mm:ss" and
            // "HH:mm:ss a" both become "h:mm:ss a".
            twelveHour =
                if (formatHasSeconds) {
                    Regex("h:mm:ss( a)?")
                        .replace(twelveHour, "h:mm:ss a")
                } else {
                    Regex("h:mm( a)?")
                        .replace(twelveHour, "h:mm a")
                }
            return twelveHour
        }

        @JvmStatic
        fun removeSeconds(dateFormat: String): String {
            // "HH:mm:ss" becomes "HH:mm"; an "ss" with no colon before it is removed as well.
            val retVal =
                Regex(":?ss")
                    .replace(dateFormat, "")

            return retVal
        }
    }
}
