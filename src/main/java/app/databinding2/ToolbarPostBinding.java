package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the toolbar included by the mentions and post screens; it holds no views of its own.
 */
public abstract class ToolbarPostBinding extends ViewDataBinding {

    protected ToolbarPostBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
