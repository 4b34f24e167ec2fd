/*
 * Base for typed preference rows. Equality and hashing use the runtime class, nameSpace and key
 * only. Two entities differing just in value are equal.
 */
package app.storage

abstract class PreferenceEntity<out E> {
    abstract val nameSpace: String
    abstract val key: String
    abstract val value: E

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps a Boolean and a Long entity with the same namespace and
        // key unequal.
        if (javaClass != other?.javaClass) return false

        other as PreferenceEntity<*>

        if (nameSpace != other.nameSpace) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nameSpace.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
