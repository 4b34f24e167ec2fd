/*
 * Shows a paged, pull-to-refresh list of notification items taken from PushSettingsViewModel, with
 * a toolbar menu holding header, refresh and clear actions. onCreate obtains the view model, and
 * onCreateView binds it to the layout, observes its items, messages and empty state plus the
 * injected theme colors, then sets up the list and toolbar. Adapter callbacks pass request ids to
 * the view model, and theme emissions re-tint the menu items and redraw the rows. The view model
 * must exist before onCreateView binds it, and LiveData delivers items only once the view
 * lifecycle has started, after setupRecyclerView has created the scroll listener.
 */
package app.domain

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.RefreshListBinding3
import app.navigation3.findDynamicMenu
import app.navigation3.focusNavigationButton
import app.navigation3.isMenuInactive
import app.navigation3.observeViewForLayout
import app.navigation3.ToolbarStyles.setTextViewStartPadding
import app.res.DimenIds
import app.res.ResourceIds2
import app.res.ResourceIds3
import app.res.ResourceIdsExtra
import app.res.ThemedDialogBuilderFactory
import app.res.ViewIds
import app.state.ThemeColors
import app.ui.DrawableIds
import app.upload2.EndlessScrollListener
import app.util.ColorUtils2
import app.util.showIfNotFinishing
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuListener
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.utils.SnackbarFactory
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.sdk.analytics.AppseeAnalytics
import dagger.android.support.DaggerFragment
import environment.EnvironmentLauncherHost
import javax.inject.Inject

/**
 * Acts as its own adapter listener, menu provider and dynamic menu listener, so list clicks,
 * toolbar menu events and menu callbacks all land in this fragment.
 */
class NotificationsFragment : DaggerFragment(), PushClickListener, MenuProvider, DynamicMenuListener {
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: NotificationAdapter

    @Inject
    lateinit var appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalytics>

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var environmentManagementLauncherProvider: EnvironmentLauncherHost

    @Inject
    lateinit var themedAlertDialog: ThemedDialogBuilderFactory

    /**
     * Set in onCreate and scoped to this fragment, so it outlives each view that binds to it.
     */
    private lateinit var viewModel: PushSettingsViewModel
    private lateinit var binding: RefreshListBinding3

    /**
     * Created in setupRecyclerView; onNotificationsUpdated and reloadNotifications need it to
     * exist already.
     */
    private lateinit var endlessRecyclerViewScrollListener: EndlessScrollListener
    /**
     * The menu item references stay null until onCreateMenu runs, so the tint helpers and the
     * empty-state observer use safe calls and do nothing before that.
     */
    private var headerMenuItem: MenuItem? = null
    private var refreshMenuItem: MenuItem? = null
    private var clearMenuItem: MenuItem? = null

    private fun setupToolbar() {
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbarBinding.toolbar)
        binding.toolbarBinding.primaryText.setText(ResourceIds3.notificationsTitle)

