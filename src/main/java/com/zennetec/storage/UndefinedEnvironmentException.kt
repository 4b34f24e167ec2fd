package com.zennetec.storage

/**
 * Thrown when environment-scoped storage is asked for while no environment is active.
 */
class UndefinedEnvironmentException(message: String? = null) : Exception(message)
