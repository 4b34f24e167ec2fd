package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the grid list included by the chart panel; it holds no views of its own.
 */
public abstract class GridLayoutBinding extends ViewDataBinding {

    protected GridLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
