/*
 * A data operand holding a number as a double, mapped from the Value key and reported as
 * DataOperandType.NUMBER.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand.data;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Data operand holding a number.
 */
@Parcel
public class NumberDataOperand extends DataOperand {

    @SerializedName("Value")
    double number;

    public NumberDataOperand() { }

    /**
     * Any Number is widened with doubleValue, and null becomes 0.0. For example, Integer 3 stores
     * 3.0 and toString then gives "3.0", while a Long above 2^53 may lose low digits.
     */
    public NumberDataOperand(Number number) {
        this.number = number == null ? 0.0 : number.doubleValue();
    }

    @Override
    public DataOperandType getDataOperandType() {
        return DataOperandType.NUMBER;
    }

    public double getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return Double.toString(number);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass() || !super.equals(o)) {
            return false;
        }
        // Objects.equals on boxed doubles uses Double.equals, so NaN equals NaN while 0.0 and -0.0
        // differ.
        return Objects.equals(number, ((NumberDataOperand) o).number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), number);
    }
}
