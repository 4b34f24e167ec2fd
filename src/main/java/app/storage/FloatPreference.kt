/*
 * Carries one float preference value with its namespace and key as a PreferenceEntity.
 */
package app.storage

class FloatPreference(nameSpace: String, key: String, value: Float) : PreferenceEntity<Float>() {
    override val nameSpace: String = nameSpace
    override val key: String = key
    override val value: Float = value
}
