/*
 * Combines a stream of custom locations with replayed blue-dot position updates and yields the
 * first custom location that isNear reports as near the controller's current map and the update's
 * nearest node. The nested combiner, filter and extractor are the pairing, predicate and mapping
 * steps of that one pipeline.
 */
package app.custommap

import custommap2.CustomLocation
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import io.reactivex.rxjava3.subjects.ReplaySubject
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class BlueDotLocationSource {

    fun createLocationStream(
        timeoutSeconds: Long,
        miMapViewController: MapViewController,
        blueDotReplaySubject: ReplaySubject<MPIBlueDotPositionUpdate>,
        locationPublisher: Publisher<CustomLocation>,
    ): io.reactivex.rxjava3.core.Flowable<CustomLocation> {
        // Under backpressure only the newest blue-dot update is kept, and because the source is a
        // ReplaySubject, updates that arrived before subscription are replayed.
        val debouncedBlueDot = blueDotReplaySubject.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
        val customLocation = io.reactivex.rxjava3.core.Flowable.fromPublisher(locationPublisher)
        // combineLatest emits nothing until both sources have emitted once, then emits a pair on
        // each new value from either side; take(1) completes after the first match, and if none
        // arrives within timeoutSeconds the stream ends with a TimeoutException error instead.
        return io.reactivex.rxjava3.core.Flowable.combineLatest(customLocation, debouncedBlueDot, LocationCombiner)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .filter(LocationMatchFilter(miMapViewController))
            .map(LocationExtractor)
            .take(1)
            .timeout(timeoutSeconds, TimeUnit.SECONDS)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    class LocationMatchFilter(private val mapViewController: MapViewController) : io.reactivex.rxjava3.functions.Predicate<Pair<CustomLocation, MPIBlueDotPositionUpdate?>> {
        override fun test(it: Pair<CustomLocation, MPIBlueDotPositionUpdate?>): Boolean {
            val customVsMappedKitLocation = it.first
            // Both the map and the nearest node may be null here and are passed to isNear
            // unchanged.
            return customVsMappedKitLocation.isNear(mapViewController.getMap(), it.second?.nearestNode)
        }
    }

    object LocationExtractor : io.reactivex.rxjava3.functions.Function<Pair<CustomLocation, MPIBlueDotPositionUpdate?>, CustomLocation> {
        override fun apply(it: Pair<CustomLocation, MPIBlueDotPositionUpdate?>) = it.first
    }

    object LocationCombiner : io.reactivex.rxjava3.functions.BiFunction<CustomLocation, MPIBlueDotPositionUpdate, Pair<CustomLocation, MPIBlueDotPositionUpdate?>> {
        override fun apply(t1: CustomLocation, t2: MPIBlueDotPositionUpdate) = Pair(t1, t2)
    }

}
