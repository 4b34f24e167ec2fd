/*
 * Adapts a plain function into a LiveData Observer that passes on each value.
 */
package app.favorites

import androidx.lifecycle.Observer

open class LiveDataCallbackAdapter<T>(val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
