package app.di.factories3

/**
 * [not_started -> in_progress -> complete]
 * any other transition is considered invalid
 */
enum class TraceState { NOT_STARTED, IN_PROGRESS, COMPLETE }
