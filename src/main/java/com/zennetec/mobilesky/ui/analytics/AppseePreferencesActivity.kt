/*
 * Shows the analytics consent screen and records the user's choice through EvroTixViewModel before
 * closing. onCreate binds the layout, refreshes the Appsee state, and then sets up the buttons and
 * consent text from that state. The accept and decline buttons both save consent and finish. The
 * system back press is swallowed, so the screen closes only through a button or the home item.
 */
package com.zennetec.mobilesky.ui.analytics

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import app.evrotix.EvroTixViewModel
import app.databinding2.DetailBinding
import javax.inject.Inject
import app.ui2.PinLockActivity
import res.R
import app.state.ReportNavigator
import app.state.ThemeColors
import viewmodel.ProviderMapViewModelFactory

class AppseePreferencesActivity : PinLockActivity() {

    @Inject
    lateinit var viewModelFactory: ProviderMapViewModelFactory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themeStore: ReportNavigator

    lateinit var binding: DetailBinding

    @Inject
    lateinit var appseeTrackerProvider: Provider<AppseeAnalytics>

    private lateinit var viewModel: EvroTixViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.detail)
        // Must run before setupButtons, which reads isAppseeEnabled from the view model that is
        // created and refreshed here.
        initViewModel()
        binding.liveData = themeColorsLiveData
        // Adds an underline to the title while keeping its existing paint flags.
        binding.titleView.paintFlags = binding.titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setupButtons()
        loadPrivacyText()

        // An empty callback consumes back presses, so apart from the home item the screen cannot
        // be dismissed without a choice.
        onBackPressedDispatcher.addCallback(
            this
        ) {}
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(EvroTixViewModel::class.java)
        viewModel.refreshAppseeState()
    }

    private fun finishWithConsent(isUserConsented: Boolean) {
        viewModel.saveUserConsent(isUserConsented)
        finish()
    }

    private fun setupButtons() {
        // Example: with Appsee enabled, both buttons show and the footer reads
        // continue_sending_usage; with it disabled, only the footer shows and reads
        // action_continue.
        val isAppseeEnabled = viewModel.isAppseeEnabled

        // The decline button is only shown while Appsee is enabled;
        // the accept button text depends on the Appsee state.
        binding.headerBinding.button.visibility = if (isAppseeEnabled) View.VISIBLE else View.GONE
        binding.headerBinding.button.text =
            resources.getText(R.string.continue_without_sending_usage)
        binding.footerBinding.button.text =
            resources.getText(
                when (isAppseeEnabled) {
                    true -> R.string.continue_sending_usage
                    false -> R.string.action_continue
                }
            )

        binding.footerBinding.button.setOnClickListener { onAcceptClicked(it) }
        binding.headerBinding.button.setOnClickListener { onDeclineClicked(it) }
    }

    private fun onAcceptClicked(view: View?) {
        finishWithConsent(true)
    }

    private fun onDeclineClicked(view: View?) {
        finishWithConsent(false)
    }

    private fun loadPrivacyText() {
        val privacyLink = appseeTrackerProvider.get().getConsentHelper().getConsentText()
        // With non-empty consent text, the subtitle shows it as HTML with clickable links and the
        // title is hidden; empty text leaves the layout's defaults in place.
        if (privacyLink.isNotEmpty()) {
            binding.subtitleView.text = Html.fromHtml(privacyLink, Html.FROM_HTML_MODE_LEGACY)
            binding.subtitleView.movementMethod = LinkMovementMethod.getInstance()
            binding.titleView.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen without saving any consent choice.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Opens the screen from any context; the presenter calls it after a successful consent
         * check in mock environments.
         */
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        private fun createIntent(context: Context): Intent {
            return Intent(context, AppseePreferencesActivity::class.java)
        }
    }
}
