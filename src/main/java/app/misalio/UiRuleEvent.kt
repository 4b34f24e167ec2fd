/*
 * Lists UI rule trigger events, each paired with its camel-case string form.
 */
package app.misalio

enum class UiRuleEvent(val asString: String) {
    OnLoad("onLoad"),
    OnChange("onChange"),
    OnAsyncResult("onAsyncResult"),
    OnUserAction("onUserAction"),
    OnSubmit("onSubmit"),
    OnAsyncTimeout("onAsyncTimeout")
}
