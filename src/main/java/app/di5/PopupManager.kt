/*
 * Turns event results and cached popups into popups shown through live data, and returns for each
 * popup a stream of the actions taken on it. handleEvent picks the first popup id of the first
 * ShowPopup action, runs the model through the transforms and hands it to showPopup;
 * loadCachedPopups does the same for every cached popup. showPopup registers a subject under the
 * popup id. emitAction feeds that subject and dismiss completes it, and completion removes both
 * the subject and the visibility state. For login events the cache is cleared first and each popup
 * shown is saved again.
 */
package app.di5

import android.annotation.SuppressLint
import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import logging.Logger2
import app.prefs.PopupsCache

import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel.Companion.fromModel
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel.Companion.fromPopupItem
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel.Companion.toModel
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.LoadingDialogController
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.events.Event
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.models.popups.PopupDismissibleStrategy
import com.zennetec.sdk.rest.models.popups.PopupItemModel

import io.reactivex.rxjava3.subjects.PublishSubject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single


import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Function

class PopupManager(
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val appseeAnalyticsTracker: AppseeAnalytics?,
    private val popupsCache: PopupsCache?,
    private val linkManager: LinkManager,
    private val popupsVisibilityTracker: PopupVisibilityTracker,
    private val _host: Class<out Activity>,
) {
    /**
     * One subject per popup id. A later showPopup for the same id replaces the earlier entry, and
     * the entry is removed when that popup's stream ends.
     */
    private val popupCallbacks = ConcurrentHashMap<String, PublishSubject<ActionHandler>>()
    private val popupsLiveData = MutableLiveData<List<PopupUiModel>>(emptyList())
    /**
     * Applied in list order by handleEvent, each function receiving the previous result; a null
     * result drops the popup.
     */
    private val transforms: List<Function<PopupItemModel?, PopupItemModel?>> = listOf(PopupDismissibleStrategy(::isNotLinkPopup))

    val popups: LiveData<List<PopupUiModel>> = popupsLiveData

    /**
     * Actions sent for an id with no live subject, before subscription or after dismissal, are
     * silently dropped.
     */
    fun emitAction(action: ActionHandler, popupId: String) {
        popupCallbacks[popupId]?.onNext(action)
    }

    fun handleEvent(
        event: EventResult?,
        loadingDialogController: LoadingDialogController?,
    ): Observable<ActionHandler> {
        // A null event yields one IgnoreActionHandler without touching the cache.
        return event
            ?.let { eventResult ->
                // Deferred cache clearing, then the event itself flows through the mapping steps
                Completable.defer { getLoginCompletable(eventResult) }
                    .andThen(Single.just(eventResult))
                    .map findPopupId@ { result ->
                        result.eventResultActions?.firstOrNull { item ->
                            item?.type == EventResult.EventResultAction.EventResultActionType.ShowPopup
                        }?.popupIds ?: emptyList()
                    }
                    .map findPopup@ { popupIds ->
                        popupIds.map { id ->
                            val popupItemModel = eventResult.commonProperties?.popups?.get(id)
                            // Every id is transformed, but only the first id's result survives the
                            // firstOrNull below; with ids [a, b], b is built and then discarded.
                            transforms.fold(popupItemModel) { modelParam, function -> function.apply(modelParam) }
                                ?.let { model ->
                                    Optional.of(
                                        model.fromPopupItem(
                                            eventResult,
                                            id.orEmpty(),
                                        ),
                                    )
                                }
                                ?: Optional.empty()
                        }.firstOrNull() ?: Optional.empty()
                    }
                    .observeOn(mainScheduler)
                    .flatMapObservable { result ->
                        if (result.isPresent) {
                            // The loading dialog is hidden only when a popup is about to be shown.
                            showPopup(result.get(), eventResult.eventType)
                                .doOnSubscribe { loadingDialogController?.hide() }
                        } else {
                            // Reached when there is no ShowPopup action, when the id has no popup
                            // in commonProperties, or when a transform returns null.
                            Observable.just(ActionHandler.IgnoreActionHandler)
                        }
                    }
            }
            ?: Observable.just(ActionHandler.IgnoreActionHandler)
    }

    @SuppressLint("CheckResult")
    fun dismiss(popupUiModel: PopupUiModel) {
        // A copy is edited and reassigned so observers get a new list value; assigning value
        // directly means dismiss must run on the main thread. Removing an absent model leaves the
        // list unchanged.
        val list = ArrayList(popupsLiveData.value ?: emptyList())
        list.remove(popupUiModel)
        popupsLiveData.value = list

        // Noop is emitted before completion so subscribers see a final action. Completing then
        // triggers showPopup's doFinally, which drops the subject and the visibility state.
        popupCallbacks[popupUiModel.id]?.apply {
            onNext(ActionHandler.NoopActionHandler)
            onComplete()
        }

        // Delete on the io scheduler, only logging failures
        popupsCache
            ?.remove(popupUiModel.id)
            ?.subscribeOn(ioScheduler)
            ?.subscribe({}, { Logger2.logError(it) })
    }

    /**
     * Cached popups are read on io and shown on main. Each goes through showPopup as an OnLogin
     * popup, so it is saved to the cache again.
     */
    fun loadCachedPopups(): Observable<ActionHandler> {
        return (popupsCache?.getAll() ?: Single.just(emptyList()))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .flatMapObservable { cachedPopups ->
                if (cachedPopups.isEmpty()) {
                    Observable.just(ActionHandler.IgnoreActionHandler)
                } else {
                    // flatMap subscribes to every cached popup at once. Since each subscription
                    // sets the live data to a one-item list, the last one subscribed is left in
                    // it, while the tracker holds a state for each.
                    Observable.fromIterable(cachedPopups)
                        .flatMap { (_, cache) ->
                            val entity = cache.fromModel()
                            showPopup(entity, Event.EventType.OnLogin)
                        }
                }
            }
    }

    /**
     * For OnLogin the save completes on io before the subject is created, so emitAction calls for
     * this id that arrive earlier are lost.
     */
    fun showPopup(popupItem: PopupUiModel, eventType: Event.EventType?): Observable<ActionHandler> {
        // Deferred caching on io, then a fresh subject per popup that tracks its visibility
        return Completable.defer { getLoginShowCompletable(eventType, popupItem) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .andThen(
                Observable.defer { createPopupSubject(popupItem) }
                    .doOnNext { action -> trackAction(action, popupItem) }
                    .doOnSubscribe { addPopupVisibility(popupItem) }
                    .doFinally { removePopupVisibility(popupItem) },
            )
    }

    /**
     * Only login popups are persisted, so loadCachedPopups later replays just those.
     */
    private fun getLoginShowCompletable(eventType: Event.EventType?, item: PopupUiModel): Completable {
        return if (eventType == Event.EventType.OnLogin) {
            Completable.fromAction {
                savePopupToCache(item)
            }
        } else {
            Completable.complete()
        }
    }

    /**
     * Clearing on login wipes popups cached by an earlier session before the new login popups are
     * saved; when no cache exists nothing is cleared and the step completes at once.
     */
    private fun getLoginCompletable(event: EventResult): Completable? {
        return if (event.eventType == Event.EventType.OnLogin) {
            popupsCache
                ?.clear()
                ?: Completable.complete()
        } else {
            Completable.complete()
        }
    }

    /**
     * With no cache configured this does nothing.
     */
    private fun savePopupToCache(item: PopupUiModel) {
        popupsCache?.save(item.toModel())
    }

    /**
     * Replaces any subject already stored for this id; the replaced subject is not completed here.
     */
    private fun createPopupSubject(item: PopupUiModel): Observable<ActionHandler> {
        val relay = PublishSubject.create<ActionHandler>()
        popupCallbacks[item.id] = relay
        return relay
    }

    /**
     * Called from doFinally, so it runs when the popup stream completes, errors or is disposed.
     */
    private fun removePopupVisibility(item: PopupUiModel) {
        popupsVisibilityTracker.removeState(item, _host)
        popupCallbacks.remove(item.id)
    }

    /**
     * Replaces the whole list with this popup rather than appending, so the live data holds one
     * popup at a time. The observeOn in showPopup puts this assignment on the main scheduler.
     */
    private fun addPopupVisibility(item: PopupUiModel) {
        popupsVisibilityTracker.addState(item, _host)
        popupsLiveData.value = listOf(item)
    }

    /**
     * Passed to PopupDismissibleStrategy as its predicate; true for urls the link manager would
     * not open externally.
     */
    private fun isNotLinkPopup(url: String): Boolean {
        return !linkManager.shouldOpenExternally(url)
    }

    /**
     * Only link, identified and operation handlers are tracked. Any other handler, such as Noop or
     * Ignore, returns before anything is sent.
     */
    private fun trackAction(handler: ActionHandler, popupItem: PopupUiModel) {
        val map = mutableMapOf<String, String>()
        // Each branch builds a three-element list that is destructured into id, type and name. A
        // null entry leaves its key out of the map.
        val (functionId, functionType, functionName) = when (handler) {
            is ActionHandler.LinkActionHandler -> {
                listOf(
                    handler.action?.id.toString(),
                    AppseeAnalytics.getActionTypeName(handler.action),
                    handler.action?.name.toString(),
                )
            }

            is ActionHandler.IdentifiedActionHandler -> {
                listOf(
                    handler.id,
                    AppseeAnalytics.getActionTypeName(handler.actionModel),
                    null,
                )
            }

            is ActionHandler.OperationActionHandler -> {
                listOf(
                    handler.id,
                    AppseeAnalytics.getActionTypeName(handler.actionModel),
                    null,
                )
            }

            else -> return
        }

        functionId?.also {
            map[AppseeAnalytics.AnalyticsKey.FUNCTION_ID.keyString] = it
        }

        functionType?.also {
            map[AppseeAnalytics.AnalyticsKey.FUNCTION_TYPE.keyString] = it
        }

        functionName?.also {
            map[AppseeAnalytics.AnalyticsKey.FUNCTION_NAME.keyString] = it
        }

        // With no tracker injected the tap is not reported, though the map is still built.
        appseeAnalyticsTracker?.trackPopupTap(
            popupId = popupItem.id,
            popupName = popupItem.name,
            properties = map,
        )
    }
}
