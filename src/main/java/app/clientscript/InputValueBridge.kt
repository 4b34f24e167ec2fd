/*
 * Gives a web page script read and write access to form input values by input name. Values a
 * script sets are held in a name-keyed map guarded by one lock; getValue prefers that map and
 * otherwise reads the stored value from the repository for the document key. Both directions
 * convert through a Java Type chosen from the input's type, and inputs with no such Type pass
 * through unconverted on read and are not stored on write. saveInputValues writes a snapshot of
 * the map to the repository and then drops the saved entries, while getSelectedValuesByInputId and
 * applyDisplayValues fill in missing display text for reference selections.
 */
package app.clientscript

import android.webkit.JavascriptInterface
import app.barcode.sync.ParameterDocumentInputValueRepository
import app.documents.JsBridge
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.analytics.AccessType
import com.zennetec.sdk.analytics.ScreenActionTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElementType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import io.reactivex.rxjava3.subjects.PublishSubject as EventRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import logging.AppLogger
import app.veldavex.InputScriptError
import app.veldavex.ScriptError

class InputValueBridge(
    private val parameterDocumentInputValueRepository: ParameterDocumentInputValueRepository,
    private val documentKey: DocumentKey?,
    private val allInputs: List<Input>,
    private val gson: Gson,
    private val clientScriptErrorType: EventRelay<ScriptError>,
    private val analyticsScriptEventsTracker: ScreenActionTracker?
) : JsBridge {
    /**
     * Values set by the script, keyed by input name; a stored null reads the same as an absent
     * entry.
     */
    private val inputValues = HashMap<String, Any?>()
    private val lock = Any()

    /**
     * These subclasses capture the generic argument, giving a parameterized Type that a class
     * literal cannot express.
     */
    private class StringListTypeToken : TypeToken<List<String>>()

    private class ReferenceListTypeToken : TypeToken<List<ReferenceListSelection>>()

    override val name get() = "InputValueBridge"

    @JavascriptInterface
    override fun error(message: String?) = super.error(message)

    @JavascriptInterface
    override fun log(message: String?) = super.log(message)

    @JavascriptInterface
    fun getValue(inputName: String): String {
        // A null here, whether never set or set to JSON null, falls back to the repository, and to
        // "" when there is no document key or the repository gives null.
        var value = synchronized(lock) { inputValues[inputName] }
        if (value == null) {
            value = documentKey?.let { parameterDocumentInputValueRepository.getInputValueByName(it, inputName) } ?: ""
        }

        val input = allInputs.find { it.name == inputName }
        val inputType = resolveInputType(input)
        if (inputType != null) {
            // If the converter returns null, the unconverted value is kept.
            createConverter(input, inputType).toJson(value)?.let { value = it }
        }

        input?.type?.let { inputType ->
            analyticsScriptEventsTracker?.recordAction(AccessType.GET, inputType)
        }
        // The result is always a JSON object with a single value key.
        return gson.toJson(mapOf("value" to value))
    }

    @JavascriptInterface
    fun getTypeOfInput(inputName: String): String {
        val input = allInputs.find { it.name == inputName }
        // Unknown inputs and inputs without a type both give "".
        return input?.type?.value ?: ""
    }

    @JavascriptInterface
    fun setValue(inputName: String, value: String) {
        try {
            val input = allInputs.find { it.name == inputName }
            val inputType = resolveInputType(input)
            // An unknown input name is ignored without any error event.
            if (input == null) return

            // Inputs whose type has no Type, such as attachments or signatures, are not stored,
            // though the access is still tracked.
            if (inputType != null) {
                // A missing value key or a JSON null stores null, which getValue then treats as
                // unset; text that is not JSON makes Gson throw, which is caught below.
                val element = gson.fromJson(value, JsonObject::class.java).get("value")
                val converted = if (element != null) convertJsonValue(input, element, inputType) else null
                synchronized(lock) { inputValues[inputName] = converted }
            }

            input.type?.let { inputType ->
                analyticsScriptEventsTracker?.recordAction(AccessType.SET, inputType)
            }
        } catch (e: RuntimeException) {
            // Failures reach the script error relay with the input name and are not thrown back to
            // the script.
            clientScriptErrorType.onNext(
                InputScriptError(
                    debugErrorMessage = e.message.orEmpty(),
                    inputName = inputName
                )
            )
            AppLogger.d("clientScriptErrorType " + e.message)
        }
    }

    private fun createConverter(input: Input?, inputType: Type): JsonConverter = when {
        input?.type == InputType.REFERENCE -> ReferenceListTypeAdapter(gson, inputType)
        else -> GsonJsonConverter(gson, inputType)
    }

    /**
     * Picks the type a value converts to, e.g. a multi-select CHOICE becomes List<String> and a
     * single REFERENCE a ReferenceListSelection; null means no conversion.
     */
    private fun resolveInputType(input: InputElement?): Type? = when (input?.type) {
        InputType.BOOLEAN -> Boolean::class.java
        InputType.STRING, InputType.DATE_TIME -> String::class.java
        InputType.NUMBER -> resolveNumberType(input)
        InputType.ATTACHMENT -> null
        InputType.CHOICE -> if (input.attributes?.multiSelect == true) {
            StringListTypeToken().type
        } else {
            String::class.java
        }
        InputType.REFERENCE -> if (input.attributes?.multiSelect == true) {
            ReferenceListTypeToken().type
        } else {
            ReferenceListSelection::class.java
        }
        InputType.SCREEN,
        InputType.SIGNATURE,
        InputType.RANKING,
        InputType.CUSTOM_MAP,
        InputType.BARCODE,
        DescriptiveElementType.RICH_TEXT,
        DescriptiveElementType.Text -> null

        else -> null
    }

    /**
     * Only the INTEGER render type yields Int; every other number, even one without attributes,
     * becomes Double.
     */
    private fun resolveNumberType(input: InputElement): Class<*> {
        val renderType = input.attributes?.renderType
        return if (renderType == RenderType.INTEGER) Int::class.java
        else Double::class.java
    }

    private fun convertJsonValue(input: Input, jsonValue: JsonElement, inputType: Type): Any? {
        if (jsonValue.isJsonNull) return null
        return createConverter(input, inputType).fromJson(jsonValue)
    }

    /**
     * Copies the map under the lock, so later script writes do not change what is saved. Names
     * with no matching input all map to one null key, where mapKeys keeps the last value. Throws
     * when there is no document key.
     */
    private fun snapshotInputValues(): Map<Input?, Any?> {
        documentKey ?: throw IllegalStateException("Document key is not set")
        return synchronized(lock) {
            inputValues.mapKeys { (name, _) ->
                allInputs.find { it.name == name }
            }
        }
    }

    /**
     * Entries under a null input key are skipped, so they stay in the map.
     */
    private fun clearInputValues(savedValues: Map<Input?, Any?>) = synchronized(lock) {
        // Only the saved values are dropped; one a script set after the snapshot stays to be saved.
        savedValues.forEach { (input, value) -> input?.name?.let { inputValues.remove(it, value) } }
    }

    /**
     * Lists, per reference input id, the selected ids of inputs where at least one selection lacks
     * display text; all ids of such an input are listed, not just the unlabelled ones. E.g. a
     * multi-select holding a (no text) and b (text B) gives [a, b].
     */
    fun getSelectedValuesByInputId(): Map<String, List<String>> {
        return synchronized(lock) {
            val referenceInputs = allInputs.filter { it.type == InputType.REFERENCE }
            val missingDisplayValueInputs = referenceInputs
                .filter { inputValues[it.name] != null }
                .filter { input ->
                    val selectedValue = inputValues[input.name]
                    (selectedValue is ReferenceListSelection && selectedValue.displayValue.isNullOrEmpty()) ||
                        ((selectedValue as? List<*>)?.any {
                            (it as ReferenceListSelection).displayValue.isNullOrEmpty()
                        } ?: false)
                }

            missingDisplayValueInputs.associate { input ->
                val inputId = input.id!!
                val selectedValueIds = if (input.attributes?.multiSelect == true) {
                    val selectedValues = inputValues[input.name] as? List<*>
                    // Empty ids are dropped for multi-select; a single selection with no id still
                    // yields [""].
                    selectedValues?.mapNotNull { (it as ReferenceListSelection).value?.takeIf { it.isNotEmpty() } } ?: listOf()
                } else {
                    val selectedValue = (inputValues[input.name] as? ReferenceListSelection)?.value ?: ""
                    listOf(selectedValue)
                }
                inputId to selectedValueIds
            }
        }
    }

    fun saveInputValues(reportId: String): Completable {
        // Snapshot, save, then clear: the clear runs only after the repository Completable
        // completes, so a failed save leaves the values in the map.
        return Single.fromCallable { snapshotInputValues() }
            .flatMapCompletable { pendingValues ->
                val key = documentKey
                if (key != null) {
                    parameterDocumentInputValueRepository.applyPendingValues(
                        documentKey = key,
                        pendingValues = pendingValues,
                        isCreateBlankReport = false,
                        isDeleteReport = false,
                        reportId = reportId
                    ).andThen(Completable.fromAction { clearInputValues(pendingValues) })
                } else {
                    Completable.error(IllegalStateException("Document key is not set"))
                }
            }
    }

    /**
     * Expects an object whose DisplayValuesByInput maps input ids to objects of selected id to
     * display text. Only reference inputs with an entry in the map are updated; e.g.
     * {"DisplayValuesByInput":{"r1":{"k1":"Label"}}} sets single-select r1 to a selection built
     * from k1 and Label.
     */
    fun applyDisplayValues(displayValuesByInputJsonResult: JsonElement) {
        synchronized(lock) {
            val displayValuesByInputGraphQLResult = displayValuesByInputJsonResult.asJsonObject
            val displayValues = displayValuesByInputGraphQLResult?.get("DisplayValuesByInput")
                ?: return

            val displayValuesByInputJson = displayValues.asJsonObject ?: return
            val referenceInputs = allInputs.filter {
                it.type == InputType.REFERENCE && inputValues.containsKey(it.name)
            }

            referenceInputs.forEach { input ->
                val displayValueElement = displayValuesByInputJson.get(input.id)
                if (input.attributes?.multiSelect == true && displayValueElement != null) {
                    // A multi-select list the result has an entry for is reset first, so it holds
                    // exactly the returned entries; with no entry for this input it is kept.
                    input.name?.let { inputValues[it] = mutableListOf<ReferenceListSelection>() }
                }
                if (displayValueElement != null) {
                    displayValueElement.asJsonObject?.keySet()
                        ?.forEach { key ->
                            val name = input.name
                            val valueElement = displayValueElement.asJsonObject.get(key)

                            // Null or JSON null display text is skipped; for a multi-select this
                            // leaves that id out of the reset list.
                            if (name != null && valueElement != null && !valueElement.isJsonNull) {
                                val referenceListSelection = ReferenceListSelection(key, valueElement.asString)
                                if (input.attributes?.multiSelect == true) {
                                    (inputValues[name] as? MutableList<ReferenceListSelection>)?.add(referenceListSelection)
                                } else {
                                    // A single-select input given several keys keeps the last one.
                                    inputValues[name] = referenceListSelection
                                }
                            }
                        }
                }
            }
        }
    }

    companion object
}
