/*
 * Text report parameter built either from a field model or from a bare id. Display and emptiness
 * both treat null like empty text, while getString returns the raw value.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import org.parceler.Parcel;

/**
 * Text report parameter; empty text counts as no value.
 */
@Parcel
public class StringParamValue extends ParamValue<String> {

    StringParamValue() {
    }

    public StringParamValue(ParamFieldModel field) {
        super(field);
    }

    public StringParamValue(ParamFieldModel field, String value) {
        super(field);
        this.value = value;
    }

    public StringParamValue(String id, String value) {
        super(id);
        this.value = value;
    }

    private StringParamValue(StringParamValue paramValue) {
        super(paramValue);
    }

    public String getString() {
        return value;
    }

    @Override
    public StringParamValue clone() {
        return new StringParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.STRING;
    }

    @Override
    public boolean isEmpty() {
        // TextUtils.isEmpty is true for null or zero length, so " " counts as a value while ""
        // does not.
        return TextUtils.isEmpty(value);
    }

    @Override
    public String toString() {
        // A null value shows as "" so callers never print "null"; getString still returns the raw
        // null.
        return value == null ? "" : value;
    }
}
