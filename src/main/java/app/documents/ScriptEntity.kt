/*
 * Holds one environment's joined script text, its version and its serialized variables.
 */
package app.documents

data class ScriptEntity(
    val scriptEnvironment: String,
    val version: String?,
    val script: String,
    val scriptVariables: String?
)
