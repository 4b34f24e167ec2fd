/*
 * Holds the icon, title and root ConstraintLayout of a status item layout, along with an included
 * toolbar binding. It also declares a bindable LiveData of theme colors that a subclass receives
 * through setScreenState.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class StatusItemBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected LiveData<ThemeColors> state;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Binding of an included layout supplied by the subclass, so that layout's views are reached
     * through this object rather than as direct fields.
     */
    public final ThemedToolbarBinding3 toolbarSimpleBinding;

    protected StatusItemBinding(Object bindingComponent, View root, int bindingId
            , AppCompatImageView iconView
            , TextView titleView
            , ConstraintLayout rootLayout
            , ThemedToolbarBinding3 toolbarSimpleBinding
    ) {
        // The int is handed to ViewDataBinding as its count of observed local fields.
        super(bindingComponent, root, bindingId);
        this.iconView = iconView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.toolbarSimpleBinding = toolbarSimpleBinding;
    }
    public abstract void setScreenState(@Nullable LiveData<ThemeColors> State);
}
