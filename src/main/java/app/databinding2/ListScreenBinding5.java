/*
 * Holds typed references to the views of a list screen with a collapsing toolbar, plus two
 * bindable inputs: a ThemeColors LiveData and an ApplicationsViewModel. A concrete subclass maps
 * the layout and passes each captured view into the constructor. It also implements the two
 * abstract setters that turn these inputs into view updates. This class only stores the references
 * and keeps no binding state of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.applications.ApplicationsViewModel;
import app.state.ThemeColors;

public abstract class ListScreenBinding5 extends ViewDataBinding {

    public final AppCompatImageView backgroundImage;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final LinearLayout headerContainer;

    public final CoordinatorLayout coordinator;

    public final LinearLayout contentContainer;

    public final RecyclerView recyclerView;

    public final AppBarLayout appBar;

    public final BannerMessageView bannerMessage;

    public final ProgressView progress;

    public final LinearLayout emptyContainer;

    public final SwipeRefreshLayout swipeRefresh;

    public final ThemedToolbar toolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    @Bindable
    protected LiveData<ThemeColors> searchState;

    @Bindable
    protected ApplicationsViewModel viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding to size the table of observed local fields the
     * subclass registers through; every view argument is stored as given, with no null checks.
     */
    protected ListScreenBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView backgroundImage, CollapsingToolbarLayout collapsingToolbar, LinearLayout headerContainer,
                                 CoordinatorLayout coordinator,
                                 LinearLayout contentContainer,
                                 RecyclerView recyclerView,
                                 AppBarLayout appBar, BannerMessageView bannerMessage, ProgressView progress, LinearLayout emptyContainer,
                                 SwipeRefreshLayout swipeRefresh, ThemedToolbar toolbar,
                                 TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.collapsingToolbar = collapsingToolbar;
        this.headerContainer = headerContainer;
        this.coordinator = coordinator;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.appBar = appBar;
        this.bannerMessage = bannerMessage;
        this.progress = progress;
        this.emptyContainer = emptyContainer;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Both setters are left to the subclass, which owns the dirty-flag bookkeeping that decides
     * what gets rebound.
     */
    public abstract void setViewModel(ApplicationsViewModel viewModel);

    public abstract void setSearchState(LiveData<ThemeColors> searchState);
}
