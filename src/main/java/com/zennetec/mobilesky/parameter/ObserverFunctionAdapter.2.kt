package com.zennetec.mobilesky.parameter

import androidx.lifecycle.Observer

internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    /**
     * Hands each value straight to the function; nullability follows T.
     */
    override fun onChanged(value: T) {
        function(value)
    }
}
