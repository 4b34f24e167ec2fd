/*
 * Keeps the state of a screen where barcodes fill groups of inputs, with one value per input in
 * each group, from the camera, an external scanner or typing. The screen sends every event through
 * onViewAction, which routes it to a private handler. Handlers change the `barcodeList` in
 * `_state` and emit commands on `_viewActions`, most often a SaveBarcodeList with the whole list.
 * The list always ends with a group still being filled, and a new empty group is added once that
 * group is full. `Init` must come first, because later handlers read `inputList` and the last
 * group.
 */
package app.barcode.multigroupscan

import android.Manifest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barcode.analytics.ScanAnalytics
import app.barcode.sync.ParameterDocumentRepository
import app.barcode2.BarcodeScanMode
import app.barcode2.BarcodeScanSource
import app.di.factories.InputValue
import app.parameter.dialog.createEventFlow
import app.parameter.dialog.emitAll
import app.parameter.dialog.setState
import app.permission.PermissionHelper2
import javax.inject.Provider
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger

class BarcodeMultiScanViewModel(
    private val parameterDocumentRepository: ParameterDocumentRepository,
    private val permissionHelper: PermissionHelper2,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val appseeAnalyticsTracker: Provider<AppseeAnalytics>
) : ViewModel() {

    /**
     * Single source of screen state; handlers replace it through setState with a copy of the
     * current value.
     */
    private val _state = MutableStateFlow(MultiScanViewState())
    /**
     * One-shot commands to the view, each emitted from a viewModelScope coroutine through emitAll.
     */
    internal val _viewActions: MutableSharedFlow<List<ScanCommand>> = createEventFlow()
    /**
     * Holds whether a camera-scan preference was already stored when initialize ran, not the
     * camera toggle itself.
     */
    private val _cameraToggle = MutableStateFlow(false)
    /**
     * Per input name, the text last seen while typing, used to tell typing from scanner bursts. A
     * null entry means the next change reseeds it from the list.
     */
    private val lastTextByInput: MutableMap<String, String?> = mutableMapOf()

    /**
     * Set once by initialize. Handlers that read it before `Init` throw, because it is lateinit.
     */
    lateinit var inputList: List<Input>
    var scanIndex = 0
    /**
     * Read-only view of the command flow, collected by the screen.
     */
    val viewActions: SharedFlow<List<ScanCommand>> = _viewActions.asSharedFlow()
    val state: StateFlow<MultiScanViewState> = _state.asStateFlow()

    /**
     * Asks the permission helper for CAMERA only. The answer decides whether text changes count as
     * external scans and whether the camera can be enabled.
     */
    fun hasCameraPermission(): Boolean {
        return permissionHelper.checkPermissions(arrayOf(Manifest.permission.CAMERA))
    }
    val cameraToggle: StateFlow<Boolean> = _cameraToggle.asStateFlow()
    /**
     * Appends a new empty group to the existing groups.
     *
     * @param list Current list of input groups.
     * @param inputList List of inputs for the screen.
     * @return Updated list of input groups containing an additional empty group.
     */
    fun appendNewInputGroup(
        list: List<List<InputValue<Input>>>,
        inputList: List<Input>
    ): List<List<InputValue<Input>>> {
        // Copies only the outer list, so the caller's list is left as it is, while the existing
        // groups are shared.
        val updated = list.toMutableList()
        val emptyValues: MutableList<InputValue<Input>> = mutableListOf()

        // Adds one blank entry per input in screen order. With inputs [A, B], the new group is
        // [A:"", B:""].
        inputList.forEach { element ->
            emptyValues.add(InputValue(element, ""))
        }
        updated.add(emptyValues)
        return updated
    }

    /** Reports the current scan source to analytics. */
    fun refreshScanMode() {
        // Only reports to analytics. The scan mode itself is read from the stored preference, not
        // from any state here.
        trackScanMode()
    }
    fun setCameraEnabled(isChecked: Boolean) {
        // Stores the choice first, so isCameraEnabled returns the new value during the
        // enableCamera or enableScanner call that follows.
        serverPropertiesRepoProvider.get().setBarcodeScanCameraToggle(isChecked)
        if (isChecked) {
            onViewAction(ScanEvent.OnCameraToggleChanged(true))
        } else {
            onViewAction(ScanEvent.OnCameraToggleChanged(false))
        }
    }

    /**
     * Applies a changed input value to the last matching entry of the given groups.
     *
     * @param changedValue Input value that changed.
     * @param currentList Current list of input groups.
     * @return The given list of input groups, with the value applied in place.
     */
    fun applyInputValue(
        changedValue: InputValue<Input>,
        currentList: List<List<InputValue<Input>>> = state.value.barcodeList
    ): List<List<InputValue<Input>>> {
        // Inputs without a name cannot be matched, so the list is returned unchanged.
        val labelKey = changedValue.inputElement.name ?: return currentList
        // flatten builds a new list that holds the same InputValue objects, so the assignment
        // below changes the group inside currentList, which is why currentList itself is returned.
        val updated = currentList.flatten()
        // Matching from the end targets the newest group. With groups [[A:"1"],[A:""]], the value
        // goes into the second group.
        updated.lastOrNull { it.inputElement.name == labelKey }?.value = changedValue.value
        return currentList
    }

    /**
     * Builds input groups from the values stored in the parameter document.
     * The values of all inputs are laid out one after another and split into
     * groups by their position.
     *
     * @param inputList List of inputs for the screen.
     * @param documentKey Key for the parameter document.
     * @return List of input groups mapped to inputs.
     */
    fun buildInputGroups(
        inputList: List<Input>,
        documentKey: DocumentKey?
    ): List<List<InputValue<Input>>> {
        // Empty when there is no document key, so callers still get a list they can append to.
        val groups = mutableListOf<List<InputValue<Input>>>()
        if (null == documentKey) {
            return groups
        }
        val flattened: MutableList<InputValue<Input>> = mutableListOf()
        inputList.forEach { input ->
            val response = findInputValue(documentKey, input) as? List<String>
            response?.forEach { v ->
                flattened.add(InputValue(input, v))
            }
        }
        // The number of groups equals the number of values per input. With inputs A and B holding
        // [a0,a1,a2] and [b0,b1,b2], the flattened list has 6 entries and groupSize is 3.
        val groupSize = flattened.size / inputList.size
        for (groupIndex in 0 until groupSize) {
            val group: MutableList<InputValue<Input>> = mutableListOf()
            // Starting at groupIndex and stepping by groupSize takes the same position from each
            // input in turn. Group 1 reads indices 1 and 4, giving [a1, b1].
            var cursor = groupIndex
            while (cursor < flattened.size) {
                group.add(flattened[cursor])
                cursor += groupSize
            }
            groups.add(group)
        }
        return groups
    }

    private fun findInputValue(documentKey: DocumentKey, input: Input): Any? {
        // Reads the current value of the observed document once, without collecting the flow. If
        // no document is loaded yet, the result is null.
        val documentResource = parameterDocumentRepository.observeDocument(documentKey).value
        val data = documentResource?.getParameterData()
        val parameterMap = data?.inputValues.orEmpty()

        // Looks up the value by input name, so inputs with equal names share one stored value.
        return parameterMap[input.name]
    }

    private fun handleScanStateChanged(newState: Int) {
        // Only states 3 and 4 are handled. Any other value is ignored.
        when (newState) {
            3 -> {
                handleScanFinished()
            }
            4 -> {
                handleScanStopped()
            }
        }
    }

    private fun handleCameraPermissionDenied() {
        // Moves the sheet to step 3 and clears the first input so scanning can go on without the
        // camera.
        _state.setState {
            copy(setBottomSheetState = 3)
        }
        viewModelScope.launch {
            _viewActions.emitAll(ScanCommand.Clear(inputList.first().label))
        }
    }

    private fun handleCameraPermissionGranted() {
        AppLogger.debug("handleCameraPermissionGranted")
        _state.setState {
            // Toggling the first component makes the Pair differ from the previous one. A
            // StateFlow drops values equal to its current one, so without the toggle an identical
            // refresh request would not reach the collectors.
            copy(refreshListFlag = Pair(!state.value.refreshListFlag.first, true), setBottomSheetState = 4)
        }
        viewModelScope.launch {
            _viewActions.emitAll(ScanCommand.Cancel)
        }
    }

    private fun handleMakeNewInputGroup() {
        // Builds the new group from the current state and inputList, then saves it and refreshes
        // the list with `false` as the second component.
        val newInputGroup = appendNewInputGroup(state.value.barcodeList, inputList)
        viewModelScope.launch {
            _viewActions.emitAll(ScanCommand.SaveBarcodeList(newInputGroup))
        }

        _state.setState {
            copy(barcodeList = newInputGroup, refreshListFlag = Pair(!state.value.refreshListFlag.first, false))
        }
    }

    private fun handleOnLastScanDeleteButtonClicked() {
        val list = state.value.barcodeList.toMutableList()
        // Removes the group just before the last one and leaves the trailing group in place. With
        // three groups, index 1 is removed.
        list.removeAt(list.size-2)
        viewModelScope.launch {
            _viewActions.emitAll(ScanCommand.SaveBarcodeList(list))
            // Both commands run in order in one coroutine, so the save is emitted before the
            // scanner state change.
            _viewActions.emitAll(ScanCommand.TweakScannerState(true))
        }
        _state.setState {
            copy(barcodeList = list)
        }
    }
    private fun handleReviewDoneButtonClicked(inputStr: String, position:Int, input:String) {
        // Only the outer list is copied. The edited InputValue is the same object that the current
        // state holds.
        val barcodeList = state.value.barcodeList.toMutableList()
        // position picks the group, and the first entry with the input's name in that group takes
        // the reviewed text.
        barcodeList[position].firstOrNull {it.inputElement.name==input}?.value = inputStr
        AppLogger.debug("handleReviewDoneButtonClicked list $barcodeList")
        viewModelScope.launch {
            _viewActions.emitAll(ScanCommand.SaveBarcodeList(barcodeList))
        }
        _state.setState {
            copy(barcodeList=barcodeList)
        }
    }

    private fun handleReviewListItemRemove(position: Int?) {
        val list = state.value.barcodeList.toMutableList()
        // A null position means clear all. Groups are removed from the front until only the last
        // one remains.
        if(position == null) {
            while(list.size > 1) { list.removeAt(0) }
        } else { list.removeAt(position) }
        viewModelScope.launch {
            _viewActions.emitAll(ScanCommand.SaveBarcodeList(list))
        }
        _state.setState {
            copy(barcodeList = list)
        }
    }

    private fun handleScanItemFocusedChanged(input : String,
                                             hasFocus: Boolean,
                                             attachedCount: Int,
                                             currentInputLabel:String) {
        AppLogger.debug("handleScanItemFocusedChanged $input $hasFocus $attachedCount $currentInputLabel")
        // On focus, the cursor moves to the input and its name is stored. On focus loss, the scan
        // button for that label is hidden and the stored name is cleared.
        if (hasFocus) {
            viewModelScope.launch {
                _viewActions.emitAll(ScanCommand.MoveCursorByInputLabel(currentInputLabel))
            }
            _state.setState {
                copy(inputNameFocused = input)
            }
        } else {
            viewModelScope.launch {
                _viewActions.emitAll(ScanCommand.HideScanButton(currentInputLabel))
            }
            _state.setState {
                copy(inputNameFocused = null)
            }
        }
    }

    private fun handleScanRemoveButtonClicked(input: String) {
        val barcodeList = state.value.barcodeList.toMutableList()
        // Only the last group is changed. Earlier groups keep their values.
        barcodeList.last().firstOrNull { it.inputElement.name == input }?.value = ""
        viewModelScope.launch {
            _viewActions.emitAll(ScanCommand.SaveBarcodeList(barcodeList))
        }
        _state.setState {
            copy(barcodeList = barcodeList, refreshListFlag = Pair(!state.value.refreshListFlag.first, true))
        }
    }

    private fun handleScanRescanButtonClicked(input: String) {
        AppLogger.debug("handleScanRescanButtonClicked $input")
        // Without camera permission, the request goes through the Opened event and nothing is
        // cleared.
        if (!hasCameraPermission()) {
            onViewAction(ScanEvent.Opened)
            return
        }
        val barcodeList = state.value.barcodeList.toMutableList()
        barcodeList.last().firstOrNull { it.inputElement.name== input }?.value = ""
        viewModelScope.launch {
            // Reset is emitted before the save within the same coroutine, so the view resets
            // before it receives the list with the cleared value.
            _viewActions.emitAll(ScanCommand.Reset)
            _viewActions.emitAll(ScanCommand.SaveBarcodeList(barcodeList))
        }
        _state.setState {
            copy(
                isEditing = false,
                inputNameFocused = null,
                setBottomSheetState = if (isCameraEnabled()) 4 else 3,
                refreshListFlag = Pair(!state.value.refreshListFlag.first, true),
                barcodeList = barcodeList)
        }
    }

    private fun handleScanResume() {
        viewModelScope.launch {
            _viewActions.emitAll(ScanCommand.Ready)
        }
    }

    private fun handleTabSelected(selectedTab: ScreenState) {
        // Only Active and Idle change the state. Other ScreenState values are ignored.
        if (selectedTab is ScreenState.Active) {
            _state.setState {
                copy(isInScanState = true,
                    setBottomSheetState = if(isCameraEnabled()) 4 else 3)
            }
        } else if (selectedTab is ScreenState.Idle){
            _state.setState {
                copy(isInScanState = false)
            }
        }
    }

    /**
     * Updates the local bottom sheet step.
     *
     * @param step Desired scan step state.
     */
    private fun setScanStep(step: Int) {
        _state.setState {
            copy(setBottomSheetState = step)
        }
    }

    private fun initialize(
        inputList: List<Input>?,
        documentKey: DocumentKey?,
        isGroupScreen: Boolean,
        maxEntriesStr: String?,
        toolbarTitle: String?
    ) {
        // The three guards make Init take effect once per ViewModel. A second Init, or one that
        // lacks inputs or a document key, changes nothing.
        if (null == inputList) {
            return
        }
        if (null == documentKey) {
            return
        }
        if (this::inputList.isInitialized) {
            return
        }
        this.inputList = inputList
        // Reported before ensureBarcodeSettingEnabled, so it does not depend on the camera
        // preference.
        ScanAnalytics.reportScanType(
            appseeAnalyticsTracker.get(),
            if (isGroupScreen) BarcodeScanMode.Group else BarcodeScanMode.Multi
        )
        ensureBarcodeSettingEnabled()

        // With every input read-only, the scan-save paths return before writing values.
        if (inputList.all { it.readOnly == true }) {
            _state.setState {
                copy(isAllInputsAreReadOnly = true)
            }
        }

        // Groups are built from the stored document, and then an empty group is appended to
        // receive new scans.
        val tempInputGroupValues =
            appendNewInputGroup(
                buildInputGroups(inputList, documentKey),
                inputList
            )
        viewModelScope.launch {
            _viewActions.emitAll(ScanCommand.SaveBarcodeList(tempInputGroupValues))
        }

        _state.setState {
            copy(
                barcodeList = tempInputGroupValues,
                toolbarTitle = toolbarTitle.orEmpty(),
                maxEntries = parseMaxEntries(maxEntriesStr, inputList[0]),
                isFromGroupScan = isGroupScreen
            )
        }
        // The flag is true only when a preference was already stored. On a first run, the camera
        // is enabled without reporting the scan source.
        if (_cameraToggle.value) {
            if (isCameraEnabled()) {
                enableCamera()
            } else {
                // Posting to the main looper with zero delay runs the Clear command after the
                // current main-thread work, including this initialization, has finished.
                Handler(Looper.getMainLooper()).postDelayed({
                    launchInitialScan(inputList)
                }, 0L)

                viewModelScope.launch {
                    _viewActions.emitAll(ScanCommand.ExternalScannerReady)
                }
            }
            trackScanMode()
        } else {
            enableCamera()
        }
    }
    /**
     * An explicit string takes priority over the input's attribute. "5" gives 5, while "abc" gives
     * Int.MAX_VALUE even if the attribute is set, and null falls back to the attribute.
     */
    internal fun parseMaxEntries(maxEntriesStr: String?, input: Input): Int {
        val maxEntry = if(maxEntriesStr != null) {
            AppLogger.debug("getMaxEntries ${maxEntriesStr.toIntOrNull()}")
            maxEntriesStr.toIntOrNull() ?: Int.MAX_VALUE
        } else {
            AppLogger.debug("getMaxEntries ${input.attributes?.maxEntries?.toIntOrNull()}")
            // A missing or unparsable attribute means there is no limit, expressed as
            // Int.MAX_VALUE.
            input.attributes?.maxEntries?.toIntOrNull() ?: Int.MAX_VALUE
        }
        return maxEntry
    }

    private fun launchInitialScan(inputList: List<Input>) {
        viewModelScope.launch {
            _viewActions.emitAll(ScanCommand.Clear(inputList.first().label))
        }
    }

    private fun makeNewInputGroupIfNeeded(): Boolean {
        // The current input index comes from the state, so it has to reflect the latest
        // barcodeList for this check to work.
        val currentInputIndex = state.value.currentInputIndex
        val barList = state.value.barcodeList
        val inputGroup = barList.last()
        // -1 means every input of the last group has been filled
        if (currentInputIndex == -1) {
            // The new group copies the input elements of the last group, not inputList, with every
            // value blank.
            val emptyValues = inputGroup.map{ InputValue(it.inputElement, "") }
            val list = barList.toMutableList() + listOf(emptyValues)
            viewModelScope.launch {
                _viewActions.emitAll(ScanCommand.SaveBarcodeList(list))
            }
            _state.setState {
                // The false second component differs from the true that most of the save paths
                // use.
                copy(barcodeList = list, refreshListFlag = Pair(!state.value.refreshListFlag.first, false))
            }
            return true
        }
        return false
    }

    private fun requestCameraPermission() {
        // Reached through the Opened event whenever the camera is needed but permission is
        // missing.
        viewModelScope.launch {
            _viewActions.emitAll(ScanCommand.Exit)
        }
    }

    private fun saveBarcodeScannedFromCamera(code: String) {
        AppLogger.debug("saveBarcodeScannedFromCamera $code")
        // Blank scans are ignored, and nothing is saved or created.
        if (!code.isBlank()) {
            if (state.value.isAllInputsAreReadOnly == true) {
                return
            }
            // Copies the current input's entry with the scanned code. applyInputValue then writes
            // it into the last group entry with the same name.
            val currentValue = getInputValue().copy(value = code)
            val updatedList = applyInputValue(currentValue)
            viewModelScope.launch {
                _viewActions.emitAll(ScanCommand.SaveBarcodeList(updatedList))
            }
            _state.setState {
                copy(refreshListFlag = Pair(!state.value.refreshListFlag.first, true), barcodeList = updatedList)
            }
            // Create new group if needed
            makeNewInputGroupIfNeeded()
        }
    }
    private fun saveBarcodeScannedFromExternalScanner(inputLabel: String, inputStr: String) {
        AppLogger.debug("saveBarcodeScannedFromExternalScanner $inputLabel $inputStr")
        if (!inputStr.isBlank()) {
            if (state.value.isAllInputsAreReadOnly == true) return
            // Writes through the shared InputValue objects, so state.value.barcodeList already
            // holds the value when it is saved below.
            val value = state.value.barcodeList.flatten()
            value.lastOrNull { it.inputElement.name == inputLabel }?.value = inputStr
            viewModelScope.launch {
                _viewActions.emitAll(ScanCommand.SaveBarcodeList(state.value.barcodeList))
            }
            // Create new group if needed
            val created = makeNewInputGroupIfNeeded()
            // When a new group starts, all typing history is dropped and the view is told to clear
            // pending input.
            if (created) {
                lastTextByInput.clear()
                viewModelScope.launch {
                    _viewActions.emitAll(ScanCommand.ClearPending)
                }
            }
            // Resets this input's history, so the next edit reseeds it from the list instead of
            // comparing against scanner text.
            lastTextByInput[inputLabel] = null
            // Read after a possible new group, so the cursor moves to the current input of
            // whichever group is now last.
            getInputValue().inputElement.label?.let { label ->
                viewModelScope.launch {
                    _viewActions.emitAll(ScanCommand.MoveCursorByInputLabel(label))
                }
            }
        }
    }
    private fun handleInputTextChanged(input: String, textChanged: String) {
        // Only the newest matching value is compared, found by searching from the end of the
        // flattened groups.
        val barcodeListArray = state.value.barcodeList.toMutableList().flatten()
        val lastTextChanged = barcodeListArray.lastOrNull { it.inputElement.name == input }?.value
        // With camera permission, or when the text did not change, nothing counts as an external
        // scan, and the input's history is reset.
        if (hasCameraPermission() || lastTextChanged == textChanged) {
            lastTextByInput[input] = null
            return
        }
        if (lastTextByInput[input] == null) {
            // The first change after a reset is measured against the value already in the list.
            lastTextByInput[input] = lastTextChanged as String
        }
        // A change of a single character is treated as typing, anything else as a scan
        if (lastTextByInput[input]?.length == textChanged.length - 1 ||
            lastTextByInput[input]?.length == textChanged.length + 1) {
            lastTextByInput[input] = textChanged
            return
        }
        saveBarcodeScannedFromExternalScanner(input, textChanged)
    }
    private fun saveUserInputToBarList(inputLabel: String, inputStr: String) {
        viewModelScope.launch {
            // The sheet returns to step 4 and the focus is cleared even when the typed text is
            // blank.
            _viewActions.emitAll(ScanCommand.Reset)
        }
        _state.setState {
            copy(
                inputNameFocused = null,
                setBottomSheetState = 4,
                refreshListFlag = Pair(!state.value.refreshListFlag.first, true)
            )
        }
        if (!inputStr.isBlank()) {
            // Returns only after the focus and sheet reset above, so a read-only screen still
            // leaves edit mode.
            if (state.value.isAllInputsAreReadOnly == true) return
            val value = state.value.barcodeList.flatten()
            value.lastOrNull { it.inputElement.name == inputLabel }?.value = inputStr
            viewModelScope.launch {
                _viewActions.emitAll(ScanCommand.SaveBarcodeList(state.value.barcodeList))
            }
            // Create new group if needed
            makeNewInputGroupIfNeeded()
        }
    }
    private fun getInputValue(): InputValue<Input> {
        val currentInputIndex = state.value.currentInputIndex
        // Always reads from the last group, the one being filled. The index selects the input
        // within it.
        val inputGroup = state.value.barcodeList.last()
        return inputGroup[currentInputIndex]
    }

    private fun trackScanMode() {
        // Reports the scan source (camera or external scanner)
        ScanAnalytics.reportScanSource(
            appseeAnalyticsTracker.get(),
            if (isCameraEnabled()) BarcodeScanSource.Camera else BarcodeScanSource.External
        )
    }
    /**
     * Does the two things its comment names, in this order: reads whether a preference was stored,
     * then stores true only if none was.
     */
    private fun ensureBarcodeSettingEnabled() {
        // Enables camera scanning when no preference is stored yet
        val currentState = serverPropertiesRepoProvider.get().hasCameraScanPreference()
        if (!currentState) {
            serverPropertiesRepoProvider.get().setBarcodeScanCameraToggle(true)
        }
        // Stores the value read before the write. On a first run, the toggle is false even though
        // the camera preference is now true.
        _cameraToggle.setState { currentState }
    }

    private fun handleScanStopped() {
        _state.setState {
            // Both components are reset to false instead of toggled.
            copy(refreshListFlag = Pair(false, false))
        }
    }

    private fun handleScanFinished() {
        // Set to true when an input has focus at the moment the scan finishes, and false
        // otherwise.
        val isFirstLoad = state.value.inputNameFocused != null
        _state.setState {
            copy(isFirstLoad = isFirstLoad)
        }
    }
    private fun enableCamera() {
        // Handles enabling of the camera
        if (hasCameraPermission()) {
            viewModelScope.launch {
                _viewActions.emitAll(ScanCommand.Reset)
            }
            _state.setState {
                copy(setBottomSheetState = 4)
            }
        } else {
            // Permission is requested through the Opened event. The sheet step stays unchanged
            // until CameraPermissionGranted arrives.
            onViewAction(ScanEvent.Opened)
        }
    }

    private fun enableScanner() {
        // Handles enabling of the external scanner
        _state.setState {
            copy(setBottomSheetState = 3)
        }
        viewModelScope.launch {
            // Clear is emitted before Finish in the same coroutine and targets the first input.
            _viewActions.emitAll(ScanCommand.Clear(inputList.first().label))
            _viewActions.emitAll(ScanCommand.Finish)
        }
    }
    fun onViewAction(viewAction: ScanEvent) {
        // Every screen event enters here. Events that are not listed fall through to the empty
        // else and are ignored.
        when (viewAction) {
            is ScanEvent.Idle -> handleMakeNewInputGroup()
            is ScanEvent.Dismissed -> handleOnLastScanDeleteButtonClicked()
            is ScanEvent.OnReviewListItemRemove -> {
                handleReviewListItemRemove(viewAction.position)
            }
            is ScanEvent.OnReviewListClearAll -> {
                handleReviewListItemRemove(null)
            }
            is ScanEvent.SetBottomSheetState -> {
                setScanStep(viewAction.state)
            }
            is ScanEvent.OnScanStateChanged -> {
                handleScanStateChanged(viewAction.state)
            }
            is ScanEvent.CameraPermissionGranted -> handleCameraPermissionGranted()
            is ScanEvent.CameraPermissionDenied -> handleCameraPermissionDenied()
            is ScanEvent.OnScanDoneButtonClicked -> {
                saveUserInputToBarList(viewAction.inputName, viewAction.inputStr)
            }
            is ScanEvent.OnCameraToggleChanged -> {
                // Persists nothing. setCameraEnabled stores the toggle before it calls this.
                if (viewAction.state) enableCamera() else enableScanner()
            }
            is ScanEvent.OnSelectedTabChanged -> {
                handleTabSelected(viewAction.selectedTab)
            }
            is ScanEvent.OnScanRemoveButtonClicked -> {
                handleScanRemoveButtonClicked(viewAction.inputName)
            }
            is ScanEvent.OnScanRescanButtonClicked -> {
                handleScanRescanButtonClicked(viewAction.inputName)
            }
            is ScanEvent.OnScanBarcodeTextChanged -> {
                handleInputTextChanged(viewAction.inputName, viewAction.textChanged)
            }
            is ScanEvent.OnBluetoothExternalScannerTabButtonTapped -> {
                // A tap from a Bluetooth scanner is saved at once, without the typing heuristic in
                // handleInputTextChanged.
                saveBarcodeScannedFromExternalScanner(viewAction.inputName, viewAction.textChanged)
            }
            is ScanEvent.OnBarcodeScanned -> saveBarcodeScannedFromCamera(viewAction.code)
            is ScanEvent.Init -> initialize(
                viewAction.inputList, viewAction.documentKey,
                viewAction.isFromGroupScan, viewAction.maxEntries,
                viewAction.groupScanToolbarTitle
                )
            is ScanEvent.Opened -> requestCameraPermission()
            is ScanEvent.ScanStarted -> handleScanResume()
            is ScanEvent.OnScanItemFocusedChanged -> {
                handleScanItemFocusedChanged(
                    viewAction.inputName, viewAction.focused,
                    viewAction.position, viewAction.label)
            }
            is ScanEvent.OnReviewDoneButtonClicked -> {
                handleReviewDoneButtonClicked(viewAction.inputStr, viewAction.position, viewAction.inputName)
            }
            else -> {}
        }
    }

    /**
     * Reads the stored toggle on every call, so the answer follows the last
     * setBarcodeScanCameraToggle.
     */
    fun isCameraEnabled() = serverPropertiesRepoProvider.get().isBarcodeScanCameraToggle()
}
