/*
 * Handles touches on a TextView so that pressing on a clickable span selects its text and
 * releasing over it runs the span's click. The touch point is mapped into layout space, then to a
 * line and a text offset, and the first span found at that offset is used. A shared instance is
 * created the first time the companion's movementMethod is read and is returned on each later
 * read.
 */
package app.text

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ClickableLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Removing padding and adding scroll makes x and y relative to the laid-out text, so
            // the right span is hit even when the view is scrolled.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans(off, off, ClickableSpan::class.java)

            if (link.isNotEmpty()) {
                when (action) {
                    MotionEvent.ACTION_DOWN ->
                        Selection.setSelection(
                            buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0])
                        )
                    MotionEvent.ACTION_UP ->
                        link[0].onClick(widget)
                }
                return true
            } else {
                // A touch outside every span clears any leftover selection, and the false return
                // leaves the event unconsumed.
                Selection.removeSelection(buffer)
            }
        }

        return false
    }

    companion object {
        private var sharedInstance: ClickableLinkMovementMethod? = null
        val movementMethod: MovementMethod
            get() {
                if (sharedInstance == null) {
                    sharedInstance = ClickableLinkMovementMethod()
                }
                return sharedInstance!!
            }
    }
}
