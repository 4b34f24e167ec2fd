/*
 * FilterSource implementation keeping strings in an insertion-ordered set.
 */
package app.filtering

class FilterSourceImpl : FilterSource {
    private val items: MutableSet<String> = LinkedHashSet()
}
