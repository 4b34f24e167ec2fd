package app.functional;

/**
 * A function that may throw the checked exception type it names.
 *
 * @see Repeater#iterate(int, Object, ThrowingFunction, Combiner)
 */
public
interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
    /**
     * Applies the function.
     * @param input The value.
     * @return The result of the function.
     * @throws TException When the function fails.
     */
    TResult apply(TInput input) throws TException;
}
