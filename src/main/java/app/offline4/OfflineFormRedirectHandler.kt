/*
 * Decides synchronously which of three outcomes a redirection triggers, based on the destination
 * document and the attachment gate.
 */
package app.offline4

import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel
import com.zennetec.sdk.rest.models.general.Redirection
import app.upload3.AttachmentFeatureGate

class OfflineFormRedirectHandler(
    private val documentRepository: DocumentRepository,
    private val offlineSnackbarBuilder: OfflineStatusSnackbars,
    private val offlineFeatureConditionHelper: AttachmentFeatureGate
) {
    fun checkRedirection(
        redirection: Redirection,
        onCheckSuccess: () -> Unit,
        legacyBehavior: () -> Unit
    ) {
        val hasFormScreen = documentRepository.hasDocumentId(redirection.getDestinationDocumentId())
        // The template class is looked up only when the document exists. The flag is true when
        // that class is anything other than FormScreenTemplateModel.
        val isFormTemplate = hasFormScreen && documentRepository.getDocumentTemplateClass(redirection.getDestinationDocumentId()) != FormScreenTemplateModel::class.java
        // Example: with the document present, attachment upload enabled and a template class other
        // than FormScreenTemplateModel, onCheckSuccess runs. With the gate disabled,
        // legacyBehavior runs. Any other case shows the sync warning snackbar.
        if (hasFormScreen && offlineFeatureConditionHelper.isAttachmentUploadEnabled() && isFormTemplate)  {
           onCheckSuccess()
        } else if (!offlineFeatureConditionHelper.isAttachmentUploadEnabled()) {
            legacyBehavior()
        } else {
            offlineSnackbarBuilder.showSyncWarningSnackbar()
        }
    }
}
