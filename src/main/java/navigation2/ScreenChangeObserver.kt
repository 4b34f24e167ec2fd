package navigation2

/**
 * Represents Event emitter for any given view/flow that facilitates tracking changes that occur during
 * navigation and notifying the back stack manager.
 */
interface ScreenChangeObserver {

    /**
     * Returns a stream for the given flow that will emit `Added` or `Removed` events.
     */
    fun screenChanges(): io.reactivex.rxjava3.core.Flowable<ScreenChangeEvent>

}
