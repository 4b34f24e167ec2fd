/*
 * Unwraps the result key of a reply into the user model, null when absent.
 */
package com.zennetec.sdk.rest.responces;

import com.zennetec.sdk.rest.models.general.UserModel;

import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("result")
    private UserModel userModel;

    public UserModel getUserModel() {

        return userModel;
    }
}
