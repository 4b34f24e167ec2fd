/*
 * Declares a layout holding a start icon and an end icon, and offers static inflate helpers. The
 * helpers pass the layout id to the data-binding library, which returns the binding class
 * registered for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class ImageViewsBinding extends ViewDataBinding {

    /**
     * Both image views are taken from the inflated layout and exposed as public final fields.
     */
    public final ImageView iconStart;
    public final ImageView iconEnd;
    protected ImageViewsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconStart, ImageView iconEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
    }

    public static ImageViewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default DataBindingComponent, so the caller does not need to supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageViewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result is cast to ImageViewsBinding, which holds only as long as
        // LayoutIds.imageViews is mapped to a subclass of this type.
        return ViewDataBinding.<ImageViewsBinding>inflateInternal(inflater, LayoutIds.imageViews, root, attachToRoot, component);
    }

}
