/*
 * Hosts a barcode scanner fragment that fills several inputs and keeps a bottom sheet of scanned
 * values in step with one BarcodeMultiScanViewModel. The holder creates its model once. It shares
 * that model with the binding, both list adapters, the bottom sheet callback and the scan binder,
 * and registers it with the optional ParameterViewModel. Scanned groups flow from the binder's
 * handleValue callback into every input of the model, then to the adapter listener and the
 * ParameterViewModel. The scanner fragment is found through the tag "QrScannerFragmentTag" only
 * after a fragment transaction commits, so its observers are wired from runOnCommit callbacks.
 */
package app.parameter.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.barcode.multigroupscan.BarcodeMultiScanViewModel
import app.barcode.multigroupscan.BarcodeScanBinder
import app.barcode.multigroupscan.BottomSheetController
import app.barcode.multigroupscan.InputListAdapter
import app.barcode.multigroupscan.ParameterAdapter
import app.barcode.multigroupscan.ScanEvent
import app.databinding2.BannerLayoutBinding
import app.di.factories.InputValue
import app.di.factories.InputValueListener
import app.parameter.inject.ParameterView
import viewmodel.ProviderMapViewModelFactory
import logging.AppLogger
import app.core3.OfflineStateListener
import app.res.R
import app.state.ThemeColors
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Parameter view holder that scans barcodes into several inputs, with a bottom sheet
 * listing the scanned values.
 */
