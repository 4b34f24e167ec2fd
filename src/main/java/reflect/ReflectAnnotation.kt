/*
 * Adapts a runtime annotation object to the annotation instance interface. It derives the class,
 * class id and arguments from the annotation's Java type, and delegates equality and hashing to
 * the wrapped annotation.
 */
package reflect

import annotations2.javaClassOf
import annotations2.kotlinClassOf
import structure.AnnotationArgument
import structure.AnnotationInstance
import names.ClassId
import names.Name
import java.lang.annotation.Annotation

class ReflectAnnotation(private val annotation: Annotation) : AnnotationContent(), AnnotationInstance {
    fun unwrap() = annotation

    override fun annotationClass(): FileType = FileType(javaClassOf(kotlinClassOf(annotation)))

    override fun classId(): ClassId = ClassUtils.getClassId(javaClassOf(kotlinClassOf(annotation)))

    override fun arguments(): Collection<AnnotationArgument> {
        val javaClass = javaClassOf(kotlinClassOf(annotation))
        // Each declared method of an annotation type is one element, so invoking it on the
        // annotation yields that element's value, named after the method.
        return javaClass.declaredMethods.map { AbstractAnnotationArgument.create(it.invoke(unwrap()), Name.identify(it.name)) }
    }

    override fun equals(other: Any?) = other is ReflectAnnotation && annotation == other.annotation

    override fun hashCode() = annotation.hashCode()

    override fun toString(): String {
        return "${ReflectAnnotation::class.java.name}: $annotation"
    }
}
