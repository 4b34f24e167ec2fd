/*
 * Collects optional Custom Tabs appearance settings through chained setters and turns them into a
 * CustomTabsIntent. Each setter only records a value; nothing is applied until applyTo or build
 * runs, and a setting left null leaves the builder's own default in place. build makes a fresh
 * builder and delegates to applyTo, which sets the title flag, a color scheme and, when the icon
 * resource resolves, a tinted close icon bitmap.
 */
package app.browser

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

/**
 * CustomTabs 옵션을 담는 클래스.
 */
public class CustomTabsOptions(context: Context) {

    /**
     * Keeps the application context so the options object holds no Activity; it is used only to
     * load the close icon drawable.
     */
    private val context: Context = context.applicationContext

    private var toolbarColor: Int? = null
    private var secondaryToolbarColor: Int? = null
    private var showTitle: Boolean? = null
    private var closeIconResId: Int? = null
    private var closeIconColor: Int? = null

    fun setToolbarColor(@ColorInt toolbarColor: Int): CustomTabsOptions {
        this.toolbarColor = toolbarColor
        return this
    }

    fun setSecondaryToolbarColor(@ColorInt secondaryToolbarColor: Int): CustomTabsOptions {
        this.secondaryToolbarColor = secondaryToolbarColor
        return this
    }

    fun setCloseIconResource(@DrawableRes drawableResource: Int): CustomTabsOptions {
        closeIconResId = drawableResource
        return this
    }

    fun setCloseIconColor(@ColorInt closeIconColor: Int): CustomTabsOptions {
        this.closeIconColor = closeIconColor
        return this
    }

    fun setShowTitle(showTitle: Boolean): CustomTabsOptions {
        this.showTitle = showTitle
        return this
    }

    /**
     * ColorSchemeParams을 만든다.
     */
    private fun buildColorScheme(): CustomTabColorSchemeParams {
        val builder = CustomTabColorSchemeParams.Builder()
        toolbarColor?.let { builder.setToolbarColor(it) }
        secondaryToolbarColor?.let { builder.setSecondaryToolbarColor(it) }
        return builder.build()
    }

    @Suppress("MagicNumber")
    private fun buildCloseIcon(): Bitmap? {
        val resId = closeIconResId ?: return null
        // A resource that resolves to no drawable yields null, so no close icon is set.
        val drawable = ContextCompat.getDrawable(context, resId) ?: return null
        closeIconColor?.let { drawable.setTint(it) }
        // The bitmap takes the drawable's intrinsic width and height, which must both be positive
        // for createBitmap to succeed.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * CustomTabsIntent.Builder에 옵션을 적용한다.
     */
    public fun applyTo(builder: CustomTabsIntent.Builder) {
        showTitle?.let { builder.setShowTitle(it) }
        // A color scheme is always set, even an empty one when no colors were given.
        builder.setDefaultColorSchemeParams(buildColorScheme())
        buildCloseIcon()?.let { builder.setCloseButtonIcon(it) }
    }

    /**
     * Builder와 옵션으로 CustomTabsIntent를 생성한다.
     */
    public fun build(): CustomTabsIntent {
        val builder = CustomTabsIntent.Builder()
        applyTo(builder)
        return builder.build()
    }
}
