/*
 * Adapts Timber's error logging into a Kotlin function taking a throwable.
 */
package com.zennetec.mobilesky.parameter

internal class ErrorLoggerReference(private val receiver: timber.log.Timber.Forest) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) = receiver.e(e)
}
