/*
 * Declares three actions that each show one legal document through the AgreementViewer passed in,
 * with a Context that may be null.
 */
package app.favorites

import android.content.Context

interface AgreementActions {
    fun showTermsOfService(context: Context?, agreementViewer: AgreementViewer)
    fun showPrivacyPolicy(context: Context?, agreementViewer: AgreementViewer)
    fun showOpenSourceLicenses(context: Context?, agreementViewer: AgreementViewer)
}
