package app.util.collections

import basecollections.AbstractSetBase

/**
 * Base for a set of map entries; membership checks are delegated to [containsEntry].
 */
abstract class AbstractMapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractSetBase<E>() {

    /**
     * Final so every subclass answers membership through containsEntry alone.
     */
    final override fun contains(element: E): Boolean = containsEntry(element)

    /**
     * Takes any Map.Entry of matching key and value types, not only E.
     */
    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

}
