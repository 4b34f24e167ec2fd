/*
 * A data operand wrapping a string from the Value key, reported as DataOperandType.STRING; its
 * toString returns the raw value, null included.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Data operand holding a string.
 */
@Parcel
public class StringDataOperand extends DataOperand {

    @SerializedName("Value")
    String string;

    public StringDataOperand() { }

    public StringDataOperand(String string) {
        this.string = string;
    }

    @Override
    public DataOperandType getDataOperandType() {
        return DataOperandType.STRING;
    }

    public String getString() {
        return string;
    }

    @Override
    public String toString() {
        return string;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The same class and the same inherited type are required before the strings are compared
        // with Objects.equals, so two null values count as equal.
        if (o == null || getClass() != o.getClass() || !super.equals(o)) {
            return false;
        }
        return Objects.equals(string, ((StringDataOperand) o).string);
    }

    @Override
    public int hashCode() {
        // The hash combines the inherited hash with the string, consistent with equals.
        return Objects.hash(super.hashCode(), string);
    }
}
