/*
 * Shows a bottom sheet where the user draws a signature on a pad, or sees text supplied by the
 * template or the signature LiveData, and submits the result for a parameter input through
 * ParameterViewModel. All launch data is written to the fragment arguments by newInstance and read
 * back on each access by the getter properties. onCreate uses that data to load the parameter
 * document on first creation, bind an ActionManager and observe the template and signature
 * LiveData. Template updates and signature values both pass through onCredentialsApplied, which
 * shows the text and wipes the pad. Submitting sends either Base64 file contents or the text, then
 * continues the action, and ActionManager reports alerts back through the listener callbacks,
 * which show a snackbar and dismiss the sheet.
 */
package signature

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.alert.AlertMessageFormatter
import app.databinding2.SignatureInputBinding
import logging.AppLogger
import app.navigation3.AlertResultIntents
import app.navigation3.ExpandedBottomSheetFragment
import app.parameter.dialog.FormatUtils
import app.res.ResourceIds3
import app.snackbar.SnackbarAlertGrouper
import app.state.ThemeColors
import app.storage.FileVault2
import app.upload2.setVisible
import app.util.ColorUtils2
import javax.inject.Provider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.SnackbarFactory
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType
import com.zennetec.sdk.rest.responces.AlertResponse
import java.io.FileNotFoundException
import javax.inject.Inject
import org.parceler.Parcels

/**
 * The fragment is its own ActionManager listener, so alerts raised while continuing the action
 * come back to onAlerts or onAlertsWithScreen on this instance.
 */
class ParameterInputDialog : ExpandedBottomSheetFragment(), ActionManager.ActionListener {
    /**
     * The injected fields are filled in onAttach by the app component, so they are ready before
     * onCreate asks viewModelFactory for the view models.
     */
    @Inject
    lateinit var themeColorsProvider: Provider<ThemeColors>

    @Inject
    lateinit var fileVault: FileVault2

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var messageManager: SnackbarAlertGrouper

    @Inject
    lateinit var alertTextProvider: AlertMessageFormatter

    /**
     * Assigned only in initActionManager, and only when both an activity and a parameter document
     * id exist; submitting and building alert snackbars read it later.
     */
    private lateinit var actionManager: ActionManager
    private lateinit var parameterViewModel: ParameterViewModel
    private lateinit var viewModel: SignatureViewModel
    private lateinit var binding: SignatureInputBinding

    /**
     * Kept in a field so that submitTextInput can remove the exact instance that onCreate
     * registered.
     */
    private val templateModelObserver =
        Observer<ParameterTemplateModel>(::onTemplateModelUpdated)

    /**
     * Returns the sheet to its blank state: empty pad, no text, no stored value, and a submit
     * button that is enabled for optional inputs and dimmed for mandatory ones.
     */
    private fun resetInput() {
        binding.signatureView.clear()
        binding.input?.mandatory?.let {
            updateButtonState(!it, themeColorsProvider.get())
        }
        binding.text.text = null
        viewModel.signatureValue = null
    }

    /**
     * Nothing is loaded unless both the redirection and the parameter document id are present in
     * the arguments; every other value is passed through as read, including nulls.
     */
    private fun loadParameterDocument() {
        redirection?.let { action ->
            parameterDocumentId?.let { docId ->
                parameterViewModel.loadDocument(
                    action,
                    docId,
                    false,
                    parameterData,
                    parameterDocument,
                    offlineDataSourceDocumentCacheKey,
                    parameterDocumentParams,
                    parameterButtonId,
                    filterValues,
                    documentId,
                    selectedGroupId,
                    locationTracking,
                    null,
                    null,
                )
            }
        }
    }

    /**
     * When there is no document id, only a debug line is logged and actionManager stays
     * unassigned, so this must run after parameterViewModel exists.
     */
    private fun initActionManager() {
        val screenActivity = activity
        if (screenActivity == null) {
            return
        }
        parameterDocumentId?.let {
            actionManager =
                ActionManager(
                    this,
                    screenActivity,
                )
            parameterViewModel.bindActionManager(it, actionManager)
        } ?: AppLogger.d("Null parameter document id. You might have called this function before initiating the ParameterViewModel")
    }

    /**
     * Needs binding.input to be set already, because its mandatory flag decides the starting
     * button state; the clear control always starts disabled.
     */
    private fun setupViews() {
        binding.cancelIcon.setOnClickListener { openInputPicker(it) }
        binding.clearButton.setOnClickListener { onCloseClicked(it) }
        binding.signatureView.setFileVault(fileVault)

        // A previous value is looked for only when the view model already holds input values, for
        // example after the view is recreated.
        if (parameterViewModel.inputValues.isNotEmpty()) {
            restoreSignature()
        }

        binding.signatureView.setSignatureViewListener { hasSignature ->
            handleSignatureToggle(hasSignature)
        }

        binding.clear.setOnClickListener { onClearClicked(it) }
        FormatUtils.applyEnabledState(binding.clear, false, themeColorsProvider.get())

        binding.input?.mandatory?.let {
            updateButtonState(!it, themeColorsProvider.get())
        }

        binding.submitBinding.button.text = getString(ResourceIds3.done)
        binding.submitBinding.button.setOnClickListener { onDoneClicked(it) }

        binding.text.hint = input?.placeholder
    }

