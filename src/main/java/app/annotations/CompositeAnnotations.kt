/*
 * Presents several annotation sets as one set and iterates them in list order. isEmpty is true
 * only when every delegate is empty.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.FqName

internal class CompositeAnnotations(private val delegates: List<Annotations>) : Annotations {

    constructor(vararg delegates: Annotations) : this(delegates.toList())

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return delegates.asSequence().flatMap { it.asSequence() }.iterator()
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return delegates.asSequence().any { it.hasAnnotation(fqName) }
    }

    override fun isEmpty(): Boolean {
        return delegates.all { it.isEmpty() }
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        // The sequence is lazy, so the first delegate that finds a match wins and later delegates
        // are not queried.
        return delegates.asSequence().mapNotNull { it.findAnnotation(fqName) }.firstOrNull()
    }
}
