/*
 * Presents a fixed header screen: its texts are set here, and its colours come from the injected
 * theme LiveData. The primary button launches the QR scanner for the environment URL from the
 * launch intent, and onActivityResult turns a successful scan into this screen's own RESULT_OK and
 * finish. The secondary button finishes the same way without scanning, but it is shown only when
 * the launch intent allows a skip. Callers build the launch intent through the companion, which
 * owns the extra keys and the scanner request code.
 */
package com.zennetec.torvivex.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.ids.LayoutResIds
import app.ids.R
import app.injection4.AppComponent
import app.state.ReportNavigator
import app.state.ThemeColors
import app.ui.binding3.HeaderBinding
import com.zennetec.nowviews.baseactivity.BaseActivity
import javax.inject.Inject

/**
 * Asks the user to register this device with the instance before logging in. Registering opens
 * ScanQrActivity for the instance; its success, or a skip where the caller allows one, is reported
 * back with RESULT_OK.
 */
class DeviceRegistrationActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it any earlier throws, because it is lateinit.
     */
    private lateinit var binding: HeaderBinding

    /** Throws if the extra is missing, so always launch through start() or startFromFragment(). */
    private val environmentUrl: String by lazy {
        intent.getStringExtra(EXTRA_ENVIRONMENT) ?: throw Exception("Null environment")
    }

    override fun onCreate(savedState: Bundle?) {
        // Injection comes first so that themeColors is set before setData reads it a few lines
        // below; an unset lateinit would throw there.
        AppComponent.globalComponent.androidInjector.get().inject(this)
        super.onCreate(savedState)
        binding = DataBindingUtil.setContentView(this, LayoutResIds.layoutResIdOne)
        // Data binding observes a LiveData variable only once the binding has a lifecycle owner,
        // so without this the theme colours would not reach the views.
        binding.lifecycleOwner = this
        binding.setData(themeColors)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.titleText.setText(R.string.torvivex_register_device_title)
        binding.detailText.setText(R.string.torvivex_register_device_message)
        binding.primaryButton.setText(R.string.torvivex_register_device_scan)
        // The lazy environmentUrl is first read here, so a missing extra fails on the tap rather
        // than when the screen opens.
        binding.primaryButton.setOnClickListener { ScanQrActivity.start(this, environmentUrl, REQUEST_SCAN_QR) }

        // Skipping lets the login go on without a registration; it is offered only where the
        // caller allows it.
        binding.secondaryButton.setText(R.string.torvivex_register_device_skip)
        // A missing extra reads as false, so the button is hidden by default; GONE also frees its
        // space in the layout.
        binding.secondaryButton.visibility = if (intent.getBooleanExtra(EXTRA_ALLOW_SKIP, false)) View.VISIBLE else View.GONE
        binding.secondaryButton.setOnClickListener {
            // A skip reports the same RESULT_OK as a finished scan, with no data, so the caller
            // cannot tell the two apart.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome, such as a cancelled scan, leaves this screen open so the user can try
        // again or skip.
        if (requestCode == REQUEST_SCAN_QR && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate acts as back; since no result was set, the caller
        // receives the default RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Inject
    lateinit var viewModelFactory: ReportNavigator

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    companion object {
        private const val EXTRA_ENVIRONMENT = "environmentUrl"
        private const val EXTRA_ALLOW_SKIP = "allowSkip"
        // Picks out the scanner's result in onActivityResult; it is separate from the request code
        // that the caller passes to start.
        private const val REQUEST_SCAN_QR = 301

        // A null URL is stored as is and fails only once environmentUrl is read.
        internal fun intent(activity: android.content.Context, environmentUrl: String?, allowSkip: Boolean) =
            Intent(activity, DeviceRegistrationActivity::class.java)
                .putExtra(EXTRA_ENVIRONMENT, environmentUrl)
                .putExtra(EXTRA_ALLOW_SKIP, allowSkip)

        @JvmStatic
        fun start(activity: Activity, environmentUrl: String?, allowSkip: Boolean, requestCode: Int) {
            activity.startActivityForResult(intent(activity, environmentUrl, allowSkip), requestCode)
        }

        @JvmStatic
        fun startFromFragment(fragment: Fragment, environmentUrl: String?, allowSkip: Boolean, requestCode: Int) {
            // requireActivity throws when the fragment is not attached; the result is delivered to
            // the fragment's onActivityResult.
            fragment.startActivityForResult(intent(fragment.requireActivity(), environmentUrl, allowSkip), requestCode)
        }
    }
}
