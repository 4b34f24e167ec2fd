package com.zennetec.sdk.rest.models.sgv.cells;

import androidx.lifecycle.LiveData;

/**
 * A cell that can be a condition of a form: it reports whether it is fulfilled.
 */
public interface ConditionCell {
    LiveData<Boolean> getIsFulfilledLiveData();

    void setFulfilled(boolean isFulfilled);
}
