/*
 * Builds the settings preferences screen: it inflates a data-bound layout, connects it to a
 * SettingsViewModel scoped to the activity, and turns each row tap into a destination pushed onto
 * the dynamic menu. Before navigating, most rows record a UiState view mode in the shared view
 * model; the next time onCreateView runs, highlightClickedItem reads that mode, animates the
 * matching row and resets the mode to Loading. The visibility of the analytics row is recomputed
 * at setup and again on every emission of two tracker streams, whose subscriptions are disposed in
 * onDestroyView. Tapping the theme row while offline sets the view model's busy flag, which swaps
 * the Compose host to an alert dialog until the user dismisses it.
 */
package app.favorites

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuListener
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity
import com.zennetec.mobilesky.utils.ColorAnimations
import com.zennetec.mobilesky.utils.MessageDialog
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.sdk.analytics.AppseeAnalytics
import app.settings.SettingsAccessibilityVoiceOver
import app.settings.ThemeSettingsFragment
import app.evrotix.AppseeSettingsFragment
import app.state.ThemeColors
import app.res.OfflineModeManager
import common.R
import dagger.android.support.DaggerFragment
import databinding.SettingsPreferencesBinding
import app.upload2.setGone
import app.upload2.AccessibilityHelper.setRoleAndContentDescription
import app.upload2.setVisible
import app.preferences.firstday.FirstDayOfWeekPreferencesFragment
import app.impersonation2.ImpersonationManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import app.language.AccessibilityBinder
import app.language.LanguagePreferencesFragment
import app.lockscreen.LockScreenManager
import app.lockscreen.PinSettingsFragment
import app.viewmodel.inject.MapsSettingsFragment
import app.navigation3.findDynamicMenu
import app.navigation3.focusNavigationButton
import app.navigation3.observeViewForLayout
import app.injection.services.SettingsNotificationsFragment
import theme.NowTheme as NowThemeLiveData
import app.theme4.ThemeRepository
import timber.log.Timber
import app.core2.ServerVersion

class SettingsPreferencesFragment: DaggerFragment(), MenuProvider, DynamicMenuListener {

    /**
     * Used only in initViewModel to build the view model against the activity's store.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var themeRepository: ThemeRepository
    @Inject
    lateinit var analyticsTrackerProvider: Provider<AppseeAnalytics>
    @Inject
    lateinit var impersonationRepositoryProvider: Provider<ImpersonationManager>

    @Inject lateinit var pinManager: LockScreenManager

    @Inject lateinit var appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>

    @Inject lateinit var settingsAccessibilityVoiceOver: SettingsAccessibilityVoiceOver
    @Inject lateinit var settingsLanguageAccessibilityVoiceOver: AccessibilityBinder
    @Inject lateinit var apiVersionProvider: Provider<ServerVersion>
    /**
     * Theme colours drive both the layout's item variable and the highlight animation colour.
     */
    @Inject lateinit var themeColors: LiveData<ThemeColors>
    /**
     * Bound to the layout's loading variable rather than to anything about dark mode in this
     * class.
     */
    @Inject lateinit var isDark: LiveData<Boolean>
    @Inject lateinit var networkHelper: NetworkHelper
    @Inject lateinit var offlineModeTracker: OfflineModeManager

