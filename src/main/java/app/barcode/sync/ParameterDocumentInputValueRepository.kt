package app.barcode.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import com.zennetec.sdk.scripts.MisaLioScriptExecutionException
import io.reactivex.rxjava3.core.Completable

/**
 * The input values of parameter documents. They live in the parameter data of the document that
 * [ParameterDocumentRepository] holds for a key, where the barcode scan view models read them too;
 * a write runs the document's UI rules again and hands the result to the document's observers.
 */
class ParameterDocumentInputValueRepository(
    private val parameterDocumentRepository: ParameterDocumentRepository
) {
    /** The UI rule error raised by the last write, null once a write passes the rules. */
    internal val validationErrors: LiveData<MisaLioScriptExecutionException?> = MutableLiveData()

    /** The stored value of the input [name], or null when the document is not loaded or has none. */
    fun getInputValueByName(documentKey: DocumentKey, name: String): Any? =
        parameterDocumentRepository.observeDocument(documentKey).value?.getParameterData()?.inputValues?.get(name)

    /**
     * Writes [pendingValues] into the document of [documentKey] as the values of report [reportId].
     * A blank report starts from no values; a deleted report keeps none. Entries without an input
     * are skipped. A UI rule error is posted to [validationErrors] and leaves the document as it was.
     */
    fun applyPendingValues(
        documentKey: DocumentKey,
        pendingValues: Map<Input?, Any?>,
        isCreateBlankReport: Boolean,
        isDeleteReport: Boolean,
        reportId: String
    ): Completable = Completable.defer {
        val documentLiveData = parameterDocumentRepository.observeDocument(documentKey)
        val document = documentLiveData.value
        val data = document?.getParameterData()
            ?: return@defer Completable.error(IllegalStateException("Parameter document is not loaded"))
        val values = data.inputValues ?: return@defer Completable.error(IllegalStateException("Parameter document has no input values"))
        val previousValues = HashMap(values)
        val previousId = data.id
        data.id = reportId
        if (isCreateBlankReport || isDeleteReport) values.clear()
        if (!isDeleteReport) {
            pendingValues.forEach { (input, value) -> input?.name?.let { values[it] = value } }
        }
        parameterDocumentRepository.processDocumentForPage(document, null)
            .doOnSuccess { processed ->
                (validationErrors as MutableLiveData).postValue(null)
                (documentLiveData as MutableLiveData).postValue(processed)
            }
            .doOnError { error ->
                values.clear()
                values.putAll(previousValues)
                data.id = previousId
                if (error is MisaLioScriptExecutionException) (validationErrors as MutableLiveData).postValue(error)
            }
            .ignoreElement()
    }
}
