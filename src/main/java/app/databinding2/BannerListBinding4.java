/*
 * Declares the view fields and the one bindable variable shared by the bindings of a list layout
 * with a banner, root, icon, recycler view and empty-state text. A concrete subclass hands over
 * the views it mapped through the constructor and implements setData.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

/**
 * Base for a list layout with a banner, icon, empty text and one bindable ThemeColors LiveData.
 */
public abstract class BannerListBinding4 extends ViewDataBinding {
    @NonNull
    public final com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView emptyView;
    /**
     * Protected so the implementing subclass can store what setData receives and read it while
     * binding. It is null until something assigns it.
     */
    @Bindable
    protected LiveData<ThemeColors> data;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it.
     * Each view argument is stored as given, with no null check.
     */
    protected BannerListBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.zennetec.sdk.mam.ui.views.TextView emptyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.root = root;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
    public abstract void setData(@Nullable LiveData<ThemeColors> data);

}
