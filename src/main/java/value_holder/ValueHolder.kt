package value_holder

/** Holds a string value; its accessors throw when called. */
internal class ValueHolder {

    /**
     * Reading this property throws NullPointerException on every access.
     */
    val value: String
        get() = throw NullPointerException()

    /**
     * Putting an instance into a hash-based collection throws, because hashing it fails.
     */
    override fun hashCode(): Int = throw NullPointerException()
}
