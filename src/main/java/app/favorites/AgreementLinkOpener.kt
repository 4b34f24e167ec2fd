/*
 * Reads the terms and privacy policy links from string resources and hands them to an
 * AgreementViewer as UrlModel objects. The open-source licenses go to showPdf instead, with a
 * fixed file name as the PDF title.
 */
package app.favorites

import android.content.Context
import com.zennetec.sdk.rest.models.general.UrlModel
import app.res.R

open class AgreementLinkOpener : AgreementActions {
    override fun showTermsOfService(context: Context?, agreementViewer: AgreementViewer) {
        // With a null context the text falls back to an empty string, so the viewer is still
        // called, with an empty value.
        val termsUrl = context?.getString(R.string.legal_terms_of_service_url) ?: ""
        agreementViewer.showUrl(UrlModel(termsUrl))
    }

    override fun showPrivacyPolicy(context: Context?, agreementViewer: AgreementViewer) {
        val privacyUrl = context?.getString(R.string.legal_privacy_and_cookie_policy) ?: ""
        agreementViewer.showUrl(UrlModel(privacyUrl))
    }

    override fun showOpenSourceLicenses(context: Context?, agreementViewer: AgreementViewer) {
        val openSourceFile = context?.getString(R.string.legal_open_source_licenses_text) ?: ""
        agreementViewer.showPdf(DEFAULT_OPEN_SOURCE_LICENSES_PDF_NAME, openSourceFile)
    }

    companion object {
        private const val DEFAULT_OPEN_SOURCE_LICENSES_PDF_NAME = "open_source.pdf"
    }
}
