/*
 * Declares the check box and container of a parameter list row, with a selected item and a
 * LiveData of theme colors as bindable fields that concrete subclasses fill through the two
 * abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;

import app.state.ThemeColors;

public abstract class ParamListItemBinding extends ViewDataBinding {


    public final CheckBox checkBox;
    public final ConstraintLayout container;
    @Bindable
    protected SelectedParamListItem mSelectedParam;
    @Bindable
    protected LiveData<ThemeColors> mState;

    /**
     * Stores the two views handed in by the subclass; the local field count sizes
     * ViewDataBinding's observer slots.
     */
    protected ParamListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CheckBox checkBox, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
    }

    public abstract void setSelectedParam(@Nullable SelectedParamListItem selectedParam);


    public abstract void setState(@Nullable LiveData<ThemeColors> state);
}
