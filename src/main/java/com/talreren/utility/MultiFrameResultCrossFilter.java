/*
 * Wraps a native result filter, created in the constructor and freed in finalize.
 * Cross-verification, deduplication and the duplicate forget time are each read and written per
 * result type, passed as nResultTypes to the native side. Every public method first checks that
 * the handle is nonzero. With a zero handle the setters do nothing, the enabled queries return
 * false and the forget time reads as 0.
 */
package com.talreren.utility;

import com.talreren.core.basic_structures.CapturedResultFilter;

public class MultiFrameResultCrossFilter implements CapturedResultFilter
{
	private static native long nativeCreateFilterInstance(MultiFrameResultCrossFilter theObj);
	
	private static native void nativeDestroyFilterInstance(long handle);
	
	private static native void nativeEnableResultCrossVerification(long handle, int nResultTypes, boolean bEnabled);

	private static native boolean nativeIsResultCrossVerificationEnabled(long handle, int nResultTypes);
	
	private static native void nativeEnableResultDeduplication(long handle, int nResultTypes, boolean bEnabled);
	
	private static native boolean nativeIsResultDeduplicationEnabled(long handle, int nResultTypes);
	
	private static native int nativeGetDuplicateForgetTime(long handle, int nResultTypes);
	
	private static native void nativeSetDuplicateForgetTime(long handle, int nResultTypes, int duplicateForgetTime);
	
	/**
	 * Zero means no native instance. The constructor overwrites it with whatever
	 * nativeCreateFilterInstance returns, which the guards still treat as absent if it is zero.
	 */
	private long mFilterInstance = 0;

    static {
        // Referencing the flag forces the native libraries to load.
        int nativeLoadFlag = NativeController.nativeLoadFlag;
    }
    
    public MultiFrameResultCrossFilter()
    {
    	// The Java object itself is handed to the native side together with the request to create
    	// the instance.
    	mFilterInstance = nativeCreateFilterInstance(this); 
    }

	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		nativeDestroyFilterInstance(mFilterInstance);
	}

	public void enableResultCrossVerification(int nResultTypes, boolean bEnabled)
	{
		if(mFilterInstance != 0)
			nativeEnableResultCrossVerification(mFilterInstance, nResultTypes, bEnabled);
	}

	public boolean isResultCrossVerificationEnabled(int nResultTypes)
	{
		if(mFilterInstance != 0)
			return nativeIsResultCrossVerificationEnabled(mFilterInstance, nResultTypes);
		else
			return false;
	}
	
	public void enableResultDeduplication(int nResultTypes, boolean bEnabled)
	{
		if(mFilterInstance != 0)
			nativeEnableResultDeduplication(mFilterInstance, nResultTypes, bEnabled);
	}
	
	public boolean isResultDeduplicationEnabled(int nResultTypes)
	{
		if(mFilterInstance != 0)
			return nativeIsResultDeduplicationEnabled(mFilterInstance, nResultTypes); 
		// This is the same false default that isResultCrossVerificationEnabled gives when no
		// native instance exists.
		return false;

	}
	
	public int getDuplicateForgetTime(int nResultTypes)
	{
		if(mFilterInstance != 0)
			return nativeGetDuplicateForgetTime(mFilterInstance, nResultTypes); 
		
		return 0;
	}
	
	public void setDuplicateForgetTime(int nResultTypes, int duplicateForgetTime)
	{
		if(mFilterInstance != 0)
			nativeSetDuplicateForgetTime(mFilterInstance, nResultTypes, duplicateForgetTime);
	}
}
