/*
 * Callbacks that a hosting activity implements to receive filter events. BaseFilterFragment tests
 * the activity against this interface and, when it matches, sends the selected filter through
 * onFilterSelected instead of to a parent fragment.
 */
package app.itemstream;

import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

public interface FilterHost {

    void onBackPressed();

    void setLoading(boolean isLoad);

    void onFilterSelected(CellFilter cellFilter);
    void onCategorySelected(Category category);
    void onFilterEdited(CellFilter cellFilter);
    void onFilterToggled(CellFilter cellFilter, boolean isItemChecked);
    void onFilterValueChanged(CellFilter cellFilter, boolean itemChecked, boolean uncheck);
    void onFilterApplied(CellFilter cellFilter);
    void onFilterCleared(CellFilter cellFilter);
    void onResetRequested();
    void onClearRequested();
}
