/*
 * Declares the bindings for a row with a root ConstraintLayout and left and right icons, bound to
 * a single theme colours item. The two inflate overloads build the view tree from the
 * itemRowLayout resource, and the three-argument form fills in the default binding component.
 * setItem on the result stores the item in the protected field for the concrete subclass to
 * render.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public abstract class ItemRowBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @Bindable
    protected ThemeColors item;

    protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ImageView leftIcon
            , ImageView rightIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Accepts null, so callers may clear the item.
     */
    public abstract void setItem(@Nullable ThemeColors item);

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same path as the other overload apart from the explicit component, which may be null.
        return ViewDataBinding.inflateInternal(inflater, app.res.R2.ResourceIds2.itemRowLayout, root, attachToRoot, component);
    }
}
