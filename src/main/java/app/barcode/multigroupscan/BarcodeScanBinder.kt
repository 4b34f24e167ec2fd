/*
 * Connects a multi-group barcode scanning screen to its view model, a bottom-sheet banner layout
 * and an optional QR scanner fragment. bindViewModel wires the tabs, the badge button, one-shot
 * ScanCommand events and slices of MultiScanViewState to views. observeViewModel routes scanned
 * codes into the view model as ScanEvent.OnBarcodeScanned and starts, stops or reloads the camera
 * from state. In barcodeList, the last group is the one being scanned and is shown in
 * secondaryList; all earlier groups go to the review list, primaryList. Both lists must already
 * have their adapters set, because the observers cast them directly.
 */
package app.barcode.multigroupscan

import app.upload2.AccessibilityHelper
import android.graphics.PorterDuff
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.barcode.QrScannerFragmentViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.input.barcode.view.CircularTextView
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.databinding2.BannerLayoutBinding
import app.di.factories.InputValue
import logging.AppLogger
import app.parameter.dialog.observeEvent
import app.parameter.dialog.observeState
import res.StringIds
import app.res.ViewIds
import app.barcode.QrCodeListener
import app.state.ThemeColors
import app.util.KeyboardUtils2

/**
 * Holds no state of its own besides the theme colors; everything it shows is read from the view
 * model passed to each call.
 */
