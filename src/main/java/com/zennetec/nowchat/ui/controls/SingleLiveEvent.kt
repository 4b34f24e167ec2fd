/*
 * Each observer is wrapped so it fires only while one shared pending flag is set. setValue raises
 * the flag, and the first wrapped observer to run clears it. So with several observers only one
 * receives each value, and re-observing does not replay an old value.
 */
package com.zennetec.nowchat.ui.controls

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that hands each value set on it to an observer only once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) { t ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        }

        @MainThread
        override fun setValue(value: T?) {
            pending.set(true)
            super.setValue(value)
        }
}
