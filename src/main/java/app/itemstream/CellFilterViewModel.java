/*
 * Stores the result of clone() on a given cell filter, or null when none is given.
 */
package app.itemstream;

import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

public class CellFilterViewModel extends ViewModel {
	private CellFilter cellFilter;

	public void setFilter(CellFilter filter) {
		this.cellFilter = (filter != null) ? filter.clone() : null;
	}
}
