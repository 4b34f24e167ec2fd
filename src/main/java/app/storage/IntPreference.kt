/*
 * Carries one int preference value with its namespace and key as a PreferenceEntity.
 */
package app.storage

class IntPreference(nameSpace: String, key: String, value: Int) : PreferenceEntity<Int>() {
    override val nameSpace: String = nameSpace
    override val key: String = key
    override val value: Int = value
}
