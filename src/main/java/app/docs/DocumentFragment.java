/*
 * Shows one record form screen and its embedded pages. The static factories pack the request into
 * a Bundle, and onCreate hands it to FormScreenViewModel once per new view model. The request is a
 * record lookup, a full document, a template, or an id with params. onCreateView wires the
 * data-bound layout, toolbar, tabs and pager, then observes the view model's LiveData. When a form
 * template arrives, onTemplateChanged2 builds the action header and gives the embedded templates
 * to TemplatePagerAdapter. The tab strip or a horizontal segment list then selects pages, and all
 * of them keep the chosen page in the view model's page index. Menu callbacks build the alert,
 * favorite and top-icon items, and lifecycle callbacks registered in onResume re-run screen-alert
 * handling around bottom sheets and web pages.
 */
package app.docs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Provider;
import app.attachment.WebPageFragment;
import app.databinding2.OfflineListBinding;
import app.di.factories3.PerformanceTraceRouter;
import app.dialogs.FavoriteDialogFragment;
import app.dialogs.ScreenAlertDialog;
import app.docviewer.PhoneOptionsDialog;
import app.document.ActionBottomSheet;
import app.document.FavoriteMenuController;
import app.document.RedirectionDialogFragment;
import app.homepage.ActionButtonDialog;
import kotlin.Unit;
import logging.Logger2;
import app.metadata.SectionType;
import app.navigation3.ThemedToolbarFocusKt;
import app.navigation3.ToolbarStyles;
import embedded.pager.PagerVisibilityListener;
import app.res.DimenIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.res.ViewIds;
import app.screen.ScreenCallback;
import app.settings2.ThemeSettings;
import app.state.ThemeColors;
import app.theme4.ThemeColorKey;
import app.trace.metadata.ScreenTrace;
import app.trace.metadata.Trace2;
import app.trace.metadata.TraceBundleFactory;
import app.trace.metadata.TraceMetadataBundle;
import app.ui.DrawableIds;
import app.ui.Severity;
import app.ui.dialogs.AcknowledgeDialog;
import app.ui.dialogs.TextInputDialog;
import app.upload2.AccessibilityHelper;
import app.upload2.DrawableFactory;
import app.upload2.UiExtensionsKt;
import app.upload2.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamCallbacks;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem;
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.DynamicEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.EmbeddedTemplateMapper;
import com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.utils.ActionButtonDispatcher;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.ThemeBackgroundUtil;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.bodies.RecordBody;
import com.zennetec.sdk.rest.models.application.report.documents.ActionHeader;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.responces.AppScopeInfo;
import com.zennetec.sdk.ui.sgv.views.LinearSGVView;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGVItemViewBinder;
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory;
import com.zennetec.sdk.ui.views.IconView;

import org.parceler.Parcels;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides being the screen, the fragment is the listener for its own dialogs and sheets (phone
 * options, redirection, favorite naming, action sheet, bottom-sheet menu), and it is the host that
 * embedded pages call back for refresh, buttons and item counts.
 */
