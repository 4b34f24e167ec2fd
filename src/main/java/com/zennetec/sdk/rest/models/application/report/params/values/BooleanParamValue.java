/*
 * Holds a Boolean parameter value. isTrue and toString treat null as false, while isEmpty still
 * tells a null value apart from an explicit false.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import org.parceler.Parcel;

/**
 * Boolean report parameter; a null value reads as false.
 */
@Parcel
public class BooleanParamValue extends ParamValue<Boolean> {

    BooleanParamValue() {
    }

    public BooleanParamValue(ParamFieldModel field) {
        super(field);
    }

    public BooleanParamValue(String id, Boolean value) {
        super(id);
        this.value = value;
    }

    private BooleanParamValue(BooleanParamValue paramValue) {
        super(paramValue);
    }

    /**
     * Comparing through Boolean.TRUE avoids unboxing, so a null value gives false instead of
     * throwing.
     */
    public boolean isTrue() {
        return Boolean.TRUE.equals(value);
    }

    @Override
    public BooleanParamValue clone() {
        return new BooleanParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.BOOLEAN;
    }

    @Override
    public boolean isEmpty() {
        // An explicit false counts as a value; only null is empty.
        return value == null;
    }

    @Override
    public String toString() {
        // Always "true" or "false", so an unset value prints as "false".
        return Boolean.toString(isTrue());
    }
}
