/*
 * Extends the base document view model to load a custom-map document and publish its progress as a
 * DocumentState flow. handleAction checks the request fields, sets Loading and starts the base
 * load. The base class then calls onTemplateLoaded, which turns Loading into Success with the same
 * request fields. If the check fails, the state becomes Error and a RequiredFieldsMissing event is
 * logged. Because of runCatching, an exception thrown while starting a load comes back as a failed
 * Result.
 */
package app.document2

import android.app.Application
import app.actions.ButtonEventResolver
import app.barcode.sync.ChartReportRepository
import app.barcode.sync.EmptyStateCache
import app.barcode.sync.FavoritesManager
import app.core2.ServiceNowManager
import app.docviewer.DocumentViewModel as BaseDocumentViewModel
import app.res.OfflineModeManager
import app.screen.refresh.Preferences
import app.upload3.AttachmentFeatureGate
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.PendingResultStore
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import javax.inject.Provider
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import refresh2.RefreshContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DocumentViewModel(
    application: Application?,
    documentRepository: DocumentRepository?,
    serviceNow: ServiceNowManager?,
    tracker: OfflineModeManager,
    linkManager: LinkManager?,
    serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>?,
    chartReportRepository: ChartReportRepository?,
    favoritesRepository: FavoritesManager?,
    appseeAnalyticsTracker: Provider<AppseeAnalytics>,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>?,
    clientRefreshManager: RefreshContract,
    refreshCurrentScreenOmissionAdmission: Preferences,
    offlineTransitionFeatureConditionHelper: AttachmentFeatureGate,
    private val indoorMapLogger: MapEventHandler,
    eventsRepository: ButtonEventResolver,
    wbaCoordinator: PendingResultStore
) : BaseDocumentViewModel(
    application,
    documentRepository,
    serviceNow,
    tracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepoProvider,
    chartReportRepository,
    favoritesRepository,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    eventsRepository,
    wbaCoordinator
) {

    // State to track the current status of the document loading process.
    private val state: MutableStateFlow<DocumentState> = MutableStateFlow(DocumentState.Idle)

    /**
     * Public entry point to initiate the document loading process.
     * Validates required parameters and updates the state to Loading.
     */
    fun handleAction(action: FentelinEvent): Result<Unit> = runCatching {
        when (action) {
            is FentelinEvent.Initialize -> {
                requestDocument(
                    documentId = action.documentId,
                    documentContext = action.documentContext,
                    documentParams = action.documentParams,
                    parameterData = action.parameterData
                )
            }
        }
    }

    /**
     * Internal helper to trigger the actual data fetch operation.
     * Disables auto-loading before calling the base class implementation.
     */
    private fun loadDocument(
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        requestContext: String
    ) {
        // Auto-load is off for this base load call and is switched back on by the refreshDocument
        // override that follows.
        setAutoLoad(false)
        super.loadDocument(documentId, paramValues, parameterData, requestContext, contextId, false)
        refreshDocument()
    }

    /**
     * Extract and validate the required fields to start the loading
     */
    private fun requestDocument(
        documentId: String?,
        documentContext: String?,
        documentParams: List<ParamValue<*>>?,
        parameterData: ParameterData?
    ) {
        // Because && binds tighter than ||, the request is rejected when documentId is null or
        // empty, when documentContext is null or empty, or when documentParams is null or empty
        // and parameterData is also null. For example, empty params with non-null parameterData
        // pass.
        if (documentId.isNullOrEmpty()
            || documentParams.isNullOrEmpty() && parameterData == null
            || documentContext.isNullOrEmpty()
        ) {
            val errorMsg = "Required documentId, documentContext, and documentParams should all be non-null, " +
                    "but are not."
            indoorMapLogger.handle(IndoorMapLogEvent.RequiredFieldsMissing(errorMsg))
            // The error is stored in the flow rather than thrown, so handleAction still returns a
            // successful Result in this case.
            state.value = DocumentState.Error(IllegalStateException(errorMsg))
        } else {
            // Loading must be set before the load starts, so that onTemplateLoaded finds it and
            // can copy its request fields into Success.
            state.value = DocumentState.Loading(
                documentId,
                documentContext,
                documentParams,
                parameterData
            )

            loadDocument(
                documentId = documentId,
                paramValues = documentParams,
                parameterData = parameterData,
                requestContext = documentContext,
            )
        }
    }

    /**
     * Override base method to handles updating the state based on previous state
     */
    override fun onTemplateLoaded(templateModel: TemplateModel) {
        // A template of any other TemplateModel type makes this cast throw a ClassCastException.
        val template = templateModel as CustomMapTemplateModel
        // Handle state transitions based on current status
        when (val currentState = state.value) {
            is DocumentState.Idle -> {
                // A template that arrives with no request in flight becomes an Error whose message
                // includes the current state.
                state.value = DocumentState.Error(IllegalStateException("Template Model loaded but unexpected state: ${state.value}"))
            }

            is DocumentState.Loading -> {
                val loadingState = currentState
                // The request fields are copied over so that observers of Success can see which
                // request produced the template.
                state.value = DocumentState.Success(
                    template,
                    loadingState.documentId,
                    loadingState.documentContext,
                    loadingState.documentParams,
                    loadingState.parameterData
                )
            }

            is DocumentState.Error -> {
                // The earlier Error is replaced. Its details survive only inside the new message
                // text.
                state.value = DocumentState.Error(IllegalStateException("Template Model loaded but unexpected state: ${state.value}"))
            }

            is DocumentState.Success -> {
                // do nothing
            }
        }
    }

    /**
     * Narrows the base template to the custom-map type. A non-null template of another type throws
     * here.
     */
    override fun getTemplate(): CustomMapTemplateModel? {
        return super.getTemplate() as CustomMapTemplateModel?
    }

    override fun refreshDocument() {
        // Auto-load must be enabled before the base refresh runs.
        setAutoLoad(true)
        super.refreshDocument()
    }

    /**
     * Exposes the mutable flow as a read-only StateFlow, so only this view model can change the
     * state.
     */
    fun getState(): StateFlow<DocumentState> {
        return state
    }
}
