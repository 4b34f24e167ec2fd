package app.ui2;

/**
 * Interface that indicates that an implementing class can provide if an object is currently active and available.
 */
public interface StateCheck {
    /**
     * Provides if an object is currently available and active.
     * usage examples:
     *  - The activity is able to launch another activity
     *  - the fragment is able to interact with its context
     *
     * @return true if the state is available; otherwise false.
     */
    boolean isAvailable();
}
