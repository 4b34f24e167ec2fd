/*
 * Holds the items of one list parameter, keyed by id with a selection flag each, and publishes a
 * filtered copy sorted by ordinal. init stores the field settings, then loads the list from the
 * field's embedded ParamList when offline, or through ParamListService otherwise. applyParamList
 * records the inaccessible count and message, then rebuilds the items while keeping existing
 * selections. Adapter callbacks and select-all change the flags, post the change signal and filter
 * again. It also acts as a data-binding Observable for message and submitEnabled.
 */
package app.counter;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.barcode.sync.ParamListService;
import app.livedata.BooleanLiveData;
import app.livedata.SingleEventLiveData2;
import app.res.OfflineModeManager;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListParamViewModel extends ViewModel
                               implements Observable, ParamListAdapter.SelectionListener {

    /**
     * Filtered, sorted working list; cleared and refilled on every filter, and this same instance
     * is posted to filteredItems.
     */
    private final List<SelectedParamListItem> items = new ArrayList<>();

    /**
     * Source of truth for items and selection; rebuildItems replaces it wholesale, with a later
     * duplicate id overwriting an earlier one. HashMap order is arbitrary, so filterItems sorts.
     */
    private Map<String, SelectedParamListItem> itemsById = new HashMap<>();

    private final MediatorLiveData<List<SelectedParamListItem>> filteredItems =
            new MediatorLiveData<>();

    private final SingleEventLiveData2<ParamListItem> itemSelectedEvents =
            new SingleEventLiveData2<>();

    private final SingleEventLiveData2<Throwable> errors = new SingleEventLiveData2<>();

    private final BooleanLiveData selectionState = new BooleanLiveData();

    /**
     * Posted false in init and true after selection changes; exposed to the fragment as
     * getLoadingState.
     */
    private final BooleanLiveData changeSignal = new BooleanLiveData();

    public final ObservableBoolean filterActive = new ObservableBoolean();

    public final ObservableBoolean selectAllChecked = new ObservableBoolean();

    private final PropertyChangeRegistry propertyListeners = new PropertyChangeRegistry();

    private final ParamListService repository;

    private final SelectionCounter progressTracker;

    private final OfflineModeManager paramSource;

    private ParamFieldModel field;

    private String actionId;

    private String requestContext;

    private List<ParamValue<?>> paramValues;

    private ListParamValue value;

    private String filter;

    private String message;

    private boolean anySelected;

    /**
     * Ensures the stored value is preselected only on the first rebuild, so a reload cannot
     * reselect items the user cleared.
     */
    private boolean defaultApplied;

    private boolean submitEnabled;

    public boolean mandatory;

    public boolean multiselect;

    private Disposable request;

    public ListParamViewModel(
            ParamListService repository,
            SelectionCounter progressTracker,
            OfflineModeManager paramSource) {
        this.repository = repository;
        this.progressTracker = progressTracker;
        this.paramSource = paramSource;
    }

    public LiveData<ParamListItem> getItemSelectedEvents() {
        return itemSelectedEvents;
    }

    /**
     * Fields are stored before loading because loadItems reads them. When offline and the field
     * has no ParamList, no items are loaded at all.
     */
    public void init(
            ParamFieldModel field, ListParamValue value, String actionId, String requestContext, List<ParamValue<?>> paramValues) {
        this.field = field;
        this.multiselect = field.isListMultiselect();
        this.mandatory = field.isMandatory();
        this.paramValues = paramValues;
        this.actionId = actionId;
        this.value = value;
        this.requestContext = requestContext;
        changeSignal.postValue(false);
        setMessage(field.getMessage());
        if (paramSource.isOffline()) {
            ParamList paramList = field.getParamList();
            if (paramList != null) {
                applyParamList(paramList);
            }
        } else {
            loadItems();
        }
    }

    public boolean isValid() {
        List<ParamListItem> selectedItems = getSelectedItems();
        // Multiselect or optional fields always pass. A mandatory single-select passes only when a
        // selected item exists and its id is not empty.
        return multiselect || !mandatory ||
                (selectedItems.size() != 0 &&
                        !selectedItems.get(0).getId().isEmpty());
    }

    @Bindable
    public boolean isSubmitEnabled() {
        return submitEnabled;
    }

    public boolean isAnySelected() {
        return anySelected;
    }

    /**
     * filterActive is true only for non-empty text.
     */
    public void setFilter(String filter) {
        if (!TextUtils.equals(filter, this.filter)) {
        filterActive.set(!TextUtils.isEmpty(filter));
            this.filter = filter;
            filterItems();
        }
    }

    /**
     * Selects every item, including ones the filter hides.
     */
    public void selectAll() {
        for (SelectedParamListItem item : itemsById.values()) {
            item.setSelected(true);
        }
        setHasSelection(true);
        signalChange();
        filterItems();
    }

    /**
     * Any non-empty message enables submit; bound views are notified of the change.
     */
    public void setMessage(String message) {
        this.message = message;
        setSubmitEnabled(!TextUtils.isEmpty(message));
        propertyListeners.notifyChange(this, 149);
    }

    public void setSubmitEnabled(boolean enabled) {
        submitEnabled = enabled;
        propertyListeners.notifyChange(this, 150);
    }

    public void setSelectAllChecked(boolean selectAllChecked) {
        this.selectAllChecked.set(selectAllChecked);
    }

    public void deselectAll() {
        for (SelectedParamListItem item : itemsById.values()) {
            item.setSelected(false);
        }
        setHasSelection(false);
        signalChange();
        filterItems();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyListeners.add(callback);
    }

    /**
     * The items rebuilt are read back from the field after setList, and only when the field then
     * has a list.
     */
    private void applyParamList(ParamList paramList) {
        progressTracker.setCount(paramList.getInaccessibleCount());
        field.setList(paramList.getItems());
        field.setMessage(paramList.getMessage());
        setMessage(paramList.getMessage());
        if (field.getParamList() != null) {
            rebuildItems(field.getParamList().getItems());
        }
    }

    /**
     * Clearing the message after posting the error disables submit.
     */
    private void onError(Throwable e) throws Throwable {
        errors.postValue(e);
        setMessage(null);
    }

    @Override
    public void onItemCheckedChanged(ParamListItem item, boolean checked) {
        // In single-select, clearing all items first leaves only the new one selected. The posted
        // event carries the wrapped item from itemsById.
        if (!multiselect && checked) {
            deselectAll(); // Deselects all other items
        }
        setItemSelected(item.getId(), checked);
        if (!multiselect && checked) {
            itemSelectedEvents.postValue(itemsById.get(item.getId()));
        }
        signalChange();
        filterItems();
    }

    @Override
    public void onSelectionChanged(boolean hasSelection, boolean hasAllSelection) {}

    @Override
    protected void onCleared() {
        // Disposes a fetch still in flight so its callbacks do not run on a cleared model.
        if (request != null && !request.isDisposed()) {
            request.dispose();
        }
        super.onCleared();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyListeners.remove(callback);
    }

    SingleEventLiveData2<Throwable> getErrors() {
        return errors;
    }

    public SelectionCounter getProgressTracker() {
        return progressTracker;
    }

    public BooleanLiveData getLoadingState() {
        return changeSignal;
    }

    public MediatorLiveData<List<SelectedParamListItem>> getFilteredItems() {
        return filteredItems;
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    /**
     * Returns items in HashMap iteration order, not by ordinal.
     */
    public List<ParamListItem> getSelectedItems() {
        List<ParamListItem> list = new ArrayList<>();
        for (SelectedParamListItem selectedParamListItem :  itemsById.values()) {
            if (selectedParamListItem.isSelected()) {
                list.add(selectedParamListItem);
            }
        }
        return list;
    }

    /**
     * An unknown id still updates the flags. On deselect, anySelected stays true if any other item
     * is still selected.
     */
    private void setItemSelected(String id, boolean selected) {
        SelectedParamListItem item = itemsById.get(id);
        if (item != null) {
            item.setSelected(selected);
        }
        if (selected) {
            setHasSelection(true);
            signalChange();
        } else {
            for (SelectedParamListItem pli : itemsById.values()) {
                if (pli.isSelected()) {
                    setHasSelection(true);
                    signalChange();
                    return;
                }
            }
            setHasSelection(false);
        }
    }

    private void setHasSelection(boolean anySelected) {
        this.anySelected = anySelected;
        selectionState.postValue(anySelected);
    }

    /**
     * Keeps selections by id. For example, old {a selected, b} and new [a, c] give a selected, c
     * unselected, and b dropped.
     */
    private void rebuildItems(List<ParamListItem> items) {
        Map<String, SelectedParamListItem> newItems = new HashMap<>();
        for (ParamListItem item : items) {
            SelectedParamListItem existing = itemsById.get(item.getId());
            boolean isSelected = existing != null && existing.isSelected();
            newItems.put(item.getId(), new SelectedParamListItem(item, isSelected));
        }
        itemsById = newItems;

        // The initial value is preselected only once.
        if (!defaultApplied && value != null) {
            // Each stored id goes through setItemSelected, so anySelected becomes true even when
            // an id is missing from the new list.
            for (ParamListItem item : value.getValue()) {
                setItemSelected(item.getId(), true);
            }

            defaultApplied = true;
        }

        filterItems();
    }

    private static int compareByOrdinal(SelectedParamListItem i1, SelectedParamListItem i2) {
        // Sorts in ascending ordinal order.
        return i1.getOrdinal() - i2.getOrdinal();
    }

    private void updateSubmitEnabled() {
        // Submit needs a non-empty message and an unfiltered view. With 10 items and a filter
        // matching 3, it stays disabled until the filter is cleared.
        setSubmitEnabled(!TextUtils.isEmpty(message) && items.size() == itemsById.size());
    }

    private void signalChange() {
        changeSignal.postValue(true);
    }

    private void loadItems() {
        // Passes the stored default id along with the request; the subscription is kept so
        // onCleared can dispose it.
        request = repository.fetchParamList(
                        field.getId(), actionId, paramValues, requestContext, resolveDefaultId())
                        .subscribe(this::applyParamList, this::onError);
    }

    /**
     * Matches titles case-insensitively by substring, adds each match through copy(), sorts by
     * ordinal, recomputes submit and posts the list.
     */
    private void filterItems() {
        items.clear();
        for (SelectedParamListItem item : itemsById.values()) {
            if (TextUtils.isEmpty(filter) ||
                            item.getTitle().toLowerCase().contains(filter.toLowerCase())) {
                items.add(item.copy());
            }
        }
        Collections.sort(items, ListParamViewModel::compareByOrdinal);
        updateSubmitEnabled();
        filteredItems.postValue(items);
    }

    private String resolveDefaultId() {
        // Null when no value was stored.
        return value != null ? value.getDefaultValueId() : null;
    }
}
