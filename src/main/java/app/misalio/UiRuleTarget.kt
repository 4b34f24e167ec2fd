package app.misalio

/**
 * Lists UI rule targets with their string names; ParameterScreen maps to "parameter".
 */
enum class UiRuleTarget(val asString: String) {
    Document("document"),
    Items("items"),
    ParameterScreen("parameter")
}
