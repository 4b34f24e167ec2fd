// Stand-in for the capture SDK's UtilityException (com.talreren, no registry serves it): a utility-module failure
// (file fetching, image saving) with its error code.
package com.talreren.utility;

public class UtilityException extends Exception {
    private final int errorCode;

    public UtilityException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
}
