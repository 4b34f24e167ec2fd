package app.documents

import app.upload2.WriteBackImageProcessor
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.zennetec.sdk.offline.OfflineAttachmentMetadataV2
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/**
 * The native side of the mobile script API: each call runs one function of the mobile client
 * scripts environment with its arguments as JSON, and reads the script's answer as a
 * MobileScriptResult.
 */
class OfflineScriptService(
    private val scriptRepository: ScriptRepository,
    private val gson: Gson,
    private val imageProcessor: WriteBackImageProcessor
) {

    fun applyScriptVariables(scriptVariables: String?): Single<MobileScriptResult> =
        call("applyScriptVariables", scriptVariables ?: "null")

    suspend fun createDatabase(): MobileScriptResult = call("createDatabase").await()

    suspend fun insertRecordSets2(dataModel: JsonArray?): MobileScriptResult =
        call("insertRecordSets", gson.toJson(dataModel)).await()

    fun addAttachmentsFromJson(
        documentJson: String,
        documentContext: String,
        offlineAttachmentMetadata: List<OfflineAttachmentMetadataV2>
    ): Single<MobileScriptResult> =
        call("addAttachmentsFromJson", documentJson, gson.toJson(documentContext), gson.toJson(offlineAttachmentMetadata))

    /**
     * The images of the body go to the script as Base64, read from the file vault just before the
     * call.
     */
    fun performAction(postWriteBackActionBody: PostWriteBackActionBody): Single<MobileScriptResult> =
        Single.fromCallable {
            imageProcessor.embedBase64Images(postWriteBackActionBody)
            gson.toJson(postWriteBackActionBody)
        }.flatMap { body -> call("performAction", body) }

    suspend fun getReferenceList2(body: ParameterReferenceListBody): MobileScriptResult =
        call("getReferenceList", gson.toJson(body)).await()

    /**
     * Runs MobileScriptApi.<function> with the arguments, each JSON text handed over as a string
     * literal and parsed on the script side. The script's result comes back through
     * JSON.stringify, so the environment returns it JSON-encoded once more.
     */
    internal fun call(function: String, vararg jsonArguments: String): Single<MobileScriptResult> {
        val arguments = jsonArguments.joinToString(",") { "JSON.parse(${gson.toJson(it)})" }
        val script = "JSON.stringify(MobileScriptApi.$function($arguments))"
        return scriptRepository.evaluate(ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS, script)
            .map { raw ->
                val json = gson.fromJson(raw, String::class.java)
                gson.fromJson(json, MobileScriptResult::class.java)
                    ?: throw IllegalStateException("$function returned no result")
            }
    }
}
