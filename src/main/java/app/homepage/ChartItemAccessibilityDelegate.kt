/*
 * Builds the spoken description of one chart card and, when the card has a redirection, adds a
 * labelled click action and a link role. onInitializeAccessibilityNodeInfo picks one of three
 * describers: the visualization error text when hasBeError() is true, an unavailable text when the
 * score asks for its empty state, or otherwise the full score description. Each describer joins
 * its non-empty parts with ", " through a StringJoiner, so a skipped part leaves no stray
 * separator. The append helpers only read the score and the visualization item given to the
 * constructor, and each adds at most one part.
 */
package app.homepage

import android.content.Context
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import java.util.StringJoiner
import res.R
import app.visualization.AlpVisualizationUiItem
import app.visualization.Change
import app.visualization.ScoreFormatter
import app.visualization.SingleScore

class ChartItemAccessibilityDelegate(
    private val itemView: View,
    private val singleScore: SingleScore,
    private val visualizationItem: AlpVisualizationUiItem
) : AccessibilityDelegateCompat() {

    /**
     * Adds the ScoreFormatter label for the score; a null or empty label adds nothing, so the
     * joined text never has two commas in a row.
     */
    private fun appendFormattedText(context: Context, builder: StringJoiner) {
        val formattedText = ScoreFormatter.formatScoreLabel(singleScore, context)
        if (formattedText != null && formattedText.length > 0) {
            builder.add(formattedText)
        }
    }

    private fun appendScoreText(context: Context, builder: StringJoiner) {
        // formatChange returns a non-null CharSequence, so only the empty case needs skipping.
        val scoreText: CharSequence = singleScore.formatChange(context)
        if (scoreText.isNotEmpty()) {
            builder.add(scoreText)
        }
    }

    private fun appendListText(context: Context, builder: StringJoiner) {
        // valueLabels may be null, and then formatPeriodLabel is not called and no period part is
        // added.
        val scoreData: List<String>? = singleScore.score.valueLabels
        val text = scoreData?.let { ScoreFormatter.formatPeriodLabel(it, context) }
        if (text != null && text.isNotEmpty()) {
            builder.add(text)
        }
    }

    private fun appendTitle(builder: StringJoiner) {
        if (singleScore.chartTitle.isNotEmpty()) {
            builder.add(singleScore.chartTitle)
        }
    }

    /**
     * Only UP and DOWN add a word; STEADY maps to null, and a missing change or trend adds
     * nothing, so a flat score is read without any trend word.
     */
    private fun appendTrendText(builder: StringJoiner, context: Context) {
        val trend: Change.Trend? = singleScore.change?.trend
        if (trend != null) {
            val trendContentDescriptionRes = when (trend) {
                Change.Trend.UP -> R.string.ss_chart_trend_up
                Change.Trend.DOWN -> R.string.ss_chart_trend_down
                Change.Trend.STEADY -> null
            }
            if (trendContentDescriptionRes != null) {
                val trendText = context.getString(trendContentDescriptionRes)
                builder.add(trendText)
            }
        }
    }

    private fun appendScoreDetail(builder: StringJoiner, context: Context) {
        val scoreDetail = singleScore.score.formatValue(visualizationItem, context)
        if (scoreDetail != null && scoreDetail.isNotEmpty()) {
            builder.add(scoreDetail)
        }
    }

    /**
     * Used for items with a back-end error: it speaks the header title, then the text of the
     * beError string resource. When the title is empty and beError is null, the description is
     * empty.
     */
    private fun describeVisualization(context: Context): String {
        val delimiter = ", "
        val stringJoiner = StringJoiner(delimiter)

        // Append header title if available
        if (visualizationItem.headerTitle?.isNotEmpty() == true) {
            stringJoiner.add(visualizationItem.headerTitle)
        }

        // Append error message if available
        if (visualizationItem.beError != null) {
            // beError holds a string resource id; the !! relies on the null check just above.
            val errorMessage = context.getString(visualizationItem.beError!!)
            stringJoiner.add(errorMessage)
        }

        val result = stringJoiner.toString()
        return result
    }

    /**
     * The call order sets the spoken order: title, value, trend word, change, period labels, score
     * label. If only the title and an UP trend are present, the result is the title, ", ", then
     * the up text, with no trailing separator.
     */
    private fun describeSingleScore(context: Context): String {
        val stringJoiner = StringJoiner(", ")
        appendTitle(stringJoiner)
        appendScoreDetail(stringJoiner, context)
        appendTrendText(stringJoiner, context)
        appendScoreText(context, stringJoiner)
        appendListText(context, stringJoiner)
        appendFormattedText(context, stringJoiner)
        return stringJoiner.toString()
    }

    /**
     * Reads the title, if any, followed by the not-available text, and leaves out the value, trend
     * and labels.
     */
    private fun describeUnavailable(context: Context): String {
        val delimiter = ", "
        val stringJoiner = StringJoiner(delimiter)

        appendTitle(stringJoiner)
        val unavailableText = context.getString(R.string.ss_chart_not_available)
        stringJoiner.add(unavailableText)

        return stringJoiner.toString()
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // super runs first so that the default node info is filled before the fields below are
        // overwritten.
        super.onInitializeAccessibilityNodeInfo(host, info)

        val context = itemView.context

        // Set the collection info to null
        info.setCollectionItemInfo(null)

        // Offer a click action and a link role when the card has a redirection
        val clickActionTextRes = R.string.sky_customview_csw_general_more_info_button
        // The action reuses the ACTION_CLICK id with a custom label, so the accessibility service
        // announces that label for the view's normal click rather than offering a separate action.
        if (visualizationItem.chartMetadata.redirection != null) {
            val clickActionText = itemView.context.getString(clickActionTextRes)
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    clickActionText
                )
            )

            val roleDescription = context.getString(R.string.skydash_fe_talkback_chart_item_link)
            info.roleDescription = roleDescription
        }

        // Set content description for the card
        val contentDescription = if (visualizationItem.hasBeError()) {
            describeVisualization(context)
        } else {
            when {
                singleScore.shouldShowEmptyState -> describeUnavailable(context)
                else -> describeSingleScore(context)
            }
        }
        info.contentDescription = contentDescription
    }
}
