package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Operand whose kind is ELEMENT; the identifier is serialized under the key "Identifier".
 */
@Parcel
public class ElementOperand extends Operand {
    @SerializedName("Identifier")
    public String id;

    public ElementOperand() {
    }

    /**
     * Stores the identifier as given, null included; the type field stays unset.
     */
    public ElementOperand(String id){
        this.id = id;
    }
}
