package app.location.state

import indoorlocation2.IndoorLocation

/**
 * [ProvidedLocationState] is a sealed class that represents the idle state
 * and a class that represents the tracking provided positioning.
 */
sealed class ProvidedLocationState {

    /**
     * IdleLocationState is the idle class for [ProvidedLocationState].
     */
    object IdleLocationState : ProvidedLocationState()

    /**
     * ProvidedLocationTracking is the active class for [ProvidedLocationState].
     *
     * @param providedLocation The tracked [IndoorLocation].
     */
    class ProvidedLocationTracking(val providedLocation: IndoorLocation) : ProvidedLocationState() {

        override fun toString(): String {
            return "Tracking(providedLocation=$providedLocation)"
        }

        /**
         * Two tracking states with equal locations are equal, and the hash code is derived from
         * the location alone, so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProvidedLocationTracking) return false

            if (providedLocation != other.providedLocation) return false

            return true
        }

        override fun hashCode(): Int {
            return providedLocation.hashCode()
        }
    }
}
