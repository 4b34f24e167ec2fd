/*
 * Holds a list of strings as a policy operand and reports STRING_LIST as its data type. The
 * constructor stores the given list itself, not a copy, so later changes to that list show here.
 * Equality and hash combine the base class result with the list.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Data operand holding a list of strings, sent as a JSON array under "Value".
 */
@Parcel
public class StringListDataOperand extends DataOperand {

    @SerializedName("Value")
    List<String> strings;

    public StringListDataOperand() { }

    public StringListDataOperand(List<String> strings) {
        this.strings = strings;
    }

    @Override
    public DataOperandType getDataOperandType() {
        return DataOperandType.STRING_LIST;
    }

    public List<String> getStrings() {
        return strings;
    }

    @Override
    public String toString() {
        // Joins with comma and space, so ["a", "b"] gives "a, b"; a null list gives null rather
        // than empty text.
        return strings == null ? null : String.join(", ", strings);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also requires super.equals to hold, so the base class decides part of equality as well
        // as the list.
        if (o == null || getClass() != o.getClass() || !super.equals(o)) {
            return false;
        }
        return Objects.equals(strings, ((StringListDataOperand) o).strings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), strings);
    }
}
