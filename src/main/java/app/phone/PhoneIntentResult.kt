/*
 * The outcome of resolving a phone action: either an intent to launch, or one of two failures,
 * each carrying the string resource to show.
 */
package app.phone

import android.content.Intent
import androidx.annotation.StringRes
import app.res.R

sealed class PhoneIntentResult {
    data class StartActivity(val intentToStart: Intent) : PhoneIntentResult()
    sealed class Failure(@StringRes val errorStringResource: Int) : PhoneIntentResult() {
        object MamBlocked : Failure(R.string.alert_restricted_app)
        object NoHandlerFound : Failure(R.string.error_phone_intent_not_supported)
    }
}
