/*
 * Declares the abstract base binding for the signature_input layout. It keeps final references to
 * the title, hint and error texts, the icons and image view, the divider, the signature view and
 * the two containers. Its three bindable inputs are a loading LiveData, an Input model and a
 * ThemeColors value. Subclasses pass the views to the constructor and implement the three setters;
 * the Input is the only input with a getter. Instances come from inflate.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.res.ResourceIds2;

public abstract class SignatureInputBinding3 extends ViewDataBinding {

    public final TextView titleView;

    public final AppCompatImageView iconView;

    public final TextView hintView;

    public final View divider;

    public final AppCompatImageView clearIcon;

    public final ImageView imageView;

    public final AppCompatImageView actionIcon;

    public final SignatureView signatureView;

    public final LinearLayout container;

    public final TextView errorView;

    public final ConstraintLayout rootLayout;

    /**
     * The loading state is held as LiveData, while the Input and the ThemeColors are plain values.
     */
    @Bindable
    protected LiveData<Boolean> mLoadingState;

    @Bindable
    protected Input mInput;

    @Bindable
    protected app.state.ThemeColors mModel;

    protected SignatureInputBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, AppCompatImageView iconView, TextView hintView, View divider,
        AppCompatImageView clearIcon, ImageView imageView, AppCompatImageView actionIcon,
        SignatureView signatureView, LinearLayout container, TextView errorView,
        ConstraintLayout rootLayout) {
        // The subclass decides how many observed local fields it tracks, and that count is
        // forwarded unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.hintView = hintView;
        this.divider = divider;
        this.clearIcon = clearIcon;
        this.imageView = imageView;
        this.actionIcon = actionIcon;
        this.signatureView = signatureView;
        this.container = container;
        this.errorView = errorView;
        this.rootLayout = rootLayout;
    }

    public abstract void setLoadingState(LiveData<Boolean> LoadingState);

    /**
     * Returns the stored Input, which is null until it is assigned.
     */
    public Input getInput() {
        return mInput;
    }

    public abstract void setInput(Input Input);

    public abstract void setModel(app.state.ThemeColors Model);

    public static SignatureInputBinding3 inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignatureInputBinding3 inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The component is passed through untyped; inflateInternal inflates the layout and returns
        // the binding typed as this class.
        return ViewDataBinding.<SignatureInputBinding3>inflateInternal(inflater, ResourceIds2.signature_input, root, attachToRoot, component);
    }

}
