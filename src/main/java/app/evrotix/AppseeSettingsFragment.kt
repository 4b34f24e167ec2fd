/*
 * Shows a settings screen with one toggle for analytics opt-in and keeps it in step with the
 * analytics session. onCreateView inflates the binding, builds the view model and starts loading.
 * On newer servers it goes straight to onLoaded; otherwise it first fetches consent requirements
 * into consentRequirements while a progress container is shown. onLoaded sets the toggle from the
 * session, wires the toggle to the view model's saveOptIn, reveals the options and subscribes to
 * property and consent streams, which can close the screen when tracking turns off. onDestroyView
 * releases every subscription and the binding.
 */
package app.evrotix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.core2.ServerVersion
import app.core2.ServiceNowManager
import app.databinding2.BannerBinding
import app.res.ResourceIds2
import app.res.ResourceIds3
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.SnackbarFactory
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.analytics.OptLevel
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.PropertiesUpdatedEvent
import com.zennetec.sdk.rest.responces.EvroTixRequirements
import javax.inject.Inject
import viewmodel.ProviderMapViewModelFactory

/**
 * Registers itself as the menu provider, so the toolbar's up button reaches onMenuItemSelected
 * once onAttach has added it for the view lifecycle.
 */
class AppseeSettingsFragment : SafeArgsDaggerSupportFragment(),
    MenuProvider {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject
    lateinit var isDark: LiveData<Boolean>
    @Inject
    lateinit var appseeTrackerProvider: javax.inject.Provider<AppseeAnalytics>
    @Inject
    lateinit var serviceNow: ServiceNowManager
    @Inject
    lateinit var apiVersionProvider: javax.inject.Provider<ServerVersion>

    /**
     * Non-null only between onCreateView and onDestroyView; the UI helpers that read it return
     * early when it is null, so callbacks arriving after the view is gone do nothing.
     */
    private var binding: BannerBinding? = null

    val bannerBinding: BannerBinding?
        get() = binding

    @Inject
    lateinit var viewModelFactory: ProviderMapViewModelFactory

    /**
     * Stays null when the server skips the fetch or the fetch fails; updateToggleState then
     * matches neither NOTICE nor NO_CONSENT_REQUIRED.
     */
    private var consentRequirements: EvroTixRequirements? = null

    private var propertiesSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    private var consentSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    private var loadSubscription: io.reactivex.rxjava3.disposables.Disposable? = null

    private lateinit var viewModel: EvroTixViewModel2

    companion object {
        /**
         * A new APPSEE_SETTINGS destination is created on every read rather than cached.
         */
        val settingsDestination: DestinationScreen
            get() = DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.APPSEE_SETTINGS
            )
    }

    /**
     * Called after a consent update; the snackbar is themed with the current colours, which may be
     * null, and nothing is shown once the view is gone.
     */
    private fun showConsentMessage() {
        val binding = binding ?: return

        val snackbar = SnackbarFactory.createErrorSnackbar(
            getString(ResourceIds3.consentSaveErrorMessage),
            themeColorsLiveData.value
        )
        snackbar.show(binding.root)
    }

    /**
     * Only ANALYTICS_IS_ENABLED matters; other properties are ignored, and each matching entry in
     * one event triggers its own re-check.
     */
    private fun onPropertiesUpdated(propertiesUpdatedEvent: PropertiesUpdatedEvent<AnalyticsPropertiesRepo.AnalyticsPropertyEnum>) {
        for (property in propertiesUpdatedEvent.updatedProperties) {
            when (property.name) {
                "ANALYTICS_IS_ENABLED" -> refreshTrackingState()
            }
        }
    }

    /**
     * Reads the session itself rather than the event payload, so the outcome reflects the state at
     * delivery time.
     */
    private fun refreshTrackingState() {
        if (!appseeTrackerProvider.get().isAnalyticsEnabled()) {
            exitOnConsentDenied()
        } else {
            showOptions()
        }
    }

    /**
     * Same outcome as refreshTrackingState, but decided by the server's tracking policy instead of
     * the session flag.
     */
    private fun onConsentRequirements(requirements: EvroTixRequirements) {
        if (requirements.isTrackingDisabled()) {
            exitOnConsentDenied()
        } else {
            showOptions()
        }
    }

    private fun setupToolbar(binding: BannerBinding) {
        // Returns early when no activity is attached.
        val activity = activity as AppCompatActivity?
            ?: return

        activity.setSupportActionBar(binding.actionsBinding?.toolbar)

        val actionBar = activity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun exitOnConsentDenied() {
        // Skipped unless the fragment is currently visible, so a stream event arriving while it is
        // hidden or detached does not pop the back stack.
        if (isVisible) {
            Toast.makeText(
                requireActivity(),
                ResourceIds3.trackingDisabledMessage,
                Toast.LENGTH_LONG
            ).show()
            // Goes through the dispatcher, the same path the toolbar's up button uses, so
            // registered back callbacks run.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Both streams deliver on the main thread because their handlers touch views; errors are only
     * logged, which ends that stream without retrying.
     */
    private fun subscribeToEvents() {
        propertiesSubscription = appseeTrackerProvider.get().getAppseePropertiesStream()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { propertiesUpdatedEvent -> onPropertiesUpdated(propertiesUpdatedEvent) },
                ReportingErrorHandler
            )

        consentSubscription = appseeTrackerProvider.get().getConsentStream()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { requirements -> onConsentRequirements(requirements) },
                ConsentErrorLogger
            )
    }

    private object ConsentErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(p1: Throwable) {
            logConsentFailure(p1)
        }

        private fun logConsentFailure(it: Throwable) {
            timber.log.Timber.Forest.e(it)
        }
    }

    /**
     * The title uses INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun showOptions() {
        val binding = binding ?: return
        binding.toggle.visibility = View.VISIBLE
        binding.messageText.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        binding.titleText.visibility = View.INVISIBLE
    }

    private fun updateToggleState() {
        val binding = binding ?: return
        val appseeSession = appseeTrackerProvider.get()

        // Under a notice-only or no-consent policy, NO_OPT counts as opted in
        if (appseeSession.isAnalyticsEnabled()) {
            if (consentRequirements?.trackingConsent == EvroTixRequirements.Consent.NOTICE ||
                consentRequirements?.trackingConsent == EvroTixRequirements.Consent.NO_CONSENT_REQUIRED
            ) {
                if (appseeSession.getAnalyticsOpt() == OptLevel.NO_OPT) {
                    binding.toggle.isChecked = true
                    return
                }
            }
        }

        // Otherwise only FULL checks the toggle: an enabled session with NO_OPT under any other
        // policy, or with consentRequirements null, stays unchecked, and so does a disabled
        // session.
        binding.toggle.isChecked = appseeSession.isAnalyticsEnabled() && appseeSession.getAnalyticsOpt() == OptLevel.FULL
    }

    private fun bindToggleListener() {
        val binding = binding ?: return

        // Offline, no listener is attached here; when reached through refreshUi the placeholder
        // stays in place, so toggling saves nothing.
        if (viewModel.isOnlineMode()) {
            binding.toggle.setOnCheckedChangeListener { _, isChecked ->
                viewModel.saveOptIn(isChecked)
            }
        }
    }

    // Keeps the toggle from saving while its state is set programmatically
    private fun setPlaceholderListener() {
        val binding = binding ?: return
        binding.toggle.setOnCheckedChangeListener { _, _ -> }
    }

    private fun subscribeAll() {
        subscribeToEvents()
    }

    /**
     * Order matters: the placeholder goes on first, so setting isChecked from the session does not
     * call saveOptIn; the real listener is attached afterwards.
     */
    private fun refreshUi() {
        setPlaceholderListener()
        updateToggleState()
        bindToggleListener()
    }

    private fun initViewModel() {
        val factory = viewModelFactory
        // Scoped to this fragment's own store, so the view model survives view recreation but not
        // the fragment itself.
        viewModel = ViewModelProvider(viewModelStore, factory)
            .get(EvroTixViewModel2::class.java)

        // The listener refers to this fragment; it is replaced on each onCreateView and cleared
        // only in the view model's onCleared.
        viewModel.setUpdateConsentListener(object : EvroTixViewModel2.UpdateConsentListener {
            override fun onConsentUpdated(isUserOptIn: Boolean) {
                // Checked because the callback can arrive after onDestroyView.
                if (view != null) {
                    showConsentMessage()
                    refreshUi()
                }
            }

            override fun onConsentFailed() {
                // Warns and then leaves the screen through the back dispatcher.
                val binding = bannerBinding ?: return
                if (view != null) {
                    val snackbar = SnackbarFactory.createWarningSnackbar(
                        getString(ResourceIds3.consentFailedMessage),
                        themeColorsLiveData.value
                    )
                    snackbar.show(binding.root)

                    val activity = activity
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        })
    }

    private object ConsentErrorHandler : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(p1: Throwable) {
            logConsentError(p1)
        }

        private fun logConsentError(it: Throwable) {
            timber.log.Timber.Forest.e(it, "Unable to fetch consent requirements")
        }
    }

    private fun subscribeToLoading() {
        // On servers that report isSanDiegoOrLater, requirements are not fetched here, so
        // consentRequirements stays null and the screen is loaded at once.
        if (apiVersionProvider.get().isSanDiegoOrLater) {
            onLoaded()
            return
        }

        // The progress container appears on subscribe and is hidden in onLoaded, which runs after
        // success or error alike, so a failed fetch still shows the options with
        // consentRequirements null.
        loadSubscription = appseeTrackerProvider.get().getConsentRequirements()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { bannerBinding?.actionsContainer?.visibility = View.VISIBLE }
            .doAfterTerminate { onLoaded() }
            .subscribe(
                { requirements -> consentRequirements = requirements },
                ConsentErrorHandler
            )
    }

    /**
     * subscribeAll is called here, so the property and consent streams are observed only once
     * loading has finished.
     */
    private fun onLoaded() {
        updateToggleState()
        bindToggleListener()
        binding?.actionsContainer?.visibility = View.GONE
        showOptions()
        subscribeAll()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Waits for a view lifecycle owner so the provider is removed with the view; a host that
        // is not a ComponentActivity gets no menu provider.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null && context is ComponentActivity) {
                context.addMenuProvider(this, owner)
            }
        }
    }

    /**
     * No items are inflated; the provider serves only to receive the home item.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null, and so no view, when inflation yields no binding.
        val binding = DataBindingUtil.inflate<BannerBinding>(
            inflater,
            ResourceIds2.appseeSettingsLayout,
            container,
            false
        ) ?: return null

        this.binding = binding

        binding.setStatus(themeColorsLiveData)
        binding.setLoading(isDark)
        // The layout variables are LiveData, so a lifecycle owner must be set for the views to
        // update.
        binding.lifecycleOwner = viewLifecycleOwner

        // The view model must exist before setMessageModel and before loading starts, because
        // onLoaded may run synchronously and bindToggleListener reads viewModel.
        initViewModel()
        binding.setMessageModel(viewModel)
        setupToolbar(binding)
        subscribeToLoading()

        return binding.root
    }

    private object ReportingErrorHandler : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(p1: Throwable) {
            logError(p1)
        }

        private fun logError(it: Throwable) {
            timber.log.Timber.Forest.e(it)
        }
    }

    override fun onDestroyView() {
        // Streams are disposed before the binding is dropped, and nulling the binding makes any
        // late callback hit the early returns.
        propertiesSubscription?.takeIf { !it.isDisposed }?.dispose()
        consentSubscription?.takeIf { !it.isDisposed }?.dispose()
        loadSubscription?.takeIf { !it.isDisposed }?.dispose()
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only the up button is handled; returning false leaves other items to other providers.
        if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }

        return false
    }

    override fun onResume() {
        // Runs on every return to the screen, so the toggle reflects the session's current opt-in
        // level.
        refreshUi()
        super.onResume()
    }
}
