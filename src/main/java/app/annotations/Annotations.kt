/*
 * Defines an iterable set of annotations with lookup by fully qualified name. The default
 * findAnnotation walks the iterator and returns the first annotation whose fqName equals the
 * request, and hasAnnotation only checks that result for null. The Factory companion supplies a
 * shared empty instance and create, which builds a set from a list.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.FqName

interface Annotations : Iterable<AnnotationDescriptor> {

    fun isEmpty(): Boolean

    fun hasAnnotation(fqName: FqName): Boolean {
        return findAnnotation(fqName) != null
    }

    fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        for (annotation in this) {
            if (annotation.fqName == fqName) {
                return annotation
            }
        }

        return null
    }

    companion object Factory {

        val empty: Annotations = (object : Annotations {

            override fun isEmpty(): Boolean {
                return true
            }

            override fun iterator(): Iterator<AnnotationDescriptor> {
                return emptyList<AnnotationDescriptor>().iterator()
            }

            override fun findAnnotation(fqName: FqName): Nothing? {
                return null
            }

            override fun toString(): String {
                return "EMPTY"
            }
        })

        fun create(annotations: List<AnnotationDescriptor>): Annotations {
            // An empty list returns the shared empty instance instead of allocating a
            // ListAnnotations.
            return if (annotations.isEmpty()) empty else ListAnnotations(annotations)
        }
    }
}
