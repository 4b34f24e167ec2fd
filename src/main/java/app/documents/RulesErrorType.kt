package app.documents

/**
 * Error codes a client script reports in [MisaLioScriptResultError.scriptResultErrorCode]; the
 * JSON carries the constant's name.
 */
enum class RulesErrorType {
    General,
    InvalidCalculation,
    UnsupportedCalculation,
    InvalidCondition,
    MinimumWordCount,
}
