/*
 * Shows the user's saved favorites in a pull-to-refresh list, backed by FavoritesViewModel and
 * FavoritesAdapter. The view is inflated in onCreateView, which also creates the view model;
 * observers are attached in onViewCreated, and everything is torn down in onDestroyView, so
 * helpers guard on a nullable binding. View-model LiveData streams drive the list, loading
 * spinner, sort label, errors and scroll position. The adapter and the sort and rename dialogs
 * call back through the listener interfaces, and their results are forwarded to the view model.
 * The action bar home icon is chosen from the dynamic menu's stack state and handled in
 * onMenuItemSelected.
 */
package app.favorites

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentState
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Provider
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory.createFavoriteScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory.createStaticScreen
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import databinding.SearchResultsBinding
import app.dialogs.FavoriteDialogFragment
import app.docviewer.SortOptionsDialogFragment
import environment.EnvironmentLauncherHost
import app.upload2.AccessibilityHelper
import app.upload2.setGone
import app.upload2.setVisible
import app.favorites.FavoritesViewModel.SortType
import javax.inject.Inject
import logging.AppLogger
import app.navigation3.findDynamicMenu
import app.di.factories3.PerformanceTraceRouter
import app.res.OfflineModeManager
import res.R
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors
import app.ui.Severity
import app.util.ColorUtils2

/**
 * Fragment that displays the list of all favorites
 */
class FavoritesFragment : SafeArgsDaggerSupportFragment(), FavoritesAdapter.FavoriteActionListener, FavoriteDialogFragment.Listener, SortOptionsDialogFragment.SortSelectionListener, MenuProvider {
    /**
     * Non-null only between onCreateView and onDestroyView; every helper reads it through
     * binding?.let, so a late LiveData or dialog callback after the view is gone does nothing.
     */
    var binding: SearchResultsBinding? = null

    /**
     * Assigned in onCreateView, so it must not be read before the first view is created.
     */
    lateinit var viewModel: FavoritesViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var offlineModeTracker: OfflineModeManager

    @Inject
    lateinit var analyticsTracker: Provider<AppseeAnalytics>

    @Inject
    lateinit var performanceTraceRepository: PerformanceTraceRouter

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themeColors: Provider<ThemeColors>

    @Inject
    lateinit var environmentManagementLauncherProvider: EnvironmentLauncherHost

    @Inject
    lateinit var favoritesAdapterTracker: FavoritesAnalyticsTracker
    private lateinit var favoritesAdapter: FavoritesAdapter
    /**
     * Starts true and is cleared by the first non-fetching loading event or by a pull-to-refresh,
     * after which a fetch no longer hides the empty state.
     */
    private var showEmptyState = true
    /**
     * Set from the view model's offline banner flag; when true, the next list update scrolls to
     * the top instead of to the selected row.
     */
    private var pendingScrollToTop = false

    /**
     * Called after each list update; it either honours a pending scroll-to-top or jumps to the
     * view model's selected index, where -1 means no selection and leaves the scroll position
     * alone.
     */
    private fun scrollToSelectedItem() {
        binding?.let { binding ->
            if(pendingScrollToTop) {
               scrollToTop()
            } else {
                val selectedItemPosition = viewModel.findSelectedIndex()
                if (selectedItemPosition > -1) {
                    binding.recyclerView.scrollToPosition(selectedItemPosition)
                }
            }
        }
    }

