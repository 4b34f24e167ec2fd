/*
 * Extension that wraps receiver and owner in LazyAnnotations, includeInherited left false.
 */
package annotations.impl

fun yy.g.createLazyAnnotations(annotationsOwner: cz.d): ny.g {
    return LazyAnnotations(this, annotationsOwner)
}
