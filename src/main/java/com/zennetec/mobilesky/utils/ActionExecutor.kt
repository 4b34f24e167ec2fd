/*
 * Runs a user action through the owning view model's action controller and ties the resulting
 * subscription to that view model's disposable container. Implementers supply the two properties.
 * The companion's dispatchAction and ActionDispatchDefaults.executeAction both forward to
 * ActionDispatcher.execute; the second fixes shouldBlockActionCompletion to false. Success is
 * ignored and errors are only logged, so failures never reach the caller.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import events.ActionEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

interface ActionExecutor {
    /**
     * Holds the action subscriptions; disposing it cancels every action still running for this
     * executor.
     */
    val compositeDisposable: CompositeDisposable
    /**
     * Builds the Completable for each action; ActionDispatcher.execute reads it on every call.
     */
    val actionController: ActionHandlingComposition

    companion object {
        /**
         * Exposed as a static field for Java callers. It holds the singleton object itself, so it
         * is the same instance as ActionDispatcher.
         */
        @JvmField
        val DEFAULT = ActionDispatcher

        /**
         * Static entry point for Java callers; it passes all thirteen arguments through unchanged.
         */
        @JvmStatic
        fun dispatchAction(
            eventHandlingViewModel: ActionExecutor,
            actionModel: ActionModel?,
            title: String?,
            previousDocumentId: String?,
            previousAlpId: String?,
            action: ActionEvent?,
            masterItemId: String?,
            prefilledParams: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            isFavoriteFormScreen: Boolean,
            parentRedirectedDocumentId: String?,
            offlineDataSourceDocumentCacheKey: String?,
            shouldBlockActionCompletion: Boolean
        ) {
            ActionExecutor.DEFAULT.execute(
                eventHandlingViewModel,
                actionModel,
                title,
                previousDocumentId,
                previousAlpId,
                action,
                masterItemId,
                prefilledParams,
                parameterData,
                isFavoriteFormScreen,
                parentRedirectedDocumentId,
                offlineDataSourceDocumentCacheKey,
                shouldBlockActionCompletion,
            )
        }
    }

    object ActionDispatcher {
        fun execute(
            eventHandlingViewModel: ActionExecutor,
            actionModel: ActionModel?,
            title: String?,
            previousDocumentId: String?,
            previousAlpId: String?,
            action: ActionEvent?,
            masterItemId: String?,
            prefilledParams: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            isFavoriteFormScreen: Boolean,
            parentRedirectedDocumentId: String?,
            offlineDataSourceDocumentCacheKey: String?,
            shouldBlockActionCompletion: Boolean
        ) {
            // handleAction only builds the work; subscribing here starts it at once, with an empty
            // completion callback and errors sent to the logger rather than left unhandled.
            val actionCompletable = eventHandlingViewModel.actionController.handleAction(
                actionModel,
                title,
                previousDocumentId,
                previousAlpId,
                action,
                masterItemId,
                prefilledParams,
                parameterData,
                isFavoriteFormScreen,
                parentRedirectedDocumentId,
                offlineDataSourceDocumentCacheKey,
                shouldBlockActionCompletion,
            )
                .subscribe(
                    Action {},
                    ErrorConsumer(Timber.Forest),
                )

            // Adding the disposable lets the view model cancel pending actions when it clears its
            // container; otherwise nothing here would cancel the subscription.
            eventHandlingViewModel.compositeDisposable.add(actionCompletable)
        }

        /**
         * Logs each error at error level through the given Timber tree; execute passes
         * Timber.Forest, which forwards to every planted tree.
         */
        class ErrorConsumer(
            private val appLogger: Timber.Tree
        ) : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                throwableConsumerAccept(t)
            }

            fun throwableConsumerAccept(error: Throwable) {
                appLogger.e(error)
            }
        }
    }

    /**
     * Variant without the blocking flag; it always passes false for shouldBlockActionCompletion.
     */
    object ActionDispatchDefaults {
        fun executeAction(
            eventHandlingViewModel: ActionExecutor,
            actionModel: ActionModel?,
            title: String?,
            previousDocumentId: String?,
            previousAlpId: String?,
            action: ActionEvent?,
            masterItemId: String?,
            prefilledParams: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            isFavoriteFormScreen: Boolean,
            parentRedirectedDocumentId: String?,
            offlineDataSourceDocumentCacheKey: String?
        ) {
            ActionExecutor.DEFAULT.execute(
                eventHandlingViewModel,
                actionModel,
                title,
                previousDocumentId,
                previousAlpId,
                action,
                masterItemId,
                prefilledParams,
                parameterData,
                isFavoriteFormScreen,
                parentRedirectedDocumentId,
                offlineDataSourceDocumentCacheKey,
                false,
            )
        }
    }
}
