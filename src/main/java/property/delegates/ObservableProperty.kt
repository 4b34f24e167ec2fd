/*
 * Property delegate holding one value whose writes pass through overridable hooks: beforeChange
 * can veto a write, and afterChange runs once it has landed.
 */
package property.delegates

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true
    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    private var value = initialValue

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false result returns before assignment, so the stored value stays oldValue and
        // afterChange is not called.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        // Storing first means afterChange sees the new value through getValue.
        this.value = value
        afterChange(property, oldValue, value)
    }

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
