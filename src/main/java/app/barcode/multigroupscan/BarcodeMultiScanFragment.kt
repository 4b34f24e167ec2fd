/*
 * Hosts a multi-entry barcode scanning screen. It embeds a QrScannerFragment as a child, shows the
 * scanned rows in a bottom sheet through a scan adapter and a review adapter, and turns user,
 * bottom-sheet and permission events into ScanEvent actions on BarcodeMultiScanViewModel. onAttach
 * creates the view models, onCreateView inflates the binding, and onViewCreated wires the helper
 * callbacks before sending an Init event built from the ParameterViewModel it shares with the
 * parent fragment. Completed rows go back out through savePendingValue into that shared model's
 * pending values, and the model is told when the screen is shown and destroyed. Camera access uses
 * request code 207.
 */
package app.barcode.multigroupscan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding2.BannerLayoutBinding
import app.di.factories.InputValue
import app.parameter.dialog.ParameterDialogHelper
import app.permission.PermissionFacade
import app.res.ResourceIds3
import app.res.ViewIds
import app.state.ThemeColors
import app.ui.DrawableIds
import app.ui.Severity
import app.util.ColorUtils2
import app.util.showIfNotFinishing
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.DocumentKey
import androidx.appcompat.content.res.AppCompatResources
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import dagger.android.support.DaggerFragment
import pub.devrel.easypermissions.EasyPermissions
import javax.inject.Inject

class BarcodeMultiScanFragment : DaggerFragment(), EasyPermissions.PermissionCallbacks, MenuProvider {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var barcodeMultiScanHelper: BarcodeScanBinder

    @Inject
    lateinit var parameterDialogHelper: ParameterDialogHelper

    @Inject
    lateinit var permissionFacade: PermissionFacade

    @Inject
    lateinit var scanAdapter: InputListAdapter

    @Inject
    lateinit var reviewAdapter: ParameterAdapter

    @Inject
    lateinit var barcodeBottomSheetManager: BottomSheetController

