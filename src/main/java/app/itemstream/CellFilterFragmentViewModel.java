/*
 * Keeps a working copy of one cell filter and turns search text and item checks into LiveData
 * updates. refreshResults rebuilds the visible and selected lists after each change and sends them
 * on filteredListLive; publishFilter sends the edited filter on filterLive; selectionChangedLive
 * turns true when a sort option is picked. setFilter must run first, since the selection methods
 * use the filter without a null check.
 */
package app.itemstream;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.utils.parcelable.Pair;

import app.livedata.BooleanLiveData;

import java.util.ArrayList;
import java.util.List;

public class CellFilterFragmentViewModel extends ViewModel implements FilterItemAdapter.ItemCheckListener {
	private final MutableLiveData<Boolean> selectAllLive = new MutableLiveData<>(false);
	private final MutableLiveData<Boolean> selectionChangedLive = new MutableLiveData<>(false);
	private final MutableLiveData<Boolean> refreshLive = new MutableLiveData<>();
	private final MutableLiveData<FilterSelectionLists> filteredListLive = new MutableLiveData<>();
	private final MutableLiveData<CellFilter> filterLive = new MutableLiveData<>();
	private final BooleanLiveData searchEnabledLive = new BooleanLiveData(true);
	private CellFilter filter;
	private String searchText;
	private String valueField;
	public final BooleanLiveData noResultsLive = new BooleanLiveData();
	private boolean sorting;

	private void publishFilter() { filterLive.setValue(filter); }

	/**
	 * True when the selected count equals the total, e.g. 5 of 5; a filter with no values and none
	 * selected also gives true.
	 */
	private void publishSelectAll() {
		boolean selectAll = filter != null && filter.getAllValues().size() == filter.getSelectedValues().size();
		selectAllLive.setValue(selectAll);
    }

	private void refreshResults() {
		List<Pair> filteredValues = new ArrayList<>();
		List<Pair> selectedValues = new ArrayList<>();
        if (filter != null) {
            if (TextUtils.isEmpty(searchText)) {
                searchEnabledLive.setValue(true);
                if (filter instanceof ItemSorting) { filteredValues.addAll(filter.getSortingAllValues()); }
                else { filteredValues.addAll(filter.getAllValues()); }
                selectedValues.addAll(filter.getSelectedValues());
            } else {
                // While searching, searchEnabled is true only when the value key from setValueKey
                // contains the query; with no key it is false.
                searchEnabledLive.setValue(matches(valueField, searchText));
                if (filter instanceof ItemSorting) {
                    for (Pair pair : ((ItemSorting) filter).getSortingAllValues()) {
                        // Matching is a case-insensitive substring test on each pair's first part,
                        // e.g. query "ab" keeps "Abc" and drops "xyz".
                        if (matches(pair.getFirst(), searchText)) { filteredValues.add(pair); }
                    }
                } else {
                    for (Pair pair : filter.getAllValues()) { if (matches(pair.getFirst(), searchText)) { filteredValues.add(pair); } }
                }

                selectedValues.addAll(filter.getSelectedValues());
            }
        }

		boolean searchEnabled = Boolean.TRUE.equals(searchEnabledLive.getValue());
		// noResults is true only when nothing matches and searchEnabled is false; it goes out
		// through postValue, so it lands after filteredListLive, which is set at once.
		boolean bothAreEmpty = filteredValues.isEmpty() && !searchEnabled;
		noResultsLive.postValue(bothAreEmpty);
		filteredListLive.setValue(new FilterSelectionLists(filteredValues, selectedValues));
    }

	/**
	 * Returns the first selected pair whose second part is empty, or null.
	 */
	private Pair findEmptySelection() {
		for (Pair pair : filter.getSelectedValues()) { if (TextUtils.isEmpty(pair.getSecond())) { return pair; } }
		return null;
	}

	private boolean matches(String text, String query) { return text != null && text.toLowerCase().contains(query.toLowerCase()); }

