/*
 * Abstract binding base for a picker dialog layout with three NumberPickers, minus, plus and reset
 * buttons, and title and subtitle text. It stores the view references a concrete subclass passes
 * in. It also exposes two bindable values, a theme model and an enabled flag: the subclass
 * implements their setters, while the getters here read the stored fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class NumberPickerDialogBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NumberPicker hourPicker;

    /**
     * Returned by getModel, and null until a subclass setter stores a value.
     */
    @Bindable
    protected ThemeColors mModel;

    @NonNull
    public final NumberPicker minutePicker;

    /**
     * Read by isEnabled, and false until a subclass's setEnabled stores a value.
     */
    @Bindable
    protected boolean mEnabled;

    @NonNull
    public final Button minusButton;

    @NonNull
    public final Button plusButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final ConstraintLayout pickerContainer;

    @NonNull
    public final NumberPicker valuePicker;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Parameters follow a different order than the field declarations, so subclasses must pass
     * views in the order declared in this signature.
     */
    protected NumberPickerDialogBinding(@NonNull Object dataBindingComponent, @NonNull View root,
                                        int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull Button minusButton,
                                        @NonNull Button plusButton, @NonNull Button resetButton, @NonNull NumberPicker hourPicker,
                                        @NonNull ConstraintLayout pickerContainer, @NonNull ConstraintLayout contentLayout,
                                        @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull NumberPicker minutePicker,
                                        @NonNull NumberPicker valuePicker) {
        super(dataBindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.rootLayout = rootLayout;
        this.resetButton = resetButton;
        this.pickerContainer = pickerContainer;
        this.valuePicker = valuePicker;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(@Nullable ThemeColors model);

    public abstract void setEnabled(boolean enabled);

    @Nullable
    public ThemeColors getModel() {
        return mModel;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
