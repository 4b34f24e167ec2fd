/*
 * Holds the filters for a list screen plus the state it shows: filter mode, sort order, sort
 * direction and the select-all and clear-selection flags. applyFilters records mode, order and
 * direction, then stores the filters in a map by id, merging every sorting entry into one
 * ItemSorting; getSortedFilters returns them ordered by ordinal or title. Stored entries stay
 * across calls, and a later filter with the same id replaces an earlier one.
 */
package app.itemstream;

import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;

import app.livedata.BooleanLiveData;
import app.livedata.IntLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterListViewModel extends ViewModel {
    private final Map<String, CellFilter> filtersById = new HashMap<>();
    private final IntLiveData sortOrderLive = new IntLiveData();
    private final BooleanLiveData reverseLive = new BooleanLiveData(true);
    private final BooleanLiveData selectAllLive = new BooleanLiveData(false);
    private final BooleanLiveData clearSelectionLive = new BooleanLiveData(false);
    private FilterMode filterMode = FilterMode.getDefault();

    private void setSortOrder(int sortOrder) { sortOrderLive.setValue(sortOrder); }

    private void setReverse(boolean reverse) { reverseLive.setValue(reverse); }

    /**
     * Ascending by ordinal, e.g. ordinals 3 and 5 give -2, so the ordinal-3 filter comes first.
     */
    private static int compareByOrdinal(CellFilter a, CellFilter b) { return a.getOrdinal() - b.getOrdinal(); }

    private static int compareByTitle(CellFilter a, CellFilter b) { return a.getTitle().compareTo(b.getTitle()); }

    /**
     * Every ItemSorting input adds its values to one new ItemSorting, stored under a fixed key
     * only when it ends up non-empty, so a call with sorting values replaces the merged entry from
     * an earlier call.
     */
    private void storeFilters(List<? extends CellFilter> filters) {
        CellFilter sorting = new ItemSorting();
        for (CellFilter f : filters) {
            if (f instanceof ItemSorting) { sorting.addSortingValue(f.getSortingAllValues()); }
            else { filtersById.put(f.getId(), f); }

        }
        if (!sorting.getSortingAllValues().isEmpty()) { filtersById.put("", sorting); }
    }

    /**
     * Uses postValue, so these may be called from any thread; the value arrives later on the main
     * thread.
     */
    public void setSelectAll(boolean b) { selectAllLive.postValue(b); }

    public void setClearSelection(boolean b) { clearSelectionLive.postValue(b); }

    /**
     * Returns a new list, so callers can reorder it without touching the map; the direction in
     * reverseLive is not applied here.
     */
    public List<CellFilter> getSortedFilters(boolean byOrdinal) {
        List<CellFilter> l = new ArrayList<>(filtersById.values());
        if (byOrdinal) { l.sort((a, b) -> compareByOrdinal(a, b)); }
        else { l.sort((a, b) -> compareByTitle(a, b)); }
        return l;
    }

    /**
     * Stores the filter mode, sort order and direction, then adds the given filters.
     *
     * @param filters  list of CellFilter objects
     * @param mode     filter mode
     * @param sortBy   sort order
     * @param reversed sort direction
     */
    void updateFilters(List<CellFilter> filters, FilterMode mode, int sortBy, boolean reversed) { applyFilters(filters, mode, sortBy, reversed); }

    public FilterMode getFilterMode() { return filterMode; }

    public BooleanLiveData getSelectAllLive() { return selectAllLive; }

    public BooleanLiveData getClearSelectionLive() { return clearSelectionLive; }

    public IntLiveData getSortOrderLive() { return sortOrderLive; }

    public BooleanLiveData getReverseLive() { return reverseLive; }

    /**
     * Mode, order and direction are stored even when filters is null; only the storing step is
     * skipped.
     */
    public void applyFilters(List<? extends CellFilter> filters, FilterMode filterMode, int sortOrder, boolean reverse) {
        this.filterMode = filterMode;
        setSortOrder(sortOrder);
        setReverse(reverse);
        if (filters == null) { return; }
        storeFilters(filters);
    }
}
