/*
 * Converts one response of type T into a list of E items.
 */
package app.visualization

internal interface ResponseMapper<E, T> {
    fun map(response: T): List<E>
}
