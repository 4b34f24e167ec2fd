/*
 * Abstract base for a three-choice radio row. It holds the container, the divider, the title and a
 * radio group with yes, no and other buttons, plus one theme-color object as bindable state. A
 * subclass implements setState to store and apply the colors, and getState reads the stored value
 * back.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.state.ThemeColors;

public abstract class RadioOptionsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final RadioButton optionNo;
    @NonNull
    public final RadioButton optionOther;
    @NonNull
    public final RadioButton optionYes;
    @NonNull
    public final RadioGroup radioGroup1;
    @NonNull
    public final TextView title;
    @Bindable
    protected ThemeColors mState;

    protected RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, View divider,
                                  RadioButton optionNo, RadioButton optionOther, RadioButton optionYes, RadioGroup radioGroup1, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.optionNo = optionNo;
        this.optionOther = optionOther;
        this.optionYes = optionYes;
        this.radioGroup1 = radioGroup1;
        this.title = title;
    }

    public abstract void setState(@Nullable ThemeColors state);

    /**
     * Returns mState as stored, which may be null.
     */
    @Nullable
    public ThemeColors getState() {
        return mState;
    }
}
