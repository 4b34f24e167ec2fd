/*
 * Keeps the eight views of a barcode parameter input row and two bindable variables, a BarcodeItem
 * view model and ThemeColors. Their setters are left to a subclass. Every static inflate call ends
 * in ViewDataBinding.inflateInternal with the parameter_barcode_item layout, and the overloads
 * without a component argument supply DataBindingUtil's default component. Only the view model has
 * a getter here.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.barcode2.BarcodeItem;
import res.LayoutIds;
import app.state.ThemeColors;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding for a parameter input row bound to a BarcodeItem view model and an ThemeColors.
 */
public abstract class ParameterInputBinding8 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final ParameterInputDescriptionView descriptionView;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final AppCompatImageView actionImage;
    @NonNull
    public final EditText inputEdit;

    // variables
    @Bindable
    protected BarcodeItem viewModel;
    @Bindable
    protected ThemeColors item;
    // setters
    public abstract void setViewModel(@Nullable BarcodeItem viewModel);
    public abstract void setItem(@Nullable ThemeColors item);
    /**
     * Views are stored as given, so a subclass must pass its mapped views in exactly this order.
     */
    protected ParameterInputBinding8(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconImage
        , ConstraintLayout container
        , View divider
        , ParameterInputDescriptionView descriptionView
        , AppCompatImageView arrowImage
        , TextView labelText
        , AppCompatImageView actionImage
        , EditText inputEdit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.container = container;
        this.divider = divider;
        this.descriptionView = descriptionView;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
        this.actionImage = actionImage;
        this.inputEdit = inputEdit;
    }
    @NonNull
    public static ParameterInputBinding8 inflate(@NonNull LayoutInflater inflater) {
        // Goes through the (inflater, component) overload, which inflates with a null parent and
        // attachToParent false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ParameterInputBinding8 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // root may be null; attachToParent decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ParameterInputBinding8 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
        @Nullable Object component) {
        // The cast holds only if parameter_barcode_item maps to a subclass of this binding.
        return (ParameterInputBinding8) ViewDataBinding.inflateInternal(inflater, LayoutIds.parameter_barcode_item,
            root, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ParameterInputBinding8 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the returned root view is not attached to
        // any parent.
        return (ParameterInputBinding8) ViewDataBinding.inflateInternal(inflater, LayoutIds.parameter_barcode_item,
            null, false, component);
    }

    @Nullable
    public BarcodeItem getViewModel() {
        return viewModel;
    }
}
