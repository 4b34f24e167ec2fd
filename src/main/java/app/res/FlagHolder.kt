/*
 * Holds a single read-only flag whose value is always false.
 */
package app.res

class FlagHolder {
    val flag = false
}
