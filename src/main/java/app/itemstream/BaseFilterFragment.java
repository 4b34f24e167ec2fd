/*
 * Base for filter screens that either forwards filter actions to a parent ItemStreamFragment or
 * reports the chosen filter to a hosting activity that implements FilterHost. onAttach picks the
 * route. If the activity is a FilterHost and a filter is already set, the filter goes to the host
 * and listener stays null. Otherwise a parent ItemStreamFragment becomes the listener. The
 * forwarding calls do nothing while listener is null.
 */
package app.itemstream;

import android.content.Context;

import app.safeargs.SafeArgsDaggerSupportFragment;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

public abstract class BaseFilterFragment extends SafeArgsDaggerSupportFragment {

    /**
     * Set only in onAttach, and only when the host branch there was not taken, so it can stay null
     * for the fragment's whole life.
     */
    private ItemStreamFragment listener;
    private CellFilter filter;


    /**
     * getActivity() is null before attach, and null fails instanceof, so this also returns null
     * when there is no activity.
     */
    private FilterHost findFilterHost() {
        if (getActivity() instanceof FilterHost){
            return (FilterHost) getActivity();
        }
        return null;
    }
    /**
     * Asks the listener to apply the chosen filters.
     */
    public void refresh() {
        if (listener != null){
            listener.closeDrawer();
        }
    }


    public void clearSelection() {
        if (listener != null){
            listener.refreshFilters();
        }
    }


    /**
     * The filter is stored before forwarding so that a later onAttach can still report it to a
     * FilterHost.
     */
    public void setFilter(CellFilter filter) {
        this.filter = filter;
        if (listener != null){
            listener.addFilter(filter);
        }
    }

    public void setFilterMode(FilterMode filterMode) {
        if (listener != null){
            listener.setFilterMode(filterMode);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (findFilterHost() != null && this.filter != null){
            findFilterHost().onFilterSelected(this.filter);
        } else if (getParentFragment() != null && getParentFragment() instanceof ItemStreamFragment){
            listener = (ItemStreamFragment) getParentFragment();
        }

    }

    /**
     * Both steps can run: the listener shows the detail, and the host is also told when the
     * activity is a FilterHost. That happens when the filter was null at attach time and a parent
     * listener was picked.
     */
    public void updateFilter(CellFilter filter) {
        this.filter = filter;
        if (listener != null){
            listener.showFilterDetail(this.filter);
        }
        if (findFilterHost() != null && this.filter != null){
            findFilterHost().onFilterSelected(this.filter);
        }

    }
}
