package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the footer layout included by the details, section and input layouts; it holds no views of its own.
 */
public abstract class FooterBinding3 extends ViewDataBinding {

    protected FooterBinding3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
