/*
 * Builds navigation destinations for global search results: a fully loaded document opens as a
 * static form screen, while a template model is turned into a screen by DocumentFragment. Both
 * methods forward the search item's id along with the model.
 */
package app.search2

import app.docs.DocumentFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel

class GlobalSearchDestinationScreenFactory {

    fun createFormScreen(embeddedFormDocument: FullDocumentNetworkModel, id: String): DestinationScreen {
        // Only the document's own id, the document itself and the item id are filled in, and every
        // other argument slot is left null.
        val args = DocumentFragment.createDocumentArgs(
            embeddedFormDocument.id,
            null,
            null,
            null,
            embeddedFormDocument,
            null,
            id,
            null,
            null,
            null,
        )
        return DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.FORM_SCREEN, args)
    }

    fun createTemplateScreen(
        templateModel: TemplateModel,
        id: String,
    ): DestinationScreen {
        return DocumentFragment.createDestinationScreen(
            templateModel,
            null,
            id,
        )
    }
}