class ParameterBarcodeMultiScanViewHolder(
    private val binding: BannerLayoutBinding,
    private val lifecycleOwner: LifecycleOwner?,
    val barcodeMultiScanHelper: BarcodeScanBinder,
    val parameterViewModel: ParameterViewModel?,
    val adapterValueUpdater: InputValueListener,
    private val viewModelFactoryProvider: javax.inject.Provider<ProviderMapViewModelFactory>,
    private val fragmentManager: FragmentManager,
    private val scanAdapter: InputListAdapter,
    private val reviewAdapter: ParameterAdapter,
    private val barcodeBottomSheetManager: BottomSheetController,
    private val viewPool: RecyclerView.RecycledViewPool?,
    private val scanHost: ParameterView?
) : ParameterBarcodeBaseViewHolder(binding), OfflineStateListener {

    /**
     * Built once per holder from a fresh factory taken from the provider, so re-binding this
     * holder to other inputs reuses the same model through ScanEvent.Init.
     */
    private val model: BarcodeMultiScanViewModel =
        viewModelFactoryProvider.get().create(BarcodeMultiScanViewModel::class.java)

    init {
        AppLogger.log("ParameterBarcodeMultiScanViewHolder created")
        // Set up binding with new model

        binding.apply {
            // With a null owner the binding does not observe LiveData, so mapState changes would
            // not reach the layout.
            lifecycleOwner = this@ParameterBarcodeMultiScanViewHolder.lifecycleOwner
            mapState = model

            // Both adapters get the same model, so scan rows and review rows read and write one
            // shared state.
            scanAdapter.setViewModel(model)
            reviewAdapter.setViewModel(model)

            poiHeader.root.visibility = View.GONE
            // Banner state changes are routed to onStateChanged below.
            bannerView.setBannerMessageViewStateChangeListener(this@ParameterBarcodeMultiScanViewHolder)
        }
        // Skipped when parameterViewModel is null; the value callbacks below skip it in the same
        // way.
        parameterViewModel?.addBarcodeViewModel(model)

        // allowStateLoss keeps the commit from throwing after the host has saved state. The commit
        // is not run at once, so the fragment is looked up only in runOnCommit, once it is
        // attached.
        fragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            add(R.id.container, QrScannerFragment::class.java, null, "QrScannerFragmentTag")
            runOnCommit {
                onScannerFragmentAdded()
            }
        }

        // Each bottom sheet state change becomes a BottomSheetStateChanged event on the model.
        barcodeBottomSheetManager.setup(binding, viewPool, scanAdapter, reviewAdapter) { newState ->
            model.onViewAction(ScanEvent.BottomSheetStateChanged(newState))
        }

        // Observe the model and update UI
        barcodeMultiScanHelper.bindViewModel(
            viewLifecycleOwner = lifecycleOwner,
            viewModel = model,
            binding = binding,
            handleValue = { list ->
                // The last group is left out of the values handed to the inputs
                model.inputList.forEach { inputObj ->
                    val newVal = barcodeMultiScanHelper.collectValuesByName(
                        inputObj.name ?: "",
                        list.subList(0, list.size - 1)
                    )
                    // For example, with three groups only groups 0 and 1 are searched. An input
                    // with a null name is searched as "". The adapter listener is told first, then
                    // the ParameterViewModel.
                    adapterValueUpdater.onValueChanged(inputObj, newVal)
                    parameterViewModel?.setBarcodeValues(inputObj, newVal)
                }
            },
            requestCameraPermissionForBarcode = {
                scanHost?.requestCameraPermissionForBarcode()
            },
            showErrorSnackBar = { text ->
                scanHost?.showErrorSnackBar(text)
            },
            handleInfoSnackBar = { it ->
                scanHost?.handleInfoSnackBar(it)
            }
        )
    }

    /**
     * Hides this item's banner when the offline state changes.
     */
    override fun onStateChanged(newState: OfflineBannerPresenter.BannerState) {
        // The banner is hidden whatever newState is.
        binding.bannerView.visibility = View.GONE
    }

    /**
     * Each bind resets the model to a one-element input list. The document key wraps
     * parameterViewModel's key with three null fields, or is null when either is missing.
     */
    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // Update model with new input
        model.onViewAction(
            ScanEvent.Init(
                inputList = listOf(inputValue.inputElement),
                documentKey = parameterViewModel?.documentKey?.let { DocumentKey(it, null, null, null) }
            )
        )
        // Applies bindings now, so a recycled row does not show the previous input's state before
        // notifying the ParameterViewModel.
        binding.executePendingBindings()
        parameterViewModel?.onBindingUpdated()
    }

    /**
     * Does nothing unless a scanner is already attached. Otherwise it queues a remove and then an
     * add under the same tag, so the new instance replaces the old one in order.
     */
    fun resetScanner() {
        if (fragmentManager.findFragmentByTag("QrScannerFragmentTag") == null) {
            return
        }
        fragmentManager.commit(allowStateLoss = true) {
            // The builder block runs while the transaction is built, so this lookup sees the
            // fragment that is attached at that moment.
            val qrScannerFrag = fragmentManager.findFragmentByTag("QrScannerFragmentTag")
            qrScannerFrag?.let {
                remove(it)
            }
        }

        fragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            add(R.id.container, QrScannerFragment::class.java, null, "QrScannerFragmentTag")
            runOnCommit {
                onScannerFragmentReset()
            }
            // Logged while the transaction is being built, before it runs.
            AppLogger.log("Scanner reset")
        }

    }


    /**
     * A fragment under the tag that is not a QrScannerFragment is passed on as null.
     */
    private fun onScannerFragmentAdded() {
        AppLogger.log("QrScannerFragment added to container")
        val fragment = fragmentManager.findFragmentByTag("QrScannerFragmentTag")

        val qrFragment: QrScannerFragment? = if (fragment is QrScannerFragment) {
            fragment
        } else {
            null
        }

        barcodeMultiScanHelper.observeViewModel(
            qrScannerFragment = qrFragment,
            viewModel = model,
            viewLifecycleOwner = lifecycleOwner,
            parameterViewModel = parameterViewModel,
        )
    }

    /**
     * Same wiring as onScannerFragmentAdded, because the reset created a new fragment instance
     * that has no observers yet.
     */
    private fun onScannerFragmentReset() {
        AppLogger.log("QrScannerFragment added to container")
        val fragment = fragmentManager.findFragmentByTag("QrScannerFragmentTag")

        val qrFragment: QrScannerFragment? = if (fragment is QrScannerFragment) {
            fragment
        } else {
            null
        }

        barcodeMultiScanHelper.observeViewModel(
            qrScannerFragment = qrFragment,
            viewModel = model,
            viewLifecycleOwner = lifecycleOwner,
            parameterViewModel = parameterViewModel,
        )
        // The camera reload happens only on the reset path and is skipped when no
        // QrScannerFragment was found.
        qrFragment?.reloadCamera(true)

    }
}
