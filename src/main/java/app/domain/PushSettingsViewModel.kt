/*
 * Backs a push-notification list screen by turning the repository's notification result LiveData
 * into list rows, an empty flag, a failure flag and a pull-to-refresh flag. Paging adds a loader
 * row at the end of the list. The repository is handed addLoader and removeLoader as callbacks,
 * and the loaderActive flag shared between them stops a second row from being added. Each new
 * repository result rebuilds the rows and clears that flag. Most user actions first check the
 * offline state and post a one-shot message instead of running. Repository failures arrive as
 * strings on messageEvent, while isRefreshing and isSubmitting are binding flags set from
 * repository callbacks.
 */
package app.domain

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map

import com.zennetec.mobilesky.repository.UserSessionRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack

import app.core2.ServiceNowManager
import javax.inject.Provider
import app.livedata.SingleEventLiveData2
import app.favorites.NotificationSettingsRepository
import app.res.OfflineModeManager
import res.ResourceIds
import app.state.ThemeColors
import app.barcode.sync.PushNotificationItem
import app.barcode.sync.PushNotificationsRepository

class PushSettingsViewModel(
    application: Application,
    serviceNow: ServiceNowManager,
    private val pushNotificationsRepository: PushNotificationsRepository,
    notificationSettingsRepository: NotificationSettingsRepository?,
    private val offlineModeTracker: OfflineModeManager,
    val themeColors: Provider<ThemeColors>,
    val mainRepository: UserSessionRepository,
) : AndroidViewModel(application) {

    /**
     * True while a loader row is, or is meant to be, at the end of items; addLoader and
     * removeLoader check it so each runs at most once per page load.
     */
    private var loaderActive = false
    val items = MediatorLiveData<List<ListItem>>()
    val emptyState = pushNotificationsRepository.notificationsLiveData.map { it.isEmptyList() }
    /**
     * True when the latest repository result is a failure, and false for any success, including an
     * empty one.
     */
    val loadedState = pushNotificationsRepository.notificationsLiveData.map { it.isFailure }
    /**
     * Whether the list takes a pull: always, except while the app works offline on an instance with
     * offline mode.
     */
    val offlineBanner = offlineModeTracker.offlineStateLiveData().map {
        !(serviceNow.propertiesComponent.isOfflineEnabled && it)
    }
    val isRefreshing = ObservableBoolean(false)
    val isSubmitting = ObservableBoolean(false)


    private val titleText =
        application.applicationContext.resources.getString(ResourceIds.channelTitle)

    val messageEvent = SingleEventLiveData2<String>()
    private val resources =
        application.applicationContext.resources

    /**
     * True only when the feature is enabled and the count exceeds one, for example 2 gives true
     * and 1 gives false.
     */
    val hasMultipleItems = MediatorLiveData<Boolean>()


    init {

        // Loads the channel model only when the repository holds none yet; with a null repository
        // this is skipped.
        if (notificationSettingsRepository?.channelModelLiveData?.value == null) {
            notificationSettingsRepository?.loadChannelModel(titleText) {
                messageEvent.postValue(resources.getString(ResourceIds.actionFailed))
            }
        }

        // Each result replaces the whole list, which also drops any loader row, so the flag is
        // cleared here too; a failed result shows no rows.
        items.addSource(pushNotificationsRepository.notificationsLiveData) { result ->
            setLoaderActive(false)
            items.postValue(
                result.getOrDefault(emptyList()).map { NotificationListItem(it) }
            )
        }

        hasMultipleItems.addSource(mainRepository.notificationCount) {
            val has =
                if (mainRepository.isFeatureEnabled()) it > 1
                else false

            hasMultipleItems.postValue(has)
        }
    }

    // A failed result never counts as an empty list.
    private fun Result<List<PushNotificationItem>>.isEmptyList(): Boolean =
        fold(onSuccess = { it.isEmpty() }, onFailure = { false })

    private fun removeLoader() {
        if (!loaderActive) return

        // Keeps only notification rows, which removes the loader row; if items has no value yet,
        // nothing is posted but the flag is still cleared.
        val loader = this.items.value?.filter { it.type == ListItem.ItemType.NOTIFICATION }

        if (loader != null) {
            items.postValue(loader)
        }

        loaderActive = false
    }

    private fun addLoader() {
        if (loaderActive) return

        loaderActive = true
        // With no list value yet, the flag is set but no loader row is added.
        this.items.value?.toMutableList()?.let { mutableLoader ->
            mutableLoader.add(LoaderListItem())

            items.postValue(mutableLoader)
        }
    }

    fun isOffline() = offlineModeTracker.isOffline

    fun loadData() {
        if (offlineModeTracker.isOffline) return

        // The repository decides when to call addLoader and removeLoader; when offline, no page is
        // requested and no message is shown.
        pushNotificationsRepository.loadNextPage(::addLoader, ::removeLoader) {
            messageEvent.postValue(resources.getString(ResourceIds.loadFailed))
        }
    }

    fun submitRequest() {
        if (offlineModeTracker.isOffline) {
            messageEvent.postValue(resources.getString(ResourceIds.offlineActionUnavailable))
            return
        }
        isSubmitting.set(true)
        // Both the success and failure callbacks clear isSubmitting, so the binding flag cannot
        // stay set after a failed call.
        pushNotificationsRepository.markAllNotificationsAsReadAction({
            isSubmitting.set(false)
        }, {
            isSubmitting.set(false)
            messageEvent.postValue(resources.getString(ResourceIds.actionFailed))
        })
    }

    fun openRequest(requestId: String, fragmentStackManager: ScreenStack?) {
        if (offlineModeTracker.isOffline) {
            messageEvent.postValue(resources.getString(ResourceIds.offlineOpenUnavailable))
            return
        }
        // Opening does not wait for the mark-as-read call; a failed mark only posts a message.
        pushNotificationsRepository.markNotificationAsRead(requestId) {
            messageEvent.postValue(resources.getString(ResourceIds.actionFailed))
        }
        pushNotificationsRepository.openNotification(requestId, fragmentStackManager)
    }

    fun loadWithProgress() {
        // The first two callbacks set and clear isRefreshing; unlike the other actions, this one
        // runs without an offline check.
        pushNotificationsRepository.refreshPushNotifications({
            isRefreshing.set(true)
        }, {
            isRefreshing.set(false)
        }, {
            messageEvent.postValue(resources.getString(ResourceIds.loadFailed))
        })
    }

    fun setLoaderActive(loaderActive: Boolean) {
        this.loaderActive = loaderActive
    }

    fun cancelRequest(requestId: String) {
        if (offlineModeTracker.isOffline) {
            messageEvent.postValue(resources.getString(ResourceIds.offlineActionUnavailable))
            return
        }

        // Passes true as the new state; failures only post a message.
        pushNotificationsRepository.changeNotificationState(requestId, true) {
            messageEvent.postValue(resources.getString(ResourceIds.actionFailed))
        }
    }

    fun refreshData() {
        if (isOffline()) {
            messageEvent.postValue(resources.getString(ResourceIds.offlineActionUnavailable))
            return
        }

        isSubmitting.set(true)
        // Only the success callback clears isSubmitting; the failure callback posts a message.
        pushNotificationsRepository.deleteAllPushNotifications({
            isSubmitting.set(false)
        }, {
            messageEvent.postValue(resources.getString(ResourceIds.actionFailed))
        })
    }

    fun acknowledgeRequest(requestId: String) {
        if (offlineModeTracker.isOffline) {
            messageEvent.postValue(resources.getString(ResourceIds.offlineActionUnavailable))
            return
        }

        pushNotificationsRepository.deletePushNotification(requestId) {
            messageEvent.postValue(resources.getString(ResourceIds.actionFailed))
        }
    }
}
