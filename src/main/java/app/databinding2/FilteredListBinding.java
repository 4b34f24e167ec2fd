/*
 * Abstract base for a list screen binding. It holds the content frame, header, banner, recycler
 * view, toolbar binding and empty-state text as final references set once by the constructor.
 * Concrete bindings implement setItems and setFilter and decide how the two bindable fields reach
 * the views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FilteredListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final app.databinding2.ThemedToolbarBinding3 toolbar;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView emptyText;

  @Bindable
    protected app.folders.FolderViewModel listModel;
  @Bindable
    protected androidx.lifecycle.LiveData<app.state.ThemeColors> items;

    protected FilteredListBinding(Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.FrameLayout contentFrame, android.widget.LinearLayout headerLayout, com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView, androidx.recyclerview.widget.RecyclerView recyclerView, app.databinding2.ThemedToolbarBinding3 toolbar, com.zennetec.sdk.mam.ui.views.TextView emptyText) {
        // localFieldCount is forwarded to ViewDataBinding, which uses it to size the observer
        // slots a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    public abstract void setItems(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> items);

    public abstract void setFilter(@Nullable app.folders.FolderViewModel filter);

}
