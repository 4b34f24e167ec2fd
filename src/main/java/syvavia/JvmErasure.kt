@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package syvavia

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ClassKind
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/**
 * Returns the JVM erasure of this classifier.
 *
 * A class is its own erasure. For a type parameter this is the erasure of its first upper bound
 * that is a class other than an interface or annotation class, else of its first upper bound,
 * else [Any].
 */
val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            val upperBounds = upperBounds

            // A class bound beats interfaces, whatever its position. With T : Comparable<T>, T :
            // Number this picks Number.
            val upperBoundClass = upperBounds.firstOrNull { upperBound ->
                val classDescriptor =
                    (upperBound as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                // A bound that is itself a type parameter has no ClassDescriptor and is skipped
                // here.
                classDescriptor != null &&
                    classDescriptor.kind != ClassKind.INTERFACE &&
                    classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            }

            // Recursion resolves a type-parameter bound (T : U) to U's erasure. No bounds at all
            // gives Any.
            upperBoundClass?.jvmErasure ?: upperBounds.firstOrNull()?.jvmErasure ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

/**
 * Returns the JVM erasure of this type's classifier.
 */
val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasure ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
