/*
 * An operand that names an element by the identifier Gson maps from the Identifier key; equality
 * combines the inherited type with that id.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ElementOperand extends Operand {
    @SerializedName("Identifier")
    public String id;

    public ElementOperand() {
    }

    public ElementOperand(String id){
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means an ElementOperand never equals a subclass
        // instance, and super.equals compares type before id is checked.
        if (o == null || getClass() != o.getClass() || !super.equals(o)) {
            return false;
        }
        return Objects.equals(id, ((ElementOperand) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), id);
    }
}
