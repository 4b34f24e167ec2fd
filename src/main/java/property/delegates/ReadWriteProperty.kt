package property.delegates

import kotlin.reflect.KProperty

/**
 * Base interface that can be used for implementing property delegates of read-write properties.
 *
 * @param T the type of object which owns the delegated property.
 * @param V the type of the property value.
 */
public interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    public override operator fun getValue(thisRef: T, property: KProperty<*>): V
    /**
     * Called on every assignment to the delegated property. getValue is redeclared so one delegate
     * serves both reads and writes.
     */
    public operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
