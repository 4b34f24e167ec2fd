package imageannotation

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Stores an annotated image in place of the image it was drawn on.
 */
class ImageAnnotationRepository @Inject constructor() {

    /**
     * Writes [bitmap] as a JPEG to the file at [imageKey], the path of the annotated image, and
     * returns that file's uri. The write runs on the io dispatcher.
     */
    suspend fun saveAnnotatedImage(bitmap: Bitmap, imageKey: String): Uri = withContext(Dispatchers.IO) {
        val file = File(imageKey)
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
        }
        Uri.fromFile(file)
    }

    private companion object {
        const val JPEG_QUALITY = 80
    }
}
