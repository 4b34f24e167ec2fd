/*
 * Sends search analytics signals to the instance through MobileApi. Each signal is a
 * fire-and-forget Completable subscribed on the IO scheduler, and failures are only logged.
 * restService is a Provider read on every call, so each signal uses whatever MobileApi it supplies
 * at that moment.
 */
package com.zennetec.sdk.analytics

import app.mobile.MobileApi
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider

/**
 * Publishes the search analytics signals AnalyticsTracker records to the instance: result
 * clicks, refinements and suggestion picks. actionSysId is the search context application,
 * componentSysId the search config and identifier the query term.
 */
class ChartViewModel(private val restService: Provider<MobileApi>) {

    /**
     * identifier becomes queryTerm, label becomes selectedQuery, actionSysId becomes queryType,
     * componentSysId becomes searchConfigId and position becomes clickIndex.
     */
    fun trackInteraction(identifier: String, label: String, actionSysId: String, componentSysId: String?, position: Int) {
        publish(
            restService.get().publishAutocompleteSignal(
                AutoCompleteSignal(
                    searchConfigId = componentSysId,
                    queryTerm = identifier,
                    selectedQuery = label,
                    queryType = actionSysId,
                    clickIndex = position,
                )
            )
        )
    }

    fun trackClick(actionSysId: String?, componentSysId: String?, identifier: String?, position: Int, signal: ClickedSignal?) {
        publish(restService.get().publishClickedSignal(actionSysId, componentSysId, identifier, position, signal))
    }

    fun trackAction(actionSysId: String, componentSysId: String?, actionId: String) {
        publish(restService.get().publishSGRefinement(actionSysId, componentSysId, actionId))
    }

    /**
     * The returned Disposable is dropped, so a request cannot be cancelled once started.
     */
    private fun publish(signal: Completable) {
        // The error callback is required: without it RxJava would route a failed request to its
        // global error handler and crash the app.
        signal.subscribeOn(Schedulers.io())
            .subscribe({}, { timber.log.Timber.e(it) })
    }
}
