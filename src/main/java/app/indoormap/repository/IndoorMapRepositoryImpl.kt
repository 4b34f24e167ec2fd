/*
 * Implements the indoor map repository by turning reactive Singles from the REST client into
 * suspending calls. Each method builds its request Single first and then suspends on the injected
 * dispatcher. It subscribes, maps the response to the domain model and resumes with Result.success
 * or Result.failure, so errors reach callers as values, not exceptions.
 */
package app.indoormap.repository

import app.core2.AuthFlow
import app.floors.FloorListResponse
import app.floors.FloorsListRequest
import app.indoormap.handler.ApiCallHandler
import app.indoormap.handler.CallHandlerTag
import com.google.gson.JsonElement
import com.zennetec.mobilesky.utils.observeOnMainSingle
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The REST client supplies both request Singles, and the dispatcher hosts each suspension.
 */
class IndoorMapRepositoryImpl(
    private val indoorMapApi: CallHandlerTag,
    private val restClient: AuthFlow,
    private val apiCallHandler: ApiCallHandler,
    private val ioDispatcher: CoroutineDispatcher
) : IndoorMapRepository {

    /**
     * The coroutine resumes once, from whichever subscribe callback fires, so an error from the
     * Single becomes Result.failure.
     */
    override suspend fun getFloorsFromReferenceList(request: FloorsListRequest): Result<FloorListResponse> {
        val parameterReferenceListSingle = restClient.fetchParameterReferences(
            request.paginationContext,
            request.attributes,
            request.dependentValue,
            request.searchQueryString,
            request.context,
            request.parameterData,
            request.buttonId,
            request.currentValue,
            request.filterParams,
            request.screenId,
            request.groupId
        )

        // withContext hosts the suspension on the injected dispatcher, while observeOnMainSingle
        // decides the thread the callbacks run on.
        return withContext(ioDispatcher) {
            // Cancellable: cancelling the caller disposes the subscription.
            suspendCancellableCoroutine { continuation ->
                val disposable = parameterReferenceListSingle
                    .observeOnMainSingle()
                    .map {
                        // with brings FloorListResponse's member extension fromResponse into scope
                        // for the raw response.
                        with(FloorListResponse) { it.fromResponse() }
                    }
                    .subscribe({ result ->
                        continuation.resume(Result.success(result))
                    }, { throwable ->
                        continuation.resume(Result.failure(throwable))
                    })
                // This is registered after subscribe returns, so disposable is already assigned
                // whenever the cancellation handler runs.
                continuation.invokeOnCancellation { disposable.dispose() }
            }
        }
    }

    override suspend fun getCustomMapTemplateModel(
        input: Input?,
        buttonId: String,
        parameterData: ParameterData?,
        contextAsJsonElement: JsonElement?,
        allInputs: List<Input>?
    ): Result<CustomMapTemplateModel> {
        // Additional input data is always cleared from the writeback data; with null parameter data, null is
        // sent.
        val writebackParameterData = parameterData?.prepareForWritebackAction(allInputs)?.copy(additionalInputData = null)
        // Attributes are copied with invalid backend attributes stripped; a null input or null
        // attributes sends null instead.
        val single = restClient.fetchFullDocument(
            input?.attributes?.copyAndStripInvalidBackendAttributes(),
            buttonId,
            writebackParameterData,
            contextAsJsonElement
        )

        // The response template is cast to CustomMapTemplateModel inside map, so a template of
        // another type throws ClassCastException there, reaches the error callback and comes back
        // as Result.failure.
        return withContext(ioDispatcher) {
            // The subscription is disposed when the caller is cancelled.
            suspendCancellableCoroutine { continuation ->
                val disposable = single
                    .observeOnMainSingle()
                    .map { it -> it.template as CustomMapTemplateModel }
                    .subscribe({ result ->
                        continuation.resume(Result.success(result))
                    }, { throwable ->
                        continuation.resume(Result.failure(throwable))
                    })
                continuation.invokeOnCancellation { disposable.dispose() }
            }
        }
    }
}
