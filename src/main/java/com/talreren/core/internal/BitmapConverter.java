/*
 * Converts an ImageData buffer into an Android Bitmap, picking a path by the numeric format code.
 * Codes 2, 3 and 14 are handled inline: odd sizes are trimmed, short buffers are padded, the bytes
 * are wrapped as an NV21 YuvImage, compressed to JPEG at quality 100, and decoded back. The other
 * codes go to helpers that expand packed bits, 3-byte groups or 4-byte words into ARGB_8888
 * pixels. The inline path rewrites imageData's bytes, width, height and stride in place, so the
 * caller sees the changed values afterwards. Null input or null bytes give null, and some codes
 * throw CoreException.
 */
package com.talreren.core.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.talreren.core.basic_structures.CoreException;
import com.talreren.core.basic_structures.ImageData;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

/**
 * Has only static methods and no fields, so calls affect each other only through the ImageData
 * objects they change.
 */
public final class BitmapConverter {

    /**
     * Codes not listed fall to default and return null; where default sits among the cases does
     * not change this.
     */
    public static Bitmap toBitmap(ImageData imageData) throws CoreException {
        if (imageData == null) {
            return null;
        }
        switch (imageData.format) {
            case 0:
                return binaryToBitmap(imageData, false);
            case 2:
            case 3:
            case 14: {
                if (imageData.bytes == null) {
                    return null;
                }
                // For code 14 the chroma bytes are shifted down one position before the NV21 wrap;
                // codes 2 and 3 are passed on unshifted.
                boolean uvPlaneSwap = imageData.format == 14;
                // YuvImage width and height should be even
                // Remove the last column and the last line when the width or height is odd
                if (imageData.stride % 2 == 1 || imageData.height % 2 == 1) {
                    Rect selection = new Rect(0, 0, imageData.stride - imageData.stride % 2,
                            imageData.height - imageData.height % 2);
                    byte[] oldBytes = imageData.bytes;
                    // A buffer shorter than the full frame size less one byte keeps only the
                    // trimmed Y plane here; the padding step below then fills the rest with 127.
                    if (oldBytes.length < imageData.stride * imageData.height * 3 / 2 - 1) {
                        byte[] newBytes = new byte[selection.width() * selection.height()];
                        // copy y plane
                        for (int lineIndex = selection.top; lineIndex < selection.bottom; lineIndex++) {
                            int from = selection.left + lineIndex * imageData.stride;
                            int to = selection.left + (lineIndex - selection.top) * selection.width();
                            System.arraycopy(oldBytes, from, newBytes, to, selection.width());
                        }
                        imageData.bytes = newBytes;
                    } else {
                        // m: main, alloc new array of selection.width()*selection.height() and selection.width()*selection.height()/2
                        int mBufferSize = selection.width() * selection.height() + selection.width() * selection.height() / 2;
                        // uvBufferLineIndex = lineIndex >> 1

                        int newUvLineIndex = selection.top >> 1;
                        // Old chroma starts right after the untrimmed Y plane, at 15 in the 5x3
                        // example.
                        int oldUvLineIndex = imageData.stride * imageData.height;
                        byte[] newUv = null;
                        if (mBufferSize != 0) {
                            newUv = new byte[mBufferSize];
                            int yBufferSize = selection.width() * selection.height();
                            // copy y plane
                            for (int lineIndex = selection.top; lineIndex < selection.bottom; lineIndex++) {
                                int from = selection.left + lineIndex * imageData.stride;
                                int to = selection.left + (lineIndex - selection.top) * selection.width();
                                System.arraycopy(oldBytes, from, newUv, to, selection.width());
                            }
                            // copy uv plane
                            while (newUvLineIndex < selection.bottom >> 1 && yBufferSize > 0) {
                                if (newUvLineIndex < (selection.bottom >> 1) - 1) {
                                    // copy selection.width() bytes
                                    int from = oldUvLineIndex + imageData.stride * newUvLineIndex + selection.left - selection.left % 2;
                                    int to = yBufferSize + selection.width() * (newUvLineIndex - (selection.top >> 1));
                                    System.arraycopy(oldBytes, from, newUv, to, selection.width());
                                } else {
                                    // last uv line: copy only half of it when the selection height is odd
                                    int copySize = selection.width();
                                    if (selection.height() % 2 == 1) {
                                        // copy selection.width() / 2 bytes
                                        copySize = selection.width() / 2;
                                    }
                                    int from = oldUvLineIndex + imageData.stride * newUvLineIndex + selection.left - selection.left % 2;
                                    int to = yBufferSize + selection.width() * (newUvLineIndex - (selection.top >> 1));
                                    System.arraycopy(oldBytes, from, newUv, to, copySize);
                                }
                                newUvLineIndex++;
                            }
                        }
                        imageData.bytes = newUv;
                    }
                    // Width is rounded down on its own, so it can still be smaller than stride.
                    imageData.height = imageData.height - imageData.height % 2;
                    imageData.stride = imageData.stride - imageData.stride % 2;
                    imageData.width = imageData.width - imageData.width % 2;
                    if (imageData.bytes == null) {
                        return null;
                    }
                }

                byte[] bytes = imageData.bytes;
                // Shorter buffers grow to one byte under the expected size, with the new bytes set
                // to 127; e.g. stride 4 and height 2 expect 12, so a 10-byte buffer becomes 11.
                int expectedLenth = imageData.stride * imageData.height * 3 / 2;
                if (bytes.length < expectedLenth - 1) {
                    byte[] newBytes = new byte[expectedLenth - 1];
                    byte[] needAddBytes = new byte[newBytes.length - imageData.bytes.length];

                    Arrays.fill(needAddBytes, (byte) 127);
                    System.arraycopy(imageData.bytes, 0, newBytes, 0, imageData.bytes.length);
                    System.arraycopy(needAddBytes, 0, newBytes, imageData.bytes.length, needAddBytes.length);
                    imageData.bytes = newBytes;
                }

                // The Y plane is copied as is, then the chroma is copied from one byte past its
                // start, so chroma bytes 1,2,3,4 become 2,3,4 and the array ends one byte shorter.
                if (uvPlaneSwap) {
                    bytes = imageData.bytes;
                    byte[] newUv = new byte[bytes.length - 1];
                    System.arraycopy(bytes, 0, newUv, 0, imageData.stride * imageData.height);
                    System.arraycopy(bytes, imageData.stride * imageData.height + 1, newUv, imageData.stride * imageData.height, newUv.length - imageData.stride * imageData.height);
                    // Both row strides are imageData.stride, and the crop rectangle covers width
                    // by height.
                    YuvImage yuv = new YuvImage(newUv, ImageFormat.NV21, imageData.width, imageData.height, new int[]{imageData.stride, imageData.stride});
                    ByteArrayOutputStream nv21Stream = new ByteArrayOutputStream();
                    yuv.compressToJpeg(new Rect(0, 0, imageData.width, imageData.height), 100, nv21Stream);
                    byte[] nv21 = nv21Stream.toByteArray();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(nv21, 0, nv21.length);
                    return bitmap;
                }

                // Same JPEG round trip as above, without the one-byte chroma shift.
                YuvImage yuv = new YuvImage(imageData.bytes, ImageFormat.NV21, imageData.width, imageData.height, new int[]{imageData.stride, imageData.stride});
                ByteArrayOutputStream nv21Stream = new ByteArrayOutputStream();
                yuv.compressToJpeg(new Rect(0, 0, imageData.width, imageData.height), 100, nv21Stream);
                byte[] nv21 = nv21Stream.toByteArray();
                Bitmap bitmap = BitmapFactory.decodeByteArray(nv21, 0, nv21.length);
                return bitmap;
            }
            case 10:
                return int32ToBitmap(imageData, false);

            case 6:
                return rgb24ToBitmap(imageData, true);

            case 7:
                return int32ToBitmap(imageData, true);

            case 1:
                return binaryToBitmap(imageData, true);

            case 4:
            case 5:
            case 8:
            case 11:
                // These codes always throw with code -10007 instead of returning null.
                throw new CoreException(-10007, "This Format is not support yet");
            case 9:
                if (imageData.bytes == null) {
                    return null;
                }
                // RGBA_F16 takes 8 bytes per pixel, so stride/8 is the pixel width;
                // copyPixelsFromBuffer copies without conversion and throws if the buffer is
                // smaller than the bitmap.
                Bitmap bitmap = Bitmap.createBitmap(imageData.stride / 8, imageData.height, Bitmap.Config.RGBA_F16);
                ByteBuffer byteBuffer = ByteBuffer.wrap(imageData.bytes);
                bitmap.copyPixelsFromBuffer(byteBuffer);
                return bitmap;
            // Any unlisted code, negative ones included, returns null.
            default:
                return null;

            case 12:
                return rgb24ToBitmap(imageData, false);

            case 13:
                if (imageData.bytes == null) {
                    return null;
                }
                Bitmap grayscaledBitmap = Bitmap.createBitmap(imageData.width, imageData.height, Bitmap.Config.ARGB_8888);
                byte[] bytes = imageData.bytes;
                int width = imageData.width;
                int height = imageData.height;
                int rawDataWidth = imageData.stride;

                // Reading starts at i*stride, so bytes past width in each row are skipped; e.g.
                // width 3 with stride 4 ignores every fourth byte.
                byte[] pixelData = new byte[width * height * 4];
                for (int i = 0, pixelIndex = 0; i < height; i++) {
                    int offset = i * rawDataWidth;
                    for (int j = 0; j < width; j++) {
                        byte grayValue = bytes[offset + j];

                        pixelData[pixelIndex++] = grayValue; // Red
                        pixelData[pixelIndex++] = grayValue; // Green
                        pixelData[pixelIndex++] = grayValue; // Blue
                        pixelData[pixelIndex++] = (byte) 0xFF; // Alpha
                    }
                }

                byteBuffer = ByteBuffer.wrap(pixelData);
                grayscaledBitmap.copyPixelsFromBuffer(byteBuffer);

                return grayscaledBitmap;

        }
    }

