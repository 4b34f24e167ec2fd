package bitmap

import android.graphics.Bitmap

/**
 * Decodes the Base64 data-URI images the indoor map sends (direction step icons, direction mode images) into bitmaps.
 */
interface PreferencesStore {
    /** Throws IllegalArgumentException when the image cannot be decoded. */
    fun decode(image: String): Bitmap

    /** Returns null when the image cannot be decoded. */
    fun decodeBitmap(resId: String): Bitmap?
}
