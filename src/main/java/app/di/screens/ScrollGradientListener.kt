/*
 * Fades a gradient view in as a RecyclerView scrolls away from its top. attach registers the
 * listener and caches the layout manager and view, then each onScrolled sets visibility and alpha
 * from the first visible child's offset.
 */
package app.di.screens

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.upload2.pxToDp
import kotlin.math.abs

/**
 * Shows a gradient view once the list is scrolled away from its top,
 * fading it in over the gradient's height.
 */
class ScrollGradientListener : RecyclerView.OnScrollListener() {
    private var layoutManager: LinearLayoutManager? = null
    private var gradientView: View? = null

    fun attach(recyclerView: RecyclerView, gradientView: View) {
        this.gradientView = gradientView
        recyclerView.addOnScrollListener(this)
        // The layout manager must be set before attach; a missing or non-linear one leaves this
        // null and every scroll is ignored.
        layoutManager = recyclerView.layoutManager as? LinearLayoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lm = layoutManager ?: return
        val gradient = gradientView ?: return

        val gradientHeight = gradient.height
        val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
        val firstVisibleItemTop = lm.getChildAt(0)?.top ?: 0

        if ((firstVisibleItemPosition == 0 && firstVisibleItemTop < 0) ||
            (firstVisibleItemPosition > 0)
        ) {
            gradient.visibility = View.VISIBLE
            val dpAmount = abs(firstVisibleItemTop).pxToDp()
            // Alpha grows with the converted offset, so 30 against a height of 60 gives 0.5, and
            // becomes 1 once the offset reaches the height or the first item is off screen.
            val alpha = when {
                ((firstVisibleItemPosition == 0) && (dpAmount / gradientHeight >= 1)) || (firstVisibleItemPosition > 0) -> 1f
                else -> dpAmount.toFloat() / gradientHeight.toFloat()
            }
            gradient.alpha = alpha
        } else {
            gradient.visibility = View.INVISIBLE
        }
    }
}
