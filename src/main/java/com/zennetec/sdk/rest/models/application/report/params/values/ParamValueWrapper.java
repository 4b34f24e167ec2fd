/*
 * Pairs an entry id with the ParamValue it holds, so a multi-entry parameter can keep several
 * values of one kind apart. Equality and hashing use both parts together.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * One entry of a multi-entry parameter: the entry's id within its parameter and its value.
 */
@Parcel
public class ParamValueWrapper {

    int id;

    ParamValue<?> paramValue;

    ParamValueWrapper() {
    }

    public ParamValueWrapper(int id, ParamValue<?> paramValue) {
        this.id = id;
        this.paramValue = paramValue;
    }

    public int getId() {
        return id;
    }

    public ParamValue<?> getParamValue() {
        return paramValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParamValueWrapper that = (ParamValueWrapper) o;
        // A match needs the same entry id and equal values, so one value stored under ids 1 and 2
        // counts as two different entries; getClass keeps subclasses from matching.
        return id == that.id && Objects.equals(paramValue, that.paramValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, paramValue);
    }
}
