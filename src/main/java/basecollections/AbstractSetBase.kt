package basecollections

/** The standard library's base for mutable sets. */
typealias AbstractSetBase<E> = kotlin.collections.AbstractMutableSet<E>
