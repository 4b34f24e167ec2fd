package app.trace.metadata

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import java.util.UUID

class ScreenTypeMapper {
  companion object {

    /**
     * Maps the Page [screenType] to the corresponding Appsee vocabulary for a screen load
     * trace. Used to get the corresponding value for appsee.
     *
     * Examples:
     * - Passing in Dialect Template-Browser would return Mobile Web.
     * - Passing in Dialect Template-Parameter would return Input Form.
     * - Passing in Dialect Template-List would return List.
     *
     * @param screenType the Page Dialect type
     * @return the Appsee metric name
     */
    fun mapTemplateToScreenType(screenType: String): String {
      // The match is exact and case-sensitive. An unknown template is returned unchanged, so
      // "Launcher" stays "Launcher". Several templates share the name "Record".
      return when (screenType) {
        "Template-Browser" -> "Mobile Web"
        "Template-Redirections" -> "Record"
        "Template-Map" -> "Map"
        "Template-Custom-Map" -> "Custom Map"
        "Template-Calendar" -> "Calendar"
        "Template-MasterDetail" -> "List"
        "Template-Cells" -> "Record"
        "Template-Chart" -> "Chart"
        "Template-Form" -> "Record"
        "Template-List" -> "List"
        "Template-Activity-Stream" -> "Record"
        "Template-Parameter" -> "Input Form"
        // note that the "launcher" screen does not follow pattern
        else -> screenType
      }
    }

    /**
     * Returns a new random value on every call, so callers that need a stable id must store the
     * result.
     */
    fun generateUuid(): String {
      return UUID.randomUUID().toString()
    }

    /**
     * A null metadata gives an empty map. Any null field becomes an empty string, and an empty
     * type passes through the mapping unchanged as "".
     */
    fun attributesOf(documentMetadata: DocumentMetadata?): Map<AttributeKey, String> =
      documentMetadata?.let {
        mapOf(
          AttributeKey.ScreenName to it.name.orEmpty(),
          AttributeKey.ScreenId to it.id.orEmpty(),
          AttributeKey.ScreenType to mapTemplateToScreenType(it.type.orEmpty())
        )
      } ?: mapOf()

    /**
     * This mapping must be kept in step with mapTemplateToScreenType. It returns null for
     * Redirections, Cells and Activity-Stream, even though those templates map to "Record" above.
     */
    fun traceFor(screenType: String): ScreenTrace? {
      return when (screenType) {
        "Template-Browser" -> ScreenTrace.MobileWebScreenTrace
        "Template-Map" -> ScreenTrace.MapScreenTrace
        "Template-Custom-Map" -> ScreenTrace.CustomMapScreenTrace
        "Template-Calendar" -> ScreenTrace.CalendarScreenTrace
        "Template-MasterDetail" -> ScreenTrace.ListScreenTrace
        "Template-Chart" -> ScreenTrace.ChartScreenTrace
        "Template-Form" -> ScreenTrace.RecordScreenTrace
        "Template-List" -> ScreenTrace.ListScreenTrace
        "Template-Parameter" -> ScreenTrace.InputFormScreenTrace
        // note that the "launcher" screen does not follow pattern
        else -> null
      }
    }
  }
}
