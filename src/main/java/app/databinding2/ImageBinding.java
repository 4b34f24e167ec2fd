package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that exposes one ImageView as a public final field, assigned in the constructor
 * after the component, root and field count go to ViewDataBinding.
 */
public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
