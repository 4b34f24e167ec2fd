/*
 * Declares the shared shape of the binding for the parameter_view layout: final references to its
 * views and included bindings, captured once in the constructor, plus five @Bindable variables.
 * The static inflate methods inflate that layout and return the binding the data-binding runtime
 * builds for it, cast to this type. Callers set the variables through the abstract setters, and
 * concrete subclasses supply the binding logic.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;
import com.zennetec.sdk.ui.views.IconView;

import res.LayoutIds;
import app.state.ThemeColors;

public abstract class ParameterBinding extends ViewDataBinding {
    /**
     * Each view reference is assigned once in the constructor and never changed afterwards.
     */
    @NonNull

    public final TextView title;
    @NonNull
    public final BannerMessageView bannerMessage;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final IconView icon;
    @NonNull
    public final LinearLayout actionsContainer;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView subtitle;
    /**
     * Included layouts are held as their own bindings rather than as views, so each has its own
     * variables and pending work.
     */
    @NonNull
    public final ButtonStateBinding2 includedToolbar;
    @NonNull
    public final View divider;

    public final ConstraintLayout container;
    @NonNull
    public final ButtonStyleBinding startSection;
    @NonNull
    public final ButtonStyleBinding endSection;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final ButtonStyleBinding footerSection;
    @NonNull
    public final ProgressView progress;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ToolbarBinding3 emptyState;
    @NonNull
    public final LinearLayout footer;
    /**
     * These are kept in the base class so a subclass's binding pass can read the current values;
     * each stays null until its setter runs.
     */
    @Bindable
    protected LiveData<Boolean> loading;
    @Bindable
    protected ParameterTemplateModel template;
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected LiveData<ThemeColors> data;
    @Bindable
    protected ParameterViewModel parameter;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
     * every other argument is stored unchanged in the matching final field.
     */
    protected ParameterBinding(Object bindingComponent, View root, int localFieldCount, TextView title, BannerMessageView bannerMessage, ConstraintLayout contentContainer, LinearLayout detailsContainer, IconView icon, LinearLayout actionsContainer, Barrier barrier, TextView subtitle, ButtonStateBinding2 includedToolbar, View divider, ConstraintLayout container, ButtonStyleBinding startSection, ButtonStyleBinding endSection, CoordinatorLayout coordinator, FrameLayout overlay, ButtonStyleBinding footerSection, ProgressView progress, RecyclerView list, ToolbarBinding3 emptyState, LinearLayout footer) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.bannerMessage = bannerMessage;
        this.contentContainer = contentContainer;
        this.detailsContainer = detailsContainer;
        this.icon = icon;

        this.actionsContainer = actionsContainer;
        this.barrier = barrier;
        this.subtitle = subtitle;
        this.includedToolbar = includedToolbar;
        this.divider = divider;
        this.container = container;
        this.startSection = startSection;
        this.endSection = endSection;
        this.coordinator = coordinator;
        this.overlay = overlay;
        this.footerSection = footerSection;
        this.progress = progress;
        this.list = list;
        this.emptyState = emptyState;
        this.footer = footer;
    }

    @NonNull
    public static ParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ParameterBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding; the cast assumes the binding
        // generated for parameter_view extends this class.
        return (ParameterBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.parameter_view, root, attachToRoot, component);
    }

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    public abstract void setTemplate(@Nullable ParameterTemplateModel template);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    public abstract void setParameter(@Nullable ParameterViewModel parameter);
}
