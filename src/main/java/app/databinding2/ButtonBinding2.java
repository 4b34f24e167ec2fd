/*
 * Abstract binding for the button layout that holds the MaterialButton and two bindable values, a
 * selected choice item and a LiveData of ThemeColors, which subclasses assign through the abstract
 * setters. The static inflate methods go through ViewDataBinding.inflateInternal with
 * Layouts.button. The object returned is whatever binding the data-binding component creates for
 * that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import choices.InlineChoiceItem.CheckableChoiceItem;
import resources.Layouts;
import app.state.ThemeColors;

/**
 * Base binding for the button layout, holding the selected choice and an ThemeColors LiveData for
 * subclasses to bind.
 */
public abstract class ButtonBinding2 extends ViewDataBinding {

    @Bindable
    protected CheckableChoiceItem selectedOption;
    public final MaterialButton button;
    @Bindable
    protected LiveData<ThemeColors> status;

    protected ButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setSelectedOption(CheckableChoiceItem selectedOption);

    public abstract void setStatus(LiveData<ThemeColors> status);

    public CheckableChoiceItem getSelectedOption() {
        return selectedOption;
    }

    public LiveData<ThemeColors> getStatus() {
        return status;
    }

    public static ButtonBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for Layouts.button does not
        // extend this class.
        return (ButtonBinding2) ViewDataBinding.inflateInternal(inflater, Layouts.button, root, attachToRoot, component);
    }

}
