/*
 * Decides whether a report page's view holder may be reused by scanning the page's sections for
 * inputs of type CUSTOM_MAP. If no such input is found, the result comes from isAvailable, which
 * currently always returns true.
 */
package report.page.reuse

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section

class CustomMapVisibilityPolicy {
    private fun isAvailable(): Boolean = true

    private fun isCustomMapInput(input: Input?): Boolean = input?.type == InputType.CUSTOM_MAP

    /**
     * A null page, null section list or null input list counts as having no custom map input, so
     * the page stays reusable.
     */
    private fun pageHasCustomMapInput(page: Page?): Boolean =
        page?.sections?.any { sectionHasCustomMapInput(it) } ?: false

    private fun sectionHasCustomMapInput(section: Section?): Boolean =
        section?.inputs?.any { isCustomMapInput(it) } ?: false

    // A page that contains any custom map input is never reused.
    fun isReusable(pageViewHolderReuseData: PageViewHolderReuseData): Boolean =
        if (pageHasCustomMapInput(pageViewHolderReuseData.page)) {
            false
        } else {
            isAvailable()
        }
}
