/*
 * Parses duration strings of the form 'days hours:minutes' into their parts and a total in
 * milliseconds; toMillis builds on getDays, getHours and getMinutes, all of which split on the
 * space.
 */
package app.itemstream

import java.util.concurrent.TimeUnit

internal object DurationParser {
    // Splits the "hours:minutes" part that follows the days and a space
    fun splitDuration(duration: String): List<String>? {
        val splitString = duration.split(" ")
        if (splitString.isEmpty()) {
            return null
        }
        // The input must contain a space, because index 1 is read directly.
        return splitString[1].split(":")
    }

    fun getDays(duration: String): String? {
        val splitString = duration.split(" ")
        return if (splitString.isEmpty()) {
            null
        } else {
            splitString[0]
        }
    }

    fun getHours(duration: String): String? {
        val splitString = splitDuration(duration)
        return splitString?.get(0)
    }

    fun getMinutes(duration: String): String? {
        val splitString = splitDuration(duration)
        return splitString?.get(1)
    }

    fun toMillis(fromDuration: String): Long {
        var count: Long = 0
        // Each part must be numeric; '2 01:15' sums to 172,800,000 + 3,600,000 + 900,000 =
        // 177,300,000.
        count += TimeUnit.DAYS.toMillis((getDays(fromDuration) ?: "00").toLong())
        count += TimeUnit.HOURS.toMillis((getHours(fromDuration) ?: "00").toLong())
        count += TimeUnit.MINUTES.toMillis((getMinutes(fromDuration) ?: "00").toLong())
        return count
    }

}
