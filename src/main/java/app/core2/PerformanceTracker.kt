/*
 * Reports durations for screens by path, and for transactions by path and id.
 */
package app.core2

interface PerformanceTracker {
    fun reportScreen(path: String, duration: Long)
    fun reportTransaction(path: String, transactionId: String, duration: Long)
}
