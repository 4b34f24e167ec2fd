/*
 * Declares the views and the bindable variables of a checkbox row: a theme LiveData, a checked
 * flag and an enabled flag. Subclasses implement the setters that carry those values to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public abstract class CheckBoxBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ConstraintLayout container;
    @Bindable
    protected LiveData<ThemeColors> mLiveData;
    @Bindable
    protected Boolean mChecked;
    @Bindable
    protected Boolean mEnabled;

    /**
     * The views are passed in by a subclass that has already located them in the inflated layout.
     */
    protected CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
    }

    public abstract void setLiveData(LiveData<ThemeColors> LiveData);

    public abstract void setChecked(Boolean Checked);

    public abstract void setEnabled(Boolean Enabled);

}
