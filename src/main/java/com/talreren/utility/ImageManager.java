/*
 * Owns a native image-manager instance, created in the constructor and released in finalize, and
 * uses it to draw detected shapes onto images and to save images. The five drawOnImage overloads
 * differ only in the shape array type. Each forwards to its own native call and returns the
 * ImageData that call produces. saveToFile picks the writer from the file extension.
 */
package com.talreren.utility;

import com.talreren.core.basic_structures.Contour;
import com.talreren.core.basic_structures.CoreException;
import com.talreren.core.basic_structures.Corner;
import com.talreren.core.basic_structures.Edge;
import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.LineSegment;
import com.talreren.core.basic_structures.Quadrilateral;

import java.io.IOException;

public class ImageManager
{
	/**
	 * The native handle is set once in the constructor and passed to every native call. It is
	 * never cleared after release.
	 */
	private long mInstance;
	
	private static native long nativeCreateImageManagerInstance();
	private static native void nativeDestroyImageManagerInstance(long instance);
	
	private static native ImageData nativeDrawQuadsOnImage(long instance, ImageData image, Quadrilateral[] quads, int lineColor, int lineThickness) ;
	private static native ImageData nativeDrawLinesOnImage(long instance, ImageData image, LineSegment[] lineSegments, int lineColor, int lineThickness) ;
	private static native ImageData nativeDrawContoursOnImage(long instance, ImageData image, Contour[] contours, int lineColor, int lineThickness) ;
	private static native ImageData nativeDrawCornersOnImage(long instance, ImageData image, Corner[] corners, int keypointColor, int keypointSize) ;
	private static native ImageData nativeDrawEdgesOnImage(long instance, ImageData image, Edge[] edges, int lineColor, int lineThickness) ;
   
    private static native void nativeSaveToFile(long instance, ImageData image, String filename, boolean overwrite) throws UtilityException;


    static {
        // Referencing the flag forces the native libraries to load.
        int nativeLoadFlag = NativeController.nativeLoadFlag;
    }

	public ImageManager()
	{
		mInstance = nativeCreateImageManagerInstance();
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		// The superclass finalizer runs first, then the native instance is freed. Its lifetime
		// therefore ends only when the garbage collector finalizes this object.
		super.finalize();
		//destroy instance in native.
		nativeDestroyImageManagerInstance(mInstance);
	}

	public void saveToFile(ImageData image, String filename, boolean overwrite) throws UtilityException, CoreException, IOException
	{
        // The match is case-sensitive and accepts only two spellings. "scan.PDF" goes to
        // ImagePdfWriter, while "scan.Pdf" goes to the native saver. The overwrite flag is used
        // only on the native path. A null filename throws NullPointerException here.
        if (filename.endsWith(".pdf") || filename.endsWith(".PDF")) {
            ImagePdfWriter.save(image, filename);
        } else {
            nativeSaveToFile(mInstance, image, filename, overwrite);
        }
	}

	public ImageData drawOnImage(ImageData image, Quadrilateral[] quads, int lineColor, int lineThickness) {
		return nativeDrawQuadsOnImage(mInstance, image, quads, lineColor, lineThickness);
	}
	
	public ImageData drawOnImage(ImageData image, LineSegment[] lineSegments, int lineColor, int lineThickness) {
		return nativeDrawLinesOnImage(mInstance, image, lineSegments, lineColor, lineThickness);
	}
	
	public ImageData drawOnImage(ImageData image, Contour[] contours, int lineColor, int lineThickness) {
		return nativeDrawContoursOnImage(mInstance, image, contours, lineColor, lineThickness);
	}

	/**
	 * For corners the last two arguments are a keypoint color and a keypoint size rather than a
	 * line color and a thickness.
	 */
	public ImageData drawOnImage(ImageData image, Corner[] corners, int keypointColor, int keypointSize) {
		return nativeDrawCornersOnImage(mInstance, image, corners, keypointColor, keypointSize);
	}
	
	public ImageData drawOnImage(ImageData image, Edge[] edges, int lineColor, int lineThickness) {
		return nativeDrawEdgesOnImage(mInstance, image, edges, lineColor, lineThickness);
	}
	
}
