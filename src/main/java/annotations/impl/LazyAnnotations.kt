/*
 * Presents the annotations of annotationOwner as ny.c values by running each cz.a_2 through
 * annotationCache only when it is reached. Both iteration and lookup by FqName go through that
 * same cache. The result of wy.c.a is appended to iteration, and it is the fallback when a lookup
 * by name finds nothing.
 */
package annotations.impl

import kotlin.reflect.jvm.internal.impl.name.FqName

class LazyAnnotations(
    private val context: yy.g,
    private val annotationOwner: cz.d,
    private val includeInherited: Boolean = false
) : ny.g {
    /**
     * Built once per instance from context and invoked as a plain function in iterator and l, with
     * includeInherited passed to every conversion.
     */
    private val annotationCache: b00.h<cz.a_2, ny.c> =
        context.a().t()
            .g(
                { annotation: cz.a_2 ->
                    wy.c.e(
                        annotation, context, includeInherited
                    )
                })

    override fun isEmpty(): Boolean = annotationOwner.annotations.isEmpty() && !annotationOwner.E()

    override fun iterator(): Iterator<ny.c> {
        fun Sequence<cz.a_2>.mapAnnotations() = map(annotationCache)
        val values = annotationOwner.annotations
        // The Sequence keeps conversion lazy until iteration. The extra element from wy.c.a for
        // jy.k_2.a_2.y always comes last, and null results from either source are dropped.
        return (values.asSequence().mapAnnotations() +
                (wy.c.a(jy.k_2.a_2.y, annotationOwner, context))).filterNotNull().iterator()
    }

    /**
     * The owner's own annotation is tried first, and wy.c.a is consulted only when that lookup or
     * its conversion gives null.
     */
    override fun l(fqName: FqName): ny.c? {
        var annotationDescriptor: ny.c? =
            annotationOwner.l(fqName)?.let { annotationCache(it) }
        if (annotationDescriptor == null)
            annotationDescriptor = wy.c.a(fqName, annotationOwner, context)
        return annotationDescriptor
    }
}
