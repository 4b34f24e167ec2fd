package imageannotation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import logging.Logger
import app.storage.FileVault
import java.io.IOException

/**
 * Class handling the saving of annotated images to the file vault.
 */
class ImageSaver(private val fileVault: FileVault, private val context: Context) {

    /**
     * Compress the annotated [image] bitmap as JPEG into the file vault, under the
     * last path segment of [imagePath].
     * @return the Uri of the saved file, or null if saving failed.
     */
    fun saveImage(image: Bitmap, imagePath: String): Uri? {
        // Only the last path segment is used as the vault file name; a path with no segment saves
        // nothing and returns null.
        Uri.parse(imagePath).lastPathSegment?.let { path ->
            try {
                val outputStream = fileVault.openOutputStream(path)
                // JPEG at quality 90 drops any alpha channel of the bitmap.
                image.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    outputStream
                )
                // The stream is closed only on success; if compress throws, it is left open.
                outputStream.close()
                return Uri.fromFile(fileVault.getFile(path))
            } catch (e: IOException) {
                Logger.e(e, "saveImageToVault ${e.message}")
            } catch (e: Exception) {
                // Any other exception is also caught, so callers only ever see null on failure.
                Logger.e(e, "saveImageToVault ${e.message}")
            }
        }
        return null
    }
}
