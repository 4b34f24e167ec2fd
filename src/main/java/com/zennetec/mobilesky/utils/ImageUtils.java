/*
 * Handles bitmaps. decodeOriented decodes a file and rotates it upright according to its EXIF
 * orientation. compressImage overwrites a file with a 75-quality JPEG built from that decode, then
 * copies the originally read EXIF back with ExifCopier. scaleBitmap center-crops to an aspect
 * ratio and caps the result at about 12 megapixels. rotateBitmap applies a matrix rotation.
 */
package com.zennetec.mobilesky.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import logging.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static Bitmap decodeOriented(String srcFilePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcFilePath);
        try {
            ExifInterface exif = new ExifInterface(srcFilePath);
            // Mirrored or transposed orientations fall through to default, and the bitmap comes
            // back unrotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            /*
                Matrix.postRotate requires a float
             */

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateBitmap(bitmap, 90f);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateBitmap(bitmap, 180f);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateBitmap(bitmap, 270f);
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            Logger2.error(e);
        }
        return bitmap;
    }

    public static File compressImage(File image) throws IOException {
        // The EXIF is read before the file is overwritten, because Bitmap.compress writes no EXIF
        // tags.
        ExifInterface exif = new ExifInterface(image.getAbsolutePath());


        Bitmap bitmap = decodeOriented(image.getAbsolutePath());

        try (FileOutputStream outputStream = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
        }

        ExifCopier.copyExif(exif, image);
        return image;
    }

    public static Bitmap scaleBitmap(Bitmap image, float aspectRatio) {
        int w = image.getWidth();
        int h = image.getHeight();
        int targetW;
        int targetH;

        float bytesPerPixel = 4;
        // size in megapixels
        float sizeMb = image.getAllocationByteCount() / bytesPerPixel / 1e6f;
        float maxMb = 12;

        if (sizeMb > maxMb) {
            // Scaling each side by sqrt(12/16), about 0.866, brings the area to 12 MP; for
            // example, 4000 becomes 3464.
            float scale = (float) Math.sqrt(maxMb / sizeMb);
            targetW = (int) (w * scale);
            targetH = (int) (h * scale);
        } else {
            targetW = w;
            targetH = h;
        }

        int cropW = w;
        int cropH = h;
        // A wider image is cropped in width, and otherwise in height. For example, 4000x4000 with
        // aspect 1.5 gives cropH = 2666, a y offset of 667, and a target of 3464x2309.
        if ((float) w / h > aspectRatio) {
            targetW = (int) (targetH * aspectRatio);
            cropW = (int) (h * aspectRatio);
        } else {
            targetH = (int) (targetW / aspectRatio);
            cropH = (int) (w / aspectRatio);
        }

        Bitmap cropped = Bitmap.createBitmap(image, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        return Bitmap.createScaledBitmap(cropped, targetW, targetH, true);
    }

    public static Bitmap rotateBitmap(Bitmap image, float angleInDegrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angleInDegrees);
        // The final true enables filtering. A 90 or 270 degree rotation swaps the output width and
        // height.
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
    }
}
