/*
 * Reads a photo's EXIF orientation and, when rotation is needed, rewrites the file in place as a
 * downsampled and possibly rotated bitmap. getRightAngleImage maps the orientation tag to degrees
 * and hands them to rotateImage. rotateImage decodes through decodeSampledBitmapFromResource,
 * which picks its sample factor with calculateInSampleSize. The same path is returned in every
 * case, and failures are only logged.
 */
package com.zennetec.nowchat.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.zennetec.nowchat.NowChatLog
import java.io.FileOutputStream

/**
 * Util class to resize and rotate photos
 */
object PhotoUtils {

    const val TAG = "PhotoUtils"

    fun getRightAngleImage(photoPath: String): String {
        return try {
            val ei = ExifInterface(photoPath)
            val orientation: Int =
                ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Any orientation not listed, such as the flip or transpose values, maps to 90
            // degrees.
            val degree = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                ExifInterface.ORIENTATION_NORMAL,
                ExifInterface.ORIENTATION_UNDEFINED,
                -> 0
                else -> 90
            }

            rotateImage(degree, photoPath)
        } catch (e: Exception) {
            NowChatLog.v("$TAG: Unable to rotate image ${e.message}")
            photoPath
        }
    }

    private fun rotateImage(degree: Int, imagePath: String): String {
        // Zero degrees returns early, so normal and undefined orientations leave the file
        // untouched.
        if (degree <= 0) {
            return imagePath
        }
        try {
            // Decodes at reduced size for a 200×200 target, so the rewritten file holds this
            // smaller image instead of the full-resolution original.
            var b: Bitmap = decodeSampledBitmapFromResource(imagePath, 200, 200)
            val m = Matrix()
            // Only landscape bitmaps are rotated; a portrait bitmap is still written back,
            // downsampled but unrotated.
            if (b.width > b.height) {
                m.setRotate(degree.toFloat())
                b = Bitmap.createBitmap(b, 0, 0, b.width, b.height, m, true)
            }
            val tempFileName = imagePath.substring(imagePath.lastIndexOf("/") + 1)
            // For /dcim/IMG_1.JPG this gives IMG_1.JPG and then JPG; a name with no dot yields the
            // whole name, which fails the format check below.
            val imgExtension = tempFileName.substring(tempFileName.lastIndexOf(".") + 1)
            if (!imgExtension.equals("png", ignoreCase = true) && !imgExtension.equals("jpeg", ignoreCase = true) && !imgExtension.equals("jpg", ignoreCase = true)) {
                b.recycle()
                return imagePath
            }
            // Opening the stream truncates the original file before compression writes the new
            // image.
            val fOut = FileOutputStream(imagePath)
            when {
                imgExtension.equals("png", ignoreCase = true) -> {
                    b.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                }
                (imgExtension.equals("jpeg", ignoreCase = true) || imgExtension.equals("jpg", ignoreCase = true)) -> {
                    b.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                }
            }
            fOut.flush()
            fOut.close()
            b.recycle()
        } catch (e: Exception) {
            NowChatLog.e("$TAG: ${e.message}")
        }
        return imagePath
    }

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height, width) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        // For a 4000×3000 image and a 200×200 target the halves are 2000 and 1500; the loop
        // doubles 1→2→4→8 and stops when 1500/8 = 187 < 200, giving 8, so decoding yields about
        // 500×375.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    fun decodeSampledBitmapFromResource(pathName: String, reqWidth: Int, reqHeight: Int): Bitmap {
        return BitmapFactory.Options().run {
            // This first decode only fills outWidth and outHeight without allocating pixels, which
            // the sample calculation needs.
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(pathName, this)

            inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

            inJustDecodeBounds = false

            BitmapFactory.decodeFile(pathName, this)
        }
    }
}
