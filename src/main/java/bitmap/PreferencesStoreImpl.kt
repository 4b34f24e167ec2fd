/*
 * Both methods go through BitmapLoader.decodeIcon: decodeBitmap turns anything it throws into
 * null, and decode turns that null into an IllegalArgumentException.
 */
package bitmap

import android.graphics.Bitmap
import app.indoormap.directions.BitmapLoader

class PreferencesStoreImpl : PreferencesStore {
    override fun decode(image: String): Bitmap =
        decodeBitmap(image) ?: throw IllegalArgumentException("Image cannot be decoded")

    override fun decodeBitmap(resId: String): Bitmap? =
        runCatching { BitmapLoader.decodeIcon(resId) }.getOrNull()
}
