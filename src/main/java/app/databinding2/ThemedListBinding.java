/*
 * Holds the views of a themed list layout and two bindable LiveData variables, one of ThemeColors
 * and one of EnvironmentList. A concrete subclass supplies the views through the constructor and
 * implements both setters. The getters return the protected fields as they currently stand.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.environments.EnvironmentList;
import app.state.ThemeColors;

/**
 * Base for themed list layouts bound to an ThemeColors LiveData and an EnvironmentList LiveData.
 */
public abstract class ThemedListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zennetec.nowviews.ThemedToolbar toolbar;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    /**
     * Protected so the implementing subclass can assign them in its setters. They are null until
     * assigned.
     */
    @Bindable
    protected LiveData<ThemeColors> data;
    @Bindable
    protected LiveData<EnvironmentList> navigation;

    /**
     * Each view is stored exactly as passed, and _localFieldCount is handed to ViewDataBinding.
     */
    protected ThemedListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.zennetec.nowviews.ThemedToolbar toolbar
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , com.zennetec.sdk.mam.ui.views.TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.coordinator = coordinator;
        this.subtitleView = subtitleView;
    }
    public abstract void setNavigation(@Nullable LiveData<EnvironmentList> navigation);
    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    /**
     * Returns the field directly, so it is null until a subclass assigns it.
     */
    @Nullable
    public LiveData<ThemeColors> getData() {
        return data;
    }

    /**
     * Like getData, this returns the stored field as is and may be null.
     */
    @Nullable
    public LiveData<EnvironmentList> getNavigation() {
        return navigation;
    }
}
