/*
 * Contract for loading a resource image as a Drawable or Bitmap, paired with a name, inside a
 * Result.
 */
package indoormap.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageLoader2 {
    fun loadDrawable(indoorMapRawAsset: IndoorMapImage.ResourceImage): Result<Pair<Drawable, String>>
    fun loadBitmap(indoorMapRawAsset: IndoorMapImage.ResourceImage): Result<Pair<Bitmap, String>>
}
