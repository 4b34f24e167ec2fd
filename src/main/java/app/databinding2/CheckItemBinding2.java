/*
 * Abstract binding for a row with a title and a check box, holding their views, a ThemeColors
 * state and a checked flag. Subclasses write the two values through the abstract setters, and the
 * getters return them.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class CheckItemBinding2 extends ViewDataBinding {
    public final TextView titleView;
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout rootLayout;
    @Bindable
    protected ThemeColors state;
    @Bindable
    protected Boolean checked;


    protected CheckItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleView, AppCompatCheckBox checkBox, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
    }


    public abstract void setChecked(Boolean checked);


    public abstract void setState(ThemeColors itemState);

    /**
     * Returns whatever the subclass last stored, or null before setState is first called.
     */
    public ThemeColors getState() {
        return state;
    }

    public Boolean getChecked() {
        return checked;
    }
}
