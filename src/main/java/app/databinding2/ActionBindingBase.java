/*
 * Abstract data-binding base that holds one action ImageButton, fixed at construction, and a
 * bindable LiveData of ThemeColors. Concrete subclasses must supply setState to receive that
 * LiveData. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public abstract class ActionBindingBase extends ViewDataBinding {
    @NonNull public final ImageButton actionButton;
    @Bindable protected LiveData<ThemeColors> stateData;

    protected ActionBindingBase(Object bindingComponent, View root, int localFieldCount, ImageButton actionButton){ super(bindingComponent, root, localFieldCount);


        this.actionButton = actionButton; } public abstract void setState(LiveData<ThemeColors> state);

}
