/*
 * Normalises icon names, turning hyphens into underscores, and takes their prefix.
 */
package app.icons

fun CharSequence.clearedIconName(): String {
  return replace("-".toRegex(), "_")
}

fun String.clearedIconName(): String= (this as CharSequence).clearedIconName()

/**
 * Names under three characters throw.
 */
fun String.iconPrefix(): String= substring(0, 3)
