// Stand-in for PFLockScreen's PFSecurityException: a key-store failure with its error code.
package com.beautycoder.pflockscreen.security;

public class PFSecurityException extends Exception {
    private final String code;

    public PFSecurityException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
