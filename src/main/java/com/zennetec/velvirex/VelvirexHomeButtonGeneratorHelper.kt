package com.zennetec.velvirex

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import app.ui.TextDrawable

class VelvirexHomeButtonGeneratorHelper(private val context: Context, private val resources: Resources) {

    /**
     * @return A default Drawable to use as the home button
     */
    fun generateDefaultDrawable(): Pair<Drawable?, String?> {
        // The default home button is a back arrow with back accessibility text.
        return Pair(ContextCompat.getDrawable(context, R.drawable.velvirex_ic_back_white),
                context.getString(R.string.velvirex_icon_back_accessibility))
    }

    /**
     * Create a drawable from the given String
     *
     * @param title The text to show in the drawable
     * @param color The color of the text
     * @return A text Drawable showing the given String
     */
    fun generateTextDrawable(title: String?, color: Int): Drawable {
        // Text is sized from the 14 default text dimension.
        return TextDrawable(title, color, resources.getDimension(R.dimen.velvirex_text_size_14_default))
    }

}
