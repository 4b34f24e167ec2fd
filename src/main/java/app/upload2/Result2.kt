/*
 * Holds either a successful value or the throwable of a failure.
 */
package app.upload2

@Suppress("PropertyName")
sealed class Result2<T> {
    class Success<T>(val value: T): Result2<T>()
    class Failure<T>(val throwable: Throwable) : Result2<T>()
}
