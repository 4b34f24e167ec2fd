/*
 * Merges error streams from three repositories into one LiveData of exception and UiRuleEvent
 * pairs. Each pair is tagged with the event kind its source stands for. A MediatorLiveData gathers
 * the sources, and a forever observer copies each merged pair into both this LiveData and
 * resultStream, an Rx stream. The errors and scriptErrorEvents sources carry a DocumentKey and are
 * filtered to this document. release detaches that forever observer, which otherwise keeps the
 * mediator listening.
 */
package app.parameter.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.barcode.sync.ParameterDocumentInputValueRepository
import app.barcode.sync.ParameterDocumentRepository
import app.barcode.sync.ParameterReferenceListRepository
import app.misalio.UiRuleEvent
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.scripts.MisaLioScriptExecutionException
import io.reactivex.rxjava3.subjects.PublishSubject as EventRelay

/**
 * Error LiveData of the parameter document
 */
internal class ParameterErrorLiveData(
    private val documentKey: DocumentKey,
    private val parameterDocumentInputValueRepository: ParameterDocumentInputValueRepository,
    private val parameterDocumentRepository: ParameterDocumentRepository,
    private val parameterReferenceListRepository: ParameterReferenceListRepository
) : LiveData<Pair<MisaLioScriptExecutionException, UiRuleEvent>>() {

    private val resultSource = MediatorLiveData<Pair<MisaLioScriptExecutionException, UiRuleEvent>>()
    private val inputSubject = EventRelay.create<Pair<MisaLioScriptExecutionException, UiRuleEvent>>()
    /**
     * hide exposes the subject only as an Observable, so subscribers cannot push events. Because
     * it is a PublishSubject, a late subscriber misses errors emitted before it subscribed.
     */
    val resultStream = inputSubject.hide()
    /**
     * Setting value goes through LiveData.setValue, so the forwarder must run on the main thread.
     */
    private val forwarder: (Pair<MisaLioScriptExecutionException, UiRuleEvent>) -> Unit = {
        inputSubject.onNext(it)
        value = it
    }

    init {
        resultSource.apply {
            // Ошибка валидации, вызванная синхронно
            // при взаимодействии с пользователем
            addSource(parameterDocumentInputValueRepository.validationErrors) {
                it?.let { value = it to UiRuleEvent.OnChange }
            }

            // Ошибки выполнения UI-скрипта, вызванные асинхронно или в результате
            // взаимодействии с пользователем
            addSource(parameterDocumentRepository.errors) { notReady ->
                if (notReady?.first != documentKey) return@addSource
                // Pairs for another document, or with no exception, are dropped.
                notReady.second?.let { value = it to UiRuleEvent.OnAsyncResult }
            }

            // Ошибка немедленного вызова UI-скрипта при загрузке документа
            addSource(parameterDocumentRepository.scriptErrorEvents) { notReady ->
                if (notReady?.first != documentKey) return@addSource
                notReady.second?.let { value = it to UiRuleEvent.OnLoad }
            }

            //Ошибка, возникшая во время выполнения js-скрипта из списка referenceLists
            addSource(parameterReferenceListRepository.misaLioScriptErrors) {
                it?.let { value = it to UiRuleEvent.OnLoad }
            }

            // Ошибка ожидающего вызова по таймауту
            addSource(parameterDocumentRepository.scriptErrors) {
                it?.let { value = it to UiRuleEvent.OnAsyncTimeout }
            }

            // Every merged value is pushed into resultStream and this LiveData.
            observeForever(forwarder)
        }
    }

    /**
     * Re-sends the latest validation error through the mediator, so it reaches both this LiveData
     * and resultStream. Returns false and sends nothing when there is no current error.
     */
    fun emitCurrentError(): Boolean {
        val currentError = parameterDocumentInputValueRepository.validationErrors.value
        if (currentError != null) {
            resultSource.value = currentError to UiRuleEvent.OnChange
            return true
        }
        return false
    }

    /**
     * Removing the forever observer lets the mediator go inactive and stop listening to its
     * sources.
     */
    fun release() {
        resultSource.apply {
            removeObserver(forwarder)
            removeSource(parameterDocumentInputValueRepository.validationErrors)
            removeSource(parameterDocumentRepository.errors)
            removeSource(parameterDocumentRepository.scriptErrorEvents)
            removeSource(parameterReferenceListRepository.misaLioScriptErrors)
        }
    }
}
