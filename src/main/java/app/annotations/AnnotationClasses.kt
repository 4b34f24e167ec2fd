package app.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

object AnnotationClasses {
    /** The annotation's class: the declaration behind its type, when that is a class. */
    fun annotationClass(annotation: AnnotationDescriptor): ClassDescriptor? =
        annotation.type?.constructor?.declarationDescriptor as? ClassDescriptor
}
