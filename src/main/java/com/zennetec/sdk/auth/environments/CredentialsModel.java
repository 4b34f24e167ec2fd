/*
 * Holds a username and password pair, filled by Gson from the JSON keys "username" and "password"
 * and parcelable through Parceler.
 */
package com.zennetec.sdk.auth.environments;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class CredentialsModel {
    @SerializedName("username")
    String username;

    @SerializedName("password")
    String password;

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

}
