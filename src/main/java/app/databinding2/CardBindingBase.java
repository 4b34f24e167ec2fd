package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the map screen's filter bar card; it holds no views of its own.
 */
public abstract class CardBindingBase extends ViewDataBinding {

    protected CardBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
