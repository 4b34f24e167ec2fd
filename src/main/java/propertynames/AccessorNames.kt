/*
 * Maps JVM accessor method names to property names using the compiler's reflection-internal Name
 * type. accessorNameFor does the shared work: it rejects special names, names that do not start
 * with the prefix, and names that are only the prefix. It also rejects names whose next character
 * is a lowercase ASCII letter. It then swaps the prefix, returns the name unchanged, or strips and
 * decapitalizes the remainder. propertyAccessorNames uses JvmAbi's getter and setter checks and
 * otherwise falls back to candidates from special built-in getter names.
 */
package propertynames

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties as SpecialGetterNames
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi as AccessorNameChecks
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt

// getAbc -> abc, isAbc -> isAbc
fun getterName(methodName: Name): Name? {
    return accessorNameFor(methodName, "get")
        ?: accessorNameFor(methodName, "is", capitalizeBasedOnName = false)
}

// setAbc, toGetter = false -> abc
// setAbc, toGetter = true -> isAbc
fun setterName(methodName: Name, toGetter: Boolean): Name? {
    val prefixForSetter = if (toGetter) "is" else null
    return accessorNameFor(methodName, "set", prefixForSetters = prefixForSetter)
}

private fun accessorNameFor(
    methodName: Name,
    prefix: String,
    capitalizeBasedOnName: Boolean = true,
    prefixForSetters: String? = null
): Name? {
    if (methodName.isSpecial) {
        return null
    }
    val identifier = methodName.identifier

    if (!identifier.startsWith(prefix)) {
        return null
    }
    if (identifier.length == prefix.length) {
        return null
    }
    // For example, "getaway" is rejected here, while "get_x" and "getX" pass.
    if (identifier[prefix.length] in 'a'..'z') {
        // a lowercase letter right after the prefix means this is not an accessor name
        return null
    }
    if (prefixForSetters != null) {
        // identifier is already capitalized
        return Name.identifier(prefixForSetters + identifier.substring(prefix.length))
    }
    // Is-prefixed getters keep their full name as the property name, so isOpen stays isOpen.
    if (!capitalizeBasedOnName) {
        return methodName
    }
    // The remainder is decapitalized with the compiler's ASCII-only rule, and the result is
    // checked again because it must still be a valid identifier.
    val lowercased = CapitalizeDecapitalizeKt.decapitalizeSmartForCompiler(identifier.substring(prefix.length), true)
    if (!Name.isValidIdentifier(lowercased)) {
        return null
    }
    return Name.identifier(lowercased)
}

fun propertyAccessorNames(name: Name): List<Name> {
    val identifier = name.asString()
    return when {
        AccessorNameChecks.isGetterName(identifier) -> listOfNotNull(getterName(name))
        AccessorNameChecks.isSetterName(identifier) -> getAndSetterNames(name)
        else -> SpecialGetterNames.INSTANCE.getPropertyNameCandidatesBySpecialGetterName(name)
    }
}

// setAbc -> abc, isAbc
fun getAndSetterNames(methodName: Name): List<Name> {
    // The plain name comes first and the is-prefixed form second; null results are dropped.
    return listOfNotNull(setterName(methodName, false), setterName(methodName, toGetter = true))
}
