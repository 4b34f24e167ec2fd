/*
 * Base data-binding class for a parameter input row, holding final references to its label, hint,
 * input field, icon, divider and layouts. The Param being edited and the LiveData-wrapped theme
 * colours are @Bindable fields set through abstract setters. No getters are declared, so the
 * stored values are read only by subclasses or this package.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParamInputBinding2 extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final EditText inputView;
    @NonNull
    public final ConstraintLayout inputLayout;
    @Bindable
    protected Param param;
    @Bindable
    protected LiveData<ThemeColors> viewModelLiveData;

    /**
     * The eight views are assigned in parameter order; labelView and hintView share a type, and so
     * do rootLayout and inputLayout, so a swapped argument in a subclass call would still compile.
     */
    protected ParamInputBinding2(Object bindingComponent, View root, int localFieldCount, View divider,
            TextView labelView, ImageView iconView, FrameLayout containerLayout,
            ConstraintLayout rootLayout, TextView hintView, EditText inputView,
            ConstraintLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.labelView = labelView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
        this.hintView = hintView;
        this.inputView = inputView;
        this.inputLayout = inputLayout;
    }

    /**
     * Subclasses store the Param and decide which views it drives and when to rebind.
     */
    public abstract void setParam(@Nullable Param param);

    public abstract void setViewModelLiveData(
            @Nullable LiveData<ThemeColors> viewModelLiveData);
}
