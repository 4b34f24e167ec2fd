/*
 * Implements IntentReceiver by ignoring each context and intent, including a null intent.
 */
package app.auth

import android.content.Context
import android.content.Intent

class NoOpIntentReceiver : IntentReceiver {
    override fun onReceive(context: Context, intent: Intent?) {
    }
}
