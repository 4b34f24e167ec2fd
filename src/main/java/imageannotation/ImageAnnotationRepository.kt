package imageannotation

import android.graphics.Bitmap
import android.net.Uri
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores an annotated image through [ImageSaver]: in the file vault, under the file name of the image it was drawn on.
 */
class ImageAnnotationRepository @Inject constructor(private val imageSaver: ImageSaver) {

    /**
     * Saves [bitmap] as the annotated image of [imageKey] (the path of the image drawn on) and returns the saved
     * file's uri. The write runs on the io dispatcher.
     */
    suspend fun saveAnnotatedImage(bitmap: Bitmap, imageKey: String): Uri = withContext(Dispatchers.IO) {
        imageSaver.saveImage(bitmap, imageKey) ?: throw IOException("The annotated image was not saved")
    }
}
