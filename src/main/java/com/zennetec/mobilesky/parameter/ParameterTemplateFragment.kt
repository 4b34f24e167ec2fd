package com.zennetec.mobilesky.parameter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.refine.RefineEffect
import app.refine.RefineEvent
import app.refine.RefineState
import app.refine.TextSelection
import app.util.KeyboardUtils2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import feedback.sheet.ui.BottomSheetListAdapter
import ui.chat.ChatItem
import ui.popupmenu.PopUpMenuItem
import ui.popupmenu.PopUpMenuItemType
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.alert.AlertMessageFormatter
import app.attachment.BaseAttachmentFragment
import app.clientscript.ClientScriptLogger
import app.core2.ServerVersion
import app.databinding2.ParameterBinding
import app.di.factories.InputAdapterItem
import app.di.factories.PageListAdapter
import app.di.factories.PageWithData
import app.parameter.dialog.CalendarFactory
import app.parameter.dialog.ParameterDialogHelper
import app.parameter.inject.ParameterPerformanceTracer
import app.parameter.inject.ParameterView
import app.parameter.inject.RuleErrorDisplay
import app.permission.PermissionFacade
import app.picker.DateTimeDialogFragment
import app.res.OfflineModeManager
import app.res.R
import app.res.ViewIds
import app.settings2.SettingsFlags
import app.state.ThemeColors
import app.storage.FileVault2
import app.ui.ProgressDialogFragment
import app.ui.Severity
import app.zalbebex.CustomMapViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.adapter.VerticalLayoutManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.responces.AlertResponse
import indoormap.reservation.IndoorMapReservationWrapperViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import viewmodel.ProviderMapViewModelFactory
import javax.inject.Inject
import javax.inject.Provider

/**
 * The parameter screen itself: the template's pages with their inputs, shown inside
 * [ParameterInputFragment] under the tag "ParameterTemplateFragment". It shares the parent's
 * [ParameterViewModel], and is the [ParameterView] the page, section and input rows report to.
 * It uploads the form's attachments (as every attachment screen, through [BaseAttachmentFragment])
 * and receives the write back's alerts from the form's [ActionManager].
 */
