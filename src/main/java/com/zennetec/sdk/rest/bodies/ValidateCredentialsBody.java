/*
 * Request body that Gson serializes as a single "Password" field holding the given string.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

public class ValidateCredentialsBody {
    @SerializedName("Password")
    String password;

    public ValidateCredentialsBody(String password) {
        this.password = password;
    }
}
