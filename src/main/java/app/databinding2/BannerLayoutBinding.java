/*
 * Declares the typed view references and bindable variables for the banner layout, plus the entry
 * points that inflate it. The inflate overloads hand LayoutIds.banner_layout to
 * ViewDataBinding.inflateInternal, which builds the hierarchy and returns the binding instance the
 * library has registered for that layout. The constructor receives views already found in that
 * hierarchy. The setters are abstract, so the subclass that inflateInternal returns decides how a
 * variable reaches its views, while getMapState and getReservation read the protected fields
 * directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import res.LayoutIds;
import app.barcode.multigroupscan.BarcodeMultiScanViewModel;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;

public abstract class BannerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BannerMessageView bannerView;
    /**
     * Returned as is by getMapState, so it stays null until something assigns it.
     */
    @Bindable
    protected BarcodeMultiScanViewModel mMapState;
    @Bindable
    protected LiveData<ThemeColors> mReservation;
    @Bindable
    protected LiveData<Boolean> mScanning;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final SectionBinding3 toolbarInclude;
    @NonNull
    public final ThemedToolbarBinding3 poiHeader;

    /**
     * The views arrive already located in the inflated tree; _localFieldCount tells
     * ViewDataBinding how many observable slots to allocate for the subclass.
     */
    protected BannerLayoutBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, @NonNull final BannerMessageView bannerView, @NonNull final CoordinatorLayout coordinatorLayout, @NonNull final ConstraintLayout contentLayout, @NonNull final SectionBinding3 toolbarInclude, @NonNull final View divider, @NonNull final FragmentContainerView fragmentContainer, @NonNull final ThemedToolbarBinding3 poiHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.toolbarInclude = toolbarInclude;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
        this.poiHeader = poiHeader;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app has installed one.
     */
    public static BannerLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null root and attachToRoot false, the inflated hierarchy is returned detached.
     */
    @Deprecated
    public static BannerLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return inflateInternal(inflater, LayoutIds.banner_layout, root, attachToRoot, component);
    }

    @Nullable
    public BarcodeMultiScanViewModel getMapState() {
        return this.mMapState;
    }

    public abstract void setMapState(@Nullable BarcodeMultiScanViewModel mapState);

    public abstract void setReservation(@Nullable LiveData<ThemeColors> reservation);

    @Nullable
    public LiveData<ThemeColors> getReservation() {
        return mReservation;
    }
}
