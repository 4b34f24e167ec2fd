/*
 * Turns JSON payloads for documents, sections, groups, buttons, alerts, prefetch and sync
 * responses into the app's model classes. When the provided document version is V2, it first
 * rewrites them by calling V2Transform functions in the mobile client-script environment. Each
 * public method defers its work, so the version check and the string building happen at
 * subscription time. Then it either parses the JSON directly with Gson, or builds a JavaScript
 * call, evaluates it through the script repository and parses the returned text. Inputs go into
 * scripts as quoted JSON string literals wrapped in JSON.parse. Every evaluation is timed by the
 * optional tracker under one attribute name plus a per-type label.
 */
package app.core2

import app.core2.AuthFlow.DataAdapter
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2Group
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.rest.responces.AlpFeeds
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import com.zennetec.sdk.rest.responces.PrefetchDocumentsResponse
import javax.inject.Provider
import app.documents.ScriptEnvironmentType
import app.documents.ScriptRepository
import io.reactivex.rxjava3.core.Single
import logging.AppLogger
import app.mobile.DocumentVersion
import app.trace.metadata.AttributeKey

/**
 * Manages data conversion between different document versions (V1/V2).
 *
 * When V2 documents are enabled, the JSON is passed through V2Transform client
 * scripts run by the ScriptRepository, and the result is parsed into the
 * application's data models.
 */
