/*
 * Shows one page of template inputs as RecyclerView rows, each row a typed view holder that edits
 * or displays one input element. updateInputs pairs each element with its stored value and comment
 * text and hands the rows to submitInputs. submitInputs sets the full-screen flag, drops hidden
 * inputs, sorts by order, swaps in dependent choices and submits the list for diffing.
 * getItemViewType then turns each element's type, attributes and that flag into a view type
 * constant, and onCreateViewHolder builds the matching binding and holder. The lateinit fields and
 * the nullable collaborators are read when rows are created or bound, so they must be assigned
 * before the first list is submitted.
 */
package app.di.factories

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.barcode.multigroupscan.BarcodeScanBinder as BarcodeMultiScanHelper
import app.barcode.multigroupscan.BottomSheetController
import app.barcode.multigroupscan.InputListAdapter
import app.barcode.multigroupscan.ParameterAdapter
import app.viewmodel.BarcodeScanBinder
import app.cell.LinkWebViewClient
import app.databinding2.ChartPanelBinding
import app.databinding2.DescriptiveElementBinding
import app.databinding2.DescriptiveElementBinding2
import app.databinding2.ParameterInputBinding
import app.databinding2.SectionBinding
import app.databinding2.ReportElementBinding
import app.databinding2.ItemSettingsBinding
import app.databinding2.InputItemBinding
import app.databinding2.ReportInputBinding
import app.databinding2.BannerLayoutBinding
import app.databinding2.ParameterInputBinding6
import app.databinding2.BannerLayoutBinding2
import app.databinding2.ImageCardBinding
import app.databinding2.ParameterItemBinding
import app.databinding2.RecyclerListBinding7
import app.databinding2.ReportFormBinding
import app.databinding2.InputFormBinding2
import app.databinding2.DetailsBinding
import app.databinding2.TemplateInputBinding
import app.databinding2.ItemBinding5
import app.databinding2.SectionBinding4
import app.di.providers.ParameterDateItemHelper
import app.di.providers.ParameterNumberItemHelper
import app.di.screens.ReferenceListAdapter3
import app.di.screens.ReferenceListLoader
import app.zalbebex.CustomMapViewModel
import app.core2.ServerVersion
import indoormap.reservation.IndoorMapReservationWrapperViewModel
import app.parameter.dialog.ParameterDialogHelper
import app.parameter.dialog.ParameterVoiceOver
import app.parameter.inject.ParameterPerformanceTracer
import app.parameter.inject.ParameterView
import app.parameter.ui.BaseParameterViewHolder
import app.parameter.ui.BooleanItemViewHolder
import app.parameter.ui.ChoiceParameterViewHolder
import app.parameter.ui.DateParameterViewHolder
import app.parameter.ui.DescriptiveInputHolder
import app.parameter.ui.ImageInputViewHolder
import app.parameter.ui.ParameterIndoorMapReservationWrapperInlineViewHolder
import app.parameter.ui.InlineChoiceViewHolder
import app.parameter.ui.ParameterValueViewHolder
import app.parameter.ui.InputRenderer
import app.parameter.ui.NumberItemViewHolder
import app.parameter.ui.ParameterBarcodeMultiScanViewHolder
import app.parameter.ui.ParameterBarcodeSingleScanViewHolder
import app.parameter.ui.ParameterInputHolder
import app.parameter.ui.ParameterInputViewHolder
import app.parameter.ui.RankingViewHolder
import app.parameter.ui.ReferenceInputHolder
import app.parameter.ui.ReferenceListBinder
import app.parameter.ui.ReferenceListViewHolder
import app.parameter.ui.SelectViewHolder
import app.parameter.ui.SignatureInputHolder
import app.parameter.ui.TextChoiceViewHolder
import app.res.OfflineModeManager
import app.state.ThemeColors
import app.storage.FileVault2
import app.settings2.PreferenceFlags
import indoormap.reservation.ReservationFlow
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import offline.OfflineSyncManager
import javax.inject.Provider
import torvivex.domain.WebViewClientNetworkTokenHandler
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.ParameterViewBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElementType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import logging.AppLogger
import kotlinx.coroutines.cancelChildren
import viewmodel.ProviderMapViewModelFactory
import web.WebViewClientDelegates

/**
 * Every constructor dependency is passed through to the bindings and holders built in
 * onCreateViewHolder. Each Provider is asked for an instance only when a holder that needs it is
 * created.
 */
