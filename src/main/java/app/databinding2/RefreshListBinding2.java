/*
 * Declares the abstract data-binding holder for a pull-to-refresh list screen. The root
 * coordinator layout holds a banner, a floating action button, a progress view, the RecyclerView
 * inside a SwipeRefreshLayout, a footer, a title and two included layouts. The constructor stores
 * all eleven references after passing the binding component, root and local field count to
 * ViewDataBinding. Two bindable variables, an AlpViewModel header and a ThemeColors LiveData, have
 * abstract setters that a concrete subclass implements.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final BannerMessageView bannerView;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    /**
     * emptyView and listHeader are bindings of included layouts, not views; their views are
     * reached through getRoot() or their own fields.
     */
    @NonNull
    public final ProfileHeaderBinding emptyView;
    @NonNull
    public final TextItemBinding2 listHeader;
    @NonNull
    public final com.zennetec.nowviews.ProgressView progressView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout footer;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;
    @Bindable
    protected app.homepage.AlpViewModel mHeader;
    /**
     * LiveData lets the subclass observe theme changes once a lifecycle owner is set on the
     * binding.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<app.state.ThemeColors> mState;
    /**
     * Each argument is stored as-is into the field of the same name, in declaration order.
     */
    protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout
        , android.widget.FrameLayout container
        , BannerMessageView bannerView
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , ProfileHeaderBinding emptyView
        , TextItemBinding2 listHeader
        , com.zennetec.nowviews.ProgressView progressView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout footer
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , com.zennetec.sdk.mam.ui.views.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.container = container;
        this.bannerView = bannerView;
        this.fab = fab;
        this.emptyView = emptyView;
        this.listHeader = listHeader;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
    public abstract void setHeader(@Nullable app.homepage.AlpViewModel Header);
    public abstract void setState(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> State);
}
