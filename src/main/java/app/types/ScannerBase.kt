package app.types

/** How flexible a Java type is read: kotlin-reflect's own enum. */
typealias ScannerBase = kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
