/*
 * Turns a list of alerts into display text: null when there are none, the alert's own body when
 * there is one, and a pluralized count string such as "3 alerts" when there are more.
 */
package app.alert

import android.content.res.Resources
import app.res.R2.StringIds2
import com.zennetec.sdk.rest.models.actions.AlertModel

class AlertMessageFormatter(private val resources: Resources) {

    fun getAlertMessage(alertModels: List<AlertModel>): String? {
        val alertsCount = alertModels.size
        return when {
            alertsCount == 0 -> null
            alertsCount == 1 -> alertModels[0].body
            else -> resources.getQuantityString(StringIds2.alerts_count, alertsCount, alertsCount)
        }
    }
}
