/*
 * Wraps a platform TextView in Compose through AndroidView, applying optional styling on every
 * update pass plus an optional per-layout callback. The factory builds the view once; update
 * reapplies params and text and skips each null styling argument, which leaves any earlier value
 * on the view. Layout callbacks are tracked per view in a weak map, so each update replaces the
 * previous listener rather than adding another.
 */
package app.ui

import android.graphics.Typeface
import android.text.TextUtils.TruncateAt
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.textclassifier.TextClassifier
import android.widget.LinearLayout.LayoutParams
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.zennetec.sdk.mam.ui.views.TextView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

@Composable
fun ComposableTextView(
    text: CharSequence,
    modifier: Modifier = Modifier,
    params: LayoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT),
    onClick: ((TextView) -> Unit)? = null,
    @ColorInt textColor: Int? = null,
    @Px textSize: Int? = null,
    typeface: Typeface? = null,
    @StyleRes textAppearance: Int? = null,
    textClassifier: TextClassifier? = null,
    maxLines: Int? = null,
    ellipsize: TruncateAt? = null,
    lineSpacing: Float? = null,
    onLayout: ((TextView) -> Unit)? = null,
) {
    AndroidView(
        factory = { context -> TextView(context) },
        modifier,
        update = {
            it.layoutParams = params
            it.text = text
            if (onClick != null) {
                it.isClickable = true
                // The listener hands onClick the TextView itself, not the View argument of the
                // click.
                it.setOnClickListener { _ -> onClick(it) }
            } else {
                it.isClickable = false
            }
            textAppearance?.run(it::setTextAppearance)
            textColor?.run(it::setTextColor)
            textSize?.run { it.setTextSize(COMPLEX_UNIT_PX, toFloat()) }
            typeface?.run(it::setTypeface)
            textClassifier?.run(it::setTextClassifier)
            maxLines?.run(it::setMaxLines)
            ellipsize?.run(it::setEllipsize)
            it.setGlobalLayoutCallback(onLayout)
            lineSpacing?.run { it.setLineSpacing(this, 1F) }
        },
    )
}

// Invokes the callback on every global layout; the listener is removed once the view is detached.
internal fun TextView.setGlobalLayoutCallback(callback: ((TextView) -> Unit)?) {
    // Releasing the stored listener first keeps repeated updates from stacking global layout
    // listeners on the same view.
    layoutListeners.remove(this)?.get()?.release()
    if (callback != null) {
        val listener = LayoutCallbackListener(callback, this)
        // Wrapping the value in a WeakReference stops the listener's strong reference to its view
        // from keeping the WeakHashMap key alive.
        layoutListeners[this] = WeakReference(listener)
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}

private val layoutListeners = WeakHashMap<TextView, WeakReference<LayoutCallbackListener>>()

private class LayoutCallbackListener(
    val callback: (TextView) -> Unit,
    val view: TextView,
) : ViewTreeObserver.OnGlobalLayoutListener {
    // Set on the first layout seen while attached, so release can also remove it.
    private var attachListener: View.OnAttachStateChangeListener? = null

    fun release() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        attachListener?.let { view.removeOnAttachStateChangeListener(it) }
    }

    override fun onGlobalLayout() {
        callback(view)
        // The callback runs first; the listener then unregisters itself if the view is already
        // detached.
        if (!view.isAttachedToWindow) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else if (attachListener == null) {
            view.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {

                    override fun onViewAttachedToWindow(v: View) {
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        // Here this is the attach listener, and the qualified this targets the
                        // global layout listener.
                        view.removeOnAttachStateChangeListener(this)
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this@LayoutCallbackListener)
                    }
                }.also { attachListener = it },
            )
        }
    }
}
