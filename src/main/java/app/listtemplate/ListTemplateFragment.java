/*
 * Shows a list document as a tab bar of groups, an optional header list, a main list that pages as
 * it scrolls, and a footer of template actions. The view model, fetched in initAdapter, is loaded
 * once in initViewModel, either by document id or from a parceled template model. onCreateView
 * inflates the binding and wires adapters, tabs, swipe refresh and footer; observeViewModel then
 * routes the view model's LiveData into the bind methods. Item taps, action picks and tab changes
 * go back into the view model, and selected actions and segment opens are also sent to analytics
 * through getTracker. listViewModel must be set before initViewModel, onCreateView or any observer
 * touches it.
 */
package app.listtemplate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppScopeInfoResolver;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import app.docviewer.ListFilterViewModel;
import app.docviewer.PhoneOptionsDialog;

import app.state.ThemeColors;

import app.di.factories3.PerformanceTraceRouter;

import app.document.ActionBottomSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.report.list.SgvAdapter;

import footer.TemplateActionListener;
import footer.TemplateRenderer;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;

import app.settings2.SettingsFlags;

import app.navigation3.ThemedToolbarFocusKt;

import app.upload2.EndlessScrollListener;
import app.upload2.ScrollTracker;

import app.res.OfflineModeManager;
import res.R;

import app.trace.metadata.TraceBundleFactory;
import app.trace.metadata.TraceMetadataBundle;

import app.databinding2.HomeScreenBinding;

import app.homepage.ActionListener;

import app.offline3.OfflineChecks;

import app.itemstream.ItemStreamFragment;

import logging.Logger2;

import org.parceler.Parcels;

import javax.inject.Provider;

/**
 * One instance serves as the list adapters' item listener, the bottom sheet's action listener, the
 * tab listener and the footer's action listener, so every callback ends in the same listViewModel.
 */
