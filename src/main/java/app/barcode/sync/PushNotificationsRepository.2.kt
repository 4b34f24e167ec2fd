package app.barcode.sync

import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import com.zennetec.sdk.rest.models.notifications.PushNotificationsList
import com.zennetec.sdk.rest.responces.ResultResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PushNotificationsRepository {

    var unreadCount: Int = 0
        private set
    var totalCount: Int = 0
        private set

    private val dbUnreadCountLiveData = MutableLiveData<Int>()

    /**
     * A response with a null result returns early and leaves both counts and the stored list
     * untouched.
     */
    suspend fun handleGetNotificationsListResponse(notificationsListResponse: ResultResponse<PushNotificationsList>, shouldUpdateNewFlag: Boolean) = coroutineScope {

        val pushNotificationsList = notificationsListResponse.result ?: return@coroutineScope
        totalCount = pushNotificationsList.totalCount
        unreadCount = pushNotificationsList.unreadCount
        val list = pushNotificationsList.notifications
        // Clearing first makes the saved list replace the previous notifications instead of adding
        // to them.
        if (shouldUpdateNewFlag) {
            clearNotifications()
        }
        saveNotificationsList(list)
        updateNotifications(list)
    }

    fun saveNotification(notification: PushNotification) {
        repositoryScope.launch {
            val bwn = PushNotificationWrapper(notification)

            // Only count the notification as unread when it is not already known as an unread one
            if (isUnreadCountLoaded) {
                val existing = notificationsById[notification.mobileRequestId]?.wrapper
                if (existing == null || existing.isRead) {
                    // postValue is used because this runs in a coroutine that may be off the main
                    // thread.
                    dbUnreadCountLiveData.postValue((dbUnreadCountLiveData.value ?: 0) + 1)
                }
            }

            saveNotificationsList(listOf(bwn))
            saveNotification(bwn)
        }
    }

    companion object {

        fun loadNextPageAction(onCompleted: (() -> Unit)?) {
            onCompleted?.invoke()
        }

        private fun loadPushNotificationsAction(onCompleted: (() -> Unit)?) {
            onCompleted?.invoke()
        }

        private fun loadPushNotificationsErrorAction(onError: ((Throwable) -> Unit)?, error: Exception) {
            onError?.invoke(error)
        }

        private fun loadPushNotificationsDoneAction(onDone: (() -> Unit)?) {
            onDone?.invoke()
        }
    }

    /**
     * Adapts a Throwable callback to one that expects an Exception by wrapping the throwable.
     */
    private class ThrowableToExceptionMapper(private val onError: ((Exception) -> Unit)?) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            onError?.invoke(Exception(throwable))
        }
    }

    /**
     * A failure is reported as completion, and the throwable is dropped.
     */
    private class ThrowableCompletionHandler(private val onCompleted: (() -> Unit)?) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            onCompleted?.invoke()
        }
    }
}
