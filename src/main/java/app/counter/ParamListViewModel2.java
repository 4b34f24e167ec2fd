/*
 * Holds the state of the list-selection screen: pages of list items fetched from ParamListService,
 * the checked items keyed by id, select-all and has-selection flags, and the CellFilter mirroring
 * the choice. Loading is offset-based: setQuery resets the counters and cancels any request,
 * loadNextPage fetches from loadedCount, and onListLoaded marks rows checked from the id map,
 * sorts them and appends them. Checkbox callbacks from the adapter update the map, rebuild the
 * rows and rewrite the filter, and each change is published through LiveData for the fragment.
 */
package app.counter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.barcode.sync.ParamListService;
import app.livedata.BooleanLiveData;
import app.livedata.SingleEventLiveData2;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.parcelable.Pair;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamListViewModel2 extends ViewModel implements Observable, ParamListAdapter.SelectionListener {
    private String query;
    private String filterId;
    private final ParamListService service;
    private final SelectionCounter repository;
    private final MutableLiveData<CellFilter> filterLiveData = new MutableLiveData<>();
    private CellFilter cellFilter;
    /**
     * What is checked, keyed by item id; it survives paging and new searches, and row flags are
     * derived from it.
     */
    private final Map<String, ParamListItem> selectedItemsById = new HashMap<>();
    /**
     * Holds every loaded row with its checked flag, in display order, not only checked ones;
     * setQuery and a first page empty it.
     */
    private final List<SelectedParamListItem> selectedItems = new ArrayList<>();
    private final MutableLiveData<List<SelectedParamListItem>> itemsLiveData = new MutableLiveData<>();
    private String listId, documentId;
    private final SingleEventLiveData2<Throwable> errorEvent = new SingleEventLiveData2<>();
    /**
     * -1 means the total is not known yet, so loadNextPage does not stop early; loadedCount is the
     * offset for the next request.
     */
    private int totalCount = -1;
    private int loadedCount = 0;
    private String searchTerm;
    private String errorMessage;
    private boolean hasError;
    private ParamFieldModel paramField;
    private ListParamValue paramValue;
    private List<ParamValue<?>> paramValues;

    private final PropertyChangeRegistry propertyRegistry = new PropertyChangeRegistry();
    private final SingleEventLiveData2<ParamListItem> pendingItemSubject = new SingleEventLiveData2<>();
    /**
     * Remembers the row of type NONE, or a checked row with an empty id, so checking a normal item
     * can uncheck it.
     */
    private ParamListItem pendingItem = null;
    private final BooleanLiveData hasSelectionState = new BooleanLiveData();
    private final BooleanLiveData selectAllState = new BooleanLiveData();
    private final BooleanLiveData loadingState = new BooleanLiveData();
    private Disposable request;
    private final boolean initialized = true;

    public ParamListViewModel2(ParamListService service, SelectionCounter repository) {
        this.service = service;
        this.repository = repository;
    }

    /**
     * Seeds the id map from the initial value's items; a repeated id keeps the last item, and null
     * leaves the map as it is.
     */
    private void populateSelectedItems(ListParamValue initialValue) {
            if (initialValue == null) {
                return;
            }
            ArrayList<ParamListItem> items = (ArrayList<ParamListItem>) (ArrayList) initialValue.getValue();
            for (ParamListItem item : items) {
                selectedItemsById.put(item.getId(), item);
            }
    }

    /**
     * Replaces all configuration, empties the rows and the id map, posts a fallback list before
     * any fetch, then seeds the map so the initial value counts as checked. No page is requested
     * here; loading starts from reload or setQuery.
     */
    public void setup(String listId, String documentId, String filterId, ListParamValue initialValue, List<ParamValue<?>> paramValues, String searchTerm, String query, ParamFieldModel paramField) {
        this.listId = listId;
        this.documentId = documentId;
        this.setFilterId(filterId);
        this.paramValue = initialValue;
        this.paramValues = paramValues;
        this.searchTerm = searchTerm;
        this.query = query;
        this.paramField = paramField;
        selectedItems.clear();
        selectedItemsById.clear();
        updateList(null);
        populateSelectedItems(initialValue);
        updateHasSelection(true);
    }

    /**
     * A null value gives false, so only a present but empty value counts as empty.
     */
    boolean isParamValueEmpty() {
        return paramValue != null && paramValue.isEmpty();
    }

    /**
     * TextUtils.equals treats two nulls as equal but null and "" as different, so going from no
     * query to an empty one counts as a change.
     */
    boolean isQueryChanged(String newText) {
        if (!TextUtils.equals(query, newText)) {
            return true;
        } else return false;
    }

    void reload() {
        loadNextPage();
    }

    /**
     * The id map is left alone, so checks survive a new search. Disposing the running request
     * keeps a page for the old query from being appended after the reset.
     */
    void setQuery(String newText) {
        this.query = newText;
        selectedItems.clear();
        totalCount = -1;
        loadedCount = 0;

        if (request != null) {
            request.dispose();
        }

        reload();
    }

    public void setCellFilter(CellFilter cellFilter) {
        this.cellFilter = cellFilter;
        notifyFilterChanged();
        updateHasSelection(true);
    }

    public void setIds(String documentId, String listId) {
        this.documentId = documentId;
        this.listId = listId;
    }

    /**
     * A null or empty message also clears hasError; both changes are announced to data binding
     * listeners.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        setHasError(!TextUtils.isEmpty(errorMessage));
        propertyRegistry.notifyChange(this, 149);
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
        propertyRegistry.notifyChange(this, 150);
    }

    /**
     * Stops once a known total is reached: with totalCount 50 and loadedCount 50 nothing is
     * fetched. The loading flag is raised only for a first page.
     */
    private void loadNextPage() {
        if (totalCount > -1 && loadedCount >= totalCount) {
            return;
        }

        if (loadedCount == 0) {
            loadingState.postValue(true);
        }

        String firstId = getFirstId();

        // The new disposable replaces the previous one, so setQuery and onCleared can cancel only
        // the latest request.
        request = service
                .fetchParamListViaScript(listId, documentId, paramValues, searchTerm, filterId, query, loadedCount, firstId)
                .subscribe(this::onListLoaded, this::onError);
    }

    /**
     * The counters are untouched, so the next scroll retries the same offset.
     */
    private void onError(Throwable throwable) throws Throwable {
        errorEvent.postValue(throwable);
        loadingState.postValue(false);
        setErrorMessage(null);
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    /**
     * A null result resets totalCount to -1 so the next load is not blocked by an old total.
     */
    private void onListLoaded(ParamList paramList) {
        loadingState.postValue(false);

        if (paramList != null) {
            SelectionCounter repository =  getRepository();
            // Adds the page's count of inaccessible items to the shared counter, whose value the
            // fragment shows as a message.
            repository.increment(paramList.getInaccessibleCount());

            List<SelectedParamListItem> incomingItems = new ArrayList<>();
            for (ParamListItem item : paramList.getItems()) {
                boolean isSelected = false;

                for (ParamListItem selectedItem : selectedItemsById.values()) {
                    if (item.getId().equals(selectedItem.getId())) {
                        isSelected = true; // Item is selected.
                        break;
                    }
                }
                incomingItems.add(new SelectedParamListItem(item, isSelected));
            }
            // Sorting covers this page only; rows from earlier pages stay ahead of it.
            sortItems(incomingItems);

            // A zero offset means this page starts a new load, so rows left from a previous query
            // are dropped first.
            if (loadedCount == 0) { // we have reloaded.
                selectedItems.clear();
            }

            selectedItems.addAll(incomingItems);

            // The same list object is posted each time, so observers receive one instance that
            // keeps growing.
            updateList(selectedItems);

            totalCount = paramList.getTotalCount();
            // loadedCount takes countSent as reported, not added to the old value, and becomes the
            // offset of the next request.
            loadedCount = paramList.getCountSent();

            setErrorMessage(paramList.getMessage());
        } else {
            setErrorMessage(null);
            totalCount = -1;
        }
    }

    /**
     * Updates the id map, then swaps matching rows for new objects with the new flag so the
     * adapter sees a change. During the scan, any checked row with an empty id becomes
     * pendingItem. Ends by recomputing has-selection and rewriting the filter.
     */
    private void updateSelectedItem(ParamListItem item, boolean selected) {
        if (selected) {
            selectedItemsById.put(item.getId(), item);
        } else {
            selectedItemsById.remove(item.getId());
        }

        for (int i = 0; i < selectedItems.size(); i ++) { // this will refresh final list. but we keep selection info in map.
            SelectedParamListItem paramListItem = selectedItems.get(i);
            if (TextUtils.isEmpty(paramListItem.getId()) && paramListItem.isSelected()) {
                pendingItem = paramListItem;
            }
            if (paramListItem.getId().equals(item.getId())) {
                selectedItems.set(i, new SelectedParamListItem(item, selected));
            }
        }

        updateHasSelection(selected);
        updateCellFilter();
    }

    /**
     * A non-null list is posted as is. Null falls back to the initial value's items, then the
     * field's own list, both unchecked and sorted, and otherwise posts null.
     */
    private void updateList(List<SelectedParamListItem> list) {
        if (list != null) {
            itemsLiveData.postValue(list);
        } else { // null, check initial selection then re-build list.
            if (paramValue != null && !paramValue.getValue().isEmpty()) {
                List<SelectedParamListItem> items =  toSelectedItems((List) paramValue.getValue());
                itemsLiveData.postValue(items);
            } else if (paramField != null && paramField.hasList()) {
                List<SelectedParamListItem> items = toSelectedItems(paramField.getParamList().getItems());
                itemsLiveData.postValue(items);
            } else {
                itemsLiveData.postValue(null);
            }
        }
    }

    /**
     * Collections.sort is stable, so items with equal ordinals keep their incoming order.
     */
    private void sortItems(List<? extends ParamListItem> items) {
        Collections.sort(items, (o1, o2) -> compareByOrdinal(o1, o2));
    }

    private static int compareByOrdinal(ParamListItem o1, ParamListItem o2) {
        return Integer.compare(o1.getOrdinal(), o2.getOrdinal());
    }

    /**
     * Rebuilds the filter from the id map, not from the rows, so checks on items outside the
     * loaded pages are kept. The filter is posted even when it is null.
     */
    private void updateCellFilter() {
        if (cellFilter != null) {
            cellFilter.clear();
            for (Map.Entry<String, ParamListItem> entry : selectedItemsById.entrySet()) {
                // Map values may be plain ParamListItem objects from the initial value, so those
                // are wrapped as selected items.
                ParamListItem value = entry.getValue();
                SelectedParamListItem item = value instanceof SelectedParamListItem
                        ? (SelectedParamListItem) value : new SelectedParamListItem(value, true);
                cellFilter.selectReferenceValue(new Pair(item.getTitle() == null ? "" : item.getTitle(), item.getValue()));
            }
        }
        notifyFilterChanged();
    }

    private void notifyFilterChanged() {
        filterLiveData.postValue(cellFilter);
    }

    private void updateHasSelection(boolean selected) {
        // Example: unchecking the last item leaves the map empty with selected false, giving
        // false; checking any item gives true.
        boolean hasSelection = !selectedItemsById.isEmpty() || selected;
        hasSelectionState.setValue(hasSelection);
    }

    private List<SelectedParamListItem> toSelectedItems(List<ParamListItem> items) {
        if (items == null) {
            return new ArrayList<>();
        }
        List<SelectedParamListItem> list = new ArrayList<>();
        for (ParamListItem item : items) {
            list.add(new SelectedParamListItem(item, false));
        }
        sortItems(list);
        return list;
    }

    @Nullable
    private String getFirstId() {
        if (paramValue != null) {
            List<ParamListItem> listItems = (List) paramValue.getValue();
            if (listItems != null && !listItems.isEmpty()) {
                ParamListItem item = listItems.get(0);
                if (item != null) {
                    return item.getId();
                }
            }
        }
        return null;
    }

    LiveData<CellFilter> getFilterLiveData() {
        return filterLiveData;
    }

    SingleEventLiveData2<Throwable> getErrorEvent() {
        return errorEvent;
    }

    String getQuery() {
        return query;
    }

    public SelectionCounter getRepository() {
        return repository;
    }

    /**
     * A copy, so callers can't change the map through it.
     */
    List<ParamListItem> getSelectedItems() {
        return new ArrayList<>(selectedItemsById.values());
    }

    BooleanLiveData getSelectAllState() {
        return selectAllState;
    }

    BooleanLiveData getSelectionState() {
        return hasSelectionState;
    }

    /**
     * Only the row's flag changes; the id map and filter stay as they were.
     */
    public void selectItem(SelectedParamListItem item) {
        item.setSelected(true);
    }

    public List<SelectedParamListItem> getSelectedItemsList() {
        // The live list itself, so changes a caller makes show up in later updates.
        return selectedItems;
    }

    /**
     * Clears filter and map and replaces checked rows with unchecked copies; nothing is posted, so
     * callers post the list themselves.
     */
    public void clearSelection() {
        if (cellFilter != null) {
            cellFilter.clear();
        }
        selectedItemsById.clear();
        for (int i = 0; i < selectedItems.size(); i ++) {
            SelectedParamListItem item = selectedItems.get(i);
            if (item.isSelected()) {
                selectedItems.set(i, new SelectedParamListItem(item, false));
            }
        }
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyRegistry.add(callback);
    }

    @Override
    public void onItemCheckedChanged(ParamListItem item, boolean isChecked) {
        updateSelectedItem(item, isChecked);
        // After above call, our selection map will be updated, now decide checked state.
        if (item.getType() == ParamListItem.Type.NONE) {
            clearSelection(); // unchecks all checked items and clears filter so that updateFilter call after this and update will give empty selection.
            updateSelectedItem(item, isChecked);
            this.pendingItem = item;
        } else { // normal item selected
            // is there a pending item, if yes, uncheck it
            if (pendingItem != null) {
                updateSelectedItem(pendingItem, false);
            }
        }

        updateList(selectedItems);
        updateHasSelection(isChecked);

        // since selection finished, update select all check to checked.
        if (selectedItemsById.isEmpty()) {
            selectAllState.postValue(Boolean.TRUE);
        }

    }

    @Override
    public void onSelectionChanged(boolean isChecked, boolean isEmpty) {
        if (isChecked) {
            clearSelection();
            updateList(selectedItems);
        }
        selectAllState.setValue(isChecked);
        updateHasSelection(isChecked || isEmpty);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyRegistry.remove(callback);
    }

    public LiveData<List<SelectedParamListItem>> getItemsLiveData() {
        return itemsLiveData;
    }

    @Override
    protected void onCleared() {
        if (request != null) {
            request.dispose();
        }
        super.onCleared();
    }

}
