/*
 * Declares the abstract base binding for the text_state layout: one TextView, with a ThemeColors
 * LiveData as its only bindable input. Subclasses implement setViewModel, and getViewModel returns
 * whatever the field holds. Both inflate overloads end in inflateInternal with
 * ResourceIds2.text_state.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.ResourceIds2;

public abstract class TextStateBinding extends ViewDataBinding {

    public final TextView textView;

    @Bindable
    protected LiveData<app.state.ThemeColors> mViewModel;

    protected TextStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(LiveData<app.state.ThemeColors> ViewModel);

    public LiveData<app.state.ThemeColors> getViewModel() {
        // The field has no initialiser, so this returns null until a subclass assigns it.
        return mViewModel;
    }

    public static TextStateBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextStateBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root; the binding comes back
        // typed as this class.
        return ViewDataBinding.<TextStateBinding>inflateInternal(inflater, ResourceIds2.text_state, root, attachToRoot, component);
    }

}
