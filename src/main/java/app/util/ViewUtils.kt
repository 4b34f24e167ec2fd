/*
 * Data-binding adapters that apply colors, theme values, visibility, margins and text settings to
 * views from layout attributes. Each adapter is a static method bound to an attribute name, so
 * binding calls it whenever the bound value changes. The two cursor-theming adapters share a
 * private helper that derives the selection highlight from one color, and the banner adapter
 * relies on a shape-drawable background.
 */
package app.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.card.MaterialCardView
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.mam.ui.views.TextView
import app.state.ThemeColors
import app.ui.AccessibilityHelper
import kotlin.math.roundToInt
import logging.AppLogger

object ViewUtils {
    /**
     * A single-color tint list gives the compound drawables, such as the box icon, the same tint
     * in every state.
     */
    @BindingAdapter("checkBoxDrawableColorInt")
    @JvmStatic
    fun tintCheckBoxDrawable(cb: CheckBox, colorInt: Int) {
        TextViewCompat.setCompoundDrawableTintList(cb, ColorStateList.valueOf(colorInt))
    }

    @BindingAdapter("drawableColorInt")
    @JvmStatic
    fun tintTextDrawable(tv: TextView, colorInt: Int) {
        TextViewCompat.setCompoundDrawableTintList(tv, ColorStateList.valueOf(colorInt))
    }

    @BindingAdapter("setAccessibilityHeader")
    @JvmStatic
    fun setAccessibilityHeader(view: View?, isHeader: Boolean) {
        AccessibilityHelper.setHeading(view, isHeader)
    }

    @BindingAdapter("themeBannerBackground")
    @JvmStatic
    fun applyBannerTheme(layout: ConstraintLayout, themeColors: ThemeColors) {
        val strokeColor = themeColors.bannerStrokeColor
        val backgroundColor = themeColors.bannerBackgroundColor

        // The cast throws unless the layout's background is a GradientDrawable, so bound layouts
        // must use a shape background.
        val bg = layout.background as GradientDrawable
        // Stroke width is 1dp, converted to whole pixels with the layout's own resources.
        bg.setStroke(
            KeyboardUtils2.dpToPxRounded(1f, layout.context.resources),
            strokeColor
        )
        bg.setColor(backgroundColor)
    }

    @BindingAdapter("cardForegroundColor")
    @JvmStatic
    fun applyCardForeground(materialCardView: MaterialCardView, @ColorInt color: Int) {
        // A translucent color tints the card's content, while an opaque one covers it entirely.
        materialCardView.foreground = ColorDrawable(color)
    }

    @BindingAdapter("themeCursor")
    @JvmStatic
    fun applyCursorTheme(editText: EditText, themeColors: ThemeColors?) {
        // With null theme colors only a debug message is logged and the field keeps its current
        // look.
        if (themeColors != null) {
            // Cursor, highlight and all three selection handles take buttonTextColor.
            editText.setCursorColor(themeColors.buttonTextColor)
            applyHighlightColor(editText, themeColors.buttonTextColor)

            // SRC_IN keeps each handle's shape and alpha but replaces its color.
            val filter =
                PorterDuffColorFilter(themeColors.buttonTextColor, PorterDuff.Mode.SRC_IN)

            // mutate() gives this drawable its own state so the filter does not spread to other
            // views using the same handle resource; the setter then installs it. Missing handles
            // are skipped.
            editText.textSelectHandle?.mutate()?.let {
                it.colorFilter = filter;
                editText.setTextSelectHandle(it);
            }

            editText.textSelectHandleLeft?.mutate()?.let {
                it.colorFilter = filter;
                editText.setTextSelectHandleLeft(it);
            }

            editText.textSelectHandleRight?.mutate()?.let {
                it.colorFilter = filter;
                editText.setTextSelectHandleRight(it);
            }
        } else {
            AppLogger.d("ThemeColors not bound properly; can't theme an edittext")
        }
    }

    @BindingAdapter("drawableTint")
    @JvmStatic
    fun tintImageButton(imageButton: ImageButton, @ColorInt color: Int) {
        imageButton.setColorFilter(color)
    }

    /**
     * Two adapters share the "tint" attribute; binding picks this one for String values and the
     * next one for Int values. A null string leaves the current tint unchanged.
     */
    @BindingAdapter("tint")
    @JvmStatic
    fun tintImageViewFromString(imageView: ImageView, tintColor: String?) {
        tintColor?.let {
            imageView.imageTintList = ColorStateList.valueOf(Color.parseColor(tintColor))
        }
    }

    @BindingAdapter("tint")
    @JvmStatic
    fun tintImageView(imageView: ImageView, @ColorInt tintColor: Int) {
        imageView.imageTintList = ColorStateList.valueOf(tintColor)
    }

    /**
     * INVISIBLE keeps the view's space in layout, unlike setVisible below, which uses GONE.
     */
    @BindingAdapter("isHidden")
    @JvmStatic
    fun setHidden(view: View, isHidden: Boolean) {
        if (isHidden) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("isVisible")
    @JvmStatic
    fun setVisible(view: View, isVisible: Boolean) {
        if (isVisible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Margins change only for margin-capable layout params; the size is rounded, so 7.5 becomes 8
     * on all four sides.
     */
    @BindingAdapter("android:layout_margin")
    @JvmStatic
    fun setMargin(view: View, size: Float) {
        var lp: ViewGroup.LayoutParams? = view.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            val intSize = size.roundToInt()
            lp.setMargins(intSize, intSize, intSize, intSize)
        }
        view.layoutParams = lp
    }

    /**
     * Sets the text from a string resource, overriding any text set in the layout xml.
     * A null resource clears the text.
     */
    @BindingAdapter("stringRes")
    @JvmStatic
    fun setStringRes(view: android.widget.TextView, resource: Int?) {
        view.setText(
            resource?.let { view.context.getString(it) } ?: ""
        )
    }

    @BindingAdapter("android:textStyle")
    @JvmStatic
    fun setTextStyle(view: android.widget.TextView, textStyle: Int) {
        // A null typeface makes TextView use its default family in the requested style.
        view.setTypeface(null, textStyle)
    }

    @BindingAdapter("marquee")
    @JvmStatic
    fun setMarquee(view: android.widget.TextView, marquee: Boolean) {
        // A marquee text scrolls only while its view is selected.
        if (marquee) view.ellipsize = android.text.TextUtils.TruncateAt.MARQUEE
        // Turning marquee off clears selection, which stops scrolling, but leaves the ellipsize
        // mode as it was.
        view.isSelected = marquee
    }

    @BindingAdapter("selectedState")
    @JvmStatic
    fun setSelectedState(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @BindingAdapter("themeToolbarCursor")
    @JvmStatic
    fun applyToolbarCursorTheme(editText: EditText, themeColors: ThemeColors?) {
        if (themeColors != null) {
            // The toolbar variant uses separate cursor and highlight colors and leaves selection
            // handles untouched.
            editText.setCursorColor(themeColors.screenHeaderTextColor)
            applyHighlightColor(editText, themeColors.toolbarHighlightColor);
        } else {
            AppLogger.d("ThemeColors not bound properly; can't theme edittext in toolbar")
        }
    }

    private fun applyHighlightColor(textView: android.widget.TextView, @ColorInt textCursorColor: Int) {
        // highlight is text cursor color at 20% opacity
        val highlightColor = ColorUtils.setAlphaComponent(textCursorColor, 51)
        textView.highlightColor = highlightColor
    }
}
