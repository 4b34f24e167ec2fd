/*
 * Backs an annotation set with a fixed list and hands iteration, emptiness and toString to that
 * list. Name lookups use the Annotations defaults, which scan the list in order.
 */
package app.annotations

internal class ListAnnotations(private val annotations: List<AnnotationDescriptor>) : Annotations {

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return annotations.iterator()
    }

    override fun isEmpty(): Boolean {
        return annotations.isEmpty()
    }

    override fun toString(): String {
        return annotations.toString()
    }
}
