package my

/** Where a declaration came from: kotlin-reflect's source element. */
typealias u0_2 = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
