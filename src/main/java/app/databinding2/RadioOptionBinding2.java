/*
 * Abstract binding for the radio option layout, exposing a divider, the group container, the radio
 * button and a custom text view, plus a bindable theme colors LiveData whose setter subclasses
 * implement. Both inflate methods end in inflateInternal with the radio_option layout id. The
 * three-argument form supplies the default binding component, and the deprecated form takes one
 * from the caller.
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

import app.res.LayoutIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class RadioOptionBinding2 extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputRadioGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton inputRadioOption;
    @NonNull
    public final TextView inputRadioOptionCustom;
    @Bindable
    protected LiveData<ThemeColors> mViewModelLiveData;

    protected RadioOptionBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , androidx.constraintlayout.widget.ConstraintLayout inputRadioGroup
        , androidx.appcompat.widget.AppCompatRadioButton inputRadioOption
        , TextView inputRadioOptionCustom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.inputRadioGroup = inputRadioGroup;
        this.inputRadioOption = inputRadioOption;
        this.inputRadioOptionCustom = inputRadioOptionCustom;
    }

    public static RadioOptionBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as its default at call time, which is null
        // if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RadioOptionBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The generic type makes the result this binding class, and attachToRoot decides whether
        // the inflated view is added to root.
        return ViewDataBinding.<RadioOptionBinding2>inflateInternal(inflater, LayoutIds.radio_option, root, attachToRoot, bindingComponent);
    }
    public abstract void setViewModelLiveData(@Nullable LiveData<ThemeColors> viewModelLiveData);
}
