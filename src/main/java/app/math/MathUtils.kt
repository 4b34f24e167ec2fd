/*
 * Companion helpers that return the largest or smallest of several values, exposed to Java as
 * static methods through @JvmStatic.
 */
package app.math

import kotlin.math.max
import kotlin.math.min

open class MathUtils : MathBase() {

    companion object {

        @JvmStatic
        fun maxOf(a: Float, vararg other: Float): Float {
            var maxFloat = a
            for (element in other) {
                // kotlin.math.max returns NaN if either argument is NaN, so one NaN makes the
                // result NaN. With no varargs the result is a.
                maxFloat = max(maxFloat, element)
            }

            return maxFloat
        }

        @JvmStatic
        fun <T : Comparable<T>> maxOf(a: T, b: T): T {
            // On a tie a is returned, because b is chosen only when a < b.
            return if (a < b) b else a
        }

        @JvmStatic
        fun minOf(a: Float, vararg other: Float): Float {
            var minFloat = a
            for (element in other) {
                minFloat = min(minFloat, element)
            }

            return minFloat
        }
    }
}
