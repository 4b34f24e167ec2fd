/*
 * Declares the views of a settings row layout: five text views, a switch, a divider, two
 * constraint layouts and an included footer binding. It also declares four bindable variables:
 * theme colors, editable and loading LiveData, and a settings controller. A subclass fills the
 * view fields through the constructor and implements the abstract setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.evrotix.EvroTixViewModel2;
import app.state.ThemeColors;

public abstract class SettingsRowBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected LiveData<ThemeColors> screenState;
    @Bindable
    @Nullable
    protected LiveData<Boolean> isEditable;
    @Bindable
    @Nullable
    protected LiveData<Boolean> isLoading;
    @Bindable
    @Nullable
    protected EvroTixViewModel2 settingsController;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final ConstraintLayout actionRow;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    /**
     * A nested binding for an included layout, not a View; the caller supplies it already built,
     * and unlike the view fields it carries no non-null annotation.
     */
    public final ThemedToolbarBinding3 footerBinding;

    protected SettingsRowBinding(Object bindingComponent, View root, int bindingId
            , TextView titleView
            , View dividerView
            , ConstraintLayout rootLayout
            , TextView subtitleView
            , TextView descriptionView
            , SwitchCompat toggleSwitch
            , ConstraintLayout actionRow
            , TextView labelView
            , TextView valueView
            , ThemedToolbarBinding3 footerBinding
    ) {
        // The int goes to ViewDataBinding as the count of observed local fields; each view is then
        // stored exactly as given.
        super(bindingComponent, root, bindingId);
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.toggleSwitch = toggleSwitch;
        this.actionRow = actionRow;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footerBinding = footerBinding;
    }
    /**
     * Loading and screen state are the variables given abstract setters here; subclasses decide
     * how the LiveData is stored and observed.
     */
    public abstract void setLoading(@Nullable LiveData<Boolean> IsLoading);
    public abstract void setScreenState(@Nullable LiveData<ThemeColors> ScreenState);
}
