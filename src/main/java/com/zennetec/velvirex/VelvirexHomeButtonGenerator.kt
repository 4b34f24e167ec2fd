package com.zennetec.velvirex

import android.graphics.drawable.Drawable
import androidx.core.util.Pair
import java.util.Locale

class VelvirexHomeButtonGenerator(private val velvirexButtonIcons: VelvirexButtonIcons,
                                  private val velvirexHomeButtonGeneratorHelper: VelvirexHomeButtonGeneratorHelper) {
    /**
     * Generate the drawable icon for the Home Button in the Action Bar
     *
     * @param velvirexButton The button to turn into a drawable
     * @param color The tint of the drawable
     * @return A pair including the Drawable and its accessibility text
     */
    fun generateHomeOverrideDrawable(velvirexButton: VelvirexButton?, color: Int): Pair<out Drawable?, String?> {
        // Any title or image name beginning with "back", in any case, keeps the default arrow even
        // when an icon or text is also given.
        val useIcon = velvirexButton?.imageName?.isNotEmpty() ?: false
        val useMenuText = velvirexButton?.title?.isNotEmpty() ?: false
        val isExplicitlyAnArrow = velvirexButton?.title?.startsWith("back", true) ?: false ||
            velvirexButton?.imageName?.startsWith("back", true) ?: false

        var drawable = velvirexHomeButtonGeneratorHelper.generateDefaultDrawable()
        if (!isExplicitlyAnArrow) {
            // An icon name wins over a title when both are present.
            if (useIcon) {
                velvirexButtonIcons.get(velvirexButton?.imageName, velvirexButton?.textColor)?.let { drawable = it }
            } else if (useMenuText) {
                val text = velvirexButton?.title ?: ""
                val textDrawable = velvirexHomeButtonGeneratorHelper.generateTextDrawable(velvirexButton?.title?.uppercase(Locale.getDefault()), color)
                drawable = Pair(textDrawable, text)
            }
        }

        // The tint applies to every branch, including the default arrow and resolved icons.
        drawable.first?.setTint(color)
        return drawable
    }

}