public class DocumentFragment extends app.document.DocumentFragment<FormScreenViewModel> implements
        DocumentHostFragment, PhoneOptionsDialog.PhoneOptionListener, RedirectionDialogFragment.RedirectionListener,
        ActivityStreamCallbacks, TextInputDialog.NameListener, AcknowledgeDialog.AcknowledgementListener,
        BottomSheetMenuFragment.ItemSelectedListener, ActionBottomSheet.OnActionClickListener, FavoriteDialogFragment.Listener,
        PageCallback {

    /**
     * Obtained in onCreate from a ViewModelProvider scoped to this fragment, and returned by
     * getViewModel. Every method below reads it without a null check, so none may run before
     * onCreate.
     */
    private FormScreenViewModel viewModel2;

    /**
     * Set in onCreateView and unbound and nulled in onDestroyView. Methods that touch views, such
     * as selectTab or setupActionHeader, only work while a view exists.
     */
    private OfflineListBinding binding;

    /**
     * Running sum of the item counts that embedded pages report through templateListener; it
     * starts at zero and is only ever added to.
     */
    private int itemCount = 0;

    /**
     * Created in setupViewPager before any template has loaded. setupEmbeddedTemplates,
     * setupActionHeader, refreshIfNeeded and trackSegmentOpen all rely on it already existing.
     */
    private TemplatePagerAdapter embeddedAdapter;

    /**
     * Must be assigned by bindTemplateListener before setupViewPager runs, because the pager
     * adapter receives it in its constructor; onCreateView keeps that order.
     */
    private BaseTemplateModel.TemplateListener templateListener;

    /**
     * Makes trackFormScreenView report the screen name at most once per fragment instance, even
     * though it is called from onCreateView and again on every form template.
     */
    private boolean formTitleLogged = false;

    /**
     * The package-private fields below are dependencies that are set from outside this class; none
     * of them is assigned here.
     */
    IntentFactory intentFactory3;
    /**
     * Called only from the counting factory in onCreate, so it only runs when the provider has no
     * FormScreenViewModel stored yet.
     */
    ViewModelProvider.Factory viewModelFactory2;
    /**
     * Each use calls get() afresh, and most callers check the result for null before tracking.
     */
    javax.inject.Provider<AppseeAnalytics> analyticsProvider;
    /**
     * Receives trace metadata bundles and performance trace markers, and is also handed to
     * SegmentAdapter.
     */
    PerformanceTraceRouter contentRequester;
    /**
     * Supplies the time-format preference and the compact and dark-mode flags used when segment
     * and header views are built.
     */
    ThemeSettings deviceInfo;
    /**
     * Only its current value is read, once, when the action header background is applied; it is
     * not observed.
     */
    LiveData<Boolean> offlineState;
    /**
     * Added to the pager as a page change listener in setupViewPager, and attached to this
     * fragment and the adapter in setupEmbeddedTemplates.
     */
    PagerVisibilityListener pageChangeListener;
    /**
     * onDocumentStateChanged refreshes the favorite state only while this field is non-null.
     */
    private ScreenCallback screenCallback;
    /**
     * Consulted by setRefreshEnabled to decide whether pull-to-refresh may be on for the selected
     * page.
     */
    TabScrollPolicy tabVisibilityHelper;
    /**
     * Passed through to TemplatePagerAdapter and used nowhere else here.
     */
    Provider<ServerPropertiesPreferences> resourceProvider;
    /**
     * Horizontal manager for the segment list, created in setupSegmentList. Every scroll through
     * it is guarded by a segmentAdapter null check, and setupSegmentList sets the adapter after
     * the manager.
     */
    private LinearLayoutManager segmentLayoutManager;

    /**
     * Stays null until initDisplayState builds the segment list, which only happens once the
     * segmented control state turns true. Callers therefore null-check it.
     */
    private SegmentAdapter segmentAdapter = null;
    /**
     * Set when a bottom sheet pauses while bottomSheetResumed is false. The next WebPageFragment
     * pause or DocumentFragment resume seen by fragmentCallbacks consumes it, re-runs
     * handleScreenAlert and clears it.
     */
    private boolean shouldRefreshOnResume;

    /**
     * Holds the view model's selected background color for the current theme colors.
     * createSegmentLayout uses it as the segment border and as a style argument.
     */
    private String borderStyle;

    /**
     * Holds the view model's selected text color for the current theme colors, which segment views
     * are built with.
     */
    private String backgroundStyle;

    /**
     * Created in onCreateMenu only when a Context is available, and released and nulled in
     * onDestroyView, so every use null-checks it.
     */
    private FavoriteMenuController favoriteMenuHelper;

    /**
     * The menu item found by ViewIds.alertMenuItem. Its custom action view carries the alert icon
     * and badge, and selecting it calls handleScreenAlertRedirect.
     */
    private MenuItem favoriteMenuItem;

    /**
     * The item found by ViewIds.topNavBarButton; updateTopIcon draws the top navigation icon on
     * it.
     */
    private MenuItem topIconMenuItem;

    /**
     * Only read and written through getHomeAsUpEnabled and setHomeAsUpEnabled.
     */
    private boolean homeAsUpEnabled;

    /**
     * Set by onActionSelected when an action is picked from the action sheet, and cleared by the
     * next onSheetDismissed.
     */
    private boolean actionPending;

    /**
     * Receives bottom-sheet menu selections forwarded by onMenuItemSelected2; selections are
     * dropped while it is null.
     */
    private BottomSheetMenuFragment.ItemSelectedListener bottomSheetListener;

    /**
     * True when the last sheet was dismissed without an action being picked. fragmentCallbacks
     * reads it when a bottom sheet pauses.
     */
    private boolean bottomSheetResumed;

    /**
     * Forwards the flag together with the current header state and offline flag. Before
     * onCreateMenu has built the helper, or while detached, it does nothing.
     */
    private void updateFavoriteState(boolean isFav) {
        Context context = getContext();
        if (favoriteMenuHelper != null && context != null) {
            favoriteMenuHelper.updateFavoriteState(isFav, context, headerState, networkStatus.isOffline());
        }
    }

    /**
     * Maps a pager position onto the segment UI. With a sticky segment, pager page 0 is the sticky
     * segment in loadingFrame and list indexes are shifted by one, so position 3 selects list item
     * 2. Without one, the position is the list index.
     */
    private void selectSegment(int position) {
        if (viewModel2.isStickySegmentPresent()) {
            if (position == 0) {
                binding.loadingFrame.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                binding.loadingFrame.setSelected(true);
                binding.loadingFrame.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

                // Clears the list selection so that only the sticky segment looks selected.
                if (segmentAdapter != null) {
                    segmentAdapter.clearSelection();
                }
            } else {
                int segmentIndex = position - 1;
                if (segmentAdapter != null) {
                    // Restores the scroll offset recorded by the scroll listener before changing
                    // the selection. An offset of 120 px places item 0 at -120 px, which is where
                    // the user left the list.
                    segmentLayoutManager.scrollToPositionWithOffset(0, horizontalScrollOffset * -1);
                    segmentAdapter.setSelectedPosition(segmentIndex);
                }
            }
        } else {
            if (segmentAdapter != null) {
                segmentLayoutManager.scrollToPositionWithOffset(0, horizontalScrollOffset * -1);
                segmentAdapter.setSelectedPosition(position);
            }
        }
    }

    private void setupToolbar() {
        ActionBar actionBar;
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity != null) {
            // Falls back to an empty title while the view model has no template;
            // onTemplateChanged2 sets the real title later.
            String title = viewModel2.getTemplateTitle() == null ? ""
                    : viewModel2.getTemplateTitle();
            binding.toolbar.setTitle(title);

            // The toolbar must be installed as the support action bar before getSupportActionBar
            // can return a bar to configure.
            activity.setSupportActionBar(binding.toolbar);
            actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // When home-as-up is shown, the back arrow is tinted and given a description built
                // from the title; otherwise only the toolbar insets are adjusted.
                if (shouldShowHomeAsUp()) {
                    setNavigationIcon(actionBar);
                    setHomeContentDescription(title);
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);
                } else {
                    ToolbarStyles.setToolbarInsets(binding.toolbar);
                }
            }
        }
    }

    /**
     * Runs each time the segmented control state turns true. Sizes and both style strings must be
     * computed first, because setupTopSegment and setupSegmentList read them. Each run also builds
     * a new SegmentAdapter.
     */
    private void initDisplayState() {
        segmentWidth = viewModel2.getSegmentMinWidth(getContext());
        segmentHeight = viewModel2.getSegmentHeight(getContext());
        final Map<String, String> colors = ThemeColorKey.Companion.toHexStrings(documentCache.get());
        borderStyle = viewModel2.getSelectedBackgroundColor(colors);
        backgroundStyle = viewModel2.getSelectedTextColor(colors);

        setupTopSegment();
        setupSegmentList();
    }

    /**
     * Reports a segment-open event for the pager page at index. The id and name come from the
     * static or dynamic model; any other model type sends empty strings, and a missing page sends
     * nothing.
     */
    private void trackSegmentOpen(int index) {
        BasicEmbeddedTemplateModel template = embeddedAdapter.getModel(index);
        if (template == null) {
            return;
        }

        AppScopeInfo appScopeInfo = null;
        String segmentId = "";
        String segmentName = "";

        if (template instanceof StaticEmbeddedTemplateModel) {
            StaticEmbeddedTemplateModel staticModel = (StaticEmbeddedTemplateModel) template;
            appScopeInfo = staticModel.getAppScopeInfo();
            segmentId = staticModel.getId();
            segmentName = staticModel.getTemplate().getTitle();
        } else if (template instanceof DynamicEmbeddedTemplateModel) {
            DynamicEmbeddedTemplateModel dynamicModel = (DynamicEmbeddedTemplateModel) template;
            appScopeInfo = dynamicModel.getAppScopeInfo();
            segmentId = dynamicModel.getId();
            segmentName = dynamicModel.getTemplateTitle();
        }

        AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            Map<String, Object> eventDetails = new HashMap<>();
            eventDetails.put(AppseeAnalytics.AnalyticsKey.SEGMENT_ID.getKeyString(), segmentId);
            eventDetails.put(AppseeAnalytics.AnalyticsKey.SEGMENT_NAME.getKeyString(), segmentName);
            // The segment order is sent one-based: the page at index 0 is reported as 1.
            eventDetails.put(AppseeAnalytics.AnalyticsKey.SEGMENT_ORDER.getKeyString(), index + 1);
            eventDetails.put(AppseeAnalytics.AnalyticsKey.SCREEN_NAME.getKeyString(), viewModel2.getTemplateTitle());
            eventDetails.put(AppseeAnalytics.AnalyticsKey.SCREEN_ID.getKeyString(), getDocumentId2());
            eventDetails.put(AppseeAnalytics.AnalyticsKey.OFFLINE_MODE.getKeyString(), networkStatus.isOffline());

            // Scope id and name are added only when the model carries scope info.
            if (appScopeInfo != null) {
                eventDetails.put(AppseeAnalytics.AnalyticsKey.SCOPE_ID.getKeyString(), appScopeInfo.getScope());
                eventDetails.put(AppseeAnalytics.AnalyticsKey.SCOPE_NAME.getKeyString(), appScopeInfo.getName());
            }
            analytics.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.RECORD_SEGMENT_OPEN
                .getEventString(), eventDetails);
        }
    }

    /**
     * Turns the form's embedded templates into pager models and decides between tabs, segments or
     * a single page. A null or empty list shows the empty frame and returns before any performance
     * trace is recorded.
     */
    private void setupEmbeddedTemplates(FormScreenTemplateModel model) {
        List<EmbeddedTemplate> embeddedTemplates = model.getEmbeddedTemplates();
        if (embeddedTemplates == null || embeddedTemplates.isEmpty()) {
            showEmptyState();
            return;
        } else {
            List<BasicEmbeddedTemplateModel> templateModels =
                    EmbeddedTemplateMapper.createModels
                            (embeddedTemplates, model.getEmbeddedTemplatesDocumentMetadata(),
                            null);

            showDocumentContent();

            // The page index lives in the view model, so the previously selected page is restored
            // after the view is recreated.
            int pageIndex = viewModel2.getPageIndex();

            boolean showSticky = viewModel2.hasSegmentedControlValue();
            // A segmented control value puts the adapter in master-detail mode. It also hides the
            // tab strip below, because the segment list takes over selection.
            embeddedAdapter.setMasterDetail(showSticky);

            embeddedAdapter.setModels(templateModels);

            // Receives the model at the saved index before that index is clamped to the page
            // count.
            pageChangeListener.attachPager(this, embeddedAdapter,
                    embeddedAdapter.getModel(pageIndex));

            int tabCount = embeddedAdapter.getCount();

            if (tabCount > 1) {
                binding.setFlagC(!showSticky);
                // More than three pages make the tabs scrollable; two or three pages share the
                // width in fixed mode.
                binding.tabLayout.setTabMode(tabCount > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

                // Clamps a saved index that no longer fits: a saved 5 with 3 pages becomes 2.
                pageIndex = pageIndex >= tabCount ? tabCount - 1 : pageIndex;

                if (showSticky) {
                    selectSegment(pageIndex);
                } else {
                    setTabTitles(templateModels);
                }

                selectTab(pageIndex);

            } else {
                // A single page needs no tabs, so the tab flag is cleared.
                binding.setFlagC(false);
            }

            // Reached only when content was bound, so the load and render traces are not recorded
            // for the empty state.
            reportScreenLoaded();
        }
    }

    private void bindTemplateListener() {
        // Each page that reports its template adds that template's item count through
        // countTemplateItems.
        templateListener = this::countTemplateItems;
    }

    /**
     * Labels the tabs that setupWithViewPager created, by index. It therefore assumes the tab
     * count does not exceed the model list size.
     */
    private void setTabTitles(List<BasicEmbeddedTemplateModel> templateModels) {
        if (templateModels == null) {
            return;
        }

        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(templateModels.get(i).getTitle());
                // setPaddingRelative takes raw pixels, so each tab gets 20 px on the start and end
                // sides whatever the screen density.
                tab.view.setPaddingRelative(20, 0, 20, 0);
            }
        }
    }

    /**
     * Builds the horizontal segment list. The scroll listener keeps horizontalScrollOffset
     * current, so selectSegment can restore the position after a selection change.
     */
    private void setupSegmentList() {
        segmentLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(segmentLayoutManager);
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                horizontalScrollOffset = binding.recyclerView.computeHorizontalScrollOffset();
            }
        });

        segmentAdapter =
            new SegmentAdapter(segmentWidth, segmentHeight, borderStyle,
                    backgroundStyle, contentRequester, documentCache, deviceInfo, analyticsProvider,
                    getContext());

        // Segment borders are drawn only when a sticky segment sits in front of the list.
        segmentAdapter.setBorderEnabled(viewModel2.isStickySegmentPresent());
        segmentAdapter.setListener(new SegmentAdapter.SegmentListener() {
            @Override
            public void onSelectionCleared() {
                if (viewModel2.isStickySegmentPresent()) {
                    binding.loadingFrame.setSelected(true);
                    segmentAdapter.clearSelection();
                } else {
                    binding.loadingFrame.setSelected(false);
                    segmentAdapter.setSelectedPosition(0);
                }

                selectTab(0);

                viewModel2.setPageIndex(0);
                binding.recyclerView.scrollToPosition(0);

            }
            @Override
            public void onSegmentSelected(SGVItem item, int position) {
                horizontalScrollOffset = binding.recyclerView.computeHorizontalScrollOffset();
                int viewPagerIndex = position;

                if (viewModel2.isStickySegmentPresent()) {
                    binding.loadingFrame.setSelected(false);
                    viewPagerIndex++;
                }

                selectTab(viewPagerIndex);
                viewModel2.setPageIndex(viewPagerIndex);
            }
        });
        binding.recyclerView.setAdapter(segmentAdapter);
        // Fills the adapter only after the listener is set and the adapter is attached to the
        // list.
        segmentAdapter.updateItems(viewModel2.getSegmentItemList(), viewModel2.getSegmentItems());
    }

    /**
     * Tints the back arrow with the theme's header text color. If the drawable cannot be loaded,
     * the indicator is set to null.
     */
    private void setNavigationIcon(ActionBar actionBar) {
        Drawable drawable = ResourcesCompat.getDrawable(binding.getRoot().getResources(), DrawableIds.navigationBack, null);
        if(drawable != null){
            drawable.setTint(documentCache.get().getScreenHeaderTextColor());
        }
        actionBar.setHomeAsUpIndicator(drawable);
    }

    /**
     * Shows the sticky segment in front of the segment list, if there is one.
     */
    private void setupTopSegment(){
        if(viewModel2.getStickySegment() == null) {
            binding.setFlagD(false);
        } else {
            binding.setFlagD(true);

            // Looks up the item view whose id matches the sticky segment. When none is found, flag
            // D stays true but loadingFrame is left as it was.
            ItemView selectionItem = viewModel2.getSegmentItem(
                    viewModel2.getStickySegment().getViewId());

            if (selectionItem != null) {
                FrameLayout frameLayout = createSegmentLayout(selectionItem.getRootView(),
                        viewModel2.getStickySegment());
                // The inner frame is made non-clickable so that taps reach loadingFrame's own
                // click listener, onTopSegmentClicked.
                frameLayout.setClickable(false);

                binding.loadingFrame.removeAllViews();
                binding.loadingFrame.setSelected(false);
                binding.loadingFrame.addView(frameLayout);
                binding.loadingFrame.setVisibility(View.VISIBLE);

                binding.loadingFrame.setOnClickListener(this::onTopSegmentClicked);

                // createSegmentLayout inserts the container at child index 0, which is why the
                // first child is checked here.
                View layout = frameLayout.getChildAt(0);
                if (layout instanceof RootSGViewContainer) {
                    String layoutText =
                            AccessibilityHelper.getLayoutText(((LinearSGVView)
                                    ((RootSGViewContainer) layout).getRootSGView()));
                    // The sticky segment is always announced as segment 1. With four segments and
                    // layout text "Open" the description reads "segment 1 out of 4 Open double tap
                    // to activate".
                    String accessibilityMessage =
                            "segment " + 1 + " out of " + viewModel2.getSegmentCount() + " "
                                    + layoutText + " double tap to activate";
                    layout.setContentDescription(accessibilityMessage);
                }
            }
        }
    }

    private void setupRefresh() {
        // Swiping down calls onRefresh2, which asks the view model to reload the document.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh2);
    }

    private void setupTabListener() {
        // The tab strip starts hidden. Selection then drives page tracking, the stored page index
        // and a possible reload.
        binding.tabLayout.setVisibility(View.GONE);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without text gives an empty title, so the tap event never contains "null".
                String title = tab.getText() == null ? "" : tab.getText().toString();
                trackSegmentOpen(tab.getPosition());
                viewModel2.setPageIndex(tab.getPosition());
                AppseeAnalytics analytics = analyticsProvider.get();
                if (analytics != null) {
                    // Tab taps are logged as actions only when there is no segmented control,
                    // because segment selection also selects tabs programmatically.
                    if (!viewModel2.hasSegmentedControlValue()) {
                        String tabSelectedEventTitle
                                = "Embedded screen \"" + title + "\" selected";
                        analytics.trackActionTap(tabSelectedEventTitle);
                    }
                }

                // While online, this marks the view model as loading and has the pager re-query
                // its pages.
                refreshIfNeeded();
                // Pull to refresh is turned off while networkStatus.isOffline() is true, the same flag
                // sent as OFFLINE_MODE.
                binding.refreshLayout.setEnabled(!networkStatus.isOffline());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Creates the pager adapter from the fragment arguments and connects the tab strip, which
     * takes its tabs from the adapter. The third-to-last constructor argument is the request
     * context returned by getTemplateTitleArg.
     */
    private void setupViewPager() {
        embeddedAdapter = new TemplatePagerAdapter(getChildFragmentManager(),
                getDocumentId2(), getDocumentParams(), getDocumentContext(),
                getTemplateTitleArg(), getPreviousDocumentId2(), getMasterItemId(),
                templateListener, getOfflineDataSourceKey(), this, resourceProvider);

        // Keeps up to three pages on each side of the current one attached to the pager.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(embeddedAdapter);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Registered on the parent fragment manager in onResume and removed in onPause. A bottom sheet
     * pausing after a dismissal without an action re-runs handleScreenAlert at once. Otherwise the
     * refresh is deferred, through shouldRefreshOnResume, to the next WebPageFragment pause or
     * DocumentFragment resume.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentPaused(@NonNull FragmentManager fm,
                                             @NonNull Fragment f) {
                    super.onFragmentPaused(fm, f);
                    if (f instanceof BottomSheetDialogFragment) {
                        if (bottomSheetResumed) {
                            viewModel2.handleScreenAlert(viewModel2.getTemplate());
                            shouldRefreshOnResume = false;
                        } else {
                            shouldRefreshOnResume = true;
                        }
                    }
                    // Consumes a deferred refresh when a web page pauses, provided a template has
                    // loaded.
                    if (viewModel2.getTemplate() != null
                            && f instanceof WebPageFragment
                            && shouldRefreshOnResume) {
                        viewModel2.handleScreenAlert(viewModel2.getTemplate());
                        shouldRefreshOnResume = false;
                    }
                }

                @Override
                public void onFragmentResumed(@NonNull FragmentManager fm,
                                              @NonNull Fragment f) {
                    super.onFragmentResumed(fm, f);
                    // Consumes a deferred refresh when a DocumentFragment resumes, provided a
                    // template has loaded.
                    if (viewModel2.getTemplate() != null
                            && f instanceof DocumentFragment
                            && shouldRefreshOnResume) {
                        viewModel2.handleScreenAlert(viewModel2.getTemplate());
                        shouldRefreshOnResume = false;
                    }
                    // A bottom sheet coming to the foreground cancels any pending alert request.
                    if (f instanceof BottomSheetDialogFragment) {
                        viewModel2.cancelAlertRequest();
                    }
                }
            };

    /**
     * Segment size in pixels, -1 until initDisplayState reads it from the view model.
     */
    private int segmentHeight = -1;
    private int segmentWidth = -1;
    /**
     * Last horizontal scroll offset of the segment list in pixels, kept by its scroll listener and
     * by onSegmentSelected.
     */
    private int horizontalScrollOffset = 0;

    /**
     * Fed by the view model's retry messages. The tag lookup keeps a repeated emission from
     * stacking a second favorite dialog on top of one that is already showing.
     */
    private void showFavoriteInputModal(String existingFaveTitle) {
        if (getChildFragmentManager()
                .findFragmentByTag("FavoriteTextInputModal") != null) {
            return;
        }

        FavoriteDialogFragment dialog = FavoriteDialogFragment
                .newAddInstance(existingFaveTitle);
        dialog.show(getChildFragmentManager(), "FavoriteTextInputModal");
    }

    private void showEmptyState() {
        // The empty frame and the pager are mutually exclusive; showDocumentContent reverses this.
        UiExtensionsKt.setGone(binding.viewPager);
        UiExtensionsKt.setVisible(binding.emptyFrame);
    }

    private void showDocumentContent() {
        UiExtensionsKt.setGone(binding.emptyFrame);
        UiExtensionsKt.setVisible(binding.viewPager);
    }

    public static DocumentFragment newInstance(@Nullable Bundle args) {
        // Arguments go through setSafeArguments; the "Fragment without arguments" checks in the
        // getters below depend on arguments being set this way.
        DocumentFragment fragment = new DocumentFragment();
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Argument keys for the record-lookup path; only createRecordScreen writes them.
     */
    private static final String RECORD_ID = "RECORD_ID";

    private static final String TABLE = "TABLE";

    private static final String IS_REQUIRES_SCREEN_MAPPING_LOOK_UP
            = "IS_REQUIRES_SCREEN_MAPPING_LOOK_UP";

    /**
     * @param recordBody Table name and record ID to look up the screen from
     * @return A destination screen representing a form
     */
    public static DestinationScreen createRecordScreen(RecordBody recordBody) {
        Bundle bundle = new Bundle();
        // This flag makes initViewModel call setAlertLoader with the table and record id and skip
        // every other loading path.
        bundle.putBoolean(IS_REQUIRES_SCREEN_MAPPING_LOOK_UP, true);
        bundle.putString(TABLE, recordBody.getTableName());
        bundle.putString(RECORD_ID, recordBody.getRecordId());
        return new DestinationScreen.StaticDestinationScreen(DestinationScreen
                .StaticDestinationScreen.StaticScreenType.FORM, bundle);
    }

    public static DestinationScreen createDestinationScreen(@NonNull TemplateModel templateModel,
            @Nullable String previousId, @Nullable String masterItemId) {
        return createStaticDestination(null, null, null,
                templateModel, previousId, masterItemId);
    }

    public static DestinationScreen createStaticDestination(@Nullable String templateUrl,
            @Nullable List<ParamValue<?>> params, @Nullable String context,
            @NonNull TemplateModel templateModel, @Nullable String previousId,
            @Nullable String masterItemId) {
        // Wraps createTemplateArgs in a static FORM destination; no group id is passed.
        return new DestinationScreen.StaticDestinationScreen(DestinationScreen.StaticDestinationScreen.
                StaticScreenType.FORM, createTemplateArgs(templateUrl,
                        params, context, templateModel, previousId, masterItemId, null));
    }

    /**
     * Builds arguments for a document whose full network model is already known. Params, parameter
     * data and context are written only when non-null; every other key is always written.
     */
    public static Bundle createDocumentArgs(String templateUrl,
            List<? extends ParamValue<?>> paramList,
            ParameterData data,
            String context,
            FullDocumentNetworkModel fullDocumentNetworkModel,
            String previousDocumentId,
            String masterItemId,
            String groupId,
            String parentRedirectedDocumentId,
            @Nullable String dataSourceDocumentCacheKey) {
        // Only the ids are logged, never params or document content.
        Logger2.info("documentId: " + templateUrl
                + " previousDocumentId: " + previousDocumentId
                + " parentRedirectedDocumentId: " + parentRedirectedDocumentId);
        Bundle args = new Bundle();
        args.putString("DOCUMENT_ID", templateUrl);

        if (paramList != null) {
            args.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(paramList));
        }

        if (data != null) {
            args.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(data));
        }

        if (context != null) {
            args.putString("DOCUMENT_CONTEXT", context);
        }

        args.putBoolean("IS_STATIC", true);
        args.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        args.putString("MASTER_ITEM_ID", masterItemId);
        args.putString("ARG_GROUP_ID", groupId);
        // Because this key is present, getFullDocumentModel and getTemplateModel take the full
        // document path for these arguments.
        args.putParcelable(ARG_FULL_DOCUMENT_NETWORK_MODEL, Parcels.wrap(fullDocumentNetworkModel));

        args.putString(ARG_PARENT_REDIRECTED_DOCUMENT_ID, parentRedirectedDocumentId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", dataSourceDocumentCacheKey);

        return args;
    }

    @NonNull
    public static Bundle createTemplateArgs(@Nullable String documentId,
                                            @Nullable List<? extends ParamValue<?>> paramList,
                                            @Nullable String context,
                                            @NonNull TemplateModel staticScreen,
                                            @Nullable String previousId,
                                            @Nullable String masterItemId,
                                            @Nullable String groupId) {
        Bundle args = new Bundle();

        args.putString("DOCUMENT_ID", documentId);

        if (paramList != null) {
            args.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(paramList));
        }

        if (context != null) {
            args.putString("DOCUMENT_CONTEXT", context);
        }

        args.putParcelable("TEMPLATE_MODEL", Parcels.wrap(staticScreen));
        args.putBoolean("IS_STATIC", true);
        args.putString("PREVIOUS_DOCUMENT_ID", previousId);
        args.putString("MASTER_ITEM_ID", masterItemId);
        args.putString("ARG_GROUP_ID", groupId);

        return args;
    }

    private static final String ARG_PARENT_REDIRECTED_DOCUMENT_ID =
            "ARG_PARENT_REDIRECTED_DOCUMENT_ID";

    private static final String ARG_FULL_DOCUMENT_NETWORK_MODEL =
            "ARG_FULL_DOCUMENT_NETWORK_MODEL";

    @Nullable
    private FullDocumentNetworkModel getFullDocumentModel() {
        Bundle args = getSafeArguments();

        if (args.isEmpty()) {
            Logger2.error("Fragment without arguments");
        }
        // NOTE: Above isEmpty check only works if arguments were set with `setSafeArguments`

        if (!args.containsKey(ARG_FULL_DOCUMENT_NETWORK_MODEL)) {
            return null;
        }

        return (FullDocumentNetworkModel) Parcels.unwrap(args
                .getParcelable(ARG_FULL_DOCUMENT_NETWORK_MODEL));
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so only createRecordScreen arguments
     * enable the lookup.
     */
    private boolean isRequiresScreenMappingLookup() {
        Bundle args = getSafeArguments();

        if (args.isEmpty()) {
            Logger2.error("Fragment without arguments");
        }

        // NOTE: Above isEmpty check only works if arguments were set with `setSafeArguments`

        return args.getBoolean(IS_REQUIRES_SCREEN_MAPPING_LOOK_UP);
    }

    private String getTableName() {
        return getSafeArguments().getString(TABLE);
    }

    private String getRecordId() {
        return getSafeArguments().getString(RECORD_ID);
    }

    /**
     * Returns the request context of the form template, if any.
     */
    @Nullable
    private String getTemplateTitleArg() {
        TemplateModel template;
        // Prefers the view model's template. The full document's template is used only while the
        // view model has none, as happens when setupViewPager runs before loading completes.
        if (viewModel2.getTemplate() == null && getFullDocumentModel() != null) {
            template = getFullDocumentModel().getTemplate();
        } else {
            template = viewModel2.getTemplate();
        }

        if (template instanceof FormScreenTemplateModel) {
            return ((FormScreenTemplateModel) template).getRequestContext();
        }
        return null;
    }

    /**
     * Neither a full document nor a template came with the arguments, so the document is loaded by id.
     */
    private boolean isDynamicDocument() {
        return getFullDocumentModel() == null && getTemplateModel() == null;
    }

    /**
     * Returns the template model to use if present.
     */
    @Nullable
    private TemplateModel getTemplateModel() {
        // A full document wins: its content template is returned even when TEMPLATE_MODEL is also
        // present.
        Bundle args = getSafeArguments();

        if (args.isEmpty()) {
            Logger2.error("Fragment without arguments");
        }
        // NOTE: Above isEmpty check only works if arguments were set with `setSafeArguments`

        FullDocumentNetworkModel model = getFullDocumentModel();

        return (model) != null ? model.getContent().getTemplate()
                : (TemplateModel) Parcels.unwrap(args.getParcelable("TEMPLATE_MODEL"));
    }

    private String getParentRedirectedDocumentId() {
        Bundle args = getSafeArguments();

        // Unlike the neighbouring getters, an empty bundle returns null here instead of reading
        // the key.
        if (args.isEmpty()) {
            Logger2.error("Fragment without arguments");
            return null;
        }

        return args.getString(ARG_PARENT_REDIRECTED_DOCUMENT_ID);
    }

    @Nullable
    private String getGroupId() {
        Bundle args = getSafeArguments();

        if (args.isEmpty()) {
            Logger2.error("Fragment without arguments");
        }

        // NOTE: Above isEmpty check only works if arguments were set with `setSafeArguments`
        return args.getString("ARG_GROUP_ID");
    }

    private static final String FAVORITE_ID = "FAVORITE_ID";

    /**
     * Builds a fragment for a saved favorite. Params, parameter data and context are written
     * unconditionally, and the favorite id and home-as-up flag are added. It carries no template
     * or full document key, which is what isDynamicDocument looks for.
     */
    public static DocumentFragment newFavoriteInstance(String templateUrl,
            List<ParamValue<?>> paramList,
            ParameterData parameterData,
            String context,
            String previousDocumentId,
            String masterItemId,
            boolean shouldDisplayHomeAsUpEnabled,
            String favoriteId,
            @Nullable String dataSourceDocumentCacheKey) {
        DocumentFragment fragment = new DocumentFragment();

        Bundle args = new Bundle();
        args.putString("DOCUMENT_ID", templateUrl);
        args.putString(FAVORITE_ID, favoriteId);

        args.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(paramList));
        args.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(parameterData));
        args.putString("DOCUMENT_CONTEXT", context);
        args.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        args.putString("MASTER_ITEM_ID", masterItemId);
        args.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", shouldDisplayHomeAsUpEnabled);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", dataSourceDocumentCacheKey);

        fragment.setSafeArguments(args);

        return fragment;
    }

    private void showErrorSnackbar(@StringRes int error) {
        // Fed by the view model's error resource ids; the snackbar is styled with the current
        // theme colors.
        CustomSnackbar.fromResource(error, Severity.ERROR, documentCache.get()).showOn(getView());
    }

    /**
     * Observers use the view's lifecycle owner, so they are removed with the view and attached
     * again by the next onCreateView. Despite their names, the segmented control state drives flag
     * B and the segment UI, and the alert streams drive the alert item and its badge.
     */
    private void observeLiveData() {
        LifecycleOwner liveDataOwner = getViewLifecycleOwner();

        viewModel2.getTemplateLiveData().observe(liveDataOwner, this::onTemplateChanged2);
        viewModel2.getSegmentedControlState().observe(liveDataOwner, this::onFavoriteEnabledChanged);
        viewModel2.getFavoriteCheckState().observe(liveDataOwner, this::setFavoriteMenuButtonVisible);
        viewModel2.getOnlineState().observe(liveDataOwner, this::setFavoriteMenuButtonEnabled);
        viewModel2.getFavoriteBusy().observe(liveDataOwner, this::updateFavoriteState);
        viewModel2.getRetryMessages().observe(liveDataOwner, this::showFavoriteInputModal);
        viewModel2.getErrorMessageResIds().observe(liveDataOwner, this::showErrorSnackbar);
        viewModel2.getFavoriteTitles().observe(liveDataOwner, this::showSuccessSnackbar);

        viewModel2.getScreenAlert().observe(liveDataOwner, this ::showScreenAlert);
        viewModel2.getPrimaryButton().observe(liveDataOwner, this::runActionButton);
        viewModel2.getAlertEvent().observe(liveDataOwner, this::setFavoriteMenuItemVisible);
        viewModel2.getAlertVisible().observe(liveDataOwner, this::updateFavoriteIcon);

        // Called after all observers are attached, so whatever state it publishes reaches them.
        viewModel2.refreshCurrentState();
    }

    private void observeHeaderState() {
        // Theme color changes re-tint the navigation icon and refresh the favorite state.
        headerState.observe(getViewLifecycleOwner(), this::onDocumentStateChanged);
    }

    private void trackFormScreenView() {
        String title = viewModel2.getTemplateTitle();
        // The title is null until a template is known, so the call from onCreateView may do
        // nothing. The first non-null title sets the current screen to a name such as Form
        // "Assets".
        if (title != null && !formTitleLogged) {
            formTitleLogged = true;
            AppseeAnalytics analytics = analyticsProvider.get();
            if (analytics != null) {
                String formEventTitle = "Form \"" + title + "\"";
                analytics.setCurrentScreen(formEventTitle);
            }
        }
    }

    /**
     * Reports a phone call on a record screen, with the offline flag.
     */
    private void trackDialAction() {
        AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            analytics.trackPhoneCall(networkStatus.isOffline(), AppseeAnalytics.ScreenType.RECORD);
        }
    }

    /**
     * Nothing is tracked without both an analytics object and a button.
     */
    private void trackActionButton(@Nullable ActionButtonModel actionButtonModel) {
        AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null && actionButtonModel != null) {
            analytics.trackActionSheetTap(
                    AppseeAnalytics.ScreenType.RECORD,
                    actionButtonModel,
                    getDocumentId2(),
                    networkStatus.isOffline()
            );
        }
    }

    private void trackTopBarAction() {
        AppseeAnalytics analytics = analyticsProvider.get();
        // Tracks the top icon only when the view model has a top-nav action with an action model.
        if (analytics != null && viewModel2 != null && viewModel2.getTopNavBarAction() != null
                && viewModel2.getTopNavBarAction().getActionModel() != null) {
            analytics.trackTopIconFunction(
                    AppseeAnalytics.ScreenType.RECORD,
                    viewModel2.getTopNavBarAction().getActionModel(),
                    getDocumentId2()
            );
        }
    }

    /**
     * Starts the form screen trace with the view model title, or with the argument template's name
     * when no title is known yet.
     */
    private void loadContextDocument() {
        String name = viewModel2.getTemplateTitle();
        FormScreenTemplateModel template = (FormScreenTemplateModel) getTemplateModel();

        if (name == null && template != null) {
            name = template.getName();
        }

        TraceMetadataBundle metadataBundle =
                TraceBundleFactory.INSTANCE.createFormScreenBundle(name);

        contentRequester.startTraceMetadata(metadataBundle);
    }

    /**
     * Chooses one loading path in a fixed order: record lookup first, then by id when no template
     * or full document came with the arguments, then the full document, and finally the template.
     * The offline data source key is handed over before any of them.
     */
    private void initViewModel() {
        viewModel2.setActionId(getOfflineDataSourceKey());
        if (isRequiresScreenMappingLookup()) {
            viewModel2.setAlertLoader(getTableName(), getRecordId());
            return;
        }

        if (isDynamicDocument()) {
            viewModel2.initFromParams(getDocumentId2(), getDocumentParams(), getParameterData2(),
                    getDocumentContext(), getPreviousDocumentId2(), getMasterItemId(), getFavoriteId(),
                    getParentRedirectedDocumentId());
        } else {
            FullDocumentNetworkModel model = getFullDocumentModel();
            if (model != null) {
                viewModel2.loadDocument(model, getDocumentId2(), getDocumentParams(),
                        getDocumentContext(), getPreviousDocumentId2(), getMasterItemId(), getGroupId(),
                        getFavoriteId(), getParentRedirectedDocumentId());
            } else {
                viewModel2.loadTemplate(getTemplateModel(), getDocumentId2(), getDocumentParams(),
                        getDocumentContext(), getPreviousDocumentId2(), getMasterItemId(), getGroupId(),
                        getFavoriteId(), getParentRedirectedDocumentId());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug("Favorites Flow : onCreate: was called");

        // The single-element array lets the anonymous factory report back whether it was asked to
        // create a view model.
        final boolean[] viewModelCreated = {false};
        viewModel2 = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                viewModelCreated[0] = true;
                return viewModelFactory2.create(modelClass);
            }
        }).get(FormScreenViewModel.class);

        // The view model outlives configuration changes, so loading only runs when a new view
        // model was created.
        if (viewModelCreated[0]) {
            initViewModel();
        }
    }

    @Override
    public void onCreateMenu(@androidx.annotation.NonNull Menu menu,
                             @androidx.annotation.NonNull MenuInflater inflater) {
        super.onCreateMenu(menu, inflater);

        inflater.inflate(ResourceIds3.menuDocument, menu);

        favoriteMenuItem = menu.findItem(ViewIds.alertMenuItem);
        favoriteMenuItem.setActionView(ResourceIds.alertActionView);
        // Applies the current alert visibility to the badge, which only exists after the action
        // view is set.
        updateFavoriteIcon(viewModel2.getAlertVisible().getValue());
        favoriteMenuItem.setVisible(false);

        Context context = getContext();
        if (context != null) {
            favoriteMenuHelper = new FavoriteMenuController(navigator);
            favoriteMenuHelper.addFavoriteMenuItem(menu, this::onMenuItemSelected, headerState, context);
        }

        // Each item title is prefixed with the screen title for screen readers: a screen "Asset"
        // and item "Refresh" give "Asset, Refresh".
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setTitle(formatTitle(item.getTitle()));

        }

        setupTopIconMenu(menu);

        viewModel2.onScreenRefresh();
    }

    @Override
    public boolean onMenuItemSelected(@androidx.annotation.NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == ViewIds.refreshMenuItem) {
            viewModel2.refreshDocument();
        }  else if (id == ViewIds.alertMenuItem) {
            viewModel2.handleScreenAlertRedirect(viewModel2.getTemplate());
        } else if (id == ViewIds.topNavBarButton) {
            viewModel2.performTopNavBarAction();
            trackTopBarAction();
        } else if (id == ViewIds.action_favorite) {
            viewModel2.onFavoriteToggle();
        } else {
            return super.onMenuItemSelected(menuItem);
        }
        return true;
    }

    @Override
    public void onPrepareMenu(@androidx.annotation.NonNull Menu menu) {
        super.onPrepareMenu(menu);

        if (viewModel2.getAlertIcon() != null) {
            float iconHeightDp = 24;
            float iconWidthDp = 24;

            // A 24-unit size converted as sp, so it follows both density and font scale: density 2
            // with font scale 1 gives 48 px.
            float iconHeightPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                iconHeightDp,
                getResources().getDisplayMetrics()
            );

            float iconWidthPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                iconWidthDp,
                getResources().getDisplayMetrics()
            );

            IconModel iconModel = viewModel2.getAlertIcon();
            // An unparseable or missing font color falls back to white.
            int color = ViewUtils.parseColor(iconModel.getFontColor(), Color.WHITE);
            Drawable iconDrawable = DrawableFactory.createIconDrawable(getContext(), iconModel,
                iconHeightPx, iconWidthPx, color);
            favoriteMenuItem.setIcon(iconDrawable);

            View actionView = favoriteMenuItem.getActionView();
            // The custom action view takes the taps, so it routes them back through
            // onMenuItemSelected.
            actionView.setOnClickListener(this::onTopIconClicked);
            IconView iconView = actionView.findViewById(ViewIds.alertIcon);
            iconView.bindIcon(iconModel, false);
        }

        if (viewModel2.getAlertEvent().getValue() != null) {
            setFavoriteMenuItemVisible(viewModel2.getAlertEvent().getValue());
        }

        updateTopIcon();
    }

    private void onTopIconClicked(View v) {
        onMenuItemSelected(favoriteMenuItem);
    }

    /**
     * Cast used by refreshActivityStreams after its instanceof filter.
     */
    static
            private
            ActivityStreamFragment
            asActivityStreamFragment(Fragment fragment) {
        return ( (ActivityStreamFragment) fragment );
    }

    static private boolean isActivityStreamFragment(Fragment fragment) {
        return fragment instanceof ActivityStreamFragment;
    }

    @Override
    public void refreshActivityStreams() {
        getChildFragmentManager().getFragments()
                .stream()
                .filter(DocumentFragment::isActivityStreamFragment)
                .map(DocumentFragment::asActivityStreamFragment)
                .forEach(ActivityStreamFragment::onReturnToTemplate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragmentDocument, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel2);
        binding.setDataLiveData(headerState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFlagC(false);
        binding.setFlagB(false);
        binding.setFlagD(false);

        bindTemplateListener();

        setupRefresh();
        setupTabListener();
        setupViewPager();
        setupToolbar();

        trackFormScreenView();

        loadContextDocument();

        observeLiveData();
        observeHeaderState();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The favorite helper is released before the superclass tears the view down; the binding
        // is unbound afterwards.
        if (favoriteMenuHelper != null) {
            favoriteMenuHelper.release();
            favoriteMenuHelper = null;
        }
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onMenuClosed(@androidx.annotation.NonNull Menu menu) {
        super.onMenuClosed(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        getParentFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);

        refreshIfNeeded();
        // Runs after the optional reload, so a pending alert is retried on every resume.
        viewModel2.retryPendingAlert();
    }

    @Override
    public void onPause() {
        // Unregisters the callbacks added in onResume, so they only run while this fragment is
        // resumed.
        super.onPause();

        getParentFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
    }

    @Override
    public void onButtonsChanged(@NonNull List<ActionButtonModel> actionButtonModels) {
        ActionButtonDialog dialog = ActionButtonDialog.newInstance(
                actionButtonModels, networkStatus.isOffline());
        dialog.show(getChildFragmentManager(), ActionButtonDialog.TAG);
    }

    @Override
    public void focusToolbar() {
        ThemedToolbarFocusKt.focusNavigationButton(binding.toolbar, getContext());
    }

    private void onTemplateChanged2(@Nullable TemplateModel templateModel) {
        // Only form templates are handled; other template types leave the screen unchanged. The
        // title and header are set before the embedded pages, and screen-alert handling runs last.
        if(templateModel instanceof FormScreenTemplateModel) {
            trackFormScreenView();
            FormScreenTemplateModel formModel = (FormScreenTemplateModel)templateModel;

            TraceMetadataBundle metadataBundle =
                    TraceBundleFactory.INSTANCE.createFormScreenMetadata(formModel.getName());
            contentRequester.startTraceMetadata(metadataBundle);

            String title = formModel.getTitle();
            binding.toolbar.setTitle(title);
            ToolbarStyles.markToolbarTitleAsHeading(binding.toolbar, title);
            setHomeContentDescription(title);

            setupActionHeader(formModel.getActionHeader());
            // The load and record traces are recorded before the embedded pages are bound, and
            // setupEmbeddedTemplates records the form traces after them.
            contentRequester.recordPerformanceTrace(ScreenTrace.ScreenLoadTelemTrace.INSTANCE);
            contentRequester.recordPerformanceTrace(ScreenTrace.RecordScreenTrace.INSTANCE);

            setupEmbeddedTemplates(formModel);

            viewModel2.handleScreenAlert(templateModel);
        }
    }

    /**
     * With no screen title the prefix is empty, giving ", Refresh".
     */
    public CharSequence formatTitle(CharSequence s) {
        String screenTitle = getViewModel().getTemplateTitle();
        return String.format("%s, %s", (screenTitle == null) ? "" : screenTitle, s);
    }

    /**
     * Fed by the segmented control state. True shows the segment area and rebuilds it through
     * initDisplayState; false only hides it.
     */
    private void onFavoriteEnabledChanged(Boolean enabled) {
        binding.setFlagB(enabled);
        if (enabled) {
            initDisplayState();
        }
    }

    /**
     * Builds the action header from its item view, or hides the header and divider when there is
     * none. The pager adapter's edit mode mirrors whether a header is shown.
     */
    private void setupActionHeader(ActionHeader header) {
        if (header != null && header.getItemView() != null) {
            // Uses 24-hour time unless the settings ask to honor the device, in which case the
            // device setting decides.
            boolean use24Hrs = true;
            if (deviceInfo.shouldHonorDeviceTimeFormat()) {
                use24Hrs = DateFormat.is24HourFormat(getContext());
            }
            RootSGViewContainer container =
                    SGVViewFactory.createWithOptions(
                            getContext(), header.getItemView()
                            .getRootView(),
                            documentCache,
                            deviceInfo.isCompact(),
                            deviceInfo.isDarkMode(),
                            use24Hrs,
                            SGVViewFactory.LayoutParamType.MATCH_WIDTH,
                            null,
                            null,
                            null,
                            getViewModel()
                                    .getPropertiesProvider()
                                    .get(),
                            analyticsProvider);

            ThemeBackgroundUtil.applyBackgroundColor(documentCache.get(),
                    container, offlineState.getValue(), false);
            container.decorate(header, ThemeColorKey.Companion.toHexStrings
                                                             (documentCache.get()));
            // Flag A marks a header that was modified while offline.
            binding.setFlagA(header.isModifiedOffline());

            binding.headerFrame.removeAllViews();
            binding.headerFrame.addView(container);

            // The header is clickable only when it has an action; otherwise its listener is
            // removed and it is marked disabled for accessibility.
            if (header.getActionModel() != null) {
                binding.headerFrame.setOnClickListener(view ->
                        onHeaderClicked(header, view));
            } else {
                binding.headerFrame.setOnClickListener(null);
                AccessibilityHelper.applyDisabledState(binding.headerFrame, false,
                        null, null);
            }
            embeddedAdapter.setEditMode(true);

            binding.headerFrame.setVisibility(View.VISIBLE);
            binding.headerFrame.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.divider.setVisibility(View.VISIBLE);

            // Taps on items inside the header go to the button dispatcher rather than to the
            // header's own action.
            container.setOnSGVIewClickListener(this::onSgvItemClicked);

        } else {
            embeddedAdapter.setEditMode(false);

            binding.headerFrame.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
    }

    private void onHeaderClicked(ActionHeader header, View view) {
        // The clicked view is not needed; the header's action model is run.
        runAction(header.getActionModel());
    }

    private void onSgvItemClicked(Object binder, List item) {
        // The dispatcher turns the tapped item's buttons into action selections delivered to
        // onHeaderActionSelected.
        new ActionButtonDispatcher().dispatchButtons(item, this::onHeaderActionSelected, this);
    }

    /**
     * Returns Unit because the dispatcher takes a Kotlin function. Each selected action is run,
     * and redirections are also tracked as card taps.
     */
    private Unit onHeaderActionSelected(ActionModel action, SGVItem item) {
        runAction(action);

        if (action instanceof RedirectionActionModel) {
            analyticsProvider.get().trackCardFunctionTap(
                (RedirectionActionModel) action, networkStatus.isOffline()
            );
        }

        return Unit.INSTANCE;
    }

    private void onDocumentStateChanged(ThemeColors info) {
        // Re-tints the back arrow whenever the theme colors change, using the activity's current
        // support action bar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        setNavigationIcon(activity.getSupportActionBar());

        if (screenCallback != null) {
            // A null busy value counts as false.
            updateFavoriteState(Boolean.TRUE.equals(viewModel2.getFavoriteBusy().getValue()));
        }
    }

    /**
     * Adds the size of each page's main collection. A list with 5 items and then cells with 3
     * visible give 8; any other template type adds nothing.
     */
    private void countTemplateItems(TemplateModel model) {
        if (model instanceof CellsTemplateModel) {
            itemCount += ((CellsTemplateModel) model).getVisibleCells().size();
        } else if (model instanceof ActivityStreamTemplateModel) {
            itemCount += ((ActivityStreamTemplateModel) model).getGroups().size();
        } else if (model instanceof ListTemplateModel) {
            itemCount += ((ListTemplateModel) model).getItems().size();
        } else if (model instanceof RedirectionsTemplateModel) {
            itemCount += ((RedirectionsTemplateModel) model).getContentRedirections().size();
        }
    }

    @Override
    public void setRefreshEnabled(boolean result) {
        // A page reports whether it can use refresh. The helper combines that with the adapter,
        // the selected tab and the network status before the swipe layout is switched.
        boolean enableRefresh = tabVisibilityHelper.canScroll(
                binding.viewPager.getAdapter(), binding.tabLayout.getSelectedTabPosition(),
                networkStatus, result);
        binding.refreshLayout.setEnabled(enableRefresh);
    }

    @Override
    public void setItemClickListener(BottomSheetMenuFragment.ItemSelectedListener listener) {
        // Replaces any listener set earlier; onMenuItemSelected2 forwards to it.
        bottomSheetListener = listener;
    }

    @Override
    public void onRedirectionConfirmed(String callId, String exe,
                                       String documentId) {
        AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            analytics.trackActionConfirmation(callId, exe, documentId,
                    networkStatus.isOffline(), AppseeAnalytics.ScreenType.RECORD);
        }
    }

    private void showScreenAlert(ScreenAlertModel alert) {
        // Emissions are ignored unless the view model still has an active alert.
        if (!viewModel2.hasActiveAlert()) {
            return;
        }

        ScreenAlertDialog alertDialog = ScreenAlertDialog.newInstance(alert);
        alertDialog.setListener(new ScreenAlertDialog.Listener() {
            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onPositiveClick() {
                // The positive button runs the alert's primary button action with the current
                // document id and marks the alert visited; an alert without a primary button does
                // nothing.
                ActionButtonModel button = alert.getPrimaryButton();
                if(button != null) {
                    getViewModel().runActionFull(button.getActionModel(),
                            button.getTitle(), getDocumentId2(), null, null, null,
                            null, null, false, null, null);
                    viewModel2.markAlertVisited();
                }
            }
        });

        // Invalidating the options menu lets onPrepareMenu redraw the alert item.
        getActivity().invalidateOptionsMenu();

        alertDialog.show(getChildFragmentManager(), null);
        // The alert is dismissed in the view model right after the dialog is shown, not when the
        // user closes it.
        viewModel2.dismissAlert();
    }

    private void runActionButton(ActionButtonModel button) {
        // Runs the emitted button the same way the alert dialog's positive click does; null
        // emissions are ignored.
        if (button != null) {
            getViewModel().runActionFull(button.getActionModel(),
                    button.getTitle(), getDocumentId2(), null, null, null,
                    null, null, false, null, null);
            viewModel2.markAlertVisited();
        }
    }

    private void refreshIfNeeded() {
        // Offline, nothing is reloaded. Online, the view model is marked loading and the pager is
        // told its data changed so that pages are re-queried.
        if (viewModel2.isOnline()) {
            viewModel2.setLoading();
            embeddedAdapter.notifyDataSetChanged();
        }
    }

    private void setFavoriteMenuItemVisible(boolean visible) {
        if (favoriteMenuItem != null) {
            favoriteMenuItem.setVisible(visible);
        }
    }

    /*
     * Shows or hides the badge on the alert menu item.
     */
    public void updateFavoriteIcon(Boolean showIcon) {
        if (favoriteMenuItem != null) {
            View v = favoriteMenuItem.getActionView();
            // Only Boolean.TRUE shows the badge; false or null hide it.
            v.findViewById(ViewIds.alertBadge)
                    .setVisibility(showIcon == Boolean.TRUE ? View.VISIBLE : View.GONE);
        }
    }

    private void selectTab(int position) {
        // A position with no tab, such as one past the last, is ignored.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);

        if (tab != null) {
            tab.select();
        }
    }

    private void onTopSegmentClicked(View segment) {
        // Does nothing while the sticky segment is already selected. Otherwise it selects it,
        // shows page 0 and clears any list selection.
        if (!binding.loadingFrame.isSelected()) {
            segment.setSelected(!segment.isSelected());

            selectTab(0);

            viewModel2.setPageIndex(0);

            if (segmentAdapter != null) {
                segmentAdapter.clearSelection();
            }
        }
    }

    /**
     * Builds one segment cell: the item layout must inflate to a FrameLayout, and the decorated
     * item view is placed at child index 0. Its size comes from initDisplayState, so it must run
     * after that.
     */
    private FrameLayout createSegmentLayout(SGVModel sgvModel, SGVItem item) {
        View segment;
        FrameLayout frameLayout;
        boolean use24Hrs = true;
        if (deviceInfo.shouldHonorDeviceTimeFormat()) {
            use24Hrs = DateFormat.is24HourFormat(getContext());
        }

        // Inflated with a null parent; layout params are assigned explicitly below.
        segment = LayoutInflater.from(getContext()).inflate(ResourceIds.itemSegment, null,
                false);

        SGVViewFactory.LayoutParamType paramType = SGVViewFactory.LayoutParamType.MATCH_BOTH;

        RootSGViewContainer container = SGVViewFactory.createWithOptions(getContext(),
                sgvModel, documentCache,
                deviceInfo.isCompact(),
                deviceInfo.isDarkMode(),
                use24Hrs,
                paramType,
                backgroundStyle,
                borderStyle, null,
                getViewModel()
                        .getPropertiesProvider()
                        .get(),
                analyticsProvider);
        container.decorate(item, ThemeColorKey.Companion.toHexStrings(documentCache.get()));
        container.setBorder(borderStyle);

        frameLayout = (FrameLayout) segment;
        frameLayout.addView(container, 0);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(segmentWidth, segmentHeight);

        // The same margin dimension is applied on both sides, so neighbouring segments are two
        // margins apart.
        lp.leftMargin = (int) getContext().getResources()
                .getDimension(DimenIds.segmentMargin);
        lp.rightMargin = (int) getContext().getResources()
                .getDimension(DimenIds.segmentMargin);
        frameLayout.setLayoutParams(lp);

        return frameLayout;
    }

    private void reportScreenLoaded() {
        // Both form traces are recorded once embedded content is bound.
        contentRequester.recordPerformanceTrace(ScreenTrace.LoadFormScreenTrace.INSTANCE);
        contentRequester.recordPerformanceTrace(ScreenTrace.RenderFormScreenUITrace.INSTANCE);
    }

    @Override
    public void onFavoriteSaved(String faveTitle, String message) {
        // Only the chosen title is used; the message argument is ignored.
        viewModel2.addScreenToFavorites(faveTitle);
    }

    @Override
    public void onPhoneOptionSelected(PhoneOptionsDialog.PhoneAction action, Phone option) {
        Intent intent;
        Context context = requireContext();
        try {
            if (PhoneOptionsDialog.PhoneAction.DIAL_NUMBER == action) {
                trackDialAction();
                intent = intentFactory3.dialPhoneIntent(option);
            } else {
                intent = intentFactory3.smsIntent(option);
            }

        } catch (IntentFactory.MAMBlockedException e) {
            Toast.makeText(context, ResourceIds2.forms_serviceCatalog_mamError,
                    Toast.LENGTH_LONG).show();
            return;
        }

        if (intent == null) {
            return;
        }

        // Opens a chooser only when some activity can handle the intent; otherwise a toast
        // explains that no app is available.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            String chooser =
                    context.getString(ResourceIds2.hp_announcements_chooser_title);
            context.startActivity(Intent.createChooser(intent, chooser));
        } else {
            Toast.makeText(context, ResourceIds2.smd_serviceCatalog_noDialerText,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public FormScreenViewModel getViewModel() {
        return viewModel2;
    }

    @Override
    public UrlModel createUrlModel(String url){
        return null;
    }

    @Override
    public void onRefresh2() {
        viewModel2.refreshDocument();
    }

    @Override
    public String getAnalyticsScreenType() {
        return AppseeAnalytics.ScreenType.RECORD.getValue();
    }

    private void dismissSnackbar(Snackbar snackbar) {
        snackbar.dismiss();

        // If activity not TabsActivity, it can't select favorite tab
        if (getActivity() instanceof TabsActivity) {
            ((TabsActivity) getActivity()).selectFavoritesTab();
        }
    }

    private void showSuccessSnackbar(String message) {
        // The favorite's title is formatted into the success message, and the action button
        // dismisses the snackbar and goes to favorites.
        CustomSnackbar.fromText(getString(ResourceIds2.favoriteAddedMessage, message),
                Severity.SUCCESS, documentCache.get()).setActionResource(ResourceIds2.viewFavoritesAction,
                        this::dismissSnackbar).showOn(getView());
    }

    @Override
    public boolean isTopLevel() {
        return false;
    }

    public boolean getHomeAsUpEnabled() {
        return homeAsUpEnabled;
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        homeAsUpEnabled = enabled;
    }

    @Override
    public void showBottomSheet(@NonNull List<BottomSheetMenuItem> actions) {
        AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            Map<String, Object> eventDetails = new HashMap<>();

            eventDetails.put(AppseeAnalytics.AnalyticsKey
                    .SCREEN_NAME_TRIGGER.getKeyString(),
                    viewModel2.getTemplateTitle());
            eventDetails.put(AppseeAnalytics.AnalyticsKey
                    .SCREEN_ID_TRIGGER.getKeyString(), getDocumentId2());
            eventDetails.put(AppseeAnalytics.AnalyticsKey
                    .SCREEN_TYPE_TRIGGER.getKeyString(),
                    AppseeAnalytics.ScreenType.RECORD.getValue());
            eventDetails.put(AppseeAnalytics.AnalyticsKey
                    .OFFLINE_MODE.getKeyString(), networkStatus.isOffline());
            analytics.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent
                    .QUICK_ACTION_TAPPED.getEventString(),
                    eventDetails);
        }

        if (actions != null && !actions.isEmpty()) {
            BottomSheetMenuFragment fragment
                    = BottomSheetMenuFragment.newInstance(actions, networkStatus.isOffline());
            fragment.show(getChildFragmentManager(), "actions");
        }
    }

    @Override
    public void onMenuItemSelected2(BottomSheetMenuItem item) {
        if (bottomSheetListener != null) {
            bottomSheetListener.onMenuItemSelected2(item);
        }
    }

    @Override
    public void onSheetDismissed() {
        if (actionPending) {
            bottomSheetResumed = false;
            actionPending = false;
        } else {
            bottomSheetResumed = true;
        }
    }

    @Override
    public void onButtonClick(ActionButtonModel buttonModel) {
        ActionModel actionModel = buttonModel.getActionModel();

        // Attachment actions go through runAttachmentAction with the model cast to its attachment
        // type; every other action, including a null one, goes to the view model.
        if (actionModel != null && actionModel.getType() == ActionType.ATTACHMENT) {
            runAttachmentAction((AttachmentActionModel) actionModel);
        } else {
            viewModel2.runAction(buttonModel.getActionModel());
        }
    }

    @Override
    public void onActionSelected(ActionModel actionModel, ActionButtonModel buttonModel) {
        // After the shared handling, the tap is tracked and the action is marked pending for the
        // coming sheet dismissal.
        super.onActionSelected(actionModel, buttonModel);

        trackActionButton(buttonModel);

        actionPending = true;
    }

    /**
     * Hides the top-nav item when there is no action. Its title and description are set only when
     * the button's UI location, upper-cased, equals the TOP_ICON section string.
     */
    public void setupTopIconMenu(Menu menu) {
        topIconMenuItem = menu.findItem(ViewIds.topNavBarButton);

        if(viewModel2.getTopNavBarAction() == null) {
            topIconMenuItem.setVisible(false);
        } else {
            ActionButtonModel topNavBarButton = viewModel2.getTopNavBarAction();
            String uiLocation = topNavBarButton.getUiLocation();

            if (uiLocation != null && uiLocation.toUpperCase()
                    .equals(SectionType.TOP_ICON.getAsString())) {
                if (topIconMenuItem == null) {
                    return;
                }

                String topNavBarTitle = topNavBarButton.getTitle();
                // A button without a title gets a fixed label, so the item never has an empty
                // description.
                if (topNavBarTitle == null) {
                    topNavBarTitle = "Top Nav Bar Button";
                }

                topIconMenuItem.setTitle(topNavBarTitle);
                topIconMenuItem.setContentDescription(topNavBarTitle);
            }
        }
    }
    public void updateTopIcon() {
        // Draws the top-nav icon at the same sp-based 24-unit size as the alert icon, then tints
        // it with the current header text color.
        if (viewModel2.getTopNavBarIcon() != null && topIconMenuItem != null) {
            float iconHeightDp = 24;
            float iconWidthDp = 24;
            float iconHeightPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    iconHeightDp,
                    getResources().getDisplayMetrics()
            );
            float iconWidthPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    iconWidthDp,
                    getResources().getDisplayMetrics()
            );
            IconModel iconModel = viewModel2.getTopNavBarIcon();
            int color = ViewUtils.parseColor(iconModel.getFontColor(), Color.WHITE);
            Drawable iconDrawable = DrawableFactory.createIconDrawable(
                getContext(), iconModel, iconHeightPx, iconWidthPx, color
            );
            topIconMenuItem.setIcon(iconDrawable);
            topIconMenuItem.getIcon().setTint(headerState.getValue().getScreenHeaderTextColor());
        }
    }

    private void setFavoriteMenuButtonEnabled(boolean isEnabled) {
      Logger2.debug("Favorites Flow: setFavoriteMenuButtonEnabled: was called. isEnabled? "
              + isEnabled
              + " | (favoriteMenuItem == null) ? " + (favoriteMenuHelper == null));
        // The visibility and enabled requests both wait for the helper created in onCreateMenu and
        // are dropped before it exists.
        if (favoriteMenuHelper != null) {
            // The favorite button is disabled whenever networkStatus.isOffline() is true, whatever the
            // view model asks for.
            favoriteMenuHelper.setFavoriteMenuEnabled(isEnabled && !networkStatus.isOffline());
        }
    }

    private void setFavoriteMenuButtonVisible(boolean isVisible) {
        Logger2.debug("Favorites Flow: setFavoriteMenuButtonVisible: was called. isVisible? "
                + isVisible
                + " | (favoriteMenuItem == null) ? " + (favoriteMenuHelper == null));
        if (favoriteMenuHelper != null) {
            // Passes the favorite check state straight through as the favorite item's visibility.
            favoriteMenuHelper.setFavoriteMenuVisible(isVisible);
        }
    }
}
