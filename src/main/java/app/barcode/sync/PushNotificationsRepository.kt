package app.barcode.sync

import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import app.core2.AuthFlow
import kotlinx.coroutines.rx2.await
import java.util.Comparator

/**
 * Repository for managing push notifications.
 *
 * This repository handles storing and managing push notifications.
 * It caches notifications locally and provides methods to access and manipulate them.
 */


class PushNotificationsRepository {
    private suspend fun saveNotificationsToMap(notifications: List<PushNotificationWrapper>) {
        // Keyed by mobileRequestId, so a later notification with the same id replaces an earlier
        // one, both within this list and in the map.
        val newNotifications = notifications.associate {
            it.mobileRequestId to
                    PushNotificationItem(
                        pushNotificationWrapper = it
                    )
        }
        requestStates.putAll(newNotifications)
        syncNotificationStateToDb()
    }



    class SentOnComparator : Comparator<PushNotificationItem> {
        /**
         * Uses compareValues, so a null sentOn sorts after every non-null value.
         */
        override fun compare(o1: PushNotificationItem, o2: PushNotificationItem): Int {
            // Compare sentOn timestamps in descending order (newest first)
            return compareValues(o2.pushNotificationWrapper.sentOn, o1.pushNotificationWrapper.sentOn)
        }
    }

    private suspend fun changeNotificationStateAction(
        action: String,
        repository: PushNotificationsRepository,
        mobileRequestId: String,
    ) {
        // Only the "read" action touches the local notification. Any other action is a no-op here.
        if (action == "read") {
            repository.updateLocalNotification(mobileRequestId)
        }
    }


    private suspend fun updateNotificationsStateRequest(
        authFlow: AuthFlow,
        action: String,
        ids: List<String>
    ): NotificationOperationResult? {
        val result = authFlow.updateNotificationsState(
            "Google",
            pushAppName,
            action,
            UpdateNotificationStateBody(ids, deviceToken)
        ).await().result
        // Local state is updated only when the server returns a result. A null result is passed
        // back to the caller without any local change.
        if (result != null) {
            onNotificationsStateUpdated(ids, action, result)
        }
        return result
    }

    private suspend fun updateNotificationsStateCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    // Applies the read state to the given notifications, or to every cached one when no ids are given.
    private suspend fun updateNotificationsStateLocally(ids: List<String>, action: String) {
        // An empty id list means every cached notification. Each is written through
        // updateMapAndSaveToDb before the whole map is synced once at the end.
        if (ids.isEmpty()) {
            for ((mobileRequestId, notification) in requestStates) {
                updateMapAndSaveToDb(action, mobileRequestId, notification)
            }
        } else {
            for (mobileRequestId in ids) {
                updateMapAndSaveToDb(action, mobileRequestId, requestStates[mobileRequestId])
            }
        }
        syncNotificationStateToDb()
    }


    /**
     * Works on a deep copy and swaps it into the map, so the cached item is never mutated in
     * place. A null notification, such as an id missing from the map, is skipped silently.
     */
    private suspend fun updateMapAndSaveToDb(action: String, mobileRequestId: String, notification: PushNotificationItem?) {
        notification?.deepCopy()?.let { modifiedCopy ->
            modifiedCopy.pushNotificationWrapper.isRead = action == "read"
            requestStates[mobileRequestId] = modifiedCopy
            saveNotificationToDb(modifiedCopy.pushNotificationWrapper)
        }
    }

    private suspend fun deleteNotifications(ids: List<String>?) {
        // Null or empty ids clear everything, both the in-memory map and the whole table, rather
        // than deleting nothing.
        if (ids.isNullOrEmpty()) {
            clearRequestStates()
            pushNotificationsDao.deleteAll()
            return
        }

        // The map is trimmed and synced before the rows are deleted one by one. Ids that are not
        // cached are simply absent from the map.
        ids.forEach { requestStates.remove(it) }
        syncNotificationStateToDb()
        deleteNotificationsFromDB(ids)
    }

    private suspend fun PushNotificationsRepository.deleteNotificationsFromDB(ids: List<String>) {
        ids.forEach { pushNotificationsDao.deleteById(it) }
    }

    private suspend fun deletePushNotification(
        repository: PushNotificationsRepository,
        mobileRequestId: String
    ) {
        repository.updateLocalNotification(mobileRequestId)
    }

    private suspend fun deleteNotificationsListError(error: Exception, errorHandler: ((Exception) -> Unit)?) {
        errorHandler?.invoke(error)
    }

    private suspend fun deleteNotificationsListComplete(deleteCompleteHandler: (() -> Unit)?) {
        deleteCompleteHandler?.invoke()
    }

}
