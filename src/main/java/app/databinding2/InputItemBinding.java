/*
 * Abstract binding for an input row layout that exposes its header and card child bindings, row,
 * content and icon layouts, an action icon and two text views. It also holds five bindable values:
 * a ParameterView model, an Input, a LiveData of ThemeColors, a Boolean mandatory flag and a
 * LiveData<Boolean>. Subclasses implement the five setters, and the getters return the stored
 * fields unchanged. Instances come from inflate, which builds whatever binding the data-binding
 * component maps to Layouts.input_item and casts it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.parameter.inject.ParameterView;
import resources.Layouts;
import app.state.ThemeColors;

public abstract class InputItemBinding extends ViewDataBinding {

    /**
     * Stored only by a subclass's setModel; getModel returns it unchanged.
     */
    @Bindable
    protected ParameterView model;
    /**
     * Bindings of included layouts, passed in by the subclass constructor together with the views.
     */
    public final ImageInputBinding headerBinding;
    public final ConstraintLayout rowLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    public final FrameLayout iconFrame;
    public final InputCardBinding inputFormContainer;
    @Bindable
    protected Input input;
    @Bindable
    protected LiveData<ThemeColors> status;
    /**
     * A boxed Boolean, so it can be null as well as true or false; getMandatory returns it without
     * unboxing.
     */
    @Bindable
    protected Boolean mandatory;
    public final AppCompatImageView actionIcon;
    public final TextView labelView;
    public final TextView valueTextView;
    /**
     * Null until a subclass's setMandatoryLive stores a value.
     */
    @Bindable
    protected LiveData<Boolean> mandatoryLive;

    protected InputItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageInputBinding headerBinding, ConstraintLayout rowLayout,
                               ConstraintLayout contentLayout, AppCompatImageView iconView, FrameLayout iconFrame,
                               InputCardBinding inputFormContainer, AppCompatImageView actionIcon,
                               TextView labelView, TextView valueTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.rowLayout = rowLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.iconFrame = iconFrame;
        this.inputFormContainer = inputFormContainer;
        this.actionIcon = actionIcon;
        this.labelView = labelView;
        this.valueTextView = valueTextView;
    }

    public abstract void setModel(ParameterView model);

    public ParameterView getModel() {
        return model;
    }

    public abstract void setInput(Input input);

    public abstract void setStatus(LiveData<ThemeColors> status);

    public abstract void setMandatory(Boolean mandatory);

    public abstract void setMandatoryLive(LiveData<Boolean> mandatoryLive);

    public static InputItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. The cast in the other overload throws
        // ClassCastException if the mapped binding does not extend this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (InputItemBinding) ViewDataBinding.inflateInternal(inflater, Layouts.input_item, root, attachToRoot, component);
    }

    public Input getInput() {
        return input;
    }

    public LiveData<ThemeColors> getStatus() {
        return status;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public LiveData<Boolean> getMandatoryLive() {
        return mandatoryLive;
    }
}
