/*
 * Errors that conversion returns when a template lacks a required part.
 */
package usecase.conversion

sealed class MapError : Throwable() {

    object NoProviderError : MapError()
    object NoRootViewError : MapError()
    object NoItemError : MapError()
}
