/*
 * Declares the bindings for a signature form with close, add and clear icons, a signature view, a
 * thumbnail, title, subtitle and text views, a banner, a container, two plain views and two nested
 * bindings. Instances come from inflate with the signatureFormLayout resource. A concrete subclass
 * implements setLiveData and setInput to store theme colours and the Input in protected fields,
 * and the getters read those fields back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class SignatureFormBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    @Bindable
    protected LiveData<ThemeColors> liveData;
    @Bindable
    protected Input input;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView addIcon;
    /**
     * Typed as plain View, so widget-specific methods need a cast; the same holds for
     * forwardTransitioner.
     */
    @NonNull
    public final View sharedElementView;
    @NonNull
    public final View forwardTransitioner;
    @NonNull
    public final BannerMessageView bannerView;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final com.zennetec.mobilesky.ui.params.input.image.SignatureView signatureView;
    public final CounterButtonBinding footerBinding;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    public final ToggleRowBinding2 listBinding;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clear;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView text;

    /**
     * Parameter order differs from field declaration order, so callers must pass views in this
     * parameter order: for example closeIcon first, addIcon fourth and text last.
     */
    protected SignatureFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView closeIcon
            , View sharedElementView
            , View forwardTransitioner
            , androidx.appcompat.widget.AppCompatImageView addIcon
            , BannerMessageView bannerView
            , ImageView thumbnail
            , com.zennetec.mobilesky.ui.params.input.image.SignatureView signatureView
            , CounterButtonBinding footerBinding
            , com.zennetec.sdk.mam.ui.views.TextView titleView
            , LinearLayout container
            , com.zennetec.sdk.mam.ui.views.TextView subtitleView
            , ToggleRowBinding2 listBinding
            , androidx.appcompat.widget.AppCompatImageView clear
            , com.zennetec.sdk.mam.ui.views.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.sharedElementView = sharedElementView;
        this.forwardTransitioner = forwardTransitioner;
        this.addIcon = addIcon;
        this.bannerView = bannerView;
        this.thumbnail = thumbnail;
        this.signatureView = signatureView;
        this.footerBinding = footerBinding;
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.listBinding = listBinding;
        this.clear = clear;
        this.text = text;
    }

    public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);

    public abstract void setInput(@Nullable Input input);

    /**
     * Returns whatever setInput last stored, or null before any call.
     */
    @Nullable
    public Input getInput() {
        return input;
    }

    /**
     * Root may be null; with attachToRoot true the new tree is added to root, otherwise root only
     * supplies layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static SignatureFormBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignatureFormBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, app.res.R2.ResourceIds2.signatureFormLayout, root, attachToRoot, component);
    }

    /**
     * Gives the LiveData object itself, not its current value; call getValue on it for the
     * colours, which may still be null.
     */
    @Nullable
    public LiveData<ThemeColors> getLiveData() {
        return liveData;
    }
}
