/*
 * Holds the typed view references and bindable variables for the banner_list layout, and lets
 * callers inflate that layout into a binding of this type. The static inflate methods build the
 * view tree through ViewDataBinding.inflateInternal. A concrete subclass receives the found views
 * in the constructor and implements the five setters that store input, bannerVisible, showFooter,
 * items and count. The getters read those stored values back, so each one returns null until its
 * setter has run.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.res.ResourceIds2;
import app.state.ThemeColors;

public abstract class BannerListBinding7 extends ViewDataBinding {

    public final CounterButtonBinding toolbar;
    public final RecyclerView itemList;

    public final LinearLayout emptyContainer;

    public final View divider;
    public final RecyclerView secondaryList;

    public final BannerMessageView banner;
    public final ConstraintLayout container;
    public final CounterButtonBinding footerToolbar;
    public final RecyclerView footerList;
    public final app.databinding2.ToggleRowBinding2 emptyState;

    public final TextView title;

    /**
     * These are boxed types and a LiveData reference, so each may be null, and the getters below
     * return them unchanged.
     */
    @Bindable
    protected Input input;
    @Bindable
    protected Boolean bannerVisible;
    @Bindable
    protected Boolean showFooter;
    @Bindable
    protected LiveData<ThemeColors> items;
    @Bindable
    protected Integer count;

    /**
     * Stores the views exactly as the subclass found them in the inflated tree. localFieldCount
     * goes to ViewDataBinding and sizes the set of observable fields it can track.
     */
    protected BannerListBinding7(Object dataBindingComponent, View root, int localFieldCount, CounterButtonBinding toolbar, RecyclerView itemList, LinearLayout emptyContainer, View divider, RecyclerView secondaryList, BannerMessageView banner, ConstraintLayout container, CounterButtonBinding footerToolbar, RecyclerView footerList, app.databinding2.ToggleRowBinding2 emptyState, TextView title) {
        super(dataBindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.itemList = itemList;
        this.emptyContainer = emptyContainer;
        this.divider = divider;
        this.secondaryList = secondaryList;
        this.banner = banner;
        this.container = container;
        this.footerToolbar = footerToolbar;
        this.footerList = footerList;
        this.emptyState = emptyState;
        this.title = title;
    }

    @NonNull
    public static BannerListBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return BannerListBinding7.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BannerListBinding7 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // The cast holds only if banner_list is bound to this class or a subclass of it; otherwise
        // it throws ClassCastException.
        return (BannerListBinding7) ViewDataBinding.inflateInternal(inflater, ResourceIds2.banner_list, root, attachToRoot, dataBindingComponent);
    }

    public Boolean getShowFooter() {
        return this.showFooter;
    }

    public LiveData<ThemeColors> getItems() {
        return items;
    }

    public abstract void setInput(@Nullable Input input);

    public abstract void setBannerVisible(@Nullable Boolean visible);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setShowFooter(@Nullable Boolean showFooter);

    public abstract void setItems(@Nullable LiveData<ThemeColors> data);

    @Nullable
    public Input getInput() {
        return input;
    }

    @Nullable
    public Boolean getBannerVisible() {
        return bannerVisible;
    }

    @Nullable
    public Integer getCount() {
        return count;
    }
}
