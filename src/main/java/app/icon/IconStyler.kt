/*
 * Styles an e_2 icon from attribute values held in a TypedArray, using an index for each attribute
 * given at construction. apply hands the icon to applyStyle. applyStyle creates an icon if it is
 * null, copies it only when asked, and sets each attribute found in the array. It then appends any
 * animations named in a pipe-separated string. Attributes absent from the array are skipped, so
 * the icon keeps its earlier values for them.
 */
package app.icon

import app.dimension.e_2
import android.content.res.Resources
import android.content.res.TypedArray
import app.dimension.AnimationProcessors
import app.drawable.cornerRadiusPx
import app.drawable.iconFromName
import app.drawable.sizePx

/**
 * Every Int parameter is an index into typedArray, not a value.
 */
class IconStyler(
    private val res: Resources,
    private val theme: Resources.Theme?,
    private val typedArray: TypedArray,
    private val iconId: Int,
    private val sizeId: Int,
    private val colorsId: Int,
    private val paddingId: Int,
    private val offsetXId: Int,
    private val offsetYId: Int,
    private val contourColorId: Int,
    private val contourWidthId: Int,
    private val backgroundColorId: Int,
    private val cornerRadiusId: Int,
    private val backgroundContourColorId: Int,
    private val backgroundContourWidthId: Int,
    private val shadowRadiusId: Int,
    private val shadowDxId: Int,
    private val shadowDyId: Int,
    private val shadowColorId: Int,
    private val animationsId: Int,
    private val autoMirrorId: Int,
) {
    companion object {
    }

    /**
     * Styles the given icon in place, without copying. Because applyAllProps is false, the X and Y
     * offsets are never set through this path.
     */
    fun apply(icon: e_2): e_2 = applyStyle(icon, applyAllProps = false, copy = false)

    private fun applyStyle(icon: e_2?, applyAllProps: Boolean, copy: Boolean): e_2 {
        val newDrawable = if (copy) {
            icon?.copy()
        } else {
            icon
        }

        // A null icon is replaced by a new one, so the rest of the method always works on a
        // non-null drawable.
        val drawable = newDrawable.getOrCreateIcon(res, theme)

        drawable.a {
            // apply the other attributes
            typedArray.getString(iconId)
                .takeIf { !it.isNullOrEmpty() }
                ?.let { iconFromName(it) }
            typedArray.getColorStateList(colorsId)?.let {
                y(it)
            }
            // readDimensionPixel yields null for a missing dimension, so size and padding are set
            // only when the array has them.
            typedArray.readDimensionPixel(sizeId)
                ?.let { sizePx(it) }
            typedArray.readDimensionPixel(paddingId)
                ?.let { K(it) }

            if (applyAllProps) {
                typedArray.readDimensionPixel(offsetXId)
                    ?.let { G(it) }
                typedArray.readDimensionPixel(offsetYId)
                    ?.let { H(it) }
            }

            typedArray.getColorStateList(contourColorId)?.let { A(it) }
            typedArray.readDimensionPixel(contourWidthId)?.let { B(it) }

            typedArray.getColorStateList(backgroundColorId)?.let { v(it) }
            typedArray.readDimensionPixel(cornerRadiusId)
                ?.let { cornerRadiusPx(it) }
            typedArray.getColorStateList(backgroundContourColorId)?.let { w(it) }
            typedArray.readDimensionPixel(backgroundContourWidthId)
                ?.let { x(it) }

            // The shadow is set only when radius, dx, dy and color are all present. Int.MIN_VALUE
            // is the default that marks a missing color.
            val sr = typedArray.readDimensionPixel(shadowRadiusId)
            val dx = typedArray.readDimensionPixel(shadowDxId)
            val dy = typedArray.readDimensionPixel(shadowDyId)
            val sc = typedArray.getColor(shadowColorId, Int.MIN_VALUE)
            if (sr != null && dx != null && dy != null && sc != Int.MIN_VALUE) {
                b {
                    S(sr)
                    Q(dx)
                    R(dy)
                    P(sc)
                }
            }

            // Unlike the other attributes, this call always runs and passes false when autoMirror
            // is absent, overriding any earlier setting.
            u(typedArray.getBoolean(autoMirrorId, false))
        }

        // apply animations de-serialized
        val animations = typedArray.getString(animationsId)
        // A null, empty or blank string leaves the drawable without animations.
        if (!animations.isNullOrBlank()) {
            // drop trailing empty entries
            val list = animations.split("\\|".toRegex())
                .foldRightIndexed(mutableListOf<String>()) { i, s, acc ->
                    if (acc.isNotEmpty() || s.isNotEmpty()) {
                        // Walking right to left, an empty piece is kept only once a non-empty one
                        // has been added. So "a|b||" gives [a, b], while "a||b" keeps its inner
                        // empty.
                        acc.add(0, s)
                    }

                    acc
                }

            // Names for which processorFor returns null are left out of the list.
            val processors = list.mapNotNullTo(mutableListOf()) {
                AnimationProcessors.processorFor(it)
            }

            // When animations exist, the result of this call chain is returned instead of
            // drawable.
            return drawable.Z().f0(*processors.toTypedArray())
        }

        return drawable
    }

    private fun TypedArray.readDimensionPixel(index: Int): Int? {
        // -1 is the default, so a dimension missing from the array comes back as null.
        val px = getDimensionPixelSize(index, -1)
        return if (px != -1) px else null
    }

    private fun e_2?.getOrCreateIcon(
        res: Resources,
        theme: Resources.Theme?
    ): e_2 {
        // Returns the receiver unchanged when it is non-null; otherwise it builds a new e_2 from
        // res and theme.
        return this ?: e_2(res, theme)
    }
}
