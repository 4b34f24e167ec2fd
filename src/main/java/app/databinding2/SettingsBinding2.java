/*
 * Declares the shared shape of a settings screen binding: final references to its switches,
 * labels, containers, scroll view, image button, edit field, two Compose hosts and an included
 * toolbar binding, all captured once in the constructor. Two @Bindable LiveData variables are held
 * in protected fields. Subclasses implement their setters, while the concrete getters return
 * whatever was last stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class SettingsBinding2 extends ViewDataBinding {
    @NonNull

    public final ImageView icon;
    @NonNull

    public final TextView titleText;
    @NonNull

    public final TextView subtitleText;
    @NonNull


    public final ComposeView composeHeader;
    @NonNull

    public final TextView valueText;
    @NonNull

    public final ConstraintLayout primaryContainer;
    @NonNull

    public final ConstraintLayout secondaryContainer;
    @NonNull

    public final TextView label;
    @NonNull

    public final ImageView chevronIcon;
    @NonNull

    public final SwitchCompat toggleOne;
    @NonNull

    public final LinearLayout rowContainer;
    @NonNull

    public final TextView helperText;
    @NonNull

    public final TextView captionText;
    @NonNull

    public final ScrollView scrollView;
    @NonNull

    public final SwitchCompat toggleTwo;
    @NonNull

    public final TextView footerText;
    @NonNull

    public final TextView errorText;
    @NonNull

    public final TextView hintText;
    @NonNull

    public final SwitchCompat toggleThree;
    @NonNull

    public final SwitchCompat toggleFour;
    @NonNull

    public final AppCompatImageButton actionButton;
    /**
     * An included layout is referenced as its own binding rather than as a view, so it carries its
     * own variables and pending bindings.
     */
    @NonNull

    public final ThemedToolbarBinding3 includedPicker;
    @NonNull

    public final TextView firstLabel;
    @NonNull

    public final TextView secondLabel;
    @NonNull

    public final ComposeView composeFooter;
    @NonNull

    public final SwitchCompat toggleFive;
    @NonNull

    public final SwitchCompat toggleSix;
    @NonNull

    public final EditText searchField;
    /**
     * Both variables are LiveData holders, so a binding observing them can react to later value
     * changes without another set call.
     */
    @Bindable
    protected LiveData<Boolean> showAdvanced;
    @Bindable
    protected LiveData<ThemeColors> viewState;

    /**
     * localFieldCount goes to ViewDataBinding to size its table of observed fields; every other
     * argument is stored unchanged in the matching final field.
     */
    protected SettingsBinding2(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView titleText, TextView subtitleText, ComposeView composeHeader, TextView valueText, ConstraintLayout primaryContainer, ConstraintLayout secondaryContainer, TextView label, ImageView chevronIcon, SwitchCompat toggleOne, LinearLayout rowContainer, TextView helperText, TextView captionText, ScrollView scrollView, SwitchCompat toggleTwo, TextView footerText, TextView errorText, TextView hintText, SwitchCompat toggleThree, SwitchCompat toggleFour, AppCompatImageButton actionButton, ThemedToolbarBinding3 includedPicker, TextView firstLabel, TextView secondLabel, ComposeView composeFooter, SwitchCompat toggleFive, SwitchCompat toggleSix, EditText searchField) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.composeHeader = composeHeader;
        this.valueText = valueText;
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
        this.label = label;
        this.chevronIcon = chevronIcon;
        this.toggleOne = toggleOne;
        this.rowContainer = rowContainer;
        this.helperText = helperText;
        this.captionText = captionText;
        this.scrollView = scrollView;
        this.toggleTwo = toggleTwo;
        this.footerText = footerText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.toggleThree = toggleThree;
        this.toggleFour = toggleFour;
        this.actionButton = actionButton;
        this.includedPicker = includedPicker;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.composeFooter = composeFooter;
        this.toggleFive = toggleFive;
        this.toggleSix = toggleSix;
        this.searchField = searchField;
    }

    /**
     * Declared here so code that holds only this base type can still set the variable.
     */
    public abstract void setShowAdvanced(@Nullable LiveData<Boolean> showAdvanced);

    public abstract void setViewState(@Nullable LiveData<ThemeColors> viewState);

    /**
     * Returns the stored holder, or null until the setter has run.
     */
    @Nullable
    public LiveData<Boolean> getShowAdvanced() {
        return showAdvanced;
    }

    @Nullable
    public LiveData<ThemeColors> getViewState() {
        return viewState;
    }
}
