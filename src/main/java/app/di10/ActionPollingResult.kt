/*
 * Outcomes of polling an action: success with message and log id, a caught failure, or a timeout.
 */
package app.di10

sealed class ActionPollingResult {
    data class Success(val messageEntity: String, val logId: String): ActionPollingResult()

    data class Error(val exception: Exception): ActionPollingResult()

    data object Timeout: ActionPollingResult()
}
