/*
 * Builds Kotlin Result values from a receiver: success, failure, or Unit success.
 */
package ui.map

fun <T> T.successOf() = Result.success<T>(this)

/**
 * T cannot be inferred from the receiver, so callers supply both type arguments.
 */
fun <T, R : Throwable> R.failureOf() = Result.failure<T>(this)

fun Result.Companion.unitSuccess() = success(Unit)
