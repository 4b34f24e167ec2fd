/*
 * Merges two LiveData sources. Each emission from either source replaces that side's latest value
 * and sets the value to combine applied to both latest values. The given seeds stand in for a
 * source that has not yet emitted.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombinedLiveData<S, T, U>(
    liveDataS: LiveData<S>,
    liveDataT: LiveData<T>,
    s: S,
    t: T,
    combinedLiveDataInitialValue: U,
    private val combine: (data1: S, data2: T) -> U,
) : MediatorLiveData<U>() {


    private var firstValue: S = s
    private var secondValue: T = t

    init {
        // Observers see this value until either source first emits.
        value = combinedLiveDataInitialValue

        addSource(liveDataS) {
            firstValue = it
            value = combine(firstValue, secondValue)
        }

        addSource(liveDataT) {
            secondValue = it
            value = combine(firstValue, secondValue)
        }
    }
}
