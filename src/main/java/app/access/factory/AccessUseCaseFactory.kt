/*
 * Builds the access-related objects, passing shared dependencies into each constructor. The state
 * store takes its environment configuration from the ServiceNowManager. The banner resolver needs
 * both the store and the instance-switch handler, so callers create those two first and then pass
 * them to createAccessStateUseCase.
 */
package app.access.factory

import accessstate.AccessStateRepository
import accessstate.AccessStateStore
import app.access.AccessBannerResolver
import app.access.InstanceSwitchHandler
import app.barcode.sync.EnvironmentRepository
import app.core2.ServiceNowManager
import app.impersonation2.ImpersonationManager

object AccessUseCaseFactory {

    fun createAccessStateRepository(serviceNow: ServiceNowManager): AccessStateStore {
        return AccessStateRepository(environmentConfig = serviceNow.environment)
    }

    fun createAccessChangedUseCase(
        impersonationRepository: ImpersonationManager?,
        serviceNow: ServiceNowManager,
        environmentRepository: EnvironmentRepository
    ): InstanceSwitchHandler {
        // A null impersonationRepository is passed through to the handler unchanged.
        return InstanceSwitchHandler(
            impersonationRepository = impersonationRepository,
            serviceNow = serviceNow,
            environmentRepository = environmentRepository
        )
    }

    fun createAccessStateUseCase(
        accessStateRepository: AccessStateStore,
        accessChangedUseCase: InstanceSwitchHandler
    ): AccessBannerResolver {
        return AccessBannerResolver(accessStateRepository, accessChangedUseCase)
    }
}
