/*
 * Declares one step that turns document JSON, attachments and context into a prepared document
 * string, emitted as a Maybe.
 */
package offline

import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import io.reactivex.rxjava3.core.Maybe

interface OfflineDocumentPreparer {
    fun prepareDocument(
        actionMetadataModel: ActionMetadataModel,
        documentJson: String,
        offlineAttachmentMetadata: List<OfflineAttachment>,
        documentContext: String,
    ): Maybe<String>
}
