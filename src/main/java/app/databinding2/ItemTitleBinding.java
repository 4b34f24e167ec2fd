/*
 * Exposes the title view of the item_title layout and a LiveData of ThemeColors variable. inflate
 * passes the default binding component to inflateWithComponent, which inflates the layout and
 * casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import res.LayoutIds;
import app.state.ThemeColors;

/**
 * Single-title layout bound to a LiveData of ThemeColors; the implementing class supplies the
 * setter.
 */
public abstract class ItemTitleBinding extends ViewDataBinding {

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;

    /**
     * Stores the LiveData holder itself. There is no getter, so subclasses read the field
     * directly.
     */
    @Bindable
    protected LiveData<ThemeColors> mLiveItem;

    protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setLiveItem(@Nullable LiveData<ThemeColors> LiveItem);

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTitleBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException when the binding for the inflated layout is not an
        // ItemTitleBinding.
        return (ItemTitleBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_title, root, attachToRoot, component);
    }
}