	/**
	 * Sorting is single-choice: checking replaces the whole selection with this pair; unchecking
	 * changes nothing.
	 */
	private void applySortingSelection(boolean checked, Pair pair) {
		if (checked) {
			filter.clearSelection();
			filter.selectSortingValue(pair);
			selectionChangedLive.setValue(true);
		}
	}

	public void setValueKey(String key) { valueField = key; }

	/**
	 * Skips the refresh when the text is unchanged; TextUtils.equals treats two nulls as equal.
	 */
	public void setSearchText(String text) {
		if (!TextUtils.equals(searchText, text)) {
            searchText = text;
            refreshResults();
        }
	}

	public void clearSelection() {
        filter.clearSelection();
        refreshResults();
        publishFilter();
	}

	@Override
    public void onItemChecked(String value, Pair pair, boolean selected, final boolean shouldMakeDefaultWhenAllChecked) {
        // Picking the All row or a pair with a non-empty second part first drops any selected pair
        // with an empty second part; checking a pair with an empty second part while
        // shouldMakeDefaultWhenAllChecked is set clears the whole selection first.
        if (pair == null || !TextUtils.isEmpty(pair.getSecond())) {
            Pair emptyValue = findEmptySelection();
            if (emptyValue != null) { filter.unselectValue(emptyValue); }
        } else if (shouldMakeDefaultWhenAllChecked && selected) { clearSelection(); }
		if (pair == null && "All".equals(value)) {
            if (shouldMakeDefaultWhenAllChecked) { clearSelection(); }
            else if (selected) { selectAll(); }
            else { clearSelection(); }
        } else {
            if (filter instanceof ItemSorting) {
                if (pair == null) { clearSelection(); }
                else { applySortingSelection(selected, pair); }
            } else {
                if (selected) { filter.selectValue(pair); }
                else { filter.unselectValue(pair); }

                int allValuesSize = filter.getAllValues().size();
                int selectedValuesSize = filter.getSelectedValues().size();
                // Checking the last unselected value falls back to an empty selection when
                // shouldMakeDefaultWhenAllChecked is set, e.g. the third of 3 values leaves 0
                // selected and publishSelectAll then reports false.
                if (shouldMakeDefaultWhenAllChecked && allValuesSize == selectedValuesSize) { filter.clearSelection(); }
			}

            refreshResults();
            publishFilter();
            publishSelectAll();
        }
	}

	public CellFilter getFilter() { return filter; }

	public LiveData<CellFilter> getFilterLive() { return filterLive; }

	public LiveData<FilterSelectionLists> getFilteredListLive() { return filteredListLive; }

	public LiveData<Boolean> getSearchEnabledLive() { return searchEnabledLive; }

	public LiveData<Boolean> getSelectionChangedLive() { return selectionChangedLive; }

	/**
	 * A null filter keeps the previous working copy but still sets sorting to false. Later edits
	 * go to the object returned by clone().
	 */
	public void setFilter(CellFilter newValue) {
        if (newValue != null) { this.filter = newValue.clone(); }
        sorting = newValue instanceof ItemSorting;
        refreshResults();
        publishSelectAll();
    }

	public boolean isSorting() { return sorting; }

	/**
	 * Unlike clearSelection, this also republishes select-all state.
	 */
	public void clearAllSelection() {
        filter.clearSelection();
        refreshResults();
        publishFilter();
        publishSelectAll();
    }

	/**
	 * Does not republish select-all state.
	 */
	public void selectAll() {
        filter.setSelectionList(filter.getAllValues());
        refreshResults();
        publishFilter();
    }

	/**
	 * Copies both lists into its own, so later changes to the caller's lists do not show up here.
	 */
	public static class FilterSelectionLists {
		final List<Pair> visibleValues = new ArrayList<>();
		final List<Pair> selectedValues = new ArrayList<>();

		public FilterSelectionLists(List<Pair> visibleValues, List<Pair> selectedValues) {
			this.visibleValues.addAll(visibleValues);
			this.selectedValues.addAll(selectedValues);
		}
	}
}
