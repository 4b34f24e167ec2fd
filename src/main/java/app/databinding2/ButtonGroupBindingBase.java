/*
 * Holds the action button group's views: a ConstraintLayout container and six MaterialButtons, all
 * passed in by a concrete binding's constructor and exposed as final fields. There are no bindable
 * variables, so the screen wires up the buttons' text, visibility and clicks itself. The static
 * bind goes through DataBindingUtil so that whichever generated binding the view's layout maps to
 * is returned as this base type.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for the bottom sheet's action button group: a container and six buttons, no
 * variables.
 */
public abstract class ButtonGroupBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionButtonsContainer;
    @NonNull
    public final MaterialButton customActionButton;
    @NonNull
    public final MaterialButton directionsButton;
    @NonNull
    public final MaterialButton getDirectionsButton;
    @NonNull
    public final MaterialButton moreCustomActionsButton;
    @NonNull
    public final MaterialButton viewMapButton;
    @NonNull
    public final MaterialButton viewStepsButton;

    /**
     * The views arrive already found by the concrete binding; this constructor only stores them,
     * in the same order as the parameters.
     */
    protected ButtonGroupBindingBase(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout actionButtonsContainer
            , MaterialButton customActionButton
            , MaterialButton directionsButton
            , MaterialButton getDirectionsButton
            , MaterialButton moreCustomActionsButton
            , MaterialButton viewMapButton
            , MaterialButton viewStepsButton
    ) {
        // localFieldCount is passed through unchanged for the superclass to track observable
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.actionButtonsContainer = actionButtonsContainer;
        this.customActionButton = customActionButton;
        this.directionsButton = directionsButton;
        this.getDirectionsButton = getDirectionsButton;
        this.moreCustomActionsButton = moreCustomActionsButton;
        this.viewMapButton = viewMapButton;
        this.viewStepsButton = viewStepsButton;
    }

    /**
     * The generic result of DataBindingUtil.bind is cast to this type on return, so a view whose
     * layout maps to another binding class fails here with a ClassCastException.
     */
    public static ButtonGroupBindingBase bind(@NonNull View view) {
        // Binds an already inflated button group through the binding mapper.
        return DataBindingUtil.bind(view);
    }
}
