/*
 * Loads ResourceImage drawables through AppCompatResources with the given Context and returns
 * them, or bitmaps made from them, paired with each image's name. Each step is chained through
 * Result, so a null drawable or a failed bitmap conversion comes back as a failure.
 */
package indoormap.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

class ResourceImageLoader(private val context: Context) : ImageLoader2 {
    private fun loadDrawableResource(@DrawableRes drawableRes: Int): Result<Drawable> {
        val drawable = AppCompatResources.getDrawable(context, drawableRes)
        return if (drawable != null) {
            Result.success(drawable)
        } else {
            // A null drawable becomes a failure carrying the resource id, so callers never receive
            // a null.
            Result.failure(IllegalStateException("Could not retrieve drawable for res: $drawableRes"))
        }
    }

    private fun loadBitmapResource(@DrawableRes drawableRes: Int): Result<Bitmap> {
        // mapCatching passes an earlier failure through unchanged and turns any exception thrown
        // by toBitmap into a failure.
        return loadDrawableResource(drawableRes).mapCatching { drawable ->
            drawable.toBitmap()
        }
    }

    override fun loadDrawable(indoorMapRawAsset: IndoorMapImage.ResourceImage): Result<Pair<Drawable, String>> {
        return loadDrawableResource(indoorMapRawAsset.imageRes).mapCatching { drawable ->
            Pair(drawable, indoorMapRawAsset.imageName)
        }
    }

    override fun loadBitmap(indoorMapRawAsset: IndoorMapImage.ResourceImage): Result<Pair<Bitmap, String>> {
        return loadBitmapResource(indoorMapRawAsset.imageRes).mapCatching { bitmap ->
            Pair(bitmap, indoorMapRawAsset.imageName)
        }
    }
}
