/*
 * Holds the views of the fragment host layout, a single FrameLayout, together with a bindable,
 * nullable LiveData of theme colors that concrete subclasses receive through setScreenState. The
 * static inflate methods create the binding by inflating the fragmentHost layout resource through
 * ViewDataBinding, so callers get a typed handle on the container.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.ResourceIds2;
import app.state.ThemeColors;

public abstract class FragmentHostBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected LiveData<ThemeColors> state;
    public final FrameLayout frameContainer;

    protected FragmentHostBinding(Object bindingComponent, View root, int bindingId
            , FrameLayout frameContainer
    ) {
        // The int is handed to ViewDataBinding as its count of observed local fields.
        super(bindingComponent, root, bindingId);
        this.frameContainer = frameContainer;
    }
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil, which is null unless the app set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the fragmentHost layout, attaches it to root only when
        // attachToRoot is true, and returns the binding typed as FragmentHostBinding.
        return ViewDataBinding.<FragmentHostBinding>inflateInternal(inflater, ResourceIds2.fragmentHost, root, attachToRoot, bindingComponent);
    }
    public abstract void setScreenState(@Nullable LiveData<ThemeColors> State);
}
