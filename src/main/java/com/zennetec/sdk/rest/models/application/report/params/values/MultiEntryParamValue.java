/*
 * Holds a list of wrapped entries, each with an int id. addParamValue picks the next id from the
 * entries present, remove and removeLast drop entries, and toString shows only how many there are.
 * A clone gets its own list but shares the wrappers.
 */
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

    /**
     * Adds an entry whose id is one more than the highest id so far.
     */
    public void addParamValue(ParamValue<?> paramValue) {
        if (value == null) {
            value = new ArrayList<>();
        }
        // The next id is one above the highest present, starting at 0. Ids 0 and 3 give 4. After
        // removeLast on 0, 1, 2, the next add gets 2 again, because the maximum is recomputed each
        // time.
        int nextId = 0;
        for (ParamValueWrapper entry : value) {
            nextId = Math.max(nextId, entry.getId() + 1);
        }
        value.add(new ParamValueWrapper(nextId, paramValue));
    }

    public void remove(ParamValueWrapper entry) {
        if (value != null) {
            // List.remove drops the first equal entry and does nothing when none matches.
            value.remove(entry);
        }
    }

    public void removeLast() {
        if (value != null && !value.isEmpty()) {
            value.remove(value.size() - 1);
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
        // An empty list gives "0" while a null list gives "".
        return value == null ? "" : Integer.toString(value.size());
    }
}
