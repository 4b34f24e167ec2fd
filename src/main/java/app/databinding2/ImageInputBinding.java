/*
 * Declares the single image view of an image input layout and five bindable variables. Every
 * setter is abstract, so a subclass decides how each value reaches the view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.parameter.inject.ParameterView;

public abstract class ImageInputBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView imageView;
    // variables
    @Bindable
    protected ParameterView item2;
    @Bindable
    protected Input input2;
    @Bindable
    protected Boolean enabled2;
    @Bindable
    protected LiveData<ThemeColors> liveItem2;
    @Bindable
    protected LiveData<Boolean> loadingState2;
    // setters
    public abstract void setModel(@Nullable ParameterView item);
    /**
     * Setter parameter names differ from the field names. setModel, for example, takes the same
     * ParameterView type that item2 holds, and which field each setter writes is up to the
     * subclass.
     */
    public abstract void setInput(@Nullable Input input);
    public abstract void setEnabled(@Nullable Boolean enabled);
    public abstract void setLoadingState(@Nullable LiveData<Boolean> loadingState);
    public abstract void setLiveItem(@Nullable LiveData<ThemeColors> liveItem);
    /**
     * Only the image view is passed in; _localFieldCount goes straight to ViewDataBinding.
     */
    protected ImageInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
