/*
 * Reads a credential check reply: the IsValid flag, false when absent, and its message, null when
 * absent.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

public class ValidateCredentialsResponse {

    @SerializedName("IsValid")
    boolean isValid;
    @SerializedName("Message")
    String message;

    public String getMessage() {

        return message;
    }

    public boolean isValid() {

        return isValid;
    }
}
