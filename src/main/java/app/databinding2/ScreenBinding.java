/*
 * Abstract binding base for a screen that combines a drawer, coordinator layout, calendar,
 * refreshable recycler list, banner and overlay. The constructor assigns thirteen view or binding
 * references once and never changes them. Concrete bindings implement setItems and setViewModel
 * for the two bindable fields, the colors LiveData and the DocumentViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.FrameLayout overlayFrame;
    @Nullable
    public final app.databinding2.TextItemBinding2 toolbarView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @Nullable
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final app.databinding2.ThemedToolbarBinding3 emptyStateView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView emptyText;

  @Bindable
    protected androidx.lifecycle.LiveData<app.state.ThemeColors> items;
  @Bindable
    protected app.docviewer.DocumentViewModel viewModel;

    protected ScreenBinding(Object bindingComponent, @NonNull View root, int localFieldCount, com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView, android.widget.FrameLayout contentFrame, com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, androidx.drawerlayout.widget.DrawerLayout drawerLayout, android.widget.FrameLayout overlayFrame, app.databinding2.TextItemBinding2 toolbarView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, com.google.android.material.floatingactionbutton.FloatingActionButton fab, app.databinding2.ThemedToolbarBinding3 emptyStateView, com.zennetec.sdk.mam.ui.views.TextView emptyText) {
        // localFieldCount is handed to ViewDataBinding to size the observer slots a subclass can
        // use for LiveData.
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
        this.contentFrame = contentFrame;
        this.calendarView = calendarView;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.overlayFrame = overlayFrame;
        this.toolbarView = toolbarView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // fab is stored exactly as passed, including null.
        this.fab = fab;
        this.emptyStateView = emptyStateView;
        this.emptyText = emptyText;
    }

    /**
     * Both setters accept null. What a null does to the views is left to the concrete subclass.
     */
    public abstract void setItems(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> items);

    public abstract void setViewModel(@Nullable app.docviewer.DocumentViewModel viewModel);

}
