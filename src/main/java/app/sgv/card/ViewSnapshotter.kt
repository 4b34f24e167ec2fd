/*
 * Renders a held view group into an ARGB bitmap. snapshot measures the view at its natural size
 * and passes those sizes to renderBitmap, which lays the view out and draws it. Subclasses must
 * assign view before calling either method.
 */
package app.sgv.card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

abstract class ViewSnapshotter<T : ViewGroup>(
    val context: Context,
    val themeColors: javax.inject.Provider<app.state.ThemeColors>
) {
    var view: T? = null

    open fun renderBitmap(measuredWidth: Int?, measuredHeight: Int?): Bitmap {
        // With a null view, snapshot passes null sizes, so this check throws
        // IllegalArgumentException.
        require(measuredWidth != null && measuredWidth > 0 && measuredHeight != null && measuredHeight > 0) {
            "The bitmap marker must declare a size."
        }
        view?.layout(0, 0, measuredWidth, measuredHeight)
        val createBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        // Color 0 makes every pixel the view leaves undrawn fully transparent.
        createBitmap.eraseColor(0)
        view?.draw(Canvas(createBitmap))
        return createBitmap
    }

    open fun snapshot(): Bitmap? {
        // An unspecified size lets the view report its natural size without any parent limits.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view?.measure(measureSpec, measureSpec)
        return renderBitmap(view?.measuredWidth, view?.measuredHeight)
    }
}
