/*
 * Abstract binding that exposes a frame layout and a coordinator layout, plus a bindable LiveData
 * of ThemeColors; subclasses implement setData, and getData returns whatever the protected data
 * field holds.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class CoordinatorBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout frame;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    /**
     * Nothing in this class assigns it, so getData returns null until a subclass stores a value.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<app.state.ThemeColors> data;

    protected CoordinatorBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout frame
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.coordinator = coordinator;
    }

    public abstract void setData(androidx.lifecycle.LiveData<app.state.ThemeColors> Data);

    public androidx.lifecycle.LiveData<app.state.ThemeColors> getData() {
        return data;
    }
}
