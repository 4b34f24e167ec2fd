package qz

/** An annotation argument's value: kotlin-reflect's constant value type. */
typealias g<T> = kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<T>
