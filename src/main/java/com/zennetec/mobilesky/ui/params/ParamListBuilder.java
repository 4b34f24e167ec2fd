/*
 * Each add call appends one typed value and returns the same builder for chaining; build hands out
 * the values collected so far.
 */
package com.zennetec.mobilesky.ui.params;

import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects parameter values by field id, in the order they are added, for a write-back request.
 */
public class ParamListBuilder
{
    /**
     * Keeps insertion order and duplicates: adding the same field id twice yields two entries.
     */
    private final List<ParamValue<?>> params = new ArrayList<>();

    public ParamListBuilder addString(String fieldId, String value)
    {
        params.add(new StringParamValue(fieldId, value));
        return this;
    }

    public ParamListBuilder addBoolean(String fieldId, boolean value)
    {
        params.add(new BooleanParamValue(fieldId, value));
        return this;
    }

    public List<ParamValue<?>> build()
    {
        // Returns a fresh list each time, so later adds do not change a list already handed out.
        return new ArrayList<>(params);
    }
}
