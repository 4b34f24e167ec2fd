/*
 * Immutable generic pair of two values, covariant in both types.
 */
package app.parameter.dialog

data class StateTuple2<out A, out B>(val a: A, val b: B)
