/*
 * Shows one embedded document as a vertical list of item sections, with a footer of template
 * actions. onAttach picks the view model, and onCreateView then wires the binding, footer,
 * observers and list adapter before it opens either the document by id or a template taken from
 * the arguments. The view model's LiveData feeds the adapter. Scroll state moves between the
 * adapter and either the arguments (after onSuccess2) or the saved instance state, and
 * onViewStateRestored reads it back. Footer and row actions all pass through handleActionModel,
 * and phone options build dial or SMS intents that open in an app chooser.
 */
package app.injection3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core3.DocumentActionResolver
import app.databinding2.NestedListBinding
import app.di.factories3.PerformanceTraceRouter
import app.docviewer.PhoneOptionsDialog.PhoneAction
import app.docviewer.PhoneOptionsDialog.PhoneOptionListener
import app.document.DocumentFragment
import app.homepage.ActionListener
import app.homepage.ThemedDividerDecoration
import app.res.OfflineModeManager
import app.res.ResourceIds2
import app.res.ResourceIds3
import app.settings2.SettingsFlags
import app.ui.Severity
import javax.inject.Provider
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.FlexDividerDecoration
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.analytics.AppseeAnalytics.ScreenType
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel.TemplateListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.itemsections.ItemSectionsTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.general.Phone
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UrlModel
import javax.inject.Inject
import logging.Logger2
import org.parceler.Parcels
import footer.TemplateActionListener
import footer.TemplateRenderer
import app.upload2.NetworkMonitor

/**
 * Fragment for displaying item sections.
 */
