package app.functional;

/**
 * Creates the value of the next iteration from the value and the function result.
 *
 * @see Repeater#iterate(int, Object, ThrowingFunction, Combiner)
 */
public
interface Combiner<TInput, TResult> {
    /**
     * Combines the value and the result of the function.
     * @param input The value.
     * @param result The result of the function.
     * @return The new value for the next iteration, or null to stop.
     */
    TInput combine(TInput input, TResult result);
}
