/*
 * Declares the views and bindable values of the map fragment layout. It also provides static
 * inflate methods that return the concrete binding for R2.LayoutIds.fragment_map. The
 * three-argument inflate passes the default component to the four-argument one, which delegates to
 * ViewDataBinding.inflateInternal. Subclasses implement setViewModel and setData, and the
 * constructor only stores the twenty views and included bindings it receives by position.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.zalbebex.CustomMapViewModel;
import app.res.R2;
import app.state.ThemeColors;

import com.dalrorix.sdk.MPIMapView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class MapFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    /**
     * includedToolbar and filterBar are bindings of included layouts rather than views, so their
     * own views and variables are reached through them.
     */
    @NonNull
    public final FooterBinding2 includedToolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView listView;
    /**
     * guideline is a ConstraintLayout Guideline, which positions other views and draws nothing
     * itself.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final CardBindingBase filterBar;
    @NonNull
    public final MPIMapView mapView;
    @NonNull
    public final View overlay;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final RecyclerView tertiaryList;
    /**
     * mViewModel and mData have no getters here, so only subclasses and classes in this package
     * can read them.
     */
    @Bindable
    protected CustomMapViewModel mViewModel;
    @Bindable
    protected LiveData<ThemeColors> mData;

    protected MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton actionButton, FooterBinding2 includedToolbar, TextView titleText,
        ConstraintLayout contentLayout, ImageView iconImage, TextView subtitleText,
        TextView footerText, View divider, RecyclerView listView, Guideline guideline,
        RecyclerView secondaryList, CardBindingBase filterBar, MPIMapView mapView, View overlay,
        ImageView badgeImage, ConstraintLayout headerLayout, ProgressView progressView,
        ConstraintLayout footerLayout, AppCompatButton secondaryButton,
        RecyclerView tertiaryList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.includedToolbar = includedToolbar;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.divider = divider;
        this.listView = listView;
        this.guideline = guideline;
        this.secondaryList = secondaryList;
        this.filterBar = filterBar;
        this.mapView = mapView;
        this.overlay = overlay;
        this.badgeImage = badgeImage;
        this.headerLayout = headerLayout;
        this.progressView = progressView;
        this.footerLayout = footerLayout;
        this.secondaryButton = secondaryButton;
        this.tertiaryList = tertiaryList;
    }

    /**
     * Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
     * when none has been set.
     */
    @NonNull
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated with root as its parent. It is attached to root only when
        // attachToRoot is true, and the returned binding is cast to MapFragmentBinding.
        return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R2.LayoutIds.fragment_map, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable CustomMapViewModel viewModel);

    public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