class ParameterTemplateAdapter(
    private val fileVault: FileVault2,
    private val offlineModeTracker: OfflineModeManager,
    private val parameterSingleSelectReferenceListAdapterProvider: Provider<ReferenceListAdapter3>,
    private val scanAdapterProvider: Provider<InputListAdapter>,
    private val reviewAdapterProvider: Provider<ParameterAdapter>,
    private val parameterPerformanceTracker: ParameterPerformanceTracer,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val isDark: LiveData<Boolean>,
    private val apiVersionProvider: Provider<ServerVersion>,
    private val indoorMapReservationConductor: ReservationFlow,
    private val mainThreadHandler: Handler,
    private val referenceListHelper: ReferenceListLoader,
    private val barcodeSingleScanHelper: BarcodeScanBinder,
    private val barcodeMultiScanHelper: BarcodeMultiScanHelper,
    private val viewModelFactoryProvider: Provider<ProviderMapViewModelFactory>,
    private val barcodeBottomSheetManager: BottomSheetController,
    private val inputFormScreenPropertyProvider: PreferenceFlags,
    private val parameterVoiceOver: ParameterVoiceOver,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val parameterNumberItemHelperProvider: Provider<ParameterNumberItemHelper>,
    private val offlineRepository: OfflineSyncManager?,
    private val linkManager: LinkManager,
    private val linkHandlingResultRouter: DeepLinkNavigator,
    private val webViewClientNetworkTokenHandler: WebViewClientNetworkTokenHandler,
    private val webViewClientDelegates: WebViewClientDelegates,
) : ListAdapter<InputValue<InputElement>, BaseParameterViewHolder>(InputValueDiffCallback) {
    // Read only when a barcode scan holder is created, so it must be set before a full-screen
    // barcode row appears, or Kotlin throws UninitializedPropertyAccessException.
    lateinit var fragmentManager: FragmentManager
    // Read by isSingleFullScreenInput, by submitInputs for dependent choices, by onBindViewHolder
    // and by almost every holder, so it must be assigned before the first updateInputs or
    // submitInputs call.
    lateinit var viewModel: ParameterViewModel
    lateinit var templateBinding: SectionBinding
    // Set as the listener variable on each binding when its holder is created. Holders that
    // already exist keep the value they were created with, so changing it later only affects new
    // rows.
    var inputListener: ParameterView? = null
    // Shared with the view holders that host nested lists
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    // This field and the next three are handed to the indoor map holder when it is created.
    // lifecycleOwner also goes to the attachment, reference list and barcode holders.
    var reservationFragment: IndoorMapReservationViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
    var mapController: IndoorMapReservationWrapperViewModel? = null
    var coroutineScope: CustomMapViewModel? = null
    // Passed by value to most holders when they are created. Changing it later does not reach
    // holders that already exist; -1 is the value until it is set.
    var scrollPosition = -1
    // Tracks if the first ListAdapter batch has been bound
    private var firstBindPending = true
    // Stops the performance trace on the first bind after this adapter is created. The flag is
    // never reset, so later submits and rebinds do not stop it again.
    private fun reportFirstRenderOnce() {
        if (firstBindPending) {
            firstBindPending = false
            parameterPerformanceTracker.stopTrace()
        }
    }

    // Holds the binding of the most recently created indoor map row. Each new indoor map holder
    // replaces it.
    private var chartPanelBinding: ChartPanelBinding? = null

    // Written only in submitInputs, before the list is filtered and submitted.
    // filterVisibleInputs, getItemViewType and onBindViewHolder all read it, so one submit decides
    // both which rows exist and which holder type each row gets.
    var isFullScreen = false
        private set
    // Both lambdas are read when reference single-select holders are created, and
    // hideParentSectionLabel also when indoor map holders are created. They must be assigned
    // before such rows are created.
    lateinit var hideParentSectionLabel: () -> Unit
    lateinit var showParentSectionLabel: () -> Unit

    // The constants are the only link between getItemViewType and onCreateViewHolder. Any value
    // with no branch of its own, including -1, falls to the plain text holder.
    companion object {
        // View types of the input rows; getItemViewType returns -1 for an unknown input type.
        private const val TEXT_INPUT_VIEW_TYPE = 0
        private const val DATE_INPUT_VIEW_TYPE = 1
        private const val NUMBER_INPUT_VIEW_TYPE = 2
        private const val BOOLEAN_INPUT_VIEW_TYPE = 3
        private const val ATTACHMENT_INPUT_VIEW_TYPE = 4
        private const val TEMPLATE_INPUT_VIEW_TYPE = 5
        private const val INLINE_CHOICE_VIEW_TYPE = 6
        private const val SELECT_INPUT_VIEW_TYPE = 7
        private const val REFERENCE_SINGLE_SELECT_INPUT_VIEW_TYPE = 8
        private const val REFERENCE_INPUT_VIEW_TYPE = 9
        private const val SIGNATURE_INPUT_VIEW_TYPE = 10
        private const val FULL_SCREEN_RANKING_INPUT_VIEW_TYPE = 11
        private const val RANKING_INPUT_VIEW_TYPE = 12
        private const val INDOOR_MAP_INPUT_VIEW_TYPE = 13
        private const val REFERENCE_LIST_INPUT_VIEW_TYPE = 14
        private const val BARCODE_MULTI_SCAN_INPUT_VIEW_TYPE = 15
        private const val BARCODE_SINGLE_SCAN_INPUT_VIEW_TYPE = 16
        private const val BARCODE_INPUT_VIEW_TYPE = 17
        private const val DESCRIPTIVE_TEXT_INPUT_VIEW_TYPE = 18
        private const val DESCRIPTIVE_IMAGE_INPUT_VIEW_TYPE = 19
    }

    // Returns true only when one visible, non-descriptive Input remains, that input supports full
    // screen, and its page reports a single full-screen input. Example: [hidden Input A,
    // DescriptiveElement T, Input B] reduces to [B], so the result depends on B and its page. It
    // is false if the template has no value yet.
    fun isSingleFullScreenInput(inputValuesElements: List<InputValue<InputElement>>): Boolean {
        val currentModel = viewModel.parameterTemplate.value ?: return false

        val avInputs = inputValuesElements.mapNotNull { inputValue ->
            val element = inputValue.inputElement
            if (!element.hidden && element !is DescriptiveElement && element is Input) {
                element
            } else null
        }

        // Early exit if not exactly one input
        if (avInputs.size != 1) return false

        val targetInput = avInputs.first()
        if (!targetInput.isFullScreenSupported()) return false

        // If no page is found for the input, the null page makes the check below return false.
        val currentPage = currentModel.getPageFromInput(targetInput)
        // The input's page must have a single full screen input
        return currentPage?.singleFullScreenInputInPage != null
    }

    // Maps a field id to the text holder that was last bound for it. Only ParameterInputHolder
    // instances are stored, and onViewRecycled replaces the whole map instead of removing one
    // entry.
    private var viewHolderMap = mutableMapOf<String, ParameterInputHolder>()

    // Shared by several holders to write an edited value back. It mutates the first current row
    // whose input name matches, without submitting a new list, so no diff or rebind follows. If no
    // row matches, for example because the input is hidden, the value is dropped.
    private val inputValueListener = object : InputValueListener {
        override fun onValueChanged(input: Input, value: Any?) {
            val inputItem = currentList.find { it.inputElement.name == input.name }
            inputItem?.value = value
        }
    }

    // Input values are keyed by name and descriptive element values by id. Any other element type
    // gets null.
    private fun findValueForInput(input: InputElement, values: Map<String, Any?>): Any? {
        return when (input) {
            is Input -> values[input.name]
            is DescriptiveElement -> values[input.id]
            else -> null
        }
    }

    // Looks up the input with the same name in allInputs, takes that input's comment action, and
    // copies its localValue onto the action with the same id in this input's own parameterActions.
    // Returns the copied text, or null when the element is not an Input, has no Input match by
    // name, or has no action with that id.
    private fun copyLocalValue(allInputs: List<InputElement>, input: InputElement): String? {
        return if (input is Input) {
            val updatedInput = allInputs.find { it.name == input.name }
            if (updatedInput !is Input) return null

            val updatedComment = ParameterViewBinder.findCommentAction(updatedInput)
            return input.parameterActions?.find {
                it?.id == updatedComment?.id
            }?.let {
                // The comment text is written into this input's action object, so the row carries
                // the same comment as the matching element in allInputs.
                it.localValue = updatedComment?.localValue
                return updatedComment?.localValue
            }
        } else null
    }

    // Rebuilds the rows for currentInputs from fresh values and comments, then submits them.
    // allInputs only decides which elements stay and supplies comment text. The values map
    // supplies each row's value.
    fun updateInputs(
        allInputs: List<InputElement>,
        currentInputs: List<InputElement>,
        values: Map<String, Any?>,
        isInFullScreen: Boolean?,
    ) {
        // An element stays if it equals an element of allInputs, is descriptive, or shares its
        // name with one. Example: currentInputs [X, D, Y], where D is descriptive and only X's
        // name is in allInputs, keeps [X, D].
        val filteredInputs = currentInputs
            .filter { it in allInputs || it is DescriptiveElement || allInputs.find { v -> v.name == it.name } != null }
            .map { input ->
                val updatedComment = copyLocalValue(allInputs, input)
                InputValue(
                    input,
                    findValueForInput(input, values),
                    commentValue = updatedComment,
                )
            }
        // When isInFullScreen is null, submitInputs works the flag out from these rows.
        submitInputs(filteredInputs, isInFullScreen)
    }

    // Order matters. The full-screen flag is computed from the incoming list, because
    // isSingleFullScreenInput skips hidden inputs itself. Then hidden rows are removed, the rest
    // sorted, dependent choices replaced, and descriptive rows dropped in full screen. A null list
    // submits an empty list, and the flag is false unless it was given.
    fun submitInputs(inputs: List<InputValue<InputElement>>?, isInFullScreen: Boolean?) {
        // Optional param includes metadata on full screen availability for the current page
        isFullScreen = isInFullScreen ?: (inputs?.let { isSingleFullScreenInput(it.toList()) } ?: false)
        // compareValues puts rows with a null order first, and sortedWith is stable, so rows with
        // equal order keep their incoming order.
        val updatedInputs = inputs
            ?.filter { !it.inputElement.hidden }
            ?.sortedWith { av1, av2 -> compareValues(av1.inputElement.order, av2.inputElement.order) }
            ?.map { inputValue ->
                // Choice inputs that depend on another field take their choices from the view model
                if (inputValue.inputElement.type == InputType.CHOICE &&
                    !inputValue.inputElement.attributes?.dependentFieldName.isNullOrEmpty()
                ) {
                    // CHOICE elements are treated as Input here. copy keeps the row's value and
                    // comment and replaces only the element with one carrying the view model's
                    // dependent choices.
                    val updatedInput = viewModel.withDependentChoices(inputValue.inputElement as Input)
                    inputValue.copy(inputElement = updatedInput)
                } else {
                    inputValue
                }
            }
            .orEmpty()
        // ListAdapter diffs the new list against the current one using InputValueDiffCallback.
        // currentList holds the new rows only once that diff is applied.
        super.submitList(filterVisibleInputs(updatedInputs))
    }

    // In full screen only Input elements are shown, so descriptive text and images are dropped.
    // Otherwise the list passes through unchanged.
    private fun filterVisibleInputs(inputValuesElements: List<InputValue<InputElement>>): List<InputValue<InputElement>> {
        return if (isFullScreen) {
            inputValuesElements.filter { it.inputElement is Input }
        } else
            inputValuesElements
    }

    // Derived from the hash of the element id. Every row whose id is null gets 0.
    override fun getItemId(position: Int): Long {
        return getItem(position).inputElement.id?.hashCode()?.toLong() ?: 0
    }

    // Branches are checked top to bottom and the first match wins, so their order is part of the
    // mapping. Example: a CHOICE with renderType IMAGE and inline unset is TEMPLATE in full
    // screen. Outside full screen it misses INLINE because of the image render type and becomes
    // SELECT. An inline value of null counts as inline; only false turns it off.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val input = item.inputElement
        return when {
            input.type == InputType.STRING -> TEXT_INPUT_VIEW_TYPE
            input.type == InputType.DATE_TIME -> DATE_INPUT_VIEW_TYPE
            input.type == InputType.NUMBER -> NUMBER_INPUT_VIEW_TYPE
            input.type == InputType.BOOLEAN -> BOOLEAN_INPUT_VIEW_TYPE
            input.type == InputType.ATTACHMENT -> ATTACHMENT_INPUT_VIEW_TYPE
            input.type == InputType.CHOICE && isFullScreen && input.attributes?.renderType == RenderType.IMAGE && input.attributes?.inline != false -> TEMPLATE_INPUT_VIEW_TYPE
            input.type == InputType.CHOICE && input.attributes?.inline != false && input.attributes?.renderType != RenderType.IMAGE -> INLINE_CHOICE_VIEW_TYPE
            input.type == InputType.CHOICE -> SELECT_INPUT_VIEW_TYPE
            (input.type == InputType.REFERENCE || input.type == InputType.SCREEN) && isFullScreen -> REFERENCE_SINGLE_SELECT_INPUT_VIEW_TYPE
            input.type == InputType.REFERENCE || input.type == InputType.SCREEN -> REFERENCE_INPUT_VIEW_TYPE
            input.type == InputType.SIGNATURE -> SIGNATURE_INPUT_VIEW_TYPE
            input.type == InputType.RANKING && isFullScreen -> FULL_SCREEN_RANKING_INPUT_VIEW_TYPE
            input.type == InputType.RANKING && !isFullScreen -> RANKING_INPUT_VIEW_TYPE
            input.type == InputType.CUSTOM_MAP && isFullScreen -> INDOOR_MAP_INPUT_VIEW_TYPE
            input.type == InputType.CUSTOM_MAP && !isFullScreen -> REFERENCE_LIST_INPUT_VIEW_TYPE
            input.type == InputType.BARCODE && isFullScreen && input.attributes?.inline != false -> {
                // Setup view type for full screen barcode inputs
                // Use multi scan view type if the maximum entries for the field exceed 1
                val maxEntries = input.attributes?.maxEntries?.toIntOrNull() ?: 0
                if (maxEntries > 1) BARCODE_MULTI_SCAN_INPUT_VIEW_TYPE else BARCODE_SINGLE_SCAN_INPUT_VIEW_TYPE
            }
            // Any barcode input not caught above, for example one with inline false or one outside
            // full screen, uses the plain value row.
            input.type == InputType.BARCODE -> BARCODE_INPUT_VIEW_TYPE
            input.type == DescriptiveElementType.Text || input.type == DescriptiveElementType.RICH_TEXT -> DESCRIPTIVE_TEXT_INPUT_VIEW_TYPE
            input.type == DescriptiveElementType.Image -> DESCRIPTIVE_IMAGE_INPUT_VIEW_TYPE
            else -> {
                // The -1 returned below reaches the else branch of onCreateViewHolder, so unknown
                // types render as plain text rows.
                AppLogger.log("ParameterTemplateAdapter Unknown type: ${input.type}")
                -1
            }
        }
    }

    // Only holders that implement InputRenderer receive the row data here. isFirstInputInPage is
    // false when the template has no value. The holder is then recorded by field id, and the first
    // bind stops the performance trace.
    override fun onBindViewHolder(holder: BaseParameterViewHolder, position: Int) {
        getItem(position).apply {
            // Apply the appropriate rendering style, depending on supported full screen
            @Suppress("UNCHECKED_CAST")
            (holder as? InputRenderer<InputElement>)?.let {
                val currentPage = viewModel.parameterTemplate.value
                val isFirstInputInPage = currentPage?.isFirstInputInPage(inputElement) == true
                // The style follows the full-screen flag as it stands at bind time, which
                // submitInputs set when the list was submitted.
                val useFullScreenStyle = isFullScreen
                it.bind(this, useFullScreenStyle, isFirstInputInPage, themeColorsLiveData)
            }
            // Provide a reference to the view with the FieldId
            inputElement.id?.let {
                trackHolderForField(holder, it)
            }
            // Report the first render after the initial submit is processed
            reportFirstRenderOnce()
        }
    }

    // Each branch inflates its binding with attachToParent false, as RecyclerView attaches the
    // view itself. It then sets inputListener and sometimes other variables on the binding, and
    // wraps it in a holder with the shared collaborators. Values such as scrollPosition and the
    // nullable fields are captured now, not at bind time.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseParameterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BOOLEAN_INPUT_VIEW_TYPE -> {
                val binding = ParameterItemBinding
                    .inflate(inflater, parent, false)
                    .apply { setItem(inputListener) }
                BooleanItemViewHolder(
                    binding,
                    isDark,
                    themeColorsLiveData,
                    offlineModeTracker,
                    viewModel,
                    parameterDialogHelper,
                    scrollPosition)
            }

            NUMBER_INPUT_VIEW_TYPE -> {
                val binding = InputFormBinding2
                    .inflate(inflater, parent, false)
                    .apply { setItem(inputListener) }
                // Each number row gets its own helper from the provider, wired to the input
                // listener, the adapter's value listener and the parent's context before the
                // holder receives it.
                val helper = parameterNumberItemHelperProvider.get()
                    .apply { bind(inputListener, inputValueListener, parent.context) }

                NumberItemViewHolder(
                    binding,
                    isDark,
                    viewModel,
                    mainThreadHandler,
                    themeColorsLiveData,
                    offlineModeTracker,
                    helper,
                    parameterDialogHelper,
                    scrollPosition
                )
            }

            TEXT_INPUT_VIEW_TYPE -> {
                ReportInputBinding
                    .inflate(inflater, parent, false)
                    .apply { setSortOrder(inputListener) }
                    .let {
                        ParameterInputHolder(
                            it,
                            isDark,
                            inputValueListener,
                            viewModel,
                            mainThreadHandler,
                            parameterDialogHelper,
                            offlineModeTracker,
                            themeColorsLiveData,
                            scrollPosition,
                        )
                    }
            }

            DATE_INPUT_VIEW_TYPE -> {
                ReportElementBinding
                    .inflate(inflater, parent, false)
                    .apply { setState(inputListener) }
                    .let {
                        // Each date row gets a new helper built from the preference flags and the
                        // view model.
                        val dateItemHelper = ParameterDateItemHelper(inputFormScreenPropertyProvider, viewModel)
                        DateParameterViewHolder(
                            it,
                            mainThreadHandler,
                            themeColorsLiveData,
                            isDark,
                            offlineModeTracker,
                            dateItemHelper,
                            viewModel,
                            parameterDialogHelper,
                            scrollPosition,
                        )
                    }
            }
            // Besides the listener, the attachment binding receives the file vault and the view
            // model as binding variables.
            ATTACHMENT_INPUT_VIEW_TYPE -> ParameterInputBinding
                    .inflate(inflater, parent, false)
                    .apply {
                        viewState = inputListener
                        setSectionState(fileVault)
                        inputDescriptor = viewModel
                    }
                    .let {
                        ParameterInputViewHolder(
                            it,
                            isDark,
                            lifecycleOwner,
                            viewModel,
                            mainThreadHandler,
                            parameterDialogHelper,
                            scrollPosition,
                        )
                    }
            SELECT_INPUT_VIEW_TYPE -> ReportFormBinding
                    .inflate(inflater, parent, false)
                    .apply { setItem(inputListener) }
                    .let {
                        SelectViewHolder(
                            it,
                            isDark,
                            viewModel,
                            mainThreadHandler,
                            offlineModeTracker,
                            themeColorsLiveData,
                            parameterDialogHelper,
                            scrollPosition,
                        )
                    }
            INLINE_CHOICE_VIEW_TYPE -> DetailsBinding
                    .inflate(inflater, parent, false)
                    .apply { setPageModel(inputListener) }
                    .let {
                        InlineChoiceViewHolder(
                            it,
                            isDark,
                            viewModel,
                            offlineModeTracker,
                            themeColorsLiveData,
                            inputListener,
                            parameterDialogHelper,
                            scrollPosition,
                        )
                    }
            // Reached only in full screen for image choices. The holder gets the shared
            // recycledViewPool, which may be null if it was never set.
            TEMPLATE_INPUT_VIEW_TYPE -> TemplateInputBinding.inflate(inflater, parent, false)
                .apply { item = inputListener }
                .let {
                    ChoiceParameterViewHolder(
                        it,
                        inputValueListener,
                        viewModel,
                        recycledViewPool,
                        themeColorsLiveData,
                        offlineModeTracker
                    )
                }
            REFERENCE_INPUT_VIEW_TYPE -> {
                SectionBinding4
                    .inflate(inflater, parent, false)
                    .apply { section = inputListener }
                    .let {
                        ReferenceInputHolder(
                            it,
                            isDark,
                            viewModel,
                            mainThreadHandler,
                            offlineModeTracker,
                            parameterVoiceOver,
                            themeColorsLiveData,
                            parameterDialogHelper,
                            scrollPosition,
                        )
                    }
            }

            REFERENCE_SINGLE_SELECT_INPUT_VIEW_TYPE -> {
                ParameterInputBinding6
                    .inflate(inflater, parent, false)
                    .apply { inputHandler = inputListener }
                    .let {
                        // A fresh single-select list adapter and the server version are taken from
                        // their providers for each created holder. Both section label lambdas must
                        // already be assigned.
                        ReferenceListBinder(
                            binding = it,
                            lifecycleOwner = lifecycleOwner,
                            viewModel = viewModel,
                            adapterValueUpdater = inputValueListener,
                            singleSelectReferenceListAdapter = parameterSingleSelectReferenceListAdapterProvider.get(),
                            apiVersion = apiVersionProvider.get(),
                            hideParentSectionLabel = hideParentSectionLabel,
                            showParentSectionLabel = showParentSectionLabel,
                            viewPool = recycledViewPool,
                            offlineModeTracker = offlineModeTracker,
                            referenceListHelper = referenceListHelper,
                            themeColorsLiveData = themeColorsLiveData
                        )
                    }
            }

            // The signature binding receives the listener, the view model and the file vault as
            // binding variables.
            SIGNATURE_INPUT_VIEW_TYPE -> ItemSettingsBinding
                .inflate(inflater, parent, false)
                .apply {
                    setSettings(inputListener)
                    setParameter(viewModel)
                    setSummary(this@ParameterTemplateAdapter.fileVault)
                }
                .let {
                    SignatureInputHolder(
                        it,
                        isDark,
                        viewModel,
                        parameterDialogHelper,
                        scrollPosition,
                    )
                }

            // Ranking outside full screen uses a text choice row. The full-screen variant below
            // gets only its binding.
            RANKING_INPUT_VIEW_TYPE -> {
                ImageCardBinding.inflate(inflater, parent, false)
                    .apply { setModel(inputListener) }
                    .let {
                        TextChoiceViewHolder(
                            it,
                            viewModel,
                            isDark,
                            mainThreadHandler,
                            parameterDialogHelper,
                            scrollPosition,
                        )
                    }
            }

            FULL_SCREEN_RANKING_INPUT_VIEW_TYPE -> {
                RecyclerListBinding7.inflate(inflater, parent, false)
                    .apply { item = inputListener }
                    .let { RankingViewHolder(it) }
            }

            // Before a new map row is built, child coroutines in the owner's lifecycle scope are
            // cancelled. cancelChildren leaves the scope itself active, so new work can start in
            // it. Nothing is cancelled when lifecycleOwner is null.
            INDOOR_MAP_INPUT_VIEW_TYPE -> {
                val lifecycleOwner = lifecycleOwner
                // Stop coroutines still running in the owner's lifecycle scope
                lifecycleOwner?.lifecycleScope?.coroutineContext?.let {
                    it.cancelChildren()
                }
                chartPanelBinding = null
                chartPanelBinding = ChartPanelBinding.inflate(inflater, parent, false)
                // The field was assigned just above, so the elvis only narrows its nullable type
                // to a non-null binding.
                val binding =
                    chartPanelBinding ?: error("map view binding cannot be null")
                ParameterIndoorMapReservationWrapperInlineViewHolder(
                    binding,
                    mapController,
                    reservationFragment,
                    coroutineScope,
                    viewModel,
                    indoorMapReservationConductor,
                    lifecycleOwner,
                    hideParentSectionLabel
                )
            }

            // A CUSTOM_MAP input outside full screen is shown in this compact row.
            REFERENCE_LIST_INPUT_VIEW_TYPE -> {
                ItemBinding5
                    .inflate(inflater, parent, false)
                    .apply {
                        section = inputListener
                        style = offlineModeTracker
                    }
                    .let {
                        ReferenceListViewHolder(it)
                    }
            }

            // The single scan binding receives the theme colors and the dark mode flag. The holder
            // reads fragmentManager, which must be initialized by now.
            BARCODE_SINGLE_SCAN_INPUT_VIEW_TYPE -> {
                BannerLayoutBinding2.inflate(inflater, parent, false)
                    .apply {
                        state = themeColorsLiveData
                        enabled = isDark
                    }
                    .let {
                        ParameterBarcodeSingleScanViewHolder(
                            it,
                            lifecycleOwner,
                            barcodeSingleScanHelper,
                            viewModel,
                            inputValueListener,
                            viewModelFactoryProvider,
                            fragmentManager,
                            inputListener,
                        )
                    }
            }

            BARCODE_INPUT_VIEW_TYPE -> {
                InputItemBinding.inflate(inflater, parent, false)
                    .apply { model = inputListener }
                    .let { ParameterValueViewHolder(it, isDark, viewModel, mainThreadHandler, parameterDialogHelper, scrollPosition) }
            }

            // Each multi scan row gets a fresh scan list adapter and review adapter from their
            // providers, plus the shared bottom sheet controller and view pool.
            BARCODE_MULTI_SCAN_INPUT_VIEW_TYPE -> {
                BannerLayoutBinding.inflate(inflater, parent, false)
                    .apply { reservation = themeColorsLiveData }
                    .let {
                        ParameterBarcodeMultiScanViewHolder(
                            it,
                            lifecycleOwner,
                            barcodeMultiScanHelper,
                            viewModel,
                            inputValueListener,
                            viewModelFactoryProvider,
                            fragmentManager,
                            scanAdapterProvider.get(),
                            reviewAdapterProvider.get(),
                            barcodeBottomSheetManager,
                            recycledViewPool,
                            inputListener
                        )
                    }
            }

            DESCRIPTIVE_TEXT_INPUT_VIEW_TYPE -> {
                // Link handling is only set up when an offline repository is available
                val webViewLinkHandler = offlineRepository?.let {
                    LinkWebViewClient(
                        offlineRepository = it,
                        offlineModeTracker = offlineModeTracker,
                        linkManager = linkManager,
                        linkHandlingResultRouter = linkHandlingResultRouter,
                        fragmentStackManager = null,
                        webViewClientNetworkTokenHandler = webViewClientNetworkTokenHandler,
                    )
                }
                DescriptiveElementBinding
                    .inflate(inflater, parent, false)
                    .apply { state = inputListener }
                    .let {
                        // webViewLinkHandler is null when no offline repository was injected, and
                        // the holder receives that null.
                        DescriptiveInputHolder(
                            it,
                            viewModel,
                            mainThreadHandler,
                            webViewLinkHandler,
                            webViewClientDelegates,
                            offlineModeTracker,
                            themeColorsLiveData
                        )
                    }
            }

            DESCRIPTIVE_IMAGE_INPUT_VIEW_TYPE -> {
                DescriptiveElementBinding2
                    .inflate(inflater, parent, false)
                    .apply { viewState = inputListener }
                    .let {
                        // Descriptive images are dropped from full-screen lists by
                        // filterVisibleInputs, so this holder appears only in the normal page
                        // layout.
                        ImageInputViewHolder(
                            it,
                            viewModel,
                            mainThreadHandler,
                            offlineModeTracker,
                            themeColorsLiveData,
                            isDark
                        )
                    }
            }

            else -> {
                // Default to plaintext for all unknown inputs
                ReportInputBinding
                    .inflate(inflater, parent, false)
                    .apply { setSortOrder(inputListener) }
                    .let {
                        ParameterInputHolder(
                            it,
                            isDark,
                            inputValueListener,
                            viewModel,
                            mainThreadHandler,
                            parameterDialogHelper,
                            offlineModeTracker,
                            themeColorsLiveData,
                            scrollPosition,
                        )
                    }
            }
        }
    }

    // Returns the base adapter's default, false, so RecyclerView does not reuse a holder whose
    // view is still in a transient state.
    override fun onFailedToRecycleView(holder: BaseParameterViewHolder): Boolean {
        return super.onFailedToRecycleView(holder)
    }

    // Holders are started and stopped as their views attach to and detach from the window, not
    // when they are bound. onStart and onStop follow on-screen visibility.
    override fun onViewAttachedToWindow(holder: BaseParameterViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onStart()
    }

    override fun onViewDetachedFromWindow(holder: BaseParameterViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onStop()
    }

    // Builds a new map without any entry whose holder is the recycled one, so no field id keeps
    // pointing at a holder about to be rebound to another row.
    override fun onViewRecycled(holder: BaseParameterViewHolder) {
        super.onViewRecycled(holder)
        viewHolderMap = viewHolderMap.filterValues { holder != it }.toMutableMap()
    }

    // If a different holder was registered for this field, its edit text loses its focus listener
    // so the stale view stops reacting. The new holder is stored only if it is a
    // ParameterInputHolder. Otherwise the old entry stays in the map with its listener cleared.
    // Rebinding the same holder clears nothing.
    private fun trackHolderForField(
        holder: BaseParameterViewHolder,
        fieldId: String
    ) {
        if (viewHolderMap.containsKey(fieldId)) viewHolderMap[fieldId]?.takeIf { it != holder }?.binding?.valueEditText?.onFocusChangeListener = null
        if (holder is ParameterInputHolder) viewHolderMap[fieldId] = holder
    }
}
