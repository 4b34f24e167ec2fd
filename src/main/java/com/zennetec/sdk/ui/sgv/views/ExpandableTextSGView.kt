package com.zennetec.sdk.ui.sgv.views

import app.ui.AccessibilityHelper
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsEvent.SHOW_MORE_TAPPED
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.ExpandableTextSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import logging.Logger2.logException
import app.core2.DimenIds
import app.core2.StringIds
import app.state.ThemeColors
import java.util.Locale

// Text view that collapses long text to a few lines and appends a clickable "show more" label.
class ExpandableTextSGView(
    private val context: Context,
    expandableTextSGVModel: ExpandableTextSGVModel,
    parentLayoutParams: LinearLayout.LayoutParams?,
    orientation: LinearLayoutSGVModel.Orientation?,
    selectedTextColor: String?,
    selectedBackgroundColor: String?,
    parentKey: String?,
    serverPropertiesRepo: ServerPropertiesPreferences?,
    themeColorsProvider: Provider<ThemeColors>,
    showDateTimeInUTCEnabled: Boolean,
    showDateTimeSeconds: Boolean,
    showTimeIn24HourFormat: Boolean,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>
) : SgvTextView(
    context,
    expandableTextSGVModel,
    parentLayoutParams,
    orientation,
    selectedTextColor,
    selectedBackgroundColor,
    parentKey,
    serverPropertiesRepo,
    themeColorsProvider,
    showDateTimeInUTCEnabled,
    showDateTimeSeconds,
    showTimeIn24HourFormat
) {

    companion object

    private lateinit var textView: TextView
    private val ellipsis = "… "
    private val zeroWidthSpace = "\uFEFF"
    /**
     * The label is padded with four invisible characters so that it is long enough to be found
     * intact in the visible text and to absorb the characters replaced near the ellipsis.
     */
    private val showMoreText: String = ((cell as? TextCell)?.showMoreLabel
        ?: context.resources.getString(StringIds.showMore)) + (zeroWidthSpace.repeat(4))
    private val showMoreColor =
        expandableTextSGVModel.showMoreLabelColor.let { if (it != null) Color.parseColor(it) else themeColorsProvider.get().linkColor }
    private val showMoreTypography =
        expandableTextSGVModel.showMoreLabelTypography ?: "BODY"
    /**
     * Zero, negative or missing values fall back to two lines, so getLineEnd(collapsedMaxLines -
     * 1) never gets a negative index.
     */
    private val collapsedMaxLines =
        expandableTextSGVModel.collapsedMaxLines?.let { if (it < 1) 2 else it } ?: 2
    /**
     * The context must be a LifecycleOwner, such as an activity; any other context throws here
     * during construction.
     */
    private val lifecycleOwner = (context as LifecycleOwner)
    private val lifecycleScope = lifecycleOwner.lifecycleScope
    private val exceptionHandler = ExpandableTextExceptionHandler(this)

    /**
     * If collapsing fails inside a coroutine, the full text is shown without a line limit, so the
     * user never ends up with an invisible or half-built view.
     */
    private class ExpandableTextExceptionHandler(view: ExpandableTextSGView) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        private val view = view

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            view.textView.maxLines = Int.MAX_VALUE
            view.textView.text = view.toSpanned(view.cell as? TextCell)
            view.textView.visibility = View.VISIBLE
            logException(
                exception,
                "Error collapsing ExpandableText, displaying entire string instead"
            )
        }
    }

    private val showMoreSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            AppLogger.debug("Show more clickable span clicked!")
            trackShowMoreTap()
            (cell as? TextCell)?.isExpanded = true
            // Click handling is removed so that the expanded text no longer reacts to taps or
            // forwards them to the parent.
            textView.setOnClickListener(null)
            textView.isClickable = false
            textView.movementMethod = null
            expandTextWithAnimation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = showMoreColor
            // Unknown typography names fall back to bold regular; the matching is
            // case-insensitive.
            ds.typeface = when (showMoreTypography.uppercase(Locale.getDefault())) {
                "TITLE1" -> Typeface.create(
                    "roboto",
                    Typeface.BOLD
                )

                "TITLE2" -> Typeface.create(
                    "roboto",
                    Typeface.BOLD
                )

                "TITLE3" -> Typeface.create(
                    "roboto_regular",
                    Typeface.NORMAL
                )

                "SUBHEAD1" -> Typeface.create(
                    "roboto_regular",
                    Typeface.BOLD
                )

                "SUBHEAD2" -> Typeface.create(
                    "roboto_regular",
                    Typeface.NORMAL
                )

                "HIGHLIGHTED_VALUE" -> Typeface.create(
                    "roboto_medium",
                    Typeface.BOLD
                )

                "HEADLINE" -> Typeface.create(
                    "roboto_regular",
                    Typeface.BOLD
                )

                "BODY" -> Typeface.create(
                    "roboto_regular",
                    Typeface.NORMAL
                )

                "CAPTION1" -> Typeface.create(
                    "roboto_regular",
                    Typeface.NORMAL
                )

                "CAPTION2" -> Typeface.create(
                    "roboto_medium",
                    Typeface.NORMAL
                )

                "LARGE_TITLE" -> Typeface.create(
                    "roboto_medium",
                    Typeface.NORMAL
                )

                "INDICATOR" -> Typeface.create(
                    "roboto_regular",
                    Typeface.NORMAL
                )

                else -> Typeface.create("roboto_regular", Typeface.BOLD)
            }
            // Keep these names in step with the typeface table above so that each style gets both
            // its font and its size.
            ds.textSize = when (showMoreTypography.uppercase(Locale.getDefault())) {
                "TITLE1" -> context.resources.getDimension(DimenIds.title1TextSize)
                "TITLE2" -> context.resources.getDimension(DimenIds.title2TextSize)
                "TITLE3" -> context.resources.getDimension(DimenIds.title2TextSize)
                "SUBHEAD1" -> context.resources.getDimension(DimenIds.subheadTextSize)
                "SUBHEAD2" -> context.resources.getDimension(DimenIds.subheadTextSize)
                "HIGHLIGHTED_VALUE" -> context.resources.getDimension(DimenIds.highlightedValueTextSize)
                "HEADLINE" -> context.resources.getDimension(DimenIds.bodyTextSize)
                "BODY" -> context.resources.getDimension(DimenIds.bodyTextSize)
                "CAPTION1" -> context.resources.getDimension(DimenIds.caption1TextSize)
                "CAPTION2" -> context.resources.getDimension(DimenIds.caption2TextSize)
                "LARGE_TITLE" -> context.resources.getDimension(DimenIds.largeTitleTextSize)
                "INDICATOR" -> context.resources.getDimension(DimenIds.caption2TextSize)
                else -> context.resources.getDimension(DimenIds.bodyTextSize)
            }
        }

    }

    private fun trackShowMoreTap() {
        val analyticsTracker = appseeAnalyticsTrackerProvider.get()
        if (analyticsTracker != null) {
            analyticsTracker.trackEventName(SHOW_MORE_TAPPED.eventString)
        } else AppLogger.warn("AppseeAnalyticsTracker is null")
    }

    private fun addShowMoreButton() {
        lifecycleScope.launch(exceptionHandler) {
            val visibleText = getVisibleText(textView)
            // The label is first appended to the whole visible slice. makeShowMoreVisible then
            // trims the text until the label falls inside the visible lines.
            textView.text = attachShowMoreSpan(visibleText, showMoreText)
            makeShowMoreVisible(visibleText, showMoreText)
        }
    }

    private fun collapseText() {
        textView.ellipsize = null
        textView.maxLines = collapsedMaxLines
        addShowMoreButton()
    }

    /**
     * Appends [showMoreText] to the end of [newFullString], and returns the result. The appended
     * text carries [showMoreSpan], so clicking it expands the text.
     *
     * @param newFullString String to end in "Show More…"
     * @param showMoreText Text to display that informs user that more text is available.
     */
    private fun attachShowMoreSpan(
        newFullString: CharSequence,
        showMoreText: CharSequence
    ): CharSequence {
        // The span covers only the appended label, from the old end to the new end. For example, a
        // 10-char string plus a 5-char label gives a span over 10..15.
        val builder = SpannableStringBuilder(newFullString).append(showMoreText)
        builder.setSpan(
            showMoreSpan,
            newFullString.length,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     *  Takes a visible span of text that has been cut off due to the textview's max lines boundary.
     *  It replaces the characters right before the trailing show-more text of [visibleText] with
     *  an ellipsis and makes the show-more text clickable.
     *
     * @see attachShowMoreSpan
     * @param visibleText The full visibleText that is cut off by the view's maxlines.
     */
    private fun truncateWithShowMore(visibleText: CharSequence): CharSequence {
        // Removes the ellipsis length plus three more characters just before the label and inserts
        // the ellipsis there. The result is three characters shorter, which leaves room on the
        // last line.
        val charsToReplace = ellipsis.length + 3
        // This assumes visibleText ends with showMoreText and is at least its length plus five
        // characters long; shorter input gives a negative index.
        val start = visibleText.length - (showMoreText.length + charsToReplace)
        val end = start + charsToReplace

        return SpannableStringBuilder(visibleText).delete(start, end).insert(start, ellipsis)
            .apply {
                setSpan(
                    showMoreSpan,
                    this.length - showMoreText.length,
                    this.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    // Forwards the click to the nearest FrameLayout ancestor.
    private fun handleParentClick(view: View) {
        var parent: ViewParent? = this.view.parent
        // Loops until a FrameLayout is found. If no ancestor is a FrameLayout, the loop never ends
        // once the parent becomes null.
        while (parent as? FrameLayout == null) {
            parent = parent?.parent
        }
        parent.performClick()
    }

    /**
     * Shows the full text and animates the view from its current height to the full height.
     */
    private fun expandTextWithAnimation() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The height is read before the text is replaced, so the animation starts from the
            // collapsed size.
            val initialHeight = textView.height

            textView.text = toSpanned(cell as? TextCell)

            val fullHeight = measureFullHeight()

            ValueAnimator.ofInt(initialHeight, fullHeight).apply {
                addUpdateListener { animator ->
                    val intValue = animator.animatedValue as Int
                    // A fixed height is set on each frame. On end it goes back to WRAP_CONTENT, so
                    // later text or width changes still resize the view.
                    textView.layoutParams?.height = intValue
                    textView.requestLayout()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        textView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        textView.requestLayout()
                    }
                })
            }.start()
        }
    }

    private fun measureFullHeight(): Int {
        textView.maxLines = Int.MAX_VALUE
        // The view is measured at its current width with unlimited height, which gives the height
        // that the full text needs.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(textView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return textView.measuredHeight
    }

    private fun toSpanned(textCell: TextCell?): Spanned {
        return if (textCell?.isHtml == true) {
            Html.fromHtml(textCell.value ?: "", Html.FROM_HTML_MODE_COMPACT)
        } else {
            SpannableString(textCell?.value ?: "")
        }
    }

    /**
     * Returns the visible span of the [textView]. A visible span will be defined from the beginning
     * of the text to the end of the textview boundaries, given the set max lines and width.
     *
     * @return [CharSequence] of the visible length from [textView]
     */
    private suspend fun getVisibleText(textView: TextView): CharSequence {
        // The layout may not be ready right after the text is set, so poll every 5 ms until it is.
        var layout = textView.layout

        // This polls on the main thread until layout happens. A view that is never laid out keeps
        // this coroutine alive for the life of the scope.
        while (layout == null) {
            delay(5L)
            layout = textView.layout
        }

        val startIndex = 0
        // This is the end offset of the last allowed line. It throws if the layout has fewer lines
        // than collapsedMaxLines; the exception handler catches that.
        val endIndex: Int = layout.getLineEnd(collapsedMaxLines - 1)
        return textView.text.subSequence(startIndex, endIndex)
    }

    /**
     * It uses the text parameters from a (@link TextView) and returns true if more
     * lines exist than what maxLines can show
     *
     * @return true if text exists on more lines beyond those set in the maxline
     */
    private suspend fun isTextTruncated(): Boolean {
        val isTruncated: Boolean

        val textCell = cell as? TextCell

        // The full text is laid out with END ellipsizing, so the layout reports whether the last
        // allowed line was cut.
        textView.maxLines = collapsedMaxLines
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.text = toSpanned(textCell)

        var layout = textView.layout
        while (layout == null) {
            delay(5L)
            layout = textView.layout
        }

        val lines = layout.lineCount
        if (lines > 0) {
            // Checks if the last line of text is cut off
            isTruncated = layout.getEllipsisCount(lines - 1) > 0
        } else {
            isTruncated = false
        }
        return isTruncated
    }

    /**
     * Shortens [fullText] until the appended [moreText] fits in the visible lines, then shows the
     * view with a clickable "Show More…".
     *
     * @param fullText The full text to process
     * @param moreText The indicator that additional text is available.
     */
    private fun makeShowMoreVisible(
        fullText: CharSequence,
        moreText: CharSequence,
    ) {
        lifecycleScope.launch(exceptionHandler) {
            val visibleText = getVisibleText(textView)
            // Once the whole label is visible within the line limit, the text is final.
            if (visibleText.contains(moreText)) {
                AppLogger.debug("all done!")
                textView.text = truncateWithShowMore(visibleText)

                if (!AccessibilityHelper.hasEnabledAccessibilityService(context)) {
                    textView.movementMethod =
                        ClickableLinkMovementMethod.movementMethod
                }
                textView.visibility = View.VISIBLE
            } else {
                // Each pass drops the last two characters and tries again in a new coroutine, so
                // long overflows take one layout pass per two characters.
                val loopText = fullText.subSequence(0, fullText.lastIndex - 1)
                textView.text = attachShowMoreSpan(
                    loopText,
                    moreText
                )
                makeShowMoreVisible(loopText, moreText)
            }
        }
    }

    override
    fun bindStyles(cell: Cell?, overrideStyle: OverrideStyle?, themeMap: Map<String, String>?) {
        super.bindStyles(cell, overrideStyle, themeMap)

        val textCell = cell as? TextCell
        // The content description always holds the full text, so screen readers read everything
        // even when the view is collapsed.
        textView.contentDescription = toSpanned(textCell)

        if (textCell?.isExpanded == true) {
            textView.text = toSpanned(textCell)
            textView.maxLines = Int.MAX_VALUE
            textView.isClickable = false
        } else {
            // Hidden until the truncation check below has finished
            textView.visibility = View.INVISIBLE

            lifecycleScope.launch {
                if (isTextTruncated().not()) {
                    //Because there is no point or need for ellipsis since the text isn't long enough
                    textView.visibility = View.VISIBLE
                } else {
                    collapseText()
                }
            }
        }
    }

    override fun createView(context: Context): View {
        textView = TextView(context)
        val isTalkBackEnabled = !AccessibilityHelper.hasEnabledAccessibilityService(context)

        if (isTalkBackEnabled) {
            // With TalkBack on, a tap on the text is passed on to the enclosing FrameLayout,
            // because the text view would otherwise take the click.
            textView.setOnClickListener(::handleParentClick)
        }

        return textView
    }
}