class ItemSectionsFragment @JvmOverloads constructor(
    private var templateListener: TemplateListener? = null
) : DocumentFragment<ItemSectionsViewModel?>(), TemplateActionListener, PhoneOptionListener,
    ActionListener {
    /**
     * Set in onCreateView; bindFooter and setupRecyclerView return early while it is null.
     */
    private var binding: NestedListBinding? = null
    /**
     * Created only in setupRecyclerView, so every method that touches it needs onCreateView to
     * have run first, or it throws UninitializedPropertyAccessException.
     */
    private lateinit var sectionsAdapter: SectionsAdapter
    /**
     * Assigned in onAttach, which runs before onCreateView reads it.
     */
    private lateinit var viewModel: ItemSectionsViewModel

    @Inject lateinit var footerControl: TemplateRenderer
    @Inject lateinit var documentRepository: DocumentRepository
    @Inject lateinit var serverPropertiesRepo: Provider<ServerPropertiesPreferences>
    @Inject lateinit var mobileCardsPropertyProvider: SettingsFlags
    @Inject lateinit var appseeAnalyticsTracker: Provider<AppseeAnalytics>
    @Inject lateinit var callback: NetworkMonitor
    @Inject lateinit var intentFactory: IntentFactory
    @Inject lateinit var offlineModeTracker: OfflineModeManager
    @Inject lateinit var performanceTraceRepository: PerformanceTraceRouter
    @Inject lateinit var isDark: LiveData<Boolean>
    @Inject lateinit var cacheKeyResolver: DocumentActionResolver
    private var sdkProperties: ChartAccessibilityRepo? = null

    /**
     * Inside a parent fragment, the view model lives in the parent's store under a per-document
     * key, so it outlives this fragment's view for as long as the parent is alive.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        viewModel = if (parent != null) {
            // Use id and recordIdFromContext as key for embedded documents to keep the view model for the life of the parent
            val id: String? = documentId2 ?: templateModelFromArguments?.id
            // For example, id "doc7" with record id "r1" gives the key "doc7-r1"; with no id and
            // no template, the key is null.
            val key: String? = if (id != null) "$id-${getRecordIdFromContext()}" else null
            // A null key falls back to a view model scoped to this fragment alone.
            key?.let { ViewModelProvider(parent.viewModelStore, viewModelFactory).get(it, ItemSectionsViewModel::class.java) } ?: ViewModelProvider(
                this,
                viewModelFactory)[ItemSectionsViewModel::class.java]
        } else {
            // Top-level use: the view model is scoped to this fragment.
            ViewModelProvider(this, viewModelFactory)[ItemSectionsViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the container adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.FRAGMENT_ITEM_SECTIONS, container, false)
        binding!!.item = viewModel
        // Ties the data-binding LiveData updates to the view lifecycle rather than the fragment's.
        binding!!.lifecycleOwner = viewLifecycleOwner
        // Attaches the footer to the container before observers are registered, so a template that
        // arrives later can be rendered into it.
        bindFooter()
        // LiveData only delivers once viewLifecycleOwner is started, which is after this method
        // returns, so the adapter built below exists before any observer callback runs.
        observeViewModel()
        // After recreation a retained view model already holds the document, so opening it again
        // is skipped; a new one (after the process was killed) has no sections and opens it.
        if (savedInstanceState == null || viewModel.sections.value == null) initViewModel()
        observeHeaderState()
        // The label for missing data goes in the title whenever server properties are available.
        if(serverPropertiesRepo.get()!=null){
            binding!!.title.text = serverPropertiesRepo.get()?.uiNoDataAvailableLabel
        }
        setupRecyclerView()
        return binding!!.root
    }

    /**
     * Always true; isTopLevel returns this same value.
     */
    override fun isEmbedded(): Boolean =
        true

    /**
     * Returns the instance chosen in onAttach, possibly shared through the parent's store.
     */
    override fun getViewModel(): ItemSectionsViewModel = viewModel

    /**
     * Redirection handling is left entirely to the view model.
     */
    override fun onRedirect(redirection: Redirection?) {
        viewModel!!.openRedirection(redirection)
    }

    override fun onEvent(trackName: String, analyticsProperties: Map<String, Any>) {

    }

    override fun createUrlModel(name: String): UrlModel? {
        return null
    }

    override fun isTopLevel(): Boolean =
        isEmbedded()


    /**
     * Runs after onCreateView, so sectionsAdapter already exists here.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val fragmentArgs = safeArguments
        // Saved instance state takes precedence over the scroll state that onSuccess2 stored in the
        // arguments.
        if (savedInstanceState != null) {
            // Restore from the saved instance state
            sectionsAdapter.restoreState(savedInstanceState)
        } else if (fragmentArgs.containsKey("ScrollStateBundle")) {
            // Restore from the fragment arguments
            sectionsAdapter.restoreState(fragmentArgs)
            // Removing the key makes the argument-stored state apply once, so a later view restore
            // without saved state does not jump back to an old position.
            fragmentArgs.remove("ScrollStateBundle")
        }
    }

    /**
     * Attachments are run here; every other action, null included, goes to the view model with its
     * title and cache key.
     */
    private fun handleActionModel(
        actionModel: ActionModel?,
        title: String?,
        offlineDataSourceDocumentCacheKey: String?
    ) {
        // The cast depends on ATTACHMENT actions being AttachmentActionModel instances; any other
        // class would throw ClassCastException.
        if (actionModel != null && actionModel.type == ActionType.ATTACHMENT) {
            runAttachmentAction(actionModel as AttachmentActionModel)
        } else {
            viewModel!!.openTemplateAction(actionModel, title, offlineDataSourceDocumentCacheKey)
        }
    }

    /**
     * Both factories set IS_EMBEDDED and put their values in the arguments Bundle, which the
     * getters in this class and the base class read back.
     */
    companion object {
        /**
         * Creates an ItemSectionsFragment embedded in the root doc, loading the given document.
         * @param documentId the id of the doc to be used
         * @param parentParamValues the parent screen data query param values to pass on
         * @param parentDocumentId the id of the parent document
         * @param documentRequestContext the document context value, can be null
         * @param previousDocumentId the id of the previous document
         * @param masterItemId the id of the master item
         * @param templateListener the template listener
         * @param offlineDataSourceDocumentCacheKey the cache key of the offline data source document
         * @return [ItemSectionsFragment]
         */
        @JvmStatic
        fun newInstance(
            documentId: String?, parentParamValues: List<ParamValue<*>?>?,
            parentDocumentId: String?, documentRequestContext: String?,
            previousDocumentId: String?, masterItemId: String?,
            templateListener: TemplateListener?, offlineDataSourceDocumentCacheKey: String?): ItemSectionsFragment {
            val fragment = ItemSectionsFragment(templateListener)
            val args = Bundle()
            args.putBoolean("IS_EMBEDDED", true)
            args.putString("DOCUMENT_ID", documentId)
            // The list is wrapped into a single Parcelable so the Bundle can carry it.
            args.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(parentParamValues))
            args.putString("PARENT_DOCUMENT_ID", parentDocumentId)
            args.putString("DOCUMENT_CONTEXT", documentRequestContext)
            args.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
            args.putString("MASTER_ITEM_ID", masterItemId)
            // Read back by documentCacheKeyFromArguments and handed to the sections adapter.
            args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey)
            fragment.safeArguments = args
            return fragment
        }

        /**
         * Creates a static ItemSectionsFragment for the given template model.
         */
        @JvmStatic
        fun newStaticInstance(
            templateModel: ItemSectionsTemplateModel, parentDocumentId: String?,
            parentParamValues: List<ParamValue<*>?>?, documentRequestContext: String?, previousDocumentId: String?,
            templateListener: TemplateListener?, offlineDataSourceDocumentCacheKey: String?
        ): ItemSectionsFragment {
            val fragment = ItemSectionsFragment(templateListener)
            val args = Bundle()
            args.putBoolean("IS_EMBEDDED", true)
            // Wrapped with Parceler; templateModelFromArguments unwraps it for the non-interactive
            // branch of initViewModel.
            args.putParcelable("TEMPLATE_MODEL", Parcels.wrap(templateModel))
            args.putString("PARENT_DOCUMENT_ID", parentDocumentId)
            args.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(parentParamValues))
            args.putString("DOCUMENT_CONTEXT", documentRequestContext)
            // Marks the fragment as built from a template rather than a document id.
            args.putBoolean("IS_STATIC", true)
            args.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
            args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey)
            fragment.safeArguments = args
            return fragment
        }
    }

    /**
     * Arguments stay with the fragment across view recreation, so the adapter state saved here can
     * be restored in onViewStateRestored when there is no saved instance state.
     */
    override fun onSuccess2() {
        super.onSuccess2()
        sectionsAdapter.saveState(safeArguments)
    }

    /**
     * Footer and adapter actions share the same dispatch path.
     */
    override fun onAction(actionModel: ActionModel?, title: String?, offlineDataSourceDocumentCacheKey: String?) {
        handleActionModel(actionModel, title, offlineDataSourceDocumentCacheKey)
    }

    /**
     * A DIAL_NUMBER action logs call telemetry and builds a dial intent; any other action, null
     * included, builds an SMS intent.
     */
    override fun onPhoneOptionSelected(action: PhoneAction?, phone: Phone?) {
        val context = requireContext()
        val intent = try {
            if (PhoneAction.DIAL_NUMBER == action) {
                //send call tracking telemetry
                trackRecordEvent()
                intentFactory.dialPhoneIntent(phone)
            } else

                intentFactory.smsIntent(phone)
        } catch (e: IntentFactory.MAMBlockedException) {
            Toast.makeText(context,
                ResourceIds3.toast_mdm_app_data_blocked,
                Toast.LENGTH_LONG).show()
            return
        }
        // A null intent from the factory does nothing.
        if (intent != null) {
            val packageManager: PackageManager = context.packageManager
            // The chooser opens only if some installed activity can handle the intent; otherwise a
            // toast reports that no app was found.
            if (intent.resolveActivity(packageManager) != null) {
                val title = context.getString(ResourceIds3.pick_application)
                context.startActivity(Intent.createChooser(intent, title))
            } else {
                Toast.makeText(context,
                    ResourceIds3.nesting_no_application_found,
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    fun onPhotoOptionCanceled() {}

    override fun onRedirectionConfirmed(
        functionId: String?,
        functionName: String,
        acceptance: String
    ) {
        // The online flag is the negation of networkStatus.isOffline at the moment of
        // confirmation.
        appseeAnalyticsTracker.get()?.trackActionConfirmation(
            functionId,
            functionName,
            acceptance, !networkStatus.isOffline, ScreenType.RECORD)

    }

    /**
     * Unlike onAction, a null action is ignored here instead of being passed on to the view model.
     */
    override fun onTemplateAction(actionModel: ActionModel?) {
        if (actionModel != null) {
            val redirectionAction = actionModel as? RedirectionActionModel
            // Only redirection actions supply a cache key, taken from their redirection; other
            // types pass null and no title.
            val docCacheKey: String? =
                redirectionAction?.redirection?.cacheKey
            handleActionModel(actionModel, null, offlineDataSourceDocumentCacheKey = docCacheKey)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and a new view registers fresh ones without duplicates.
     */
    private fun observeViewModel() {
        val lifecycleOwner = viewLifecycleOwner

        viewModel!!.sections.observe(lifecycleOwner) {
                itemSections ->  this.setSections(itemSections)
        }
        viewModel!!.templateLiveData.observe(lifecycleOwner) { templateModel ->  this.setTemplateModel(templateModel) }
        viewModel!!.errorSignal.observe(lifecycleOwner) { throwable -> this.onErrorLoadingSectionsItems(
            throwable) }

        // Any emission, whatever its value, reloads the sections.
        viewModel!!.folderChanged.observe(lifecycleOwner) { reloadItems() }

        // Only true shows placeholders; false does nothing here, and the next sections emission
        // replaces them.
        viewModel!!.loadingState.observe(lifecycleOwner) { isLoading ->
            this.setLoading(
                isLoading)
        }
    }

    private fun reloadItems() {
        viewModel.reloadSections()
    }

    private fun observeHeaderState() {

        // Any change to the header state redraws every row.
        headerState.observe(viewLifecycleOwner) { state -> sectionsAdapter.notifyDataSetChanged() }

    }

    /**
     * Actions stay disabled until setTemplateModel enables them based on the footer.
     */
    private fun initViewModel() {
        viewModel!!.setActionEnabled(false)
        if (isInteractive) {
            // A null document id is passed on as an empty string.
            viewModel!!.openDocument(
                documentId2 ?: "", parentDocumentId, parentParamValues,
                documentContext, previousDocumentId2, currentScreenId, masterItemId)
        } else {
            val templateModel: ItemSectionsTemplateModel? = templateModelFromArguments
            // With no template in the arguments, nothing is opened and the list stays empty.
            if (templateModel != null) {
                viewModel!!.openTemplate(
                    templateModel, templateModel.documentContext?.toString(),
                    parentDocumentId, parentParamValues, documentContext,
                    previousDocumentId2, currentScreenId)
            }
        }
    }

    /**
     * A template of another type disables actions and clears the list with null; an
     * ItemSectionsTemplateModel renders its footer, and actions are enabled only when that footer
     * has some.
     */
    private fun setTemplateModel(templateModel1: TemplateModel) {
        val templateModel = templateModel1 as? ItemSectionsTemplateModel
        if (templateModel != null) {
            footerControl!!.render(templateModel.footer, null, this)
            viewModel!!.setActionEnabled(footerControl!!.hasActions())
        } else {
            viewModel!!.setActionEnabled(false)
            sectionsAdapter!!.setSections(null)
        }
    }

    private fun bindFooter() {
        // A local copy avoids repeating the null check on the property.
        val binding = binding ?: return
        footerControl.attach(binding.container, this)
    }

    private val templateModelFromArguments: ItemSectionsTemplateModel?
        get() {
            val arguments = safeArguments
            // Empty arguments are only logged; the lookup still runs and yields whatever
            // unwrapping a missing entry gives.
            if (arguments.isEmpty()) {
                Logger2.d("Fragment without arguments")
            }

            return Parcels.unwrap(arguments.getParcelable("TEMPLATE_MODEL"))

        }

    private fun setupRecyclerView() {
        val binding = binding ?: return
        binding.list.setLayoutManager(LinearLayoutManager(context))
        // Read once when the adapter is built: a null value counts as light mode, and later theme
        // changes do not rebuild the adapter.
        val isInDarkMode = if (isDark.value==true) true else false
        sectionsAdapter = SectionsAdapter(offlineModeTracker, documentCache, performanceTraceRepository, appseeAnalyticsTracker.get(),  viewLifecycleOwner, mobileCardsPropertyProvider, documentCacheKeyFromArguments, isInDarkMode, cacheKeyResolver)
        // This fragment takes both quick actions and action-model callbacks from the rows.
        sectionsAdapter.setQuickActionsListener(this)
        sectionsAdapter.setActionModelListener(this)
        val context:Context? = context

        if (context!=null) {
            val dividerDecoration: FlexDividerDecoration = ThemedDividerDecoration(context,
                1, documentCache)
            // No divider is drawn after the last row.
            dividerDecoration.setShowLastDivider(false)
            binding.list.addItemDecoration(dividerDecoration)
        }

        binding.list.setAdapter(sectionsAdapter)
    }

    private fun onErrorLoadingSectionsItems(error: Throwable) {
        val templateModel: ItemSectionsTemplateModel? = viewModel!!.template

        // Builds text like "[Orders]  | java.io.IOException: timeout"; a null template gives
        // "[null]".
        val snackbar = CustomSnackbar.fromText(
            "[" + templateModel?.name + "]" + "  | " + error,
            Severity.WARNING, headerState.value)
        showSnackbar(snackbar)
        // The list is set to an empty list here, whereas an unsupported template sets it to null.
        sectionsAdapter!!.setSections(ArrayList())
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Placeholder count equals the number of sections the template declares: three
            // sections show three placeholders, and no template shows zero.
            val entityCount: Int =
                viewModel!!.template?.sections?.size ?: 0
            sectionsAdapter!!.showLoadingPlaceholders(entityCount)
        }
    }

    private fun setSections(sections: List<AlpItemSectionModel>) {
        sectionsAdapter!!.setSections(sections)
    }

    private val documentCacheKeyFromArguments: String?
        get() {
            val args = safeArguments
            // As with the template getter, empty arguments are only logged and the lookup gives
            // null.
            if (args.isEmpty()) {
                Logger2.d("Fragment without arguments, unable to get parentOfflineDocumentCacheKey")
            }
            return args.getString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY")
        }

    fun setSdkProperties(props: ChartAccessibilityRepo?) { this.sdkProperties = props }

    private fun trackRecordEvent() {
        val analyticsTracker: AppseeAnalytics? = appseeAnalyticsTracker.get()

        if (analyticsTracker!=null) {
            // The call event records whether the device was online when the call was placed.
            analyticsTracker!!.trackPhoneCall(!networkStatus.isOffline, ScreenType.RECORD)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The adapter state is saved only while a view exists, since state can be saved after the
        // view is destroyed and the adapter belongs to the view.
        if (view != null) {
            sectionsAdapter!!.saveState(outState)
        }
    }
}