class BarcodeScanBinder(
    private val themeColors: ThemeColors
) {
    /**
     * Tab 0 is treated as the scan tab and tab 1 as the review tab with a count badge. Tab 0
     * starts in the selected color, and the listener swaps title colors as the selection moves.
     */
    private fun setupTabs(
        tabLayout: TabLayout,
        viewModel: BarcodeMultiScanViewModel
    ) {
        tabLayout.setSelectedTabIndicatorColor(themeColors.selectedColor())
        tabLayout.getTabAt(0)?.let { tab ->
            tab.customView?.findViewById<TextView>(ViewIds.tab_title)?.setTextColor(themeColors.selectedColor())
        }
        tabLayout.getTabAt(1)?.let { tab ->
            tab.customView?.findViewById<TextView>(ViewIds.tab_title)?.setTextColor(themeColors.unselectedColor())
        }
        // The badge on tab 1 is filled with the selected color, and its text is later set from
        // reviewNumberString.
        val count = tabLayout.getTabAt(1)?.customView?.findViewById<CircularTextView>(ViewIds.tab_count)
        count?.viewSolidColor = themeColors.selectedColor()
        count?.setTextColor(themeColors.badgeTextColor())

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                AppLogger.log("onTabSelected $tab")
                tab?.customView?.findViewById<TextView>(ViewIds.tab_title)?.setTextColor(themeColors.selectedColor())
                // Selecting tab 1 sends Idle, and any other tab sends Active. A null tab has a
                // null position, so it also takes the Active branch.
                if (tab?.position == 1) {
                    viewModel.onViewAction(ScanEvent.OnSelectedTabChanged(ScreenState.Idle))
                } else {
                    viewModel.onViewAction(ScanEvent.OnSelectedTabChanged(ScreenState.Active))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                AppLogger.log("onTabUnSelected $tab")
                tab?.customView?.findViewById<TextView>(ViewIds.tab_title)?.setTextColor(themeColors.unselectedColor())
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })
    }

    fun bindViewModel(
        viewLifecycleOwner: LifecycleOwner?,
        viewModel: BarcodeMultiScanViewModel,
        binding: BannerLayoutBinding,
        handleValue: (List<List<InputValue<Input>>>) -> Unit,
        requestCameraPermissionForBarcode: () -> Unit,
        showErrorSnackBar: (String) -> Unit,
        handleInfoSnackBar: (Int) -> Unit
    ) {
        // Nothing at all is wired without a lifecycle owner, including the tabs and the badge
        // click listener.
        if (viewLifecycleOwner == null) return

        val tabLayout = binding.toolbarInclude.tabs
        setupTabs(tabLayout,viewModel)

        bindScanButton(binding, viewModel)

        // Maps each one-shot command to a view action. Commands not listed here, such as Dismiss
        // and TweakScannerState, fall through to the empty else branch; observeViewModel reacts to
        // those two.
        viewModel.viewActions.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is ScanCommand.Clear -> requestCameraPermissionForBarcode()
                is ScanCommand.Reset -> clearEditTextFocus(binding)
                is ScanCommand.Finish -> hideKeyboard(binding)
                is ScanCommand.MoveCursorByInputLabel -> scrollToInput(binding, event.inputLabel)
                is ScanCommand.Exit -> updateAccessibility(binding)
                is ScanCommand.SaveBarcodeList ->
                    handleValueChanges(
                        event.barcodeList,
                        handleValue,
                        binding,
                        showErrorSnackBar,
                        viewModel
                    )

                is ScanCommand.ShowScanButton -> showItemIcons(binding,event.label)
                is ScanCommand.HideScanButton -> hideItemIcons(binding,event.label)
                is ScanCommand.Cancel -> scrollListToTop(binding)
                is ScanCommand.Ready -> handleInfoSnackBar(StringIds.multi_scan_ready_message)
                else -> {}
            }
        }

        viewModel.state.observeState(
            viewLifecycleOwner,
            MultiScanViewState::toolbarTitle
        ) {
            binding.poiHeader.primaryText.text = it
        }

        viewModel.state.observeState(
            viewLifecycleOwner,
            MultiScanViewState::setBottomSheetState
        ) {
            AppLogger.log("setBottomSheetState $it")

            // BottomSheetBehavior.from throws IllegalArgumentException unless the card sits in a
            // CoordinatorLayout with a BottomSheetBehavior attached.
            val bottomSheet = BottomSheetBehavior.from(binding.toolbarInclude.card)
            bottomSheet.state = it
        }

        viewModel.state.observeState(
            viewLifecycleOwner,
            MultiScanViewState::lastScanText
        ) {
            binding.toolbarInclude.subtitle.text = it
        }

        viewModel.state.observeState(
            viewLifecycleOwner,
            MultiScanViewState::isLastScanDeleteButtonShow
        ) {
            binding.toolbarInclude.badge.visibility =
                if (it) View.VISIBLE else View.GONE
        }

        viewModel.state.observeState(
            viewLifecycleOwner,
            MultiScanViewState::reviewNumberString
        ) {
            val tab = binding.toolbarInclude.tabs.getTabAt(1)
            tab?.customView
                ?.findViewById<CircularTextView>(ViewIds.tab_count)
                ?.text = it
        }

        // Re-runs when either barcodeList or refreshListFlag changes; the second lambda argument
        // carries the refresh flag in its second element.
        viewModel.state.observeState(
            viewLifecycleOwner,
            MultiScanViewState::barcodeList,
            MultiScanViewState::refreshListFlag
        ) { barcodeList, pair ->

            barcodeList.forEach { barcodeSet ->
                barcodeSet.forEach { barcode ->
                    AppLogger.log("barcodeList ${barcode.value}")

                }
            }
            // The cast throws if secondaryList has no InputListAdapter. Hidden inputs are filtered
            // out before submitting, so they never get a row.
            val scanAdapter =  binding.toolbarInclude.secondaryList.adapter as InputListAdapter
            // Example: with groups [g0, g1, g2], g2 minus its hidden inputs goes to the scan list
            // and [g0, g1] go to review. With only one group, the review list is emptied. An empty
            // barcodeList leaves the scan list unchanged.
            if (barcodeList.isNotEmpty()) {
                val currentGroup = barcodeList.last()
                scanAdapter.submitList(currentGroup.filter { !it.inputElement.hidden })
            }
            val reviewAdapter = binding.toolbarInclude.primaryList.adapter as ParameterAdapter

            if (barcodeList.size > 1) {
                val partList = barcodeList.subList(0, barcodeList.size - 1)
                AppLogger.log("reviewList $partList")
                reviewAdapter.submitList(partList)
            } else {
                reviewAdapter.submitList(emptyList())
                // Reads the current isInScanState directly, so the hint replaces the empty review
                // list only while the review side is showing.
                if (!viewModel.state.value.isInScanState) {
                    binding.toolbarInclude.primaryList.visibility = View.GONE
                    binding.toolbarInclude.hint.visibility = View.VISIBLE
                }
            }

            val force = pair.second
            if (force) {
                AppLogger.log("barcodeList forced refresh")
                // submitList only dispatches the changes its diff finds, so a forced
                // notifyDataSetChanged rebinds every row even when the items compare equal.
                scanAdapter.notifyDataSetChanged()
            }
        }

        viewModel.state.observeState(viewLifecycleOwner, MultiScanViewState::isInScanState) { isInScanState ->
            AppLogger.log("isInScanState $isInScanState")
            // Scan mode selects tab 0 and shows the scan list and top container. Review mode
            // selects tab 1 and shows either the review list or the hint.
            if (isInScanState) {
                binding.toolbarInclude.tabs.getTabAt(0)?.select()
                binding.toolbarInclude.secondaryList.visibility = View.VISIBLE
                binding.toolbarInclude.topContainer.visibility = View.VISIBLE
                binding.toolbarInclude.primaryList.visibility = View.GONE
                binding.toolbarInclude.hint.visibility = View.GONE
                // The arrow appears only for group scans; leaving scan mode always hides it.
                if (viewModel.state.value.isFromGroupScan ) {
                    binding.toolbarInclude.arrow.visibility = View.VISIBLE
                }
            } else {
                binding.toolbarInclude.tabs.getTabAt(1)?.select()
                binding.toolbarInclude.secondaryList.visibility = View.GONE
                binding.toolbarInclude.topContainer.visibility = View.GONE
                binding.toolbarInclude.arrow.visibility = View.GONE
                val adapter = binding.toolbarInclude.primaryList.adapter as ParameterAdapter
                // Decides list versus hint from whatever the review adapter holds at this moment,
                // which the barcodeList observer fills.
                if (adapter.currentList.size == 0) {
                    binding.toolbarInclude.primaryList.visibility = View.GONE
                    binding.toolbarInclude.hint.visibility = View.VISIBLE
                } else {
                    binding.toolbarInclude.hint.visibility = View.GONE
                    binding.toolbarInclude.primaryList.visibility = View.VISIBLE
                }
            }
        }
        viewModel.state.observeState(viewLifecycleOwner, MultiScanViewState::showLastScanContainer) { showLastScanContainer ->
            if (showLastScanContainer) {
                binding.toolbarInclude.bottomContainer.visibility = View.VISIBLE
                binding.toolbarInclude.title.visibility = View.VISIBLE
            } else {
                binding.toolbarInclude.bottomContainer.visibility = View.GONE
                binding.toolbarInclude.title.visibility = View.GONE
            }
        }

        viewModel.state.observeState(viewLifecycleOwner, MultiScanViewState::isFromGroupScan) { isFromGroupScan ->
            AppLogger.log("isFromGroupScan $isFromGroupScan")
            if (isFromGroupScan) {
                binding.toolbarInclude.arrow.visibility = View.VISIBLE
            }
        }
        viewModel.state.observeState(
            viewLifecycleOwner,
            MultiScanViewState::currentSelectedIndex
        ) { currentSelectedIndex ->
            AppLogger.log("currentSelectedIndex $currentSelectedIndex")
            // -1 marks no selected row, so no scroll is scheduled.
            if (currentSelectedIndex == -1) return@observeState
            // The scroll is posted 100 ms later on the list's handler rather than run at once, so
            // it happens after this observer returns.
            binding.toolbarInclude.secondaryList.postDelayed({
                smoothScrollTo(
                    binding,
                    currentSelectedIndex
                )
            }, 100)
        }

        viewModel.state.observeState(viewLifecycleOwner, MultiScanViewState::isAllInputsAreReadOnly) { isDisabled ->
            AppLogger.log("isAllInputsAreReadOnly $isDisabled")
            if (isDisabled == true) {
                // Removing every tab listener stops tab switches from sending OnSelectedTabChanged
                // and from recoloring titles. Nothing here re-adds them if the flag later turns
                // false.
                binding.toolbarInclude.tabs.clearOnTabSelectedListeners()
            }
        }
    }

    private fun bindScanButton(
        binding: BannerLayoutBinding,
        viewModel: BarcodeMultiScanViewModel
    ) {
        // The badge next to the last-scan text is the only view wired here; a click sends
        // ScanEvent.Opened through sendScanClick.
        binding.toolbarInclude.badge.setOnClickListener {
            sendScanClick(viewModel, it)
        }
    }

    private fun sendScanClick(viewModel: BarcodeMultiScanViewModel, view: View) {
        viewModel.onViewAction(ScanEvent.Opened)
    }

    private fun scrollListToTop(binding: BannerLayoutBinding) {
        binding.toolbarInclude.secondaryList.scrollToPosition(0)
    }

    /**
     * Wired as the arrow's click action by updateScanButtons, only when the current group passes
     * areMandatoryInputsFilled.
     */
    private fun dispatchSubmitClick(viewModel: BarcodeMultiScanViewModel, view: View) {
        viewModel.onViewAction(ScanEvent.Dismissed)
    }

    private fun hideKeyboard(binding: BannerLayoutBinding) {
        // Looks for the focused view inside the focused row of the scan list, and returns quietly
        // when no row has focus.
        val view = binding.toolbarInclude.secondaryList.getFocusedChild()?.findFocus() ?: return
        KeyboardUtils2.hideSoftInput(view)
    }

    /**
     * Like hideKeyboard, but it also drops focus from the field, so the keyboard does not return
     * when the field is touched again.
     */
    private fun clearEditTextFocus(binding: BannerLayoutBinding) {
        AppLogger.log("barcode clearEditTextFocus")
        val parent = binding.toolbarInclude.secondaryList.getFocusedChild()
        val view = parent?.findFocus()
        view?.let {
            KeyboardUtils2.hideSoftInput(it)
            view.clearFocus()
        }
    }

    /**
     * Resolves the empty-list message from the layout's context and hands it to the caller's
     * snackbar callback.
     */
    private fun showEmptyMessage(
        showErrorSnackBar: (String) -> Unit,
        binding: BannerLayoutBinding,
        view: View?
    ) {
        val message = binding.root.context.getString(StringIds.empty_barcode_list_message)
        showErrorSnackBar(message)
    }

    private fun smoothScrollTo(binding: BannerLayoutBinding, index: Int) {
        binding.toolbarInclude.secondaryList.smoothScrollToPosition(index)
    }

    /**
     * The scanner fragment may be null. In that case each camera call below is skipped, but the
     * view-model observers are still registered.
     */
    fun observeViewModel(
        qrScannerFragment: QrScannerFragment?,
        viewModel: BarcodeMultiScanViewModel,
        viewLifecycleOwner: LifecycleOwner?,
        parameterViewModel: ParameterViewModel?
    ) {
        if (viewLifecycleOwner == null) return
        // Each decoded code is forwarded unchanged; the view model decides how it fills the
        // current group.
        qrScannerFragment?.setListener(object : QrCodeListener {
            override fun onQrCodeScanned(code: String) {
                viewModel.onViewAction(ScanEvent.OnBarcodeScanned(code))
            }
        })
        viewModel.viewActions.observeEvent(viewLifecycleOwner) { event ->
             when (event) {
                is ScanCommand.Dismiss -> qrScannerFragment?.restartCamera(true)
                is ScanCommand.TweakScannerState -> tweakScannerState(event.needResume, qrScannerFragment)
                 else -> {}
            }

        }
        viewModel.state.observeState(
            viewLifecycleOwner,
            MultiScanViewState::isMaxScanNumberReached
        ) { isMaxScanNumberReached ->
            AppLogger.log("isMaxScanNumberReached $isMaxScanNumberReached")
            // Reaching the limit stops scanning and shows the limit message. Dropping below it
            // clears the message, but the camera reloads only while the scan tab is active.
            if (isMaxScanNumberReached) {
                qrScannerFragment?.stopScanning()
                qrScannerFragment?.setScanningMessage(QrScannerFragmentViewModel.QrScanStatus.ScanLimitReached)
            } else {
                qrScannerFragment?.setScanningMessage(QrScannerFragmentViewModel.QrScanStatus.None)
                if (viewModel.state.value.isInScanState) {
                    qrScannerFragment?.reloadCamera()
                }
            }
        }
        viewModel.state.observeState(
            viewLifecycleOwner,
            MultiScanViewState::isScannerResumed
        ) { isScannerResumed ->
            AppLogger.log("isScannerResumed $isScannerResumed")
            // After a resume, the camera is reloaded with true, and ScanEvent.Closed is sent back
            // to the view model.
            if (isScannerResumed) {
                qrScannerFragment?.reloadCamera(true)
                viewModel.onViewAction(ScanEvent.Closed)
            } else {
                qrScannerFragment?.stopScanning()
                AppLogger.log("scanner paused for multiscan isScannerResumed false")
            }

        }
        viewModel.state.observeState(
            viewLifecycleOwner,
            MultiScanViewState::isAllInputsAreReadOnly
        ) { isScannerDisabled ->
            AppLogger.log("isScannerDisabled $isScannerDisabled")
            // Read-only inputs clear any results the scanner is holding; the scanner is not
            // stopped here.
            if (isScannerDisabled == true) {
                qrScannerFragment?.clearResults()
            }
        }
        // A second trigger for reloading the camera, coming from the parameter screen's view
        // model; a false value does nothing.
        parameterViewModel?.resumeScannerLiveData()?.observe(viewLifecycleOwner) { shouldResume ->
            AppLogger.log("resumeScannerLiveData $shouldResume")
            if (shouldResume) {
                qrScannerFragment?.reloadCamera()
            }
        }
    }

    /**
     * needResume clears the status message before reloading the camera. Otherwise it only stops
     * scanning and leaves the message as it was.
     */
    private fun tweakScannerState(
        needResume: Boolean,
        qrScannerFragment: QrScannerFragment?
    ) {
        AppLogger.log("tweakScannerState needResume $needResume")
        if (needResume) {
            qrScannerFragment?.setScanningMessage(QrScannerFragmentViewModel.QrScanStatus.None)
            qrScannerFragment?.reloadCamera()
        } else {
            qrScannerFragment?.stopScanning()
        }
    }

    /**
     * Acts only when some accessibility service is on and the map state reports its first load. It
     * then hides the fragment container from accessibility services and focuses the first input.
     */
    private fun updateAccessibility(binding: BannerLayoutBinding) {
        val isNoAccessibilityServiceEnabled =
            AccessibilityHelper.isNoAccessibilityServiceEnabled(binding.root.context)
        if (isNoAccessibilityServiceEnabled) {
            return
        }
        if (binding.mapState?.state?.value?.isFirstLoad == true) {
            // Exclude the container from accessibility and move focus to the first input
            binding.fragmentContainer.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            // With an empty input list the label is null, and scrollToInput returns without doing
            // anything.
            val name = binding.mapState?.inputList?.firstOrNull()
            scrollToInput(binding, name?.label)
        }
    }

    /**
     * If any input is mandatory, every mandatory value's toString() must be non-blank. Otherwise
     * at least one value must be non-blank. Example: [mandatory "", optional "x"] gives false,
     * while [optional "", optional "x"] gives true.
     */
    fun areMandatoryInputsFilled(scanList: List<InputValue<Input>>): Boolean {
        // If there are no inputs, return false
        if (scanList.isNotEmpty() && scanList.any { it.inputElement.mandatory }) {
            val mandatoryInputs = scanList.filter { it.inputElement.mandatory }

            // If there are no mandatory inputs, return true by default (no mandatory inputs to check)
            if (mandatoryInputs.isEmpty())
                return true

            // Check if all mandatory inputs are not blank
            return mandatoryInputs.none { it.value.toString().isBlank() }
        } else {
            if (scanList.isEmpty())
                return false
            else
                return scanList.any {
                    it.value.toString().isNotBlank()
                }

        }
    }

    /**
     * Searches every group, not only the current one. Values that are not Strings are dropped, so
     * the result can be shorter than the number of matching inputs.
     */
    fun collectValuesByName(inputName: String, barcodeList: List<List<InputValue<Input>>>): List<String> {
        return barcodeList
            .flatten()
            .filter { it.inputElement.name == inputName }.mapNotNull {
                it.value as? String
            }
    }

    /**
     * The arrow's look and click action are updated before the list is passed to the caller's
     * callback.
     */
    private fun handleValueChanges(
        barcodeList: List<List<InputValue<Input>>>,
        handleValue: (List<List<InputValue<Input>>>) -> Unit,
        binding: BannerLayoutBinding,
        showErrorSnackBar: (String) -> Unit,
        viewModel: BarcodeMultiScanViewModel
    ) {
        AppLogger.log("handleValueChanges $barcodeList")
        updateScanButtons(barcodeList, binding, showErrorSnackBar, viewModel)
        handleValue.invoke(barcodeList)
    }

    private fun updateScanButtons(
        barcodeList: List<List<InputValue<Input>>>,
        binding: BannerLayoutBinding,
        showErrorSnackBar: (String) -> Unit,
        viewModel: BarcodeMultiScanViewModel
    ) {

        // When every input is read-only, the arrow keeps whatever tint, alpha and listener it
        // already had.
        val isAllInputsAreReadOnly = viewModel.state.value.isAllInputsAreReadOnly == true

        if (isAllInputsAreReadOnly) {
            return
        }

        // last() needs at least one group; an empty list throws NoSuchElementException.
        val currentGroup = barcodeList.last()

        val are = areMandatoryInputsFilled(currentGroup)

        // Both branches use the same tint. Only the opacity, 1 versus 0.25, and the click action
        // differ: Dismissed versus the empty-list snackbar.
        if (are) {
            binding.toolbarInclude.arrow.let {
                it.setColorFilter(themeColors.selectedColor(), PorterDuff.Mode.SRC_IN)
                it.alpha = 1f
                it.setOnClickListener { view ->
                    dispatchSubmitClick(viewModel, view)
                }
            }
        } else {
            binding.toolbarInclude.arrow.let {
                it.setColorFilter(themeColors.selectedColor(), PorterDuff.Mode.SRC_IN)
                it.alpha = 0.25f
                it.setOnClickListener { view ->
                    showEmptyMessage(showErrorSnackBar, binding, view)
                }
            }
        }
    }

    /**
     * Searches only the rows currently attached to the RecyclerView, so a label whose row is
     * scrolled off screen is silently ignored. The !! requires every attached row to contain an
     * input_label view.
     */
    private fun showItemIcons(binding: BannerLayoutBinding,label: String) {
        val element = binding.toolbarInclude.secondaryList.children.firstOrNull {
            it.findViewById<TextView>(ViewIds.input_label)!!.text == label
        } ?: return

        val otherIcon = element.findViewById<AppCompatImageView>(ViewIds.other_icon)!!
        otherIcon.visibility = View.VISIBLE

        val scanIcon = element.findViewById<AppCompatImageView>(ViewIds.scan_icon)!!
        scanIcon.visibility = View.GONE
    }

    /**
     * The scan icon comes back only when the row's field already holds text; an empty field keeps
     * both icons hidden.
     */
    private fun hideItemIcons(binding: BannerLayoutBinding,label: String) {
        val element = binding.toolbarInclude.secondaryList.children.firstOrNull {
            it.findViewById<TextView>(ViewIds.input_label)!!.text == label
        } ?: return

        val otherIcon = element.findViewById<AppCompatImageView>(ViewIds.other_icon)!!
        otherIcon.visibility = View.GONE

        val editText = element.findViewById<EditText>(ViewIds.input_edit_text)!!
        if (editText.text.toString().isNotBlank()) {
            val scanIcon = element.findViewById<AppCompatImageView>(ViewIds.scan_icon)!!
            scanIcon.visibility = View.VISIBLE
        }

    }
    /**
     * Like the icon helpers, this finds the row by label text among attached rows only. It scrolls
     * to that row's adapter position and gives focus to its text field.
     */
    private fun scrollToInput(binding: BannerLayoutBinding, inputLabel: String?) {
        if (inputLabel == null) return

        val element = binding.toolbarInclude.secondaryList.children.firstOrNull {
            it.findViewById<TextView>(ViewIds.input_label)!!.text == inputLabel
        } ?: return

        binding.toolbarInclude.secondaryList.scrollToPosition(
            binding.toolbarInclude.secondaryList.getChildAdapterPosition(element)
        )
        val editText = element.findViewById<EditText>(ViewIds.input_edit_text)!!
        editText.requestFocus()
    }
}
