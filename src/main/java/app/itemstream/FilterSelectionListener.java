package app.itemstream;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

/**
 * A listener for handling filter selection changes.
 */
public interface FilterSelectionListener {
    /**
     * Clears the current selection.
     */
    void clearSelection();

    /**
     * Called when a filter is changed.
     *
     * @param filter The new selected filter.
     */
    void onFilterChanged(CellFilter filter);
}
