/*
 * Holds the state behind a report parameter's option list: the options fetched so far, which ones
 * are selected, paging counters, a status message and loading and error signals. Call init first
 * to set the query and seed the selection. After that, load fetches pages from ParamListService,
 * each of which passes through onPageLoaded. There every option is marked selected or not against
 * selectedItems, and the page is sorted and added to selectedList before it is posted. Adapter
 * check callbacks come back through onItemCheckedChanged, which updates both selectedItems and
 * selectedList and posts the list again. setFilter resets paging and starts over.
 */
package app.counter;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.livedata.BooleanLiveData;
import app.livedata.SingleEventLiveData2;
import app.barcode.sync.ParamListService;

/**
 * ViewModel for a list of report parameter options.  Retrieves options to display page by page,
 * returning relevant data bound to the UI.
 * Supports both multi- and single-select lists.
 *
 * Note: the assignment of options to respective checked states occurs before the list is published,
 * so subscribers need not worry about updating the selection.
 */

public class ParamListViewModel extends ViewModel implements Observable, ParamListAdapter.SelectionListener {

    /**
     * Each non-final field below is set by init or changed as pages and check events arrive.
     */
    private final ParamListService paramRepository;
    private String message;

    public SelectionCounter getAnalytics() {
        return analytics;
    }

    private final SelectionCounter analytics;

    /**
     * totalCount is -1 while the total is unknown, and countSent is the offset for the next
     * request. Both come from the last response.
     */
    private int totalCount = -1;
    private int countSent = 0;

    private final PropertyChangeRegistry propertyRegistry = new PropertyChangeRegistry();

    private boolean messageVisible;
    private boolean multiSelect;
    private Set<ParamListItem> selectedItems = new HashSet<>();
    private List<SelectedParamListItem> selectedList = new ArrayList<>();
    private final MutableLiveData<List<SelectedParamListItem>> selectedListLiveData = new MutableLiveData<>();
    private final SingleEventLiveData2<Throwable> errors = new SingleEventLiveData2<>();
    private final SingleEventLiveData2<ParamListItem> itemClickEvents = new SingleEventLiveData2<>();
    private final BooleanLiveData refreshTrigger = new BooleanLiveData();
    private final BooleanLiveData loadingState = new BooleanLiveData();

    private String currentFilter;
    private String reportSysId;
    private String fieldName;
    private ParamFieldModel paramField;
    private ListParamValue paramValue;
    private List<ParamValue<?>> paramValues;
    private String sortField;
    private String tableName;

    private Disposable pendingRequest;

    public ParamListViewModel(ParamListService paramRepository, SelectionCounter analytics) {
        this.paramRepository = paramRepository;
        this.analytics = analytics;
    }

    /**
     * Replaces the set with a copy of the value's items. A null value or null list keeps the set
     * that init has just cleared.
     */
    private void restoreSelection(ListParamValue listParamValue) {
        if (listParamValue != null && listParamValue.getValue() != null) {
            if (multiSelect) {
                selectedItems = new HashSet<>(listParamValue.getValue());
            } else {
                selectedItems = new HashSet<>((Collection<ParamListItem>) listParamValue.getValue());
            }
        }
    }

    /**
     * An error also ends the loading state and hides the message, so the UI does not stay in a
     * loading or message state after a failed request.
     */
    private void onLoadError(Throwable throwable) throws Throwable {
        errors.postValue(throwable);
        loadingState.postValue(false);
        setMessage(null);
    }