class DocumentDataAdapter(
    private val scriptRepository: ScriptRepository,
    private val gson: Gson,
    private val documentVersionProvider: Provider<DocumentVersion>,
    private val performanceTracker: TrackingEvents?
) : DataAdapter {

    /**
     * Reads the provider on each call, so a changed document version applies to the next
     * subscription; the callers invoke it inside Single.defer, not when the Single is built.
     */
    private fun isV2Enabled(): Boolean {
        return documentVersionProvider.get() == DocumentVersion.V2
    }

    /**
     * Logs only the message at debug level; doOnError observes the error without consuming it, so
     * the subscriber still receives it.
     */
    private fun logConversionError(throwable: Throwable) {
        AppLogger.d("DataAdapter: convert error, ${throwable.message}")
    }

    /**
     * Runs the event-result script with no version check. A null element reaches the script as the
     * text "null", through Kotlin's nullable toString.
     */
    override fun convertEventResult(jsonElement: JsonElement?): Single<EventResult> {
        return runConversion(
            inputJson = jsonElement.toString(),
            type = ConversionType.V2_TO_V1_EVENT_RESULT
        ).flatMap { parseEventResult(it) }
    }

    override fun convertButton(buttonId: String, jsonElement: JsonElement): Single<ActionButtonModel> {
        // Builds its own two-argument parseButton call instead of using buildScript. For example,
        // id b1 and body {"x":1} give V2Transform.parseButton("b1", JSON.parse("{\"x\":1}"))
        // inside JSON.stringify. It runs whatever the document version.
        return Single.defer {
            val buttonAsString = jsonElement.toString()
            val script =
                "JSON.stringify(V2Transform.parseButton(${jsString(buttonId)}, ${jsonArgument(buttonAsString)}))"
            executeScript(ConversionType.V2_BUTTON_CONVERSION, script)
                .flatMap { parseActionButton(it) }
                .doOnError { throwable -> logConversionError(throwable) }
        }
    }

    /**
     * Takes and returns raw JSON text. When V2 is off, the same string is emitted as it is, with
     * no parsing here.
     */
    override fun convertDocument(jsonElement: String): Single<String> {
        return Single.defer {
            if (isV2Enabled()) {
                runConversion(jsonElement, ConversionType.V2_TO_V1_DOCUMENT_CONVERSION)
                    .doOnError { throwable -> logConversionError(throwable) }
            } else {
                Single.just(jsonElement)
            }
        }
    }

    /**
     * Uses the write-back action script but deserializes the result as an AlertResponse.
     */
    override fun convertWriteBackAlert(json: JsonElement?): Single<AlertResponse> {
        return Single.defer {
            val alertJson = json.toString()
            if (isV2Enabled()) {
                runConversion(alertJson, ConversionType.V2_TO_V1_WRITE_BACK_ACTION_CONVERSION)
                    .flatMap { parseAlertResponse(it) }
                    .doOnError { throwable -> logConversionError(throwable) }
            } else {
                parseAlertResponse(alertJson)
            }
        }
    }

    /**
     * The non-V2 branch parses the same text directly, so both branches end in the same Gson
     * model.
     */
    override fun convertSection(jsonElement: JsonElement?): Single<GetItemSectionsItemsResponse> {
        return Single.defer {
            if (isV2Enabled()) {
                runConversion(
                    jsonElement.toString(),
                    ConversionType.V2_SECTION_INITIALIZE_CONVERSION
                )
                    .flatMap { parseItemSections(it) }
                    .doOnError { throwable -> logConversionError(throwable) }
            } else {
                parseItemSections(jsonElement.toString())
            }
        }
    }

    override fun convertGroups(
        jsonElement: JsonElement?,
        documentId: String
    ): Single<SGVGroup<Calendar2ListItem>> {
        return Single.defer {
            if (isV2Enabled()) {
                // The document id is passed next to the group, so this call is built inline;
                // buildScript has no entry for the groups type.
                val script =
                    "JSON.stringify(V2Transform.parseGroup(${jsonArgument(jsonElement.toString())}, ${jsString(documentId)}))"
                executeScript(
                    ConversionType.V2_GROUPS_CONVERSION,
                    script
                ).flatMap { parseCalendarGroup(it) }.doOnError { throwable ->
                    logConversionError(
                        throwable
                    )
                }
            } else {
                parseCalendarGroup(jsonElement.toString())
            }
        }
    }

    /**
     * Uses the same parseGroup script as convertGroups; only the parse target (list-template items
     * instead of calendar items) differs.
     */
    override fun convertListGroups(
        jsonElement: JsonElement?,
        documentId: String
    ): Single<SGVGroup<ListTemplateItem>> {
        return Single.defer {
            if (isV2Enabled()) {
                val script =
                    "JSON.stringify(V2Transform.parseGroup(${jsonArgument(jsonElement.toString())}, ${jsString(documentId)}))"
                executeScript(
                    ConversionType.V2_GROUPS_CONVERSION,
                    script
                )
                    .flatMap { parseListTemplateGroupAsync(it) }
                    .doOnError { throwable -> logConversionError(throwable) }
            } else {
                parseListTemplateGroupAsync(jsonElement.toString())
            }
        }
    }

    /**
     * Runs the offline group script whatever the version and returns an untyped JsonElement tree.
     * A null paginationContext becomes the text "null" and is then quoted, so the script receives
     * the JavaScript string "null" rather than null.
     */
    fun convertGroupsOffline(
        json: String,
        groupId: String,
        paginationContext: String?
    ): Single<JsonElement> {
        return Single.defer {
            val script =
                "JSON.stringify(V2Transform.parseDocumentAndBuildGroup(${jsonArgument(json)}, ${jsString(groupId)}, ${jsString(paginationContext.toString())} ))"
            executeScript(
                ConversionType.V2_GROUPS_CONVERSION_OFFLINE,
                script
            )
                .flatMap { parseJsonAsync(it) }
                .doOnError { throwable -> logConversionError(throwable) }
        }
    }

    /**
     * The refresh item is stringified in both branches; only the V2 branch passes it through the
     * refresh-item script before Gson builds the RefreshedItem.
     */
    override fun convertRefreshItem(jsonElement: JsonElement): Single<RefreshedItem> {
        return Single.defer {
            if (isV2Enabled()) {
                val refreshItemJson =
                    jsonElement.toString()
                runConversion(refreshItemJson, ConversionType.V2_TO_V1_REFRESH_ITEM)
                    .flatMap { parseRefreshedItem(it) }
                    .doOnError { throwable: Throwable -> logConversionError(throwable) }
            } else {
                val refreshItemJson = jsonElement.toString()
                parseRefreshedItem(refreshItemJson)
            }
        }
    }

    /**
     * Blocks the calling thread until the script and the parse finish, and always runs the section
     * script without checking the version. A failure is thrown from blockingGet on the caller's
     * thread after being logged.
     */
    fun convertItemSectionsBlocking(jsonElement: JsonElement?): GetItemSectionsItemsResponse {
        return runConversion(
            inputJson = jsonElement.toString(),
            type = ConversionType.V2_SECTION_INITIALIZE_CONVERSION
        ).flatMap { parseItemSections(it) }.doOnError { throwable -> logConversionError(throwable) }
            .blockingGet()
    }

    /**
     * The text is computed once before the branch, so both paths parse from the same input string.
     */
    override fun convertPrefetch(jsonElement: JsonElement?): Single<PrefetchDocumentsResponse> {
        return Single.defer {
            val jsonString = jsonElement.toString()
            if (isV2Enabled()) {
                runConversion(jsonString, ConversionType.V2_TO_V1_PREFETCH_DOCUMENTS)
                    .flatMap { parsePrefetchDocuments(it) }
                    .doOnError { throwable: Throwable -> logConversionError(throwable) }
            } else {
                parsePrefetchDocuments(jsonString)
            }
        }
    }

    /**
     * Calls the same sectionInitialize script function as convertSection but under its own type,
     * so tracking and logs label it apart. The result is parsed as AlpFeeds.
     */
    override fun convertAlp(jsonElement: JsonElement?): Single<AlpFeeds> {
        return Single.defer {
            if (isV2Enabled()) {
                val json = jsonElement.toString()
                runConversion(json, ConversionType.V2_ALP_INITIALIZE_CONVERSION)
                    .flatMap { parseAlpFeeds(it) }
                    .doOnError { throwable: Throwable -> logConversionError(throwable) }
            } else {
                val json2 = jsonElement.toString()
                parseAlpFeeds(json2)
            }
        }
    }

    /**
     * Produces the same model as writeBackActions, but its V2 path calls the parseOfflineSynch
     * script instead of the write-back action script.
     */
    fun offlineSyncActions(jsonElement: JsonElement): Single<OfflineWriteBackActionsSynchronizeResponse> {
        return Single.defer {
            val converted =
                if (isV2Enabled()) {
                    runConversion(
                        inputJson = jsonElement.toString(),
                        type = ConversionType.V2_TO_V1_OFFLINE_SYNC
                    ).flatMap { parseOfflineWriteBack(it) }
                        .doOnError { throwable -> logConversionError(throwable) }
                } else {
                    parseOfflineWriteBack(jsonElement.toString())
                }
            // The chosen Single is returned from the defer block, unsubscribed, so Single.defer
            // subscribes to it.
            converted
        }
    }

    override fun convertReferenceList(jsonElement: JsonElement?): Single<ParameterReferenceListResponse> {
        return Single.defer {
            if (isV2Enabled()) {
                runConversion(
                    inputJson = jsonElement.toString(),
                    type = ConversionType.V2_REFERENCE_LIST
                ).flatMap { parseParameterReferenceList(it) }
                    .doOnError { throwable -> logConversionError(throwable) }
            } else {
                parseParameterReferenceList(jsonElement.toString())
            }
        }
    }

    /**
     * Converts with the write-back action script, as convertWriteBackAlert does, but parses into
     * the offline synchronize response model.
     */
    fun writeBackActions(jsonElement: JsonElement): Single<OfflineWriteBackActionsSynchronizeResponse> {
        return Single.defer {
            val converted = if (isV2Enabled()) {
                runConversion(
                    jsonElement.toString(),
                    ConversionType.V2_TO_V1_WRITE_BACK_ACTION_CONVERSION
                )
                    .flatMap { parseOfflineWriteBack(it) }
                    .doOnError { throwable -> logConversionError(throwable) }
            } else {
                parseOfflineWriteBack(jsonElement.toString())
            }
            converted
        }
    }

    /**
     * Evaluates the script and then decodes the evaluation result as a JSON string value. That
     * unwraps one layer of quoting and yields the JSON text that JSON.stringify produced, which
     * the callers then parse into models.
     */
    private fun executeScript(type: ConversionType, executionScript: String): Single<String> {
        return scriptRepository.evaluate(ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS, executionScript)
            .doOnSubscribe {
                AppLogger.i("DataAdapter: convert $type")
                performanceTracker?.trackStart(
                    ATTR_ADAPT_DOCUMENT, mapOf(
                        AttributeKey.Type to type.asString
                    )
                )
            }
            .doFinally {
                // doFinally fires once after success, error or disposal, so each start is matched
                // by a stop under the same key.
                performanceTracker?.trackStop(ATTR_ADAPT_DOCUMENT)
            }
            .flatMap { jsonSting ->
                val convertedString = gson.fromJson(jsonSting, String::class.java)
                // Logged only after the string decode above succeeds; a decode failure skips this
                // line and flows to the caller as an error.
                AppLogger.i("DataAdapter: json converted successfully")
                Single.just(convertedString)
            }
    }

    /**
     * Deferring keeps the quoting of a possibly large input and the script assembly out of
     * assembly time; they run anew for each subscription.
     */
    private fun runConversion(inputJson: String, type: ConversionType): Single<String> {
        return Single.defer {
            executeScript(type, buildScript(jsonArgument(inputJson), type))
        }
    }

    /**
     * Gson emits a quoted, escaped JSON string; for example, a"b becomes "a\"b", which is also a
     * valid JavaScript string literal.
     */
    private fun jsString(value: String): String {
        return gson.toJson(value)
    }

    /**
     * The script parses the JSON text at run time instead of splicing raw JSON into the source.
     * For example, {"a":1} becomes JSON.parse("{\"a\":1}").
     */
    private fun jsonArgument(json: String): String {
        return "JSON.parse(${jsString(json)})"
    }

    /**
     * Parses into a generic tree, leaving the shape to the caller.
     */
    private fun parseJsonAsync(jsonStr: String): Single<JsonElement> {
        return Single.fromCallable {
            gson.fromJson(
                jsonStr,
                JsonElement::class.java
            )
        }
    }

    /**
     * Like the other parse helpers, it parses inside fromCallable, so the work runs on
     * subscription and Gson exceptions arrive as onError. If Gson returns null, for example for
     * the input "null", RxJava 3 signals a NullPointerException.
     */
    private fun parseEventResult(jsonStr: String): Single<EventResult> {
        return Single.fromCallable { gson.fromJson(jsonStr, EventResult::class.java) }
    }

    private fun parseAlertResponse(jsonStr: String): Single<AlertResponse> {
        return Single.fromCallable {
            gson.fromJson(
                jsonStr,
                AlertResponse::class.java
            )
        }
    }

    private fun parseItemSections(jsonStr: String): Single<GetItemSectionsItemsResponse> {
        return Single.fromCallable {
            gson.fromJson(
                jsonStr,
                GetItemSectionsItemsResponse::class.java
            )
        }
    }

    private fun parseCalendarGroup(jsonStr: String): Single<SGVGroup<Calendar2ListItem>> {
        return Single.fromCallable {
            // The token names Calendar2Group, so Gson builds that class; the value is returned
            // under the SGVGroup<Calendar2ListItem> type that callers expect.
            val token = object : TypeToken<Calendar2Group>() {}
            gson.fromJson<SGVGroup<Calendar2ListItem>>(jsonStr, token.type)
        }
    }

    private fun parseListTemplateGroupAsync(jsonStr: String): Single<SGVGroup<ListTemplateItem>> {
        return Single.fromCallable {
            // The anonymous TypeToken keeps the ListTemplateItem type argument, which erasure
            // would otherwise drop, so Gson can build the nested items as that class.
            val token = object : TypeToken<SGVGroup<ListTemplateItem>>() {}
            gson.fromJson<SGVGroup<ListTemplateItem>>(jsonStr, token.type)
        }
    }

    private fun parseAlpFeeds(jsonStr: String): Single<AlpFeeds> {
        return Single.fromCallable {
            gson.fromJson(jsonStr, AlpFeeds::class.java)
        }
    }

    private fun parsePrefetchDocuments(jsonStr: String): Single<PrefetchDocumentsResponse> {
        return Single.fromCallable {
            gson.fromJson(
                jsonStr,
                PrefetchDocumentsResponse::class.java
            )
        }
    }

    private fun parseRefreshedItem(jsonString: String): Single<RefreshedItem> {
        return Single.fromCallable {
            // For this non-generic class the token's type is just RefreshedItem, so this matches
            // passing the class directly.
            val token = object : TypeToken<RefreshedItem>() {}
            gson.fromJson<RefreshedItem>(jsonString, token.type)
        }
    }

    /**
     * The only parse helper that is not private; convertButton feeds it the script output.
     */
    fun parseActionButton(jsonStr: String): Single<ActionButtonModel> {
        return Single.fromCallable {
            val token = object : TypeToken<ActionButtonModel>() {}
            gson.fromJson<ActionButtonModel>(jsonStr, token.type)
        }
    }

    private fun parseParameterReferenceList(jsonStr: String): Single<ParameterReferenceListResponse> {
        return Single.fromCallable {
            gson.fromJson(
                jsonStr,
                ParameterReferenceListResponse::class.java
            )
        }
    }

    /**
     * Shared by offlineSyncActions and writeBackActions in both the V2 and the non-V2 branch.
     */
    private fun parseOfflineWriteBack(jsonString: String): Single<OfflineWriteBackActionsSynchronizeResponse> {
        return Single.fromCallable {
            val token = object : TypeToken<OfflineWriteBackActionsSynchronizeResponse>() {}
            gson.fromJson<OfflineWriteBackActionsSynchronizeResponse>(jsonString, token.type)
        }
    }

    /**
     * Maps a type to its single-argument V2Transform call, with json already wrapped in JSON.parse
     * by runConversion. Types not listed, the two group types, yield an empty string; their
     * callers build their scripts inline instead.
     */
    private fun buildScript(json: String, type: ConversionType): String {
        return when (type) {
            ConversionType.V2_TO_V1_DOCUMENT_CONVERSION -> "JSON.stringify(V2Transform.parseDocument($json))"
            ConversionType.V2_TO_V1_DOCUMENT_OFFLINE_CONVERSION -> "JSON.stringify(V2Transform.parseDocumentOffline($json))"
            ConversionType.V2_SECTION_INITIALIZE_CONVERSION -> "JSON.stringify(V2Transform.sectionInitialize($json))"
            // Shares the sectionInitialize function with the section type; only the tracking label
            // differs.
            ConversionType.V2_ALP_INITIALIZE_CONVERSION -> "JSON.stringify(V2Transform.sectionInitialize($json))"
            ConversionType.V2_REFERENCE_LIST -> "JSON.stringify(V2Transform.parseReferenceList($json))"
            ConversionType.V2_BUTTON_CONVERSION -> "JSON.stringify(V2Transform.parseButton($json))"
            ConversionType.V2_TO_V1_WRITE_BACK_ACTION_CONVERSION -> "JSON.stringify(V2Transform.parseWriteBackAction($json))"
            ConversionType.V2_TO_V1_REFRESH_ITEM -> "JSON.stringify(V2Transform.parseRefreshItem($json))"
            ConversionType.V2_TO_V1_EVENT_RESULT -> "JSON.stringify(V2Transform.parseEventResult($json))"
            ConversionType.V2_TO_V1_PREFETCH_DOCUMENTS -> "JSON.stringify(V2Transform.parsePreFetch($json))"
            ConversionType.V2_TO_V1_OFFLINE_SYNC -> "JSON.stringify(V2Transform.parseOfflineSynch($json))"
            else -> ""
        }
    }

    /**
     * asString is the label sent to the tracker under AttributeKey.Type, which keeps timings for
     * each conversion apart.
     */
    enum class ConversionType(val asString: String) {
        V2_TO_V1_DOCUMENT_CONVERSION("V2ToV1DocumentConversion"),
        V2_TO_V1_DOCUMENT_OFFLINE_CONVERSION("V2ToV1DocumentOfflineConversion"),
        V2_GROUPS_CONVERSION("V2GroupsConversion"),
        V2_GROUPS_CONVERSION_OFFLINE("V2GroupsConversionOffline"),
        V2_SECTION_INITIALIZE_CONVERSION("V2SectionInitializeConversion"),
        V2_ALP_INITIALIZE_CONVERSION("V2AlpInitializeConversion"),
        V2_REFERENCE_LIST("V2ReferenceListConversion"),
        V2_BUTTON_CONVERSION("V2ButtonConversion"),
        V2_TO_V1_WRITE_BACK_ACTION_CONVERSION("V2ToV1WriteBackActionConversion"),
        V2_TO_V1_REFRESH_ITEM("V2ToV1RefreshItemConversion"),
        V2_TO_V1_EVENT_RESULT("V2ToV1EventResultConversion"),
        V2_TO_V1_PREFETCH_DOCUMENTS("V2ToV1PrefetchDocumentsConversion"),
        V2_TO_V1_OFFLINE_SYNC("V2ToV1OfflineSync")
    }

    companion object {
        /**
         * A single key for trackStart and trackStop, so start and stop of each evaluation pair
         * under the same name.
         */
        private const val ATTR_ADAPT_DOCUMENT = "adaptDocument"
    }
}
