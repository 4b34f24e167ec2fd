/*
 * Carries an optional message, refreshed item and document back from a document update.
 */
package app.barcode.sync

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem

data class DocumentUpdateResult(
    val message: String? = null,
    val refreshedItem: RefreshedItem? = null,
    val document: FullDocumentNetworkModel? = null
) {

    /**
     * Prints the message alone, or an empty string when it is null.
     */
    override fun toString(): String = message.orEmpty()
}
