/*
 * Abstract binding for the base_container layout. It holds the FragmentContainerView and a
 * bindable LiveData of ThemeColors, which implementing classes store through setViewModel. The
 * inflate overloads both inflate R2.LayoutIds.base_container and return the typed binding; the
 * three-argument form uses DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.R2;
import app.state.ThemeColors;

public abstract class BaseContainerBinding extends ViewDataBinding {

    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @Bindable protected androidx.lifecycle.LiveData<app.state.ThemeColors> mViewModel;

    protected BaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setViewModel(androidx.lifecycle.LiveData<ThemeColors> ViewModel);


    public static BaseContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal ties the layout id to this binding type, so the base_container layout
        // must map to a BaseContainerBinding implementation.
        return ViewDataBinding.<BaseContainerBinding>inflateInternal(inflater, R2.LayoutIds.base_container, root, attachToRoot, component);
    }

}
