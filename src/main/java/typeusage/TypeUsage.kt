package typeusage

/** Where a type is used (supertype or common): kotlin-reflect's own enum. */
typealias TypeUsage = kotlin.reflect.jvm.internal.impl.types.TypeUsage
