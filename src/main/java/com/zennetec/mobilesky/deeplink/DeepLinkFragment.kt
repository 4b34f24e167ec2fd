/*
 * Turns one of four kinds of input (a deep link Uri, a push notification, an internal link string,
 * or a record action) into a destination and shows it, or shows an error and acts on the user's
 * choice. The open calls go from the fragment arguments to DeeplinkViewModel. Its LiveData streams
 * come back to observeViewModel, which either replaces the current screen, launches an action,
 * goes back, or shows an error dialog or snackbar. The error dialog answers through the activity's
 * fragment result API, and handleErrorResult routes the choice: go back, load internally, open a
 * browser, or log out with an instance switch reason. onCreateView must create viewModel before it
 * registers the listener, reads the arguments and starts observing, because all three use it.
 */
package com.zennetec.mobilesky.deeplink

import app.account.BrowserMatcher
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.browser.BrowserLauncher
import app.browser.CustomTabsOptions
import javax.inject.Provider
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.databinding.FragmentLinkRoutingBinding
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.notifications.PushNotification
import app.core2.StringIds
import app.core2.ServiceNowManager
import javax.inject.Inject
import app.deeplink.DeeplinkViewModel
import app.ui2.MenuSource
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors
import app.ui.Severity
import viewmodel.ProviderMapViewModelFactory

/**
 * Routes deep links, push notifications, internal links and record actions
 * to their destinations and handles routing errors.
 */
