package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the guideline title included by the chart panel; it holds no views of its own.
 */
public abstract class TextViewTitleBinding extends ViewDataBinding {

    protected TextViewTitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
