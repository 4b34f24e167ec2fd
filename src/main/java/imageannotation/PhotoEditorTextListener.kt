/*
 * Connects PhotoEditor callbacks to a Compose text-editing flow. When the editor reports a text
 * view for editing, the listener keeps a weak reference to it, copies its text into the shared
 * state and calls onTextLongClick. updateTextView later applies new text and color to that
 * remembered view, and clearSelection drops both the reference and the editor's helper box. Adding
 * any view calls onAddView. A newly added text view also gets a replacement close icon and
 * accessibility labels. Touch, remove and view-change callbacks do nothing.
 */
package imageannotation

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.ViewType
import java.lang.ref.WeakReference
import app.res.ResourceIds3
import app.res.ResourceIdsExtra

internal open class PhotoEditorTextListener(
    private val photoEditor: PhotoEditor,
    private val photoEditorView: PhotoEditorView,
    private val onAddView: () -> Unit,
    private val onTextLongClick: () -> Unit,
    private val selectedTextValue: MutableState<String>,
) : OnPhotoEditorListener {

    /**
     * Held weakly, so the view can be collected after removal. updateTextView then does nothing.
     */
    var viewRef: WeakReference<View>? = null

    override fun onTouchSourceImage(event: MotionEvent) {}

    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        viewRef = WeakReference(rootView)
        selectedTextValue.value = text
        onTextLongClick()
    }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {}

    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        onAddView()
        if (viewType == ViewType.TEXT) {
            // The newly added text view is the last child of the editor view
            val rootView = photoEditorView.getChildAt(photoEditorView.childCount - 1)
            if (rootView != null) {
                // Looks up the close button by the library's id; if it is not found, the icon and
                // label are skipped.
                rootView.findViewById<ImageView>(ja.burhanrashid52.photoeditor.R.id.imgPhotoEditorClose)?.apply {
                    setImageResource(ResourceIdsExtra.textOverlayIcon)
                    contentDescription = rootView.context.resources.getString(ResourceIds3.textOverlayIconDescription)
                }
                rootView.apply {
                    contentDescription = rootView.context.resources.getString(ResourceIds3.textOverlayDescription)
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    isLongClickable = true
                }
            }
        }
    }

    override fun onStartViewChangeListener(viewType: ViewType) {}

    override fun onStopViewChangeListener(viewType: ViewType) {}

    fun clearSelection() {
        photoEditor.clearHelperBox()
        viewRef = null
    }

    fun updateTextView(text: String, color: Int) {
        // The colorCode given in onEditTextChangeListener is not stored, so the caller must supply
        // the color each time.
        viewRef?.get()?.let { photoEditor.editText(it, text, color) }
    }
}
