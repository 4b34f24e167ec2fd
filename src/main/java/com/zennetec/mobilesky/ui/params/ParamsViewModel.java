/*
 * Holds UI state for a filter screen as LiveData. That state covers a close event, the current
 * FilterScreen, a selection count, and filter-enabled and loading flags. Alongside the LiveData it
 * keeps the active FilterMode and a map of cell filters keyed by string. Symbol messages and
 * dependent field values are looked up through the ParamManager held in dataSource.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import app.itemstream.FilterScreen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.livedata.BooleanLiveData;
import app.livedata.IntLiveData;

import app.barcode.sync.ParamListService;

public class ParamsViewModel extends ViewModel {

    private final MutableLiveData<Void> closeLiveData;
    private final MutableLiveData<FilterScreen> stateLiveData;
    private final IntLiveData selectionTracker;
    private final BooleanLiveData filterEnabledFlag;
    private final BooleanLiveData loadingFlag;
    private FilterMode filterMode;
    private final Map<String, CellFilter> cellFilters = new HashMap<>();

    private ParamManager dataSource;

    private final ParamListService repository;

    public ParamsViewModel(ParamListService repository) {
        this.closeLiveData = new MutableLiveData<>();
        // Observers see BACKEND_FILTER_STATE_FRAGMENT as the first screen, and filtering and
        // loading both start enabled.
        this.stateLiveData = new MutableLiveData<>(FilterScreen.BACKEND_FILTER_STATE_FRAGMENT);

        this.filterMode = FilterMode.getDefault();
        this.selectionTracker = new IntLiveData();
        this.filterEnabledFlag = new BooleanLiveData(true);
        this.loadingFlag = new BooleanLiveData(true);

        this.repository = repository;
    }

    public MutableLiveData<Void> getCloseEvent() {
        return closeLiveData;
    }

    public MutableLiveData<FilterScreen> getStateLiveData() {
        return stateLiveData;
    }

    public String getSymbolValue(String symbol) {
        return (dataSource.getMessage(symbol));
    }

    public List<ParamValue<?>> getFieldValues(ParamFieldModel param) {
        return (dataSource.getDependentValues(param));
    }

    public void clearCloseEvent() {
        // Setting null replaces the last close value, so observers that attach later receive null
        // rather than the earlier event.
        closeLiveData.setValue(null);
    }

    public void postState(FilterScreen stateId) {
        // postValue may be called from any thread; the value is applied later on the main thread.
        // If several posts happen before then, only the last one is delivered.
        stateLiveData.postValue(stateId);
    }

    /**
     * Writes filterEnabledFlag.
     */
    public void setFilterEnabled(boolean enabled) {
        filterEnabledFlag.setValue(enabled);
    }
}
