package app.upload2

import java.util.UUID

/**
 * Returns a compact string representation of this UUID without dashes.
 */
fun UUID.toCompactString(): String = toString().replace("-", "").lowercase()
