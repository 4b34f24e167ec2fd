package com.talreren.core.basic_structures;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.talreren.core.internal.BitmapConverter;

import java.nio.ByteBuffer;

/**
 * The {@link ImageData ImageData} class defines the basic image data structure, which can be used to store an image in memory.
 *
 */
public class ImageData {

    /**
     * An array of bytes representing the image data.
     */
    public byte[] bytes;

    /**
     * The width of the image in pixels.
     */
    public int width;

    /**
     * The height of the image in pixels.
     */
    public int height;

    /**
     * The stride of the image: the number of bytes per row of the image.
     */
    public int stride;

    /**
     * The pixel format of the image.
     */
    public int format;

    /**
     * The orientation of the image in degrees.
     */
    public int orientation;

    /**
     * The image tag of the image.
     */
    public ImageTag imageTag;



    public ImageData() {}

    /**
     * The byte array and the tag are kept by reference, not copied.
     */
    ImageData(byte[] dataBytes, int imageWidth, int imageHeight, int imageStride, int imageFormat, int imageOrientation, ImageTag tag) {
        bytes = dataBytes;
        width = imageWidth;
        height = imageHeight;
        stride = imageStride;
        format = imageFormat;
        orientation = imageOrientation;
        imageTag = tag;
    }

    /**
     * Convert a bitmap object to an {@link ImageData} object.
     *
     * @param bitmap the bitmap object
     * @return the converted {@link ImageData} object, or null if the bitmap is null.
     */
    public static ImageData fromBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        // The copied data is tagged below as 4 bytes per pixel, so other configs (e.g. RGB_565)
        // are converted to ARGB_8888 first.
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            if (bitmap == null) return null;
        }

        // getByteCount is rowBytes times height, so the buffer holds exactly the pixels that
        // copyPixelsToBuffer writes.
        int size = bitmap.getByteCount();

        ByteBuffer byteBuffer = ByteBuffer.allocate(size);
        bitmap.copyPixelsToBuffer(byteBuffer);

        ImageData imageData = new ImageData();
        // The buffer comes from allocate, so array() returns the backing array with no copy.
        imageData.bytes = byteBuffer.array();
        imageData.width = bitmap.getWidth();
        imageData.height = bitmap.getHeight();
        // The stride is the bitmap's rowBytes, which matches the row size copyPixelsToBuffer writes,
        // including any row padding.
        imageData.stride = bitmap.getRowBytes();
        // pixel format code for the copied 4-bytes-per-pixel data
        imageData.format = 10;

        return imageData;
    }

    /**
     * Convert the {@link ImageData} object to bitmap object, rotated by {@link #orientation}.
     *
     * @return the converted bitmap object
     */
    public Bitmap toBitmap() throws CoreException {
        Bitmap bitmap = BitmapConverter.toBitmap(this);

        // When the orientation is 0, the converted bitmap is returned without making a second one.
        if (orientation == 0) return bitmap;
        Matrix matrix = new Matrix();
        // setRotate turns the image about the origin. createBitmap then moves the result back into
        // view, and the width and height swap for 90 or 270.
        matrix.setRotate(orientation);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    @Override
    public String toString() {
        return "ImageData{" +
                "bytesLen=" + (bytes != null ? bytes.length : 0) +
                ", width=" + width +
                ", height=" + height +
                ", stride=" + stride +
                ", format=" + format +
                ", orientation=" + orientation +
                ", imageTag=" + imageTag +
                '}';
    }
}
