/*
 * Decides whether attachment upload is available and, if so, whether it takes the offline path or
 * the online path. The base check requires server-version support, document version V2,
 * offline-enabled server properties and the go-offline-automatically flag. The offline sync
 * manager's feature flag then picks the path, so when the base check passes exactly one path is
 * enabled.
 */
package app.upload3

import app.core2.ServerVersion
import app.mobile.DocumentVersion
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Provider
import offline.OfflineSyncManager

class AttachmentFeatureGate(
    private val apiVersionProvider: Provider<ServerVersion>,
    private val offlineRepositoryProvider: Provider<OfflineSyncManager>,
    private val providerServerPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private val documentVersionProvider: Provider<DocumentVersion>
) {

    /**
     * The null test runs before the property is read. Each get() asks the provider again rather
     * than caching the repository.
     */
    fun hasServerProperties() = providerServerPropertiesRepo.get() != null &&
            providerServerPropertiesRepo.get().isOfflineEnabled

    fun isAttachmentUploadEnabled() = apiVersionProvider.get().isAttachmentUploadSupported() &&
            documentVersionProvider.get() == DocumentVersion.V2 &&
            hasServerProperties() &&
            providerServerPropertiesRepo.get().isGoOfflineAutomaticallyEnabled

    fun isOfflineUploadEnabled() = isAttachmentUploadEnabled() &&
            offlineRepositoryProvider.get().isFeatureEnabled

    /**
     * This is the negation of the offline flag, so it is the complement of isOfflineUploadEnabled
     * under the same base check.
     */
    fun isOnlineUploadEnabled() = isAttachmentUploadEnabled() &&
            !offlineRepositoryProvider.get().isFeatureEnabled

}
