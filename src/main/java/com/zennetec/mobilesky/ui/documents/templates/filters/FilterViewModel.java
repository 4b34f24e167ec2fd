/*
 * Holds the filter state behind FilterFragment and publishes sorted snapshots of it through
 * LiveData. setFilters merges all ItemSorting entries into one sorting filter and stores the other
 * filters and the categories by id. publishFilters then emits the sorted lists and whether more
 * than one category exists. selectValues and clearSelections change filters in place and
 * republish. Because setFilters only adds to the maps, resetFilters clears them first when the
 * whole set is replaced.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.BooleanLiveData;

import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterViewModel extends ViewModel {

    /**
     * Keyed by filter id. Putting a filter whose id is already present replaces the earlier entry,
     * which is how clearSelections and repeated setFilters calls overwrite filters.
     */
    private final Map<String, CellFilter> cellFilterMap = new HashMap<>();
    private final Map<String, FiltersModel> filtersModelMap = new HashMap<>();
    private final Map<String, Category> categoryMap = new HashMap<>();
    private FilterMode filterMode = FilterMode.getDefault();

    private final MediatorLiveData<List<CellFilter>> cellFiltersLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<List<CellFilter>> visibleCellFiltersLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<List<Category>> categoriesLiveData = new MediatorLiveData<>();
    private final BooleanLiveData filtersAvailableEvent = new BooleanLiveData();
    private final BooleanLiveData loadingEvent = new BooleanLiveData();
    private final BooleanLiveData sortingFocusEvent = new BooleanLiveData();

    // The sorting filter is stored under an empty key
    private void addSortingFilter(List<? extends CellFilter> cellFilters, ItemSorting itemSorting) {
        // This method runs only when extractSorting returned a non-null result, so the incoming
        // list holds at least one ItemSorting and get(0) exists. If that first entry already has
        // an empty id, it is stored as it is; otherwise the merged sorting is stored.
        if (!itemSorting.getSortingAllValues().isEmpty()) {

            if (cellFilters.get(0) != null && cellFilters.get(0).getId().equals("")) {
                cellFilterMap.put("", cellFilters.get(0));
            } else {
                cellFilterMap.put("", itemSorting);
            }
        }
    }

    private boolean isSectionList(List<CellFilter> cellFilters) {
        // Only the first element decides the comparator, and that element is whichever filter the
        // map's iteration order puts first.
        return (cellFilters.get(0) instanceof FiltersModel || cellFilters.get(0) instanceof ItemSorting);
    }

    private void sortFilters(List<CellFilter> cellFilters) {
        if (isSectionList(cellFilters)) {
            Collections.sort(cellFilters, FilterViewModel::compareFiltersByOrdinal);
        } else {
            Collections.sort(cellFilters, FilterViewModel::compareFiltersByTitle);
        }
    }

    private static int compareCategoriesByOrdinal(Category category, Category category1) {
        return category.getOrdinal() - category1.getOrdinal();
    }

    private void publishFilters() {
        // Both filter LiveData receive the same list instance, built fresh from the map on each
        // call.
        List<CellFilter> cellFilters = getSortedCellFilters();
        cellFiltersLiveData.setValue(cellFilters);
        visibleCellFiltersLiveData.setValue(cellFilters);
        categoriesLiveData.setValue(getSortedCategories());
        // Posted rather than set, so observers get it after the synchronous updates above. Two or
        // more categories give true; one or none give false.
        filtersAvailableEvent.postValue(categoryMap.size() > 1);
    }

    private static int compareFiltersByOrdinal(CellFilter CellFilter1, CellFilter cellFilter2) {
        // Sorts ascending by ordinal: ordinals 3 and 1 give 2, which places the second filter
        // first.
        return CellFilter1.getOrdinal() - cellFilter2.getOrdinal();
    }

    private static int compareFiltersByTitle(CellFilter CellFilter1, CellFilter cellFilter2) {
        return CellFilter1.getTitle().compareTo(cellFilter2.getTitle());
    }

    private ItemSorting extractSorting(List<? extends CellFilter> cellFilters) {
        ItemSorting mainItemSorting = new ItemSorting();
        for (CellFilter cellFilter : cellFilters) {
            if (cellFilter instanceof ItemSorting) {
                // Every ItemSorting adds its values to one merged sorting, and setSelection is
                // called for each in list order.
                mainItemSorting.addSortingValue(cellFilter.getSortingAllValues());
                mainItemSorting.setSelection(cellFilter.getSelectedValues());
            } else {
                cellFilterMap.put(cellFilter.getId(), cellFilter);
            }
        }

        // Returns null when no sorting values were collected, which makes setFilters skip the
        // sorting entry.
        return mainItemSorting.getSortingAllValues().isEmpty() ? null : mainItemSorting;
    }

    public LiveData<List<CellFilter>> getCellFilters() {
        return cellFiltersLiveData;
    }

    BooleanLiveData getFiltersAvailableEvent() {
        return filtersAvailableEvent;
    }

    public LiveData<List<CellFilter>> getVisibleCellFilters() {
        return visibleCellFiltersLiveData;
    }

    LiveData<List<Category>> getCategories() {
        return categoriesLiveData;
    }

    BooleanLiveData getLoadingEvent() {
        return loadingEvent;
    }

    public void setFilters(List<? extends CellFilter> cellFilters, List<Category> categories, FilterMode filterMode) {
        this.filterMode = filterMode;
        ItemSorting itemSorting = extractSorting(cellFilters);
        if (itemSorting != null) {
            addSortingFilter(cellFilters, itemSorting);
        }

        for (Category category : categories) {
            categoryMap.put(category.getId(), category);
        }

        // Posting false marks the data as loaded; the fragment reacts only to true.
        loadingEvent.postValue(false);
        publishFilters();
    }

    void resetFilters(List<? extends CellFilter> cellFilters, List<Category> categories, FilterMode filterMode) {
        cellFilterMap.clear();
        filtersModelMap.clear();
        categoryMap.clear();
        setFilters(cellFilters, categories, filterMode);
    }

    public void clearSelections() {
        // Each filter is put back under its own id after clearing. The loading value true then
        // makes the fragment refresh its grouped adapter.
        for (CellFilter cellFilter : getSortedCellFilters()) {
            cellFilter.clearSelection();
            cellFilterMap.put(cellFilter.getId(), cellFilter);
        }
        loadingEvent.postValue(true);
        publishFilters();
    }

    public void selectValues(String filterId, List<Pair> filterItemValues) {
        // filterId must already be a key in cellFilterMap; the sorting filter is stored under "".
        cellFilterMap.get(filterId).setSelection(filterItemValues);
        publishFilters();
    }

    void setSortingFocusPending(boolean yes) {
        sortingFocusEvent.setValue(yes);
    }

    boolean isSortingFocusPending() {
        return sortingFocusEvent.isTrue();
    }

    public List<CellFilter> getSortedCellFilters() {
        // Sorts a copy, so the map itself stays unordered and every call rebuilds the list. An
        // empty map returns an empty list.
        List<CellFilter> cellFilters = new ArrayList<>(cellFilterMap.values());
        if (cellFilters.size() > 0) {
            sortFilters(cellFilters);
        }

        return cellFilters;
    }

    List<Category> getSortedCategories() {
        List<Category> categories = new ArrayList<>(categoryMap.values());
        Collections.sort(categories, FilterViewModel::compareCategoriesByOrdinal);

        return categories;
    }

    public void setFilterMode(FilterMode filterMode) {
        this.filterMode = filterMode;
    }
}
