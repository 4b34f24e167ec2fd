/*
 * Caches a skill's refine actions in a small state (None, Loading, Actions) and uses that cache to
 * run context-menu actions and send feedback through a LanviToApi taken from a Provider on each
 * call. fetchWwnaRefineActions has to succeed first: it stores an Actions snapshot in
 * lanviToDataState. executeContextMenuAction, getCachedRefineActions and isRefineEnabled all read
 * that snapshot, and fail or return false without it. Running an action posts a request, then
 * hands the response to ActionPollingSource for the final result; the running coroutine's Job is
 * kept so cancelPolling can stop it. resetState drops the cache so the next fetch goes to the
 * network again.
 */
package app.service.di

import app.di10.ActionPollingResult
import app.di10.ActionPollingSource
import app.ui.model.ListItem
import app.ui.model.RefinedTextModel
import app.ui.model.UiTransformError
import app.service.di.SkillActionsState.Actions
import app.service.di.SkillActionsState.Loading
import app.service.di.SkillActionsState.None
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.ExecuteActionPostBodyEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.ExecuteActionResultEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback.Feedback
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback.FeedbackPostBodyEntity
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import map.logging.MultiLogger
import lanvito.api.LanviToApi
import ui.map.unitSuccess

class ParameterLanviToRepository(
    private val restServiceProvider: Provider<LanviToApi?>,
    private val refineActionTransformer: RefineActionTransformer,
    private val ioDispatcher: CoroutineDispatcher,
    private var lanviToDataState: SkillActionsState,
    private val actionPollingSource: ActionPollingSource,
    private val multiLoggerWrapper: MultiLogger,
) {
    /**
     * Replaced on each executeContextMenuAction call and cleared only by cancelPolling, so it may
     * still point at a finished job.
     */
    private var activeJob: Job? = null

    /**
     * Copies the cached skill and record identity into the request, so the server gets the context
     * loaded by fetchWwnaRefineActions along with the user's text.
     */
    private fun buildActionPostBody(
        name: String,
        selectedText: String,
        fullText: String,
        actions: Actions,
    ) = ExecuteActionPostBodyEntity(
        actionName = name,
        selectedText = selectedText,
        draftedText = fullText,
        skillName = actions.skillName,
        skillDescription = actions.skillDescription,
        documentTableName = actions.tableName,
        documentSysId = actions.recordId,
        skillId = actions.skillId,
        skillConfigId = actions.skillConfigId
    )

    private fun reportMissingRestService() {
        multiLoggerWrapper.logError(
            UiTransformError.CancelledState,
            "rest service is required for this feature",
        )
    }

    /**
     * Yields the snapshot only after loading has finished; None and Loading both log and fail with
     * ClosedState, which executeContextMenuAction passes straight back to its caller.
     */
    private fun resolveCachedActions(): Result<Actions> = when (val state = lanviToDataState) {
        None, Loading -> {
            multiLoggerWrapper.logError(
                UiTransformError.ClosedState,
                "expected cached actions but state was: $state",
            )
            Result.failure(UiTransformError.ClosedState)
        }
        is Actions -> Result.success(state)
    }

    /**
     * Unlike resolveCachedActions, this also counts Loading, so true here does not yet mean
     * getCachedRefineActions will succeed.
     */
    fun hasCachedActions(): Boolean = lanviToDataState is Actions || lanviToDataState == Loading

    fun resetState() {
        lanviToDataState = None
    }

    suspend fun executeContextMenuAction(
        item: ListItem,
        fullText: String,
        selectedText: String,
    ): Result<RefinedTextModel> = withContext(ioDispatcher) {
        // Kept so that cancelPolling() can stop a running request
        activeJob = this.coroutineContext[Job]
        val actions = resolveCachedActions().getOrElse { return@withContext Result.failure(it) }
        val postBodyEntity = buildActionPostBody(item.name, selectedText, fullText, actions)
        // The provider can yield null, which ends the call with CancelledState before any request
        // is sent.
        val restService = restServiceProvider.get()
        if (restService == null) {
            reportMissingRestService()
            return@withContext Result.failure(UiTransformError.CancelledState)
        }

        val execActionResponse: ExecuteActionResultEntity = restService.executeAction(postBodyEntity)

        // Any polling outcome other than Success is logged and turned into SavedState.
        when (val pollingResult = actionPollingSource.pollForActionResponse(restService, execActionResponse)) {
            is ActionPollingResult.Success -> {
                // A successful poll with an empty message becomes an EmptyTransform failure rather
                // than blank refined text.
                if (pollingResult.messageEntity.isEmpty()) {
                    multiLoggerWrapper.logError(
                        UiTransformError.SavedState,
                        "empty message in successful polling",
                    )
                    return@withContext Result.failure(UiTransformError.EmptyTransform)
                }
                // The poll's logId becomes the model id, the same kind of key submitFeedback
                // takes.
                return@withContext Result.success(
                    RefinedTextModel(
                        text = pollingResult.messageEntity,
                        id = pollingResult.logId,
                    )
                )
            }
            else -> {
                multiLoggerWrapper.logError(UiTransformError.SavedState, "polling failure: $pollingResult")
                return@withContext Result.failure(UiTransformError.SavedState)
            }
        }
    }

    /**
     * Runs on the caller's context and lets exceptions from the request propagate; a missing
     * service is only logged.
     */
    suspend fun submitFeedback(feedback: Feedback, logId: String) {
        val feedbackPostBody = FeedbackPostBodyEntity(logId = logId, feedback = feedback)
        val restService = restServiceProvider.get()
        if (restService == null) {
            reportMissingRestService()
            return
        }

        restService.submitFeedback(feedbackPostBody)
    }

    suspend fun fetchWwnaRefineActions(
        skillId: String,
        componentId: String,
        recordId: String,
        tableName: String,
    ): Result<Unit> {
        return try {
            // Returns early with no network call when isActions() reports true, so the ids passed
            // in are then ignored until resetState is called.
            if (lanviToDataState.isActions())
                return Result.unitSuccess()

            // Set before the request so hasCachedActions reports true while it runs; each failure
            // path below puts the state back to None.
            lanviToDataState = Loading

            val restService = restServiceProvider.get()
            if (restService == null) {
                lanviToDataState = None
                reportMissingRestService()
                return Result.failure(UiTransformError.CancelledState)
            }
            // Only the network call moves to ioDispatcher; the transform and state update run on
            // the caller's context.
            val wwnaSkillConfigEntity = withContext(ioDispatcher) {
                restService.getSkillConfig(tableName, skillId, componentId, recordId).wwnaSkillConfigEntity
            }
            val refineActions = refineActionTransformer.transformRefineActions(wwnaSkillConfigEntity.refineActionEntities)
            // Positional arguments must follow the Actions constructor order; recordId, tableName,
            // skillId and componentId come from the caller, the rest from the server config.
            lanviToDataState = Actions(
                wwnaSkillConfigEntity.enabled,
                wwnaSkillConfigEntity.skillConfigId,
                wwnaSkillConfigEntity.skillName,
                wwnaSkillConfigEntity.skillDescription,
                recordId,
                tableName,
                skillId,
                componentId,
                refineActions
            )

            Result.unitSuccess()
        } catch (e: Exception) {
            // Reset happens before the cancellation check, so a cancelled fetch also leaves None;
            // CancellationException is rethrown so cancellation still works, while other
            // exceptions become a failed Result.
            lanviToDataState = None
            if (e is CancellationException) throw e
            multiLoggerWrapper.logError(e, "exception thrown while fetching WWNA actions")
            Result.failure(e)
        }
    }

    fun getCachedRefineActions(): Result<List<ListItem>> = when (val state = lanviToDataState) {
        is Loading,
        None -> {
            multiLoggerWrapper.logError(
                UiTransformError.ClosedState,
                "expected cached actions but state was: $state",
            )
            Result.failure(UiTransformError.ClosedState)
        }
        is Actions -> {
            Result.success(state.refineActions)
        }
    }

    /**
     * False while None or Loading; only a loaded snapshot with wwnaEnabledForMobile set enables
     * refine.
     */
    fun isRefineEnabled(): Boolean {
        val isLoaded = lanviToDataState is Actions
        return isLoaded && (lanviToDataState as Actions).wwnaEnabledForMobile
    }

    /**
     * Cancels the withContext coroutine of the last action call, which ends that call with
     * CancellationException; clearing the field makes a second call do nothing.
     */
    fun cancelPolling() {
        activeJob?.cancel()
        activeJob = null
    }
}
