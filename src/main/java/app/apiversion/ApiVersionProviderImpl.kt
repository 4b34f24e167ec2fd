/*
 * Supplies the API version by reading environmentInfo from ServiceNowManager.
 */
package app.apiversion

import app.core2.ServerVersion
import app.core2.ServiceNowManager

class ApiVersionProviderImpl(private val serviceNow: ServiceNowManager) : ApiVersionProvider {
    /**
     * Reads environmentInfo again on every access, so a changed value shows up at the next read.
     */
    override val apiVersion: ServerVersion
        get() = serviceNow.environmentInfo
}
