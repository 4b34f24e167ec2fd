/*
 * Checks instance ids against the current instance and looks up environments by hashed id. Every
 * lookup first brings the id into hashed form through resolveInstanceId, which hashes raw ids with
 * SHA-256 Base64 and passes hashed ones through. When instance switching is enabled,
 * matchesCurrentInstance defers to the repository; otherwise it compares against the provided
 * current id and logs mismatches.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.auth.environments.EnvironmentModel
import logging.Logger
import app.upload2.Hashes
import environment.EnvironmentStatusRepository
import environment.InstanceSwitchManager

/**
 * Validates instance identifiers and derives the associated [EnvironmentModel].
 */
class InstanceIdValidator(
    private val hashUtils: Hashes,
    private val instanceIdProvider: javax.inject.Provider<String>,
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val instanceSwitchManager: InstanceSwitchManager
) {

    /**
     * Returns the [EnvironmentModel] associated with the provided instance id.
     */
    fun getEnvironmentModel(instanceId: String?, isHashedInstanceId: Boolean): EnvironmentModel? {
        val hashedInstanceId = resolveInstanceId(instanceId, isHashedInstanceId)
        return hashedInstanceId?.let { environmentStatusRepository.getEnvironmentByHashedId(it) }
    }

    /**
     * Returns the repository's check for the resolved instance id, or false if none resolves.
     */
    fun hasEnvironment(instanceId: String?, isHashedInstanceId: Boolean): Boolean {
        val hashedInstanceId = resolveInstanceId(instanceId, isHashedInstanceId)
        return hashedInstanceId?.let { environmentStatusRepository.isCurrentInstance(it) } ?: false
    }

    /**
     * Returns true if the [instanceId] matches the current instance, accounting for hashing.
     *
     * Logs mismatches.
     */
    fun matchesCurrentInstance(instanceId: String?, isHashedInstanceId: Boolean): Boolean {
        if (instanceSwitchManager.isEnabled()) {
            return isInstanceActive(instanceId, isHashedInstanceId)
        }
        val originalCurrentId = instanceIdProvider.get()
        // The current id is hashed only when the incoming one is, so both sides are in the same
        // form; a raw id compares with the raw current id.
        val currentId = if (isHashedInstanceId)
            hashUtils.sha256Base64(originalCurrentId)
        else
            originalCurrentId

        // All three values must be non-empty and the two ids equal; for example, an empty incoming
        // id returns false even when the current id is also empty.
        val matches = instanceId?.isNotEmpty() == true && !originalCurrentId.isNullOrEmpty() &&
                currentId?.isNotEmpty() == true &&
                currentId == instanceId

        // The switch-enabled path above returns early and never logs.
        if (!matches) {
            logMismatch(instanceId, originalCurrentId)
        }

        return matches
    }

    /**
     * Returns true if the resolved [instanceId] is reported accessible by the environment repository.
     */
    fun isInstanceActive(instanceId: String?, isHashedInstanceId: Boolean): Boolean {
        val resolvedId = resolveInstanceId(instanceId, isHashedInstanceId)
        return resolvedId?.let { environmentStatusRepository.isInstanceAccessible(it) } ?: false
    }

    private fun resolveInstanceId(instanceId: String?, isHashedInstanceId: Boolean): String? {
        // Yields the hashed form: hashed input passes through and raw input is hashed; a null
        // hashed input stays null, and the callers then return null or false.
        return if (isHashedInstanceId) instanceId else hashUtils.sha256Base64(instanceId)
    }

    private fun logMismatch(instanceId: String?, currentInstanceId: String?) {
        timber.log.Timber.Forest.d("Instance Id mismatch!")
        Logger.logException(
            InstanceMismatchException(),
            buildString {
                appendLine("InstanceId: ${instanceId ?: "(null)"}")
                appendLine("Current InstanceId: ${currentInstanceId ?: "(null)"}")
            }
        )
    }

    private class InstanceMismatchException : Exception()
}
