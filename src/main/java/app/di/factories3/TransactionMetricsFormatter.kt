package app.di.factories3

import android.content.res.Resources
import app.core2.ServerVersion
import app.res.ResourceIds3
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.sdk.rest.models.TransactionMetrics

/**
 * Formats transaction data for display in the UI.
 *
 * Converts `TransactionDetail` and associated metrics into user-friendly, localized
 * key-value rows (`Pair<String, String>`) for sections like summary, network, and debug
 * details.
 *
 * @param resources Android resources for localized strings and formatting.
 * @param transactionDetail The detailed transaction object from the server.
 * @param apiVersion The API version in use.
 */
class TransactionMetricsFormatter(
    private val resources: Resources,
    val transactionDetail: TransactionDetail,
    private val apiVersion: ServerVersion
) {

    /**
     * Null when the detail has no transaction information; every row that reads it then shows an
     * empty value instead of failing.
     */
    private val transactionMetrics: TransactionMetrics? =
        transactionDetail.transactionInformation?.transactionMetrics

    /**
     * Formats a durationMs value (ms) as a string or returns an empty string.
     */
    private fun formatDuration(duration: Int?): String =
        duration?.let { formatDurationMillis(it.toLong()) }.orEmpty()

    /**
     * Formats a durationMs (in ms) as a localized string.
     */
    private fun formatDurationMillis(duration: Long?): String =
        duration?.let { resources.getString(ResourceIds3.tytan_transaction_ms, it) }.orEmpty()


    /**
     * Web transactions show only the request path; the server-side metrics rows apply only to
     * non-web ones.
     */
    fun buildSummaryRows(): List<Pair<String, String>> = if (transactionDetail.isWebTransaction) {
        listOf(
            resources.getString(ResourceIds3.tytan_jelly_bean_transactions_web_request_label) to
                transactionDetail.path
        )
    } else {
        // Row order here is display order; missing metrics keep their row with an empty value so
        // the layout stays fixed.
        listOf(
            resources.getString(ResourceIds3.tytan_transactions_session_wait_time_label) to
                formatDuration(transactionMetrics?.sessionWaitTime),
            resources.getString(ResourceIds3.tytan_transactions_total_wait_time_label) to
                formatDuration(transactionMetrics?.totalWaitTime),
            resources.getString(ResourceIds3.tytan_transactions_transaction_number_label) to
                transactionMetrics?.transactionNumber?.toString().orEmpty(),
            resources.getString(ResourceIds3.tytan_transactions_transaction_processing_time_label) to
                formatDuration(transactionMetrics?.transactionProcessingTime),
            resources.getString(ResourceIds3.tytan_transactions_transaction_id_label) to
                transactionDetail.transactionId.orEmpty()
        )
    }

    /**
     * The wait time row is empty for web transactions, because getWaitTimeMillis returns null for
     * them.
     */
    fun buildNetworkRows(): List<Pair<String, String>> =
        listOf(
            resources.getString(ResourceIds3.tytan_transactions_network_label) to
                formatDuration(transactionMetrics?.networkTime),
            resources.getString(ResourceIds3.tytan_transactions_wait_time_label) to
                formatDurationMillis(getWaitTimeMillis())
        )

    /**
     * Returns the wait time in milliseconds, or null if unavailable.
     */
    fun getWaitTimeMillis(): Long? =
        if (transactionDetail.isWebTransaction) {
            // Web transactions have no server response time to subtract, so no wait time is
            // reported.
            null
        } else {
            // Wait time is total duration minus server response time, e.g. duration 850 ms and
            // responseTime 300 ms gives 550 ms; the result can be negative if responseTime exceeds
            // duration.
            transactionMetrics?.responseTime?.let { responseTime ->
                transactionDetail.duration.minus(responseTime)
            }
        }

    /**
     * Formats the wait time as a localized string.
     */
    fun formatWaitTime(): String = formatDurationMillis(getWaitTimeMillis())

    /**
     * Formats the total transaction time as a localized string.
     */
    fun formatTotalTime(): String = formatDurationMillis(transactionDetail.duration)

    /**
     * Counts are shown as bare numbers while times go through the millisecond format; all rows
     * appear even when metrics are null.
     */
    fun buildDetailRows(): List<Pair<String, String>> = listOf(
        resources.getString(ResourceIds3.tytan_transactions_response_time_label) to
            formatDuration(transactionMetrics?.responseTime),
        resources.getString(ResourceIds3.tytan_transactions_sql_time_label) to
            formatDuration(transactionMetrics?.sqlTime),
        resources.getString(ResourceIds3.tytan_transactions_sql_count_label) to
            transactionMetrics?.sqlCount?.toString().orEmpty(),
        resources.getString(ResourceIds3.tytan_transactions_business_rule_time_label) to
            formatDuration(transactionMetrics?.businessRuleTime),
        resources.getString(ResourceIds3.tytan_transactions_business_rule_count_label) to
            transactionMetrics?.businessRuleCount?.toString().orEmpty(),
        resources.getString(ResourceIds3.tytan_transactions_cpu_time_label) to
            formatDuration(transactionMetrics?.cpuTime),
        resources.getString(ResourceIds3.tytan_transactions_acl_time_label) to
            formatDuration(transactionMetrics?.aclTime),
        resources.getString(ResourceIds3.tytan_transactions_semaphore_label) to
            formatDuration(transactionMetrics?.semaphoreWaitTime)
    )

    /**
     * Returns the server response time in milliseconds.
     *
     * @return The response time in milliseconds, or null for web transactions or if not available.
     */
    fun getResponseTimeMillis(): Long? =
        if (transactionDetail.isWebTransaction) {
            // Matches getWaitTimeMillis: response time is not reported for web transactions even
            // when metrics exist.
            null
        } else {
            // Widened from Int so it can pass through the Long formatter.
            transactionMetrics?.responseTime?.toLong()
        }

    /**
     * Formats the response time as a localized string.
     *
     * @return The formatted response time string.
     */
    fun formatResponseTime(): String = formatDurationMillis(getResponseTimeMillis())

    /**
     * Builds a list of key-value rows for the elapsed time section.
     */
    fun buildElapsedRows(): List<Pair<String, String>> =
        listOf(
            resources.getString(ResourceIds3.tytan_transactions_elapsed_time_label) to
                formatDurationMillis(transactionDetail.duration)
        )

    /**
     * Returns the elapsed time in milliseconds for web transactions, or null otherwise.
     */
    fun getElapsedMillis(): Long? = if (transactionDetail.isWebTransaction) transactionDetail.duration else null

    /**
     * Formats the elapsed time as a localized string.
     */
    fun formatElapsedTime(): String = formatDurationMillis(getElapsedMillis())
}
