/*
 * Supplies the current wall-clock time in milliseconds through an instance method.
 */
package app.upload2

class Clock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
