package com.zennetec.mobilesky.parameter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer function wrapper that is equal to any other observer adapter wrapping an equal
 * function.
 */
internal class ObserverFunctionAdapter<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality follows the wrapped function, so an observer can be removed through a new adapter
     * around the same function.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash is taken from the same function, keeping it consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    /**
     * Hands each value straight to the function; nullability follows T.
     */
    override fun onChanged(value: T) {
        function(value)
    }

}
