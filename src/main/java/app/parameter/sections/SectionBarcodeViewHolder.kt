/*
 * Hosts a multi-group barcode scanner inside a section card. The holder creates its own
 * BarcodeMultiScanViewModel from the injected factory, wires it to the binding, both list
 * adapters, the bottom sheet and the parameter view model, and writes scan results back as input
 * values. Each visibility change resets scan state and sends an Init event with the section's
 * inputs, document key, entry limit and label. The scanner fragment is found by the tag
 * "QrScannerFragmentTag": a delayed check removes and re-adds it, and once the add commits the
 * fragment is observed and its camera reloaded.
 */
package app.parameter.sections

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.barcode.multigroupscan.BarcodeMultiScanViewModel
import app.barcode.multigroupscan.BarcodeScanBinder
import app.barcode.multigroupscan.BottomSheetController
import app.barcode.multigroupscan.InputListAdapter
import app.barcode.multigroupscan.ParameterAdapter
import app.barcode.multigroupscan.ScanEvent
import app.databinding2.BannerLayoutBinding
import app.di.factories.PageSectionModels
import logging.AppLogger
import app.res.R
import viewmodel.ProviderMapViewModelFactory
import javax.inject.Provider
import com.zennetec.barcode.QrScannerFragment
import app.parameter.inject.ParameterView
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.DocumentKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SectionBarcodeViewHolder(
    private val binding: BannerLayoutBinding,
    private val lifecycleOwner: LifecycleOwner?,
    private val barcodeMultiScanHelper: BarcodeScanBinder,
    private val parameterViewModel: ParameterViewModel?,
    private val fragmentManager: FragmentManager,
    viewModelFactoryProvider: Provider<ProviderMapViewModelFactory>,
    scanAdapter: InputListAdapter,
    reviewAdapter: ParameterAdapter,
    barcodeBottomSheetManager: BottomSheetController,
    viewPool: RecyclerView.RecycledViewPool?,
    private val scanHost: ParameterView?,
) : BaseSectionHolder(binding) {

    /**
     * Built by calling the factory's create directly, once per holder instance.
     */
    private val viewModel: BarcodeMultiScanViewModel =
        viewModelFactoryProvider.get()
            .create<BarcodeMultiScanViewModel>(BarcodeMultiScanViewModel::class.java)

    /**
     * Kept from the last visibility change and read when building the Init event.
     */
    private var sectionElement: PageSectionModels.PageSection? = null

    init {
        binding.lifecycleOwner = lifecycleOwner
        binding.mapState = viewModel

        scanAdapter.setViewModel(viewModel)
        reviewAdapter.setViewModel(viewModel)
        binding.poiHeader.root.visibility = View.GONE

        parameterViewModel?.setBarcodeViewModel(viewModel)

        // Bottom-sheet state changes are fed back to the view model as BottomSheetStateChanged
        // events.
        barcodeBottomSheetManager.setup(
            binding,
            viewPool,
            scanAdapter,
            reviewAdapter
        ) { viewModel.onViewAction(ScanEvent.BottomSheetStateChanged(it)) }

        // The callbacks, in order, write scan results into inputs, ask for camera permission, and
        // show error and info snack bars through the scan host.
        barcodeMultiScanHelper.bindViewModel(
            lifecycleOwner,
            viewModel,
            binding,
            { barcodeList ->
                viewModel.inputList.forEach {
                    // The last group is the one still being filled and is left out; dropLast
                    // also copes with an empty list.
                    val value = barcodeMultiScanHelper
                        .collectValuesByName(it.name ?: "", barcodeList.dropLast(1))
                    // Each input in the view model's list is written with the values collected for
                    // its name.
                    parameterViewModel?.setInputValues(
                        it, value
                    )
                }
            }, { scanHost?.requestCameraPermissionForBarcode() },
            { scanHost?.showErrorSnackBar(it) },
            { resId ->
                scanHost?.handleInfoSnackBar(resId)
            }
        )
    }

    override fun onSectionVisibilityChanged(
        sectionElement: PageSectionModels.PageSection,
        showingOnlyInlineInput: Boolean,
    ) {
        this.sectionElement = sectionElement
        // Scan state is cleared before Init so the newly bound section starts without the earlier
        // scan results.
        parameterViewModel?.resetScanState()
        viewModel.onViewAction(
            ScanEvent.Init(
                this.sectionElement?.section?.inputs?.toList(),
                parameterViewModel?.documentKey?.let { DocumentKey(it, null, null, null) },
                true,
                this.sectionElement?.section?.attributes?.maxEntries,
                this.sectionElement?.section?.label
            )
        )
        // Binding
        binding.executePendingBindings()
    }

    private fun openScannerFragment() {
        // Null when no fragment with the tag is attached; the helper still receives the null and
        // the camera reload is skipped.
        val containerFrag =
            fragmentManager.findFragmentByTag("QrScannerFragmentTag") as? QrScannerFragment
        barcodeMultiScanHelper.observeViewModel(
            containerFrag,
            viewModel,
            lifecycleOwner,
            parameterViewModel
        )
        containerFrag?.reloadCamera(force = true)
    }

    companion object {
        /**
         * Shared by every holder: with a single job, scheduling from one holder cancels another
         * holder's pending check.
         */
        private val scannerScope = CoroutineScope(Dispatchers.Main)
        private var checkScannerJob: Job? = null

        // Cancels a pending check and recreates the scanner fragment after a short delay
        private fun checkIfAbleToRunScanner(holder: SectionBarcodeViewHolder) {

            checkScannerJob?.cancel()
            checkScannerJob = scannerScope.launch {
                // Acts as a 750 ms debounce, since repeated calls within that window let only the
                // last one run.
                delay(750)
                // Removal is committed before the add, so the new fragment replaces any older one
                // under the same tag.
                holder.removeScannerFragment()
                holder.addScannerFragment()
            }
        }
    }

    fun scheduleScannerCheck() {
        checkIfAbleToRunScanner(this)
    }

    fun logViewDetached() {
        AppLogger.log("onViewDetachedFromWindow")
    }

    fun removeScannerFragment() {
        fragmentManager.beginTransaction().run {
            // When nothing carries the tag, an empty transaction is still committed.
            fragmentManager.findFragmentByTag("QrScannerFragmentTag")?.let { fragment ->
                remove(fragment)
            }
            // Lets the commit go through even after the host's state was saved, accepting that the
            // change may be lost on restore.
            commitAllowingStateLoss()
        }
    }

    fun addScannerFragment() {
        fragmentManager.beginTransaction()
            .apply {
                setReorderingAllowed(true)
                add(
                    R.id.barcodeContainer,
                    QrScannerFragment::class.java,
                    null,
                    "QrScannerFragmentTag"
                )
                // openScannerFragment runs only after this transaction commits, so its tag lookup
                // can find the new fragment.
                runOnCommit { openScannerFragment() }
            }
            .commitAllowingStateLoss()
    }
}
