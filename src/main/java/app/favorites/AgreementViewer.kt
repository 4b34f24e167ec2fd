/*
 * Receives what the agreement actions resolve: a link, or a PDF name with a title.
 */
package app.favorites

import com.zennetec.sdk.rest.models.general.UrlModel

interface AgreementViewer {
    fun showUrl(urlModel: UrlModel)
    fun showPdf(pdfTitle: String, title: String)
}
