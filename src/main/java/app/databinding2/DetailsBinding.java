/*
 * Declares the layout_details binding's view references and bindable state, and leaves every
 * setter to a concrete subclass. Both inflate overloads end in inflateInternal with the
 * layout_details resource, and the three-argument form supplies DataBindingUtil's default
 * component. Screen state and enabled state are held as LiveData, while flag, input, pageModel and
 * colorSpec are held as plain values.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.parameter.inject.ParameterView;
import app.res.ResourceIds2;
import app.state.ThemeColors;
import app.parameter.ui.ShimmerAffectedInputBinder;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class DetailsBinding extends ViewDataBinding {

    /**
     * This is the binding object of an included layout rather than a view, and it carries its own
     * variables and pending state.
     */
    public final ActionBinding toolbarInclude;
    public final FrameLayout frameContainer;
    public final InputCardBinding inputFormContainer;
    public final TextView labelTextView;
    public final ImageView imageView;
    public final RecyclerView listView;
    public final CardView shimmerView;
    public final ConstraintLayout rootLayout;
    @Bindable
    protected LiveData<ThemeColors> screenState;
    @Bindable
    protected Boolean flag;
    @Bindable
    protected LiveData<Boolean> enabledState;
    @Bindable
    protected Input input;
    @Bindable
    protected ParameterView pageModel;
    @Bindable
    protected ShimmerAffectedInputBinder colorSpec;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable fields a subclass
     * registers; each view argument is stored unchanged.
     */
    protected DetailsBinding(Object bindingComponent, View root, int localFieldCount, ActionBinding toolbarInclude, FrameLayout frameContainer, InputCardBinding inputFormContainer, TextView labelTextView, ImageView imageView, RecyclerView listView, CardView shimmerView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.frameContainer = frameContainer;
        this.inputFormContainer = inputFormContainer;
        this.labelTextView = labelTextView;
        this.imageView = imageView;
        this.listView = listView;
        this.shimmerView = shimmerView;
        this.rootLayout = rootLayout;
    }

    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout parameters.
        return (inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    @Deprecated
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast succeeds only when the layout_details resource is bound to a DetailsBinding
        // subclass.
        return (DetailsBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds2.layout_details, parent, attachToParent, component);
    }

    /**
     * Abstract setters: each concrete subclass supplies how a value reaches the protected field
     * and the views.
     */
    public abstract void setScreenState(@Nullable LiveData<ThemeColors> screenState);

    public abstract void setFlag(@Nullable Boolean flag);

    public abstract void setEnabledState(@Nullable LiveData<Boolean> enabledState);

    public abstract void setInput(@Nullable Input input);

    public abstract void setPageModel(@Nullable ParameterView pageModel);

    public abstract void setColorSpec(@Nullable ShimmerAffectedInputBinder colorSpec);

    @Nullable
    public LiveData<ThemeColors> getScreenState() {
        // Returns the stored field directly, which is null until a setter has stored a value.
        return screenState;
    }

    @Nullable
    public Boolean getFlag() {
        return flag;
    }

    @Nullable
    public LiveData<Boolean> getEnabledState() {
        return enabledState;
    }

    @Nullable
    public Input getInput() {
        return input;
    }

    @Nullable
    public ShimmerAffectedInputBinder getColorSpec() {
        return colorSpec;
    }
}
