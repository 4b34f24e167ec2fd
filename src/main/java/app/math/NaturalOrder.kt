package app.math

/**
 * Comparator for ascending natural order. reversed returns the ReverseNaturalOrder singleton
 * rather than a new wrapper.
 */
internal object NaturalOrder : Comparator<Comparable<Any?>> {

    override fun reversed(): Comparator<Comparable<Any?>> {
        return ReverseNaturalOrder
    }

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return a.compareTo(b)
    }
}
