/*
 * Declares one entry point for feeding in mobile properties, which may be null.
 */
package app.refresh

import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity

interface ConfigUpdater {
    fun updateConfig(newConfiguration: MobilePropertiesEntity?)
}
