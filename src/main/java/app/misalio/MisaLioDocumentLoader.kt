/*
 * Runs documents and template groups through the MisaLio rules script and parses the result back
 * into the same types. Each entry point turns its inputs into JSON with Gson and calls
 * MisaLio.applyRules in the MOBILE_UI_RULES environment, passing a target, an event and the JSON
 * arguments. The script's result is parsed as a MisaLioScriptResult. A Success result with data
 * replaces the input; any other result keeps the input, except Error, which fails the Single. The
 * environment check happens inside Single.defer, at subscription time, so an environment loaded
 * after the Single was built is still used.
 */
package app.misalio

import app.core2.AuthFlow
import app.core2.ServerVersion
import app.documents.DocumentRepository2
import app.documents.MisaLioScriptResult
import app.documents.ScriptEnvironmentType
import app.documents.ScriptRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.scripts.MisaLioScriptExecutionException
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import javax.inject.Provider

/**
 * Applies the UI rules (the MisaLio scripts of the mobile UI rules environment) to loaded
 * documents and to the groups of list, calendar and search templates. Without a loaded rules
 * environment everything passes through unchanged.
 */
class MisaLioDocumentLoader(
    private val scriptRepository: ScriptRepository,
    private val gson: Gson,
    private val documentRepository: DocumentRepository2,
    private val serverVersionProvider: Provider<ServerVersion>
) : AuthFlow.Target {

    /**
     * No item views are passed here; listOfNotNull drops the null, so the script receives only the
     * document.
     */
    fun reloadDocument(document: FullDocumentNetworkModel): Single<FullDocumentNetworkModel> =
        applyRules(UiRuleTarget.Document, gson.toJson(document), null, document, FullDocumentNetworkModel::class.java)

    /**
     * A null group list becomes an empty one, which the script receives as "[]". The TypeToken
     * keeps the generic item type, so Gson can rebuild the group list.
     */
    fun loadListGroups(
        itemViews: List<ItemView>?,
        groups: List<SGVGroup<ListTemplateItem>>?
    ): Single<List<SGVGroup<ListTemplateItem>>> =
        applyToItems(itemViews, groups.orEmpty(), object : TypeToken<List<SGVGroup<ListTemplateItem>>>() {}.type)

    fun loadCalendar2Groups(
        itemViews: List<ItemView>?,
        groups: List<SGVGroup<Calendar2ListItem>>?
    ): Single<List<SGVGroup<Calendar2ListItem>>> =
        applyToItems(itemViews, groups.orEmpty(), object : TypeToken<List<SGVGroup<Calendar2ListItem>>>() {}.type)

    fun loadSearchGroups(
        itemViews: List<ItemView>?,
        groups: List<SearchGroup<ListTemplateItem>>?
    ): Single<List<SearchGroup<ListTemplateItem>>> =
        applyToItems(itemViews, groups.orEmpty(), object : TypeToken<List<SearchGroup<ListTemplateItem>>>() {}.type)

    /**
     * Null item views are sent as "[]", so the script always receives exactly two arguments here:
     * groups, then item views.
     */
    private fun <T : Any> applyToItems(itemViews: List<ItemView>?, groups: T, type: Type): Single<T> =
        applyRules(UiRuleTarget.Items, gson.toJson(groups), gson.toJson(itemViews.orEmpty()), groups, type)

    /**
     * Runs the rules of an input form for [event]: on load, or on a change of the input [inputName].
     * The result names the client scripts the form runs (none without a rules environment).
     */
    fun applyParameterScreenRules(document: FullDocumentNetworkModel, event: UiRuleEvent, inputName: String): Single<MisaLioParameterScreenResult> =
        Single.defer {
            if (!scriptRepository.hasEnvironment(ScriptEnvironmentType.MOBILE_UI_RULES)) {
                return@defer Single.just(MisaLioParameterScreenResult(document))
            }
            // The input name is sent as a JSON string literal, so the script receives two parsed
            // values: the document and the name.
            evaluateRules(UiRuleTarget.ParameterScreen, event, listOf(gson.toJson(document), gson.toJson(inputName))).map { result ->
                val data = result.takeIf { it.scriptResultCode == MisaLioScriptResult.ScriptResultCode.Success }?.data
                // Any result other than Success, or a Success without data, keeps the given
                // document. The batch request, the remaining result field and the batch delay pass
                // through from the result whatever its code.
                MisaLioParameterScreenResult(data?.let { gson.fromJson(it, FullDocumentNetworkModel::class.java) } ?: document,
                    result.asyncBatchRequest, result.veldaVex, result.batchDelay)
            }
        }

    /**
     * Runs the on-load rules of the target. Unchanged gives the input back, an error result fails
     * with the script's error.
     */
    private fun <T : Any> applyRules(target: UiRuleTarget, json: String, itemViewsJson: String?, input: T, type: Type): Single<T> =
        Single.defer {
            if (!scriptRepository.hasEnvironment(ScriptEnvironmentType.MOBILE_UI_RULES)) {
                return@defer Single.just(input)
            }
            // Only on-load rules run here; the input-change event is used only by
            // applyParameterScreenRules.
            evaluateRules(target, UiRuleEvent.OnLoad, listOfNotNull(json, itemViewsJson)).map { result ->
                when (result.scriptResultCode) {
                    // A Success whose data is null also returns the input unchanged.
                    MisaLioScriptResult.ScriptResultCode.Success ->
                        result.data?.let { gson.fromJson<T>(it, type) } ?: input
                    else -> input
                }
            }
        }

    /** Calls MisaLio.applyRules with the JSON [arguments]; an error result fails with the script's error. */
    private fun evaluateRules(target: UiRuleTarget, event: UiRuleEvent, arguments: List<String>): Single<MisaLioScriptResult> {
        // Each argument is already JSON text, and gson.toJson turns it into a quoted, escaped
        // script string. For example {"a":1} becomes JSON.parse("{\"a\":1}"), which rebuilds the
        // object inside the script.
        val parsed = arguments.joinToString(",") { "JSON.parse(${gson.toJson(it)})" }
        val script = "JSON.stringify(MisaLio.applyRules(${gson.toJson(target.asString)},${gson.toJson(event.asString)},$parsed))"
        // Parsing happens twice: first to unwrap the returned JSON string literal into JSON text,
        // then to read that text as a MisaLioScriptResult. If parsing gives null, an Unchanged
        // result with no data takes its place.
        return scriptRepository.evaluate(ScriptEnvironmentType.MOBILE_UI_RULES, script).map { raw ->
            val result: MisaLioScriptResult = gson.fromJson(gson.fromJson(raw, String::class.java), MisaLioScriptResult::class.java)
                ?: MisaLioScriptResult(MisaLioScriptResult.ScriptResultCode.Unchanged, null, null, null, null, null)
            // Throwing inside map makes the returned Single fail with this exception.
            if (result.scriptResultCode == MisaLioScriptResult.ScriptResultCode.Error) {
                throw MisaLioScriptExecutionException(result.scriptResultError)
            }
            result
        }
    }
}
