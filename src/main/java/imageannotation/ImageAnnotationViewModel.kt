/*
 * Holds the editor's screen state for one image key as LiveData: the tool, the pen and stroke
 * colors, the brush size, the annotation action, and the save and post flags. Public setters for
 * the tool, colors and brush use postValue, so those values arrive later on the main thread. The
 * private setters assign value directly, so callers that reach them must be on the main thread.
 * Posting emits a save event on a shared flow and, if saving is enabled, sends an analytics event.
 * onSaveBitmap stores a bitmap through the repository and pushes the resulting Uri to uriStream
 * subscribers.
 */
package imageannotation

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsEvent
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.res.ResourceIdsExtra

class ImageAnnotationViewModel(
    val imageKey: String,
    private val imageAnnotationRepository: ImageAnnotationRepository,
    private val appseeAnalyticsTrackerProvider: javax.inject.Provider<AppseeAnalytics>,
) : ViewModel() {

    private val _toolType = MutableLiveData(ToolType.PENCIL)
    val toolType: LiveData<ToolType> = _toolType

    /**
     * Pen and stroke start as the same red but are separate holders. Only setStrokeColor raises
     * colorChanged.
     */
    private val _penColor = MutableLiveData(
        ColorItem(
            color = Color.valueOf(Color.parseColor("#FE3838")),
        ),
    )
    val penColor: LiveData<ColorItem> = _penColor

    private val _strokeColor = MutableLiveData(
        ColorItem(
            color = Color.valueOf(Color.parseColor("#FE3838")),
        ),
    )
    val strokeColor: LiveData<ColorItem> = _strokeColor

    /**
     * Stays true until clearColorChanged is called. It is set synchronously while the stroke color
     * is posted, so an observer can see the flag before the new color arrives.
     */
    private val _colorChanged = MutableLiveData(false)
    val colorChanged: LiveData<Boolean> = _colorChanged

    /**
     * The brush starts at size 16f.
     */
    private val _brushSize = MutableLiveData(
        BrushSize(
            size = 16.0f,
            drawableRes = ResourceIdsExtra.brushSizeIcon,
        ),
    )
    val brushSize: LiveData<BrushSize> = _brushSize

    private val _action = MutableLiveData(AnnotationAction.NONE)
    val action: LiveData<AnnotationAction> = _action

    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is lost.
     */
    private val _saveEventFlow = MutableSharedFlow<Any>()
    val saveEvents: SharedFlow<Any> = _saveEventFlow.asSharedFlow()

    /**
     * A PublishSubject sends only to observers subscribed at the time of onNext, so earlier Uris
     * are not replayed. hide() stops callers from casting the stream back to the subject.
     */
    private val uriSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Uri>()
    val uriStream: io.reactivex.rxjava3.core.Observable<Uri> = uriSubject.hide()

    private val _saveEnabled = MutableLiveData(false)
    val saveEnabled: LiveData<Boolean> = _saveEnabled

    private val _postEnabled = MutableLiveData(false)
    val postEnabled: LiveData<Boolean> = _postEnabled

    private fun setPostEnabled(canPost: Boolean) {
        _postEnabled.value = canPost
    }

    fun startAdding() {
        setAction(AnnotationAction.ADD)
    }

    private fun setSaveEnabled(canSave: Boolean) {
        _saveEnabled.value = canSave
    }

    private fun setAction(action: AnnotationAction) {
        _action.value = action
    }

    /**
     * Turns save on and post off. onPostAvailable and setSaveAvailable each force one flag and
     * take the other from their argument.
     */
    fun prepareSave() {
        setSaveEnabled(true)
        setPostEnabled(false)
    }

    fun setPenColor(color: ColorItem) {
        _penColor.postValue(color)
    }

    fun setBrushSize(brushSize: BrushSize) {
        _brushSize.postValue(brushSize)
    }

    fun enableSave() {
        setSaveEnabled(true)
    }

    // Emits a save event, then tracks the annotation when saving is enabled
    fun onPostImageClicked() {
        viewModelScope.launch {
            _saveEventFlow.emit(Any())
            // The flag is read after emit returns, not at click time.
            if (_saveEnabled.value == true) {
                trackAnnotationApplied()
            }
        }
    }

    /**
     * Post takes the argument and save is always turned on; for example, false gives post off and
     * save on.
     */
    fun onPostAvailable(available: Boolean) {
        setPostEnabled(available)
        setSaveEnabled(true)
    }

    fun onSaveBitmap(bitmap: Bitmap) {
        viewModelScope.launch {
            // Runs in viewModelScope, so nothing is pushed if the scope is cancelled before this
            // line runs.
            uriSubject.onNext(imageAnnotationRepository.saveAnnotatedImage(bitmap, imageKey))
        }
    }

    fun setStrokeColor(color: ColorItem) {
        _strokeColor.postValue(color)
        setColorChanged(true)
    }

    private fun setColorChanged(hasChanged: Boolean) {
        _colorChanged.value = hasChanged
    }

    fun clearColorChanged() {
        setColorChanged(false)
    }

    fun setActionNone() {
        setAction(AnnotationAction.NONE)
    }

    fun setActionEdit() {
        setAction(AnnotationAction.EDIT)
    }

    fun setToolType(toolType: ToolType) {
        // The tool is posted, but startAdding sets the action synchronously, so action becomes ADD
        // before observers see TEXT. Picking any other tool leaves the action unchanged.
        _toolType.postValue(toolType)
        if (toolType == ToolType.TEXT) {
            startAdding()
        }
    }

    /**
     * Save takes the argument and post is always turned on.
     */
    fun setSaveAvailable(available: Boolean) {
        setSaveEnabled(available)
        setPostEnabled(true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun trackAnnotationApplied() {
        val appData = mapOf(
            AnalyticsKey.SCOPE_ID.keyString to appseeAnalyticsTrackerProvider.get()?.appScope,
            AnalyticsKey.SCOPE_NAME.keyString to appseeAnalyticsTrackerProvider.get()?.appName,
            AnalyticsKey.ATTACHMENT_SOURCE.keyString to AnalyticsKey.ATTACHMENT_SOURCE_CAMERA.keyString,
        )
        appseeAnalyticsTrackerProvider.get()?.trackEventWithScreen(
            eventName = AnalyticsEvent.ATTACHMENT_ANNOTATION_APPLIED.eventString,
            properties = appData as Map<String, Any>,
        )
    }
}
