/*
 * Typed binding for a progress list layout. It holds two included panel bindings and a progress
 * bar, with the theme colors kept as a bindable LiveData that subclasses set through the abstract
 * setState. The static inflate methods build it from the progress_list layout resource, and the
 * three-argument form passes the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import res.ResourceIds;
import app.state.ThemeColors;

public abstract class ProgressListBinding extends ViewDataBinding {

    public final AbstractGuidedBinding statusPanel;
    public final ActionBindingBase errorPanel;
    public final ProgressBar progressBar;
    // view models
    @Bindable
    protected LiveData<ThemeColors> state;

    public abstract void setState(LiveData<ThemeColors> state);

    /**
     * Delegates using whatever component DataBindingUtil holds as its default.
     */
    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the progress_list resource and returns its binding; the cast
        // requires that layout to be bound to a ProgressListBinding subclass.
        return (ProgressListBinding)inflateInternal(inflater, ResourceIds.progress_list, root, attachToRoot, bindingComponent);
    }

    protected ProgressListBinding(Object bindingComponent, View root, int localFieldCount
        , AbstractGuidedBinding statusPanel
        , ActionBindingBase errorPanel
        , ProgressBar progressBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.statusPanel = statusPanel;
        this.errorPanel = errorPanel;
        this.progressBar = progressBar;
    }

}
