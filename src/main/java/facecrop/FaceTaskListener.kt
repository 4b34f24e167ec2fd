/*
 * Resumes a suspended face-detection coroutine from an ML Kit task. A successful result passes
 * through and a cancelled task cancels the continuation. Any other failure resumes with an empty
 * list, so the caller falls back to the image center.
 */
package facecrop

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FaceTaskListener(private val cont: CancellableContinuation<List<Face>>) : OnCompleteListener<List<Face>> {
    override fun onComplete(it: Task<List<Face>>) {
        when {
            it.isSuccessful -> {
                cont.resume(it.result)
            }
            it.isCanceled -> {
                cont.cancel(it.exception)
            }
            else -> {
                cont.resume(emptyList())
            }
        }
    }
}
