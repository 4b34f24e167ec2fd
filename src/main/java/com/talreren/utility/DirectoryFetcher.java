/*
 * Wraps a native directory image source behind the inherited mISAInstance handle. The constructor
 * creates the native instance, the setters pass the directory, name filter, subdirectory flag,
 * page numbers and PDF reading options to it, hasNextImageToFetch asks it whether images remain,
 * and destroy releases it. Every method forwards the current handle, so all of them rely on the
 * constructor having set it.
 */
package com.talreren.utility;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.ImageSourceAdapter;
import com.talreren.core.basic_structures.PDFReadingParameter;

public class DirectoryFetcher extends ImageSourceAdapter
{
	static {
		// Referencing the flag forces the native libraries to load.
		int nativeLoadFlag = NativeController.nativeLoadFlag;
	}

	private static native long nativeCreateInstance();

	private static native boolean nativeHasNextImageToFetch(long handle);

	private static native long nativeDestroyInstance(long handle);

	private static native void nativeSetDirectory(long handle, String strDirectory, String strFilter, boolean bIncludeSubdir) throws UtilityException;

	private static native void nativeSetPDFReadingParameter(long handle, PDFReadingParameter params) throws UtilityException;

	private static native void nativeSetPages(long handle, int[] pageNumbers) throws UtilityException;

	@Override
	protected void destroy()
	{
		// The value returned by the native release replaces the handle, so any later call forwards
		// that value rather than the released one.
		mISAInstance = nativeDestroyInstance(mISAInstance);
	}

	@Override
	public final boolean hasNextImageToFetch()
	{
		return nativeHasNextImageToFetch(mISAInstance);
	}
	
	public void setPDFReadingParameter(PDFReadingParameter params) throws UtilityException {
		nativeSetPDFReadingParameter(mISAInstance, params);
	}

	public DirectoryFetcher()
	{
		mISAInstance = nativeCreateInstance();
	}
	
	/**
	 * Failures on the native side reach the caller as UtilityException.
	 */
	public void setDirectory(String strDirectory, String strFilter, boolean bIncludeSubdir) throws UtilityException
	{
		nativeSetDirectory(mISAInstance, strDirectory, strFilter, bIncludeSubdir);
	}
	
	public void setPages(int[] pageNumbers) throws UtilityException {
		nativeSetPages(mISAInstance, pageNumbers);
	}

	@Override
	public void addImageToBuffer(ImageData image)
	{
		
	}
}
