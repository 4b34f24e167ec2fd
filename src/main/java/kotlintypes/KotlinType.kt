package kotlintypes

/** kotlin-reflect's type. */
typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
