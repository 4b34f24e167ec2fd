/*
 * Holds the single Button of a layout for a concrete binding subclass and passes the binding
 * component, root and observer slot count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding  extends ViewDataBinding  {

    public final Button button;

    protected ButtonBinding(Object bindingComponent, View root, int localFieldCount
        , Button button
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

}
