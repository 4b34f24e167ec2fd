/*
 * Sends queued offline write-back actions to the server and reconciles the local queue with the
 * reply. synchronize builds a request body, posts it, and hands the JSON reply to processResponse,
 * which parses it by apiVersion, pairs actions with execution results, and then deletes or flags
 * each action in the DAO. The same reply then goes to mobileScriptClient and is parsed again as
 * the returned response. Each stage is chained by flatMap, so it starts only after the previous
 * one succeeds.
 */
package offline.writeback

import android.text.TextUtils
import com.google.gson.JsonElement
import com.zennetec.sdk.offline.error.MobileScriptError
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.OfflineWriteBackExecutionResult
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import app.core2.AuthFlow
import app.core2.ServerVersion
import app.documents.DocumentRepository2
import app.offline.OfflineWriteBackDao
import app.offline2.OfflineWriteBackAction
import app.core2.DocumentDataAdapter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import offline.OfflineWriteBackActionsBuilder
import offline.SyncStatus2

class OfflineWriteBackSynchronizer(
	private val restClient: AuthFlow,
	private val offlineWriteBackActionsDao: OfflineWriteBackDao,
	private val dataAdapter: DocumentDataAdapter,
	private val mobileScriptClient: DocumentRepository2,
	private val outboxPreProcessor: OfflineWriteBackActionsBuilder,
	private val apiVersion: ServerVersion
) {

	private fun buildRequestBody(
		offlineWriteBackActionRequests: List<OfflineWriteBackAction>
	): Single<PostOfflineWriteBackActionsBody> {
		return outboxPreProcessor.buildOfflineWriteBackActions(offlineWriteBackActionRequests)
	}

	/**
	 * Pairing is by position, and zip drops extras, so with 3 actions and 2 results the third
	 * action is neither deleted nor flagged. The original JSON is emitted only after every pair's
	 * DAO work completes.
	 */
	private fun processResponse(
		jsonResponse: JsonElement,
		offlineWriteBackActionRequests: List<OfflineWriteBackAction>
	): Single<JsonElement> =
		(if (apiVersion.isYokohamaOrLater())
			dataAdapter.offlineSyncActions(jsonResponse)
		else
			dataAdapter.writeBackActions(jsonResponse))
			.map(ExecutionResultPairer(offlineWriteBackActionRequests)) // Pair each request with its execution result
			.toObservable()
			.flatMapIterable(PairFlattener) // Flatten Stream List
			.flatMapCompletable { (writeBackEntity: OfflineWriteBackAction, executionResult: OfflineWriteBackExecutionResult) ->
				handleExecutionResult(writeBackEntity, executionResult)
			}.toSingle { jsonResponse }

	/**
	 * Reloads the stored action by id and inserts the flagged copy, rather than saving the
	 * in-memory request object.
	 */
	private fun updateFailedEntities(writeBackEntity: OfflineWriteBackAction, errorAlerts: List<AlertModel>): io.reactivex.rxjava3.core.Completable =
		offlineWriteBackActionsDao
			.getById(writeBackEntity.id)
			.map(ErrorAlertApplier(errorAlerts))
			.flatMapCompletable { updatedOfflineWriteBackEntity -> offlineWriteBackActionsDao.insert(updatedOfflineWriteBackEntity) }

	private fun handleExecutionResult(
		writeBackEntity: OfflineWriteBackAction, executionResult: OfflineWriteBackExecutionResult
	): io.reactivex.rxjava3.core.Completable {
		// Only error-type alerts count, so an action with only other alert types is deleted as
		// synced.
		val errorAlerts: List<AlertModel> = executionResult.alerts.asSequence()
			.filter { it.type == AlertModel.AlertType.error }
			.toList()
		// Mark as synced when no error alerts were returned
		return if (errorAlerts.isEmpty()) markAsSynced(writeBackEntity)
		else updateFailedEntities(writeBackEntity, errorAlerts)
	}

	/**
	 * fromAction delays the delete until subscription, so building the chain removes nothing.
	 */
	private fun markAsSynced(writeBackEntity: OfflineWriteBackAction): io.reactivex.rxjava3.core.Completable =
		io.reactivex.rxjava3.core.Completable.fromAction { removeEntity(writeBackEntity) }

	private fun removeEntity(writeBackEntity: OfflineWriteBackAction) {
		offlineWriteBackActionsDao.deleteById(writeBackEntity.id)
	}

	/**
	 * Any failure in the script step or the parse becomes SyncOfflineCacheFailure, while errors
	 * from posting or processResponse pass through unchanged.
	 */
	private fun sendAndSync(jsonResponse: JsonElement, request: PostOfflineWriteBackActionsBody): Single<OfflineWriteBackActionsSynchronizeResponse> =
		mobileScriptClient
			.writeBackOfflineActions(request, jsonResponse)
			.andThen(Single.just(jsonResponse)) // Continue with the original response once the script step completes
			.flatMap { jsonSyncResult ->
				if (apiVersion.isYokohamaOrLater())
					dataAdapter.offlineSyncActions(jsonSyncResult)
				else
					dataAdapter.writeBackActions(jsonSyncResult)
			}.onErrorResumeWith(Single.error(MobileScriptError.SyncOfflineCacheFailure)) // Map all Errors to Sync Errors

	/**
	 * The body built here is reused by sendAndSync, so the server and the script step receive the
	 * same request.
	 */
	fun synchronize(offlineWriteBackActionRequests: List<OfflineWriteBackAction>): Single<OfflineWriteBackActionsSynchronizeResponse> =
		buildRequestBody(offlineWriteBackActionRequests)
			.flatMap { request ->
				restClient
					.postOfflineWriteBackActions(request)
					.flatMap { jsonResponse ->
						processResponse(jsonResponse, offlineWriteBackActionRequests)
					}
					.flatMap { jsonResponse -> sendAndSync(jsonResponse, request) }
			}

	private class ExecutionResultPairer(
		private val offlineWriteBackActions: List<OfflineWriteBackAction>
	) : Function<OfflineWriteBackActionsSynchronizeResponse, List<Pair<OfflineWriteBackAction, OfflineWriteBackExecutionResult>>> {
		/**
		 * Assumes results arrive in the same order as the actions sent.
		 */
		override fun apply(t: OfflineWriteBackActionsSynchronizeResponse): List<Pair<OfflineWriteBackAction, OfflineWriteBackExecutionResult>> =
			offlineWriteBackActions
				.zip(t.offlineWriteBackExecutionResults)
	}

	/**
	 * Identity mapping that lets flatMapIterable emit each pair separately.
	 */
	private object PairFlattener : Function<List<Pair<OfflineWriteBackAction, OfflineWriteBackExecutionResult>>, Iterable<Pair<OfflineWriteBackAction, OfflineWriteBackExecutionResult>>> {	override fun apply(
			writeBackEntitiesAndExecutionResults: List<Pair<OfflineWriteBackAction, OfflineWriteBackExecutionResult>>
		): Iterable<Pair<OfflineWriteBackAction, OfflineWriteBackExecutionResult>> = writeBackEntitiesAndExecutionResults

	}

	private class ErrorAlertApplier(
		private val alerts: List<AlertModel>
	) : Function<OfflineWriteBackAction, OfflineWriteBackAction> {

		override fun apply(
			offlineWriteBackEntity: OfflineWriteBackAction
		): OfflineWriteBackAction {
			// Mutates and returns the loaded instance; alert bodies "A" and "B" give syncMessage
			// "A\nB".
			val errorMessages = alerts.map(AlertModel::getBody)
			return offlineWriteBackEntity.also {
				it.syncStatus = SyncStatus2.SYNC_ERROR
				it.syncMessage = TextUtils.join("\n", errorMessages)
			}
		}
	}
}