class DeepLinkFragment
    : SafeArgsDaggerSupportFragment(), MenuProvider {

    // Keys shared by the screen factories and initViewModel. Every factory here wraps its bundle
    // in a LINK_ROUTING static screen, so each input ends up back in this fragment as
    // safeArguments.
    companion object {

        /**
         * Stored as a parcelable Uri and read back with getParcelable, not as a string.
         */
        private const val key_mobile_deep_link_uri: String = "key_mobile_deep_link_uri"
        private const val key_push_notification_entity = "key_push_notification_entity"
        /**
         * Read with getBoolean, so a bundle without this key counts as false.
         */
        private const val key_is_app_store_aware_deeplink = "key_is_app_store_aware_deeplink"

        /**
         * Only createActionBundle writes these three keys, and it always writes them together;
         * table and record id may be null.
         */
        private const val key_action_id = "key_action_id"
        private const val key_table = "key_table"
        private const val key_record_id = "key_record_id"

        private const val key_internal_link = "key_internal_link"

        @JvmStatic
        fun newInstance(args: Bundle?): DeepLinkFragment {
            // A null bundle becomes an empty one, so initViewModel finds no keys and makes no open
            // call.
            return DeepLinkFragment().apply {
                safeArguments = (args ?: Bundle())
            }
        }

        @JvmStatic
        fun createDeepLinkScreen(deepLinkUri: Uri, isAppStoreAwareDeeplink: Boolean = false): DestinationScreen {
            // createDeepLinkIntents also uses this to rebuild the routing screen after an instance
            // switch, with the flag left false.
            val bundle = bundleOf(
                key_mobile_deep_link_uri to deepLinkUri,
                key_is_app_store_aware_deeplink to isAppStoreAwareDeeplink
            )
            return DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.LINK_ROUTING, bundle)
        }

        @JvmStatic
        fun createPushNotificationScreen(pushNotification: PushNotification): DestinationScreen {
            val bundle = Bundle().apply {
                putParcelable(key_push_notification_entity, pushNotification)
            }

            return DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.LINK_ROUTING, bundle)
        }

        @JvmStatic
        fun createInternalLinkScreen(url: String): DestinationScreen {
            val bundle = Bundle().apply {
                putString(key_internal_link, url)
            }
            return DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.LINK_ROUTING, bundle)
        }

        /**
         * Used for routing to a record related action.
         */
        @JvmStatic
        fun createActionBundle(actionId: String, table: String?, recordId: String?): Bundle {
            // initViewModel only opens an action when key_action_id is present; table and record
            // id are read only in that case.
            return Bundle().apply {
                putString(key_action_id, actionId)
                putString(key_table, table)
                putString(key_record_id, recordId)
            }
        }
    }

    /// Members

    @Inject
    lateinit var viewModelFactory: ProviderMapViewModelFactory

    // Used both as the binding's state and for the error snackbar's colours.
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    // Shows both deep link and push notification errors; its dialog's choice comes back through
    // registerResultListener.
    @Inject
    lateinit var internalLinkRoutingErrorHandler: ErrorDialogRouter

    @Inject
    lateinit var externalBrowserManager: BrowserLauncher

    // Resolved only on the external browser fallback path.
    @Inject
    lateinit var customTabsOptions: Provider<CustomTabsOptions>

    @Inject
    lateinit var serviceNow: ServiceNowManager

    @Inject
    lateinit var documentRepository: DocumentRepository

    // Used only to track document opens for LIST, CALENDAR and CALENDAR2 templates.
    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalytics>

    @Inject
    lateinit var browserMatcherProvider: Provider<BrowserMatcher>

    // Set in onCreateView and cleared in onDestroyView; setupToolbar returns early while it is
    // null.
    private var binding: FragmentLinkRoutingBinding? = null
    // Assigned in onCreateView before any other method reads it. handleErrorResult and
    // createDeepLinkReason rely on this.
    private lateinit var viewModel: DeeplinkViewModel

    /// Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The menu provider is tied to each view lifecycle, so it is removed when the view is
        // destroyed and added again with a new view. The null that is emitted after the view is
        // destroyed is skipped.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            if (viewLifecycleOwner == null) {
                return@observe
            }

            (context as? ComponentActivity)?.addMenuProvider(this, viewLifecycleOwner)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentLinkRoutingBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_link_routing, container, false)
        this.binding = binding

        // The ViewModel is scoped to this fragment's store. initViewModel still runs on every
        // onCreateView, so a recreated view repeats the open call for the same arguments.
        val viewModelProvider = ViewModelProvider(viewModelStore, viewModelFactory)
        viewModel = viewModelProvider.get(DeeplinkViewModel::class.java)

        /// View Bindings
        binding.toolbarModel = viewModel
        binding.state = themeColors
        binding.lifecycleOwner = viewLifecycleOwner

        // This needs viewLifecycleOwner, which is only valid once onCreateView is running.
        registerResultListener()

        setupToolbar()
        initViewModel()
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding stops data binding from observing the theme and the view model after the view
        // is gone.
        binding?.unbind()
        binding = null
    }

    /// Private Bindings

    private fun observeViewModel() {
        // Action button destinations are launched as an activity and this screen is popped.
        // Redirection destinations are tracked and then routed. Every other destination replaces
        // the current screen directly.
        viewModel.destinationScreenLiveData.observe(viewLifecycleOwner) { destinationScreen ->

            if (destinationScreen is DestinationScreen.ActionButtonDestinationScreen) {
                // Only a RedirectionActionModel can supply a template type. Any other action model
                // leaves it null, and nothing is tracked.
                val actionModel =
                    destinationScreen.actionButtonModel.actionModel as? RedirectionActionModel
                val templateType: TemplateType? =
                    actionModel?.parameterDocumentProperties?.embeddedParameterDocument?.template?.type

                appseeAnalyticsTracker.get()?.let { tracker: AppseeAnalytics ->
                    actionModel?.parameterDocumentProperties?.embeddedParameterDocument?.let {
                        // Tracking happens only when the redirection embeds a parameter document
                        // whose template is LIST, CALENDAR or CALENDAR2.
                        if (listOf<TemplateType>(
                                TemplateType.LIST,
                                TemplateType.CALENDAR,
                                TemplateType.CALENDAR2
                            ).contains(templateType)
                        ) {
                            // Only the id, name and template type name are known here; the last
                            // three metadata fields stay null.
                            val documentMetadata = DocumentMetadata(
                                it.id,
                                it.name,
                                templateType?.name,
                                null,
                                null,
                                null
                            )
                            tracker.trackDocumentOpen(documentMetadata, properties = emptyMap())
                        }
                    }
                }

                // The return skips routeToDestination, because the action opens in TabsActivity
                // and this screen is popped instead of replaced.
                launchActionButton(destinationScreen.actionButtonModel)
                activity?.onBackPressedDispatcher?.onBackPressed()

                return@observe
            } else if (destinationScreen is DestinationScreen.RedirectionDestinationScreen) {
                appseeAnalyticsTracker.get()?.let {
                    // Metadata is looked up from the repository by the redirection's document id
                    // and tracked only when found and of one of the three types. The destination
                    // is routed either way.
                    val documentMetadata = documentRepository.getDocumentMetadata(
                        destinationScreen.redirection?.destination?.documentId
                    )

                    if (documentMetadata != null) {
                        val templateType = documentMetadata.templateType
                        if (listOf<TemplateType>(
                                TemplateType.LIST,
                                TemplateType.CALENDAR,
                                TemplateType.CALENDAR2
                            ).contains(templateType)
                        ) {
                            it.trackDocumentOpen(
                                documentMetadata,
                                properties = emptyMap()
                            )
                        }
                    }
                }
            }

            routeToDestination(destinationScreen)
        }

        // An empty result from the view model means there is nothing to show, so the screen is
        // popped.
        viewModel.voidLiveData.observe(viewLifecycleOwner) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        viewModel.deeplinkLiveData.observe(viewLifecycleOwner) {

            // The dialog is shown on the activity's fragment manager, the same one
            // registerResultListener listens on, so its result reaches handleErrorResult.
            activity?.supportFragmentManager?.let { fm ->
                internalLinkRoutingErrorHandler.showDeepLinkError(
                    it,
                    fm
                )
            }
        }

        viewModel.stringLiveData.observe (viewLifecycleOwner) {
            // The error text shows for a duration of 3 with a dismiss action, using the current
            // theme colours.
            CustomSnackbar.fromText(
                it,
                Severity.ERROR,
                themeColors.value
            )
                .setAction(R.string.dismiss) {
                    it.dismiss()
                }
                .setDuration(3)
                .showOn(view)
        }

        viewModel.navLiveData.observe (viewLifecycleOwner) {
            activity?.supportFragmentManager?.let { fm ->
                internalLinkRoutingErrorHandler.showPushNotificationError(
                    it,
                    fm
                )
            }
        }
    }

    /**
     * Listens for the result of the routing error dialog.
     */
    private fun registerResultListener() {
        // The listener is bound to the view lifecycle, so a result delivered while the view is
        // destroyed is not handled here.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "deep_link_error_request_key",
            viewLifecycleOwner
        ) { _, result ->

            handleErrorResult(result)
        }
    }

    /**
     * Helper method to handle the result of the error routing.
     */
    private fun handleErrorResult(result: Bundle) {
        // The stored value's string form must match an ErrorResultType name exactly for valueOf to
        // pick a branch.
        when (
            ErrorDialogRouter.ErrorResultType.valueOf(
                result.get("error_result_key").toString()
            )
        ) {
            // User cancellation
            ErrorDialogRouter.ErrorResultType.ON_CANCELLED -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // Route to the internal URL
            ErrorDialogRouter.ErrorResultType.ON_LOAD_INTERNAL -> {
                // This branch expects a non-null string under internal_url_key. The view model
                // turns it into a destination, which then replaces this screen.
                val internalUrl =
                    result.get("internal_url_key") as String
                routeToDestination(viewModel.buildUrlDestination(internalUrl))
            }
            // Fallback to external browser
            // Once the external URL is loaded, finish the current destination.
            ErrorDialogRouter.ErrorResultType.ON_LOAD_EXTERNAL -> {

                val externalUrl =
                    result.get("external_url_key") as String

                // The browser package comes from BrowserMatcher. After launching, this screen is
                // popped so going back does not return to the failed route.
                externalBrowserManager.openInExternalBrowser(
                    requireContext(),
                    customTabsOptions.get(),
                    externalUrl,
                    StringIds.browserFallbackTitle,
                    externalBrowserPackageName = browserMatcherProvider.get().resolveInstanceName())

                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // Instance switch
            ErrorDialogRouter.ErrorResultType.ON_SWITCH_INSTANCE -> {

                // The deep link is required here; the environment name, URL and id may each be
                // null and are passed on unchanged.
                val deepLink =
                    result.get("switch_instance_url_key") as String
                val environmentName =
                    result.get("error_environment_name_key") as String?
                val environmentUrl =
                    result.get("error_environment_url_key") as String?
                val instanceId =
                    result.get("error_environment_id_key") as String?

                // Handle logout
                val reason = createDeepLinkReason(deepLink, instanceId, environmentName, environmentUrl)
                // The reason carries the intents that reopen the link after the instance switch.
                serviceNow.logoutActiveWithReason(reason)
            }

            // Push notification related
            ErrorDialogRouter.ErrorResultType.ON_SWITCH_INSTANCE_PUSH_NOTIFICATION -> {
                val notification =
                    result.get("error_push_notification_key") as PushNotification

                // When no environment matches the hashed instance id, nothing happens and this
                // screen stays where it is.
                val environmentModel = viewModel.getEnvironmentByHashedId(notification.instanceId)

                environmentModel?.let {
                    val intentList: List<Intent> =
                        PushNotificationLaunchRedirectionActivity
                            .buildIntentList(
                                requireContext(),
                                notification,
                                true,
                                false,
                                serviceNow
                            )

                    // Handle logout
                    val reason = InstanceSwitchReason
                        .Notification(
                            it,
                            false,
                            intentList
                        )

                    serviceNow.logoutActiveWithReason(reason)
                }
            }
        }
    }

    // Chooses the switch reason. If getEnvironmentByInstanceId finds a stored environment, a
    // DeepLink reason is built with it. Otherwise a PrefillInstance reason is built from the raw
    // id, name and URL. For example, if the id is null or unknown, a PrefillInstance is built from
    // the given name and URL. Both reasons carry the same intent list.
    private fun createDeepLinkReason(
        deepLinkUrl: String,
        instanceId: String?,
        instanceName: String?,
        instanceUrl: String?
    ): InstanceSwitchReason.DeepLink {
        val intentList = createDeepLinkIntents(deepLinkUrl)

        return viewModel.getEnvironmentByInstanceId(instanceId)?.let {
            // If we already have an environment for this, use it
            InstanceSwitchReason
                .DeepLink(
                    instanceName,
                    instanceUrl,
                    null,
                    false,
                    it,
                    intentList
                )
        } ?: InstanceSwitchReason
            .PrefillInstance(
                instanceId,
                instanceName,
                instanceUrl,
                null,
                false,
                intentList
            )
    }

    // Builds the relaunch intents: TabsActivity first, then a SingleTabActivity that opens a new
    // routing screen for the same link. The list keeps that order.
    private fun createDeepLinkIntents(deepLinkUrl: String): List<Intent> {
        val intents = mutableListOf<Intent>()

        intents += TabsActivity.createIntent(requireContext())

        val getDeeplinkUri = deepLinkUrl.toUri()
        val linkRouteScreen =
            createDeepLinkScreen(deepLinkUri = getDeeplinkUri)

        val deeplinkIntent =
            SingleTabActivity.createDestinationIntent(requireContext(), linkRouteScreen).apply {
                // NEW_TASK lets the intent be started from outside an activity context, once the
                // instance switch has run.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        intents += deeplinkIntent

        return intents
    }

    private fun setupToolbar() {
        // Returns early if the view is already gone.
        val binding = binding ?: return

        binding.apply {
            (activity as AppCompatActivity?)?.apply {
                setSupportActionBar(actionIcon.toolbar)
                // Show the go back button
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    private fun initViewModel() {
        // Each key is checked on its own, so a bundle holding several inputs would cause several
        // open calls. Each factory bundle holds only one.
        safeArguments.getParcelable<Uri>(key_mobile_deep_link_uri)?.let {
            viewModel.openUri(
                it,
                safeArguments.getBoolean(key_is_app_store_aware_deeplink)
            )
        }

        safeArguments.getParcelable<PushNotification>(key_push_notification_entity)?.let {
            viewModel.openPushNotification(it, requireContext())
        }

        safeArguments.getString(key_internal_link)?.let {
            viewModel.openInternalLink(it)
        }

        safeArguments.getString(key_action_id)?.let { actionId ->
            val table = safeArguments.getString(key_table)
            val recordId = safeArguments.getString(key_record_id)

            viewModel.openAction(actionId, table, recordId)
        }

    }

    /**
     * Helper method to route to a given destination
     */
    private fun routeToDestination(destinationScreen: DestinationScreen) {
        (activity as? MenuSource)?.menuProvider?.get()?.replaceCurrent(destinationScreen)
    }

    /**
     * Launch action button
     */
    private fun launchActionButton(actionButton :ActionButtonModel) {
        // When the fragment is detached, context is null and the action is not launched.
        context?.let { context ->
            val intent = TabsActivity.createActionIntent(
                context,
                actionButton
            ).apply {
                // Together these reuse a TabsActivity that already exists in the task: the
                // activities above it are cleared, and it gets the intent instead of a new
                // instance being created.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            startActivity(intent)
        }
    }

    /// MenuProvider

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

    }

    // The toolbar's up button acts like back. Every other item returns false, so other menu
    // providers can handle it.
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {

        android.R.id.home -> {
            activity?.onBackPressedDispatcher?.onBackPressed()
            true
        }

        else -> false
    }

}
