/*
 * Describes one annotation use through its type, its argument values by name and its source
 * element. The derived fqName looks up a class descriptor through
 * AnnotationClasses.annotationClass and returns that class's fully qualified name.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

interface AnnotationDescriptor {

    val type: KotlinType?

    val allValueArguments: Map<Name?, ConstantValue<*>?>?

    val source: SourceElement?

    val fqName: FqName?
        get() {
            // fqName is null when there is no class descriptor or when it is an unresolved (error) class.
            var classDescriptor = AnnotationClasses.annotationClass(this)

            if (classDescriptor != null && ErrorUtils.isError(classDescriptor)) {
                classDescriptor = null
            }

            // getFqNameSafe is reached only for a non-error descriptor. Annotations.findAnnotation
            // compares this result with equals, so a null here never matches a requested name.
            return if (classDescriptor != null) DescriptorUtilsKt.getFqNameSafe(classDescriptor) else null
        }
}
