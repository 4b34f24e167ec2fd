@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package syvavia

import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.javaType as computedJavaType

/**
 * Returns the Java [Type] of this type, falling back to the standard library's computation
 * when kotlin-reflect has none.
 */
@OptIn(ExperimentalStdlibApi::class)
val KType.javaType: Type
    get() = (this as KTypeImpl).javaType ?: computedJavaType
