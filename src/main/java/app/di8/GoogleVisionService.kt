/*
 * Turns a bitmap into a list of detected object names. It encodes the bitmap as Base64 PNG and
 * sends it through CloudVisionApi along with the configured key, the package name and the
 * signature hash. The work runs on the injected dispatcher. A missing key, a failed call or a
 * failed label extraction is returned as Result2.Failure.
 */
package app.di8

import android.graphics.Bitmap
import android.util.Base64
import javax.inject.Provider
import com.zennetec.mobilesky.ui.image_recognition.models.CloudVisionLabelRequest
import com.zennetec.mobilesky.utils.SignatureHasher
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.upload2.Result2
import java.io.ByteArrayOutputStream

class GoogleVisionService(
    private val serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private val googleCloudService: CloudVisionApi,
    private val packageUtils: SignatureHasher,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    suspend fun detectObjects(image: Bitmap, minScore: Float = 0f): Result2<List<String>> {
        return withContext(coroutineDispatcher) {
            // If the provider or the key is null, the method returns Failure before the bitmap is
            // touched, so in that case the bitmap is not recycled.
            val googleCloudKey =
                serverPropertiesRepo.get()?.getImageRecognitionApiKey() ?: return@withContext Result2.Failure(
                    Exception("No api key")
                )
            val bos = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.PNG, 75, bos)
            val base64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)
            // The caller's bitmap is recycled once it has been encoded, so the caller must not
            // reuse it afterwards.
            image.recycle()
            val request = CloudVisionLabelRequest(base64)
            val response = try {
                googleCloudService.annotateImage(
                    googleCloudKey,
                    packageUtils.packageName,
                    packageUtils.getSignatureHash(),
                    request
                )
            } catch (e: Exception) {
                return@withContext Result2.Failure(e)
            }
            val labels = try {
                // A null score counts as 0, so the default minScore of 0 keeps every object. For
                // example, with minScore 0.5, scores of 0.4 and 0.9 keep only the 0.9 object. Null
                // names are dropped.
                response.objects.filter { (it.score ?: 0f) >= minScore }.mapNotNull { it.name }
            } catch (e: Exception) {
                return@withContext Result2.Failure(e)
            }
            Result2.Success(labels)
        }
    }
}
