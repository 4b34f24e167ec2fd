/*
 * Starts a service through ContextCompat.startForegroundService, behind an instance that can be
 * injected or replaced.
 */
package offline2

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

class ForegroundServiceStarter() {
    fun startForegroundService(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
