/*
 * Hosts a barcode scanner fragment that writes one scanned barcode into the input currently held
 * by a BarcodeSingleScanViewModel. The holder creates its model once and registers it with the
 * optional ParameterViewModel. It adds a QrScannerFragment under the tag "QrScannerFragmentTag"
 * and, once the commit runs, sets it to single scan mode and binds its observers. Each scanned
 * value goes to the adapter listener and the ParameterViewModel for model.currentInput, and bind
 * re-initialises the model for each new input.
 */
package app.parameter.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.databinding2.BannerLayoutBinding2
import app.di.factories.InputValue
import app.di.factories.InputValueListener
import viewmodel.ProviderMapViewModelFactory
import logging.AppLogger
import app.core3.OfflineStateListener
import app.res.R
import app.state.ThemeColors
import app.viewmodel.BarcodeScanBinder
import app.viewmodel.BarcodeSingleScanViewModel
import app.viewmodel.ScanAction
import com.zennetec.barcode.QrScannerFragment
import app.parameter.inject.ParameterView
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Parameter view holder that scans a single barcode into its input.
 */
class ParameterBarcodeSingleScanViewHolder(
    private val binding: BannerLayoutBinding2,
    private val lifecycleOwner: LifecycleOwner?,
    private val barcodeSingleScanHelper: BarcodeScanBinder,
    val parameterViewModel: ParameterViewModel?,
    val adapterValueUpdater: InputValueListener,
    private val viewModelFactoryProvider: javax.inject.Provider<ProviderMapViewModelFactory>,
    private val fragmentManager: FragmentManager,
    private val scanHost: ParameterView?
) : ParameterBarcodeBaseViewHolder(binding), OfflineStateListener {

    /**
     * Built once per holder, so bind re-targets this same model instead of creating a new one.
     */
    private val model: BarcodeSingleScanViewModel =
        viewModelFactoryProvider.get().create(BarcodeSingleScanViewModel::class.java)


    init {

        // Set up binding with new model
        binding.apply {
            // Without an owner the binding's LiveData expressions are not observed.
            lifecycleOwner = this@ParameterBarcodeSingleScanViewHolder.lifecycleOwner
            setModel(model)
            // Banner state changes arrive in onStateChanged below.
            banner.setBannerMessageViewStateChangeListener(this@ParameterBarcodeSingleScanViewHolder)
        }

        // Skipped when parameterViewModel is null.
        parameterViewModel?.addSingleScanViewModel(model)

        // The commit does not run at once, so the fragment is configured only in runOnCommit.
        // allowStateLoss avoids an exception if state was already saved.
        fragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            add(R.id.container, QrScannerFragment::class.java, null, "QrScannerFragmentTag")
            runOnCommit {
                onScannerFragmentAdded()
            }
        }

        // Observe the model and update UI
        barcodeSingleScanHelper.bindSingleScan(
            viewLifecycleOwner = lifecycleOwner,
            viewModel = model,
            binding = binding,
            handleValue = { barcode ->
                model.currentInput?.let {
                    // Runs only when the model holds a current input; otherwise the scanned
                    // barcode is dropped.
                    adapterValueUpdater.onValueChanged(it, barcode)
                    parameterViewModel?.setBarcodeValue(it, barcode)
                }
            },
            requestCameraPermissionForBarcode = { scanHost?.requestCameraPermissionForBarcode() },
            handleInfoSnackBar = { it ->
                scanHost?.handleInfoSnackBar(it)
            },
            parameterViewModel = parameterViewModel
        )
    }

    /**
     * Hides this item's banner when the offline state changes.
     */
    override fun onStateChanged(newState: OfflineBannerPresenter.BannerState) {
        // Hidden for every banner state, not only some.
        binding.banner.visibility = View.GONE
    }

    /**
     * showDivider is true only for the first input on a page that has others. First and not alone
     * gives true; first and alone, or not first, gives false.
     */
    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // Update model with new input
        model.dispatch(ScanAction.Init(input = inputValue.inputElement, value = inputValue.value, showDivider = isInputFirstInPage && !isInputAloneInPage))
        // Theme colours are set before executePendingBindings, so this frame already uses them.
        binding.setState(themeColorsLiveData)
        binding.executePendingBindings()
    }

    /**
     * Returns early when no scanner is attached. Otherwise it queues a remove, then an add of a
     * new instance under the same tag, and rewires it in onScannerFragmentReset.
     */
    fun resetScanner() {
        if (fragmentManager.findFragmentByTag("QrScannerFragmentTag") == null) {
            return
        }
        fragmentManager.commit(allowStateLoss = true) {
            // Evaluated while the transaction is built, so it finds the fragment that is attached
            // at that moment.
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
            AppLogger.log("Scanner reset")
        }

    }


    /**
     * A fragment under the tag that is not a QrScannerFragment becomes null, and updateScanner
     * then binds observers with no fragment.
     */
    private fun onScannerFragmentAdded() {
        val fragment = fragmentManager.findFragmentByTag("QrScannerFragmentTag")

        val qrFragment: QrScannerFragment? = if (fragment is QrScannerFragment) {
           fragment
        } else {
            null
        }
        updateScanner(qrFragment)
    }

    /**
     * Unlike the multi-scan holder, the reset path here does not reload the camera; it only
     * reconfigures the new instance.
     */
    private fun onScannerFragmentReset() {
        val fragment = fragmentManager.findFragmentByTag("QrScannerFragmentTag")

        val qrFragment: QrScannerFragment? = if (fragment is QrScannerFragment) {
            fragment
        } else {
            null
        }
        updateScanner(qrFragment)

    }

    /**
     * Each new fragment instance, whether first added or reset, gets the SINGLE scan type before
     * its observers are bound.
     */
    private fun updateScanner(qrScannerFragment: QrScannerFragment?) {
        qrScannerFragment?.setScanType(QrScannerFragment.ScanType.SINGLE)

        barcodeSingleScanHelper.bindParameterObservers(
            qrScannerFragment = qrScannerFragment,
            viewModel = model,
            parameterViewModel = parameterViewModel,
            viewLifecycleOwner = lifecycleOwner
        )

    }
}
