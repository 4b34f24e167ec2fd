/*
 * Reports the pagination window size from the manager's properties component, or 0 when that
 * component is null.
 */
package servicenow.bridge

import app.core2.ServiceNowManager

class ServiceNowLocationAdapter(
    private val serviceNow: ServiceNowManager,
) : ServerPaginationSettingsProvider {
    override fun getCount(): Int = serviceNow.propertiesComponent?.paginationWindowSize ?: 0
}
