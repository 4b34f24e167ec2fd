/*
 * Keeps an in-memory cache of push notifications keyed by mobile request ID and publishes it as
 * LiveData sorted newest first. The cache is filled from the local database at start, and from the
 * instance's notifications API one page at a time. When the device's notification setting is on,
 * loads, read-state changes and deletions go through the sync component, and their results are
 * applied to the cache and the database; when it is off, they act only locally. Public calls
 * launch work on a supervisor scope, move between computation, IO and main dispatchers, and report
 * back through optional onStart, onComplete and onError callbacks. The class also keeps the unread
 * count, cancels matching system tray entries, and resolves or opens screens for a notification.
 */
package app.barcode.sync

import app.notifications2.NotificationAnalytics
import app.notifications2.NotificationAnalytics.NotificationScreenFunction
import app.notifications2.NotificationAnalytics.NotificationSource
import android.app.NotificationManager
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core2.ServiceNowManager
import com.zennetec.mobilesky.database.app.ActionModelAction
import com.zennetec.mobilesky.database.app.AppDatabase
import com.zennetec.mobilesky.database.app.toDbNotification
import com.zennetec.mobilesky.deeplink.DeepLinkFragment
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory.createRedirectionScreen
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import com.zennetec.sdk.rest.models.notifications.PushNotificationsList
import com.zennetec.sdk.rest.responces.ResultResponse
import app.res.CoroutineDispatchers
import core.R
import environment.InstanceSwitchManager
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.upload2.CoroutineErrorHandler
import app.upload2.Hashes
import java.util.Collections
import java.util.Comparator
import java.util.SortedMap

/**
 * Repository for managing push notifications.
 *
 * This repository handles storing and managing push notifications.
 * It caches notifications locally and provides methods to access and manipulate them.
 */
