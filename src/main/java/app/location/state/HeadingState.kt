package app.location.state

import indoorlocation2.IndoorHeading

/**
 * [HeadingState] is a sealed class that represents the idle state and
 * the active heading tracking state.
 */
sealed class HeadingState {
    /**
     * IdleHeadingState is the idle class of the [HeadingState].
     */
    object IdleHeadingState : HeadingState()

    /**
     * HeadingTracking is the active class of the [HeadingState].
     *
     * @param heading The active [IndoorHeading].
     */
    class HeadingTracking(val heading: IndoorHeading) : HeadingState() {

        override fun toString(): String {
            return "Tracking(heading=$heading)"
        }

        /**
         * Equality and hash depend only on the heading, so two tracking states with equal headings
         * compare equal and deduplicate in sets or distinct flows.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeadingTracking) return false

            if (heading != other.heading) return false

            return true
        }

        override fun hashCode(): Int {
            return heading.hashCode()
        }
    }
}
