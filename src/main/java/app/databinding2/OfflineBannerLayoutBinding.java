/*
 * Declares the typed binding for the offline_banner_layout resource. Public final fields hold the
 * views that the layout exposes, and three bindable protected fields back the values that a
 * concrete subclass renders. The static inflate methods create an instance straight from the
 * layout resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import res.R;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * Subclasses supply the three setters. The constructor only stores views that were already found
 * in the inflated tree, so no view lookup happens here.
 */
public abstract class OfflineBannerLayoutBinding extends ViewDataBinding {

    /**
     * Protected so that a subclass can keep the value passed to the matching setter below; each
     * field is null until that setter is called.
     */
    @Bindable
    protected LiveData<ThemeColors> mStatus;
    @Bindable
    protected Input mInput;
    @Bindable
    protected Integer mPendingCount;
    public final AppCompatImageButton actionButton;
    public final EditText inputField;
    public final com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView;
    public final ConstraintLayout container;
    public final ToggleRowBinding2 header;
    protected OfflineBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton actionButton
        , EditText inputField
        , com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView
        , ConstraintLayout container
        , ToggleRowBinding2 header) {
        // The base class records the binding component, the root view and how many observable
        // local fields it must track for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.bannerView = bannerView;
        this.container = container;
        this.header = header;
    }
    public static OfflineBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OfflineBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.offline_banner_layout into root, attaching it only
        // when attachToRoot is true, and returns the binding created for that layout, cast to this
        // type.
        return ViewDataBinding.inflateInternal(inflater,  R.layout.offline_banner_layout, root, attachToRoot, component);
    }

    public abstract void setInput(@Nullable Input input);
    public abstract void setPendingCount(@Nullable Integer pendingCount);
    public abstract void setStatus(@Nullable LiveData<ThemeColors> status);
}
