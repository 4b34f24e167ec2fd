package imageannotation

import androidx.annotation.DrawableRes

/**
 * Represents a brush size with an associated drawable resource.
 *
 * @property size The size of the brush.
 * @property drawableRes The resource ID of the drawable representing this brush size.
 */
data class BrushSize(val size: Float, @DrawableRes val drawableRes: Int)
