package com.zennetec.velvirex;

import com.google.gson.JsonElement;

/**
 * The page callback to call with results: its name, the context the page passed in, and the results,
 * sent under a "results" field unless wrapping is turned off.
 */
public class VelvirexCallback {

    private final String callbackName;
    private final JsonElement callbackContext;
    private Object results;
    private final boolean useResultsField;

    public VelvirexCallback(String callbackName, JsonElement callbackContext, Object results) {
        this(callbackName, callbackContext, results, true);
    }

    public VelvirexCallback(String callbackName, JsonElement callbackContext, Object results, boolean useResultsField) {
        this.callbackName = callbackName;
        this.callbackContext = callbackContext;
        this.results = results;
        this.useResultsField = useResultsField;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public JsonElement getCallbackContext() {
        return callbackContext;
    }

    public Object getResults() {
        return results;
    }

    public void setResults(Object results) {
        this.results = results;
    }

    public boolean wrapResults() {
        return useResultsField;
    }
}
