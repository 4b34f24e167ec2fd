package c00

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

/** kotlin-reflect's type. */
typealias b0_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType

object t {
    /** Whether the descriptor stands for an unresolved (error) declaration. */
    fun r(descriptor: DeclarationDescriptor?): Boolean = ErrorUtils.isError(descriptor)
}
