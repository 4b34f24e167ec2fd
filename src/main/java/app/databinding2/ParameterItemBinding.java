/*
 * Declares the views and bindable state of a parameter item row. The views are a header and footer
 * ImageInputBinding, an InputCardBinding form container, check box and switch controls with
 * shimmer cards, icons, and title and value text. Eight bindable variables cover the parameter,
 * its input, a ShimmerAffectedInputBinder, the checked, enabled and visible flags, and two
 * LiveData values. All setters are abstract, so a subclass applies the values to the views.
 * inflate loads the parameter_item layout through ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import res.LayoutIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterItemBinding extends ViewDataBinding {

    /**
     * header and footer are bindings of included layouts, not plain views, so their variables are
     * set through the ImageInputBinding setters.
     */
    @NonNull
    public final ImageInputBinding header;
    @NonNull
    public final ImageInputBinding footer;
    @NonNull
    public final RelativeLayout rowLayout;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ConstraintLayout checkBoxContainer;
    @NonNull
    public final ConstraintLayout switchContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * Also an included layout's binding rather than a view.
     */
    @NonNull
    public final InputCardBinding inputFormContainer;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final CardView shimmerViewSwitch;
    @NonNull
    public final CardView shimmerViewCheckBox;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final TextView valueText;

    // variables
    @Bindable
    protected ParameterView item;
    @Bindable
    protected Input input;
    @Bindable
    protected ShimmerAffectedInputBinder colorState;
    /**
     * checkedState, enabledState and visibleState are boxed Booleans, so each can hold null as
     * well as true or false.
     */
    @Bindable
    protected Boolean checkedState;
    /**
     * loadingState and liveItem hold LiveData, unlike the plain Boolean flags beside them.
     */
    @Bindable
    protected LiveData<Boolean> loadingState;
    @Bindable
    protected Boolean enabledState;
    @Bindable
    protected Boolean visibleState;
    @Bindable
    protected LiveData<ThemeColors> liveItem;
    // getters and setters
    @Nullable
    public ParameterView getItem() {
        return item;
    }
    public abstract void setItem(@Nullable ParameterView item);
    @Nullable
    public Input getInput() {
        return input;
    }
    public abstract void setInput(@Nullable Input input);
    /**
     * The ShimmerAffectedInputBinder passed here is kept in the field named colorState.
     */
    public abstract void setInputState(@Nullable ShimmerAffectedInputBinder colorState);
    /**
     * These setter names drop the State suffix of their fields. setChecked takes the same type as
     * checkedState, setEnabled as enabledState, and setVisible as visibleState.
     */
    public abstract void setChecked(@Nullable Boolean checkedState);
    public abstract void setLoadingState(@Nullable LiveData<Boolean> loadingState);
    public abstract void setEnabled(@Nullable Boolean enabledState);
    public abstract void setVisible(@Nullable Boolean visibleState);
    public abstract void setLiveItem(@Nullable LiveData<ThemeColors> liveItem);
    /**
     * The sixteen view and binding arguments are stored in the order given, so a subclass must
     * pass them in exactly this order.
     */
    protected ParameterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageInputBinding header
        , ImageInputBinding footer
        , RelativeLayout rowLayout
        , AppCompatCheckBox checkBox
        , ConstraintLayout checkBoxContainer
        , ConstraintLayout switchContainer
        , TextView titleText
        , FrameLayout frameContainer
        , InputCardBinding inputFormContainer
        , AppCompatImageView leftIcon
        , AppCompatImageView rightIcon
        , SwitchCompat toggleSwitch
        , CardView shimmerViewSwitch
        , CardView shimmerViewCheckBox
        , ConstraintLayout bodyLayout
        , TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.footer = footer;
        this.rowLayout = rowLayout;
        this.checkBox = checkBox;
        this.checkBoxContainer = checkBoxContainer;
        this.switchContainer = switchContainer;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.inputFormContainer = inputFormContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toggleSwitch = toggleSwitch;
        this.shimmerViewSwitch = shimmerViewSwitch;
        this.shimmerViewCheckBox = shimmerViewCheckBox;
        this.bodyLayout = bodyLayout;
        this.valueText = valueText;
    }
    @NonNull
    public static ParameterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // This class has no overload without a parent. Callers pass root and attachToParent, and
        // DataBindingUtil's default component is filled in.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ParameterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
        @Nullable Object component) {
        // inflateInternal returns the binding built for parameter_item, and the cast relies on
        // that binding extending this class.
        return (ParameterItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.parameter_item,
            root, attachToParent, component);
    }

    @Nullable
    public LiveData<Boolean> getLoadingState() {
        // Returns the LiveData object itself, not its current value; callers read getValue()
        // themselves.
        return loadingState;
    }

    @Nullable
    public LiveData<ThemeColors> getLiveItem() {
        return liveItem;
    }
}
