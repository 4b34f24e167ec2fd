/*
 * Abstract base binding for a number-picker dialog. It holds two buttons, the picker, two
 * constraint layouts and a title as final views, plus two bindable inputs: a LiveData of Boolean
 * and a ThemeColors item. Both setters are abstract, and the constructor only forwards to
 * ViewDataBinding and stores the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class PickerBinding2 extends ViewDataBinding {

    public final Button cancelButton;

    public final Button confirmButton;

    public final NumberPicker picker;

    public final ConstraintLayout pickerContainer;

    public final ConstraintLayout buttonBar;

    public final TextView titleView;

    @Bindable
    protected LiveData<Boolean> enabledState;

    /**
     * Written through setPickerItem; unlike enabledState, it has no getter here.
     */
    @Bindable
    protected ThemeColors item;

    protected PickerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button confirmButton, NumberPicker picker,
            ConstraintLayout pickerContainer, ConstraintLayout buttonBar, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.picker = picker;
        this.pickerContainer = pickerContainer;
        this.buttonBar = buttonBar;
        this.titleView = titleView;
    }

    public abstract void setEnabledState(LiveData<Boolean> enabledState);

    public abstract void setPickerItem(ThemeColors item);

    /**
     * Returns the field as stored, null until it is set.
     */
    public LiveData<Boolean> getEnabledState() {
        return enabledState;
    }
}
