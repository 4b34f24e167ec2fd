/*
 * Abstract binding for a signature input form. It exposes the form's buttons, icons, divider and
 * separator views, its title, error and text views, the signature drawing view, and two nested
 * bindings for included layouts. Two bindable values, the ThemeColors in param and an Input, are
 * assigned by subclasses through abstract setters. The static inflate methods build the layout
 * from its id in LayoutIds and cast the result to this type.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;

import app.res.LayoutIds;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

abstract public class SignatureInputBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageButton clearButton;
    public final AppCompatImageView signatureIcon;
    public final View divider;
    public final View separator;
    /**
     * This is a binding of its own, so its views are reached through it rather than through fields
     * here.
     */
    public final CounterButtonBinding includedBinding;
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    public final android.widget.LinearLayout container;
    public final AppCompatImageView cancelIcon;
    public final AppCompatImageView confirmIcon;
    public final com.zennetec.mobilesky.ui.params.input.image.SignatureView signatureView;
    public final com.zennetec.sdk.mam.ui.views.TextView errorView;
    public final AppCompatImageView clear;
    public final com.zennetec.sdk.mam.ui.views.TextView text;
    /**
     * The submit button's include, styled through its fill and stroke colours.
     */
    public final ButtonStyleBinding submitBinding;
    @Bindable
    protected app.state.ThemeColors param;
    @Bindable
    protected Input input;

    /**
     * Callers must pass the views in this parameter order, which differs from the field
     * declaration order; each argument is stored into the field of the same name.
     */
    protected SignatureInputBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageButton clearButton
            , androidx.appcompat.widget.AppCompatImageView signatureIcon
            , android.view.View divider
            , android.view.View separator
            , androidx.appcompat.widget.AppCompatImageView cancelIcon
            , androidx.appcompat.widget.AppCompatImageView confirmIcon
            , com.zennetec.mobilesky.ui.params.input.image.SignatureView signatureView
            , CounterButtonBinding includedBinding
            , com.zennetec.sdk.mam.ui.views.TextView titleView
            , android.widget.LinearLayout container
            , com.zennetec.sdk.mam.ui.views.TextView errorView
            , androidx.appcompat.widget.AppCompatImageView clear
            , com.zennetec.sdk.mam.ui.views.TextView text
            , ButtonStyleBinding submitBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.signatureIcon = signatureIcon;
        this.divider = divider;
        this.separator = separator;
        this.cancelIcon = cancelIcon;
        this.confirmIcon = confirmIcon;
        this.signatureView = signatureView;
        this.includedBinding = includedBinding;
        this.titleView = titleView;
        this.container = container;
        this.errorView = errorView;
        this.clear = clear;
        this.text = text;
        this.submitBinding = submitBinding;
    }

    public abstract void setParam(app.state.ThemeColors Param);

    /**
     * Returns the field as last stored; no matching getter is declared for param.
     */
    public Input getInput() {
        return input;
    }

    public abstract void setInput(Input Input);

    public static SignatureInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default DataBindingComponent from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignatureInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout at LayoutIds.signature_input yields a binding of this
        // type; otherwise a ClassCastException is thrown here.
        return (SignatureInputBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.signature_input, root, attachToRoot, component);
    }
}