    /**
     * Width is stride/4, so each stride of bytes becomes one full row. Bytes are read as
     * little-endian ints. With swap, setPixels treats each int as 0xAARRGGBB, so bytes 10,20,30,40
     * give blue 10, green 20, red 30 and alpha 40. Without swap the ints go back to memory in
     * native order, so on a little-endian device the bytes are copied unchanged and read as R, G,
     * B, A.
     */
    private static Bitmap int32ToBitmap(ImageData imageData, boolean swap) {
        if (imageData == null || imageData.bytes == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(imageData.stride / 4, imageData.height, Bitmap.Config.ARGB_8888);
        ByteBuffer byteBuffer = ByteBuffer.wrap(imageData.bytes);
        // Trailing bytes beyond a multiple of 4 are dropped by the integer division.
        int[] pixelArray = new int[imageData.bytes.length / 4];
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(pixelArray);
        if (swap) {
            bitmap.setPixels(pixelArray, 0, imageData.stride / 4, 0, 0, imageData.stride / 4, imageData.height);
        } else {
            IntBuffer intBuffer = IntBuffer.wrap(pixelArray);
            bitmap.copyPixelsFromBuffer(intBuffer);
        }
        return bitmap;
    }

    /**
     * Unpacks one bit per pixel, most significant bit first, into opaque grey-level RGBA pixels;
     * bytes per row are taken as bytes.length/height.
     */
    private static Bitmap binaryToBitmap(ImageData imageData, boolean isFillValueWhiteOrBlack)
//            isFillValueWhiteOrBlack: true--1 is black, 0 is white; false--1 is white, 0 is black
    {
        if (imageData == null || imageData.bytes == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(imageData.width, imageData.height, Bitmap.Config.ARGB_8888);
        byte[] bytes = imageData.bytes;
        int width = imageData.width;
        int height = imageData.height;
        int rawDataWidth = imageData.bytes.length / height;
        byte[] buff = new byte[width * height * 4];

        byte alpha = (byte) 0xFF;
        byte blackColorValue = 0x00;
        byte whiteColorValue = (byte) 0xFF;
        byte[] colorArray = !isFillValueWhiteOrBlack
                ? new byte[]{blackColorValue, whiteColorValue}
                : new byte[]{whiteColorValue, blackColorValue};

        for (int i = 0, c = 0; i < bytes.length; i++) {
            for (int j = 0; j < 8; j++) {
                byte mask = (byte) (0x1 << 7 - j);
                byte bitValue = (bytes[i] & mask) == 0
                        ? colorArray[0] : colorArray[1];
                // This equals (i*8 + j) % (rowBytes*8) < width; e.g. width 10 with 2 bytes per row
                // keeps bits 0..9 of every 16 and drops bits 10..15.
                if (((i * 32 + j * 4) % (rawDataWidth * 32)) < width << 2) {
                    buff[c++] = bitValue;
                    buff[c++] = bitValue;
                    buff[c++] = bitValue;
                    buff[c++] = alpha;
                }
            }
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(buff);
        bitmap.copyPixelsFromBuffer(byteBuffer);

        return bitmap;
    }

    /**
     * Each 3-byte group becomes one opaque pixel at offset i*4/3, e.g. the group at 3 lands at 4.
     * Stride 6 with 12 bytes gives a 2x2 bitmap and a 16-byte buffer. With swap the source order
     * is read as B, G, R.
     */
    private static Bitmap rgb24ToBitmap(ImageData imageData, boolean swap) {
        if (imageData == null || imageData.bytes == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(imageData.stride / 3, imageData.height, Bitmap.Config.ARGB_8888);
        byte[] bytes = imageData.bytes;
        byte[] buff = new byte[bytes.length * 4 / 3];
        byte alpha = (byte) 0xFF;

        int r, g, b;
        // set it to RGBA
        r = swap ? 2 : 0;
        g = 1;
        b = swap ? 0 : 2;

        int idx;
        // If the length is not a multiple of 3, the last group reads past the array and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < bytes.length; i += 3) {
            idx = i * 4 / 3;
            buff[idx] = bytes[i + r];
            buff[idx + 1] = bytes[i + g];
            buff[idx + 2] = bytes[i + b];
            buff[idx + 3] = alpha;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(buff);
        bitmap.copyPixelsFromBuffer(byteBuffer);

        return bitmap;
    }
}
