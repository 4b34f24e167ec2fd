/*
 * Lists three icon kinds that Gson maps from the JSON strings User, Font and Image.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

public enum IconType {
    @SerializedName("User")
    USER,

    @SerializedName("Font")
    FONT,

    @SerializedName("Image")
    IMAGE
}
