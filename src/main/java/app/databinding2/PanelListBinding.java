/*
 * Declares a panel layout made of an included themed toolbar, a container and a RecyclerView, plus
 * one bindable LiveData of theme colours. The static inflate methods create it from the panel_list
 * layout, and a subclass implements setData.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds2;
import app.state.ThemeColors;

public abstract class PanelListBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout rather than a plain view, so it has its own
     * variables and rebind cycle.
     */
    public final ThemedToolbarBinding3 toolbar;
    public final ConstraintLayout container;
    public final RecyclerView list;

    @Bindable
    protected LiveData<ThemeColors> data;

    protected PanelListBinding(Object dataBindingComponent, View root, int localFieldCount, ThemedToolbarBinding3 toolbar, ConstraintLayout container, RecyclerView list) {
        super(dataBindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.list = list;
    }

    @NonNull
    public static PanelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; attachToRoot follows the usual
        // LayoutInflater rules.
        return PanelListBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PanelListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // The cast assumes panel_list binds to this class or a subclass of it.
        return (PanelListBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds2.panel_list, root, attachToRoot, dataBindingComponent);
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
