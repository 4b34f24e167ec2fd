/*
 * Routes a single-sign-on return through one of the app's activities. putAuthIntent replaces the
 * "authIntent" extra with an intent that starts the given activity and carries the original intent
 * under "intent". launchReturnIntent, called from that activity, starts the carried intent on
 * first creation only.
 */
package app.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.core2.StringIds

class SsoReturnHandler {
    private var isFirstLaunch = false
    fun launchReturnIntent(activity: AppCompatActivity, savedInstanceState: Bundle?) {
        // A non-null saved state means the activity is being recreated, so the carried intent is
        // not started again.
        isFirstLaunch = savedInstanceState == null
        if (isFirstLaunch) {
            val extras = activity.intent.extras
            if (extras != null) {
                val returnIntent = extras.getParcelable<Intent>("intent")
                if (returnIntent != null) {
                    val target = returnIntent.resolveActivityInfo(activity.packageManager, 0)
                    // Starts only a resolvable target that is exported or belongs to another
                    // package. An unexported activity of this app, or no matching activity at all,
                    // shows the cannot-open toast instead.
                    if (target != null && (target.exported || target.packageName != activity.packageName)) {
                        // Removing the four URI grant flags means this launch passes no read,
                        // write, persistable or prefix URI permissions to the target.
                        returnIntent.removeFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                        )
                        activity.startActivity(returnIntent)
                    } else {
                        Toast.makeText(
                            activity.applicationContext,
                            StringIds.cannot_open_intent,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    companion object {

        private fun <T : AppCompatActivity> buildReturnIntent(
            context: Context,
            authIntent: Intent,
            returnActivityClass: Class<T>
        ): Intent {
            val intent = Intent(context, returnActivityClass)
            intent.putExtra("intent", authIntent)
            return intent
        }


        /**
         * Checks if [this] [Intent] contains the bundle element [authIntent] and
         * replaces it with an [Intent] that wraps the [authIntent] and starts [returnActivityClass].
         *
         * @param context Android Context of the app instance
         * @param intent [Intent] carrying [authIntent]
         * @param returnActivityClass Class of the [AppCompatActivity] to start from the return [Intent]
         */
        @JvmStatic
        fun <T : AppCompatActivity> putAuthIntent(context: Context, intent: Intent?, returnActivityClass: Class<T>) {
            val extras = intent?.extras
            // Nothing happens for a null intent, a missing key, or a value that is not an Intent.
            if (extras?.containsKey("authIntent") == true) {
                val authIntent = extras.getParcelable<Parcelable>("authIntent")
                if (authIntent is Intent) {
                    intent.putExtra("authIntent", buildReturnIntent(context, authIntent, returnActivityClass))
                }
            }
        }
    }
}
