/*
 * Pairs a page with its values keyed by string, and exposes the page id.
 */
package app.di.factories

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page

data class PageWithData(
    val page: Page,
    val values: Map<String, Any>
) {
    val pageId: String?
        get() = page.id
}
