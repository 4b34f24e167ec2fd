package com.zennetec.mobilesky.parameter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import javax.inject.Provider
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.toCacheBundle
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.offline.OutboxItem
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import app.state.ReportNavigator
import app.state.ThemeColors
import app.ui2.PinLockActivity
import app.navigation3.AlertResultIntents
import app.core2.SecureWindowObserver
import app.databinding2.CoordinatorBinding
import offline2.OfflineStatusPresenter
import org.parceler.Parcels
import logging.Logger
import resources.R
import javax.inject.Inject

/**
 * ParameterActivity facilitates the display and interaction with parameterized documents
 * in the ServiceNow mobile application.
 *
 * This activity serves as the entry point for managing parameter input flows. It shows the
 * parameter template container fragment with the arguments cached under the bundle cache key
 * of its intent, and hands activity results to that fragment.
 *
 * It extends [PinLockActivity].
 */
internal class ParameterActivity : PinLockActivity() {

    @Inject
    lateinit var appSettings: OfflineStatusPresenter

    @Inject
    lateinit var securityPolicy: SecureWindowObserver

    @Inject
    lateinit var analyticsTrackerLazy: Provider<AppseeAnalytics>

    @Inject
    lateinit var themeHolder: ReportNavigator

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var binding: CoordinatorBinding

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_parameter)

        // The binding observes the theme colors LiveData, so layout colors follow theme changes
        // without an explicit refresh here.
        binding.data = themeColorsLiveData

        // Applied right after the content view is set and before any fragment is added, so the
        // window flag is in place before the first frame with parameter content is drawn.
        securityPolicy.applySecureFlag(window)

        // Only on a fresh start: after recreation the fragment manager restores the container
        // fragment itself, and adding it again would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            // The bundle read from the cache becomes the fragment arguments, so any extra the
            // fragment needs must be put in before createFragment is called.
            with(getCachedBundle()) {
                // -1 marks an absent outbox id, so the key is copied into the fragment arguments
                // only when the launching intent carries a real id. An outbox intent carries no
                // bundle cache key, which leaves this id as the only argument.
                intent?.getIntExtra("outbox_id", -1)?.takeIf { it != -1 }?.apply {
                    putInt("outbox_id", this)
                }

                // The tag must match the lookup in onActivityResult; results are routed only to a
                // fragment found by this tag.
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, ParameterInputFragment.createFragment(this), "ParameterTemplateContainerFragment")
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Sets an activity result with an optional intent that carries a safe arguments bundle.
     *
     * If an intent is provided, its extras are cached and the bundle holding the cache key
     * is added to the intent before it is set as the activity result. If no intent is provided,
     * a result with no data is set.
     *
     * @param resultCode The result code to propagate back to the originating activity.
     * @param resultIntent An optional [Intent] to set as the result of the activity.
     */
    fun setResultWithBundle(resultCode: Int, resultIntent: Intent?) {
        resultIntent?.apply {
            // The result extras are stored in the cache and replaced by a small bundle holding the
            // key under "safe_args_result"; the receiver restores them with applyCachedBundle.
            val cachedBundle = extras?.toCacheBundle("safe_args_result")
            extras?.clear()
            // Left without extras when the intent had none to cache, so a result intent with no
            // data still reaches setResult unchanged.
            if (cachedBundle != null) {
                putExtras(cachedBundle)
            }
        }
        // A null resultIntent is passed through as is, giving a result with no data.
        setResult(resultCode, resultIntent)
    }

    /**
     * Finishes the activity, returning the provided alerts and associated data as the result.
     *
     * This method sets the activity's result to [Activity.RESULT_OK] and includes the provided
     * alerts and other contextual data in the intent.
     *
     * @param alerts A list of [AlertModel] objects representing the alerts to be returned as the result.
     * @param dismissScreen A boolean indicating whether the screen should be dismissed after the result is processed.
     * @param destinationScreen A [DestinationScreen] object that specifies the destination screen after dismissal, if applicable.
     * @param redirection A [Redirection] object containing redirection details for navigation after processing the alerts.
     * @param alertsRequireDismissal A boolean indicating whether the alerts require user dismissal.
     */
    fun finishWithAlerts(
        alerts: List<AlertModel>,
        dismissScreen: Boolean,
        destinationScreen: DestinationScreen?,
        redirection: Redirection?,
        alertsRequireDismissal: Boolean
    ) {
        // Goes through setResultWithBundle so the alert payload travels as a cache key rather than
        // as full extras.
        setResultWithBundle(
            Activity.RESULT_OK, AlertResultIntents.createResultIntent(
                alerts, dismissScreen, destinationScreen, redirection, alertsRequireDismissal
            )
        )
        // Finished straight after setting the result so the caller receives RESULT_OK together
        // with the alerts.
        finish()
    }


    /**
     * Called when an activity you launched with an `Intent` exits.
     *
     * This implementation checks if the container fragment should handle the returned activity
     * result. If the container fragment does not handle it, the base class's default behavior is
     * invoked.
     *
     * @param requestCode The integer request code originally provided to [startActivityForResult].
     * @param resultCode The integer result code returned by the child activity.
     * @param data An [Intent] representing the data returned by the child activity.
     *
     * @see Activity.onActivityResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The same tag the container fragment was added with in onCreate.
        val fragment = supportFragmentManager.findFragmentByTag("ParameterTemplateContainerFragment")
        if (fragment != null) {
            // Only propagate it to the container
            if (!(fragment as ParameterInputFragment).dispatchActivityResult(requestCode, resultCode, data)) {
                // The base handler runs only for results the container reports it did not consume.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Always returns a bundle: a missing key or a cache miss yields an empty one, so the fragment
     * starts with no arguments instead of failing.
     */
    private fun getCachedBundle(): Bundle {
        val bundleCacheKey = intent?.getStringExtra("parameter_screen_bundle_cache_key")
        return if (bundleCacheKey != null) {
            // A key whose entry is no longer in the cache is treated like no key at all.
            SkyNowApp.getAppSettings().getBundle(bundleCacheKey) ?: Bundle()
        } else {
            Logger.AppLogger.d("No extras provided via a bundle cache key")
            Bundle()
        }
    }

    /**
     * `ParameterIntentFactory` is responsible for creating and managing [Intent] objects
     * that facilitate navigation to the [ParameterActivity]. It provides configurations
     * for various scenarios involving parameters and their interactions.
     */
    companion object ParameterIntentFactory {
        /**
         * Constructs an [Intent] configured for navigating to the [ParameterActivity] with the provided configurations.
         * The arguments are cached and the intent carries the key under which they are stored.
         *
         * @param context The context used to create the intent.
         * @param redirection A [Redirection] instance containing the redirection details associated with the action.
         * @param parameterDocumentId The ID of the parameter document that defines the input details.
         * @param parameterDocument An optional [FullDocumentNetworkModel] representing the parameter document details.
         * @param parameterData An optional [ParameterData] object containing the parameter configuration.
         * @param previousDocumentId An optional ID of the previously referenced document.
         * @param documentParamValues A list of [ParamValue] objects specifying document-level parameters.
         * @param buttonId An optional ID of the button that initiated the parameter actions.
         * @param documentId An optional ID of the associated document.
         * @param filterValues A list of [ListParamFilterValue] objects specifying parameter filter values.
         * @param selectedGroupId An optional ID of the group selected during parameter input.
         * @param locationTracking A [LocationTracking] object providing location data if relevant.
         * @param offlineDataSourceDocumentCacheKey A cache key for offline data source retrieval.
         * @param presentationStyle The presentation style for the parameter input.
         * @param parameterDocumentRedirection An optional redirection [Redirection] associated with the parameter document.
         * @return The constructed [Intent] for navigating to the parameter input screen.
         */
        private fun buildParameterIntent(
            context: Context,
            redirection: Redirection,
            parameterDocumentId: String,
            parameterDocument: FullDocumentNetworkModel?,
            parameterData: ParameterData?,
            previousDocumentId: String?,
            documentParamValues: List<ParamValue<*>>?,
            buttonId: String?,
            documentId: String?,
            filterValues: List<ListParamFilterValue>?,
            selectedGroupId: String?,
            locationTracking: LocationTracking?,
            offlineDataSourceDocumentCacheKey: String?,
            presentationStyle: PresentationStyle,
            parameterDocumentRedirection: Redirection?
        ): Intent {
            // Every argument is put into one bundle that is cached, and the intent carries only
            // the cache key under "parameter_screen_bundle_cache_key".
            return Intent(context, ParameterActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putParcelable("action_model", Parcels.wrap(redirection))
                    putString("parameter_document_id", parameterDocumentId)
                    putParcelable("location_tracking", Parcels.wrap(locationTracking))
                    // Parameter lists are wrapped with ParamValue.wrapParcelList rather than
                    // Parcels.wrap; a null list is passed to it as is.
                    putParcelable("parameter_document_params_value", ParamValue.wrapParcelList(documentParamValues))
                    putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(parameterData))
                    putParcelable("parameter_document", Parcels.wrap(parameterDocument))
                    putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
                    putString("parameter_button_id", buttonId)
                    putString("DOCUMENT_ID", documentId)
                    putString("selected_group_id", selectedGroupId)
                    putParcelable("filter_values", ParamValue.wrapParcelList(filterValues))
                    putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey)
                    // The presentation style is stored as a Serializable, so the reader must fetch
                    // it with the matching serializable getter.
                    putSerializable("presentation_style", presentationStyle)
                }
                parameterDocumentRedirection?.let {
                    bundle.putParcelable("parameter_document_redirection", Parcels.wrap(it))
                }
                // Caching happens at this point, so the bundle content is fixed by the time the
                // key is added to the intent.
                putExtras(bundle.toCacheBundle("parameter_screen_bundle_cache_key"))
            }
        }

        /**
         * If the intent carries a safe args result cache key, merges the bundle cached under
         * that key into the intent's extras.
         *
         * @param data The intent containing the potential cache key to fetch the cached bundle
         *             from and apply to.
         */
        @JvmStatic
        fun applyCachedBundle(data: Intent) {
            // Intents without a "safe_args_result" key are left untouched, and so is an intent
            // whose key no longer finds a cached bundle.
            data.getStringExtra("safe_args_result")?.let {
                // The cached extras are merged into the existing ones, and entries with the same
                // key are overwritten.
                SkyNowApp.getAppSettings().getBundle(it)?.let(data::putExtras)
            }
        }

        /**
         * Creates an [Intent] to launch the [ParameterActivity] for writing back parameterized document data.
         *
         * @param context The context used to create the intent.
         * @param parameterDocumentId The ID of the document that requires parameter input for write-back.
         * @param writeBackAction The action model containing write-back-related details.
         * @param documentParamValues A list of document-level parameter values.
         * @param documentId The ID of the target document being updated.
         * @param filterValues A list of [ListParamFilterValue] objects specifying filters for the write-back.
         * @param selectedGroupId The ID of the selected group associated with the write-back, if applicable.
         * @param presentationStyle Specifies the presentation style for the parameter input interface.
         * @return An [Intent] configured to open the parameter screen for write-back data.
         */
        @JvmStatic
        fun buildWriteBackIntent(
            context: Context,
            parameterDocumentId: String,
            writeBackAction: ActionManager.WriteBackAction,
            documentParamValues: List<ParamValue<*>>?,
            documentId: String?,
            filterValues: List<ListParamFilterValue>?,
            selectedGroupId: String?,
            presentationStyle: PresentationStyle
        ): Intent = buildParameterIntent(
            context = context,
            redirection = writeBackAction.redirection,
            parameterDocumentId = parameterDocumentId,
            parameterDocument = writeBackAction.getEmbeddedOrFetchedParameterDocument(),
            parameterData = writeBackAction.parameterData,
            previousDocumentId = writeBackAction.previousDocumentId,
            documentParamValues = documentParamValues,
            buttonId = writeBackAction.actionMetadata.id,
            documentId = documentId,
            filterValues = filterValues,
            selectedGroupId = selectedGroupId,
            locationTracking = writeBackAction.locationTracking,
            offlineDataSourceDocumentCacheKey = writeBackAction.offlineDataSourceDocumentCacheKey,
            presentationStyle = presentationStyle,
            parameterDocumentRedirection = writeBackAction.parameterDocumentProperties.parameterDocumentRedirection
        )

        /**
         * Creates an Intent to launch the [ParameterActivity] for processing an outbox item.
         *
         * @param context The context used to create the intent.
         * @param outboxItem The [OutboxItem] containing the information required for processing parameters.
         * @return An [Intent] configured to open the activity for the given outbox item.
         */
        fun buildOutboxIntent(context: Context, outboxItem: OutboxItem): Intent =
            Intent(context, ParameterActivity::class.java)
                .apply {
                    // Only the outbox id is sent; onCreate copies it into the arguments when it is
                    // not -1.
                    putExtra("outbox_id", outboxItem.id.id)
                }

        /**
         * Creates an [Intent] to launch the [ParameterActivity] for a parameterized form.
         *
         * @param context The context used to create the intent.
         * @param parameterDocument The [FullDocumentNetworkModel] representing the document containing the parameterized form.
         * @param redirection A [Redirection] object specifying the redirection details for the parameter input screen.
         * @return An [Intent] configured to open the activity for the parameterized input form.
         */
        @JvmStatic
        fun buildFormIntent(
            context: Context?,
            parameterDocument: FullDocumentNetworkModel,
            redirection: Redirection
        ): Intent = ParameterActivity::class.java.let {
            // Unlike the write-back intent, this one flags the screen as a parameterized input
            // form and sends only the document, its id and the redirection.
            Intent(context, it).apply {
                val bundle = Bundle().apply {
                    // The document id is taken from the document itself, so the two cached entries
                    // always agree.
                    putString("parameter_document_id", parameterDocument.id)
                    putBoolean("is_parameterized_input_form", true)
                    putParcelable("parameter_document", Parcels.wrap(parameterDocument))
                    putParcelable("action_model", Parcels.wrap(redirection))
                }
                // Cached under the same key name that getCachedBundle reads in onCreate.
                putExtras(bundle.toCacheBundle("parameter_screen_bundle_cache_key"))
            }
        }
    }
}
