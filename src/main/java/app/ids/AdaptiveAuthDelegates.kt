package app.ids

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.core2.ServiceNowManager
import app.core2.TrackingEvents
import app.device.DeviceInfo
import app.mobile.UserAgentInterceptor
import app.trace.metadata.toAttributeKeyMap
import com.zennetec.torvivex.ui.DeviceRegistrationActivity
import dagger.Lazy

/**
 * The app's side of device trust (adaptive auth): this device's details for registration, the
 * current instance URL the trust cache is keyed by, tracing through the app's performance
 * tracker, and a new registration when the instance rejects the device's network token.
 */
class AdaptiveAuthDelegates(
    private val context: Context,
    private val serviceNow: Lazy<ServiceNowManager>,
    private val performanceTracker: Lazy<TrackingEvents>,
) : QrScanner {

    /** Opens device registration for the current instance. */
    override fun start() {
        context.startActivity(
            DeviceRegistrationActivity.intent(context, getMessage(), false)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun getResult(): DeviceInfo = DeviceInfo(
        deviceId = UserAgentInterceptor.getDeviceId(context) ?: "",
        appFlavor = context.packageName,
        appVersion = appVersion(),
        osType = "Android",
        osVersion = Build.VERSION.RELEASE,
        modelName = Build.MODEL,
        deviceName = "${Build.MANUFACTURER} ${Build.MODEL}",
        metadata = null,
    )

    /** The URL of the instance in use; empty before one is chosen. */
    override fun getMessage(): String = serviceNow.get().currentUrl ?: ""

    override fun startFirebaseTracing(name: String, attributes: Map<String, String?>) {
        val values = attributes.filterValues { it != null }.mapValues { it.value!! }
        performanceTracker.get().trackStart(name, values.toAttributeKeyMap())
    }

    override fun stopTrace(name: String) {
        performanceTracker.get().trackStop(name)
    }

    /** The cached token state is gone, so the device has to be registered again. */
    override fun onNetworkTokenError() {
        start()
    }

    private fun appVersion(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
