/*
 * Declares the eleven views of a searchable list screen along with two bindable values, a
 * SearchViewModel and a LiveData of ThemeColors. Both setters are abstract, so a subclass decides
 * how each value is stored and when a rebind is requested. The constructor only stores the views
 * it is given.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.search3.SearchViewModel;
import app.state.ThemeColors;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ThemedToolbar toolbar;
    /**
     * No getters are declared for mViewModel or mData, so only subclasses and classes in this
     * package can read them.
     */
    @Bindable
    protected SearchViewModel mViewModel;
    @Bindable
    protected LiveData<ThemeColors> mData;

    /**
     * Each view is stored once in a final field, so the view references cannot change for the life
     * of the binding. _localFieldCount sizes the observer slots a subclass may register.
     */
    protected ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, NestedScrollView scrollView,
        RecyclerView recyclerView, EditText searchInput, LinearLayout container,
        CoordinatorLayout coordinator, ImageView emptyImage, TextView emptyText,
        SwipeRefreshLayout refreshLayout, ThemedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.container = container;
        this.coordinator = coordinator;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    /**
     * data is a LiveData, not a plain value, so a subclass that registers it can react to new
     * theme values without another setData call.
     */
    public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
