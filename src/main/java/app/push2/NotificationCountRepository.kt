/*
 * Asks the server, on the IO dispatcher, to update a user's notification badge state and reads
 * back the resulting badge count, but only when the server version check passes.
 */
package app.push2

import app.core2.AuthFlow
import app.core2.ServerVersion
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class NotificationCountRepository(
    val restClient: AuthFlow,
    val apiVersion: ServerVersion,
) {
    // Returns null when the server does not support badge counts.
    suspend fun getBadgeCount(userId: String, badgeState: String): Int? = withContext(Dispatchers.IO) {
        if (apiVersion.isUtahOrLater()) {
            // A response without a badge count yields 0, so null only ever signals an unsupported
            // server.
            restClient.updateNotificationBadgeCountState(userId, BadgeCountStateBody(badgeState, false))
                .await()
                .badgeCount ?: 0
        } else {
            null
        }
    }
}
