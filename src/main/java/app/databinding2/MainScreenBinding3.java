/*
 * Gives typed access to the main screen's views, plus two bindable variables: a theme-color
 * LiveData and a calendar view model. The views include three Compose hosts, a toolbar, a list, a
 * floating button and a nested header binding. Callers create it through inflate, which inflates
 * the main_screen layout and returns the binding. The concrete subclass implements the two setters
 * that store the variables and schedule a rebind. All view fields are final and set once in the
 * constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.R2;
import app.state.ThemeColorsLiveData;
import calendar.Calendar2ViewModel;

public abstract class MainScreenBinding3 extends ViewDataBinding {
    @NonNull
    public final FrameLayout bodyContainer;
    @NonNull
    public final BannerMessageView bannerView;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final ComposeView composeFooter;
    @NonNull
    public final ComposeView composeOverlay;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final DocumentHeaderBinding innerBinding;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ThemedToolbar toolbar;
    @NonNull
    public final TextView titleView;
    /**
     * Both variables are held in protected fields for the subclass's binding pass, and they stay
     * null until the setters are called.
     */
    @Bindable
    protected ThemeColorsLiveData mScreenState;
    @Bindable
    protected Calendar2ViewModel mViewModel;

    /**
     * Arguments follow this parameter list, not the field declaration order, so a caller must
     * match it exactly. Two FrameLayouts, three ComposeViews and several LinearLayouts share
     * types, so a swapped argument still compiles.
     */
    protected MainScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , BannerMessageView bannerView
        , TextView titleView
        , TextView subtitleView
        , LinearLayout contentLayout
        , FrameLayout bodyContainer
        , CoordinatorLayout coordinator
        , ComposeView composeView
        , View divider
        , ProgressBar progressBar
        , FloatingActionButton fab
        , LinearLayout actionLayout
        , FrameLayout overlay
        , ComposeView composeOverlay
        , RecyclerView list
        , LinearLayout footerLayout
        , DocumentHeaderBinding innerBinding
        , ThemedToolbar toolbar
        , ComposeView composeFooter
        , FrameLayout rootFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.bodyContainer = bodyContainer;
        this.coordinator = coordinator;
        this.composeView = composeView;
        this.divider = divider;
        this.progressBar = progressBar;
        this.fab = fab;
        this.actionLayout = actionLayout;
        this.overlay = overlay;
        this.composeOverlay = composeOverlay;
        this.list = list;
        this.footerLayout = footerLayout;
        this.innerBinding = innerBinding;
        this.toolbar = toolbar;
        this.composeFooter = composeFooter;
        this.rootFrame = rootFrame;
    }
    public abstract void setScreenState(@Nullable ThemeColorsLiveData screenState);

    public abstract void setViewModel(@Nullable Calendar2ViewModel viewModel);

    @NonNull
    public static MainScreenBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil. With attachToRoot true the
        // inflated view is added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScreenBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the main_screen layout and the result is cast to this type, so
        // this overload must stay tied to that layout id.
        return (MainScreenBinding3)inflateInternal(inflater, R2.LayoutIds.main_screen, root, attachToRoot, bindingComponent);
    }

}
