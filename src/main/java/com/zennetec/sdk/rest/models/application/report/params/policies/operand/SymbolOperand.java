/*
 * An operand naming a symbol, with Gson mapping its name from the Name key; equality requires the
 * same class, the same inherited type and the same name.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class SymbolOperand extends Operand {
    @SerializedName("Name")
    public String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass() || !super.equals(o)) {
            return false;
        }
        return Objects.equals(name, ((SymbolOperand) o).name);
    }

    @Override
    public int hashCode() {
        // The hash mixes the inherited type hash with name, matching the fields equals compares.
        return Objects.hash(super.hashCode(), name);
    }
}
