/*
 * Int extensions that add or subtract one, wrapping around at Int.MAX_VALUE and Int.MIN_VALUE.
 */
@file:JvmName("IntMath")

package app.rating

fun Int.increment(): Int {
    return this + 1
}

fun Int.decrement(): Int {
    return this - 1
}
