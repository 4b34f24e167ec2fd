package property.delegates

import kotlin.reflect.KProperty

/**
 * Base interface that can be used for implementing property delegates of read-only properties.
 *
 * @param T the type of object which owns the delegated property.
 * @param V the type of the property value.
 */
public interface ReadOnlyProperty<in T, out V> {
    /**
     * Called on every read of the delegated property, with the owner and the property being read.
     */
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
