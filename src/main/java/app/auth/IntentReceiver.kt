package app.auth

import android.content.Context
import android.content.Intent

/**
 * Receives an intent together with the context it arrived in; the intent is null when there is none
 * (SSOLoginActivity hands on a missing sign-in intent before it falls back).
 */
interface IntentReceiver {
    fun onReceive(context: Context, intent: Intent?)
}