    /**
     * Shows ParameterNameSignatureBottomSheetFragment in the child fragment manager; the clicked
     * view is not used.
     */
    private fun openInputPicker(view: View) {
        ParameterNameSignatureBottomSheetFragment.show(childFragmentManager)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * When the listener passes false, the button is enabled and any typed text is hidden and
     * dropped from both the view and signatureValue; when it passes true, the text view is shown
     * again.
     */
    private fun handleSignatureToggle(hasSignature: Boolean) {
        if (!hasSignature) {
            updateButtonState(true, themeColorsProvider.get())
            binding.text.setVisibility(View.GONE)
            binding.text.text = null
            viewModel.signatureValue = null
        } else {
            binding.text.setVisibility(View.VISIBLE)
        }
        // The listener passes isEmpty, so the clear control is enabled only while the pad holds a
        // signature.
        FormatUtils.applyEnabledState(binding.clear, !hasSignature, themeColorsProvider.get())
    }

    /**
     * Disables the clear control first, then resetInput recomputes the submit button from the
     * mandatory flag.
     */
    private fun onClearClicked(view: View) {
        FormatUtils.applyEnabledState(binding.clear, false, themeColorsProvider.get())
        resetInput()
    }

    private fun onDoneClicked(view: View) {
        submitTextInput()
    }

    /**
     * Reads the whole vault file into memory and closes the stream through use. Base64.DEFAULT
     * wraps lines at 76 characters and ends each line with a newline, so three bytes come back as
     * four characters plus a newline. The declared exception is not caught by
     * submitSignatureImage.
     */
    @Throws(FileNotFoundException::class)
    fun encodeToBase64(fileName: String): String {
        val inputStream = fileVault.openInputStream(fileName)
        val bytes = inputStream.use { it.readBytes() }
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * Null or blank values are ignored. Any other value replaces a drawn signature: the pad is
     * cleared, the text is shown, and both the clear control and the submit button are enabled.
     */
    private fun onCredentialsApplied(credentials: String?) {
        if (credentials.isNullOrBlank()) return

        FormatUtils.applyEnabledState(binding.clear, true, themeColorsProvider.get())
        updateButtonState(true, themeColorsProvider.get())
        binding.signatureView.clear()
        binding.text.setVisible()
        binding.text.text = credentials
    }

    /**
     * The stored value is looked up under the name of the argument input, and binding.input is
     * replaced by that argument input instead of the one that onCreateView took from the view
     * model.
     */
    private fun onTemplateModelUpdated(templateModel: ParameterTemplateModel) {
        val existingValue =
            templateModel.parameterData.inputValues
                ?.get(
                    input?.name,
                )
        binding.setInput(this.input)

        // For an optional input shouldEnable is always true, so the button stays enabled whether
        // or not the pad is empty.
        binding.input?.mandatory?.let {
            // For a mandatory input the action button is disabled while the pad is empty, and
            // enabled once a signature is drawn.
            val shouldEnable = if (it) !binding.signatureView.isEmpty() else true
            updateButtonState(shouldEnable, themeColorsProvider.get())
        }

        // Only String values are applied, because as? turns any other type, or a missing key, into
        // null and onCredentialsApplied then returns early.
        onCredentialsApplied(existingValue as? String)
    }

    /**
     * Injection runs here, before onCreate, because onCreate needs viewModelFactory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app =
            context.applicationContext as SkyNowApp
        app.appComponent.inject(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    /**
     * Both view models are scoped to this fragment, so they outlive configuration changes but not
     * the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parameterViewModel = ViewModelProvider(this, viewModelFactory).get(ParameterViewModel::class.java)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignatureViewModel::class.java)

        // On re-creation the fragment-scoped ParameterViewModel already holds the loaded document,
        // so the load is skipped.
        if (savedInstanceState == null) {
            loadParameterDocument()
        }

        initActionManager()

        // Registered against the fragment lifecycle before binding exists, which works because
        // LiveData delivers only once the owner is started, after onCreateView has assigned
        // binding.
        parameterViewModel.templateModelLiveData.observe(this, templateModelObserver)

        viewModel.signatureLiveData.observe(this, ::onCredentialsApplied)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Only in landscape is the sheet forced to full size; in portrait the default bottom sheet
        // sizing applies.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setupFullHeight(bottomSheetDialog)
        }

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SignatureInputBinding.inflate(inflater, container, false)
        binding.setParam(themeColorsProvider.get())
        binding.signatureView.setSignatureColor(themeColorsProvider.get().signatureColor)
        binding.input = parameterViewModel.getInput()
        setupViews()

        return binding.root
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.setOnShowListener { expandSheet(it) }
    }

    private fun expandSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog

        // Resizes the Material design_bottom_sheet container to fill the window both ways once the
        // dialog is shown; if the view is not found, nothing changes.
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            sheet.layoutParams = sheet.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    private fun showSnackbar(customSnackbar: CustomSnackbar) {
        messageManager.show(customSnackbar, view)
    }

    /**
     * Falls back to a generic error snackbar when there is no context or the formatter yields a
     * null or empty message. For example, an empty alert list that formats to empty text still
     * shows the error snackbar.
     */
    private fun showAlertsSnackbar(
        alerts: List<AlertModel>,
        persistSnackbar: Boolean,
    ) {
        val context = context
        val message =
            if (context != null && context.resources != null) {
                alertTextProvider.getAlertMessage(alerts)
            } else {
                null
            }

        var snackbar =
            if (!message.isNullOrEmpty()) {
                actionManager.buildAlertSnackbar(
                    alerts,
                    message,
                    true,
                    persistSnackbar,
                )
            } else {
                SnackbarFactory.createErrorSnackbar(
                    getString(ResourceIds3.error), themeColorsProvider.get()
                )
            }
        showSnackbar(snackbar!!)
    }

    /**
     * Unlike showAlertsSnackbar, this version shows nothing at all when there is no context, no
     * resources or no message. It also passes false where the other passes true.
     */
    private fun showAlertsSnackbarQuiet(
        alerts: List<AlertModel>,
        persistSnackbar: Boolean,
    ) {
        val context = context ?: return
        val resources = context.resources ?: return
        val message = alertTextProvider.getAlertMessage(alerts)

        if (!message.isNullOrEmpty()) {
            val snackbar =
                actionManager.buildAlertSnackbar(
                    alerts,
                    message,
                    false,
                    persistSnackbar,
                )
            showSnackbar(snackbar!!)
        }
    }

    /**
     * Uses isClickable rather than isEnabled, so only the colours show the state. Enabled uses the
     * primary colour for fill and stroke, and disabled uses the same colour at 0.25 alpha.
     */
    private fun updateButtonState(
        enable: Boolean,
        themeColors: ThemeColors,
    ) {
        binding.submitBinding.button.isClickable = enable
        when {
            enable -> {
                binding.submitBinding.setFillColor(themeColors.primaryColor)
                binding.submitBinding.setStrokeColor(themeColors.primaryColor)
            }

            !enable -> {
                binding.submitBinding.setFillColor(ColorUtils2.withAlpha(themeColors.primaryColor, 0.25f))
                binding.submitBinding.setStrokeColor(ColorUtils2.withAlpha(themeColors.primaryColor, 0.25f))
            }
        }
    }

    /**
     * getValue throws NoSuchElementException when the input name has no entry, and the catch turns
     * that case into a log line.
     */
    private fun restoreSignature() {
        try {
            val signatureValue =
                parameterViewModel.inputValues.getValue(binding.input?.name)
                    as String
            if (signatureValue.isNotEmpty()) {
                // Values ending in .png are drawn signatures, anything else is typed text
                if (signatureValue.endsWith(".png")) {
                    binding.signatureView.setSignature(signatureValue)
                    binding.text.setVisibility(View.GONE)
                    binding.text.text = null
                } else {
                    viewModel.signatureValue = signatureValue
                    binding.text.setVisibility(View.VISIBLE)
                    binding.text.text = signatureValue
                }
            }
        } catch (e: NoSuchElementException) {
            AppLogger.f(e, "No signature for resume")
        }
    }

    /**
     * Does nothing when the arguments carry no input.
     */
    private fun submitTextInput() {
        input?.let { input ->
            if (binding.text.text.isNullOrEmpty()) {
                binding.signatureView.saveSignature { fileName ->
                    submitSignatureImage(input, fileName)
                }
            } else {
                // The typed text, or an empty string, becomes the form value sent with
                // SignType.TEXT.
                val signatureType = binding.text.text?.toString() ?: ""
                val signInputFormModel = SignInputForm(signatureType, SignType.TEXT)
                parameterViewModel.submitSignInput(input, signInputFormModel, binding.text.text)
                parameterViewModel.continueWithAction(actionManager, previousDocumentId)
            }
            // Runs right after the save is requested or the text is submitted. From then on,
            // template updates no longer reach onTemplateModelUpdated to rewrite the fields.
            parameterViewModel.templateModelLiveData.removeObserver(templateModelObserver)
        }
    }

    /**
     * Sends the encoded contents with SignType.IMAGE and the vault file name, then continues the
     * pending action through actionManager.
     */
    private fun submitSignatureImage(
        input: Input,
        fileName: String,
    ) {
        val encodedFile = encodeToBase64(fileName)
        val signInputFormModel = SignInputForm(encodedFile, SignType.IMAGE)
        parameterViewModel.submitSignInput(input, signInputFormModel, fileName)
        parameterViewModel.continueWithAction(actionManager, previousDocumentId)
    }

    /**
     * Shows the alerts and then closes the sheet.
     */
    override fun onAlerts(
        alertModels: List<AlertModel>,
        persistSnackbar: Boolean,
    ) {
        showAlertsSnackbar(alertModels, persistSnackbar)
        dismiss()
    }

    override fun onAlertsWithScreen(
        alerts: List<AlertModel>,
        dismissScreen: Boolean,
        destinationScreen: DestinationScreen,
        redirection: Redirection,
        attachments: Map<String, AlertResponse.AttachmentResponse>,
        persistSnackbar: Boolean,
    ) {
        // Passes the alert data to ActionManager as if an activity had returned RESULT_OK with
        // this request code, then shows a quiet snackbar and closes the sheet.
        actionManager.processActivityResult(
            3334,
            Activity.RESULT_OK,
            AlertResultIntents.createResultIntent(
                alerts,
                dismissScreen,
                destinationScreen,
                redirection,
                persistSnackbar,
            ),
        )
        showAlertsSnackbarQuiet(alerts, persistSnackbar)
        dismiss()
    }

    /**
     * Each getter reads the arguments again on every access rather than caching the value, and its
     * key must match the one written in newInstance.
     */
    private val redirection: Redirection?
        get() = Parcels.unwrap(safeArguments.getParcelable("action_model"))

    private val parameterDocumentId: String?
        get() = safeArguments.getString("parameter_document_id")

    private val parameterDocument: FullDocumentNetworkModel?
        get() = safeArguments.getParcelable("parameter_document")

    private val previousDocumentId: String?
        get() =
            safeArguments.getString(
                "parameter_previous_document_id",
            )

    private val parameterData: ParameterData?
        get() = Parcels.unwrap(safeArguments.getParcelable("parameter_data"))

    private val offlineDataSourceDocumentCacheKey: String?
        get() = safeArguments.getString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY")

    /**
     * The list getters use ParamValue.unwrapParcelList on whatever was stored, including a list
     * built from a null list by wrapParcelList.
     */
    private val parameterDocumentParams: List<ParamValue<*>>
        get() = ParamValue.unwrapParcelList(safeArguments.getParcelable("parameter_document_params_value"))

    private val parameterButtonId: String?
        get() = safeArguments.getString("parameter_button_id")

    private val documentId: String?
        get() = safeArguments.getString("document_id")

    private val filterValues: List<ParamValue<*>>
        get() = ParamValue.unwrapParcelList(safeArguments.getParcelable("filter_values"))

    private val selectedGroupId: String?
        get() = safeArguments.getString("selected_group_id")

    private val input: Input?
        get() = safeArguments.getParcelable("input_key")

    private val locationTracking: LocationTracking?
        get() = safeArguments.getParcelable("location_tracking")

    /**
     * Arguments are the only channel for launch data, so they survive re-creation of the fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(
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
            input: Input,
            locationTracking: LocationTracking?,
            offlineDataSourceDocumentCacheKey: String?,
        ): ParameterInputDialog {
            val dialog = ParameterInputDialog()
            val args =
                Bundle().apply {
                    // Redirection and ParameterData go through Parceler's wrap so that they can be
                    // stored as Parcelables; the getters unwrap them with Parcels.unwrap.
                    putParcelable("action_model", Parcels.wrap(redirection))
                    putString("parameter_document_id", parameterDocumentId)
                    putParcelable("parameter_document", parameterDocument)
                    putParcelable(
                        "parameter_document_params_value",
                        ParamValue.wrapParcelList(documentParamValues),
                    )
                    putParcelable(
                        "parameter_data",
                        Parcels.wrap(parameterData),
                    )
                    putString(
                        "parameter_previous_document_id",
                        previousDocumentId,
                    )
                    putString("parameter_button_id", buttonId)
                    putString("document_id", documentId)
                    putString("selected_group_id", selectedGroupId)
                    // Stored as a ListParamFilterValue list but read back by filterValues as a
                    // general ParamValue list.
                    putParcelable("filter_values", ParamValue.wrapParcelList(filterValues))
                    putParcelable("input_key", input)
                    putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey)
                    putParcelable("location_tracking", locationTracking)
                }
            // Assigned through safeArguments, the same property that every getter reads from.
            dialog.safeArguments = args
            return dialog
        }
    }
}
