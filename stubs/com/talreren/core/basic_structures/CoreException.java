// Stand-in for the capture SDK's CoreException: an SDK failure with its error code.
package com.talreren.core.basic_structures;

public class CoreException extends Exception {
    private final int errorCode;

    public CoreException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
}
