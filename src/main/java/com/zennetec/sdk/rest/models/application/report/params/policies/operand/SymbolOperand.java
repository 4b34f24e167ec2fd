package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Operand whose kind is SYMBOL; the symbol name is serialized under the key "Name".
 */
@Parcel
public class SymbolOperand extends Operand {
    @SerializedName("Name")
    public String name;
}
