/*
 * Declares the abstract base for the icon item layout and its inflate entry points. The
 * three-argument inflate adds the default binding component and delegates. The four-argument
 * inflate inflates the icon item layout through ViewDataBinding, which builds the matching binding
 * object, and casts the result to this type. The anchor, icon and label views are final fields,
 * and the LiveData variable is set through setLiveItem, which a subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

/**
 * Base for an icon row whose colours come from an observed LiveData of ThemeColors.
 */
public abstract class IconBinding3 extends ViewDataBinding {
    @NonNull
    public final View anchor;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView label;
    // variables
    @Bindable
    protected androidx.lifecycle.LiveData<ThemeColors> mLiveItem;

    protected IconBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , View anchor
        , ImageView icon
        , com.zennetec.sdk.mam.ui.views.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.icon = icon;
        this.label = label;
    }
        /**
         * This setter is the only path for setting mLiveItem declared here.
         */
        public abstract void setLiveItem(@Nullable androidx.lifecycle.LiveData<ThemeColors> liveItem);

    @NonNull
    public static IconBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set globally, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IconBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. The cast fails if the layout
        // maps to another binding class.
        return (IconBinding3)ViewDataBinding.inflateInternal(inflater, app.res.LayoutIds.iconItem, root, attachToRoot, bindingComponent);
    }
}
