package lz

/** Names of declarations: kotlin-reflect's own name types. */
typealias b = kotlin.reflect.jvm.internal.impl.name.FqName
typealias e_2 = kotlin.reflect.jvm.internal.impl.name.Name
