/*
 * Runs a user action and, when a popup manager is present and the app is online, first asks
 * ButtonEventResolver whether the button click raises a popup event. PopupManager turns that event
 * into ActionHandler results. ContinuationMapper, CompletedFilter and ActionResultHandler then
 * decide whether the plain action runs, a linked action goes through handleAction again, a logout
 * starts, or nothing happens. The ActionManager's loader is hidden when the popup stream ends, and
 * any error shows the actionError string.
 */
package com.zennetec.mobilesky.utils

import events.ActionEvent
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import app.core2.ServiceNowManager
import app.actions.ButtonEventResolver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import app.di5.ActionHandler
import app.di5.PopupManager
import app.res.OfflineModeManager
import res.StringIds
import kotlinx.coroutines.rx3.rxCompletable

/**
 * A null actionManager turns every call into an already-completed Completable, and a null
 * popupsManager skips popup handling so only the action itself runs.
 */
class ActionHandlingComposition(private val actionManager: ActionManager?,
                                private val eventsRepository: ButtonEventResolver,
                                private val popupsManager: PopupManager?,
                                private val ioScheduler: Scheduler,
                                private val mainScheduler: Scheduler,
                                private val offlineModeTracker: OfflineModeManager,
                                private val serviceNow: ServiceNowManager) {

    fun handleAction(actionModel: ActionModel?, sessionId: String?, documentId: String?,
                     reportId: String?, source: ActionEvent?, title: String?,
                     paramValues: List<ParamValue<*>>?, paramData: ParameterData?,
                     isLongPress: Boolean, tag: String?, label: String?,
                     displayLoadingIndicator: Boolean): Completable {

        if (actionManager == null) return Completable.complete()

        // Built lazily, so performAction runs only on subscription. Its inner
        // subscribeOn(mainScheduler) keeps it on the main scheduler even though the whole chain is
        // later subscribed on ioScheduler.
        var chain: Completable = Completable
            .fromAction { performAction(actionModel, sessionId, documentId, reportId, source, title,
                paramValues, paramData, isLongPress, tag, label, displayLoadingIndicator) }
            .subscribeOn(mainScheduler)

        // When offline or without a popup manager, chain stays the plain action and no event
        // lookup is made.
        if (popupsManager != null) {
            if (!offlineModeTracker.isOffline) {

                // Only a RedirectionActionModel contributes a redirection; any other model, or
                // null, passes null to the resolver.
                val redirection = actionModel
                    .takeIf { it is RedirectionActionModel }
                    ?.let { (it as? RedirectionActionModel)?.redirection }
                val actionId = actionModel?.id.orEmpty()
                val progress = actionManager.actionLoaderManager

                // doFinally hides the loader on completion, error or disposal, so the loader
                // handed to the resolver and the popup manager does not outlive the popup stream.
                val popupStream = eventsRepository
                    .resolveOnButtonClick(actionId, redirection, progress)
                    .flatMapObservable {
                        // An absent Optional becomes a single IgnoreActionHandler, which
                        // ActionResultHandler maps to the plain action if it gets past
                        // CompletedFilter.
                        if (it.isPresent)
                            popupsManager.handleEvent(it.get(), actionManager.actionLoaderManager)
                        else Observable.just(ActionHandler.IgnoreActionHandler)
                    }
                    .doFinally { dismissActionLoader() }

                // A linked action is built by calling handleAction again with every other argument
                // unchanged, so it goes through its own event lookup and popup handling.
                chain = handleContinuationAction(popupStream, chain) { action ->
                    handleAction(
                        actionModel = action,
                        sessionId = sessionId,
                        documentId = documentId,
                        reportId = reportId,
                        source = source,
                        title = title,
                        paramValues = paramValues,
                        paramData = paramData,
                        isLongPress = isLongPress,
                        tag = tag,
                        label = label,
                        displayLoadingIndicator = displayLoadingIndicator
                    ).subscribeOn(mainScheduler)
                }
            }
        }

        // doOnError only shows the message; the error still reaches the subscriber.
        return chain
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnError {
                actionManager.showErrorMessageRes(
                    StringIds.actionError
                )
            }
    }

    private fun dismissActionLoader() {
        // The !! holds because this is only called from the popup stream, which is built after
        // handleAction has already returned on a null actionManager.
        actionManager!!.actionLoaderManager.hide()
    }

    private fun performAction(actionModel: ActionModel?, sessionId: String?,
        documentId: String?, reportId: String?, source: ActionEvent?, title: String?,
        paramValues: List<ParamValue<*>>?, paramData: ParameterData?, isLongPress: Boolean,
        tag: String?, label: String?, displayLoadingIndicator: Boolean) {
        actionManager!!.handleAction(actionModel, sessionId, documentId, reportId, source,
            title, paramValues, paramData, isLongPress, tag, label, displayLoadingIndicator)
    }

    /**
     * Turns the popup results into one Completable. Handlers that keep the popup run their
     * continuation in ContinuationMapper and are then dropped by CompletedFilter. Handlers that
     * report a dismissal are sent to ActionResultHandler.
     */
    fun handleContinuationAction(popupStream: Observable<ActionHandler>, originalActionStream: Completable,
                                 customActionBuilder: (ActionModel) -> Completable): Completable {
        // firstElement keeps only the first dismissing handler and disposes the rest of the
        // stream. If the popup stream ends with none, the result completes without running
        // originalActionStream. For example, a stream emitting only non-dismissing
        // LinkActionHandlers runs their linked actions in ContinuationMapper and then completes.
        return popupStream
            .flatMap(ContinuationMapper(customActionBuilder))
            .filter(CompletedFilter)
            .firstElement()
            .flatMapCompletable(ActionResultHandler(originalActionStream, customActionBuilder, this))
    }

    /**
     * Used with flatMap, so a handler's linked action starts as soon as that handler is emitted.
     * The handler reaches CompletedFilter only after that action completes, and an error in it
     * fails the whole chain.
     */
    private class ContinuationMapper(private val customActionBuilder: (ActionModel) -> Completable)
        : Function<ActionHandler, ObservableSource<out ActionHandler>> {
        override fun apply(continuationAction: ActionHandler): ObservableSource<out ActionHandler> {
            // A handler that keeps the popup runs its linked action, if it has one, before the
            // handler itself is emitted.
            val base = if (continuationAction.dismissalAction) {
                Completable.complete()
            } else when (continuationAction) {
                is ActionHandler.LinkActionHandler -> continuationAction.action?.let { customActionBuilder(it) } ?: Completable.complete()
                else -> Completable.complete()
            }
            return base.andThen(Observable.just(continuationAction))
        }
    }

    private object CompletedFilter : Predicate<ActionHandler>
    {
        override fun test(it: ActionHandler): Boolean
        {
            // Keeps dismissing handlers; the others have already been dealt with in
            // ContinuationMapper.
            return it.dismissalAction
        }
    }

    /**
     * Maps the single surviving handler to the work that finishes the action; host gives access to
     * the ServiceNowManager for logout.
     */
    private class ActionResultHandler(private val completable: Completable,
                                      private val customActionBuilder: (ActionModel) -> Completable,
                                      private val host: ActionHandlingComposition)
        : Function<ActionHandler, CompletableSource>
    {
        /**
         * rxCompletable turns the suspending logoutActive call into a Completable that starts only
         * on subscription; handler types not listed complete at once.
         */
        override fun apply(it: ActionHandler): CompletableSource {
            return when (it)
            {
                // Noop and contextual handlers end the chain without running the original action,
                // while proceed and ignore handlers run it.
                ActionHandler.NoopActionHandler,
                is ActionHandler.ContextualActionHandler ->
                    Completable.complete()
                is ActionHandler.ProceedActionHandler,
                ActionHandler.IgnoreActionHandler ->
                    completable
                is ActionHandler.LinkActionHandler ->
                    it.action?.let { customActionBuilder(it) }
                        ?: Completable.complete()
                is ActionHandler.LogoutActionHandler ->
                    rxCompletable { host.serviceNow.logoutActive() }
                else -> Completable.complete()
            }
        }
    }
}