class ParameterTemplateFragment : BaseAttachmentFragment<ParameterViewModel>(), ParameterView, ActionManager.ActionListener,
    DateTimeDialogFragment.OnDateTimeSetListener {

    @Inject
    lateinit var alertTextProvider: AlertMessageFormatter

    @Inject
    lateinit var sessionProvider: Provider<ServerVersion>

    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalytics>

    @Inject
    lateinit var tabMenuController: TabMenuController

    @Inject
    lateinit var clientScriptLogger: ClientScriptLogger

    @Inject
    lateinit var dateTimePickerCalendarProvider: CalendarFactory

    @Inject
    lateinit var fileVault: FileVault2

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var mainThreadHandler: Handler

    @Inject
    lateinit var mobileCardsPropertyProvider: SettingsFlags

    @Inject
    lateinit var offlineModeTracker: OfflineModeManager

    @Inject
    lateinit var parameterDialogHelper: ParameterDialogHelper

    @Inject
    lateinit var parameterPageAdapter: PageListAdapter

    @Inject
    lateinit var parameterPerformanceTracker: ParameterPerformanceTracer

    @Inject
    lateinit var permissionFacade: PermissionFacade

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var themeColorsProvider: Provider<ThemeColors>

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var misaLioErrorHandler: RuleErrorDisplay

    @Inject
    lateinit var resourceProvider: ProviderMapViewModelFactory

    lateinit var parameterViewModel: ParameterViewModel

    private var binding: ParameterBinding? = null

    /** True when the fragment was recreated from saved state rather than opened fresh. */
    private var restored = false

    /** The input adapters of the sections on screen, by section id. */
    private val sectionAdapters = HashMap<String?, InputAdapterItem>()

    override fun getViewModel(): ParameterViewModel = parameterViewModel

    /** Shown while an activity result (picked or annotated files) is being processed. */
    val processAttachmentsDialog: ProgressDialogFragment by lazy {
        ProgressDialogFragment.newInstance(getString(R.string.waiting_for_attachment_body), false)
    }

    /** The form's uploads go to the target the write back returned. */
    override fun createUrlModel(currentUploadId: String?): UrlModel? = parameterViewModel.attachmentUploadUrl

    /** The files queued on the form are uploaded as they are handed in. */
    override fun isCustomUploadEnabled(hasFilesToUpload: Boolean): Boolean = hasFilesToUpload

    fun isRestored(): Boolean = restored

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restored = savedInstanceState != null
        // The parent owns the view model, so the template and its modals see one state.
        parameterViewModel = ViewModelProvider(requireParentFragment().viewModelStore, resourceProvider)
            .get(ParameterViewModel::class.java)
        if (!restored) parameterPerformanceTracker.startDocumentTrace()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ParameterBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setParameter(parameterViewModel)
        binding.setData(themeColors)
        binding.setEnabled(false)
        // The footer's last button submits the form: a document's form hands the values entered back to the
        // document, which opens with them; an action's form runs its action with them.
        binding.footerSection.button.setOnClickListener {
            if (parameterViewModel.redirection?.type == Redirection.RedirectionType.TO_DOCUMENT) (requireParentFragment() as ParameterInputFragment).finishWithResult()
            else parameterViewModel.continueWithAction(parameterViewModel.actionManager, requireParentFragment().arguments?.getString("PREVIOUS_DOCUMENT_ID"))
        }
        // The start section leaves the form on its first page and goes back a page elsewhere; the end section goes to the next page.
        binding.startSection.button.setOnClickListener {
            val index = parameterViewModel.pageIndex.value ?: 0
            if (index == 0) requireActivity().onBackPressedDispatcher.onBackPressed() else showPage(index - 1)
        }
        binding.endSection.button.setOnClickListener { showPage((parameterViewModel.pageIndex.value ?: 0) + 1) }
        parameterPageAdapter.apply {
            fragmentManager = childFragmentManager
            viewModel = parameterViewModel
            themeHolder = this@ParameterTemplateFragment
            lifecycleOwner = viewLifecycleOwner
            // The indoor-map reservation rows share the parent's view models, as the form's model does.
            val parentModels = ViewModelProvider(requireParentFragment().viewModelStore, resourceProvider)
            navigator = parentModels.get(IndoorMapReservationWrapperViewModel::class.java)
            reservationHelper = parentModels.get(IndoorMapReservationViewModel::class.java)
            pageActions = parentModels.get(CustomMapViewModel::class.java)
            restoreState(savedInstanceState)
        }
        // The list holds the shown page alone, at the list's height; the page's own list scrolls its sections.
        binding.list.layoutManager = VerticalLayoutManager(inflater.context, false)
        binding.list.adapter = parameterPageAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parameterViewModel.templateModelLiveData().observe(viewLifecycleOwner) { template ->
            binding?.setTemplate(template)
            binding?.footerSection?.button?.text = template.submitLabel
            submitPages(template)
            parameterViewModel.templateId()?.let { parameterPerformanceTracker.stopDocumentTrace(it) }
        }
        parameterViewModel.pageIndex.observe(viewLifecycleOwner) { onItemChanged() }
        // A changed value shows in its row unless the row already shows it (a text row reports what is
        // typed in it: redrawing it would take its focus).
        parameterViewModel.changedInputNames().observe(viewLifecycleOwner) { names ->
            names.forEach { name -> redrawInput(name, parameterViewModel.inputValues()[name]) }
        }
        parameterViewModel.messages().observe(viewLifecycleOwner) { message -> showMessage2(message) }
        binding?.includedToolbar?.button?.setOnClickListener { parameterViewModel.onRefineEvent(RefineEvent.ClickRefine) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { parameterViewModel.parameterState.collect { showRefineState(it) } }
                launch { parameterViewModel.effects.collect { showRefineEffect(it) } }
            }
        }
        // The write back's alerts come back here.
        parameterViewModel.actionManager.setListener(this)
        // Uploads of a write back that were cut off by the view's recreation are taken up again.
        parameterViewModel.pendingUploadTargets?.let { targets ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) { onViewCreatedCoroutine(this@ParameterTemplateFragment, targets) }
        }
    }

    override fun onAlerts(alerts: List<AlertModel>, dismissScreen: Boolean) {
        (parentFragment as ParameterInputFragment).showAlerts(alerts, dismissScreen, null, null, false)
    }

    /** The write back succeeded: its attachments are uploaded first, then the alerts are shown. */
    override fun onAlertsWithScreen(
        alerts: List<AlertModel>,
        dismissScreen: Boolean,
        destinationScreen: DestinationScreen?,
        redirection: Redirection?,
        attachments: Map<String?, AlertResponse.AttachmentResponse?>?,
        requireDismissal: Boolean,
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            val queue = parameterViewModel.getPendingAttachmentUris(attachments)
            val hasPendingAttachments = parameterViewModel.hasPendingAttachments()
            // Once the uploads are through, the same result comes again with nothing left to upload.
            if (queue.isNotEmpty() || hasPendingAttachments) {
                alertsAfterUploads = {
                    onSuccessCoroutine(LinkedList(), false, this@ParameterTemplateFragment, attachments,
                        alerts, requireDismissal, dismissScreen, destinationScreen, redirection)
                }
            }
            onSuccessCoroutine(queue, hasPendingAttachments, this@ParameterTemplateFragment, attachments,
                alerts, requireDismissal, dismissScreen, destinationScreen, redirection)
        }
    }

    /** The write back's alerts, held while its attachments upload. */
    private var alertsAfterUploads: (suspend () -> Unit)? = null

    /** The upload dialog closed: the write back's alerts follow. */
    override fun onMessageShown(newMessage: String?) {
        val alerts = alertsAfterUploads ?: return
        alertsAfterUploads = null
        viewLifecycleOwner.lifecycleScope.launch { alerts() }
    }

    /** The write back's alerts arrived: the page list is redrawn with the values as sent. */
    fun onAlertsChanged(alerts: List<AlertModel>, fromRefresh: Boolean) {
        onItemChanged()
    }

    /** Redraws the pages with the current template and values. */
    fun onItemChanged() {
        submitPages(parameterViewModel.templateModelLiveData().value)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        parameterPageAdapter.saveState(outState)
    }

    override fun onDestroyView() {
        dismissRefineSheet()
        binding?.list?.adapter = null
        binding = null
        sectionAdapters.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        parameterPerformanceTracker.cancelTraces()
        super.onDestroy()
    }

    /**
     * The page list shows the page the form is on, with the template's values and the ones entered so
     * far laid over them; the footer's start and end sections are labelled for that page.
     */
    private fun submitPages(template: ParameterTemplateModel?) {
        if (template == null) {
            parameterPageAdapter.submitList(null)
            return
        }
        val values = HashMap<String, Any>()
        template.allValues.forEach { (name, value) -> if (value != null) values[name] = value }
        parameterViewModel.inputValues().forEach { (name, value) -> if (name != null && value != null) values[name] = value }
        val pages = formPages(template)
        val index = (parameterViewModel.pageIndex.value ?: 0).coerceIn(0, maxOf(pages.size - 1, 0))
        parameterPageAdapter.submitList(pages.getOrNull(index)?.let { listOf(PageWithData(it, values)) }.orEmpty())
        val binding = binding ?: return
        binding.startSection.button.text = if (index == 0) template.cancelLabel else template.prevLabel
        binding.endSection.button.text = template.nextLabel
        binding.endSection.root.visibility = if (index < pages.size - 1) View.VISIBLE else View.GONE
    }

    /** The template's pages that show an input, in their order. */
    private fun formPages(template: ParameterTemplateModel): List<Page> =
        template.pages.orEmpty().filter { page -> page.allVisibleInputsElements.isNotEmpty() }.sortedWith { first, second -> compareValues(first.order, second.order) }

    private fun showPage(index: Int) {
        val page = parameterViewModel.templateModelLiveData().value?.let { formPages(it) }?.getOrNull(index) ?: return
        parameterViewModel.showPage(index, page)
    }

    /** Redraws the row of the input [name] when it shows another value than [value]. */
    private fun redrawInput(name: String, value: Any?) {
        sectionAdapters.values.forEach { item ->
            val adapter = item.parameterInputAdapter
            val position = adapter.currentList.indexOfFirst { it.inputElement.name == name }
            if (position >= 0 && adapter.currentList[position].value != value) {
                adapter.currentList[position].value = value
                // The map panel of a page's own map input shows what is picked on it; redrawn, it would build and load its map anew.
                if (adapter.isFullScreen && adapter.currentList[position].inputElement.type == InputType.CUSTOM_MAP) return@forEach
                // After the layout pass, as a row losing its focus reports its value during one.
                binding?.list?.post { adapter.notifyItemChanged(position) }
            }
        }
    }

    /**
     * Handles the results the form started itself (files picked for its attachments, the attachment
     * sources' results) while a progress dialog shows. Returns false for any other request so the
     * caller can pass it on.
     */
    fun handleActionResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != FILE_PICKER_REQUEST && !parameterViewModel.userSession.hasOption(requestCode)) return false
        val activity = requireActivity()
        // Results arrive before the activity resumes, when its state may already be saved. The dialog is added at once: the
        // result's handling below dismisses it, and a dismiss before the add ran (the second result on the one dialog) did nothing.
        activity.supportFragmentManager.beginTransaction().add(processAttachmentsDialog, PROCESS_ATTACHMENTS_DIALOG_TAG).commitNowAllowingStateLoss()
        lifecycleScope.launch { onActivityResultCoroutine(requestCode, resultCode, WeakReference(activity), this@ParameterTemplateFragment, data) }
        return true
    }

    /**
     * The attachment sources the form starts hand their results to this fragment: a file picked from the gallery or
     * the files is the form's, as the annotated photo is; the others (the camera's photo) go through [handleActionResult].
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == GALLERY_SOURCE || requestCode == FILES_SOURCE) onFileResult(data, resultCode)
        else handleActionResult(requestCode, resultCode, data)
    }

    /** Other results go to the attachment screen's upload handling. */
    fun onActivityResultDelegate(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /** Files picked for the form's attachments are queued on the view model; a photo taken for them is no longer the current upload. */
    fun onFileResult(data: Intent?, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            setCurrentUploadId(null)
            val uris = ArrayList<Uri>()
            val clipData = data.clipData
            if (clipData != null) {
                for (index in 0 until clipData.itemCount) clipData.getItemAt(index).uri?.let { uris.add(it) }
            } else {
                data.data?.let { uris.add(it) }
            }
            parameterViewModel.addPendingAttachments(uris)
        }
    }

    /** Asks for the camera before a barcode row starts scanning; nothing is asked when it is granted. */
    override fun requestCameraPermissionForBarcode() {
        val cameraPermission = arrayOf(Manifest.permission.CAMERA)
        if (permissionFacade.hasPermissions(cameraPermission)) return
        permissionFacade.requestPermissionsFromFragment(this, cameraPermission, REQUEST_CAMERA_PERMISSION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionFacade.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun showErrorSnackBar(message: String) {
        CustomSnackbar.fromText(message, Severity.ERROR, themeColors.value)
            .showOn(activity?.findViewById(ViewIds.snackbarAnchor))
    }

    override fun handleInfoSnackBar(resId: Int) {
        CustomSnackbar.fromResource(resId, Severity.INFO, themeColors.value)
            .showOn(activity?.findViewById(ViewIds.snackbarAnchor))
    }

    // ---- ParameterView ----

    override fun showInputs(inputs: List<Input>, maxEntries: String, groupScanToolbarTitle: String) {
        parameterViewModel.openGroupScan(maxEntries, groupScanToolbarTitle)
    }

    override fun showInputWithHandler(input: Input, actionsHandler: ParameterView) {
        parameterViewModel.openInput(input)
    }

    override fun setInputValid(input: Input, isValid: Boolean) {
        parameterViewModel.setInputValid(input, isValid)
    }

    /** Opens the editor of [input]: the date and time picker for a date-time input, else its modal. */
    override fun showInputElement(input: InputElement) {
        val latest = parameterViewModel.latestInput(input) ?: return
        if (latest.type != InputType.DATE_TIME) {
            parameterViewModel.openInput(latest)
            return
        }
        dateTimeInput = latest
        val calendar = dateTimePickerCalendarProvider.getCalendar()
        parameterViewModel.parseDate(parameterViewModel.getInputValue(latest))?.let { calendar.time = it }
        DateTimeDialogFragment.newInstanceFromCalendar(calendar, DateFormat.is24HourFormat(requireContext()), latest.attributes)
            .show(childFragmentManager, DateTimeDialogFragment.TAG)
    }

    /** The date-time input whose picker is open. */
    private var dateTimeInput: Input? = null

    /** The picked date and time become the input's value, as the template writes it. */
    override fun onDateTimeSet(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        val input = dateTimeInput ?: return
        val calendar = dateTimePickerCalendarProvider.getCalendar()
        calendar.set(year, month, day, hour, minute, 0)
        val format = SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).apply { timeZone = calendar.timeZone }
        setInputValue(input, format.format(calendar.time))
    }

    /** The attachment input's gallery button. */
    override fun setInputReadOnly(name: String, isReadOnly: Boolean) = pickAttachment(name, isReadOnly, GALLERY_SOURCE)

    /** Opens the comment of [input] (the input action menu's comment entry). */
    override fun showInput(input: Input) {
        parameterViewModel.openComment(input)
    }

    /** Opens the attachments of [input] (the input action menu's attachment entry). */
    override fun hideInput(input: Input) {
        parameterViewModel.openAttachments(input)
    }

    override fun showAdapterItem(inputAdapterItem: InputAdapterItem) {
        sectionAdapters[inputAdapterItem.id] = inputAdapterItem
    }

    /** Opens the editor of [input] from a page that shows it alone (the signature page). */
    override fun removeInput(input: Input) {
        parameterViewModel.openInput(input)
    }

    /** The attachment input's camera button. */
    override fun setFieldReadOnly(name: String, isReadOnly: Boolean) = pickAttachment(name, isReadOnly, CAMERA_SOURCE)

    /** The attachment input's files button. */
    override fun setFieldEditable(name: String, isReadOnly: Boolean) = pickAttachment(name, isReadOnly, FILES_SOURCE)

    /** Starts the attachment source (the app's attachment option of that id) for the input [name], unless it is read-only. */
    private fun pickAttachment(name: String, isReadOnly: Boolean, source: Int) {
        if (isReadOnly) return
        parameterViewModel.setActiveAttachment(name)
        parameterViewModel.userSession.selectOption(source)
    }

    override fun showMessage2(message: String) {
        CustomSnackbar.fromText(message, Severity.INFO, themeColors.value)
            .showOn(activity?.findViewById(ViewIds.snackbarAnchor))
    }

    /** Stores the value; its row is redrawn through the view model's changed names. */
    override fun setInputValue(input: Input, value: Any?) {
        parameterViewModel.setInputValue(input, value)
    }

    // ---- Text assist ----

    private var refineSheet: BottomSheetDialog? = null
    private var refineSheetAdapter: BottomSheetListAdapter? = null
    private var refineStopButton: View? = null

    /**
     * The text assist's refine button shows while the refine is offered, its progress while the
     * picked action starts, and the sheet while it has items.
     */
    private fun showRefineState(state: RefineState) {
        val toolbar = binding?.includedToolbar ?: return
        val loading = state == RefineState.ContentState.LoadingState
        toolbar.root.visibility = if (state == RefineState.InitialState || loading) View.VISIBLE else View.GONE
        toolbar.button.visibility = if (state == RefineState.InitialState) View.VISIBLE else View.GONE
        toolbar.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        if (state is RefineState.ContentState.ShownState) showRefineSheet(state) else if (!loading) dismissRefineSheet()
    }

    /** The sheet lists the refined texts (a loading one while the skill runs, with Stop); Close drops them. */
    private fun showRefineSheet(state: RefineState.ContentState.ShownState) {
        val context = requireContext()
        val adapter = refineSheetAdapter ?: BottomSheetListAdapter(parameterViewModel, themeColorsProvider.get(), state.input, state.textSelection).also { adapter ->
            val list = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
            val stop = MaterialButton(context).apply {
                setText(R.string.japi_overview_stop_generating)
                setOnClickListener { parameterViewModel.onRefineEvent(RefineEvent.BottomSheetStopClicked) }
            }
            val close = MaterialButton(context).apply {
                setText(R.string.close)
                setOnClickListener { parameterViewModel.onRefineEvent(RefineEvent.BottomSheetCloseClicked) }
            }
            refineSheet = BottomSheetDialog(context).apply {
                setContentView(LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(list)
                    addView(stop)
                    addView(close)
                })
                setOnCancelListener { parameterViewModel.onRefineEvent(RefineEvent.BottomSheetCloseClicked) }
                show()
            }
            refineStopButton = stop
            refineSheetAdapter = adapter
        }
        adapter.submitList(state.items)
        refineStopButton?.visibility = if (state.items.contains(ChatItem.LoadingItem)) View.VISIBLE else View.GONE
    }

    private fun dismissRefineSheet() {
        refineSheet?.setOnCancelListener(null)
        refineSheet?.dismiss()
        refineSheet = null
        refineSheetAdapter = null
        refineStopButton = null
    }

    /** The refine menus: a leaf of the keyboard's menu closes the keyboard for the sheet; a card's menu refines that card's text. */
    private fun showRefineEffect(effect: RefineEffect) {
        when (effect) {
            is RefineEffect.RefineWithKeyboardMenu -> showRefineMenu(binding?.includedToolbar?.button, effect.popUpMenuItems) { item ->
                val selection = typedSelection()
                parameterViewModel.onRefineEvent(RefineEvent.PopUpMenuItemClicked(item.menuItemId, selection))
                if (item.type == PopUpMenuItemType.Leaf) {
                    activity?.currentFocus?.let { KeyboardUtils2.hideSoftInput(it) }
                    parameterViewModel.onRefineEvent(RefineEvent.KeyboardClosedForBottomSheet(selection))
                }
            }
            is RefineEffect.ShowPopupMenuForCard -> showRefineMenu(refineStopButton, effect.popUpMenuItems) { item ->
                val card = (parameterViewModel.parameterState.value as? RefineState.ContentState.ShownState)?.items
                    ?.filterIsInstance<ChatItem.TextItem>()?.firstOrNull { it.id == effect.refinedTextId }
                card?.let { parameterViewModel.onRefineEvent(RefineEvent.PopUpMenuItemClickedInCard(item.menuItemId, it.id, it.text)) }
            }
            RefineEffect.ErrorEffect -> showErrorSnackBar(getString(R.string.dialog_toast_text_generic_error))
        }
    }

    private fun showRefineMenu(anchor: View?, items: List<PopUpMenuItem>, onPicked: (PopUpMenuItem) -> Unit) {
        val menu = PopupMenu(requireContext(), anchor ?: return)
        items.sortedBy { it.order }.forEach { menu.menu.add(0, it.menuItemId, it.order, it.title) }
        menu.setOnMenuItemClickListener { picked ->
            items.firstOrNull { it.menuItemId == picked.itemId }?.let(onPicked)
            true
        }
        menu.show()
    }

    /** What the refine works on: the selected part of the field being typed in, else all its text. */
    private fun typedSelection(): TextSelection {
        val field = activity?.currentFocus as? EditText
        val text = field?.text?.toString() ?: parameterViewModel.internalState.value.mostRecentlyTypedText
        val start = field?.selectionStart ?: 0
        val end = field?.selectionEnd ?: 0
        return if (start in 0 until end && end <= text.length) TextSelection.Partial(text, start, end) else TextSelection.All(text)
    }

    companion object {
        private const val FILE_PICKER_REQUEST = 107
        private const val CAMERA_SOURCE = 102
        private const val GALLERY_SOURCE = 104
        private const val FILES_SOURCE = 105
        private const val REQUEST_CAMERA_PERMISSION = 207
        private const val PROCESS_ATTACHMENTS_DIALOG_TAG = "process_attachments_dialog"
        private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

        @JvmStatic
        fun newInstance(): ParameterTemplateFragment = ParameterTemplateFragment()
    }
}
