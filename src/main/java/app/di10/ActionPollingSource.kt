/*
 * Polls the server for the result of an executed action, using the poll id from the execute
 * response, and turns the answer into an ActionPollingResult. Each pass sleeps, adds the sleep to
 * a running total, then fetches the status. Success returns at once, processing lengthens the next
 * sleep, and any other status repeats the same sleep. Polling stops before a sleep that would
 * reach the 64-second budget.
 */
package app.di10

import com.zennetec.mobilesky.parameter.lanviTo.model.networking.ExecuteActionResultEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling.PollingStatusEntity
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.delay
import lanvito.api.LanviToApi

class ActionPollingSource {

    private val timeoutMillis = TimeUnit.SECONDS.toMillis(64)
    private val initialIntervalMillis = TimeUnit.SECONDS.toMillis(1)

    internal suspend fun pollForActionResponse(
        restService: LanviToApi,
        executeActionResultEntity: ExecuteActionResultEntity): ActionPollingResult {
        var totalTimeMillis = 0L
        var retryAfterMillis = initialIntervalMillis
        // doubles on every processing response, independently of the server's retry hint
        var intervalMillis = initialIntervalMillis

        // The budget counts only sleep time, not request time. With a server hint of 0, the sleeps
        // run 1, 1, 2, 4, 8 and 16 s for a total of 32. The next sleep of 32 s would reach 64, so
        // Timeout is returned.
        while (totalTimeMillis + retryAfterMillis < timeoutMillis) {
            delay(retryAfterMillis)
            totalTimeMillis += retryAfterMillis
            val pollResult = executeActionResultEntity
                .executeActionResponseEntity
                .pollId
                .let { pollId ->
                    try {
                        restService.getPollingResult(pollId)
                    } catch (exception: Exception) {
                        // A thrown request error ends polling at once as Error, with no retry.
                        return ActionPollingResult.Error(exception)
                    }
                }

            val message = pollResult.pollingResponseEntity.message
            val logId = pollResult.pollingResponseEntity.logId

            when (pollResult.pollingResponseEntity.status) {
                PollingStatusEntity.Success -> {
                    // A success status without both message and log id is reported as Error.
                    return if (message != null && logId != null) {
                        ActionPollingResult.Success(message, logId)
                    } else {
                        ActionPollingResult.Error(
                            IllegalStateException("expected message and log when status is complete")
                        )
                    }
                }
                PollingStatusEntity.Processing -> {
                    // The next sleep is the larger of the server's retryAfter, in seconds, and the
                    // doubling interval.
                    retryAfterMillis = max(
                        TimeUnit.SECONDS.toMillis(pollResult.pollingResponseEntity.retryAfter),
                        intervalMillis
                    )
                    intervalMillis *= 2
                }
                else -> {}
            }
        }

        return ActionPollingResult.Timeout
    }
}
