/*
 * Declares a binding for layout_header with one title view and a bindable ThemeColors LiveData,
 * and leaves setHeaderState to a subclass. The three-argument inflate passes DataBindingUtil's
 * default component to the four-argument form, which inflates layout_header through
 * inflateInternal and casts the result.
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

import app.res.ResourceIds2;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class HeaderBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @Bindable
    protected LiveData<ThemeColors> screenState;

    protected HeaderBinding4(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        // Stores the title view unchanged; localFieldCount goes to ViewDataBinding for the
        // subclass's observed fields.
        this.titleView = titleView;
    }

    public static HeaderBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    @Deprecated
    public static HeaderBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (HeaderBinding4) ViewDataBinding.inflateInternal(inflater, ResourceIds2.layout_header, parent, attachToParent, component);
    }

    /**
     * This is the only abstract member, and the field it would fill is named screenState.
     */
    public abstract void setHeaderState(@Nullable LiveData<ThemeColors> headerState);
}
