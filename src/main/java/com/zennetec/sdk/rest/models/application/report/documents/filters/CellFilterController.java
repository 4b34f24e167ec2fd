package com.zennetec.sdk.rest.models.application.report.documents.filters;

import android.content.Context;

import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Local filtering of a list by the values its items show. createCellFilters makes one CellFilter
 * per cell id, titled like the cell, holding every text value the items show in that cell; the
 * user selects values, and filter keeps the items whose cells show a selected value: for every
 * selected filter in INTERSECTION mode, for any of them in UNION mode. The server filters (filter
 * models and sortings) and their categories are held for the filter screen in server mode.
 */
public class CellFilterController<I extends CellsItem> {

    private final Context context;
    private final LinkedHashMap<String, CellFilter> cellFilters = new LinkedHashMap<>();
    private final List<CellFilter> serverFilters = new ArrayList<>();
    private final List<Category> serverCategories = new ArrayList<>();
    private FilterMode cellFilterType = FilterMode.getDefault();
    private boolean accessControlItem;

    public CellFilterController(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds the values from the items. Selections of filters that still exist are kept for
     * the values the items still show.
     */
    public void createCellFilters(List<I> items) {
        LinkedHashMap<String, CellFilter> previous = new LinkedHashMap<>(cellFilters);
        cellFilters.clear();
        accessControlItem = false;
        for (I item : items) {
            if (item.isRestrictedAccess()) accessControlItem = true;
            if (item.getCells() == null) continue;
            for (Cell cell : item.getCells()) {
                String value = getCellText(cell);
                if (value == null || cell.getId() == null) continue;
                CellFilter filter = cellFilters.get(cell.getId());
                if (filter == null) {
                    filter = new CellFilter(cell.getId(), cell.getTitle());
                    filter.setOrdinal(cellFilters.size());
                    cellFilters.put(cell.getId(), filter);
                }
                filter.addValue(value);
            }
        }
        for (CellFilter old : previous.values()) {
            CellFilter filter = cellFilters.get(old.getId());
            if (filter == null) continue;
            for (Pair value : old.getSelectedValues()) {
                filter.selectValue(value);
            }
        }
    }

    public void createServerFilters(List<FiltersModel> filterModels, List<ItemSorting> sortings,
                                    List<Category> categories) {
        serverFilters.clear();
        serverFilters.addAll(filterModels);
        serverFilters.addAll(sortings);
        serverCategories.clear();
        serverCategories.addAll(categories);
    }

    /** Takes over the selection of the filter with the same id. */
    public void updateCellFilter(CellFilter filter) {
        CellFilter own = cellFilters.get(filter.getId());
        if (own == null) {
            for (CellFilter serverFilter : serverFilters) {
                if (serverFilter.getId().equals(filter.getId())) own = serverFilter;
            }
        }
        if (own != null && own != filter) {
            own.setSelection(filter.getSelectedValues());
        }
    }

    public void clearFilterSelection() {
        for (CellFilter filter : cellFilters.values()) filter.clearSelection();
        for (CellFilter filter : serverFilters) filter.clearSelection();
    }

    public List<I> filter(List<I> items) {
        if (!isActive()) return items;
        List<I> result = new ArrayList<>();
        for (I item : items) {
            if (matches(item)) result.add(item);
        }
        return result;
    }

    private boolean matches(I item) {
        boolean union = cellFilterType == FilterMode.UNION;
        for (CellFilter filter : cellFilters.values()) {
            if (!filter.isSelected()) continue;
            boolean match = showsSelectedValue(item, filter);
            if (union && match) return true;
            if (!union && !match) return false;
        }
        return !union;
    }

    private boolean showsSelectedValue(I item, CellFilter filter) {
        if (item.getCells() == null) return false;
        for (Cell cell : item.getCells()) {
            if (!filter.getId().equals(cell.getId())) continue;
            String value = getCellText(cell);
            for (Pair selected : filter.getSelectedValues()) {
                if (selected.getFirst().equals(value)) return true;
            }
        }
        return false;
    }

    private String getCellText(Cell cell) {
        if (cell.isHidden() || !(cell instanceof TextValueCell)) return null;
        CharSequence text = ((TextValueCell) cell).getText(context);
        return text != null ? text.toString() : null;
    }

    public boolean isActive() {
        for (CellFilter filter : cellFilters.values()) {
            if (filter.isSelected()) return true;
        }
        return false;
    }

    public boolean hasAccessControlItem() {
        return accessControlItem;
    }

    public List<? extends CellFilter> getCellFiltersList(boolean serverFiltered) {
        return serverFiltered ? new ArrayList<>(serverFilters) : new ArrayList<>(cellFilters.values());
    }

    public List<Category> getServerFilterCategoryList() {
        return serverCategories;
    }

    public FilterMode getCellFilterType() {
        return cellFilterType;
    }

    public void setCellFilterType(FilterMode cellFilterType) {
        this.cellFilterType = cellFilterType;
    }
}
