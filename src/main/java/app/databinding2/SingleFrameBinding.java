/*
 * Abstract binding base that only keeps the FrameLayout container a subclass maps from its layout;
 * it declares no bindable variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameBinding extends ViewDataBinding {


    public final FrameLayout container;

    protected SingleFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }


}
