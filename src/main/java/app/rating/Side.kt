/*
 * Two-valued enum whose fromName matches case-insensitively and falls back to LEFT for null or
 * unknown names.
 */
package app.rating

internal enum class Side {

    LEFT,

    RIGHT;

    companion object {

        @JvmStatic
        fun fromName(name: String?): Side {
            for (t in values()) {
                if (t.name.equals(name, true)) {
                    return t
                }
            }

            return LEFT
        }
    }
}
