/*
 * Abstract holder for a list screen with three views: a linear-layout root, a nested recycler view
 * and an empty-state text view. It has two bindable inputs, a TemplateViewModel of list items and
 * a LiveData of ThemeColors, and each is assigned through an abstract setter.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;

abstract public class RecyclerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Named root, but it is a separate field from the rootView constructor argument, which is
     * passed only to the base class.
     */
    public final android.widget.LinearLayout root;
    public final com.zennetec.mobilesky.ui.core.views.NestedRecyclerView recyclerView;
    public final com.zennetec.sdk.mam.ui.views.TextView emptyView;
    @Bindable
    protected app.cell.TemplateViewModel listItems;
    @Bindable
    protected androidx.lifecycle.LiveData<app.state.ThemeColors> dataSource;

    protected RecyclerBinding(Object bindingComponent, View rootView, int localFieldCount
            , android.widget.LinearLayout root
            , com.zennetec.mobilesky.ui.core.views.NestedRecyclerView recyclerView
            , com.zennetec.sdk.mam.ui.views.TextView emptyView
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setListItems(app.cell.TemplateViewModel ListItems);

    public abstract void setDataSource(androidx.lifecycle.LiveData<app.state.ThemeColors> DataSource);
}
