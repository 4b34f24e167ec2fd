/*
 * Merges two annotation sets, returning either input unchanged when the other one is empty.
 */
package app.annotations

fun combineAnnotations(first: Annotations, second: Annotations): Annotations {
    return if (first.isEmpty()) second else (if (second.isEmpty()) first else CompositeAnnotations(first, second))
}
