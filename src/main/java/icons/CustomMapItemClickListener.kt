package icons

import androidx.annotation.FontRes
import com.zennetec.nowchat.R

/**
 * One glyph of the app's icon font, as a search result names its icon: by the glyph's code point
 * in hex ("f15c" or "U+F15C").
 */
class CustomMapItemClickListener private constructor(private val codePoint: Int) {

    fun symbol(): Char = codePoint.toChar()

    @FontRes
    fun fontRes(): Int = R.font.font_awesome

    companion object {
        /** The generic search glyph, for results without a usable icon name. */
        private const val SEARCH_GLYPH = 0xF002

        fun fromName(name: String): CustomMapItemClickListener? =
            name.trim().removePrefix("U+").removePrefix("u+").toIntOrNull(16)
                ?.takeIf { it in 0xE000..0xF8FF }
                ?.let { CustomMapItemClickListener(it) }

        fun fallback(): CustomMapItemClickListener = CustomMapItemClickListener(SEARCH_GLYPH)
    }
}
