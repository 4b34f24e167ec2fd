// Stand-in for the capture SDK's CameraEnhancerException: a camera failure with its error code.
package com.talreren.dce;

import com.talreren.core.basic_structures.CoreException;

public class CameraEnhancerException extends CoreException {
    public CameraEnhancerException(int errorCode, String message) {
        super(errorCode, message);
    }

    /** A failure without a specific error code. */
    public CameraEnhancerException(String message) {
        super(-10000, message);
    }
}
