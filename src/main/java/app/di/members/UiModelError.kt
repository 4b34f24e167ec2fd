/*
 * Sealed error type whose one case wraps the failure from creating UI models.
 */
package app.di.members

sealed class UiModelError : Throwable() {

    data class FailedToCreateUiModels(private val throwable: Throwable) : UiModelError()
}
