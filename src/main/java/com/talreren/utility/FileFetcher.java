/*
 * Wraps a native single-file image source behind the inherited mISAInstance handle. The
 * constructor creates the native instance. One of the setFile overloads then supplies the input as
 * a path, raw bytes, ImageData or Bitmap, and optional setters pass page numbers and PDF reading
 * options. hasNextImageToFetch asks the native side whether images remain, and destroy releases
 * the instance.
 */
package com.talreren.utility;

import android.graphics.Bitmap;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.ImageSourceAdapter;
import com.talreren.core.basic_structures.PDFReadingParameter;

public class FileFetcher extends ImageSourceAdapter
{
    static {
        // Referencing the flag forces the native libraries to load.
        int nativeLoadFlag = NativeController.nativeLoadFlag;
    }

    /**
     * Failures reported by the native side surface as UtilityException for each setFile overload.
     */
    public void setFile(String fileName) throws UtilityException {
        nativeSetFile(mISAInstance, fileName);
    }

    public void setFile(byte[] fileBytes) throws UtilityException {
        nativeSetFile(mISAInstance, fileBytes);
    }

    public void setFile(ImageData image) throws UtilityException {
        nativeSetFile(mISAInstance, image);
    }

    /**
     * The Bitmap is first converted with ImageData.fromBitmap and then sent through the same
     * native call as the ImageData overload.
     */
    public void setFile(Bitmap image) throws UtilityException {
        nativeSetFile(mISAInstance, ImageData.fromBitmap(image));
    }

    private static native long nativeCreateInstance();

    private static native void nativeSetFile(long handle, String fileName) throws UtilityException;

    private static native void nativeSetFile(long handle, byte[] fileBytes) throws UtilityException;

    private static native void nativeSetFile(long handle, ImageData image) throws UtilityException;

    private static native boolean nativeHasNextImageToFetch(long handle);

    private static native long nativeDestroyInstance(long handle);

    private static native void nativeSetPages(long handle, int[] pageNumbers) throws UtilityException;

    private static native void nativeSetPDFReadingParameter(long handle, PDFReadingParameter params) throws UtilityException;

    public FileFetcher() {
        mISAInstance = nativeCreateInstance();
    }

    @Override
    protected void destroy() {
        // The handle takes the value the native release returns, so any later call forwards that
        // value instead of the freed one.
        mISAInstance = nativeDestroyInstance(mISAInstance);
    }

    @Override
    public boolean hasNextImageToFetch() {
        return nativeHasNextImageToFetch(mISAInstance);
    }

    public void setPDFReadingParameter(PDFReadingParameter params) throws UtilityException {
        nativeSetPDFReadingParameter(mISAInstance, params);
    }

    public void setPages(int[] pageNumbers) throws UtilityException {
        nativeSetPages(mISAInstance, pageNumbers);
    }
}
