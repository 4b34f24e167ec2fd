/*
 * Validates an Input, builds a cache key from the record, document and input ids, and hands
 * loading, camera capture, gallery import and deletion to the attachment cache. Every successful
 * cache result is published as a ReadyState on the state flow. Validation problems and most cache
 * failures go out as one-off effects on the events flow. All work runs in viewModelScope
 * coroutines, so results arrive after the public call returns. After camera, gallery and delete
 * work, the busy flag is set to true whether the cache call succeeded or failed.
 */
package app.attachments2

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.attachment.UploadViewModel
import app.attachments2.AttachmentState.AttachmentEffect
import app.attachments2.AttachmentState.AttachmentError
import app.attachments2.AttachmentState.AttachmentLoadState
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.UrlModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class InputActionAttachmentViewModel(
    application: Application,
    inputActionAttachmentCache: InputActionAttachmentCache
) : UploadViewModel(application) {
    private val cache = inputActionAttachmentCache

    private val mutableState =
        MutableStateFlow<AttachmentLoadState>(AttachmentLoadState.InitialState)
    val state: StateFlow<AttachmentLoadState>
        get() = mutableState

    /**
     * With no replay or buffer, an effect emitted while nobody is collecting is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val mutableEvents = MutableSharedFlow<AttachmentEffect>()
    val events: SharedFlow<AttachmentEffect>
        get() = mutableEvents

    /**
     * Plain field, not a flow, so the UI reads it through isBusy() instead of observing it.
     */
    private var isBusy = false

    fun setBusy(busy: Boolean) {
        isBusy = busy
    }

    fun isBusy() = isBusy

    /**
     * Takes recordId before parameterDocumentId, unlike the save and delete methods, but every
     * method passes recordId first to buildKey, so the keys match.
     */
    fun initialize(recordId: String?, parameterDocumentId: String?, input: Input?) {
        viewModelScope.launch {
            if (input == null) {
                mutableEvents.emit(AttachmentEffect.MissingInputForInitialize)
                return@launch
            }
            // The checks run in order and the first one that fails picks the effect; an input
            // whose id is null and whose name is empty emits only MissingInputIdForInitialize.
            if (input.id.isNullOrEmpty()) {
                mutableEvents.emit(AttachmentEffect.MissingInputIdForInitialize)
                return@launch
            }
            if (input.name.isNullOrEmpty()) {
                mutableEvents.emit(AttachmentEffect.MissingInputNameForInitialize)
                return@launch
            }
            // The !! cannot throw here, because the check above already returned when the id was
            // null or empty.
            val result = cache.addAttachmentsFromData(
                cache.buildKey(recordId, parameterDocumentId, input.id!!),
                input
            )
            result.onSuccess {
                mutableState.emit(AttachmentLoadState.ReadyState(it))
            }
            // No effect is emitted for any failure: the early return for
            // MissingAttachmentParameterAction ends the coroutine, and other errors end it by
            // reaching the close of the block.
            result.onFailure {
                if (it is AttachmentError.MissingAttachmentParameterAction) {
                    return@launch
                }
            }
        }
    }

    /**
     * Returns the same key the cache operations build, so callers can find what was stored for
     * this input.
     */
    fun getCachePath(recordId: String?, parameterDocumentId: String?, inputId: String): String {
        return cache.buildKey(recordId, parameterDocumentId, inputId)
    }

    fun previewRemoteImage (context: Context, urlModel: UrlModel) {
        PreviewMediaActivity.startWithUrl(context, urlModel, PreviewMediaActivity.MediaType.IMAGE)
    }

    fun previewLocalImage (context: Context, path: String) {
        PreviewMediaActivity.startWithPath(context, path, PreviewMediaActivity.MediaType.IMAGE)
    }

    /**
     * Any non-null result from the cache counts as having an attachment.
     */
    fun hasAttachment(input: Input?): Boolean {
        return cache.getImageAttachmentsData(input) != null
    }

    fun saveCameraCaptureToCache (parameterDocumentId: String?, recordId: String?, input: Input?) {
        viewModelScope.launch {
            if (input == null) {
                mutableEvents.emit(AttachmentEffect.MissingInputForCameraCapture)
                return@launch
            }
            if (input.id.isNullOrEmpty()) {
                mutableEvents.emit(AttachmentEffect.MissingInputIdForCameraCapture)
                return@launch
            }
            if (input.name.isNullOrEmpty()) {
                mutableEvents.emit(AttachmentEffect.MissingInputNameForCameraCapture)
                return@launch
            }
            // currentUploadId comes from UploadViewModel and is parsed as the Uri the cache reads
            // the capture from.
            val uri = Uri.parse(currentUploadId)
            val result = cache.saveCameraCaptureToCache(cache.buildKey(recordId, parameterDocumentId, input.id!!), input, uri)
            result.onSuccess {
                mutableState.emit(AttachmentLoadState.ReadyState(it))
            }
            result.onFailure {
                mutableEvents.emit(AttachmentEffect.ShowCouldNotGetCameraCapture)
            }
           // Runs after both the success and the failure branch, but it is skipped when validation
           // returns early.
           setBusy(true)
        }
    }

    fun saveGalleryImageToCache (parameterDocumentId: String?, recordId: String?, input: Input?, listOfUris: List<Uri>) {
        viewModelScope.launch {
            if (input == null) {
                mutableEvents.emit(AttachmentEffect.MissingInputForGalleryImagePicker)
                return@launch
            }
            if (input.id.isNullOrEmpty()) {
                mutableEvents.emit(AttachmentEffect.MissingInputIdForGalleryImagePicker)
                return@launch
            }
            if (input.name.isNullOrEmpty()) {
                mutableEvents.emit(AttachmentEffect.MissingInputNameForGalleryImagePicker)
                return@launch
            }
            // The whole list is passed in one call, so one cache Result covers every picked image.
            val result = cache.saveGalleryImagesToCache(cache.buildKey(recordId, parameterDocumentId, input.id!!), input, listOfUris)
            result.onSuccess {
                mutableState.emit(AttachmentLoadState.ReadyState(it))
            }
            result.onFailure {
                mutableEvents.emit(AttachmentEffect.ShowCouldNotGetGalleryImage)
            }
            setBusy(true)
        }
    }

    fun deleteAttachment(parameterDocumentId: String?, recordId: String?, input: Input?, item: AttachmentItem) {
        viewModelScope.launch {
            // Unlike the other operations, invalid input returns without emitting any effect, and
            // the input name is not checked.
            if (input == null) {
                return@launch
            }
            if (input.id.isNullOrEmpty()) {
                return@launch
            }
            val cacheKey = cache.buildKey(recordId, parameterDocumentId, input.id!!)
            val result = cache.removeAttachment(cacheKey, input, item)
            result.onSuccess {
                mutableState.emit(AttachmentLoadState.ReadyState(it))
            }
            result.onFailure {
                mutableEvents.emit(AttachmentEffect.ShowCouldNotDeleteAttachment)
            }
            // Set after both outcomes, as in the camera and gallery paths.
            setBusy(true)
        }
    }

}
