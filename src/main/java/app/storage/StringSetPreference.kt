/*
 * Carries a string-set preference value under its namespace and key as a PreferenceEntity.
 */
package app.storage

class StringSetPreference(nameSpace: String, key: String, value: Set<String>) : PreferenceEntity<Set<String>>() {
    override val nameSpace: String = nameSpace
    override val key: String = key
    override val value: Set<String> = value
}
