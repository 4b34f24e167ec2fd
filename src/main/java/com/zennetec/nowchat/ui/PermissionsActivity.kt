/*
 * Hosts a runtime permission request: it shows an empty view, asks for the permissions named in
 * its starting intent and, once the answer arrives, returns it as the activity result and as a
 * local broadcast before finishing.
 */
package com.zennetec.nowchat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennetec.nowviews.baseactivity.BaseActivity

internal class PermissionsActivity : BaseActivity() {
    companion object {
        const val PERMISSION_REQUEST = 1
        internal const val REQUESTED_PERMISSIONS = "requestedPermissions"
        internal const val PERMISSIONS = "permissions"
        internal const val GRANT_RESULTS = "grantResults"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View(this)
        setContentView(view)
        // A missing extra gives a request with an empty array.
        val permissions = intent?.extras?.getStringArray(REQUESTED_PERMISSIONS) ?: arrayOf()
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grant array means the request was interrupted; it is still sent as the result
        // and the activity closes.
        if (requestCode == PERMISSION_REQUEST) {
            // The action and the permissions extra share the PERMISSIONS key, so a receiver can
            // filter on that action.
            val resultIntent = Intent(PERMISSIONS).apply {
                putExtra(PERMISSIONS, permissions)
                putExtra(GRANT_RESULTS, grantResults)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            // The same intent is broadcast so listeners that did not start this activity for a
            // result also get the grants.
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(resultIntent)
            finish()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
