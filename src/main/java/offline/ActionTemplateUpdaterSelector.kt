/*
 * Chooses the offline document preparer by document version: V1 gets the fixed V1 executor, and
 * any other version gets whatever the V2 provider returns at call time.
 */
package offline

import app.mobile.DocumentVersion
import javax.inject.Provider

class ActionTemplateUpdaterSelector(
    private val documentVersionProvider: Provider<DocumentVersion>,
    private val offlineActionTemplateUpdaterV1: OfflineScriptExecutor,
    private val offlineActionTemplateUpdaterV2Provider: Provider<WriteBackActionExecutor>,
) {
    fun selectUpdater(): OfflineDocumentPreparer =
        if (documentVersionProvider.get() == DocumentVersion.V1) {
            offlineActionTemplateUpdaterV1
        } else {
            offlineActionTemplateUpdaterV2Provider.get()
        }
}
