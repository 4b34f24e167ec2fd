/*
 * Mutable box for one value; getValue and setValue use no locking.
 */
package com.zennetec.analytics.internal.utils.concurrency

class ValueHolder<T>(  private var value: T) {
    fun getValue() = value

    fun setValue(value: T) {
        this.value = value
    }
}
