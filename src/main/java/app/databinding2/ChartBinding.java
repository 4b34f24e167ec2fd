package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the chart layout included by the home and template map screens; it holds no views of its own.
 */
public abstract class ChartBinding extends ViewDataBinding {

    protected ChartBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
