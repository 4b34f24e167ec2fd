/*
 * Extends SnackbarBuilder with two optional SnackbarAction fields, a second text and a screen id,
 * and narrows the inherited fluent setters to return CustomSnackbar. Instances come only from the
 * companion factories, which take a text or a resource id and choose a duration: the super
 * constructor's default, Snackbar.LENGTH_SHORT or Snackbar.LENGTH_INDEFINITE. A caller builds the
 * snackbar, chains setters, then calls showOn. showOn passes the snackbar to the app component's
 * snackbarAlertGrouper when it can reach SkyNowApp through the view, and otherwise shows it on the
 * given view directly.
 */
package com.zennetec.mobilesky.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.SkyNowApp
import app.state.ThemeColors
import app.ui.Severity
import app.ui.SnackbarBuilder

class CustomSnackbar : SnackbarBuilder {
    private var intent: SnackbarAction? = null
    private var text2: String? = null
    private var secondaryIntent: SnackbarAction? = null

    /** The id of the screen (ALP) the snackbar was raised for. */
    var screenId: String? = null

    /**
     * toString on a null text gives the string "null" instead of failing.
     */
    private constructor(text: CharSequence?, style: Severity?, themeColors: ThemeColors?) : super(
        text.toString(),
        style,
        themeColors
    )

    /**
     * textRes!! throws NullPointerException when a null id arrives through fromResId.
     */
    private constructor(textRes: Int?, style: Severity?, themeColors: ThemeColors?) : super(
        textRes!!,
        style,
        themeColors
    )

    private constructor(text: CharSequence?, duration: Int, style: Severity?, themeColors: ThemeColors?) : super(
        text.toString(),
        duration,
        style,
        themeColors
    )

    private constructor(textRes: Int, duration: Int, style: Severity?, themeColors: ThemeColors?) : super(
        textRes,
        duration,
        style,
        themeColors
    )

    fun getIntent(): SnackbarAction? {
        return intent
    }

    fun getText2(): String? {
        return text2
    }

    fun getSecondaryIntent(): SnackbarAction? {
        return secondaryIntent
    }

    override fun setActionResource(
        actionTextRes: Int,
        snackbarAction: SnackbarBuilder.SnackbarCallback
    ): CustomSnackbar {
        // Each narrowed setter casts the super result; the cast works only if that result is a
        // CustomSnackbar, and otherwise it throws ClassCastException.
        return super.setActionResource(actionTextRes, snackbarAction) as CustomSnackbar
    }

    /**
     * Takes a literal label string instead of a resource id and forwards it to
     * super.setActionText.
     */
    fun setActionText2(actionText: String, snackbarAction: SnackbarBuilder.SnackbarCallback): CustomSnackbar {
        return super.setActionText(actionText, snackbarAction) as CustomSnackbar
    }

    fun setIntent(intent: SnackbarAction?): CustomSnackbar {
        this.intent = intent
        return this
    }

    fun setCallback(callback: Snackbar.Callback): CustomSnackbar {
        return super.setShownCallback(callback) as CustomSnackbar
    }

    /**
     * Unlike the other setters this returns Unit, so it cannot be chained.
     */
    fun setText2(text2: String?) {
        this.text2 = text2
    }

    fun setAction(actionTextRes: Int, snackbarAction: SnackbarBuilder.SnackbarCallback): CustomSnackbar {
        return super.setDefaultAction(actionTextRes, snackbarAction) as CustomSnackbar
    }

    fun setSecondaryIntent(secondaryIntent: SnackbarAction?): CustomSnackbar {
        this.secondaryIntent = secondaryIntent
        return this
    }

    fun setMarginsCompat(left: Int, top: Int, right: Int, bottom: Int): CustomSnackbar {
        return super.setMargins2(left, top, right, bottom) as CustomSnackbar
    }

    override fun setInsetMargins(left: Int, top: Int, right: Int, bottom: Int): CustomSnackbar {
        return super.setInsetMargins(left, top, right, bottom) as CustomSnackbar
    }

    /**
     * Forwards lines to setMaxLines, so it limits the text height and does not change the display
     * time.
     */
    fun setDuration(lines: Int): CustomSnackbar {
        return super.setMaxLines(lines) as CustomSnackbar
    }

    fun showOn(snackbarRootView: View?) {
        // app is null when the view, its context or its application context is null, and then the
        // snackbar is shown directly.
        val app = snackbarRootView?.context?.applicationContext as SkyNowApp?
        if (app != null) {
            app.appComponent.snackbarAlertGrouper.show(this, snackbarRootView)
        } else {
            this.show(snackbarRootView)
        }
    }

    companion object {
        @JvmStatic
        fun fromResId(resId: Int?, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
            // resId is Int? here, so this picks the Int? constructor, and a null id fails at
            // textRes!!.
            return CustomSnackbar(resId, style, themeColors)
        }

        @JvmStatic
        fun fromText(text: String?, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
            return CustomSnackbar(text, style, themeColors)
        }

        @JvmStatic
        fun fromResource(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
            // A non-null Int also picks the Int? constructor, so fromResource, create(Int, ...)
            // and fromResId all build the same snackbar.
            return CustomSnackbar(resId, style, themeColors)
        }

        @JvmStatic
        fun create(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
            return CustomSnackbar(resId, style, themeColors)
        }

        @JvmStatic
        fun create(message: String?, severity: Severity?, themeColors: ThemeColors?): CustomSnackbar {
            return CustomSnackbar(message, severity, themeColors)
        }

        @JvmStatic
        fun fromResourceShort(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
            // The four-argument constructors set the duration explicitly, while the three-argument
            // ones leave it to the super constructor.
            return CustomSnackbar(resId, Snackbar.LENGTH_SHORT, style, themeColors)
        }

        @JvmStatic
        fun fromTextShort(text: String?, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
            return CustomSnackbar(text, Snackbar.LENGTH_SHORT, style, themeColors)
        }

        /**
         * Stays until dismissed, so the user has time to take the action.
         */
        @JvmStatic
        fun fromResourceWithAction(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
            // Builds the same snackbar as fromResIdIndefinite.
            return CustomSnackbar(resId, Snackbar.LENGTH_INDEFINITE, style, themeColors)
        }

        @JvmStatic
        fun fromTextWithAction(text: String?, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
            // Builds the same snackbar as fromTextIndefinite.
            return CustomSnackbar(text, Snackbar.LENGTH_INDEFINITE, style, themeColors)
        }

        @JvmStatic
        fun fromResIdIndefinite(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
            return CustomSnackbar(resId, Snackbar.LENGTH_INDEFINITE, style, themeColors)
        }

        @JvmStatic
        fun fromTextIndefinite(message: String?, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
            return CustomSnackbar(
                message,
                Snackbar.LENGTH_INDEFINITE,
                style,
                themeColors
            )
        }
    }
}
