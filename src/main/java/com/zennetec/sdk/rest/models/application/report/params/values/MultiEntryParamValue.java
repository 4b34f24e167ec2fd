package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * A parameter that takes several entries, each wrapped with its own id.
 */
@Parcel
public class MultiEntryParamValue extends ParamValue<ArrayList<ParamValueWrapper>> {

    MultiEntryParamValue() {
    }

    public MultiEntryParamValue(ParamFieldModel field) {
        super(field);
        this.value = new ArrayList<>();
    }

    private MultiEntryParamValue(MultiEntryParamValue paramValue) {
        super(paramValue);
        if (paramValue.value != null) {
            this.value = new ArrayList<>(paramValue.value);
        }
    }

    @Override
    public MultiEntryParamValue clone() {
        return new MultiEntryParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.MULTI_ENTRY;
    }

    @Override
    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }

    @Override
    public String toString() {
        return value == null ? "" : Integer.toString(value.size());
    }
}
