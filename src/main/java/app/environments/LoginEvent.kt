/*
 * Events that drive the login flow: startup from an activity with an optional switch reason, and
 * the result that returns after a browser login.
 */
package app.environments

import android.app.Activity
import android.content.Intent
import com.zennetec.sdk.auth.InstanceSwitchReason

sealed class LoginEvent {
    data class Init(val activity: Activity, val instanceSwitchReason: InstanceSwitchReason?) : LoginEvent()
    // Event triggered after logging in through the browser
    data class MamLoggedInThroughBrowser(val requestCode: Int, val resultCode: Int, val data: Intent) : LoginEvent()
}
