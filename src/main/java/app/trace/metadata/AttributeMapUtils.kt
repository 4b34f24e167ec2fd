package app.trace.metadata

/**
 * Converts a [String] attribute map to an [AttributeKey] map.
 */
fun Map<String, String>.toAttributeKeyMap(): Map<AttributeKey, String> =
  entries.associate { AttributeKey.valueOf(it.key) to it.value }
