/*
 * Declares a marker annotation for classes that is kept at runtime and documented.
 */
package annotations2

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class TypeMarker
