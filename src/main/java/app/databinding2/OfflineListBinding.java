/*
 * Abstract binding base for an offline list screen with an app bar, toolbar and tabs, a banner, a
 * swipe-to-refresh RecyclerView, a view pager and several frames. It holds final references to
 * those views and six bindable inputs: a FormScreenViewModel, a theme LiveData and four nullable
 * Boolean flags. Only a concrete subclass sets these inputs, through the abstract setters. No
 * getters are declared at this level, so only subclasses read the bindable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.core.views.SwipelessViewPager;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.docs.FormScreenViewModel;
import app.state.ThemeColors;

public abstract class OfflineListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final BannerMessageView bannerView;

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CornerOfflineCloudView cloudView;

    @NonNull
    public final View divider;

    /**
     * Protected with no accessor here, so only subclass code reads the view model.
     */
    @Bindable
    protected FormScreenViewModel mViewModel;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout emptyFrame;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Boxed as Boolean so a flag can be null as well as false; the implementing subclass decides
     * how null is treated, and the same holds for the other three flags.
     */
    @Bindable
    protected Boolean mFlagA;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The theme is held as a LiveData rather than a plain ThemeColors value, unlike the view model
     * and flags.
     */
    @Bindable
    protected LiveData<ThemeColors> mDataLiveData;

    @NonNull
    public final FrameLayout overlayFrame;

    @Bindable
    protected Boolean mFlagB;

    @NonNull
    public final FrameLayout loadingFrame;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @Bindable
    protected Boolean mFlagC;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected Boolean mFlagD;

    @NonNull
    public final ThemedToolbar toolbar;

    @NonNull
    public final SwipelessViewPager viewPager;

    /**
     * Stores all eighteen view references in the order given. localFieldCount is forwarded to the
     * base class, which uses it to size its observed-field table.
     */
    protected OfflineListBinding(@NonNull Object dataBindingComponent, @NonNull View root,
                                 int localFieldCount, @NonNull AppBarLayout appBar, @NonNull BannerMessageView bannerView,
                                 @NonNull FrameLayout headerFrame, @NonNull CoordinatorLayout coordinatorLayout, @NonNull CornerOfflineCloudView cloudView,
                                 @NonNull View divider, @NonNull NestedScrollView scrollView, @NonNull FrameLayout emptyFrame,
                                 @NonNull LinearLayout tabContainer, @NonNull RecyclerView recyclerView, @NonNull LinearLayout footerLayout,
                                 @NonNull FrameLayout overlayFrame, @NonNull FrameLayout loadingFrame, @NonNull SwipeRefreshLayout refreshLayout,
                                 @NonNull TabLayout tabLayout, @NonNull TextView titleView, @NonNull ThemedToolbar toolbar,
                                 @NonNull SwipelessViewPager viewPager) {
        super(dataBindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.bannerView = bannerView;
        this.headerFrame = headerFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.cloudView = cloudView;
        this.divider = divider;
        this.scrollView = scrollView;
        this.emptyFrame = emptyFrame;
        this.tabContainer = tabContainer;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.overlayFrame = overlayFrame;
        this.loadingFrame = loadingFrame;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Each flag setter accepts null, and the subclass that implements it must store the value in
     * the matching protected field.
     */
    public abstract void setFlagA(@Nullable Boolean flagA);

    public abstract void setViewModel(@Nullable FormScreenViewModel viewModel);

    public abstract void setFlagB(@Nullable Boolean flagB);

    public abstract void setFlagC(@Nullable Boolean flagC);

    public abstract void setDataLiveData(@Nullable LiveData<ThemeColors> dataLiveData);

    public abstract void setFlagD(@Nullable Boolean flagD);

}
