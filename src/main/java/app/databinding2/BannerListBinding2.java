/*
 * Declares the bindings for a list screen with a banner message view, a linear container, a
 * RecyclerView and a nested toggle row binding, driven by theme colours and an Input value.
 * Callers get an instance through inflate, which builds the view tree from the bannerListLayout
 * resource and returns the matching concrete binding. setLiveData and setInput then feed the
 * protected @Bindable fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class BannerListBinding2 extends ViewDataBinding {

    @NonNull
    public final com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A nested binding, so its own views are reached through it rather than directly from this
     * class.
     */
    @NonNull
    public final app.databinding2.ToggleRowBinding2 contentView;
    @Bindable
    protected LiveData<ThemeColors> liveData;
    @Bindable
    protected Input input;

    protected BannerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView
            , LinearLayout listContainer
            , RecyclerView recyclerView
            , app.databinding2.ToggleRowBinding2 contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.contentView = contentView;
    }

    public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);

    public abstract void setInput(@Nullable Input input);

    /**
     * Uses the default binding component held by DataBindingUtil; root may be null, and with
     * attachToRoot true the inflated tree is added to root as LayoutInflater does.
     */
    @NonNull
    public static BannerListBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a component replaces the default one; the return relies on inflateInternal producing
     * a binding of this type for the bannerListLayout resource.
     */
    @NonNull
    @Deprecated
    public static BannerListBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, app.res.R2.ResourceIds2.bannerListLayout, root, attachToRoot, component);
    }
}
