package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the guideline text included by the chart panel; it holds no views of its own.
 */
public abstract class TextViewBinding extends ViewDataBinding {

    protected TextViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
