/*
 * Declares the abstract contract for the map screen's data binding: the view references resolved
 * from the inflated layout, and the bindable variables the screen accepts. The constructor stores
 * each view once in a final field and passes the binding component, root view and int to
 * ViewDataBinding. Variables come in only through the abstract setters, and a concrete subclass
 * must implement them. The protected m-prefixed fields hold those values for subclass code to
 * read. Nothing in this class reads a view or a variable, so all binding behaviour lives in the
 * subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.state.ThemeColors;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Extends ViewDataBinding so callers can hold this abstract type and set variables on it without
 * knowing which concrete subclass they have.
 */
public abstract class MapScreenBinding extends ViewDataBinding {

    @Bindable
    protected LiveData<ThemeColors> mData;
    @Bindable
    protected Boolean mLoading;
    @Bindable
    protected Boolean mEmpty;
    @Bindable
    protected Boolean mError;
    /**
     * Unlike mLoading and the other flags, visibility is also a LiveData, so it can change without
     * another setVisible call.
     */
    @Bindable
    protected LiveData<Boolean> mVisible;
    @Bindable
    protected Boolean mRefreshing;
    @Bindable
    protected Integer mColor;
    /**
     * Holds the map template view model given to setMapTemplate; nothing in this class reads it.
     */
    @Bindable
    protected MapTemplateViewModel mMapTemplate;
    @NonNull
    public final TextView title;
    @NonNull
    public final BannerMessageView bannerMessage;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ProgressView progress;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final ConstraintLayout mapContainer;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ConstraintLayout filterPanel;
    @NonNull
    public final ConstraintLayout searchPanel;
    @NonNull
    public final ConstraintLayout detailsPanel;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final ImageView markerIcon;
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final ConstraintLayout headerPanel;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final LinearLayout chipRow;
    @NonNull
    public final FrameLayout zoomControlsContainer;
    @NonNull
    public final FrameLayout listContainer;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ConstraintLayout statusPanel;
    @NonNull
    public final FrameLayout mapHost;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final FrameLayout errorContainer;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final CoordinatorLayout bottomSheet;
    @NonNull
    public final FrameLayout navigationHost;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatImageButton closeIcon;
    /**
     * searchHeader and sideMenu are typed as binding classes, not views, so their own views are
     * reached through those objects.
     */
    @NonNull
    public final TextItemBinding2 searchHeader;
    @NonNull
    public final AppCompatImageButton clearButton;
    @NonNull
    public final RecyclerView poiList;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final RecyclerView suggestionList;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayoutCompat toolbarRow;
    @NonNull
    public final ThemedToolbarBinding3 sideMenu;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final RecyclerView headerList;

    /**
     * Every argument is a positional view reference, so a subclass must pass them in exactly this
     * order. Swapping two arguments of the same type, such as two TextViews, still compiles but
     * wires the wrong view to the field.
     */
    protected MapScreenBinding(Object obj, View view, int variableId, TextView title, BannerMessageView bannerMessage, TextView subtitle, ProgressView progress, FrameLayout contentContainer, LinearLayout bottomBar, TextView toolbarTitle, AppCompatImageButton backButton, ConstraintLayout mapContainer,
            ImageView logo, CoordinatorLayout coordinator, TextView emptyText, ConstraintLayout filterPanel, ConstraintLayout searchPanel, ConstraintLayout detailsPanel, LinearLayout footer, ImageView markerIcon, DrawerLayout drawer, ConstraintLayout headerPanel, FrameLayout overlayContainer, LinearLayout chipRow,
            FrameLayout zoomControlsContainer, FrameLayout listContainer, TabLayout tabs, ConstraintLayout statusPanel, FrameLayout mapHost, FrameLayout loadingContainer, FrameLayout errorContainer, AppCompatButton retryButton, CoordinatorLayout bottomSheet, FrameLayout navigationHost, AppCompatButton primaryButton,
            AppCompatImageButton closeIcon, TextItemBinding2 searchHeader, AppCompatImageButton clearButton, RecyclerView poiList, RecyclerView resultsList, RecyclerView suggestionList, RecyclerView historyList, LinearLayout actionRow, SwipeRefreshLayout refreshLayout, LinearLayoutCompat toolbarRow,
            ThemedToolbarBinding3 sideMenu, TextView counterText, FrameLayout emptyContainer, RecyclerView headerList) {
        // The super call must come first. It hands ViewDataBinding the binding component, the root
        // view and the int before any view field is assigned.
        super(obj, view, variableId);
        this.title = title;
        this.bannerMessage = bannerMessage;
        this.subtitle = subtitle;
        this.progress = progress;
        this.contentContainer = contentContainer;
        this.bottomBar = bottomBar;
        this.toolbarTitle = toolbarTitle;
        this.backButton = backButton;
        this.mapContainer = mapContainer;
        this.logo = logo;
        this.coordinator = coordinator;
        this.emptyText = emptyText;
        this.filterPanel = filterPanel;
        this.searchPanel = searchPanel;
        this.detailsPanel = detailsPanel;
        this.footer = footer;
        this.markerIcon = markerIcon;
        this.drawer = drawer;
        this.headerPanel = headerPanel;
        this.overlayContainer = overlayContainer;
        this.chipRow = chipRow;
        this.zoomControlsContainer = zoomControlsContainer;
        this.listContainer = listContainer;
        this.tabs = tabs;
        this.statusPanel = statusPanel;
        this.mapHost = mapHost;
        this.loadingContainer = loadingContainer;
        this.errorContainer = errorContainer;
        this.retryButton = retryButton;
        this.bottomSheet = bottomSheet;
        this.navigationHost = navigationHost;
        this.primaryButton = primaryButton;
        this.closeIcon = closeIcon;
        this.searchHeader = searchHeader;
        this.clearButton = clearButton;
        this.poiList = poiList;
        this.resultsList = resultsList;
        this.suggestionList = suggestionList;
        this.historyList = historyList;
        this.actionRow = actionRow;
        this.refreshLayout = refreshLayout;
        this.toolbarRow = toolbarRow;
        this.sideMenu = sideMenu;
        this.counterText = counterText;
        this.emptyContainer = emptyContainer;
        this.headerList = headerList;
    }

    /**
     * Every setter is abstract, so setting a variable through this type does nothing until a
     * subclass defines how the value is stored and applied.
     */
    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setEmpty(@Nullable Boolean empty);

    public abstract void setError(@Nullable Boolean error);

    public abstract void setVisible(@Nullable LiveData<Boolean> visible);

    public abstract void setRefreshing(@Nullable Boolean refreshing);

    public abstract void setColor(@Nullable Integer color);

    public abstract void setMapTemplate(@Nullable MapTemplateViewModel mapTemplate);

}
