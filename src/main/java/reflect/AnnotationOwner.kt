/*
 * Lets a reflected element answer annotation queries from its declared annotations, and treats a
 * null element as having none.
 */
package reflect

import structure.AnnotationOwnerBase
import names.FqName
import java.lang.reflect.AnnotatedElement
import collections.CollectionUtils

interface AnnotationOwner : AnnotationOwnerBase {
    val annotatedElement: AnnotatedElement?

    override fun findAnnotation(fqName: FqName): ReflectAnnotation? {
        // declaredAnnotations leaves out inherited annotations, so find and wrap see only the
        // annotations placed directly on the element.
        val wrappedAnnotation = annotatedElement?.declaredAnnotations
        return if (wrappedAnnotation != null) wrappedAnnotation.find(fqName) else null
    }

    override fun getAnnotations(): List<ReflectAnnotation> {
        val array = annotatedElement?.declaredAnnotations
        return if (array != null) array.wrap() else CollectionUtils.emptyList()
    }

    override fun hasNoSourceAnnotations(): Boolean = false
}