class PushNotificationsRepository(
    val serviceNow: ServiceNowManager,
    appDatabase: AppDatabase,
    private val notificationManager: NotificationManager,
    private val notificationAppseeTracker: NotificationAnalytics,
    resources: Resources,
    private val pushAppName: String,
    private val documentRepository: DocumentRepository?,
    private var preferenceManager: AppPreferences,
    private val hashUtils: Hashes,
    private val instanceIdProvider: javax.inject.Provider<String?>,
    private val multiInstanceSwitchManager: InstanceSwitchManager,
    private val supportedNotificationTypes: List<String>,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    /**
     * Each helper here only forwards to an optional callback and does nothing when that callback
     * is null.
     */
    companion object {

        // Notifications requested per page
        private const val PAGE_SIZE = 20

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
     * updateNotificationsLiveData sorts the cached values with this before posting them, so the
     * order of the published list comes from sentOn and not from the map's key order.
     */
    class SentOnComparator : Comparator<PushNotificationItem> {
        override fun compare(o1: PushNotificationItem, o2: PushNotificationItem): Int {
            // Compare sentOn timestamps in descending order (newest first)
            return compareValues(o2.pushNotificationWrapper.sentOn, o1.pushNotificationWrapper.sentOn)
        }
    }

    /**
     * Adapts an Exception callback to a (Throwable) -> Unit function by wrapping the throwable in
     * a new Exception, which keeps the throwable as its cause.
     */
    private class ThrowableToExceptionMapper(private val onError: ((Exception) -> Unit)?) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            onError?.invoke(Exception(throwable))
        }
    }

    /**
     * Adapts a completion callback to a throwable handler. The throwable is ignored and only
     * onCompleted runs, if it is set.
     */
    private class ThrowableCompletionHandler(private val onCompleted: (() -> Unit)?) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            onCompleted?.invoke()
        }
    }

    private suspend fun updateNotificationsStateCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    private suspend fun deleteNotificationsListError(error: Exception, errorHandler: ((Exception) -> Unit)?) {
        errorHandler?.invoke(error)
    }

    private suspend fun deleteNotificationsListComplete(deleteCompleteHandler: (() -> Unit)?) {
        deleteCompleteHandler?.invoke()
    }

    /**
     * Rows here back the in-memory cache: they are read into it in init and written whenever
     * notifications arrive, are loaded, or change state.
     */
    private val notificationDao = appDatabase.notificationDao()

    // Errors
    private val loadError =
        Throwable(resources.getString(R.string.notifications_load_error_message))
    private val deleteError =
        Throwable(resources.getString(R.string.notifications_delete_error_message_android))

    // Cached items (by mobile request ID)
    private val requestStates: SortedMap<String, PushNotificationItem> =
        Collections.synchronizedSortedMap(sortedMapOf())

    // Total count reported by the last load response
    private var totalCount: Int = -1

    // Observable notification list
    val notificationsLiveData =
        MutableLiveData(Result.success(listOf<PushNotificationItem>()))

    // Unread count when push is enabled
    private val unreadCountLiveData = MutableLiveData(0)

    // Unread count from the local database
    private val dbUnreadCountLiveData = notificationDao.observeCount()

    // Base coroutine scope
    private val scope = CoroutineScope(
        coroutineDispatchers.computationContext +
            SupervisorJob() +
            CoroutineErrorHandler.exceptionHandler
    )

    /**
     * The unread count persisted in preferences is posted first, so a value shows before any
     * request. The database is then read into the cache in the background, which posts the first
     * list.
     */
    init {
        unreadCountLiveData.postValue(preferenceManager.getPushNotificationsCount())
        scope.launch {
            loadNotificationsFromDatabase()
        }
    }

    private fun trackNotificationEvent(event: NotificationScreenFunction) {
        notificationAppseeTracker.trackScreenFunctionTap(event)
    }

    private fun trackNotificationOpened(pushNotification: PushNotification) {
        notificationAppseeTracker.trackPushNotificationTap(pushNotification, NotificationSource.NOTIFICATION_SCREEN)
    }

    /**
     * requestStates is a synchronized sorted map, and iterating it must hold its lock. So the
     * values are copied into a new sorted list inside the lock, and later map changes don't alter
     * the list already posted. postValue hands the list to the main thread, and several quick
     * posts may be merged into the last one.
     */
    private suspend fun updateNotificationsLiveData() {
        withContext(coroutineDispatchers.computationContext) {
            val items = synchronized(requestStates) { requestStates.values.sortedWith(SentOnComparator()) }
            notificationsLiveData.postValue((Result.success(items)))
        }
    }

    /**
     * Applies a state to cached items and their database rows, then posts the list once. An empty
     * requestIds means every cached ID, taken as a snapshot under the lock, and IDs not in the
     * cache are skipped. An item changes only when its read flag differs from whether newState is
     * "read". For example, an unread item with "read" gives true == true and is changed, while a
     * read item with "read" gives false == true and is skipped.
     */
    private suspend fun syncNotificationStateToDb(requestIds: List<String>, newState: String) {
        withContext(coroutineDispatchers.computationContext) {
            for (requestId in requestIds.ifEmpty { synchronized(requestStates) { requestStates.keys.toList() } }) {
                val item = requestStates[requestId]
                if (item != null) {
                    val cachedNotification = item.pushNotificationWrapper
                    if (!cachedNotification.isRead == (newState == "read")) {
                        // Maps the API's state string onto the wrapper's enum; any other string
                        // becomes Unknown.
                        val state = when (newState) {
                            "read" -> PushNotificationWrapper.NotificationState.Read
                            "unread" -> PushNotificationWrapper.NotificationState.Unread
                            "archive" -> PushNotificationWrapper.NotificationState.ToDelete
                            else -> PushNotificationWrapper.NotificationState.Unknown
                        }

                        // A changed copy is stored, as in setStateChangeInProgress, so the list
                        // already posted keeps its old values and the rows are bound again.
                        val changed = cachedNotification.copy().apply { updateState(state) }
                        requestStates[requestId] = item.copy(pushNotificationWrapper = changed)
                        notificationDao.insert(changed.toDbNotification())
                    }
                }
            }
            updateNotificationsLiveData()
        }
    }

    /**
     * Publishes the instance's unread count and also stores it, so init can show it again on the
     * next start.
     */
    private fun updateUnreadCount(pushNotificationCount: Int) {
        unreadCountLiveData.postValue(pushNotificationCount)
        preferenceManager.setPushNotificationsCount(pushNotificationCount)
    }

    /**
     * The server's unread count is applied whether or not the deletion succeeded. Cache entries
     * and database rows are removed only on success.
     */
    private suspend fun handleDeleteNotificationsResponse(requestIds: List<String>?, result: NotificationOperationResult) {
        withContext(coroutineDispatchers.computationContext) {
            updateUnreadCount(result.unreadPushTypeCount)
            if (result.success) {
                removeNotifications(requestIds)
            }
        }
    }

    private suspend fun handleUpdateNotificationsStateResponse(
        requestIds: List<String>,
        newState: String,
        result: NotificationOperationResult
    ) {
        // As with deletions, the count is taken from every response, but local state changes only
        // when the server reports success.
        withContext(coroutineDispatchers.computationContext) {
            updateUnreadCount(result.unreadPushTypeCount)
            if (result.success) {
                syncNotificationStateToDb(requestIds, newState)
            }
        }
    }

    /**
     * Whether push notifications are enabled for the app (the device's notification setting): the
     * list then lives on the instance, else only on the device.
     */
    private fun isPushEnabled(): Boolean {
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * Reads every stored notification on the IO dispatcher and converts each one to a wrapper. The
     * wrappers are added to the cache, which posts the list, and are also returned.
     */
    private suspend fun loadNotificationsFromDatabase(): List<PushNotificationWrapper> {
        return withContext(coroutineDispatchers.ioContext) {
            notificationDao.getAllPushNotifications().map { it.toPushNotificationWrapper() }.also { cacheNotifications(it) }
        }
    }

    // onStart runs before the request, onComplete always runs at the end
    private suspend fun loadPushNotifications(
        fromPosition: Int,
        onStart: (() -> Unit)?,
        onComplete: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // Requests one page of PAGE_SIZE items starting at fromPosition. When the device setting
        // is off or the sync component is null, nothing is requested and onStart is not called.
        withContext(coroutineDispatchers.ioContext) {
            try {
                if (isPushEnabled()) {
                    val notificationsApi = serviceNow.getSyncComponent()
                    if (notificationsApi != null) {
                        withContext(coroutineDispatchers.mainContext) {
                            onStart?.invoke()
                        }
                        val response = notificationsApi.getPushNotifications(
                            "Google",
                            pushAppName,
                            supportedNotificationTypes.joinToString(","),
                            fromPosition,
                            PAGE_SIZE
                        ).await()
                        // Position 0 marks a first page, which replaces the cache instead of
                        // adding to it.
                        handleNotificationsListResponse(response, fromPosition == 0)
                    }
                }
            } catch (e: Exception) {
                withContext(coroutineDispatchers.mainContext) {
                    onError?.invoke(e)
                }
                Timber.e(e)
                // A failure is posted only while nothing is cached, so a failing refresh or next
                // page keeps the list already shown. Its message comes from loadError, wrapped as
                // the cause of a new Throwable.
                if (requestStates.isEmpty()) {
                    notificationsLiveData.postValue(Result.failure(Throwable(loadError)))
                }
            } finally {
                withContext(coroutineDispatchers.mainContext) {
                    onComplete?.invoke()
                }
            }
        }
    }

    /**
     * With an empty cache there is nothing to mark, so onComplete runs at once on the caller's
     * thread.
     */
    private fun markAllNotificationsAsReadIfRequired(onComplete: (() -> Unit)?, onError: ((Exception) -> Unit)?) {
        if (requestStates.isEmpty()) {
            onComplete?.invoke()
            return
        }
        scope.launch {
            // An empty id list is sent as the request for all notifications. A local sync with an
            // empty list walks every cached id.
            updateNotificationsState(listOf(), "read", onComplete, onError)
            // This runs after the update whatever its outcome, because updateNotificationsState
            // catches exceptions itself.
            clearAllNotificationFromSystemTray()
        }
    }

    /**
     * Marks one item read by toggling it through changeNotificationState, which turns an unread
     * item into "read". An item that is already read only gets onComplete, and an ID not in the
     * cache gets no callback at all.
     */
    private fun markNotificationAsReadIfRequired(requestId: String, onComplete: (() -> Unit)?, onError: ((Exception) -> Unit)?) {
        val cached = requestStates[requestId]
        if (cached != null) {
            if (cached.pushNotificationWrapper.isRead) {
                onComplete?.invoke()
            } else {
                changeNotificationState(requestId, false, onComplete, onError)
            }
        }
    }

    private suspend fun saveNotificationToDB(notification: PushNotificationWrapper) {
        withContext(coroutineDispatchers.ioContext) {
            notificationDao.insert(notification.toDbNotification())
        }
    }

    private suspend fun saveNotificationsToDB(notifications: List<PushNotificationWrapper>) {
        withContext(coroutineDispatchers.ioContext) {
            notificationDao.insertAll(notifications.map { it.toDbNotification() })
        }
    }

    /**
     * Each wrapper is stored under its mobileRequestId as a new PushNotificationItem. A
     * notification seen again therefore replaces the whole older item instead of creating a second
     * entry.
     */
    private suspend fun cacheNotifications(notifications: List<PushNotificationWrapper>) {
        withContext(coroutineDispatchers.computationContext) {
            notifications.forEach { requestStates[it.data.mobileRequestId] = PushNotificationItem(it) }
            updateNotificationsLiveData()
        }
    }

    /**
     * A changed copy is stored instead of mutating the cached item, so a list already posted keeps
     * its old flag and observers receive a different item. A missing ID or an unchanged flag
     * returns without posting.
     */
    private suspend fun setStateChangeInProgress(requestId: String, isInProgress: Boolean) {
        val item = requestStates[requestId] ?: return
        if (item.isStateChangeInProgress == isInProgress) {
            return
        }
        requestStates[requestId] = item.copy().apply {
            isStateChangeInProgress = isInProgress
        }

        updateNotificationsLiveData()
    }

    /**
     * Follows the same pattern as setStateChangeInProgress, applied to the delete flag.
     */
    private suspend fun setDeleteInProgress(requestId: String, isInProgress: Boolean) {
        val item = requestStates[requestId] ?: return
        if (item.isDeleteInProgress == isInProgress) {
            return
        }
        requestStates[requestId] = item.copy().apply {
            isDeleteInProgress = isInProgress
        }

        updateNotificationsLiveData()
    }

    /**
     * Removes the tray entry posted with the request ID as tag and 0 as id, then checks whether
     * one entry of this app's group is left.
     */
    fun cancelSystemNotification(requestId: String) {
        notificationManager.cancel(requestId, 0)
        cancelGroupSummaryIfSingle()
    }

    /**
     * The group key is the SHA-256 Base64 of the instance ID; if hashing gives null, nothing more
     * is cancelled. With multi-instance switching on, entries are grouped by that key, otherwise
     * by "app". Only when exactly one entry of the group is active is it cancelled: with switching
     * on, if its tag is the key; with switching off, if its id is -10000.
     */
    private fun cancelGroupSummaryIfSingle() {
        val notifications = notificationManager.activeNotifications

        if (notifications.isNotEmpty()) {
            val groupKey = hashUtils.sha256Base64(instanceIdProvider.get()) ?: return
            val tagOrGroup = if (multiInstanceSwitchManager.isEnabled()) groupKey else "app"
            val notificationsMyGroup = notifications.filter { it.notification.group == tagOrGroup }
            if (notificationsMyGroup.size == 1) {
                when (multiInstanceSwitchManager.isEnabled()) {
                    true -> if (notificationsMyGroup[0].tag == groupKey) {
                        notificationManager.cancel(groupKey, 0)
                    }
                    false -> if (notificationsMyGroup[0].id == -10000) {
                        notificationManager.cancel(-10000)
                    }
                }
            }
        }
    }

    /**
     * A null list means all: the cache and every database row are cleared. Otherwise only the
     * given IDs are removed from both. The list is posted in either case.
     */
    private suspend fun removeNotifications(requestIds: List<String>?) {
        withContext(coroutineDispatchers.computationContext) {
            if (requestIds == null) {
                clearAllNotifications()
            } else {
                requestIds.forEach { requestStates.remove(it) }
                deleteNotificationsFromDb(requestIds)
            }
            updateNotificationsLiveData()
        }
    }

    private suspend fun deleteNotificationsFromDb(requestIds: List<String>) {
        withContext(coroutineDispatchers.ioContext) {
            notificationDao.deleteByRequestIds(requestIds)
        }
    }

    /**
     * With the setting on, newState for the IDs is sent to the instance and the result is applied
     * through handleUpdateNotificationsStateResponse. A null sync component or a null result
     * leaves everything unchanged. With the setting off, only the local sync runs. onError is
     * called on the caller's context, while onComplete runs on main every time.
     */
    private suspend fun updateNotificationsState(requestIds: List<String>, newState: String, onComplete: (() -> Unit)?, onError: ((Exception) -> Unit)?) {
        try {
            if (isPushEnabled()) {
                serviceNow.getSyncComponent()?.let { notificationsApi ->
                    withContext(coroutineDispatchers.ioContext) {
                        notificationsApi.updateNotificationsState(
                            "Google",
                            pushAppName,
                            newState,
                            UpdateNotificationStateBody(requestIds, supportedNotificationTypes)
                        ).await().result?.also {
                            handleUpdateNotificationsStateResponse(requestIds, newState, it)
                        }
                    }
                }
            } else {
                syncNotificationStateToDb(requestIds, newState)
            }
        } catch (e: Exception) {
            onError?.invoke(e)
            Timber.e(e)
        } finally {
            withContext(coroutineDispatchers.mainContext) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * A null result changes nothing. Otherwise the page is cached and stored, and its unread and
     * total counts are recorded. The stored totalCount then decides whether loadNextPage requests
     * more.
     */
    private suspend fun handleNotificationsListResponse(response: ResultResponse<PushNotificationsList>, isFirstPage: Boolean) {
        withContext(coroutineDispatchers.computationContext) {
            response.result?.let { result ->
                if (isFirstPage) {
                    requestStates.clear()
                }
                cacheNotifications(result.notifications)
                saveNotificationsToDB(result.notifications)
                updateUnreadCount(result.unreadCount)
                totalCount = result.totalCount
            }
        }
    }

    /**
     * Only cached IDs are cancelled in the tray, so this must run before the cache is cleared.
     */
    private suspend fun clearAllNotificationFromSystemTray() {
        val keys = synchronized(requestStates) { requestStates.keys.toList() }
        withContext(coroutineDispatchers.mainContext) {
            // A snapshot of the keys of requestStates is used, since other coroutines may change
            // the map.
            keys.forEach {
                cancelSystemNotification(it)
            }
        }
    }

    /**
     * Empties the cache and resets both counts. Because totalCount returns to -1, loadNextPage
     * requests nothing until a new first page sets it. The database is left to the caller.
     */
    private fun resetState() {
        requestStates.clear()
        totalCount = -1
        notificationsLiveData.postValue(Result.success(listOf()))
        unreadCountLiveData.postValue(0)
        preferenceManager.setPushNotificationsCount(0)
    }

    /**
     * Clears the cache and every stored row; the caller posts the list afterwards.
     */
    private suspend fun clearAllNotifications() {
        withContext(coroutineDispatchers.ioContext) {
            requestStates.clear()
            notificationDao.deleteAll()
        }
    }

    // With push enabled the server deletes the notifications, otherwise they are removed locally
    private suspend fun deletePushNotificationsList(requestIds: List<String>?, onComplete: (() -> Unit)?, onError: ((Exception) -> Unit)?) =
        withContext(coroutineDispatchers.ioContext) {
            // A null requestIds sends no ID list and, on success, clears everything. A list is
            // sent comma-joined, so the IDs a and b become "a,b". Both callbacks run on main.
            try {
                if (isPushEnabled()) {
                    serviceNow.getSyncComponent()?.let { notificationsApi ->
                        notificationsApi.removeNotifications(
                            "Google",
                            pushAppName,
                            supportedNotificationTypes.joinToString(","),
                            requestIds?.joinToString(",")
                        ).await().result?.also {
                            handleDeleteNotificationsResponse(requestIds, it)
                        }
                    }
                } else {
                    removeNotifications(requestIds)
                }
            } catch (e: Exception) {
                withContext(coroutineDispatchers.mainContext) {
                    onError?.invoke(e)
                }
                Timber.e(e)
            } finally {
                withContext(coroutineDispatchers.mainContext) {
                    onComplete?.invoke()
                }
            }
        }

    /**
     * The source is chosen at call time: the instance count held here when the setting is on,
     * otherwise the count observed from the database. A caller keeps the LiveData it received even
     * if the setting changes later.
     */
    fun getUnreadCountLiveData(): LiveData<Int> {
        return when (isPushEnabled()) {
            true -> unreadCountLiveData
            else -> dbUnreadCountLiveData!!
        }
    }

    /**
     * Reads the current value of that LiveData, which may not yet reflect a pending postValue; a
     * null value gives 0.
     */
    fun getUnreadCount() = getUnreadCountLiveData().value ?: 0

    /**
     * With an empty cache, the list is refreshed first and the mark runs from the refresh's
     * onComplete, which the load calls even after an error. Only errors that are Exceptions reach
     * onError; other Throwables are dropped.
     */
    fun markNotificationAsRead(requestId: String, onComplete: (() -> Unit)? = null, onError: ((Exception) -> Unit)? = null) {
        if (requestStates.isEmpty()) {
            refreshPushNotifications(
                onComplete = { markNotificationAsReadIfRequired(requestId, onComplete, onError) },
                onError = { error -> (error as? Exception)?.let { onError?.invoke(it) } }
            )
        } else {
            markNotificationAsReadIfRequired(requestId, onComplete, onError)
        }
    }

    /**
     * totalCount starts at -1, so nothing loads until a first page has set it. For example, 20
     * cached of 45 loads from position 20, while 45 of 45 only calls onComplete on main.
     */
    fun loadNextPage(onStart: (() -> Unit)?, onComplete: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
        scope.launch {
            when (requestStates.size < totalCount) {
                true -> {
                    loadPushNotifications(requestStates.size, onStart, onComplete, onError)
                }
                false -> withContext(coroutineDispatchers.mainContext) {
                    onComplete?.invoke()
                }
            }
        }
    }

    /**
     * Tray entries are cancelled from the cached IDs first, before the deletion clears the cache.
     */
    fun deleteAllPushNotifications(onComplete: (() -> Unit)?, onError: ((Exception) -> Unit)?) {
        trackNotificationEvent(NotificationScreenFunction.DeleteAll)
        scope.launch {
            clearAllNotificationFromSystemTray()
            deletePushNotificationsList(null, onComplete, onError)
        }
    }

    fun getNotificationList(): LiveData<Result<List<PushNotificationItem>>> = notificationsLiveData

    /**
     * Resets state and wipes the database in the scope's computation context; no server call is
     * made.
     */
    fun clear() {
        scope.launch {
            resetState()
            notificationDao.deleteAll()
        }
    }

    fun reloadPushNotifications() {
        refreshPushNotifications()
    }

    /**
     * Always loads from position 0, which replaces the cached list with the first page.
     */
    fun refreshPushNotifications(onStart: (() -> Unit)? = null, onComplete: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null) {
        scope.launch {
            loadPushNotifications(0, onStart, onComplete, onError)
        }
    }

    /**
     * Uses the same refresh-then-act pattern as markNotificationAsRead, tracking the tap before
     * anything else.
     */
    fun markAllNotificationsAsReadAction(onComplete: (() -> Unit)?, onError: ((Exception) -> Unit)?) {
        trackNotificationEvent(NotificationScreenFunction.MarkAllAsRead)
        if (requestStates.isEmpty()) {
            refreshPushNotifications(
                onComplete = { markAllNotificationsAsReadIfRequired(onComplete, onError) },
                onError = { error -> (error as? Exception)?.let { onError?.invoke(it) } }
            )
        } else {
            markAllNotificationsAsReadIfRequired(onComplete, onError)
        }
    }

    /**
     * Toggles read state: a read item goes to "unread", an unread one to "read", and forComplete
     * only decides whether the tap is tracked. A missing item, or one already changing, only gets
     * onComplete on the scope's thread. The in-progress flag is set around the request, so the row
     * can show progress and another toggle meanwhile is refused. The tray entry is cancelled only
     * when the item was marked read.
     */
    fun changeNotificationState(requestId: String, forComplete: Boolean, onComplete: (() -> Unit)? = null, onError: ((Exception) -> Unit)? = null) {
        scope.launch {
            val item = requestStates[requestId]
            if (item == null || item.isStateChangeInProgress) {
                onComplete?.invoke()
                return@launch
            }

            val notification = requestStates[requestId]?.pushNotificationWrapper ?: return@launch
            val newState = if (notification.isRead) "unread" else "read"

            if (forComplete) {
                when (notification.isRead) {
                    true -> trackNotificationEvent(NotificationScreenFunction.MarkAsUnread)
                    else -> trackNotificationEvent(NotificationScreenFunction.MarkAsRead)
                }
            }

            setStateChangeInProgress(requestId, true)
            updateNotificationsState(listOf(requestId), newState, onComplete, onError)
            setStateChangeInProgress(requestId, false)
            withContext(coroutineDispatchers.mainContext) {
                if (newState == "read") {
                    cancelSystemNotification(requestId)
                }
            }
        }
    }

    /**
     * The tray entry is cancelled even when the item is not cached. A cached item already being
     * deleted only gets onComplete, so a repeated tap sends no second request while the flag is
     * set.
     */
    fun deletePushNotification(requestId: String, onComplete: (() -> Unit)? = null, onError: ((Exception) -> Unit)? = null) {
        trackNotificationEvent(NotificationScreenFunction.Delete)
        scope.launch {
            withContext(coroutineDispatchers.mainContext) {
                cancelSystemNotification(requestId)
            }
            val cachedItem = requestStates[requestId]
            if (cachedItem == null || cachedItem.isDeleteInProgress) {
                onComplete?.invoke()
                return@launch
            }

            setDeleteInProgress(requestId, true)
            deletePushNotificationsList(listOf(requestId), onComplete, onError)
            setDeleteInProgress(requestId, false)
        }
    }

    /**
     * Fails with loadError when the action is not a redirection or carries no redirection. The
     * screen is built at call time, using document metadata when a repository is present.
     * doFinally cancels the notification's tray entry once the subscription ends by success, error
     * or disposal.
     */
    fun getDestinationScreen(actionModelAction: ActionModelAction): Single<DestinationScreen> {
        val actionModel = actionModelAction.actionModel as? RedirectionActionModel
            ?: return Single.error(loadError)
        val redirection = actionModel.redirection ?: return Single.error(loadError)
        val metadata = documentRepository?.getDocumentMetadata(redirection.destinationId)
        return Single.just(createRedirectionScreen(redirection, redirection.getParams(metadata), null, null))
            .doFinally {
                actionModelAction.pushNotification?.let {
                    cancelSystemNotification(it.mobileRequestId)
                }
            }
    }

    fun handlePushNotificationEvent(pushNotification: PushNotification) {
        scope.launch {
            val notification = PushNotificationWrapper(pushNotification)
            // Only a push not already known as an unread one counts as one more unread, and only
            // once the instance's count has been loaded; the device's count follows its database.
            val known = requestStates[pushNotification.mobileRequestId]?.pushNotificationWrapper
            if (isPushEnabled() && (known == null || known.isRead)) {
                unreadCountLiveData.value?.takeIf { it >= 0 }?.let { updateUnreadCount(it + 1) }
            }
            // Adds or replaces the cache entry and posts the list, then stores the wrapper in the
            // database.
            cacheNotifications(listOf(notification))
            saveNotificationToDB(notification)
        }
    }

    /**
     * Does nothing without a screen stack or for an ID that isn't cached. Otherwise it records the
     * tap and pushes the deep-link screen built from the notification's data.
     */
    fun openNotification(requestId: String, fragmentStackManager: ScreenStack?) {
        if (fragmentStackManager == null) return
        val cachedItem = requestStates[requestId] ?: return
        trackNotificationOpened(cachedItem.pushNotificationWrapper.data)
        fragmentStackManager.push(
            DeepLinkFragment.createPushNotificationScreen(cachedItem.pushNotificationWrapper.data)
        )
    }
}
