/*
 * Declares the variables of a tappable image action: theme colours and loading state as LiveData,
 * an enabled flag, the report parameter input and the parameter view model, each with an abstract
 * setter that a concrete binding implements. The image view goes up to ImageInputBinding and is
 * also kept here as a typed field. setLoadingState, inherited from ImageInputBinding, is routed to
 * setLoading, so both names set the same variable.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.parameter.inject.ParameterView;
import app.state.ThemeColors;

/**
 * Base binding for a tappable image action: one image view; theme, loading, enabled, input and
 * model variables.
 */
public abstract class ActionBinding extends ImageInputBinding {
    @NonNull
    public final AppCompatImageView image;
    @Bindable
    protected LiveData<ThemeColors> liveItem;
    @Bindable
    protected LiveData<Boolean> loading;
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected Input input;
    @Bindable
    protected ParameterView model;

    /**
     * The image is handed to the superclass constructor and also stored here, so both classes
     * refer to the same view.
     */
    protected ActionBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView image) {
        super(bindingComponent, root, localFieldCount, image);
        this.image = image;
    }

    public abstract void setLiveItem(@Nullable LiveData<ThemeColors> liveItem);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    /**
     * Forwards to the abstract setLoading, so a subclass implements only setLoading and both entry
     * points behave identically.
     */
    @Override
    public void setLoadingState(@Nullable LiveData<Boolean> loadingState) {
        setLoading(loadingState);
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setInput(@Nullable Input input);

    public abstract void setModel(@Nullable ParameterView model);
}
