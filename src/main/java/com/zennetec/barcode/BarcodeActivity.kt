/*
 * Shows a camera barcode scanner and returns the scanned text to the caller as the activity
 * result. Callers build the launch Intent with createIntent or startForResult, and the private
 * getters read those extras back on each access. onCreate injects dependencies, binds the layout,
 * routes the QrScannerFragment listener into showBarcode and asks for camera permission; a denial
 * cancels the screen. Without confirmation, a non-empty scan submits at once; with confirmation,
 * the text waits in searchField until sfClose is tapped.
 */
package com.zennetec.barcode

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.barcode.DrawableIds
import app.barcode.LayoutIds
import app.barcode.QrCodeListener
import app.barcode.ViewIds
import com.zennetec.nowviews.baseactivity.BaseActivity
import app.ui.binding.SearchToolbarBinding
import app.injection.AppComponent
import java.io.Serializable
import javax.inject.Inject
import app.permission.PermissionHelper2
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import app.state.ThemeColors

class BarcodeActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    @Inject
    lateinit var permissionHelper: PermissionHelper2

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private lateinit var binding: SearchToolbarBinding
    private lateinit var barcodeFragment: QrScannerFragment

    /**
     * The same key names both the returned extra and the saved-instance entry, and falls back to
     * "barcode" when the caller passed none.
     */
    private val resultKey: String
        get() = intent.getStringExtra("resultKey") ?: "barcode"

    private val showConfirmation: Boolean
        get() = intent.getBooleanExtra("showConfirmation", false)

    private val showToggleCameraButton: Boolean
        get() = intent.getBooleanExtra("showToggleCameraButton", false)

    /**
     * Requires the themeKey extra, which createIntent always puts; the cast fails if it is absent.
     */
    private val theme: Theme
        get() = intent.getSerializableExtra("themeKey") as Theme

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected fields are read later in this method, so injection has to come first.
        AppComponent.globalComponent.dispatchingAndroidInjector.get().inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.LAYOUT_SCANNER)
        binding.lifecycleOwner = this
        binding.setItem(themeColorsLiveData)
        setContentView(binding.root)

        // On first launch this is null, which leaves the field empty and submits nothing; after
        // recreation it restores the text saved by onSaveInstanceState.
        val initialBarcode = savedInstanceState?.getString(resultKey)
        showBarcode(initialBarcode)

        // The cast fails if the fragment under ViewIds.SCAN_BUTTON is not a QrScannerFragment.
        barcodeFragment = supportFragmentManager.findFragmentById(ViewIds.SCAN_BUTTON) as QrScannerFragment
        barcodeFragment.setScanType(QrScannerFragment.ScanType.SINGLE)
        barcodeFragment.setListener(object : QrCodeListener {
            override fun onQrCodeScanned(qrCode: String) {
                showBarcode(qrCode)
            }
        })

        // The field is shown only in confirmation mode, because otherwise a scan never waits for
        // the user.
        binding.searchField.visibility = if (showConfirmation) View.VISIBLE else View.GONE
        updateSubmitButtonVisibility()
        barcodeFragment.setButtonsVisible(showToggleCameraButton)

        binding.sfClose.setOnClickListener {
            submitResult()
        }

        // Keeps sfClose in step with both typed and scanned text.
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = ""
            val upArrow = ContextCompat.getDrawable(binding.root.context, DrawableIds.ICON)
            // The tint applies only if a theme value already exists; later theme changes reach the
            // icon through applyTheme's colour filter.
            themeColorsLiveData.value?.let {
                upArrow?.setTint(it.screenHeaderTextColor)
            }
            setHomeAsUpIndicator(upArrow)
            setDisplayHomeAsUpEnabled(true)
        }

        themeColorsLiveData.observe(this) {
            applyTheme()
        }

        // Runs on every creation, including recreation; the outcome comes back through
        // onRequestPermissionsResult and then the EasyPermissions callbacks.
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        permissionHelper.requestPermissionsFromRequest(
            PermissionRequest.Builder(
                this,
                207,
                "android.permission.CAMERA"
            ).build()
        )
    }

    /**
     * Toolbar colours come from the live ThemeColors, while the button and field tints come from
     * the Theme passed in the Intent.
     */
    private fun applyTheme() {
        themeColorsLiveData.value?.let {
            binding.toolbar.setBackgroundColor(it.screenHeaderBackgroundColor)
            binding.toolbar.setTitleTextColor(it.screenHeaderTextColor)
            binding.toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(it.screenHeaderTextColor, PorterDuff.Mode.SRC_IN)
        }
        binding.sfClose.backgroundTintList = ColorStateList.valueOf(theme.fabColor)
        binding.sfClose.imageTintList = ColorStateList.valueOf(theme.fabTextColor)
        binding.searchField.backgroundTintList = ColorStateList.valueOf(theme.toolbarColor)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-empty text is saved, so an empty field restores as null.
        binding.searchField.text?.let {
            if (it.isNotEmpty()) {
                outState.putString(resultKey, it.toString())
            }
        }
    }

    /**
     * Example: with showConfirmation false, a scan of "12345" fills the field and then finishes
     * the screen with that value; with showConfirmation true, the value only fills the field.
     */
    private fun showBarcode(barcode: String?) {
        binding.searchField.setText(barcode)
        updateSubmitButtonVisibility()
        if (!showConfirmation && !barcode.isNullOrEmpty()) {
            submitResult()
        }
    }

    /**
     * Example: showConfirmation true with "ABC" in the field gives VISIBLE; an empty field, or
     * showConfirmation false, gives GONE.
     */
    private fun updateSubmitButtonVisibility() {
        binding.sfClose.visibility =
                if (showConfirmation && !binding.searchField.text.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
    }

    /**
     * Returns RESULT_OK with the field's current text under resultKey, then closes the screen.
     */
    private fun submitResult() {
        Intent().also {
            it.putExtra(resultKey, binding.searchField.text?.toString())
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    /**
     * Any denial ends the screen with RESULT_CANCELED and no data.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The camera is restarted because it could not be used before the grant.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Restart the camera now that it may be used
        barcodeFragment.restartCamera(true)
    }

    /**
     * arrayOf(*permissions) copies the Array<out String> into an Array<String>; the helper gets
     * this activity as the target for the granted and denied callbacks.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow cancels the screen instead of submitting any text in the field.
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * Create a properly configured `Intent`.
         *
         * @param activity The source context.
         * @param resultKey The key to store the result in the returning `Intent`.
         * @param theme The theming for this screen.
         * @param showConfirmationScreen If true, shows the scanned value for confirmation before submitting.
         * @param showToggleCameraButton If true, show button to toggle which camera is used.
         * @return The created `Intent`.
         */
        @JvmStatic
        fun createIntent(
                activity: Activity,
                resultKey: String,
                theme: Theme,
                showConfirmationScreen: Boolean = false,
                showToggleCameraButton: Boolean = false
        ): Intent {
            val intent = Intent(activity, BarcodeActivity::class.java)
            intent.putExtra("resultKey", resultKey)
            intent.putExtra("themeKey", theme)
            intent.putExtra("showConfirmation", showConfirmationScreen)
            intent.putExtra("showToggleCameraButton", showToggleCameraButton)
            return intent
        }

        /**
         * Does nothing when the fragment has no activity, because createIntent needs one as the
         * source context.
         */
        @JvmStatic
        fun startForResult(
            fragment: Fragment,
            requestCode: Int,
            resultKey: String,
            theme: Theme,
            showConfirmationScreen: Boolean,
            showToggleCameraButton: Boolean,
        ) {
            fragment.activity?.let {
                fragment.startActivityForResult(
                    createIntent(it, resultKey, theme, showConfirmationScreen, showToggleCameraButton),
                    requestCode
                )
            }
        }
    }

    /**
     * Serializable so it can travel in the Intent under themeKey.
     */
    data class Theme(
        val toolbarColor: Int,
        private val toolbarTextColor: Int,
        val fabColor: Int,
        val fabTextColor: Int
    ) : Serializable
}