public class ListTemplateFragment
        extends ItemStreamFragment<ListTemplateItem>
        implements ActionListener,
        PhoneOptionsDialog.PhoneOptionListener, SgvAdapter.SgvListener<ListTemplateItem>,
        ActionBottomSheet.OnActionClickListener, TabLayout.OnTabSelectedListener,
        TemplateActionListener {

    protected ServiceNowManager userSession;
    /**
     * Used three ways: passed to showDirections, set as the main adapter's action handler, and
     * used once to start trace metadata when the first list content arrives.
     */
    PerformanceTraceRouter dataLoader;
    DocumentRepository documentRepository2;
    ViewModelProvider.Factory viewModelFactory3;
    TabMenuController navigator2;
    OfflineModeManager offlineState;
    /**
     * Handed to both adapters as their binder argument.
     */
    SettingsFlags itemBinder;
    /**
     * Only its value at adapter creation is read; later changes don't reach adapters already
     * built.
     */
    LiveData<Boolean> isLoading;
    /**
     * Attached to the footer container in initFooter, draws the template footer in bindTemplate,
     * and its hasActions result decides whether actions are enabled.
     */
    protected TemplateRenderer templateRenderer;
    Provider<AppScopeInfoResolver> analyticsProvider;
    ServerVersion screenTracker;
    IntentFactory intentFactory6;
    protected ListTemplateViewModel listViewModel;

    /**
     * Set in onCreateView and cleared in onDestroyView, so view accessors such as getRecyclerView
     * work only while the view exists.
     */
    private HomeScreenBinding binding;
    private SgvAdapter itemAdapter;
    private SgvAdapter headerAdapter;
    /**
     * Stays null unless setupRecyclerViews gets true; onCreateView always passes true, and every
     * use still checks for null.
     */
    private EndlessScrollListener endlessScroll;
    /**
     * Optional callback told about each ListTemplateModel that bindTemplate receives.
     */
    private BaseTemplateModel.TemplateListener templateListener;

    /**
     * The field isn't reset in onDestroyView, so only the first list content for this fragment
     * instance starts a trace, even if the view is recreated.
     */
    private boolean initialLoadPending = true;

    /**
     * The destination carries the document id and context and marks the list as dynamic; other
     * arguments keep their defaults.
     */
    public static DestinationScreen createDestination(String documentId, String documentContext) {
        Bundle destinationArgs = new Bundle();
        destinationArgs.putString("DOCUMENT_ID", documentId);
        destinationArgs.putString("DOCUMENT_CONTEXT", documentContext);
        destinationArgs.putBoolean("ARG_IS_DYNAMIC", true);

        return DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.LIST,
                destinationArgs);
    }

    /**
     * The bundle is used as given, and ARG_IS_DYNAMIC defaults to false, so a bundle without it
     * makes a template list built from its TEMPLATE_MODEL argument.
     */
    public static ListTemplateFragment fromBundle(Bundle bundle) {
        ListTemplateFragment fragment = new ListTemplateFragment();
        fragment.setSafeArguments(bundle);
        return fragment;
    }

    /**
     * Parameter lists and parameter data are wrapped as Parcelables because a Bundle holds only
     * primitive, String or Parcelable values; the wrapped lists are stored under DOCUMENT_PARAMS
     * and ARG_DOCUMENT_FILTERS.
     */
    public static ListTemplateFragment newInstance(String documentId,
                                                   List<? extends ParamValue<?>> documentParams,
                                                   ParameterData documentParameterData,
                                                   String documentContext,
                                                   String previousDocumentId,
                                                   String autoRedirectedItemId,
                                                   boolean showHomeasUp,
                                                   String favoriteId,
                                                   List<ListParamFilterValue> preFilteredValues,
                                                   String offlineDataSourceDocumentCacheKey) {
        ListTemplateFragment fragment = new ListTemplateFragment();
        Bundle arguments = new Bundle();
        arguments.putString("DOCUMENT_ID", documentId);
        arguments.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(documentParams));
        arguments.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(documentParameterData));
        arguments.putString("DOCUMENT_CONTEXT", documentContext);
        arguments.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        arguments.putString("FAVORITE_ID", favoriteId);
        arguments.putString("AUTO_REDIRECTION_ITEM_ID", autoRedirectedItemId);
        arguments.putParcelable("ARG_DOCUMENT_FILTERS", ParamValue.wrapParcelList(preFilteredValues));
        arguments.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", showHomeasUp);
        arguments.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);
        // A list opened by its document id loads that document.
        arguments.putBoolean("ARG_IS_DYNAMIC", true);
        fragment.setSafeArguments(arguments);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Initialise only once. A view model that is already set up keeps its data, so recreating
        // the view does not reload the document.
        if (!listViewModel.initialized) {
            // null when the list has no parent document, since the root segment then falls back to
            // the document's own id; with a parent P and document L the ids differ, so this is L.
            String embeddedSegmentId = TextUtils.equals(getSegmentId(), getRootSegmentId()) ? null : getSegmentId();

            // The dynamic path fetches the document with favorite and filter values; the template
            // path renders the parceled model and passes no favorite or filters.
            if (isDynamic()) {
                listViewModel.loadDocument(getDocumentId2(), getDocumentParams(), getParameterData2(),
                        getDocumentContext(), getOfflineDataSourceKey(),
                        isTopLevel(), getFavoriteId(), getDocumentFilters());

            } else {
                listViewModel.loadTemplate(getDocumentId2(), getDocumentParams(), getDocumentContext(),
                        getOfflineDataSourceKey(), getTemplateModel(),
                        isTopLevel());
            }
            listViewModel.showDirections(dataLoader, getFavoriteId());

            // Actions start disabled; updateRefreshEnabled or bindTemplate sets them later from
            // the online state and footer.
            listViewModel.setActionEnabled(false);
            listViewModel.serverFiltersEnabled = canShowFilters(embeddedSegmentId);
        }
    }

    @Override
    protected void bindViews() {
        // Also run from the scroll-to-top button; nothing happens when the view model says the
        // list can't scroll to top.
        if (listViewModel.canScrollToTop()) {
            getRecyclerView().smoothScrollToPosition(0);
        }
    }

    /**
     * Footer action of the main adapter. Unlike onPaginationScroll, it reloads without checking
     * isDynamic.
     */
    private void loadMoreItems() {
        listViewModel.reloadCurrent();
    }

    /**
     * Returns -1 and logs when there are no arguments; with arguments but no ARG_ORDINAL, getInt
     * gives 0.
     */
    protected int getOrdinal() {
        Bundle args = getSafeArguments();
        if (args.isEmpty()) {
            Logger2.error("Fragment without arguments");
            return -1;
        }
        return args.getInt("ARG_ORDINAL");
    }

    /**
     * An empty bundle is only logged; the result is then whatever Parcels.unwrap gives for a
     * missing key.
     */
    private ListTemplateModel getTemplateModel() {
        Bundle args = getSafeArguments();
        if (args.isEmpty()) Logger2.error("Fragment without arguments");
        return Parcels.unwrap(args.getParcelable("TEMPLATE_MODEL"));
    }

    /**
     * Missing arguments or a missing flag give false, which sends initViewModel down the template
     * path.
     */
    private boolean isDynamic() {
        Bundle args = getSafeArguments();
        if (args.isEmpty()) Logger2.error("Fragment without arguments");
        return args.getBoolean("ARG_IS_DYNAMIC");
    }

    /**
     * Called before actions run and before an empty view is attached, pointing the view model back
     * at the group given by the ordinal argument. Template lists and a missing view model are
     * skipped.
     */
    private void reloadDynamic() {
        if (listViewModel != null && isDynamic()) {
            listViewModel.setActiveGroup(getOrdinal());
        }
    }

    /**
     * Offline, a redirection document never shows filters and other documents follow
     * OfflineChecks. Online, filters need a properties component whose server-side filter flag is
     * on.
     */
    private boolean canShowFilters(String embeddedSegmentId) {
        if (offlineState.isOffline()) {
            if (isRedirectionDocument(embeddedSegmentId)) {
                return false;
            }
            return OfflineChecks.canFilterOffline(offlineState, userSession.getPropertiesComponent());
        }
        if (userSession.getPropertiesComponent() == null) return false;
        return userSession.getPropertiesComponent().isFilterServerExecutionEnabled();
    }

    private String getSegmentId() {
        return getDocumentId2();
    }

    /** An embedded list's root segment is the document that embeds it. */
    private String getRootSegmentId() {
        String parentId = getParentDocumentId();
        return parentId != null ? parentId : getDocumentId2();
    }

    /**
     * false when the repository has no metadata for the id or the template type is anything but
     * REDIRECTIONS.
     */
    private boolean isRedirectionDocument(String documentId) {
        DocumentMetadata documentMetadata = documentRepository2.getDocumentMetadata(documentId);
        return documentMetadata != null
                && documentMetadata.getTemplateType() == TemplateType.REDIRECTIONS;
    }

    /**
     * Lists counted as top level hide their toolbar in setupToolbar, so their titles are dropped
     * here.
     */
    protected void onTitleChanged(String title) {
        if (isTopLevel()) return;
        setToolbarTitle(title);
    }

    private void onScrollToTopClick(View view) {
        bindViews();
    }

    private static AppseeAnalytics getScrollAnalytics(ListTemplateFragment listTemplateFragment) {
        return listTemplateFragment.getTracker();
    }

    /**
     * Wired to both the subtitle bar and the chart retry button; it refreshes the document exactly
     * as onReloadClick does.
     */
    private void onRetryClick(View view) {
        listViewModel.refreshDocument();
    }

    private void onReloadClick(View view) {
        listViewModel.refreshDocument();
    }

    /**
     * Moves the content 200 pixels back toward the start after a jump, so rows above the target
     * are partly visible.
     */
    private static void nudgeScroll(RecyclerView rv) {
        rv.scrollBy(0, -200);
    }

    /**
     * Called by the main adapter with a target position. With index 0 or no saved state it jumps
     * to the index, and a non-zero jump also posts a nudge that runs after layout. With a saved
     * state, the state from onItemClicked is restored and the index is ignored. For example, index
     * 5 with no state scrolls to row 5 and then 200 pixels back; index 5 with a state restores
     * that state.
     */
    private void restoreScrollPosition(int index) {
        RecyclerView rv = getRecyclerView();
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm == null) return;

        Parcelable pendingState = listViewModel.getListState();

        Logger2.debug("ListState : defaultItemListener : position = %d", index);

        if (index == 0 || pendingState == null) {
            rv.scrollToPosition(index);
            if (index != 0)
                rv.post(() -> nudgeScroll(rv));
        } else {
            lm.onRestoreInstanceState(pendingState);
        }
    }

    public ViewGroup getEmptyContainer() {
        return binding.emptyContainer;
    }

    /**
     * Does nothing while detached (no context) or when the drawable can't be loaded; the tinted
     * drawable becomes the reload button's background.
     */
    private void applyThemeToScrollButton(ThemeColors colors) {
        Context context = getContext();
        if (context != null) {
            Drawable unwrapped =
                    AppCompatResources.getDrawable(context, R.drawable.menu_ic_scroll_to_top);
            if (unwrapped != null) {
                unwrapped.setTint(colors.getAccentColor());
                binding.reloadButton.setBackgroundDrawable(unwrapped);
            }
        }
    }

    /**
     * Online, actions need both footer actions and a pager that reports true; offline, footer
     * actions are enough. For example, online with footer actions but a false pager turns actions
     * off.
     */
    private void updateRefreshEnabled(Boolean isOnline) {
        if (isOnline) {
            listViewModel.setActionEnabled(templateRenderer.hasActions() && listViewModel.getItemPager().isTrue());
        } else {
            listViewModel.setActionEnabled(templateRenderer.hasActions());
        }
    }

    /**
     * The visible positions are ignored; only dynamic lists load more on scroll.
     */
    private void onPaginationScroll(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        if (isDynamic()) {
            listViewModel.reloadCurrent();
        }
    }

    /**
     * Any template that isn't a list template just disables actions. For a list template the
     * listener is told first, then the header is bound and the footer rendered with this fragment
     * as its action listener.
     */
    private void bindTemplate(TemplateModel templateModel) {
        if (templateModel instanceof ListTemplateModel) {
            ListTemplateModel listTemplateModel = (ListTemplateModel) templateModel;
            if (templateListener != null) {
                templateListener.onTemplateLoaded(listTemplateModel);
            }
            bindHeaderGroup(listTemplateModel);
            templateRenderer.render(listTemplateModel.getFooter(), null, this);
        } else {
            listViewModel.setActionEnabled(false);
        }
    }

    protected void setTemplateListener(BaseTemplateModel.TemplateListener templateListener) {
        this.templateListener = templateListener;
    }

    /**
     * A null action is ignored. onAction here only records analytics for redirections and doesn't
     * run the action.
     */
    @Override
    public void onTemplateAction(ActionModel actionModel) {
        if (actionModel != null) {
            reloadDynamic();
            onAction(actionModel, null, null);
        }
    }

    @Override
    public void onSheetDismissed() {
        // Intentionally left blank
    }

    @Override
    protected void setSubtitle(String subtitle) {
        // An empty subtitle hides the bar as INVISIBLE, so it keeps its space in the layout.
        binding.subtitleText.setText(subtitle);
        int visibility = subtitle.isEmpty() ? View.INVISIBLE : View.VISIBLE;
        binding.subtitleBar.setVisibility(visibility);
    }

    /**
     * The item is selected even when no action follows. Attachments go straight to
     * runAttachmentAction with no highlight, group reset or tracking. Any other action marks the
     * item for highlighting, resets the active group, and runs through the view model. Only
     * redirections that don't come from a swipe are tracked.
     */
    @Override
    public void onActionSelected(ListTemplateItem item, ActionModel action, boolean swipe) {
        listViewModel.selectItem(item);

        if (action == null) return;

        if (action.getType() == ActionType.ATTACHMENT) {
            AttachmentActionModel attachmentActionModel = (AttachmentActionModel) action;
            runAttachmentAction(attachmentActionModel);
        } else {
            if (item != null)
                listViewModel.setHighlightItemId(item.getId());
            reloadDynamic();
            listViewModel.runAction(action);
            AppseeAnalytics analytics = getTracker();
            if (!swipe && analytics != null && action instanceof RedirectionActionModel) {
                RedirectionActionModel redirectionActionModel = (RedirectionActionModel) action;
                analytics.trackRedirection(redirectionActionModel, offlineState.isOffline());
            }
        }
    }

    @Override
    public void onItemClicked(ListTemplateItem item) {
        // The layout manager's state is saved before selection so restoreScrollPosition can bring
        // the list back to this spot later; this call also comes from the view model's item
        // events.
        Parcelable state = getRecyclerView().getLayoutManager().onSaveInstanceState();
        listViewModel.setListState(state);
        listViewModel.selectItem(item);
        onItemClick(item);
    }

    @Override
    public void onButtonsChanged(ListTemplateItem item, List<ActionButtonModel> menu) {
        listViewModel.selectItem(item);
        // The chosen button comes back through onActionSelected(ActionModel, ActionButtonModel).
        ActionBottomSheet.newInstanceWithButtons(menu).show(getChildFragmentManager(), "actions");
    }

    /**
     * A null content update is ignored.
     */
    protected void onListStateChanged(ListFilterViewModel.ListContent viewModelList) {
        if (viewModelList == null) return;

        // without an endless scroll listener, "at top" means the first item is fully visible
        boolean atTop;
        // Measured before the adapter update, because after it the first visible row would reflect
        // the new content.
        if (endlessScroll != null) {
            atTop = endlessScroll.shouldScrollToTop();
        } else {
            LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            atTop = manager != null && manager.findFirstCompletelyVisibleItemPosition() == 0;
        }

        requestInitialLoad();

        boolean changed = itemAdapter.updateItems(viewModelList.getListItems(), viewModelList.getItemViews());

        // If the user was at the top before the update and the content changed, the list is kept
        // pinned to the first row.
        if (atTop && changed) getRecyclerView().scrollToPosition(0);

        if (endlessScroll != null) {
            // Resets paging after every update so the endless listener counts against the new item
            // total.
            endlessScroll.resetState();
        }
    }

    /**
     * Chooses favorite trace metadata when a favorite id exists and document metadata otherwise;
     * it does nothing if dataLoader is null.
     */
    private void requestInitialLoad() {
        if (initialLoadPending && dataLoader != null) {
            TraceMetadataBundle metadata = getFavoriteId() == null
                    ? TraceBundleFactory.INSTANCE.createDocumentMetadata(getDocumentId2())
                    : TraceBundleFactory.INSTANCE.createFavoriteMetadata(getFavoriteId());
            dataLoader.startTraceMetadata(metadata);
            initialLoadPending = false;
        }
    }

    /**
     * Returns isEmbedded, so an embedded list counts as top level: its toolbar is hidden, its
     * titles are skipped and its tabs are never shown.
     */
    @Override
    public boolean isTopLevel() {
        return isEmbedded();
    }

    protected void setToolbarTitle(String text) {
        binding.toolbarInclude.secondaryText.setText(text);
    }

    protected void removeTabsFrom(int tabCount) {
        // Removes from the end so each removal leaves the indices still to visit unchanged; for
        // example, 5 tabs trimmed to 3 removes index 4 and then 3.
        for (int i = getTabLayout().getTabCount() - 1; i >= tabCount; i--) {
            getTabLayout().removeTabAt(i);
        }
    }

    /**
     * An index with no tab, such as -1, is ignored.
     */
    protected void selectTab(int index) {
        TabLayout.Tab tab = getTabLayout().getTabAt(index);
        if (tab != null) tab.select();
    }

    protected void bindHeaderGroup(ListTemplateModel templateModel) {
        // With no header group the header list is hidden as GONE; otherwise each header item
        // becomes one row using the template's item views.
        SGVGroup<ListTemplateItem> header = templateModel.getHeaderGroup();
        if (header != null) {
            getHeaderRecycler().setVisibility(View.VISIBLE);

            List<SgvAdapter.ListItem> listItems = new ArrayList<>();
            for (ListTemplateItem item : header.getItems()) {
                listItems.add(SgvAdapter.ListItem.sgvRow(item));
            }
            headerAdapter.updateItems(listItems, templateModel.getItemViews());
        } else {
            getHeaderRecycler().setVisibility(View.GONE);
        }
    }

    @Override
    protected void initAdapter() {
        // Despite the name, this fetches the view model scoped to this fragment, so it survives
        // view recreation along with its loaded data.
        listViewModel = new ViewModelProvider(this, viewModelFactory3)
                .get(ListTemplateViewModel.class);
    }

    @Override
    protected void attachEmptyView(View view, EmptyStateModel emptyStateModel) {
        // The container holds at most one empty view, which is centred at its own size.
        reloadDynamic();
        getEmptyContainer().removeAllViews();
        getEmptyContainer().addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    protected void initFooter() {
        templateRenderer.attach(getFooterContainer(), this);
    }

    protected void bindTabs(List<String> tabNames) {
        // A null name list or an embedded list gives zero tabs, and a single tab is hidden too, so
        // the bar shows only for two or more groups.
        int tabCount = tabNames != null && !isTopLevel()
                ? tabNames.size()
                : 0;
        if (tabCount > 1) {
            getTabLayout().setVisibility(View.VISIBLE);
            getTabLayout()
                    .setTabMode(tabCount > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

            for (int i = 0; i < tabCount; i++) {
                String name = tabNames.get(i);
                bindTab(i, name);
            }

            removeTabsFrom(tabCount);

            int selectedIndex = listViewModel.getSelectedIndex();
            // Clamps a stale selection to the last tab; for example, 5 names with selected index 7
            // selects tab 4.
            int tabIndex = selectedIndex >= tabCount ? tabCount - 1 : selectedIndex;

            selectTab(tabIndex);
        } else {
            getTabLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Existing tabs are renamed in place. Since bindTabs walks indices from 0 upward, a new tab is
     * always appended at the index asked for, and adding with false doesn't select it or fire
     * onTabSelected.
     */
    protected void bindTab(int index, String name) {
        TabLayout.Tab tab = getTabLayout().getTabAt(index);
        if (tab != null) {
            tab.setText(name);
        } else {
            tab = getTabLayout().newTab().setText(name);
            getTabLayout().addTab(tab, false);
        }
    }

    protected void setupRecyclerViews(boolean hasEndlessScroll) {
        itemAdapter = new SgvAdapter(documentCache, itemBinder, isLoading.getValue(),
                () -> getScrollAnalytics(ListTemplateFragment.this));
        itemAdapter.setItemListener(this);
        itemAdapter.setActionHandler(this.dataLoader);
        itemAdapter.setOptions(userSession != null ? userSession.getPropertiesComponent() : null);
        itemAdapter.setCellBinder(this);
        itemAdapter.setPositionListener(ListTemplateFragment.this::restoreScrollPosition);
        itemAdapter.setCallbacks(this);

        LinearLayoutManager itemLayoutManager = new LinearLayoutManager(getContext());
        getRecyclerView().setLayoutManager(itemLayoutManager);
        getRecyclerView().setAdapter(itemAdapter);
        // No item animator, so updateItems replaces rows without animation. Turning off motion
        // splitting stops touches from reaching two rows at once.
        getRecyclerView().setItemAnimator(null);
        getRecyclerView().setMotionEventSplittingEnabled(false);
        // Paging is wired twice: a footer action that loads on demand and a scroll listener that
        // calls onPaginationScroll.
        if (hasEndlessScroll) {
            itemAdapter.setFooterAction(ListTemplateFragment.this::loadMoreItems);
            endlessScroll = new EndlessScrollListener(itemLayoutManager,
                    (EndlessScrollListener.LoadMoreListener) this::onPaginationScroll);
            getRecyclerView().addOnScrollListener(endlessScroll);
        }
        // Added whatever hasEndlessScroll is, so video players are released on every list.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state releases the players of playing videos.
                ScrollTracker.INSTANCE.releasePlayingPlayers();
            }
        });
    }

    protected void setupHeaderAdapter() {
        // The header list gets only an item listener: no action handler, options, position
        // listener or paging.
        headerAdapter = new SgvAdapter(documentCache, itemBinder, isLoading.getValue(),
                () -> getAnalyticsTracker(ListTemplateFragment.this));
        headerAdapter.setItemListener(this);
        getHeaderRecycler().setAdapter(headerAdapter);
    }

    private static AppseeAnalytics getAnalyticsTracker(ListTemplateFragment listTemplateFragment) {
        return listTemplateFragment.getTracker();
    }

    @Override
    public UrlModel createUrlModel(String url) {
        return null;
    }

    @Override
    public void onRedirect(Redirection redirection) {
    }

    /**
     * Only records the confirmation with the offline flag and the LIST screen type.
     */
    @Override
    public void onRedirectionConfirmed(String id, String url, String title) {
        AppseeAnalytics analytics = getTracker();
        if (analytics != null) {
            analytics.trackActionConfirmation(id, url, title, networkStatus.isOffline(),
                    AppseeAnalytics.ScreenType.LIST);
        }
    }

    protected void setupTabs() {
        getTabLayout().addOnTabSelectedListener(this);
    }

    protected void setupToolbar() {
        // Embedded lists hide the toolbar. Otherwise it becomes the activity's action bar and
        // shows the title LiveData's current value, which is null if nothing has been loaded yet.
        if (isTopLevel()) {
            binding.toolbarInclude.toolbar.setVisibility(View.GONE);
        } else {
            ActionBar actionBar;
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            activity.setSupportActionBar(binding.toolbarInclude.toolbar);
            binding.toolbarInclude.secondaryText.setText(listViewModel.getTitleLiveData2().getValue());

            actionBar = activity.getSupportActionBar();
            if (actionBar != null) configureToolbarTitle(actionBar, binding.toolbarInclude.secondaryText);
        }
    }

    /**
     * Name and id of the current group, reported by trackSegmentOpen.
     */
    protected String getSegmentNameText() {
        return listViewModel.getCurrentGroupName();
    }

    @Override
    protected String getEmbeddedId() {
        return listViewModel.getCurrentGroupId();
    }

    @Override
    protected void observeViewModel() {
        // Every observer uses the view lifecycle, so each new view subscribes again and none
        // outlive the binding. headerState is also observed in onCreateView for the button tint.
        super.observeViewModel();
        listViewModel.getTitleLiveData2().observe(getViewLifecycleOwner(), this::onTitleChanged);
        listViewModel.getUiState().observe(getViewLifecycleOwner(),
                this::onListStateChanged);
        listViewModel.getGroupTitles()
                .observe(getViewLifecycleOwner(), this::bindTabs);
        listViewModel.getTemplateLiveData().observe(getViewLifecycleOwner(),
                this::bindTemplate);
        listViewModel.getItemEvents().observe(getViewLifecycleOwner(),
                this::onItemClicked);
        listViewModel.getNetworkUnavailableLiveData().observe(getViewLifecycleOwner(),
                this::applyOfflineState);
        listViewModel.getOfflineMessage()
                .observeEvent(getViewLifecycleOwner(), this::showPermissionWarning);
        listViewModel.getOnlineState().observe(getViewLifecycleOwner(),
                this::updateRefreshEnabled);
        headerState.observe(getViewLifecycleOwner(), this::onThemeChanged);
    }

    private void applyOfflineState(Boolean offline) {
        // When the network is reported unavailable, the view model is asked to refresh its online
        // state; false does nothing.
        if (offline) {
            listViewModel.refreshOnline();
        }
    }

    /**
     * Rebinds every row in both lists so new theme colours reach rows already drawn.
     */
    private void onThemeChanged(ThemeColors colors) {
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void showPermissionWarning() {
        // Stops the refresh spinner before the warning so it doesn't keep spinning behind it.
        getSwipeRefresh().setRefreshing(false);
        super.showPermissionWarning();
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return binding.refreshLayout;
    }

    public TabLayout getTabLayout() {
        return binding.tabLayout;
    }

    public ViewGroup getFooterContainer() {
        return binding.footerLayout;
    }

    public RecyclerView getHeaderRecycler() {
        return binding.firstList;
    }

    public RecyclerView getRecyclerView() {
        return binding.secondList;
    }

    protected void setupSwipeRefresh() {
        // Pull to refresh only works for dynamic lists. The indicator is cleared at once and the
        // reload runs through the view model.
        getSwipeRefresh().setEnabled(isDynamic());
        getSwipeRefresh().setOnRefreshListener(() -> {
            getSwipeRefresh().setRefreshing(false);
            listViewModel.refreshDocument();
        });
    }

    @Override
    public void onDismiss2() {
        // Returns focus to the toolbar's navigation button after a dismiss, skipping this when the
        // view is gone.
        if (binding != null) ThemedToolbarFocusKt.focusNavigationButton(binding.toolbarInclude.toolbar, getContext());
    }

    @Override
    public void onAction(ActionModel actionModel, String swipeDirection,
                         String screenTriggerLabel) {
        // Only redirections with an available tracker are recorded; other action types do nothing
        // here.
        if (actionModel.getType() == ActionType.REDIRECTION) {
            RedirectionActionModel redirectionActionModel =
                    (RedirectionActionModel) actionModel;
            Redirection.Destination destinationModel =
                    redirectionActionModel.getRedirection().getDestination();
            AppseeAnalytics analytics = getTracker();
            if (analytics != null) {
                Map<String, Object> properties = new HashMap<>();
                properties.put(AppseeAnalytics.AnalyticsKey.FUNCTION_NAME.getKeyString(), redirectionActionModel.getName());
                // The trigger screen is read before setCurrentScreen below, so the event records
                // the screen the redirection left from.
                properties.put(AppseeAnalytics.AnalyticsKey.SCREEN_TYPE_TRIGGER.getKeyString(), analytics.getCurrentScreen());
                properties.put(AppseeAnalytics.AnalyticsKey.SWIPE.getKeyString(), swipeDirection);
                properties.put(AppseeAnalytics.AnalyticsKey.OFFLINE_MODE.getKeyString(), networkStatus.isOffline());
                // FUNCTION_ID comes from the action's own id when non-empty and otherwise from the
                // redirection destination's action id; with neither, the key is left out.
                if (redirectionActionModel.getId() != null && !redirectionActionModel.getId().isEmpty()) {
                    properties.put(AppseeAnalytics.AnalyticsKey.FUNCTION_ID.getKeyString(), redirectionActionModel.getId());
                } else if (destinationModel != null) {
                    properties.put(AppseeAnalytics.AnalyticsKey.FUNCTION_ID.getKeyString(), destinationModel.getActionId());
                }

                analytics.addScopeProperties(redirectionActionModel.getActionAppScopeInfo(), properties);
                analytics.trackScreenEvent(AppseeAnalytics.AnalyticsEvent.SWIPE_ACTION.getEventString(), properties);
                analytics.setCurrentScreen(redirectionActionModel.getRedirection().getTitle());
            }
        }
    }

    @Override
    public void onEvent(String identifer, Map<String, Object> properties) {
        // intentionally left blank
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Home is handled by the base classes: a screen that is not top level navigates back.
        return super.onMenuItemSelected(item);
    }

    @Override
    public ListTemplateViewModel getViewModel() {
        return listViewModel;
    }

    @Override
    public String getIdentifier() {
        return AppseeAnalytics.ScreenType.LIST.getValue();
    }

    @Override
    public boolean onItemLongPressed(ListTemplateItem item) {
        // A long press is handled when the item has its own action or is actionable.
        return item.getActionModel() != null
                || isActionable(item);

    }

    @Override
    public void onActionSelected(ActionModel actionModel, ActionButtonModel actionButton) {
        if (actionModel == null) return;
        trackActionButton(actionButton);
        if (actionModel.getType() == ActionType.ATTACHMENT) {
            runAttachmentAction((AttachmentActionModel) actionModel);
        } else {
            listViewModel.runAction(actionModel);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // intentionally left blank
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // selectGroup reports whether the list was reset; tracking runs after it, so the segment
        // name and id belong to the new group.
        boolean reset = listViewModel.selectGroup(tab.getPosition());
        trackSegmentOpen(tab.getPosition());
        // A reset group starts paging over, so the endless listener's counts are cleared.
        if (reset && endlessScroll != null) {
            endlessScroll.resetState();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // intentionally left blank
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Order matters. The binding must exist before the setup calls use its views, setupToolbar
        // reads listViewModel, and setupRecyclerViews creates itemAdapter before the highlight
        // below.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_screen, container, false);
        binding.setNavigationState(listViewModel);
        binding.setStatusData(headerState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.subtitleBar.setOnClickListener((this::onRetryClick));
        binding.reloadButton.setOnClickListener((this::onReloadClick));
        binding.chartInclude.button.setOnClickListener(view -> onFilterMenuSelected());
        binding.chartInclude.retryButton.setOnClickListener(this::onRetryClick);
        setupToolbar();
        setupHeaderAdapter();
        setupTabs();
        setupRecyclerViews(true);
        setupSwipeRefresh();
        initFooter();
        headerState.observe(getViewLifecycleOwner(), this::applyThemeToScrollButton);
        binding.scrollToTopBar.button.setOnClickListener(this::onScrollToTopClick);
        // attempt to highlight item
        if (itemAdapter != null) {
            itemAdapter.highlightItem(listViewModel.getHighlightItemId(), false);
            listViewModel.setHighlightItemId("");
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and dropping the binding keeps no view references after the view is destroyed.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    private void trackSegmentOpen(int position) {
        AppseeAnalytics analyticsTracker = getTracker();
        if (analyticsTracker != null) {
            Map<String, Object> payload = new HashMap<>();
            payload.put(AppseeAnalytics.AnalyticsKey.SEGMENT_ID.getKeyString(), getEmbeddedId());
            payload.put(AppseeAnalytics.AnalyticsKey.SEGMENT_NAME.getKeyString(), getSegmentNameText());
            // Segment order is one-based; the first tab, position 0, is reported as 1.
            payload.put(AppseeAnalytics.AnalyticsKey.SEGMENT_ORDER.getKeyString(), position + 1);
            payload.put(AppseeAnalytics.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineState.isOffline());

            String documentId = getDocumentId2();
            //Add document info to event
            if (documentId != null) {
                DocumentMetadata documentMetadata = documentRepository2.getDocumentMetadata(documentId);
                if (documentMetadata != null) {
                    payload.put(AppseeAnalytics.AnalyticsKey.SCREEN_NAME.getKeyString(), documentMetadata.getName());
                    payload.put(AppseeAnalytics.AnalyticsKey.SCREEN_ID.getKeyString(), documentMetadata.getId());
                    payload.put(AppseeAnalytics.AnalyticsKey.SCREEN_TYPE.getKeyString(), AppseeAnalytics.ScreenType.LIST.getValue());
                    if (analyticsProvider.get() != null) {
                        AppScopeInfo appScopeData = analyticsProvider.get().getAppScopeInfoForDocument(documentId);
                        if (appScopeData != null) {
                            payload.put(AppseeAnalytics.AnalyticsKey.SCOPE_ID.getKeyString(), appScopeData.getScope());
                            payload.put(AppseeAnalytics.AnalyticsKey.SCOPE_NAME.getKeyString(), appScopeData.getName());
                        }
                    }
                }
            }
            analyticsTracker.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.LIST_SEGMENT_OPEN.getEventString(), payload);
        }
    }

    private void trackActionButton(ActionButtonModel actionButton) {
        AppseeAnalytics tracker = getTracker();
        if (tracker != null && actionButton != null) {
            // The root segment id is reported, so a tap in an embedded list is credited to the
            // document that embeds it.
            tracker.trackActionSheetTap(AppseeAnalytics.ScreenType.LIST, actionButton, getRootSegmentId(),
                    networkStatus.isOffline());
        }
    }
}
