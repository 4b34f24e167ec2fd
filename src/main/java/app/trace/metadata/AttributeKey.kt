/*
 * Enumerates the attribute keys attached to traces, and each key carries the label string that is
 * reported for it. The toAttributeKeyMap extension resolves a key through valueOf, which matches
 * the constant name such as "AlpName" and not the attributeName such as "alp_name". An unknown
 * name makes valueOf throw IllegalArgumentException.
 */
package app.trace.metadata

enum class AttributeKey(val attributeName: String) {
  ChartReportId("ChartReportId"),
  ChartReportIds("ChartReportIds"),
  VisualizationId("VisualizationId"),
  VisualizationIds("VisualizationIds"),
  VisualizationName("VisualizationName"),
  ReportName("ReportName"),
  ReportId("ReportId"),
  Type("Type"),
  AlpId("AlpId"),
  /**
   * Labels mix naming styles, such as snake case here and spaced words like "Filter type", so
   * consumers must use attributeName exactly as written.
   */
  AlpName("alp_name"),
  SectionId("SectionId"),
  Name("Name"),
  DocumentId("DocumentId"),
  DocumentContext("document_context"),
  IsPrefetch("is_prefetch"),
  Title("Title"),
  ListTemplateItemId("listTemplateItemId"),
  Query("Query"),
  SearchTerm("SearchTerm"),
  FilterType("Filter type"),
  FilterId("Filter id"),
  DocumentIdForFilterRequest("DocumentIdForFilterRequest"),
  FormScreenName("Form screen name"),
  /**
   * This key has the same attributeName as ListTemplateItemId, so values for both keys are
   * reported under one label.
   */
  DynamicSegmentItemId("listTemplateItemId"),
  ActionName("ActionName"),
  ActionId("ActionId"),
  ApiDocumentId("document_id"),
  ApiSysparm("sysparm_pref_name"),
  ApiActionId("action_id"),
  ApiBatchId("batch_id"),
  ApiReportType("report_type"),
  ApiReportId("report_id"),
  ApiAlpId("alp_id"),
  ApiFavoriteId("favorite_id"),
  ApiType("type"),
  ApiHttpMethod("http_method"),
  /**
   * This key shares the label "favorite_id" with ApiFavoriteId.
   */
  FavoriteId("favorite_id"),
  UserInput("UserInput"),
  ConsumerAccountId("ConsumerAccountId"),
  SectionsIds("sections_ids"),
  NotificationsDeleteIsSingle("is_single"),
  ChatExperienceType("ChatExperienceType"),
  ConversationId("ConversationId"),
  ControlType("ControlType"),
  FunctionId("Function Id"),
  FunctionName("Function Name"),
  Location("Location"),
  ScreenIdTrigger("Screen Id Trigger"),
  ScreenTypeTrigger("Screen Type Trigger"),
  ScreenNameTrigger("Screen Name Trigger"),
  ScreenName("Screen Name"),
  ScreenId("Screen Id"),
  ScreenType("Screen Type"),
  ScopeName("Scope Name"),
  ScopeId("Scope Id"),
}
