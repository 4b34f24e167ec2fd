/*
 * Decides what refresh, if any, a trigger should cause by comparing an old and a new snapshot of
 * server properties, built from live server properties or from stored preferences.
 * resolveRefreshAction checks in fixed order the old upgrade flag, a change in effective metadata
 * enablement, a bundle-scripts transition, then a minimum app version change. Once a change is
 * found, the kind of RefreshReason alone chooses the action.
 */
package app.refresh3

import app.core2.ServerVersion
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity

object RefreshPolicy {

    sealed class RefreshReason(
        val newProperties: Properties?,
        val oldProperties: Properties?,
    ) {

        class DownloadReason(
            newProperties: Properties?,
            oldProperties: Properties?,
            val downloadUserClientReason: RefreshTrigger,
        ) : RefreshReason(newProperties, oldProperties)

        class DeepRefreshReason(
            newProperties: Properties?,
            oldProperties: Properties?,
        ) : RefreshReason(newProperties, oldProperties)

        class AlertReason(
            newProperties: Properties?,
            oldProperties: Properties?,
        ) : RefreshReason(newProperties, oldProperties)

        data class Properties(
            val isInstanceUpgraded: Boolean,
            private val _metadataEnabled: Boolean?,
            val minAppVersion: String?,
            val requireBundleScriptsAvailable: Boolean?,
            private val source: PropertiesSource,
            private val apiVersion : ServerVersion,
        ) {

            enum class PropertiesSource {
                USER_CLIENT_API,
                PROPERTIES_API,
                SHARED_PREFERENCES,
            }

            /**
             * For PROPERTIES_API the flag survives only when isMetadataSupported accepts the
             * bundle-scripts flag and apiVersion, otherwise it becomes null, which makes
             * resolveRefreshAction skip the metadata check; other sources pass the raw value
             * through.
             */
            val effectiveMetadataEnabled: Boolean? get() = when (source) {
                PropertiesSource.PROPERTIES_API -> _metadataEnabled?.takeIf {
                    MobilePropertiesEntity.isMetadataSupported(requireBundleScriptsAvailable, apiVersion)
                }
                PropertiesSource.USER_CLIENT_API -> _metadataEnabled
                PropertiesSource.SHARED_PREFERENCES -> _metadataEnabled
            }
        }
    }

    enum class RefreshAction {
        DEEP_REFRESH,
        ALERT,
        DELAY_DEEP_REFRESH,
        NONE,
    }

    /**
     * A server snapshot never marks the instance upgraded; missing property sections leave the
     * matching fields null.
     */
    @JvmStatic
    fun snapshotFromServerProperties(
        serverProperties: ServerProperties,
        source: RefreshReason.Properties.PropertiesSource,
        apiVersion: ServerVersion
    ) = RefreshReason.Properties(
        isInstanceUpgraded = false,
        _metadataEnabled = serverProperties.mobileProperties?.dataMetadataEnable,
        minAppVersion = serverProperties.clientVersionProperties?.androidProperties?.minVersion,
        requireBundleScriptsAvailable = serverProperties.instanceProperties?.requiredBundleScriptsAvailable,
        source = source,
        apiVersion = apiVersion,
    )

    /**
     * A null repository yields isInstanceUpgraded false and null for every other value; the stored
     * app and script versions fill the minAppVersion and bundle-scripts fields.
     */
    @JvmStatic
    fun snapshotFromPreferences(
        serverPropertiesRepo: ServerPropertiesPreferences?,
        apiVersion: ServerVersion
    ) = RefreshReason.Properties(
        isInstanceUpgraded = serverPropertiesRepo?.isInstanceUpgraded == true,
        _metadataEnabled = serverPropertiesRepo?.dataMetadataEnable,
        minAppVersion = serverPropertiesRepo?.instanceCurrentAppVersion,
        requireBundleScriptsAvailable = serverPropertiesRepo?.instanceCurrentScriptVersionFound,
        source = RefreshReason.Properties.PropertiesSource.SHARED_PREFERENCES,
        apiVersion = apiVersion,
    )

    /**
     * Alert and deep-refresh reasons map directly; for downloads, a foreground resume or an
     * OfflineSync with isOffline set delays the deep refresh, and every other trigger runs it at
     * once.
     */
    private fun RefreshReason.toRefreshAction(): RefreshAction = when (this) {

        is RefreshReason.AlertReason -> RefreshAction.ALERT

        is RefreshReason.DeepRefreshReason -> RefreshAction.DEEP_REFRESH

        is RefreshReason.DownloadReason -> when (val reason = this.downloadUserClientReason) {
            RefreshTrigger.ColdStart -> RefreshAction.DEEP_REFRESH
            is RefreshTrigger.AlpRefresh -> RefreshAction.DEEP_REFRESH
            RefreshTrigger.ForegroundResume -> RefreshAction.DELAY_DEEP_REFRESH
            is RefreshTrigger.OfflineSync -> if (reason.isOffline) RefreshAction.DELAY_DEEP_REFRESH else RefreshAction.DEEP_REFRESH
            is RefreshTrigger.InstanceUpgrade -> RefreshAction.DEEP_REFRESH
        }
    }

    @JvmStatic
    fun resolveRefreshAction(
        reason: RefreshReason
    ): RefreshAction {

        // Highest priority: instance upgrade
        if (reason.oldProperties?.isInstanceUpgraded == true) {
            // Only the old snapshot's upgrade flag is consulted here; the new one is ignored.
            return reason.toRefreshAction()
        }

        // Second-priority: effective metadata enable (with API threshold consideration)
        reason.newProperties?.effectiveMetadataEnabled?.let { newMetaDataEnable ->
            if (reason.oldProperties?.effectiveMetadataEnabled != newMetaDataEnable) {
                // Fires when the new value is non-null and differs from the old, including an old
                // null: old null and new true gives an action.
                return reason.toRefreshAction()
            }
        }

        // Third-priority: bundle scripts / min app version
        val newRequireBundleScriptsAvailable = reason.newProperties?.requireBundleScriptsAvailable ?: return RefreshAction.NONE
        // A null new flag has already returned NONE. The pair reads (new flag is false, old flag
        // is explicitly false); an old null counts as not false, so old false and new true gives
        // (false, true).
        val notAvailableToAvailable = (!newRequireBundleScriptsAvailable) to (reason.oldProperties?.requireBundleScriptsAvailable == false)
        return when (notAvailableToAvailable) {
            // Whenever the new flag is false nothing is triggered, whatever the old value.
            true to true -> RefreshAction.NONE
            true to false -> RefreshAction.NONE
            false to true -> reason.toRefreshAction()
            // Both available, or old unknown: refresh only when both minimum versions are present
            // and differ as strings, so 1.2 to 1.3 triggers and a null on either side does not.
            false to false -> {
                val oldMinAppVersion = reason.oldProperties?.minAppVersion
                val newMinAppVersion = reason.newProperties?.minAppVersion
                when {
                    oldMinAppVersion == null -> RefreshAction.NONE
                    newMinAppVersion == null -> RefreshAction.NONE
                    oldMinAppVersion != newMinAppVersion -> reason.toRefreshAction()
                    else -> RefreshAction.NONE
                }
            }
            else -> RefreshAction.NONE
        }
    }
}
