/*
 * Binds the item_text_header layout, which exposes no view fields, to four inputs: title, footer
 * and subtitle strings plus a LiveData of theme colours. Two static inflate methods build the
 * layout with its binding. The protected fields hold the values, and a concrete subclass
 * implements the abstract setters that write them.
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

import app.state.ThemeColors;

public abstract class TextHeaderBinding extends ViewDataBinding {

    /**
     * Falls back to the default component from DataBindingUtil for callers without one.
     */
    @NonNull
    public static TextHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates app.R.layout.item_text_header via inflateInternal and returns the binding typed as
     * TextHeaderBinding.
     */
    @NonNull
    @Deprecated
    public static TextHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TextHeaderBinding>inflateInternal(inflater, app.R.layout.item_text_header, root, attachToRoot, component);
    }

    // variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mFooter;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected LiveData<ThemeColors> mSubtitleLiveData;

    /**
     * Has no view parameters because the binding keeps no view references; it only passes the
     * component, root and observed-field count on.
     */
    protected TextHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setTitle(@Nullable String title);

    public abstract void setFooter(@Nullable String footer);

    public abstract void setSubtitle(@Nullable String subtitle);

    /**
     * Receives the LiveData holder itself; null is allowed.
     */
    public abstract void setSubtitleLiveData(@Nullable LiveData<ThemeColors> subtitleLiveData);

}
