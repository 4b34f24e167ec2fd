/*
 * Wraps one annotation argument value, read through reflection, in the argument type that matches
 * its runtime kind.
 */
package reflect

import structure.AnnotationArgument
import names.Name
import java.lang.annotation.Annotation

abstract class AbstractAnnotationArgument(override val name: Name?) : AnnotationArgument {
    companion object {
        fun create(value: Any, name: Name?): AbstractAnnotationArgument {
            val valueClass = value.javaClass

            // Checks run in order: a value that passes ClassUtils.isEnumClass is cast to Enum
            // first, and anything that is not an annotation, array or Class falls through to
            // LiteralArgument.
            return when {
                ClassUtils.isEnumClass(valueClass) -> EnumArgument(name, value as Enum<*>)
                value is Annotation -> NestedAnnotationArgument(name, value)
                value is Array<*> -> ArrayArgument(name, value)
                value is Class<*> -> ClassArgument(name, value)
                else -> LiteralArgument(name, value)
            }
        }
    }
}
