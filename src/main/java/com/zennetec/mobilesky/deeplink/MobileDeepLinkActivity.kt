/*
 * Entry activity for a deep link. It takes the URI, hands it to DeepLinkViewModel, and then does
 * one of two things. If the view model emits an intent, the activity starts it and finishes. If
 * the view model emits a message, the activity shows an error dialog whose button finishes it. The
 * URI comes from the Parceler-wrapped extra set by launch, or else from the intent's data for
 * links opened from outside the app.
 */
package com.zennetec.mobilesky.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.utilities.addRtlSupport
import app.core2.StringIds
import design.R
import app.res.ThemedDialogBuilderFactory
import app.deeplink.DeepLinkViewModel
import org.parceler.Parcels
import dagger.android.support.DaggerAppCompatActivity as DaggerSupportActivity
import app.util.showIfNotFinishing
import viewmodel.ProviderMapViewModelFactory

class MobileDeepLinkActivity : DaggerSupportActivity() {

    /**
     * Must be set by the time onCreate builds the view model.
     */
    lateinit var viewModelFactory: ProviderMapViewModelFactory
    lateinit var isDark: LiveData<Boolean>

    private lateinit var viewModel: DeepLinkViewModel

    /**
     * Recomputed on each access. The extra takes priority over intent.data, and with neither
     * present the view model receives null.
     */
    private val deepLinkUri: Uri?
        get() = Parcels.unwrap<Uri>(intent.getParcelableExtra(EXTRA_DEEP_LINK_URI)) ?: intent.data

    private fun loadDeepLink() {
        viewModel.handleDeepLink(deepLinkUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get(DeepLinkViewModel::class.java)

        loadDeepLink()
        observeViewModel()
    }

    private fun observeViewModel() = with(viewModel) {
        message.observe(this@MobileDeepLinkActivity, ::showError)
        // Inside with(viewModel), intent resolves to the view model's LiveData, not the activity's
        // launching intent.
        intent.observe(this@MobileDeepLinkActivity) {
            startActivity(it)
            // Finishing after the hand-off keeps this pass-through activity off the back stack.
            finish()
        }
    }

    /**
     * The dialog's only button finishes the activity, so an error ends the deep link flow.
     */
    private fun showError(errorMessage: String) {
        val isDark = isDark.value ?: false
        val dialog = ThemedDialogBuilderFactory.ThemedAlertDialogBuilder(this, isDark)
            .setPositiveButton(StringIds.positiveButtonLabel) { _, _ -> finish() }
            .setTitle(getString(R.string.error_cannot_open_url))
            .setMessage(errorMessage)
            .create()
        dialog.addRtlSupport()
        dialog.showIfNotFinishing()
    }

    companion object {

        private const val EXTRA_DEEP_LINK_URI = "extra_deep_link_uri"

        fun launch(context: Context, uri: Uri) {
            context.startActivity(buildIntent(context, uri))
        }

        private fun buildIntent(context: Context, uri: Uri): Intent {
            return Intent(context, MobileDeepLinkActivity::class.java).apply {
                // Wrapped with Parcels so that deepLinkUri can unwrap it from the same extra key.
                putExtra(EXTRA_DEEP_LINK_URI, Parcels.wrap(uri))
            }
        }
    }
}
