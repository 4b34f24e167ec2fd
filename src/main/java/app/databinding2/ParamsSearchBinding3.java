/*
 * Holds the views of a params search layout and two bindable variables, a ParamListViewModel and a
 * ThemeColors LiveData. A concrete subclass passes the mapped views to the constructor and
 * implements both setters, which are the only way the base exposes to change the variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.counter.ParamListViewModel;
import app.state.ThemeColors;

/**
 * Base for the params search layout, bound to a ParamListViewModel and an ThemeColors LiveData.
 */
public abstract class ParamsSearchBinding3 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.zennetec.nowviews.ProgressView progressView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    @NonNull
    public final com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView searchView;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    /**
     * Both variables are protected so the implementing subclass can store what its setters receive
     * and read them while binding. Both are null until assigned.
     */
    @Bindable
    protected ParamListViewModel params;
    @Bindable
    protected LiveData<ThemeColors> data;

    /**
     * Views are stored exactly as passed. _localFieldCount goes to ViewDataBinding, which sizes
     * its observer slots from it.
     */
    protected ParamsSearchBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.zennetec.nowviews.ProgressView progressView
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.zennetec.sdk.mam.ui.views.TextView subtitleView
        , com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView searchView
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.progressView = progressView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.searchView = searchView;
        this.fab = fab;
    }
    /**
     * Only the signatures are declared here, so whether a call registers observers or triggers a
     * rebind depends on the subclass.
     */
    public abstract void setParams(@Nullable ParamListViewModel params);
    public abstract void setData(@Nullable LiveData<ThemeColors> data);

}
