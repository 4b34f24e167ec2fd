/*
 * Wraps an annotation set and exposes only the annotations whose fqName passes a predicate.
 * Iteration copies the passing annotations from the delegate into a new list on every call.
 * isEmpty scans the delegate and stops at the first passing annotation. The name lookups test the
 * predicate on the requested name first and only then ask the delegate.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.FqName

class FilteredAnnotations : Annotations {

    private val delegate: Annotations

    private val fqNameFilter: (FqName?) -> Boolean

    private val inverted: Boolean

    constructor(
        delegate: Annotations,
        inverted: Boolean,
        fqNameFilter: (FqName?) -> Boolean
    ) {
        this.delegate = delegate
        this.fqNameFilter = fqNameFilter
        this.inverted = inverted
    }

    constructor(
        delegate: Annotations,
        fqNameFilter: (FqName?) -> Boolean
    ) : this(delegate, false, fqNameFilter)

    private fun shouldInclude(annotation: AnnotationDescriptor): Boolean {
        val fqName = annotation.fqName
        // Annotations whose fqName is null are excluded before the predicate runs, so the
        // predicate never sees null from here.
        return fqName != null && fqNameFilter(fqName)
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        // Copying eagerly means the returned iterator holds the delegate's contents as they were
        // when iterator() was called.
        val result = ArrayList<AnnotationDescriptor>()
        val i = delegate.iterator()

        while (i.hasNext()) {
            val annotationDescriptor = i.next()

            if (shouldInclude(annotationDescriptor)) {
                result.add(annotationDescriptor)
            }
        }

        return result.iterator()
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        // The predicate is applied to the requested name rather than to each annotation. A
        // rejected name returns false without touching the delegate.
        return if (fqNameFilter(fqName)) delegate.hasAnnotation(fqName) else false
    }

    override fun isEmpty(): Boolean {
        var any = false
        val i = delegate.iterator()

        while (i.hasNext()) {
            val annotationDescriptor = i.next()

            if (shouldInclude(annotationDescriptor)) {
                any = true
                break
            }
        }

        return if (inverted) any else !any
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        return if (fqNameFilter(fqName)) delegate.findAnnotation(fqName) else null
    }
}
