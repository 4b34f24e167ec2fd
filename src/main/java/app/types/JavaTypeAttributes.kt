/*
 * Holds immutable attributes describing how a Java type is used, with flexibility defaulting to
 * INFLEXIBLE. withFlexibility returns a copy that changes only that field.
 */
package app.types

import kotlintypes.KotlinType
import typeusage.TypeUsage

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: ScannerBase = ScannerBase.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val upperBoundOfTypeParameter: KotlinType? = null
) {
    fun withFlexibility(flexibility: ScannerBase) =
        copy(flexibility = flexibility)
}
