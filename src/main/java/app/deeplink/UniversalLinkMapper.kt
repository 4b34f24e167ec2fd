/*
 * Wraps DestinationScreenFactory.createUniversalLinkScreen so that a universal-link document
 * response becomes a DestinationScreen, or null when the factory returns none.
 */
package app.deeplink

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse

class UniversalLinkMapper {
    fun toDestinationScreen(universalLinkDocumentResponse: UniversalLinkDocumentResponse): DestinationScreen? {
        return DestinationScreenFactory.createUniversalLinkScreen(universalLinkDocumentResponse)
    }
}
