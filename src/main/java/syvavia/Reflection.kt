@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package syvavia

import org.jetbrains.kotlin.metadata.deserialization.TypeTable
import org.jetbrains.kotlin.metadata.jvm.deserialization.JvmMetadataVersion
import org.jetbrains.kotlin.metadata.jvm.deserialization.JvmProtoBufUtil
import org.jetbrains.kotlin.serialization.deserialization.MemberDeserializer
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.EmptyContainerForLocal
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.deserializeToDescriptor

/**
 * Returns a [KFunction] for this function object, read from its Kotlin metadata,
 * or null if the metadata is missing or cannot be turned into a function descriptor.
 */
fun <R> Function<R>.reflect(): KFunction<R>? {
    val metadata = this.javaClass.getAnnotation(Metadata::class.java) ?: return null
    // Missing metadata or empty data1 yields null rather than an exception.
    val data = metadata.data1.takeIf(Array<*>::isNotEmpty) ?: return null
    // data1 holds the protobuf bytes and data2 the string table that resolves names in them.
    val (nameResolver, proto) = JvmProtoBufUtil.readFunctionDataFrom(data, metadata.data2)

    val metadataVersion = JvmMetadataVersion(metadata.metadataVersion, (metadata.extraInt and 8) != 0)
    // This is the class of the function object itself, which owns the metadata read above.
    val javaClass = javaClass

    val descriptor = deserializeToDescriptor(
        javaClass, proto, nameResolver,
        TypeTable(proto.typeTable), metadataVersion, MemberDeserializer::loadFunction
    ) ?: return null

    // R is not checked against the descriptor's return type. EmptyContainerForLocal is used
    // because a lambda has no declaring class container.
    @Suppress("UNCHECKED_CAST")
    return KFunctionImpl(EmptyContainerForLocal, descriptor) as KFunction<R>
}
