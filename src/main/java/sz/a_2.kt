package sz

import app.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object a_2 {
    /** The annotation's class: the declaration behind its type, when that is a class. */
    fun f(annotation: AnnotationDescriptor): ClassDescriptor? =
        annotation.type?.constructor?.declarationDescriptor as? ClassDescriptor

    fun e(descriptor: ClassDescriptor): FqName = DescriptorUtilsKt.getFqNameSafe(descriptor)
}
