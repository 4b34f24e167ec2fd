/*
 * Holds an annotation that is used as another annotation's argument, and exposes it as a
 * ReflectAnnotation when its instance is requested.
 */
package reflect

import structure.AnnotationInstance
import structure.NestedAnnotationHolder
import names.Name
import java.lang.annotation.Annotation

class NestedAnnotationArgument(name: Name?, private val annotation: Annotation) : AbstractAnnotationArgument(name), NestedAnnotationHolder {
    override fun toAnnotationInstance(): AnnotationInstance = ReflectAnnotation(annotation)
}
