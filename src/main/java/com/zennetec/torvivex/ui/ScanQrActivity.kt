/*
 * Pairs a device either from a scanned QR code or from a code typed into a formatted input field,
 * and is launched for a result through start with an environment URL extra. onCreate injects the
 * dependencies, binds the layout and wires three paths into the view model: scanned codes go to
 * parseQrCode, the action button calls registerDevice, and status changes drive the UI. A format
 * error shows a snackbar and restarts the camera after a delay. A good format calls
 * registerDevice, and completion finishes with RESULT_OK. The camera permission is requested last.
 * Granting it restarts the camera, while denying it sets RESULT_CANCELED and hides rightContainer.
 */
package com.zennetec.torvivex.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import app.barcode.QrCodeListener
import app.ids.IconResource
import app.ids.LayoutResIds
import app.ids.ScanQrViewModel
import app.ids.ScanStatus
import app.ids.ScanStrings
import app.ids.ViewResIds as ScanViewIds
import app.injection4.AppComponent
import logging.AppLogger
import app.permission.PermissionHelper2
import app.state.ReportNavigator
import app.state.ThemeColors
import app.ui.Severity
import app.ui.SnackbarBuilder
import app.ui.binding3.FormBinding
import com.google.android.material.snackbar.Snackbar
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.nowviews.baseactivity.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class ScanQrActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    lateinit var viewModel: ScanQrViewModel
    private lateinit var binding: FormBinding

    private lateinit var scannerFragment: QrScannerFragment

    /**
     * Read lazily, so a missing extra throws only on first use, when registerDevice is called, not
     * when the activity is created.
     */
    private val environmentUrl: String by lazy {
        intent.getStringExtra("environmentUrl") ?: throw Exception("Null environment")
    }

    override fun onCreate(savedState: Bundle?) {
        // This runs before super.onCreate and before any read of the lateinit injected fields,
        // which would throw if read while unset.
        AppComponent.globalComponent.androidInjector.get().inject(this)
        super.onCreate(savedState)
        viewModel = ViewModelProvider(this, viewModelFactory).get<ScanQrViewModel>()
        binding = DataBindingUtil.setContentView(this, LayoutResIds.layoutResIdTwo)
        // A lifecycle owner lets the binding observe the LiveData passed in below.
        binding.lifecycleOwner = this
        binding.setData(themeColors)
        binding.lifecycleOwner = this
        binding.setState(viewModel)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This re-tints the up icon each time the theme colours change.
        themeColors.observe(this) { colors: ThemeColors ->
            val homeIcon = ContextCompat.getDrawable(this, IconResource.iconResource)
            homeIcon?.setTint(colors.screenHeaderTextColor)
            supportActionBar?.setHomeAsUpIndicator(homeIcon)
        }

        // The cast throws if the fragment at that id is not a QrScannerFragment.
        scannerFragment =
            supportFragmentManager.findFragmentById(ScanViewIds.toolbarResId) as QrScannerFragment
        scannerFragment.setScanType(QrScannerFragment.ScanType.SINGLE)
        scannerFragment.setButtonsVisible(false)
        // Scanned text is only handed to the view model. Its outcome comes back through status.
        scannerFragment.setListener(object : QrCodeListener {
            override fun onQrCodeScanned(qrCode: String) {
                viewModel.parseQrCode(qrCode)
            }
        })

        viewModel.status.observe(this) { ss: ScanStatus? ->
            when (ss) {
                ScanStatus.QR_FORMAT_ERROR -> {
                    // The snackbar action has an empty handler, so it only dismisses.
                    SnackbarBuilder.createFromResources(ScanStrings.errorRes, 0, Severity.ERROR, themeColors.value)
                        .setActionResource(ScanStrings.actionRes) { _: Snackbar -> }
                        .show(binding.root)
                    viewModel.resetStatus()
                    // After a bad code the scan is cancelled and the camera is restarted 1.5
                    // seconds later, giving the snackbar time to show.
                    scannerFragment.cancelScan()
                    resetCamera()
                }
                ScanStatus.QR_FORMAT_GOOD -> {
                    binding.actionButton.announceForAccessibility(getString(ScanStrings.cardRes))
                    // A well-formed code triggers registerDevice with the environment URL.
                    restartScanning()
                }
                ScanStatus.NETWORK_ERROR -> {
                    SnackbarBuilder.createFromResources(ScanStrings.networkErrorRes, 0, Severity.ERROR, themeColors.value)
                        .setActionResource(ScanStrings.actionRes) { _: Snackbar -> }
                        .show(binding.root)
                    // Unlike the format error, a network error leaves the camera alone.
                    viewModel.resetStatus()
                }
                ScanStatus.COMPLETE -> {
                    AppLogger.log("Device registration complete")
                    // The caller of start receives RESULT_OK with its request code.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {}
            }
        }

        binding.actionButton.setOnClickListener { view: View -> onScanButtonClick(view) }
        val inputWatcher = CodeFormatter.CodeInputWatcher()
        // The watcher is not stored; the field keeps it as a listener.
        inputWatcher.attachTo(binding.inputField)

        requestCameraPermission()
    }

    private fun startScanning() {
        viewModel.registerDevice(environmentUrl)
    }

    private fun restartScanning() {
        startScanning()
    }

    private fun resetCamera() {
        resetCameraAfterDelay()
    }

    private fun requestCameraPermission() {
        // The request code 207 is not checked by either callback below.
        permissionHelper.requestPermissionsFromRequest(
            PermissionRequest.Builder(this, 207, Manifest.permission.CAMERA).build()
        )
    }

    private fun onScanButtonClick(view: View) {
        startScanning()
    }

    private fun resetCameraAfterDelay() {
        // lifecycleScope cancels this coroutine if the activity is destroyed during the delay.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1500)
            scannerFragment.restartCamera()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        scannerFragment.restartCamera(true)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The result is set but the activity stays open, with rightContainer hidden.
        setResult(Activity.RESULT_CANCELED)
        binding.rightContainer.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the helper, with this activity as the receiver of the permission
        // callbacks.
        permissionHelper.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    companion object {
        /**
         * Callers must pass their own request code to match the result in onActivityResult.
         */
        fun start(activity: AppCompatActivity, environmentUrl: String, requestCode: Int) {
            val intent = Intent(activity, ScanQrActivity::class.java)
            intent.putExtra("environmentUrl", environmentUrl)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var settings: ReportNavigator

    @Inject
    lateinit var permissionHelper: PermissionHelper2
}
