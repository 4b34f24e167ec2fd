/*
 * A data operand holding one boolean, which Gson maps from the Value key; it reports
 * DataOperandType.BOOLEAN and prints as "true" or "false".
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Data operand holding a boolean value.
 */
@Parcel
public class BooleanDataOperand extends DataOperand {

    @SerializedName("Value")
    boolean isTrue;

    public BooleanDataOperand() { }

    public BooleanDataOperand(boolean isTrue) {
        this.isTrue = isTrue;
    }

    @Override
    public DataOperandType getDataOperandType() {
        return DataOperandType.BOOLEAN;
    }

    public boolean isTrue() {
        return isTrue;
    }

    @Override
    public String toString() {
        return Boolean.toString(isTrue);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Equality compares only isTrue and does not call super.equals, so two instances with
        // different type strings but the same flag are equal. hashCode likewise hashes isTrue
        // alone, which keeps the two consistent.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BooleanDataOperand other = (BooleanDataOperand) o;
        return isTrue == other.isTrue;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isTrue);
    }
}
