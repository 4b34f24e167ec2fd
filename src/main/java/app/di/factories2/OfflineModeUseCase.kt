package app.di.factories2

import app.res.OfflineModeManager
import app.service.di.ParameterLanviToRepository
import map.logging.MultiLogger

/**
 * The parameter screen's offline-mode use case, built by ServiceFactory;
 * nothing in the tree calls a member of it yet.
 */
class OfflineModeUseCase(
    private val offlineModeManager: OfflineModeManager,
    private val parameterLanviToRepository: ParameterLanviToRepository,
    private val multiLogger: MultiLogger,
)
