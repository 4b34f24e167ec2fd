/*
 * Exposes a push service factory, with a builder that creates the component.
 */
package app.push

interface PushComponent {
    val factory: ServiceFactory

    interface Builder {
        fun build() : PushComponent
    }
}
