/*
 * Abstract data-binding for the image card layout. It holds the card's views, including two nested
 * bindings: an ImageInputBinding header and an InputCardBinding form container. It also declares
 * five bindable variables: an Input, a showing flag, a ParameterView model, and LiveData for theme
 * colors and enabled state. inflate goes through inflateWithComponent with the default component,
 * and the concrete binding created by inflation implements the setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.parameter.inject.ParameterView;
import resources.LayoutIds;
import app.state.ThemeColors;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final ImageInputBinding header;
    public final AppCompatImageView backButton;
    public final FrameLayout container;
    public final InputCardBinding inputFormContainer;
    public final ImageView icon;
    public final TextView subtitle;
    public final ConstraintLayout root;
    public final TextView title;

    @Bindable
    protected Input input;
    @Bindable
    protected Boolean showing;
    @Bindable
    protected ParameterView model;
    @Bindable
    protected LiveData<ThemeColors> state;
    @Bindable
    protected LiveData<Boolean> enabled;

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageCardBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates LayoutIds.image_card and returns the binding the data-binding mapper creates
        // for it, cast to this type. Root receives the inflated view only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.image_card, root, attachToRoot, bindingComponent);
    }

    /**
     * The parameters put title before subtitle and end with root2, unlike the field order, so a
     * subclass must pass views in this parameter order. Root is the inflated view given to
     * ViewDataBinding; root2 is the ConstraintLayout kept in the root field.
     */
    protected ImageCardBinding(Object bindingComponent, View root, int localFieldCount, ImageInputBinding header, AppCompatImageView backButton, FrameLayout container, InputCardBinding inputFormContainer, ImageView icon, TextView title, TextView subtitle, ConstraintLayout root2) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.backButton = backButton;
        this.container = container;
        this.inputFormContainer = inputFormContainer;
        this.icon = icon;
        this.subtitle = subtitle;
        this.root= root2;
        this.title = title;
    }

    public abstract void setInput(@Nullable Input input);

    public abstract void setShowing(@Nullable Boolean showing);

    public abstract void setModel(@Nullable ParameterView model);

    public abstract void setState(@Nullable LiveData<ThemeColors> state);

    public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

    /**
     * Getters cover input, showing, state and enabled; model has none.
     */
    @Nullable
    public Input getInput() {
        return input;
    }

    @Nullable
    public Boolean getShowing() {
        return showing;
    }

    @Nullable
    public LiveData<ThemeColors> getState() {
        return state;
    }

    @Nullable
    public LiveData<Boolean> getEnabled() {
        return enabled;
    }
}