    private lateinit var binding: SettingsPreferencesBinding
    private lateinit var settingsViewModel: SettingsViewModel
    /**
     * Both disposables stay null until setupSubscriptions runs from onCreateView, and are released
     * in onDestroyView.
     */
    private var analyticsDisposable: Disposable? = null
    private var consentDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsPreferencesBinding.inflate(inflater, container, false)
        binding.apply {
            // Must run before viewModel is assigned below, because it is what initialises
            // settingsViewModel.
            initViewModel()
            item = themeColors
            loading = isDark
            viewModel = settingsViewModel
            lifecycleOwner = viewLifecycleOwner
            setupToolbar()
            setupClickListeners()
            updateThemeName()
            setupSubscriptions()
            // The view model is shared with the activity, so a view mode set just before
            // navigating away is still there when this view is created again; that mode selects
            // which row to highlight.
            val clickedItemType = settingsViewModel.viewMode
            highlightClickedItem(clickedItemType)
            settingsAccessibilityVoiceOver.setupRootAccessibility(this)
            settingsLanguageAccessibilityVoiceOver.setupRootAccessibility(this)
        }
        return binding.root
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).run {
            setSupportActionBar(binding.inputView.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.inputView.title.setText(getString(R.string.settings_preferences_title))
    }

    private fun setupClickListeners() {
        binding.run {
            themeContainer.setOnClickListener {
                // Theme cannot be changed while offline, so a dialog is shown instead
                if (offlineModeTracker.isOffline()) {
                    settingsViewModel.setBusy(true)
                } else {
                    openThemeScreen()
                }
            }
            notificationsContainer.setOnClickListener { openNotificationsScreen() }
            headerLayout.setOnClickListener { openLanguageScreen() }
            swipeFromEdgeContainer.setOnClickListener { openCreatedScreen() }
            analyticsContainer.setOnClickListener { openAnalyticsScreen() }
            officeMapPreferencesContainer.setOnClickListener { openOfficeMapScreen() }
            // The first-day-of-week row is shown only when the server version reports
            // isVancouverOrLater; a null version hides it.
            if (apiVersionProvider.get()?.isVancouverOrLater == true)
                firstDayOfWeekContainer.setVisible()
             else
                firstDayOfWeekContainer.setGone()
            firstDayOfWeekContainer.setOnClickListener { openFirstDayOfWeekScreen() }
            securityContainer.setOnClickListener {
                if (pinManager.isLockActive) {
                    // The PIN check returns through onActivityResult, which only opens the PIN
                    // settings when the result is RESULT_OK.
                    AuthPinActivity.startForResultFromFragment(this@SettingsPreferencesFragment, false, 100)
                } else {
                    openSecurityPin()
                }
            }
            navigationMenuConstraintLayoutTemporaryBanner.setOnClickListener { openMenuScreen() }
        }
    }

    private fun setupSubscriptions() {
        updateAnalyticsVisibility()
        subscribeAnalytics()
        subscribeConsent()
    }

    /**
     * The view model comes from the activity's ViewModelProvider, so every fragment using the same
     * activity and factory shares one instance and its view mode.
     */
    private fun initViewModel() {
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity, viewModelFactory)[SettingsViewModel::class.java]
        settingsViewModel = viewModel
        with(settingsViewModel) {
            // On each badge count, rebuilds the banner row's spoken description as the badge
            // subtext, a comma, the count label and the plural count text; for count 3 the plural
            // resource is resolved for quantity 3 and formatted with 3.
            badgeCount.observe(viewLifecycleOwner) { count ->
                val toolbarView = binding.navigationMenuConstraintLayoutTemporaryBanner
                val className = Button::class.simpleName
                val contentDescription = StringBuilder().run {
                    append(binding.badgeSubtext.text).append(", ")
                    append(getString(R.string.temporary_banner_count_label)).append(" ")
                    append(resources.getQuantityString(R.plurals.temporary_banner_count, count, count))
                }.toString()
                setRoleAndContentDescription(toolbarView, className, contentDescription)
                binding.trailingSubtext.text = resources.getQuantityString(R.plurals.temporary_banner_count, count, count)
            }
            // The Compose host shows the offline dialog while busy and the normal theme content
            // otherwise, so clearing the busy flag is what closes the dialog.
            busyLive.observe(viewLifecycleOwner) { isBusy ->
                if (isBusy) {
                    binding.composeHost.setContent { NowThemeLiveData(themeColors) { ShowCannotChangeThemeInOfflineModeAlertDialog() } }
                } else {
                    binding.composeHost.setContent(SettingsComposables.themeContent())
                }
            }
        }
    }

    /**
     * Each open method below stores a distinct UiState.Success value so highlightClickedItem can
     * tell which row was used; the language screen stores none and so is never highlighted.
     */
    private fun openMenuScreen() {
        settingsViewModel.setViewMode(UiState.Success.Refreshed)
        navigateTo(TemporaryBannerSettingsFragment.getTemporaryBannerDestination())
    }

    private fun openCreatedScreen() {
        settingsViewModel.setViewMode(UiState.Success.Disabled)
        val screen = SwipeEdgeSettingsFragment.swipeFromEdgeDestination()
        navigateTo(screen)
    }

    private fun openThemeScreen() {
        settingsViewModel.setViewMode(UiState.Success.Cleared)
        navigateTo(ThemeSettingsFragment.settingsDestination())
        appseeAnalyticsTrackerProvider.get()?.trackThemeSettingsOpen()
    }

    private fun openAnalyticsScreen() {
        settingsViewModel.setViewMode(UiState.Success.Added)
        navigateTo(AppseeSettingsFragment.settingsDestination)
    }

    private fun openLanguageScreen() {
        navigateTo(LanguagePreferencesFragment.getDestinationScreen())
    }

    private fun openOfficeMapScreen() {
        settingsViewModel.setViewMode(UiState.Success.Changed)
        navigateTo(MapsSettingsFragment.createDestination())
    }

    private fun openFirstDayOfWeekScreen() {
        settingsViewModel.setViewMode(UiState.Success.Removed)
        navigateTo(FirstDayOfWeekPreferencesFragment.createDestination())
    }

    private fun openNotificationsScreen() {
        settingsViewModel.setViewMode(UiState.Success.Updated)
        navigateTo(SettingsNotificationsFragment.getDestination())
    }

    /**
     * Pushes onto the dynamic menu found from this fragment; if none is found the tap does
     * nothing.
     */
    private fun navigateTo(destination: DestinationScreen) {
        findDynamicMenu()?.push(destination)
    }

    /**
     * Maps each stored Success state back to its row: Updated to notifications, Enabled to
     * security, Cleared to theme, Added to analytics, Changed to office map, Disabled to swipe
     * from edge, Removed to first day of week and Refreshed to the temporary banner. Each branch
     * resets the mode to Loading first, so the highlight plays once per return; any other state
     * does nothing.
     */
    private fun highlightClickedItem(clickedItemType: UiState) {
        when (clickedItemType) {
            UiState.Success.Updated -> {
                settingsViewModel.setViewMode(UiState.Loading)
                binding.run {  ColorAnimations.animateToTheme(notificationsContainer, themeColors.value!!) }
            }
            UiState.Success.Enabled -> {
                settingsViewModel.setViewMode(UiState.Loading)
                binding.run { themeColors.value?.run { ColorAnimations.animateToTheme(securityContainer, this) } }
            }
            UiState.Success.Cleared -> {
                settingsViewModel.setViewMode(UiState.Loading)
                binding.run { themeColors.value?.run { ColorAnimations.animateToTheme(themeContainer, this) } }
            }
            UiState.Success.Added -> {
                settingsViewModel.setViewMode(UiState.Loading)
                binding.run { themeColors.value?.run { ColorAnimations.animateToTheme(analyticsContainer, this) } }
            }
            UiState.Success.Changed -> {
                settingsViewModel.setViewMode(UiState.Loading)
                binding.run { themeColors.value?.run { ColorAnimations.animateToTheme(officeMapPreferencesContainer, this) } }
            }
            UiState.Success.Disabled -> {
                settingsViewModel.setViewMode(UiState.Loading)
                binding.run { themeColors.value?.run { ColorAnimations.animateToTheme(swipeFromEdgeContainer, this) } }
            }
            UiState.Success.Removed -> {
                settingsViewModel.setViewMode(UiState.Loading)
                binding.run { themeColors.value?.run { ColorAnimations.animateToTheme(firstDayOfWeekContainer, this) } }
            }
            UiState.Success.Refreshed -> {
                settingsViewModel.setViewMode(UiState.Loading)
                binding.run { themeColors.value?.run { ColorAnimations.animateToTheme(navigationMenuConstraintLayoutTemporaryBanner, this) } }
            }
            else -> {
            }
        }
    }

    /**
     * The row is visible only when the tracker exists and allows tracking, no impersonation is
     * active and the network is available; if any check fails, including a null tracker, it is set
     * to GONE.
     */
    private fun updateAnalyticsVisibility() {
        binding.analyticsContainer.visibility =
            if (appseeAnalyticsTrackerProvider.get()?.isTrackingAllowed() == true &&
                impersonationRepositoryProvider.get().isImpersonating.not() &&
                    networkHelper.isNetworkAvailable(requireContext())) View.VISIBLE else View.GONE
    }

    /**
     * Emissions are only a trigger: the stream's values are ignored and the visibility is
     * recomputed from current state on the main thread, with errors only logged.
     */
    private fun subscribeAnalytics() {
        analyticsDisposable = appseeAnalyticsTrackerProvider.get().getAppseePropertiesStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateAnalyticsVisibility()
                }, { Timber.e(it) })
    }

    /**
     * Consent changes take the same path as property changes, so revoking consent hides the row
     * without a screen reload.
     */
    private fun subscribeConsent() {
        consentDisposable = appseeAnalyticsTrackerProvider.get().getConsentStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateAnalyticsVisibility()
                }, { Timber.e(it) })
    }

    /**
     * Despite the name, this also dims the theme row to a quarter opacity while offline and hides
     * it under the same server version check as the first-day row.
     */
    private fun updateThemeName() {
        binding.run {
            themeContainer.apply {
                alpha = if (offlineModeTracker.isOffline()) 0.25f else 1f
                visibility = if (apiVersionProvider.get()?.isVancouverOrLater == true) View.VISIBLE else View.GONE
            }
            // Takes the first active variant of the first theme; with no themes or no active
            // variant the name is null and the label is left blank.
            val activeName = themeRepository.getThemesInformation().firstOrNull()?.variants?.firstOrNull { variant -> variant.isActive }?.name
            labelSecondary.text = activeName
        }
    }

    /**
     * The dialog is shown only while the fragment has a context, under a fixed fragment tag.
     */
    private fun showImpersonatingMessage(
        @StringRes title: Int
    ) {
        context?.let { context ->
            MessageDialog.createWithResId(context, title).show(parentFragmentManager, "ImpersonatingTag")
        }
    }

    override fun onRefresh() {
        observeViewForLayout()
    }

    /**
     * When the dynamic menu is dismissed, focus is returned to the toolbar's navigation button.
     */
    override fun onDismiss2() {
        binding.inputView.toolbar.focusNavigationButton(context)
    }

    @Composable
    private fun ShowCannotChangeThemeInOfflineModeAlertDialog() {
        // Both dismissing and confirming clear the busy flag, which makes the busyLive observer
        // restore the theme content.
        AlertDialog(onDismissRequest = { settingsViewModel.setBusy(false) },
            confirmButton = { TextButton(onClick = { settingsViewModel.setBusy(false) },
                content = SettingsComposables.confirmText()) },
            title = SettingsComposables.dialogTitle(), text = SettingsComposables.dialogText(),
        )
    }

    /**
     * The menu has no items of its own; the provider exists only to receive the home selection.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 100 is the PIN check started from the security item
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            openSecurityPin()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Registers the menu provider against each new view lifecycle owner, so the provider is
     * removed when that view is destroyed and added again for the next one; a null owner is
     * skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            owner?.run { (context as? ComponentActivity)?.addMenuProvider(this@SettingsPreferencesFragment, this) }
        }
    }

    /**
     * Up in the toolbar acts as back; it returns false if the item is not home or the fragment has
     * no activity.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            activity?.let {
                it.onBackPressed()
                return true
            }
        }
        return false
    }

    /**
     * When isFeatureEnabled returns true, a message dialog is shown instead and no view mode is
     * stored, so the security row is not highlighted later.
     */
    private fun openSecurityPin() {
        if (settingsViewModel.isFeatureEnabled()) {
            showImpersonatingMessage(R.string.impersonating_message_title)
            return
        }
        settingsViewModel.setViewMode(UiState.Success.Enabled)
        navigateTo(PinSettingsFragment.createDestination())
    }

    /**
     * Disposing here stops stream emissions from updating the binding of a view that no longer
     * exists; each disposable is checked so one already disposed is left alone.
     */
    override fun onDestroyView() {
        analyticsDisposable?.run {
            if (!isDisposed) dispose()
        }
        consentDisposable?.run {
            if (!isDisposed) dispose()
        }
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = SettingsPreferencesFragment()

        /**
         * Returns the static destination this screen is registered under, for callers that push it
         * onto the dynamic menu.
         */
        @JvmStatic
        fun createDestination(): DestinationScreen {
            return DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.SETTINGS_PREFERENCES)
        }

    }
}
