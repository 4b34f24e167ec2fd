package offline

import app.core2.ServerVersion
import app.documents.MobileScriptResult
import app.documents.MobileScriptResultCode
import app.documents.OfflineScriptService
import app.offline.OfflineWriteBackDao
import app.offline2.OfflineWriteBackAction
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.bodies.OfflinePostWriteBackActionBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.scripts.ScriptExecutionError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

/**
 * Runs action and attachment scripts offline and queues each resulting writeback as NOT_SYNCED for
 * later sync.
 */
class WriteBackActionExecutor(
    private val mobileScriptApi: OfflineScriptService,
    private val offlineWriteBackActionsDao: OfflineWriteBackDao,
    private val gson: Gson,
    private val apiVersion: ServerVersion
) : OfflineDocumentPreparer {

    override fun prepareDocument(
        actionMetadataModel: ActionMetadataModel,
        documentJson: String,
        offlineAttachmentMetadata: List<OfflineAttachment>,
        documentContext: String
    ): Maybe<String> {
        // Deferred so the script call starts only on subscribe, and runs on the io scheduler.
        return Maybe.defer {
            mobileScriptApi.addAttachmentsFromJson(
                documentJson = documentJson,
                documentContext = documentContext,
                offlineAttachmentMetadata = offlineAttachmentMetadata.map { it.toOfflineMetadata() }
            )
                .flatMapMaybe { scriptResult: MobileScriptResult ->
                    when (scriptResult.code) {
                        // Success must carry data; a null payload is reported as an error rather
                        // than treated as no change.
                        MobileScriptResultCode.Success -> {
                            if (scriptResult.data == null) {
                                Maybe.error(Throwable("Result shows success but data is null"))
                            } else {
                                Maybe.just(scriptResult.data.toString())
                            }
                        }

                        // Unchanged completes empty, so callers keep their existing document JSON.
                        MobileScriptResultCode.Unchanged -> {
                            // do nothing
                            Maybe.empty()
                        }

                        // Script errors fail with the scripts' messages, so the caller does not
                        // take them for Unchanged.
                        MobileScriptResultCode.Error -> Maybe.error(scriptsError(scriptResult))
                    }
                }.subscribeOn(Schedulers.io())
        }
    }

    /**
     * Submits a writeback request.
     *
     * @param actionMetadataModel The metadata of the action.
     * @param actionParamValues The parameter values for the action.
     * @param redirection The redirection to be used after the action is executed.
     * @param parameterMetadata The additional metadata required for the data source.
     * @param postWriteBackActionBodySingle A single emitting the writeback body to be sent.
     *
     * Notes:
     * - If [apiVersion] is Utah or later:
     *   - An ActionUnavailableOffline, DocumentUnavailableOfflineError or RecordUnavailableOfflineError
     *     error saves the writeback before it is returned.
     *   - All other errors will return as 'Script Error'.
     * - Else:
     *   - All error messages will be returned in the error.
     */
    fun submitWriteBack(
        actionMetadataModel: ActionMetadataModel,
        actionParamValues: List<ParamValue<*>>?,
        redirection: Redirection?,
        parameterMetadata: FullDocumentNetworkModel?,
        postWriteBackActionBodySingle: Single<OfflinePostWriteBackActionBody>,
    ): Maybe<AlertResponse> {
        return Maybe.defer {
            postWriteBackActionBodySingle.flatMapMaybe { postWriteBackActionBody ->
                mobileScriptApi.performAction(postWriteBackActionBody).flatMapMaybe { scriptResult ->
                    when (scriptResult.code) {
                        // Both codes save the writeback; Unchanged differs only in what data it
                        // may carry.
                        MobileScriptResultCode.Success,
                        MobileScriptResultCode.Unchanged -> {
                            writeBackWithResponse(
                                mobileScriptResult = scriptResult,
                                postWriteBackActionBody = postWriteBackActionBody,
                                actionMetadataModel = actionMetadataModel,
                                actionParamValues = actionParamValues,
                                redirection = redirection,
                                parameterMetadata = parameterMetadata
                            )
                        }
                        MobileScriptResultCode.Error -> {
                            // Utah or later servers return typed errors, so an unavailable-offline
                            // error can be told apart from a general failure.
                            if (apiVersion.isUtahOrLater()) {
                                // Only the first matching unavailable-offline error is kept; any
                                // others are dropped.
                                val (isUnavailableOffline, error) = extractOfflineError(scriptResult)
                                (if (isUnavailableOffline) {
                                    // The writeback is stored before the error is emitted, so the
                                    // action still syncs later even though the caller gets an
                                    // error.
                                    saveWriteBack(
                                        postWriteBackActionBody = postWriteBackActionBody,
                                        actionName = actionMetadataModel.name,
                                        actionParamValues = actionParamValues,
                                        redirection = redirection,
                                        parameterMetaData = parameterMetadata
                                    )
                                } else {
                                    // Other errors save nothing and surface as a general 'Script
                                    // Error'.
                                    Completable.complete()
                                }).andThen(
                                    Maybe.error(error)
                                )
                            } else {
                                // Older servers get every script message joined into one error; an
                                // absent error list gives an empty message tail.
                                return@flatMapMaybe Maybe.error(scriptsError(scriptResult))
                            }
                        }
                    }
                }.subscribeOn(Schedulers.io())
            }
        }
    }

    /** The error for a script result with the Error code, with every script message in it. */
    private fun scriptsError(scriptResult: MobileScriptResult) =
        Throwable("Error returned from scripts. Errors: " + (scriptResult.errors?.messages?.toString() ?: ""))

    /**
     * Looks for an error telling that the action, document or record is unavailable offline.
     *
     * @return true with that error when one is found, else false with a general 'Script Error'
     */
    private fun extractOfflineError(scriptResult: MobileScriptResult): Pair<Boolean, ScriptExecutionError> {
        // A null error list or a list with no matching code falls through to the general error.
        scriptResult.errors?.scriptExecutionErrors?.let { scriptErrors ->
            scriptErrors.forEach { error: ScriptExecutionError ->
                when (error.errorCode) {
                    ScriptExecutionError.ErrorCode.ActionUnavailableOffline,
                    ScriptExecutionError.ErrorCode.RecordUnavailableOfflineError,
                    ScriptExecutionError.ErrorCode.DocumentUnavailableOfflineError -> return (true to error)
                    else -> Unit
                }
            }
        }
        // Neither the original messages nor the codes of the non-matching errors are passed on.
        return false to ScriptExecutionError("Script Error", ScriptExecutionError.ErrorCode.General)
    }

    /**
     * Parses the script data into the action result and default alert, then saves the writeback
     * and emits that alert.
     */
    private fun writeBackWithResponse(
        mobileScriptResult: MobileScriptResult,
        postWriteBackActionBody: PostWriteBackActionBody,
        actionMetadataModel: ActionMetadataModel,
        actionParamValues: List<ParamValue<*>>?,
        redirection: Redirection?,
        parameterMetadata: FullDocumentNetworkModel?,
    ): Maybe<AlertResponse> {
        // Stays a default AlertResponse when data is missing, JSON null or has no alert, so the
        // Maybe never completes empty.
        var alertResponse = AlertResponse()
        mobileScriptResult.data?.let { data: JsonElement ->
            if (!data.isJsonNull) {
                val offlineActionResponse = gson.fromJson(
                    data,
                    OfflinePerformActionResponse::class.java
                )
                // The body is changed in place before saving, so the stored writeback carries the
                // result context the script produced.
                postWriteBackActionBody.actionResultContext =
                    offlineActionResponse.actionResultContext
                offlineActionResponse.alertResponse?.let {
                    alertResponse = it
                }
            }
        }
        return saveWriteBack(
            postWriteBackActionBody = postWriteBackActionBody,
            actionName = actionMetadataModel.name,
            actionParamValues = actionParamValues,
            redirection = redirection,
            parameterMetaData = parameterMetadata
        ).andThen(Maybe.just(alertResponse))
    }

    /**
     * Each save stamps the current time and NOT_SYNCED; insert replaces an existing entry
     * for the same key.
     */
    private fun saveWriteBack(
        postWriteBackActionBody: PostWriteBackActionBody,
        actionName: String?,
        actionParamValues: List<ParamValue<*>>?,
        redirection: Redirection?,
        parameterMetaData: FullDocumentNetworkModel?,
    ): Completable {
        val offlineWriteBackAction = OfflineWriteBackAction.create(
            postWriteBackActionBody,
            Date(),
            SyncStatus2.NOT_SYNCED,
            actionName,
            actionParamValues,
            redirection,
            parameterMetaData
        )
        return offlineWriteBackActionsDao.insert(offlineWriteBackAction)
    }

}
