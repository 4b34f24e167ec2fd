/*
 * Drives the feed's top-level RecyclerView. Each entry of the sections list is mapped to an
 * integer view type by SectionViewTypeResolver. onCreateViewHolder builds the matching holder with
 * the dependencies it needs, and onBindViewHolder casts holder and model back to their concrete
 * types to bind them. Data enters only through submitSections, which diffs old and new lists so
 * RecyclerView gets granular change events. Holders that are RecyclerSections are registered with
 * one shared state holder when created and restored from it after every bind; saveState and
 * restoreState carry that state through a Bundle. Offline changes and loading changes trigger a
 * full rebind.
 */
package app.carousel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.homepage.sections.AlpVisualizationSectionViewHolder;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;

import javax.inject.Provider;
import app.core3.DocumentActionResolver;
import app.di.factories3.PerformanceTraceRouter;
import app.homepage.ActionButtonDialog;
import app.homepage.ActionListener;
import app.homepage.ChartViewTypeResolver;
import app.homepage.RecyclerScrollStateHolder;
import app.homepage.RecyclerSection;
import app.navigation.item.NavigationSectionViewHolder;
import app.res.OfflineModeManager;
import app.res.ResourceIds2;
import app.settings2.SettingsFlags;
import app.state.ThemeColors;
import app.trace.metadata.Trace2;
import app.di.debug.DebugPreferences;
import diff.ListDiffCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Section adapter dispatches section rendering to individual section view holders,
 * as well as serves as a bridge between individual section holders and a shared list of items.
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Spacing codes returned by getSpacingType for callers to interpret; SPACING_SHIMMER is public
     * while the other two are private.
     */
    public final static int SPACING_SHIMMER  = 13;
    private final static int SPACING_CAROUSEL = 14;
    private final static int SPACING_REGULAR  = 15;


    /**
     * Backing list for every position. It is replaced only in submitSections, and every position
     * lookup (view type, spacing, bind) indexes into it.
     */
    private final List<AlpSectionModel> sections = new ArrayList<>();
    /**
     * One instance shared by all RecyclerSection holders this adapter creates. saveState and
     * restoreState persist it, and onBindViewHolder restores each holder's section from it.
     */
    private final RecyclerScrollStateHolder stateManager = new RecyclerScrollStateHolder();
    private final String listTag;
    private final OfflineModeManager settings;
    private final OfflineImageLoader featureUtils;
    private final Provider<ThemeColors> themeProvider;
    private final Context context;
    private final PerformanceTraceRouter eventLogger;
    private final AppseeAnalytics analytics;
    private final ChartAccessibilityRepo properties;
    private final DocumentRepository documentRepository;
    private final LifecycleOwner lifecycleOwner;
    private final DocumentActionResolver navigationHandler;

    /**
     * Handed to each carousel holder at creation; the adapter itself never reads it.
     */
    private final LiveData<Boolean> loadingLiveData;
    private final SettingsFlags sectionEvents;
    private final DebugPreferences chartSettings;
    /**
     * Passed to item, chart and visualization holders. Chart and visualization holders receive it
     * as their showBackground argument.
     */
    private final boolean tabletLayout;
    private final SectionViewTypeResolver viewTypeResolver;
    private final ChartViewTypeResolver chartConfig;

    /**
     * Captured in onAttachedToRecyclerView and given to item section holders at bind; it is null
     * before the adapter is attached.
     */
    private RecyclerView recyclerView;
    /**
     * Last value given to setLoading. While it is true, onBindViewHolder binds holders as online
     * even when the device is offline.
     */
    private boolean loading;
    /**
     * Forwarded to the resolver on every view-type lookup; when true, loading sections keep their
     * real type instead of becoming SHIMMER.
     */
    private boolean placeholderEnabled;

    /**
     * Both listeners are read only in onCreateViewHolder, so they must be set before holders are
     * created; holders created earlier keep the value they were built with.
     */
    private ActionListener sectionClickListener;
    private ActionButtonDialog.OnButtonsChangedListener cardClickListener;

    public SectionAdapter(String listTag,
                          OfflineModeManager settings,
                          OfflineImageLoader featureUtils,
                          Provider<ThemeColors> themeProvider,
                          Context context,
                          PerformanceTraceRouter eventLogger,
                          AppseeAnalytics analytics,
                          ChartAccessibilityRepo properties,
                          DocumentRepository documentRepository,
                          LifecycleOwner lifecycleOwner,
                          LiveData<Boolean> loadingLiveData,
                          SettingsFlags sectionEvents,
                          DebugPreferences chartSettings,
                          boolean tabletLayout,
                          SectionViewTypeResolver viewTypeResolver,
                          ChartViewTypeResolver chartConfig,
                          DocumentActionResolver navigationHandler) {
        this.listTag           = listTag;
        this.settings          = settings;
        this.featureUtils      = featureUtils;
        this.themeProvider     = themeProvider;
        this.context           = context;
        this.eventLogger       = eventLogger;
        this.analytics         = analytics;
        this.properties        = properties;
        this.documentRepository = documentRepository;
        this.lifecycleOwner    = lifecycleOwner;
        this.loadingLiveData   = loadingLiveData;
        this.sectionEvents     = sectionEvents;
        this.chartSettings     = chartSettings;
        this.tabletLayout      = tabletLayout;
        this.viewTypeResolver  = viewTypeResolver;
        this.chartConfig       = chartConfig;
        this.navigationHandler = navigationHandler;
        // Every emission of the offline state, delivered while lifecycleOwner is active, rebinds
        // all rows, so offline flags and view types are recomputed.
        settings.offlineStateLiveData().observe(lifecycleOwner, this::onLoadingChanged);
    }

    /**
     * The emitted value is ignored, because onBindViewHolder reads the current offline state from
     * settings directly.
     */
    private void onLoadingChanged(Boolean aBoolean) {
        notifyDataSetChanged();
    }

    /**
     * These two methods serve as method references for the Provider<AppseeAnalytics> that card and
     * carousel holders take; each get() returns this adapter's analytics instance.
     */
    private AppseeAnalytics getAnalytics() {
        return analytics;
    }

    private AppseeAnalytics getItemAnalytics() {
        return analytics;
    }

    /**
     * Returns SPACING_SHIMMER for -1 or any position at or past the end. Examples: a carousel with
     * 3 items gives SPACING_SHIMMER; an item section followed by a carousel gives
     * SPACING_CAROUSEL; a media section with hidden additional data gives SPACING_SHIMMER;
     * anything else gives SPACING_REGULAR.
     */
    public int getSpacingType(int i) {

        if (i != -1 && i < sections.size()) {
            AlpSectionModel section = sections.get(i);
            boolean shouldBeNoSpacing = false;
            // The carousel check runs first, so a multi-item or overlay carousel gets
            // SPACING_SHIMMER even when another carousel follows it.
            if (isCarouselAt(i)) {
                // Carousels with several items or an overlay display use the tight spacing
                AlpCarouselSectionModel carouselModel = (AlpCarouselSectionModel) section;
                if ((carouselModel.getItems() != null && carouselModel.getItems().size() > 1) || carouselModel.isDisplayTypeOver()) {
                    return SPACING_SHIMMER;
                }
            }

            // For the last position, i + 1 equals the list size; the resolver returns -1 for that
            // index, so this check is false there.
            if (isCarouselAt(i + 1)) {
                return SPACING_CAROUSEL;
            }

            // Only a media section with its additional data hidden takes the tight spacing here;
            // every other section falls back to regular.
            if (section instanceof AlpMediaSectionModel) {
                shouldBeNoSpacing = ((AlpMediaSectionModel)section).isAdditionalDataHidden();
            }
            return shouldBeNoSpacing ? SPACING_SHIMMER : SPACING_REGULAR;
        }
        return SPACING_SHIMMER;
    }

    /**
     * Indexes above the size return false early. An index equal to the size reaches the resolver,
     * which answers -1 for it, so that is false too.
     */
    public boolean isCarouselAt(int i) {
        if (i > sections.size()) {
            return false;
        }

        int viewType = getItemViewType(i);
        return viewType == SectionViewTypeResolver.CARD_SLIDE_VERTICAL || viewType == SectionViewTypeResolver.CARD_SLIDE_HORIZONTAL;
    }

    @Override
    public int getItemCount() {
        // Records both shimmer-gone performance traces on every call, then returns the number of
        // sections.
        eventLogger.recordPerformanceTrace(Trace2.AppLaunchToShimmerGoneTrace.INSTANCE);
        eventLogger.recordPerformanceTrace(Trace2.UserLoginToShimmerGoneTrace.INSTANCE);
        return sections.size();
    }

    /**
     * View types are not cached. Each call reruns the resolver against the current list, the
     * placeholder flag and the offline state, so one position can change type between binds, e.g.
     * from SHIMMER to a chart type once loading ends.
     */
    @Override
    public int getItemViewType(int i) {
        return viewTypeResolver.getViewType(i, sections, placeholderEnabled, context);
    }

    /**
     * Only the shared state holder is saved; the sections list itself is not written to the
     * bundle.
     */
    public void saveState(Bundle outState) {
        stateManager.saveState(outState);
    }

    /**
     * Restoration reaches each holder only when it is next bound, since onBindViewHolder is where
     * restoreSectionState runs.
     */
    public void restoreState(Bundle savedInstanceState) {
        stateManager.restoreState(savedInstanceState);
    }

    public void setClickListener(ActionListener listener) {
        sectionClickListener = listener;
    }

    /**
     * Rebinds everything only when the flag actually changes, because the offline value computed
     * in onBindViewHolder depends on it.
     */
    public void setLoading(boolean loading) {
        if (loading != this.loading) {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

    /**
     * Takes effect on the next view-type lookup. It sends no notification, so rows already shown
     * keep their type until something rebinds them.
     */
    public void setPlaceholderEnabled(boolean placeholderEnabled) {
        this.placeholderEnabled = placeholderEnabled;
    }

    public void setCardClickListener(ActionButtonDialog.OnButtonsChangedListener cardListener) {
        this.cardClickListener = cardListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so item section holders can be given the parent list when they are bound.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The model comes straight from the shared list. The holder's class must match the view
        // type the resolver returns for this position, or the casts below fail.
        AlpSectionModel section = sections.get(position);

        // Offline rendering applies only when the device is offline and no load is in progress;
        // offline while loading binds as online. Item and media holders also receive the raw
        // offline state as a separate argument.
        boolean offline = settings.isOffline() && !loading;

        final int viewType = getItemViewType(position);
        switch (viewType) {
            case SectionViewTypeResolver.ITEM_VERTICAL:
            case SectionViewTypeResolver.ITEM_HORIZONTAL:
                SectionViewHolder itemSectionViewHolder = (SectionViewHolder) holder;
                AlpItemSectionModel itemModel = (AlpItemSectionModel) section;

                // The cache key comes from the see-all redirection when one exists; otherwise null
                // is passed.
                String cacheKey = null;
                if (itemModel.getSeeAllRedirection() != null) {
                    cacheKey = itemModel.getSeeAllRedirection().getCacheKey();
                }

                itemSectionViewHolder.bind(itemModel, offline, settings.isOffline(), null, cacheKey, null, recyclerView);
                break;

            // A placeholder has no model to bind; binding just starts its colour animation.
            case SectionViewTypeResolver.SHIMMER:
                ShimmerViewHolder shimmerViewHolder = (ShimmerViewHolder) holder;
                shimmerViewHolder.startShimmer();
                break;

            case SectionViewTypeResolver.CARD:
                CardSectionViewHolder cardSectionViewHolder = (CardSectionViewHolder) holder;
                cardSectionViewHolder.bind((AlpCardSectionModel) section, offline);
                break;

            case SectionViewTypeResolver.CHART_HORIZONTAL:
                HorizontalChartViewHolder horizontalChartViewHolder = (HorizontalChartViewHolder) holder;
                horizontalChartViewHolder.bind((AlpChartSectionModel) section);
                break;

            case SectionViewTypeResolver.CHART_SINGLE_COL:
            case SectionViewTypeResolver.CHART_VERTICAL_COL:
                ChartSectionViewHolder chartSectionViewHolder = (ChartSectionViewHolder) holder;
                chartSectionViewHolder.bind((AlpChartSectionModel) section);
                break;

            // Carousels receive the theme provider itself, not a resolved theme.
            case SectionViewTypeResolver.CARD_SLIDE_VERTICAL:
            case SectionViewTypeResolver.CARD_SLIDE_HORIZONTAL:
                CarouselViewHolder carouselViewHolder = (CarouselViewHolder) holder;
                carouselViewHolder.bind((AlpCarouselSectionModel) section, themeProvider);
                break;

            case SectionViewTypeResolver.MEDIA:
                MediaSectionViewHolder mediaSectionViewHolder = (MediaSectionViewHolder) holder;
                mediaSectionViewHolder.bindMediaSection((AlpMediaSectionModel) section, offline, settings.isOffline());
                break;

            // All nine navigation styles bind the same way; the style only mattered when the
            // holder's layout was created.
            case SectionViewTypeResolver.NAVIGATION_ICON_CONDENSED:
            case SectionViewTypeResolver.NAVIGATION_ICON_NO_CARDSTYLE:
            case SectionViewTypeResolver.NAVIGATION_ICON_TILE:
            case SectionViewTypeResolver.NAVIGATION_IMAGE_CONDENSED:
            case SectionViewTypeResolver.NAVIGATION_IMAGE_NO_CARDSTYLE:
            case SectionViewTypeResolver.NAVIGATION_IMAGE_TILE:
            case SectionViewTypeResolver.NAVIGATION_BASIC_NO_CARDSTYLE:
            case SectionViewTypeResolver.NAVIGATION_BASIC_CONDENSED:
            case SectionViewTypeResolver.NAVIGATION_BASIC_TILE:
                NavigationSectionViewHolder navigationItemViewHolder = (NavigationSectionViewHolder) holder;
                navigationItemViewHolder.bindSection((AlpNavigationSectionModel) section, offline);
                break;

            case SectionViewTypeResolver.DATA_VISUALIZATION_HORIZONTAL:
            case SectionViewTypeResolver.DATA_VISUALIZATION_VERTICAL:
                AlpVisualizationSectionViewHolder alpVisualizationSectionViewHolder = (AlpVisualizationSectionViewHolder) holder;
                alpVisualizationSectionViewHolder.bindModel((AlpVisualizationSectionModel) section);
                break;

            case SectionViewTypeResolver.VISUALIZATION_SECTION:
                VisualizationSectionViewHolder visualizationSectionViewHolder = (VisualizationSectionViewHolder) holder;
                visualizationSectionViewHolder.bindModel((AlpVisualizationSectionModel) section);
                break;
                
        }
        // Runs after the concrete bind, so the holder already reports the new section id when its
        // saved state is looked up.
        if (holder instanceof RecyclerSection) {
            stateManager.restoreSectionState((RecyclerSection) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating from the parent's context gives the layouts the parent's theme.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        BindingViewHolder bindingViewHolder;
        switch (viewType) {
            case SectionViewTypeResolver.ITEM_VERTICAL:
            case SectionViewTypeResolver.ITEM_HORIZONTAL:
                // Both item types share one layout; the orientation comes from the view type, so
                // ITEM_VERTICAL gives SectionOrientation.VERTICAL and ITEM_HORIZONTAL gives
                // HORIZONTAL.
                bindingViewHolder = new SectionViewHolder(
                        DataBindingUtil.inflate(inflater, ResourceIds2.itemSectionLayout, viewGroup, false),
                        viewType == SectionViewTypeResolver.ITEM_VERTICAL ? SectionOrientation.VERTICAL : SectionOrientation.HORIZONTAL,
                        sectionClickListener,
                        cardClickListener,
                        themeProvider,
                        analytics,
                        eventLogger,
                        settings,
                        lifecycleOwner,sectionEvents,
                        tabletLayout,
                        navigationHandler);
                break;
            case SectionViewTypeResolver.CARD:
                // The analytics provider is a method reference to getAnalytics, so each get() made
                // by the holder returns the adapter's analytics instance.
                bindingViewHolder = new CardSectionViewHolder(
                        DataBindingUtil.inflate(inflater, ResourceIds2.alpSectionLayout, viewGroup, false),
                        sectionClickListener,
                        settings,
                        lifecycleOwner,
                        themeProvider,
                        sectionEvents,
                        this::getAnalytics);
                break;
            case SectionViewTypeResolver.MEDIA:
                bindingViewHolder = new MediaSectionViewHolder(
                        DataBindingUtil.inflate(inflater, ResourceIds2.mediaSectionLayout, viewGroup, false),
                        sectionClickListener,
                        themeProvider);
                break;
            case SectionViewTypeResolver.CHART_SINGLE_COL:
                // Single-column charts use the same holder class as grid charts, with isGrid
                // false: a vertical list with dividers.
                bindingViewHolder = new ChartSectionViewHolder(
                        DataBindingUtil.inflate(inflater, ResourceIds2.baseSectionLayout, viewGroup, false),
                        /* isGrid */ false,
                        themeProvider,
                        sectionClickListener,
                        documentRepository,
                        properties,
                        eventLogger,
                        tabletLayout,
                        chartSettings.getUseAppiumContentDescription(),
                        chartConfig);
                break;
            case SectionViewTypeResolver.CHART_HORIZONTAL:
                // Horizontal charts get their own holder, which scrolls sideways and implements
                // RecyclerSection, so it is registered with the state holder below.
                bindingViewHolder = new HorizontalChartViewHolder(
                        DataBindingUtil.inflate(inflater, ResourceIds2.baseSectionLayout, viewGroup, false),
                        sectionClickListener,
                        documentRepository,
                        themeProvider,
                        properties,
                        eventLogger,
                        tabletLayout,
                        chartSettings.getUseAppiumContentDescription(),
                        chartConfig);
                break;
            case SectionViewTypeResolver.CARD_SLIDE_VERTICAL:
            case SectionViewTypeResolver.CARD_SLIDE_HORIZONTAL:
                // Both carousel heights share one holder and layout; only the view type differs,
                // and isCarouselAt and getSpacingType test for either value.
                bindingViewHolder = new CarouselViewHolder(
                        DataBindingUtil.inflate(inflater, ResourceIds2.carouselLayout, viewGroup, false),
                        sectionClickListener,
                        listTag,
                        eventLogger,
                        analytics,
                        lifecycleOwner,
                        loadingLiveData,
                        themeProvider,
                        sectionEvents,
                        this::getItemAnalytics);
                break;
            case SectionViewTypeResolver.CHART_VERTICAL_COL:
                // Grid variant; its span count starts from the resource flag and is adjusted per
                // section in bind.
                bindingViewHolder = new ChartSectionViewHolder(
                        DataBindingUtil.inflate(inflater, ResourceIds2.baseSectionLayout, viewGroup, false),
                        /* isGrid */ true,
                        themeProvider,
                        sectionClickListener,
                        documentRepository,
                        properties,
                        eventLogger,
                        tabletLayout,
                        chartSettings.getUseAppiumContentDescription(),
                        chartConfig);
                break;
            case SectionViewTypeResolver.SHIMMER:
                // Placeholder rows use a four-card layout whose card colours the holder animates.
                bindingViewHolder = new ShimmerViewHolder(
                        DataBindingUtil.inflate(inflater, ResourceIds2.fourCardLayout, viewGroup, false),
                        themeProvider);
                break;

            case SectionViewTypeResolver.NAVIGATION_ICON_CONDENSED:
            case SectionViewTypeResolver.NAVIGATION_ICON_NO_CARDSTYLE:
            case SectionViewTypeResolver.NAVIGATION_ICON_TILE:
            case SectionViewTypeResolver.NAVIGATION_IMAGE_CONDENSED:
            case SectionViewTypeResolver.NAVIGATION_IMAGE_NO_CARDSTYLE:
            case SectionViewTypeResolver.NAVIGATION_IMAGE_TILE:
            case SectionViewTypeResolver.NAVIGATION_BASIC_NO_CARDSTYLE:
            case SectionViewTypeResolver.NAVIGATION_BASIC_CONDENSED:
            case SectionViewTypeResolver.NAVIGATION_BASIC_TILE:
                // All nine navigation types build the same holder on one layout; the concrete
                // style is not passed to the constructor.
                bindingViewHolder = new NavigationSectionViewHolder(
                        DataBindingUtil.inflate(inflater, ResourceIds2.alpSectionLayout, viewGroup, false),
                        sectionClickListener,
                        settings,
                        featureUtils,
                        lifecycleOwner,
                        themeProvider,
                        chartSettings);
                break;
            case SectionViewTypeResolver.DATA_VISUALIZATION_HORIZONTAL:
                // Per the resolver, sections that are not single-score arrive here and are built
                // as grid holders.
                bindingViewHolder = new AlpVisualizationSectionViewHolder(
                        DataBindingUtil.inflate(inflater, ResourceIds2.baseSectionLayout, viewGroup, false),
                        /* isGrid */ true,
                        themeProvider,
                        sectionClickListener,
                        documentRepository,
                        properties,
                        eventLogger,
                        tabletLayout,
                        chartSettings.getUseAppiumContentDescription());
                break;

            case SectionViewTypeResolver.DATA_VISUALIZATION_VERTICAL:
                // Single-score sections that are not horizontal are built as non-grid holders on
                // the same base layout.
                bindingViewHolder = new AlpVisualizationSectionViewHolder(
                        DataBindingUtil.inflate(inflater, ResourceIds2.baseSectionLayout, viewGroup, false),
                        /* isGrid */ false,
                        themeProvider,
                        sectionClickListener,
                        documentRepository,
                        properties,
                        eventLogger,
                        tabletLayout,
                        chartSettings.getUseAppiumContentDescription());
                break;

            case SectionViewTypeResolver.VISUALIZATION_SECTION:
                // Single-score sections with horizontal orientation get this separate holder
                // class.
                bindingViewHolder = new VisualizationSectionViewHolder(
                        DataBindingUtil.inflate(inflater, ResourceIds2.baseSectionLayout, viewGroup, false),
                        sectionClickListener,
                        documentRepository,
                        themeProvider,
                        properties,
                        eventLogger,
                        tabletLayout,
                        chartSettings.getUseAppiumContentDescription());
                break;

            default:
                // Any value without a case, including the resolver's -1, ends here.
                throw new IllegalArgumentException("Unknown viewType received.");
        }

        // Registration happens once per holder at creation, not per bind, so recycled holders stay
        // registered.
        if (bindingViewHolder instanceof RecyclerSection) {
            stateManager.observeSection((RecyclerSection) bindingViewHolder);
        }

        return bindingViewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // stopShimmer does nothing when no animator is running, so detaching a placeholder whose
        // animation never started is harmless.
        super.onViewDetachedFromWindow(holder);
        // Stop the shimmer animation while its view is detached
        if (holder.getItemViewType() == SectionViewTypeResolver.SHIMMER) {
            ShimmerViewHolder shimmerViewHolder = (ShimmerViewHolder) holder;
            shimmerViewHolder.stopShimmer();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restart the shimmer animation when a cached view is attached again without a rebind
        if (holder.getItemViewType() == SectionViewTypeResolver.SHIMMER) {
            ShimmerViewHolder shimmerViewHolder = (ShimmerViewHolder) holder;
            // Stopping first ends any animator left from an earlier bind, since startShimmer
            // overwrites the field without stopping the old one.
            shimmerViewHolder.stopShimmer();
            shimmerViewHolder.startShimmer();
        }
    }

    /**
     * Needs a list object distinct from the adapter's own, because clearing the backing list would
     * also empty an argument that is that same list. The diff runs synchronously on the calling
     * thread.
     */
    public void submitSections(List<AlpSectionModel> sectionList) {
        ListDiffCallback<AlpSectionModel> callback = new ListDiffCallback<>(this.sections, sectionList);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        // The contents are swapped before updates are dispatched, so RecyclerView sees the new
        // size and items when it handles the change events.
        sections.clear();
        sections.addAll(sectionList);
        // Granular insert, remove, move and change events let RecyclerView rebind only the
        // affected rows.
        result.dispatchUpdatesTo(this);
    }


}
