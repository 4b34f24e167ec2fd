/*
 * Runs a single barcode scan for the parent's current parameter input and feeds the result back to
 * the parent. In onAttach it gets its own BarcodeSingleScanViewModel and a ParameterViewModel
 * taken from the parent fragment's ViewModelStore, so both fragments share that instance.
 * onViewCreated then dispatches Init, sets the child QrScannerFragment to single-scan mode and
 * hands the binding and three callbacks to barcodeSingleScanHelper. Those callbacks write scanned
 * values into the shared input map, request the camera permission and forward scanner events.
 * Camera permission results come back through permissionFacade to the PermissionCallbacks
 * overrides, which react only to REQUEST_CAMERA_PERMISSION.
 */
package app.viewmodel

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.parameter.ParameterViewModel
import dagger.android.support.DaggerFragment
import app.databinding2.FragmentHostBinding3
import javax.inject.Inject
import app.parameter.dialog.ParameterDialogHelper
import app.permission.PermissionFacade
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks as PermissionResultListener
import app.res.ResourceIds3
import app.state.ThemeColors
import app.util.showIfNotFinishing
import com.zennetec.mobilesky.utils.DocumentKey

/**
 * Request code for the camera permission; the grant and denial callbacks ignore any other code.
 */
private const val REQUEST_CAMERA_PERMISSION = 207

class BarcodeScanFragment : DaggerFragment(), PermissionResultListener {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var barcodeSingleScanHelper: BarcodeScanBinder

    @Inject
    lateinit var parameterDialogHelper: ParameterDialogHelper

    @Inject
    lateinit var permissionFacade: PermissionFacade

    lateinit var binding: FragmentHostBinding3
    lateinit var viewModel: BarcodeSingleScanViewModel
    lateinit var parameterViewModel: ParameterViewModel

    /**
     * Checks whether the camera permission is present and requests it if it isn't.
     */
    private fun requestCameraPermissionForBarcode() {
        val cameraPermission = arrayOf(Manifest.permission.CAMERA)
        // When the permission is already held this returns without dispatching
        // PermissionGrantedAction, so the view model hears of a grant only through
        // onPermissionsGranted.
        if (permissionFacade.hasPermissions(cameraPermission)) {
            return
        }

        permissionFacade.requestPermissionsFromFragment(this, cameraPermission, REQUEST_CAMERA_PERMISSION)
    }

    /**
     * Include the value for value changes in our Single/Barcode Scan Input
     *
     * @param inputString value we wish to register
     */
    private fun submitScannedValue(inputString: String) {
        // If there is no current input or its name is null, the scan is dropped; otherwise it
        // overwrites any earlier value stored under that name.
        parameterViewModel.currentInput()?.name?.let { name ->
            parameterViewModel.inputValues()[name] = inputString
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(BarcodeSingleScanViewModel::class.java)
        // Without a parent fragment parameterViewModel is never assigned, and its later use in
        // onViewCreated or onDestroy throws UninitializedPropertyAccessException.
        parentFragment?.viewModelStore?.let { viewModelStore ->
            parameterViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(ParameterViewModel::class.java)
            parameterViewModel.addSingleScanViewModel(viewModel)
        }
    }

    private fun setupClickListeners() {
        binding.toggle.setOnClickListener(::onToggleClick)
    }

    private fun onToggleClick(view: View) {
        parameterViewModel.onToggleClicked()
    }

    /**
     * This is the first action we dispatch, giving the view model the initial view state.
     */
    private fun dispatchInitAction() {
        // A null documentKey gives a null DocumentKey; otherwise only its first field is filled.
        viewModel.dispatch(ScanAction.Init(parameterViewModel.currentInput(), parameterViewModel.documentKey?.let { DocumentKey(it, null, null, null) }))
    }

    fun enableQrScanner() {
        val qrScannerFragment = childFragmentManager.findFragmentById(binding.fragmentContainer.id)
        // Does nothing if the container is empty or holds another fragment type.
        if (qrScannerFragment is QrScannerFragment) {
            qrScannerFragment.reloadCamera(true)
        }
    }

    /**
     * [PermissionResultListener] overrides
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION ->
                viewModel.dispatch(ScanAction.PermissionGrantedAction)
        }
    }

    /**
     * [PermissionResultListener] overrides
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                // When no rationale should be shown, a denial produces no dialog and no action.
                if (permissionFacade.shouldShowRationale(this, Manifest.permission.CAMERA)) {
                    // context is null once detached, and then the dialog is skipped.
                    context?.let {
                        (parameterDialogHelper.createPermissionDialog(this,  it,
                            it.getString(ResourceIds3.camera_permission_rationale))).showIfNotFinishing()
                    }
                }
            }
        }
    }

    /**
     * Lifecycle override (call takes Context instead of Activity)
     *
     * @param context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs here so that both view models exist before onCreateView binds viewModel and before
        // onViewCreated uses parameterViewModel.
        initViewModel()
    }

    /**
     * Lifecycle Override - inflates and sets up the binding
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHostBinding3.inflate(inflater, container, false)
        binding.apply {
            state = themeColorsLiveData
            model = viewModel
            visibility = this@BarcodeScanFragment.isDark
            // Using the view's lifecycle stops the LiveData bindings when the view is destroyed,
            // even if the fragment stays alive.
            lifecycleOwner = viewLifecycleOwner

        }
        setupClickListeners()

        return binding.root
    }

    override fun onDestroy() {
        // Tells the shared view model before super.onDestroy, while this fragment is still
        // attached.
        parameterViewModel.onScannerDestroyed()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this fragment along so the facade can deliver results to onPermissionsGranted or
        // onPermissionsDenied.
        permissionFacade.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Lifecycle override
     *
     * @param view
     * @param savedInstanceState
     */
     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

         dispatchInitAction()
         // The nullable cast yields null when the container is empty but throws ClassCastException
         // if it holds another fragment type.
         val  qrScannerFragment= childFragmentManager.findFragmentById(binding.fragmentContainer.id) as QrScannerFragment?
         // One code for the one input, as the single-scan row sets its scanner.
         qrScannerFragment?.setScanType(QrScannerFragment.ScanType.SINGLE)

        // The three lambdas, in order, receive a scanned string, handle a camera permission
        // request and forward scanner events to the parent.
        barcodeSingleScanHelper.bindBarcodeScan(
                viewLifecycleOwner,
                viewModel,
                binding,
                qrScannerFragment,
                { submitScannedValue(it) },
                { requestCameraPermissionForBarcode() },
                {
                    parameterViewModel.onScannerEvent(it)
                }
            )

         // Called last, after Init is dispatched and the scanner is bound.
         parameterViewModel.onScannerReady()
    }

    companion object {
        fun newInstance(): BarcodeScanFragment = BarcodeScanFragment()
    }
}
