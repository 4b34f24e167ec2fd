/*
 * Shown when single sign-on returns to the app, this screen inflates a themed, data-bound layout
 * with a toolbar and then hands the return to the injected SsoReturnHandler.
 */
package com.zennetec.mobilesky.ui.environments

import app.account.SsoReturnHandler
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import databinding.ActivitySsoReturnBinding
import app.logging.Logger2
import javax.inject.Inject
import res.R
import dagger.android.support.DaggerAppCompatActivity
import app.state.ThemeColors

class SSOReturnActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var ssoReturnHandler: SsoReturnHandler

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var binding: ActivitySsoReturnBinding

    /**
     * Closes the screen with no exit animation; its View parameter matches the signature Android
     * uses for click handlers set in layout XML.
     */
    fun cancelAuthentication(view: View) {
        Logger2.log("User cancelling authentication")
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens inside DaggerAppCompatActivity.onCreate, so the injected fields are
        // ready once super.onCreate returns.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sso_return)
        binding.setThemeColors(themeColorsLiveData)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = getString(R.string.sso_return_title)

        // Runs last, after the layout and toolbar exist, and receives savedInstanceState
        // unchanged.
        ssoReturnHandler.launchReturnIntent(this, savedInstanceState)
    }
}
