package app.auth

import android.content.Context
import android.content.Intent

/**
 * Receives an intent together with the context it arrived in.
 */
interface IntentReceiver {
    fun onReceive(context: Context, intent: Intent)
}
