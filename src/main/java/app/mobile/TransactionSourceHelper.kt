/*
 * Builds the X-Transaction-Source header value for this client. It holds key=value pairs for
 * interface, type, app version, OS and device, each passed through HeaderSanitizer and joined with
 * commas. The value is built once at construction and rebuilt only when updateApiVersion receives
 * a ServerVersion other than the sanitizer's current settings. buildScopeAttributes makes further
 * pairs for a given app scope, which the caller appends.
 */
package app.mobile

import android.content.Context
import android.os.Build
import app.core2.AppMetadata
import app.core2.ServerVersion
import com.zennetec.sdk.rest.responces.AppScopeInfo

class TransactionSourceHelper(
    private val constants: AppMetadata,
    private val headerChecker: HeaderSanitizer,
    context: Context
) {

    val sourceHeaderName: String = "X-Transaction-Source"

    var headerValue: String = buildHeaderValue(context)
        private set

    private fun buildInterfaceAttributes(context: Context): List<String> {
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
        val androidVersion = Build.VERSION.RELEASE

        val base =
            mapOf(
                "Interface" to headerChecker.sanitizeHeader("Mobile"),
                "Interface-Type" to
                        headerChecker.sanitizeHeader(constants.transactionSourceInterfaceType),
                "Interface-Version" to headerChecker.sanitizeHeader(appVersion!!),
                "OS" to headerChecker.sanitizeHeader("Android"),
                "System-Information" to
                        headerChecker.sanitizeHeader("$deviceName- $androidVersion"))
        // mapOf keeps insertion order, so pairs always come out as Interface, Interface-Type,
        // Interface-Version, OS, System-Information.
        return base.map { "${it.key}=${it.value}" }
    }

    private fun buildHeaderValue(context: Context): String {
        return buildInterfaceAttributes(context).joinToString(", ")
    }

    fun buildScopeAttributes(appScopeInfo: AppScopeInfo): List<String> {
        val scopeInfo =
            mapOf(
                "Interface-Name" to headerChecker.sanitizeHeader(appScopeInfo.name),
                "Interface-ScopeID" to headerChecker.sanitizeHeader(appScopeInfo.scope))
        // Order is Interface-Name then Interface-ScopeID, each value sanitized.
        return scopeInfo.map { "${it.key}=${it.value}" }
    }

    // rebuilds the header value when the API version changes
    fun updateApiVersion(apiVersion: ServerVersion?, context: Context) {
        // This compares references, so an equal but separate ServerVersion object still causes a
        // rebuild. settings is set first so the rebuilt value is sanitized with the new version in
        // place.
        if (apiVersion !== headerChecker.settings) {
            headerChecker.settings = apiVersion
            headerValue = buildHeaderValue(context)
        }
    }
}
