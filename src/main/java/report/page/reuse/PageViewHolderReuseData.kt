/*
 * Holds the page, possibly null, that reuse checks scan for custom map inputs.
 */
package report.page.reuse

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page

data class PageViewHolderReuseData(
    val page: Page?,
)
