/*
 * Provider that builds a new authenticated web view bound to the given activity each time get is
 * called.
 */
package app.attachment

import androidx.appcompat.app.AppCompatActivity
import com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView
import javax.inject.Provider

class AuthenticatedWebViewProvider(private val appCompatActivity: AppCompatActivity) :
    Provider<AuthenticatedWebView> {
    // Returns a new instance on every call
    override fun get(): AuthenticatedWebView {
        return AuthenticatedWebView(appCompatActivity)
    }
}
