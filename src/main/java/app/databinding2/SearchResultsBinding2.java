/*
 * Declares the view references and bindable inputs for a results screen with a swipe-to-refresh
 * list, a progress view, a banner and an included footer binding. A subclass supplies the mapped
 * views through the constructor and implements the setters for a ThemeColors LiveData and a
 * FavoritesViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.favorites.FavoritesViewModel;
import app.state.ThemeColors;

public abstract class SearchResultsBinding2 extends ViewDataBinding {

    public final BannerMessageView bannerMessage;

    public final TextView titleText;

    public final ConstraintLayout container;

    public final ProgressView progress;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * A child binding for an included layout rather than a plain view, so its own dirty state
     * lives in that binding.
     */
    public final ToolbarBinding footer;

    public final LinearLayout contentContainer;

    public final TextView subtitleText;

    @Bindable
    protected LiveData<ThemeColors> searchState;

    @Bindable
    protected FavoritesViewModel viewModel;

    /**
     * Each argument is stored unchanged in its final field; _localFieldCount goes to
     * ViewDataBinding to size the observed-field table.
     */
    protected SearchResultsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    BannerMessageView bannerMessage, TextView titleText,
                                    ConstraintLayout container, ProgressView progress, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
                                    ToolbarBinding footer, LinearLayout contentContainer,
                                    TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerMessage = bannerMessage;
        this.titleText = titleText;
        this.container = container;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.footer = footer;
        this.contentContainer = contentContainer;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(FavoritesViewModel viewModel);

    public abstract void setSearchState(LiveData<ThemeColors> searchState);
}
