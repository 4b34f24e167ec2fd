package app.functional;

/**
 * Calls a function repeatedly, feeding each result back through a combiner.
 */
public final class Repeater {
    /**
     * Calls a function repeatedly.
     * <p>
     * The function is called with the current value, then the combiner derives the next value
     * from the current value and the result. This repeats until the combiner returns null or the
     * function has been called "count" times.
     *
     * @param count The maximum number of calls.
     *              If the value is smaller than 1, the function is called once.
     * @param input The initial value of the function.
     * @param function The function to be called.
     * @param combiner The function that derives the next value.
     * @param <TInput> The data type of the value.
     * @param <TResult> The data type of the function result.
     * @param <TException> The type of the exception thrown by the function.
     * @return The result of the last call.
     * @throws TException When the function throws it.
     */
    public static <TInput, TResult, TException extends Throwable> TResult
    iterate(
            int count
            , TInput input
            , ThrowingFunction<TInput, TResult, TException> function
            , Combiner<TInput, TResult> combiner
    ) throws TException{
        // With count below 1 the function runs once and the combiner is never called.
        if (count < 1) return function.apply(input);
        TResult result;
        do {
            result = function.apply(input);
            TInput next = combiner.combine(input, result);
            // A null from the combiner stops early; the result of the call just made is returned.
            if (next == null) break;
            input = next;
        }while(--count >= 1);
        return result;
    }
}
