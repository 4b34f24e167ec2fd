/*
 * Models a chart screen as loading, as ready with a visualization and chart data, or as one of six
 * error objects.
 */
package app.visualization

import com.zennetec.sdk.rest.models.visualization.Visualization

sealed class ChartUiState {
    object Loading : ChartUiState()

    /**
     * nowChartData is private, so callers can't read it, though data-class equality still compares
     * it.
     */
    data class Ready(
        val visualization: Visualization,
        private val nowChartData: NowChartData,
    ) : ChartUiState()

    sealed class ErrorState : ChartUiState() {
        object NoData : ErrorState()

        object PermissionDenied : ErrorState()

        object NotSupported : ErrorState()

        object Timeout : ErrorState()

        object Unknown : ErrorState()

        object Unavailable : ErrorState()
    }
}