        // Picks the home button on each hasMultipleItems emission. An inactive menu takes priority
        // and gives a back arrow; otherwise several items give an environments icon; otherwise the
        // home button is hidden and the title is padded to fill its place.
        viewModel.hasMultipleItems.observe(viewLifecycleOwner, Observer { hasMultiple ->
            val activity = requireActivity() as AppCompatActivity
            activity.supportActionBar?.let { actionBar ->
                when {
                    isMenuInactive() -> {
                        actionBar.setDisplayHomeAsUpEnabled(true)
                        actionBar.setHomeAsUpIndicator(
                            ColorUtils2.getTintedDrawable(
                                context,
                                DrawableIds.backIcon,
                                viewModel.themeColors.get()!!.screenHeaderTextColor
                            )
                        )
                        actionBar.setHomeActionContentDescription(getString(ResourceIds3.backButtonDescription, resources.getString(ResourceIds3.notificationsTitle)))
                    }

                    hasMultiple -> {
                        actionBar.setDisplayHomeAsUpEnabled(true)
                        actionBar.setHomeAsUpIndicator(
                            ColorUtils2.getTintedDrawable(
                                context,
                                ResourceIdsExtra.environmentsIcon,
                                viewModel.themeColors.get()!!.screenHeaderTextColor
                            )
                        )
                        actionBar.setHomeActionContentDescription(ResourceIds3.environmentsButtonDescription)
                    }

                    else -> {
                        actionBar.setDisplayHomeAsUpEnabled(false)
                        setTextViewStartPadding(binding.toolbarBinding.primaryText)
                    }
                }

            }
        })
    }

    private fun setupRecyclerView() {
        adapter.listener = this
        val layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.list.layoutManager = layoutManager
        binding.refreshLayout.setOnRefreshListener {
            reloadNotifications()
        }
        // The total and page arguments are ignored; each load-more request only calls loadData on
        // the view model.
        endlessRecyclerViewScrollListener = EndlessScrollListener(linearLayoutManager = layoutManager, onLoadMore = { total, page -> viewModel.loadData() })
        binding.list.addOnScrollListener(endlessRecyclerViewScrollListener)

    }

    /**
     * An empty state that has not been emitted yet counts as not empty, so the header item starts
     * out visible.
     */
    private fun isEmptyState() = viewModel.emptyState.value ?: false

    private fun refreshFromMenu() {
        viewModel.submitRequest()
    }

    override fun onToggleRead(requestId: String) {
        viewModel.cancelRequest(requestId)
    }


    /**
     * Refresh from the dynamic menu re-runs the layout observation instead of reloading the list.
     */
    override fun onRefresh() = observeViewForLayout()


    override fun onDelete(requestId: String) {
        viewModel.acknowledgeRequest(requestId)
    }


    /**
     * Moves focus back to the toolbar navigation button when the dynamic menu is dismissed.
     */
    override fun onDismiss2() {
        binding.toolbarBinding.toolbar.focusNavigationButton(context)
    }


    override fun onOpen(requestId: String) {
        viewModel.openRequest(requestId, findDynamicMenu())
    }

    /**
     * viewLifecycleOwnerLiveData emits a new owner for each created view and null when it is
     * destroyed. Tying the menu provider to that owner adds the menu for each new view and removes
     * it with that view, so recreated views do not stack duplicate menus.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The menu provider is bound to the view lifecycle once it exists
        viewLifecycleOwnerLiveData.observe(this, Observer { lifecycleOwner ->
            lifecycleOwner?.let {
                val activity = context
                if (activity is ComponentActivity) {
                    activity.addMenuProvider(this, it)
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    /**
     * Keeps references to the inflated items for later tinting. The content description is copied
     * from the plain title before tinting replaces the title with a colored span.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(DimenIds.notificationsMenu, menu)
        menu.findItem(ViewIds.headerItem)?.let { item ->
            headerMenuItem = item
            tintHeaderMenuItem()
            // Covers the case where emptyState emitted before the menu existed; the observer in
            // onCreateView covers the reverse order.
            item.isVisible = !isEmptyState()
        }
        menu.findItem(ViewIds.refreshItem)?.let { item ->
            refreshMenuItem = item
            item.contentDescription = item.title
            tintRefreshMenuItem()
        }
        menu.findItem(ViewIds.clearItem)?.let { item ->
            clearMenuItem = item
            item.contentDescription = item.title
            tintClearMenuItem()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            ResourceIds2.fragmentNotifications,
            container,
            false
        )
        binding.setModel(viewModel)
        viewModel.items.observe(viewLifecycleOwner, Observer {
            onNotificationsUpdated(it)
        })
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer { message ->
            showError(message)
        })
        viewModel.emptyState.observe(viewLifecycleOwner, Observer { isEmpty: Boolean ->

            headerMenuItem?.isVisible = !isEmpty
        })
        // Passes the LiveData itself to the binding, re-tints all three menu items and calls
        // notifyDataSetChanged so every row is redrawn with the new colors.
        themeColorsLiveData.observe(viewLifecycleOwner, Observer{
            binding.setState(themeColorsLiveData)
            tintHeaderMenuItem()
            tintClearMenuItem()
            tintRefreshMenuItem()
            adapter.notifyDataSetChanged()
        })
        // Without a lifecycle owner the binding would not observe LiveData and its expressions
        // would not update.
        binding.lifecycleOwner = viewLifecycleOwner

        setupRecyclerView()
        setupToolbar()
        appseeAnalyticsTracker.get()?.setCurrentScreen(AppseeAnalytics.ScreenSource.PUSH_NOTIFICATIONS.screenString)

        return binding.root
    }

    /**
     * The adapter is a field of the fragment and outlives the view. Detaching it stops the adapter
     * from keeping a reference to the destroyed RecyclerView. The isInitialized check covers a
     * view that was never created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(this::binding.isInitialized) {
            binding.list.adapter = null
            binding.unbind()
        }
    }

    private fun onNotificationsUpdated(notifications: List<ListItem>) {
        // Read before submitList because the list is applied later, in the commit callback.
        // Scrolling to position 0 happens only after the new items are in place, and
        // onScrolledToTop then tells the listener the jump is done.
        val shouldScrollUp = endlessRecyclerViewScrollListener.shouldScrollToTop()
        adapter.submitList(notifications) {
            if (shouldScrollUp) {
                binding.list.scrollToPosition(0)
                endlessRecyclerViewScrollListener.onScrolledToTop()
            }
        }
    }

    /**
     * Reloads with progress shown and resets the scroll listener so paging starts again from the
     * first page.
     */
    private fun reloadNotifications() {
        viewModel.loadWithProgress()
        endlessRecyclerViewScrollListener.resetState()
    }

    /**
     * Colors both the icon and the title, using a span over the full title length so text shown in
     * the overflow takes the color too. Does nothing until theme colors have emitted and the item
     * exists.
     */
    private fun tintClearMenuItem() {
        themeColorsLiveData.value?.let { themeColors ->
            val menuItemTextColor = themeColors.clearActionColor
            clearMenuItem?.let { item ->
                item.icon?.setTint(menuItemTextColor)

                val titleSpannable = SpannableString(item.title)
                titleSpannable.setSpan(
                    ForegroundColorSpan(menuItemTextColor),
                    0,
                    titleSpannable.length,
                    0
                )
                item.title = titleSpannable
            }
        }
    }

    private fun tintRefreshMenuItem() {
        themeColorsLiveData.value?.let { themeColors ->
            val refreshIconColor = themeColors.refreshActionColor
            refreshMenuItem?.let { item ->
                item.icon?.setTint(refreshIconColor)

                val titleSpannable = SpannableString(item.title)
                titleSpannable.setSpan(
                    ForegroundColorSpan(refreshIconColor),
                    0,
                    titleSpannable.length,
                    0
                )
                item.title = titleSpannable
            }
        }
    }

    /**
     * Only the header icon is tinted; its title is left unchanged.
     */
    private fun tintHeaderMenuItem() {
        themeColorsLiveData.value?.let { themeColors ->

            val headerTextColor = themeColors.screenHeaderTextColor
            headerMenuItem?.let { item ->
                item.icon?.setTint(headerTextColor)
            }
        }
    }

    /**
     * When offline, an error snackbar is shown instead of the dialog. Otherwise the positive
     * button calls refreshData and the negative one only dismisses. Nothing is shown once the
     * fragment has no context.
     */
    private fun showClearConfirmation() {
        if (viewModel.isOffline()) {
            showError(getString(ResourceIds3.offlineError))
        } else {
            context?.let { context ->
                val alertDialog = themedAlertDialog.createBuilder(
                    context
                ).create()
                alertDialog.setMessage(getString(ResourceIds3.clearNotificationsConfirmation))
                alertDialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    getString(ResourceIds3.cancel),
                    { dialog, _ ->
                        dialog.dismiss()
                    })
                alertDialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    getString(ResourceIds3.confirm),
                    { _, _ ->
                        viewModel.refreshData()
                    })
                alertDialog.addRtlSupport()
                alertDialog.showIfNotFinishing()
            }
            }
        }

        /**
         * Uses the current theme colors, which can still be null before the first theme emission.
         */
        private fun showError(errorMessage: String) {
            val snackbar = SnackbarFactory.createErrorSnackbar(
                errorMessage,
                themeColorsLiveData.value
            )
            snackbar.showOn(binding.root)
        }

        /**
         * Refresh and clear report the event as consumed. Every other id, home included, reaches
         * the final return false.
         */
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                ViewIds.refreshItem -> {
                    refreshFromMenu()
                    return true
                }

                ViewIds.clearItem -> {
                    showClearConfirmation()
                    return true
                }

                android.R.id.home -> {
                    // Matches the back arrow that setupToolbar shows when the menu is inactive.
                    if (isMenuInactive()) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        // Opens the instance list for switching environments
                        environmentManagementLauncherProvider.environmentLauncher.launch(
                            EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(
                                true
                            )
                        )
                    }
                }

                else -> false
            }
            return false
        }

        /**
         * The factory is injected by the Dagger fragment base during attach, so it is ready by the
         * time onCreate calls this.
         */
        private fun initViewModel() {
            viewModel =
                ViewModelProvider(this, mViewModelFactory).get(
                    PushSettingsViewModel::class.java
                )
        }

        companion object {
            /**
             * Takes no arguments; all dependencies arrive through injection.
             */
            fun newInstance(): NotificationsFragment = NotificationsFragment()
        }
    }
