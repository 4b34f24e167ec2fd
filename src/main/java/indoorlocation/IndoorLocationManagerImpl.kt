/*
 * Wraps a LocationProvider built by the factory and republishes its location and heading streams
 * as state flows. start creates the provider, launches collection in the given scope and starts
 * tracking. stop cancels both collections and then stops the provider.
 */
package indoorlocation

import app.location.state.HeadingState
import app.location.state.ProvidedLocationState
import indoorlocation2.LocationSourceConfig
import indoormap.location.LocationProvider
import indoormap.location.NoOpLocationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.map.unitSuccess

class IndoorLocationManagerImpl(
    private val locationProviderFactory: LocationProviderFactory,
) : IndoorLocationManager {
    /**
     * Starts as a no-op provider so stop has an object to call before any successful start.
     */
    private var locationProvider: LocationProvider = NoOpLocationProvider()
    private var locationJob: Job? = null
    private var statusJob: Job? = null

    /**
     * Both flows begin idle and are not reset by stop, so after stopping they still hold the last
     * emitted state.
     */
    private val mutableEvents = MutableStateFlow<ProvidedLocationState>(ProvidedLocationState.IdleLocationState)
    override val locationEvents: StateFlow<ProvidedLocationState> = mutableEvents

    private val mutableStatus = MutableStateFlow<HeadingState>(HeadingState.IdleHeadingState)
    override val statusFlow: StateFlow<HeadingState> = mutableStatus

    override suspend fun start(locationProviderType: LocationSourceConfig, coroutineScope: CoroutineScope): Result<Unit> {
        val result = locationProviderFactory.createLocationProvider(locationProviderType, coroutineScope)

        // Factory failures and any Throwable thrown while wiring the provider are both returned as
        // a failed Result rather than thrown.
        result.fold(
            onSuccess = {
                // initialize manager
                try {
                    initializeLocationProvider(it, coroutineScope)
                    return Result.success(Unit)
                } catch (e: Throwable) {
                    return Result.failure(e)
                }
            },
            onFailure = { return Result.failure(it) },
        )
    }

    override fun stop(): Result<Unit> {
        locationJob?.cancel()
        locationJob = null
        statusJob?.cancel()
        statusJob = null
        locationProvider.stop()
        return Result.unitSuccess()
    }

    private fun initializeLocationProvider(provider: LocationProvider, coroutineScope: CoroutineScope) {
        locationProvider = provider

        locationJob = provider.locations
            .onEach { mutableEvents.emit(ProvidedLocationState.ProvidedLocationTracking(it)) }
            .launchIn(coroutineScope)

        statusJob = provider.headings
            .onEach { mutableStatus.emit(HeadingState.HeadingTracking(it)) }
            .launchIn(coroutineScope)

        // Tracking starts only after both collectors are launched in the caller's scope, and
        // cancelling that scope also ends them.
        locationProvider.startTracking()
    }
}
