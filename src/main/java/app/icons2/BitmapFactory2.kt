/*
 * Converts drawables to bitmaps; when stacking layers, the first array element is drawn at the
 * bottom.
 */
package app.icons2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.graphics.drawable.toBitmap

class BitmapFactory2 {
    fun toBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()

    fun layersToBitmap(elements: Array<Drawable>): Bitmap = LayerDrawable(elements).toBitmap()
}