    private static int compareByOrdinal(ParamListItem a, ParamListItem b) {
        return Integer.compare(a.getOrdinal(), b.getOrdinal());
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    /**
     * Returns a copy, so callers cannot change the view model's selection set.
     */
    List<ParamListItem> getSelectedItems() {
        return new ArrayList<>(selectedItems);
    }

    LiveData<ParamListItem> getItemClicks() {
        return itemClickEvents;
    }

    /**
     * The call order matters. multiSelect has to be set before restoreSelection, and the two
     * collections are cleared so that a repeated init does not keep old picks.
     * publishSelection(null) then posts the fallback list, since no page has been loaded yet.
     */
    public void init(String reportSysId, String fieldName, String tableName, ListParamValue initialListParamValue,
                     List<ParamValue<?>> filters, String sortField, String filterToApply, ParamFieldModel paramField) {
        this.reportSysId = reportSysId;
        this.fieldName = fieldName;
        this.tableName = tableName;
        this.paramValue = initialListParamValue;
        this.paramValues = filters;
        this.sortField = sortField;
        this.currentFilter = filterToApply;
        this.paramField = paramField;
        multiSelect = paramField.isListMultiselect();
        selectedList.clear();
        selectedItems.clear();
        restoreSelection(initialListParamValue);
        publishSelection(null);
        refreshTrigger.postValue(false);
    }

    /**
     * Uses TextUtils.equals, which is null-safe, so null against null counts as unchanged.
     */
    boolean isFilterChanged(String quickFilterString) {
        return !TextUtils.equals(currentFilter, quickFilterString);
    }

    @Bindable
    public boolean isMessageVisible() {
        return messageVisible;
    }

    /**
     * Stops once the server's count shows that every row has been sent. For example, with
     * totalCount 120 and countSent 120 no request is made, but while totalCount is -1 a request is
     * always sent. The loading flag is raised only for the first page.
     */
    private void fetchPage() {
        if (totalCount > -1 && countSent >= totalCount) {
            return;
        }
        if (countSent == 0) {
            loadingState.postValue(true);
        }
        String currentlySelectedId = currentSelectedId();

        pendingRequest = paramRepository
                .fetchParamListViaRest(reportSysId, fieldName, paramValues, sortField,
                                       tableName, currentFilter, countSent, currentlySelectedId)
                .subscribe(this::onPageLoaded, this::onLoadError);
    }

    /**
     * Selection is matched by id rather than by object, so options from a new response still match
     * items stored earlier. Sorting happens per page, so later pages are appended in ordinal order
     * after earlier ones rather than merged with them.
     */
    private void onPageLoaded(ParamList paramList) {
        loadingState.postValue(false);

        if (paramList != null) {
            analytics.setCount(paramList.getInaccessibleCount());

            List<SelectedParamListItem> newItems = new ArrayList<>();
            for (ParamListItem item : paramList.getItems()) {
                boolean found = false;
                for (ParamListItem selectedItem : selectedItems) {
                    if (item.getId().equals(selectedItem.getId())) {
                        found = true;
                        break;
                    }
                }

                newItems.add(new SelectedParamListItem(item, found));

            }

            sortItems(newItems);

            // A first page (countSent still 0) replaces the list, and any later page is appended
            // to it.
            if (countSent == 0) {
                selectedList.clear();
            }

            selectedList.addAll(newItems);
            publishSelection(selectedList);
            totalCount = paramList.getTotalCount();
            countSent = paramList.getCountSent();

            setMessage(paramList.getMessage());
        } else {
            // After a null response the total is unknown again but countSent is kept, so the next
            // load requests the same offset.
            setMessage(null);
            totalCount = -1;
        }
    }

    void load() {
        fetchPage();
    }

    @Override
    protected void onCleared() {
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
        super.onCleared();
    }

    /**
     * The pending request is disposed so that a response for the previous filter cannot be
     * appended after the reset.
     */
    void setFilter(String newFilter) {
        this.currentFilter = newFilter;
        selectedList.clear();
        totalCount = -1;
        countSent = 0;
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
        load();
    }

    /**
     * A null or empty message also hides the message view through setMessageVisible.
     */
    public void setMessage(String message) {
        this.message = message;
        setMessageVisible(!TextUtils.isEmpty(message));
        // binding property id
        propertyRegistry.notifyChange(this, 149);
    }

    public void setMessageVisible(boolean visible) {
        this.messageVisible = visible;
        // binding property id
        propertyRegistry.notifyChange(this, 150);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyRegistry.add(onPropertyChangedCallback);
    }


    /**
     * Unchecking removes the stored item whose id matches, not only an equal object. Every row in
     * selectedList with that id is replaced with a new wrapper carrying the new state.
     */
    private void updateSelection(final ParamListItem item, boolean checked) {
        if (checked) {
            selectedItems.add(item);
        }
        else {
            ParamListItem toRemove = findSelectedItem(item.getId());
            if (toRemove != null) {
                selectedItems.remove(toRemove);
            }
        }
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getId().equals(item.getId())) {
                selectedList.set(i, new SelectedParamListItem(item, checked));
            }
        }
        requestRefresh();
    }

    /**
     * Only rows that are currently selected are replaced, and each gets an unselected wrapper.
     */
    private void clearSelection() {
        selectedItems.clear();
        for (int i = 0; i < selectedList.size(); i++) {
            SelectedParamListItem item = selectedList.get(i);
            if (item.isSelected()) {
                selectedList.set(i, new SelectedParamListItem(item, false));
            }
        }
        requestRefresh();
    }

    @Override
    public void onSelectionChanged(boolean selected, boolean allowsMultipleSelections) {
    }

    /**
     * A non-null list is posted as it is. With null, the initial value's items are posted instead,
     * all selected if anything was restored and otherwise all unselected, and they become
     * selectedList when a selection exists. Without an initial value, the field's own list is
     * posted unselected. With neither, null is posted.
     */
    private void publishSelection(List<SelectedParamListItem> selection) {
        if (selection != null) {
            selectedListLiveData.postValue(selection);
        } else if (paramValue != null && paramValue.getValue() != null && !((List) paramValue.getValue()).isEmpty()) {
            List<SelectedParamListItem> selectedParamListItems = toSelectedItems((List<ParamListItem>) paramValue.getValue(), !selectedItems.isEmpty());
            selectedListLiveData.postValue(selectedParamListItems);
            if (!selectedItems.isEmpty()) {
                selectedList = selectedParamListItems;
            }
        } else if (paramField != null && paramField.hasList()) {
            List<SelectedParamListItem> selectedParamListItems = toSelectedItems(paramField.getParamList().getItems(), false);
            selectedListLiveData.postValue(selectedParamListItems);
        } else {
            selectedListLiveData.postValue(null);
        }
    }

    private void sortItems(List<? extends ParamListItem> items) {
        Collections.sort(items, ParamListViewModel::compareByOrdinal);
    }

    /**
     * In single-select mode, checking an item first clears every other selection and then raises
     * an item-click event. Unchecks do not clear anything or raise the event.
     */
    @Override
    public void onItemCheckedChanged(final ParamListItem item, final boolean isChecked) {
        if (!multiSelect && isChecked) {
            clearSelection();
        }
        updateSelection(item, isChecked);
        if (!multiSelect && isChecked) {
            itemClickEvents.postValue(item);
        }
        publishSelection(selectedList);
        requestRefresh();
    }

    boolean isMultiSelect() {
        return multiSelect;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyRegistry.remove(onPropertyChangedCallback);
    }

    SingleEventLiveData2<Throwable> getErrors() {
        return errors;
    }

    private void requestRefresh() {
        refreshTrigger.postValue(true);
    }

    public BooleanLiveData getLoading() {
        return loadingState;
    }

    BooleanLiveData getRefreshTrigger() {
        return refreshTrigger;
    }

    public LiveData<List<SelectedParamListItem>> getSelectedListLiveData() {
        return selectedListLiveData;
    }

    String getCurrentFilter() {
        return currentFilter;
    }

    /**
     * translate a list of ParamListItems to a list of SelectedParamListItems, all with the given
     * selection state, sorted by ordinal.
     */
    private List<SelectedParamListItem> toSelectedItems(List<ParamListItem> itemList, boolean useExistingSelections) {
        if (itemList == null) {
            return new ArrayList<>();
        }

        List<SelectedParamListItem> selectedParamListItems = new ArrayList<>();
        for (ParamListItem item : itemList) {
            selectedParamListItems.add(new SelectedParamListItem(item, useExistingSelections));
        }
        sortItems(selectedParamListItems);
        return selectedParamListItems;
    }

    private ParamListItem findSelectedItem(String id) {
        for (ParamListItem selectedItem : selectedItems) {
            if (selectedItem.getId().equals(id)) {
                return selectedItem;
            }
        }
        return null;
    }

    /**
     * Returns the id of the first item in the initial value, or null when there is no value, the
     * list is empty or its first entry is null.
     */
    private String currentSelectedId() {
        if (paramValue != null) {
            List<ParamListItem> list = (List<ParamListItem>) paramValue.getValue();
            if (list != null && !list.isEmpty()) {
                ParamListItem selectedParamListItem = list.get(0);
                if (selectedParamListItem != null) {
                    return selectedParamListItem.getId();
                }
            }
        }

        return null;
    }
}
