/*
 * Holds a Long for a whole-number parameter. Null is the only empty state and prints as empty
 * text. The copy constructor passes only to super, so the base class carries the value into a
 * clone.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import org.parceler.Parcel;

/**
 * Whole-number report parameter held as a Long; null means no value set.
 */
@Parcel
public class IntegerParamValue extends ParamValue<Long> {

    IntegerParamValue() {
    }

    public IntegerParamValue(ParamFieldModel field) {
        super(field);
    }

    public IntegerParamValue(String id, Long value) {
        super(id);
        this.value = value;
    }

    private IntegerParamValue(IntegerParamValue paramValue) {
        super(paramValue);
    }

    @Override
    public IntegerParamValue clone() {
        return new IntegerParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.INTEGER;
    }

    @Override
    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public String toString() {
        // Zero is a real value and prints "0"; only null gives "".
        return value == null ? "" : Long.toString(value);
    }
}
