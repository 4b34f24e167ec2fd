/*
 * Abstract binding for the item_param_icons_text layout, exposing its text, icon, divider and
 * container views. It holds two bindable values, a parameter and a LiveData of theme colors, and
 * subclasses implement the setters for both. Callers obtain instances through the static inflate
 * methods, which inflate that layout and return its binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ParamBinding3 extends ViewDataBinding {


    @Bindable
    protected Param mParam;

    @Bindable
    protected LiveData<ThemeColors> mData;


    public final TextView titleText;
    public final View divider;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final ConstraintLayout container;
    public final TextView subtitleText;

    protected ParamBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , View divider
        , ImageView iconStart
        , ImageView iconEnd
        , ConstraintLayout container
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.container = container;
        this.subtitleText = subtitleText;
    }

    public abstract void setParam(@Nullable Param Param);

    public abstract void setHeaderData(@Nullable LiveData<ThemeColors> HeaderData);

    @NonNull
    public static ParamBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ParamBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns its binding; the cast expects that binding to be a ParamBinding3
        // subclass.
        return (ParamBinding3) ViewDataBinding.inflateInternal(inflater, app.res.LayoutIds.item_param_icons_text, root, attachToRoot, component);
    }
}
