/*
 * Holds a radio button and its container plus observable theme colors, and inflates the radio item
 * layout into a typed binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import res.LayoutIds;
import app.state.ThemeColors;

public abstract class RadioItemBinding extends ViewDataBinding {
    public final AppCompatRadioButton radioButton;
    public final ConstraintLayout container;
    @Bindable
    protected LiveData<ThemeColors> status;

    protected RadioItemBinding(Object bindingComponent, View view, int localFieldId, AppCompatRadioButton radioButton, ConstraintLayout container) { super(bindingComponent, view, localFieldId); this.radioButton = radioButton; this.container = container; }
    /**
     * Inflates the layout through the data binding library with the given component. The result is
     * cast, so the layout must map to a subclass of this binding.
     */
    @Deprecated
    public static RadioItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) { return ((RadioItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.radioItem, parent, attachToParent, bindingComponent)); }
    /**
     * Uses the library's default binding component, which is null unless the app has set one.
     */
    public static RadioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) { return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent()); }
    /**
     * Takes a LiveData so the colors can change after binding; how those changes are observed is
     * left to the concrete binding.
     */
    public abstract void setStatus(@Nullable LiveData<ThemeColors> status1);

}
