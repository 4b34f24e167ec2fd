package app.storage

/**
 * Converts a List<PreferenceEntities<T>> into a map
 */
internal fun <E> List<PreferenceEntity<out E>>.toPreferenceMap(): Map<String, E> {
    val outMap = mutableMapOf<String, E>()
    forEach { entity ->
        outMap[entity.key] = entity.value
    }
    return outMap
}