    lateinit var binding: BannerLayoutBinding
    lateinit var viewModel: BarcodeMultiScanViewModel
    lateinit var parameterViewModel: ParameterViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding receives the theme colors LiveData and the view model; the lifecycle owner
        // lets its bindings follow them while the view exists.
        binding = BannerLayoutBinding.inflate(inflater, container, false)
        binding.reservation = themeColorsLiveData
        binding.mapState = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Both adapters get the view model here, so it must already exist; onAttach runs before
        // onCreateView, which guarantees that.
        scanAdapter.setViewModel(viewModel)
        reviewAdapter.setViewModel(viewModel)
        setupToolbar(themeColorsLiveData.value)
        setupScanFragment()
        parameterViewModel.onScanScreenShown()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel()
        // The menu provider is registered once per view lifecycle owner, so it is removed when
        // that view is destroyed and a recreated view does not add a duplicate.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            owner?.let {
                (context as? ComponentActivity)?.addMenuProvider(this, it)
            }
        }
    }

    private fun initViewModel() {
        // Scoped to this fragment, unlike parameterViewModel, so its state lasts only as long as
        // this screen.
        viewModel = ViewModelProvider(this, viewModelFactory)[BarcodeMultiScanViewModel::class.java]
        // Shared with the parent fragment through its ViewModel store
        parameterViewModel = parentFragment?.viewModelStore?.let {
            ViewModelProvider(it, viewModelFactory)[ParameterViewModel::class.java]
        } ?: return
    }

    private fun setupToolbar(themeColors: ThemeColors?) {
        (activity as AppCompatActivity?)?.run {
            setSupportActionBar(binding.poiHeader.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // With theme colors, the up indicator is tinted with the header text color; with none
            // yet, the untinted drawable resource is used. onViewCreated calls this again on every
            // theme emission.
            themeColors?.let {
                val drawable = AppCompatResources.getDrawable(this, DrawableIds.upIndicator)?.let { icon -> ColorUtils2.tintDrawable(icon, it.screenHeaderTextColor) }
                supportActionBar?.setHomeAsUpIndicator(drawable)
            } ?: supportActionBar?.setHomeAsUpIndicator(DrawableIds.upIndicator)
        }
    }
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // No menu items; only the home item is handled
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                // Navigation up is delegated to the shared ParameterViewModel instead of the
                // activity's default handling.
                parameterViewModel.onNavigateUp()
                true
            }
            else -> false
        }
    }

    // Lets the permission facade dispatch the result back to this fragment
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionFacade.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    // 207 is the camera permission request for barcode scanning
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 207) {
            viewModel.onViewAction(ScanEvent.ScanStopped)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A denial leads to the explanatory dialog only when the facade says a rationale should be
        // shown; otherwise nothing happens.
        if (requestCode == 207 && permissionFacade.shouldShowRationale(this, android.Manifest.permission.CAMERA)) {
            context?.let {
                val dialog = parameterDialogHelper.createPermissionDialog(
                    this, it, it.getString(ResourceIds3.cameraPermissionDenied),
                )
                dialog.showIfNotFinishing()
            }
        }
    }

    private fun setupScanFragment() {
        val fm = childFragmentManager
        // The scanner is looked up by tag so a child restored by the child fragment manager is
        // reused instead of added a second time.
        val existing = fm.findFragmentByTag("QrScannerFragmentTag") as? QrScannerFragment
        if (existing != null) {
            barcodeMultiScanHelper.observeViewModel(existing, viewModel, viewLifecycleOwner, parameterViewModel)
            return
        }
        fm.beginTransaction().run {
            setReorderingAllowed(true)
            add(ViewIds.scannerContainer, QrScannerFragment::class.java, null, "QrScannerFragmentTag")
            // The newly added scanner can only be found by tag after the transaction commits, so
            // observation is wired in the commit callback.
            runOnCommit {
                fm.findFragmentByTag("QrScannerFragmentTag").let { it as? QrScannerFragment }.let {
                    barcodeMultiScanHelper.observeViewModel(it, viewModel, viewLifecycleOwner, parameterViewModel)
                }
            }
            commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each bottom sheet state change is forwarded as a BottomSheetStateChanged event, and the
        // view model's state uses it to decide what to show.
        barcodeBottomSheetManager.setup(binding, null, scanAdapter, reviewAdapter) { newState ->
            viewModel.onViewAction(ScanEvent.BottomSheetStateChanged(newState))
        }
        // The helper receives this fragment's callbacks for saving rows, requesting the camera and
        // showing errors; scan state changes are passed on to the parent's ParameterViewModel.
        barcodeMultiScanHelper.bindViewModel(
            this,
            viewModel,
            binding,
            this::savePendingValue,
            this::requestCameraPermissionForBarcode,
            this::showErrorSnackBar) { scanEvent ->
            parameterViewModel.onScanStateChanged(scanEvent)
        }
        themeColorsLiveData.observe(viewLifecycleOwner) {
            setupToolbar(it)
        }
        // Runs last, so the scanner and helper bindings already observe the view model when Init
        // arrives.
        sendViewState()
    }

    private fun  sendViewState() {
        // Without inputs from the shared model no Init event is sent and the screen keeps its
        // default state.
        val inputs = parameterViewModel.getInputs() ?: return
        val documentKey = parameterViewModel.getDocumentKey()
        val isFromGroupScan = parameterViewModel.isFromGroupScan() ?: false
        val maxEntries = parameterViewModel.getMaxEntries()
        val groupScanToolbarTitle = parameterViewModel.getGroupScanToolbarTitle()
        // A missing group-scan flag counts as false, maxEntries goes through as text or null, and
        // a document key is wrapped with its other fields null.
        viewModel.onViewAction(ScanEvent.Init(inputs, documentKey?.let { DocumentKey(it, null, null, null) }, isFromGroupScan, maxEntries?.toString(), groupScanToolbarTitle))
    }

    private fun savePendingValue(inputs: List<List<InputValue<Input>>>) {
        val actualInputList = parameterViewModel.getInputs() ?: return

        // Each input in the shared model gets its own entry in the pending values map, keyed by
        // its name; a null name is stored under the empty string.
        actualInputList.forEach {
            val name = it.name ?: ""
            // Drops the trailing pending row so only completed entries are saved; dropLast also
            // copes with an empty inputs list.
            val passingAdapterList = inputs.dropLast(1)
            val groupedByName = barcodeMultiScanHelper.collectValuesByName(name, passingAdapterList)
            timber.log.Timber.Forest.d("savePendingValue $groupedByName")
            parameterViewModel.getPendingValues()[name] = groupedByName
        }
    }

    private fun requestCameraPermissionForBarcode() {
        // check if the permission is already granted
        if (permissionFacade.hasPermissions(arrayOf(android.Manifest.permission.CAMERA))) return
        // The answer comes back through onRequestPermissionsResult, which passes it to the facade
        // and on to onPermissionsGranted or onPermissionsDenied with the same code.
        permissionFacade.requestPermissionsFromFragment(this, arrayOf(android.Manifest.permission.CAMERA), 207)
    }

    override fun onDestroy() {
        // The shared model is notified before super so it is told while this fragment is still
        // being torn down.
        parameterViewModel.onScanScreenDestroyed()
        super.onDestroy()
    }

    private fun showErrorSnackBar(message: String) {
        // The snackbar is anchored to a view in the hosting activity and uses the current theme
        // colors, which may still be null.
        CustomSnackbar.fromText(message, Severity.ERROR, themeColorsLiveData.value)
            .setAction(ResourceIds3.errorSnackbarAction) { }
            .showOn(activity?.findViewById(ViewIds.snackbarAnchor))
    }

    companion object {
        fun create() = BarcodeMultiScanFragment()
    }
}
