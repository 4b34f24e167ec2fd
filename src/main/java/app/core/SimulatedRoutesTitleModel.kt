package app.core

/**
 * Title of the simulated routes list.
 */
data class SimulatedRoutesTitleModel(
    val title: String,
)