    private fun setupActionBar() {
        binding?.let { binding ->
            (activity as AppCompatActivity).setSupportActionBar(binding.footer.toolbar)

            val screenStack = findDynamicMenu()
            // Without a dynamic menu, a LiveData holding null still emits once, so the home icon
            // is configured exactly once.
            val stackState: LiveData<FragmentState?> = screenStack?.currentState ?: MutableLiveData<FragmentState?>(null)
            // Re-evaluated on every stack change, because pushing or popping screens changes
            // whether up navigation is possible.
            stackState.observe(viewLifecycleOwner) { _ ->
                val canNavigateUp = screenStack?.canPop() == true
                with((requireActivity() as AppCompatActivity).supportActionBar) {
                    val isNestedFavorites = isStandaloneScreen()
                    if (this != null) {
                        // The nested case wins whenever isStandaloneScreen is true, so a back
                        // arrow appears only for a root screen whose stack can still pop.
                        when {
                            // show the back arrow if not the start of activity, allow navigating up the dynamic menu
                            canNavigateUp && !isNestedFavorites -> {
                                setDisplayHomeAsUpEnabled(true)
                                setHomeAsUpIndicator(ColorUtils2.getTintedDrawable(context, R.drawable.icon_back, viewModel.getThemeColors().get().screenHeaderTextColor))
                                setHomeActionContentDescription(R.string.favorites_content_description_back)
                            }
                            // use the options icon if this is a nested favorites screen
                            isNestedFavorites -> {
                                setHomeAsUpIndicator(ColorUtils2.getTintedDrawable(context, R.drawable.heart_icon_options, themeColors.get().screenHeaderTextColor))
                                setHomeActionContentDescription(resources.getString(R.string.favorites_content_description_options, binding.footer.toolbar.title))
                                setDisplayHomeAsUpEnabled(true)
                            }
                            // hide the home icon if this is the favorites root
                            else -> {
                                setHomeActionContentDescription(binding.footer.toolbar.title)
                                setDisplayHomeAsUpEnabled(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so they are removed with the view and
     * re-added on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.getFavoritesLiveData().observe(viewLifecycleOwner) { favorites ->
            updateFavorites(favorites)
        }
        viewModel.getErrorMessages().observe(viewLifecycleOwner) { errorMessage ->
            showFetchError(errorMessage)
        }
        viewModel.refreshEvents.observe(viewLifecycleOwner) {
            scrollToTop()
        }
        viewModel.getSortTypeLiveData().observe(viewLifecycleOwner) {
            updateSortLabel(it)
        }
        viewModel.offlineBanner.observe(viewLifecycleOwner) { isError ->
            pendingScrollToTop = isError
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            updateLoadingState(it)
        }
        offlineModeTracker.offlineStateLiveData().observe(viewLifecycleOwner) { isOffline ->
            applyOfflineMode(isOffline)
        }
        // On a theme change, the sort arrow is re-tinted, the binding's colour source is re-set
        // and flushed, and every row is redrawn so the adapter picks up the new colours.
        themeColorsLiveData.observe(viewLifecycleOwner) { colors ->
            binding?.let { binding ->
                for (drawable in binding.tvSortType.compoundDrawablesRelative.filterNotNull()) {
                    drawable.setTint(colors.iconColor)
                }
                binding.searchState = themeColorsLiveData
                binding.executePendingBindings()
                favoritesAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Offline mode disables pull-to-refresh and redraws all rows so the adapter can reflect the
     * new offline state.
     */
    private fun applyOfflineMode(isOffline: Boolean): Unit {
        binding?.let { binding ->
            favoritesAdapter.setOfflineMode(isOffline)
            binding.swipeRefresh.isEnabled = !isOffline
            favoritesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Clearing showEmptyState here keeps the empty state visible during a user-started refresh;
     * the swipe stays disabled until updateLoadingState reports the fetch has ended.
     */
    private fun refreshFavorites() {
        binding?.let { binding ->
            showEmptyState = false
            binding.swipeRefresh.isEnabled = false
            viewModel.onPullToRefresh()
        }
    }

    private fun scrollToTop() {
        binding?.let { binding ->
            binding.recyclerView.scrollToPosition(0)
            pendingScrollToTop = false
        }
    }
    /**
     * Pull-to-refresh is enabled only when not fetching and online. Example: the first event is
     * true with showEmptyState true, so the empty state is hidden. The next event, false, clears
     * the flag. A later true leaves the empty state as is.
     */
    private fun updateLoadingState(fetching: Boolean) {
        binding?.let { binding ->
            binding.swipeRefresh.isEnabled = !fetching && !offlineModeTracker.isOffline()
            binding.swipeRefresh.isRefreshing = fetching
            if (fetching && showEmptyState) {
                binding.emptyState.setGone()
            } else {
                showEmptyState = false
            }
        }
    }

    /**
     * Returns true for any non-root screen, for any screen hosted by SingleTabActivity, and when
     * no dynamic menu is found.
     */
    private fun isStandaloneScreen(): Boolean {
        // if not root fragment or SingleTabActivity, show back button
        val screenStack = findDynamicMenu()
        val isRoot = if (screenStack != null) {
            screenStack.isRootFragment(tag)
        } else {
            false
        }
        val isSingleTab = activity is SingleTabActivity
        // Example: root tag in a regular activity gives isRoot true and isSingleTab false, so the
        // result is false; the same root in SingleTabActivity gives true.
        return !isRoot || isSingleTab
    }

    private fun showFetchError(error: String?) {
        binding?.let { binding ->
            binding.swipeRefresh.isRefreshing = false
            // The refresh spinner is stopped first, so a failed fetch does not leave it running
            // under the error snackbar.
            CustomSnackbar.fromText(error, Severity.ERROR, themeColors.get()).showOn(view)
        }
    }

    /**
     * The dialog is shown through the child manager, and the existing-dialog check looks in the
     * same manager.
     */
    private fun showSortDialog() {
        // The tag lookup stops repeated taps on the sort label from stacking several sort dialogs.
        if (childFragmentManager.findFragmentByTag(SortOptionsDialogFragment.TAG) == null) {
            SortOptionsDialogFragment.newInstance().show(childFragmentManager, SortOptionsDialogFragment.TAG)
        }
    }

    /**
     * An empty list hides the sort label and shows the empty state; a non-empty list does the
     * reverse. The list is then handed to the adapter and the scroll position restored.
     */
    private fun updateFavorites(favorites: List<FavoriteModel>) {
        binding?.let { binding ->
            if (favorites.isEmpty()) {
                binding.tvSortType.setGone()
                binding.emptyState.setVisible()
            } else {
                binding.tvSortType.setVisible()
                binding.emptyState.setGone()
            }
            favoritesAdapter.setItems(favorites)
            binding.swipeRefresh.isRefreshing = false
            scrollToSelectedItem()
        }
    }

    private fun updateSortLabel(sortType: SortType) {
        binding?.let { binding ->
            binding.tvSortType.setText(getString(sortType.stringRes))
        }
    }


    override fun onFavoriteSaved(favoriteTitle: String, favoriteId: String?) {
        // The edit dialog may report a null id; it is passed on as an empty string rather than
        // null.
        viewModel.renameFavorite(favoriteId.orEmpty(),favoriteTitle)
    }

    override fun onSortSelected(sortType: SortType) {
        viewModel.setSortType(sortType)
    }

    /**
     * A row tap: the adapter records it as a favorite open.
     */
    override fun onInfo(favoriteModel: FavoriteModel) {
        // The open is reported to the view model before the favorite screen is pushed; with no
        // dynamic menu the push is skipped and only the report happens.
        viewModel.onFavoriteOpened(favoriteModel)

        // open the favorite in the dynamic menu
        findDynamicMenu()?.push(
            createFavoriteScreen(viewModel.getDocumentMetadata(favoriteModel), favoriteModel)
        )
    }

    override fun onOpen(favoriteModel: FavoriteModel) {
        AppLogger.log("Favorites Flow: onEditFavorite: favorite renamed. favoriteId = ${favoriteModel.getFavoriteId()} | title = ${favoriteModel.getTitle()}")
        // Opens the title dialog preloaded with the current title and id; its result comes back
        // through onFavoriteSaved.
        FavoriteDialogFragment.newEditInstance(favoriteModel.getTitle(), favoriteModel.getFavoriteId())
            .show(childFragmentManager, "FavoriteTitleNameDialog")
    }

    /**
     * Swaps the sort label's end arrow: up while the sort dialog is open, down once dismissed. The
     * tint falls back to colorPrimary when the theme LiveData has no value yet.
     */
    override fun onDismissed(isDismissed: Boolean) {
        binding?.let { binding ->
            val context = context
            val sortDescIcon = ColorUtils2.getTintedDrawable(context,
                    R.drawable.icon_arrow_down, themeColorsLiveData.value?.iconColor ?: ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            val sortAscIcon = ColorUtils2.getTintedDrawable(context,
                    R.drawable.icon_arrow_up, themeColorsLiveData.value?.iconColor ?: ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            binding.tvSortType.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if(!isDismissed) sortAscIcon else sortDescIcon, null)
        }
    }

    override fun onRemove(favoriteModel: FavoriteModel) {
        AppLogger.log("Favorites Flow: onDeleteFavorite: favorite removed: %s", favoriteModel.getTitle())
        viewModel.deleteFavorite(favoriteModel)
        // The deletion is announced only when at least one accessibility service is running.
        context?.let { context ->
            if (!AccessibilityHelper.isNoAccessibilityServiceEnabled(context)) {
                //set accessibility for delete action
                AccessibilityHelper.announce(context, getString(R.string.notification_favorite_deleted))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers the menu provider once per view lifecycle; tying it to that owner removes it
        // automatically when the view is destroyed, so rotations do not add duplicates.
        viewLifecycleOwnerLiveData.observe(this, {viewLifecycleOwner ->
            if (viewLifecycleOwner != null && context is ComponentActivity) {
                context.addMenuProvider(this, viewLifecycleOwner)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance rather than per view, so it survives view recreation;
        // it needs the injected fields to be set by this point.
        favoritesAdapter = FavoritesAdapter(
            performanceTraceRepository,
            this@FavoritesFragment.themeColorsLiveData,
            isOfflineMode = offlineModeTracker.isOffline(),
            favoritesAdapterTracker
        )
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // no op
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener is set here and cleared in onDestroyView, so adapter callbacks reach the
        // fragment only while a view exists.
        favoritesAdapter.setListener(this)
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_favorites, container, false)?.let { binding ->
            this.binding = binding as SearchResultsBinding
            binding.swipeRefresh.isEnabled = !offlineModeTracker.isOffline()
            binding.tvSortType.setOnClickListener {
                showSortDialog()
            }
            binding.swipeRefresh.setOnRefreshListener { refreshFavorites() }
            binding.searchState = themeColorsLiveData
            binding.lifecycleOwner = viewLifecycleOwner

            // Scoped to this fragment, so the same view model instance, including statusText, is
            // returned after the view or the activity is recreated.
            viewModel = ViewModelProvider(this,viewModelFactory).get(FavoritesViewModel::class.java)
            viewModel.trackScreenView()

            binding.viewModel = viewModel
            binding.recyclerView.apply {
                adapter = favoritesAdapter
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // statusText is read once as the item to highlight, then emptied so the highlight is
            // not reapplied on a later view.
            val selectedItem = viewModel.statusText
            favoritesAdapter.highlightItem(selectedItem, false)
            // this is because viewModel can persist between rotation, and multiple views of items
            viewModel.statusText = ""
            binding.root
        }
    }

    override fun onDestroyView() {
        // The listener and adapter are detached before super, and the binding is unbound and
        // dropped afterwards, so the RecyclerView and binding do not keep the destroyed view
        // hierarchy alive.
        favoritesAdapter.setListener(null)
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only the home button is handled; every other item returns false so other providers can
        // take it.
        if (menuItem.itemId == android.R.id.home) {
            // Standalone screens treat home as back and consume the event. Root screens launch the
            // environment list instead, and the method then falls through to return false.
            if (isStandaloneScreen()) {
                activity?.onBackPressed()
                return true
            } else {
                environmentManagementLauncherProvider.environmentLauncher.launch(EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true))
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the action bar is set up; both depend on the view model
        // and binding created in onCreateView.
        observeViewModel()

        setupActionBar()
    }

    companion object {
        /**
         * A null argument bundle is replaced with an empty one, so safeArguments is never null.
         */
        fun newInstance(arguments: Bundle? = null): FavoritesFragment {
            return FavoritesFragment().apply {
                safeArguments = arguments ?: Bundle()
            }
        }

        /**
         * Exposed as a static method for Java callers; it builds the static favorites destination
         * on every call.
         */
        @JvmStatic
        fun getDestination(): DestinationScreen {
            return getFavoritesDestination()
        }

        private fun getFavoritesDestination(): DestinationScreen {
            return createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.FAVORITES)
        }
    }
}
