package app.math

/**
 * Comparator for descending order, computed as b.compareTo(a). reversed returns the NaturalOrder
 * singleton.
 */
internal object ReverseNaturalOrder : Comparator<Comparable<Any?>> {

    override fun reversed(): Comparator<Comparable<Any?>> {
        return NaturalOrder
    }

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }
}
