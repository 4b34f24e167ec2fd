/*
 * Lists the sign kinds Gson reads from JSON strings, each tied to the Sign class used to rebuild
 * it from a Parcel.
 */
package com.zennetec.sdk.rest.models.general.signature;

import com.google.gson.annotations.SerializedName;

public enum SignType {
    @SerializedName("Credentials")
    CREDENTIALS(),
    @SerializedName("Signature")
    SIGNATURE(Signature.class),
    @SerializedName("Text")
    TEXT(),
    @SerializedName("Image")
    IMAGE();

    /**
     * Sign's converter writes ordinals, so reordering constants changes what each written ordinal
     * decodes to.
     */
    private Class<? extends Sign> classOf = Sign.class;

    SignType() {}

    SignType(Class<? extends Sign> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends Sign> getClassOf() {
        return this.classOf;
    }
}
