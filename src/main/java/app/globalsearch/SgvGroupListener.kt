package app.globalsearch

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem

/**
 * Interface for receiving loaded [SGVGroup] content.
 */
interface SgvGroupListener {
    /**
     * Called when the [SGVGroup] content is loaded.
     *
     * @param svgGroup The loaded [SGVGroup] available for rendering.
     */
    fun onSgvGroupLoaded(svgGroup: SGVGroup<ListTemplateItem>)
}
