/*
 * Immutable data holder for a single heading value stored as a Double.
 */
package indoorlocation2

data class IndoorHeading(val heading: Double)
