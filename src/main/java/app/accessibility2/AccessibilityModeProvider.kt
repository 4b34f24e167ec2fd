/*
 * Answers the ConfigSource query with whether an accessibility service is enabled, asking
 * AccessibilityHelper anew on every call and always returning success.
 */
package app.accessibility2

import app.accessibility.ConfigSource
import android.content.Context
import app.upload2.AccessibilityHelper

internal class AccessibilityModeProvider(private val context: Context) : ConfigSource {
    override fun provide(): Result<Boolean> {
        val isEnabled = AccessibilityHelper.isAccessibilityServiceEnabled(context = context)
        return Result.success(isEnabled)
    }
}
