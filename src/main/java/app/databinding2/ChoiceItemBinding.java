/*
 * Abstract base for a choice row binding that holds the row's layout, radio button, title and
 * subtitle views plus a bindable LiveData of ThemeColors, and leaves setItem to subclasses. Both
 * inflate methods inflate LayoutIds.choiceItemLayout through ViewDataBinding.inflateInternal, and
 * the shorter one passes the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.LayoutIds;
import app.state.ThemeColors;

public abstract class ChoiceItemBinding extends ViewDataBinding {

    public final ConstraintLayout layout;
    public final AppCompatRadioButton radioButton;
    public final TextView titleView;
    public final TextView subtitleView;
    @Bindable
    protected LiveData<ThemeColors> item4;

    protected ChoiceItemBinding(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout layout, AppCompatRadioButton radioButton, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.radioButton = radioButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }


    public abstract void setItem(@Nullable LiveData<ThemeColors> item);

    public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the inflated layout is bound by a ChoiceItemBinding subclass, and
        // throws ClassCastException otherwise.
        return (ChoiceItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.choiceItemLayout, root, attachToRoot, component);

    }
}
