/*
 * Forwards a reset straight to the repository's resetState and holds no state of its own.
 */
package app.di.factories2

import app.service.di.ParameterLanviToRepository

class ClearSuggestionsUseCase(
    private val parameterLanviToRepository: ParameterLanviToRepository,
) {
    fun reset() {
        parameterLanviToRepository.resetState()
    }
}
