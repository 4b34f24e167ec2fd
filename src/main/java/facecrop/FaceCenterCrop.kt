/*
 * Glide bitmap transformation that crops an image to the requested size while keeping detected
 * faces in view. transform scales the source so it covers the target, then asks detectFace for the
 * average center of all ML Kit face bounding boxes, or the image center when none are found. It
 * then shifts the drawing rectangle along the overflowing axis so that point sits mid-output
 * without exposing an empty edge. Detection goes through detectFaces, which turns the ML Kit task
 * into a coroutine via FaceTaskListener and is waited on with runBlocking, so transform holds its
 * calling thread until detection ends.
 */
package facecrop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import java.security.MessageDigest

class FaceCenterCrop : BitmapTransformation() {

    /**
     * Uses a face detector with default options, created once per transformation instance and
     * reused for every transform call.
     */
    private val detector: FaceDetector = FaceDetection.getClient()

    companion object {
        // The transformation has no parameters, so one constant byte string identifies it in
        // Glide's disk cache key.
        private val ID_BYTES = "com.example.sdk.utils.glide.transformations.FaceCenterCrop".toByteArray(Key.CHARSET)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(bitmapPool: BitmapPool, original: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val widthPercentage = outWidth / original.width.toFloat()
        val heightPercentage = outHeight / original.height.toFloat()

        // Equal ratios mean the aspect ratios already match, so the original is returned as is
        // without drawing into a pooled bitmap.
        if (widthPercentage == heightPercentage) {
            return original
        }

        val config = original.config ?: Bitmap.Config.ARGB_8888

        val result = bitmapPool[outWidth, outHeight, config]

        // Takes the larger ratio so the scaled image covers both output sides; the other axis
        // overflows and gets cropped. Example: 1000x500 into 200x200 gives 0.2 and 0.4, so the
        // scale is 0.4 and the image becomes 400x200.
        val scaleFactor = widthPercentage.coerceAtLeast(heightPercentage)
        val centerOfAllFaces = PointF()

        // Fills the PointF with the face center in the original's pixel coordinates, which is why
        // it is multiplied by scaleFactor below.
        detectFace(original, centerOfAllFaces)

        var scaledWidth = outWidth.toFloat()
        var scaledHeight = outHeight.toFloat()

        val scaledFaceCenterX = scaleFactor * centerOfAllFaces.x
        val scaledFaceCenterY = scaleFactor * centerOfAllFaces.y

        val left: Float
        val top: Float

        if (widthPercentage < heightPercentage) {
            scaledWidth = scaleFactor * original.width
            // Continuing the example, a face at x=700 scales to 280; 280 > 100 and 400-280=120 >
            // 100, so left = 100-280 = -180 and the face lands at output x=100.
            left = horizontalOffset(outWidth, scaledWidth, scaledFaceCenterX)
            top = 0f
        } else {
            scaledHeight = scaleFactor * original.height
            left = 0f
            top = verticalOffset(outHeight, scaledHeight, scaledFaceCenterY)
        }

        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
        val canvas = Canvas(result)
        canvas.drawBitmap(original, null, targetRect, null)

        return result
    }

    /**
     * Averages the bounding-box centers of all detected faces into the given point, so several
     * faces are framed by their mean position.
     */
    private fun detectFace(image: Bitmap, centerOfAllFaces: PointF) {
        // Blocks the calling thread until face detection has finished
        val faces = runBlocking {
            detectFaces(image)
        }
        when {
            faces.isNotEmpty() -> {
                var x = 0f
                var y = 0f
                faces.forEach {
                    val currentCenter = PointF()
                    setCenterFromFace(it, currentCenter)
                    x += currentCenter.x
                    y += currentCenter.y
                }
                val numberOfFaces = faces.size
                centerOfAllFaces.set(x / numberOfFaces, y / numberOfFaces)
            }

            else -> {
                // With no faces the image center is used, which gives a plain centered crop.
                centerOfAllFaces.set(image.width / 2f, image.height / 2f)
            }
        }
    }

    private fun setCenterFromFace(face: Face, center: PointF) {
        center.set(
            face.boundingBox.centerX().toFloat(),
            face.boundingBox.centerY().toFloat()
        )
    }

    /**
     * Suspends until FaceTaskListener resumes with the detected faces; the bitmap is passed with
     * rotation 0.
     */
    private suspend fun detectFaces(image: Bitmap): List<Face> = suspendCancellableCoroutine { continuation ->
        val inputImage = InputImage.fromBitmap(image, 0)
        detector.process(inputImage)
            .addOnCompleteListener(FaceTaskListener(continuation))
    }

    /**
     * Left-aligns when the face is near the left edge, right-aligns when it is near the right
     * edge, and otherwise centers the face. This keeps the scaled image covering the full output
     * width.
     */
    private fun horizontalOffset(maxWidth: Int, scaledWidth: Float, faceCenterX: Float) = when {
        faceCenterX <= maxWidth / 2 -> 0f
        scaledWidth - faceCenterX <= maxWidth / 2 -> maxWidth - scaledWidth

        else -> maxWidth / 2 - faceCenterX
    }

    /**
     * Same rule as horizontalOffset, applied to the vertical axis.
     */
    private fun verticalOffset(maxHeight: Int, scaledHeight: Float, faceCenterY: Float) = when {
        faceCenterY <= maxHeight / 2 -> 0f
        scaledHeight - faceCenterY <= maxHeight / 2 -> maxHeight - scaledHeight

        else -> maxHeight / 2 - faceCenterY
    }

    /**
     * Every instance is treated as equal because no instance carries its own settings; this
     * matches the constant cache key and hash code.
     */
    override fun equals(other: Any?): Boolean {
        return other is FaceCenterCrop
    }

    override fun hashCode(): Int {
        return -1246695712
    }
}
