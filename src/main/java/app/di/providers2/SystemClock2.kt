/*
 * Returns the current wall-clock time in epoch milliseconds on each get() call.
 */
package app.di.providers2

class SystemClock2 : MillisSupplier {
    override fun get(): Long = System.currentTimeMillis()
}
