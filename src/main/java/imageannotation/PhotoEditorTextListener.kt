package imageannotation

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import ja.burhanrashid52.photoeditor.PhotoEditorView
import java.lang.ref.WeakReference
import app.res.ResourceIds3
import app.res.ResourceIdsExtra

internal open class PhotoEditorTextListener(
    private val photoEditor: hx.k_2,
    private val photoEditorView: PhotoEditorView,
    private val onAddView: () -> Unit,
    private val onTextLongClick: () -> Unit,
    private val selectedTextValue: MutableState<String>,
) : hx.i {

    /**
     * Weak so a removed text view can be collected; updateTextView does nothing once it is gone.
     */
    var viewRef: WeakReference<View>? = null

    override fun b(event: MotionEvent) {}

    /**
     * Remembers the pressed text view so a later updateTextView edits that exact view.
     */
    override fun a(rootView: View, text: String, colorCode: Int) {
        viewRef = WeakReference(rootView)
        selectedTextValue.value = text
        onTextLongClick()
    }

    override fun c(viewType: hx.a0_2, numberOfAddedViews: Int) {}

    /**
     * onAddView runs for every added view type; only text views get the icon, descriptions and
     * long-click setup.
     */
    override fun d(viewType: hx.a0_2, numberOfAddedViews: Int) {
        onAddView()
        if (viewType == hx.a0_2.TEXT) {
            // The newly added text view is the last child of the editor view
            val rootView = photoEditorView.getChildAt(photoEditorView.childCount - 1)
            // A null child means the editor view has no children, and the accessibility setup is
            // then skipped.
            if (rootView != null) {
                rootView.findViewById<ImageView>(hx.s.b).apply {
                    setImageResource(ResourceIdsExtra.textOverlayIcon)
                    contentDescription = rootView.context.resources.getString(ResourceIds3.textOverlayIconDescription)
                }
                rootView.apply {
                    contentDescription = context.resources.getString(ResourceIds3.textOverlayDescription)
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    isLongClickable = true
                }
            }
        }
    }

    override fun e(viewType: hx.a0_2) {}

    override fun f(viewType: hx.a0_2) {}

    /**
     * Drops the remembered view too, so later updateTextView calls do nothing until another text
     * is pressed.
     */
    fun clearSelection() {
        photoEditor.c()
        viewRef = null
    }

    fun updateTextView(text: String, color: Int) {
        viewRef?.get()?.let { photoEditor.g(it, text, color) }
    }
}
