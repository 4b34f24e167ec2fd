/*
 * Binds one report list row to a RecyclerView cell: it shows or hides the restricted view, builds
 * up to three swipe-action buttons per side, and wires click, quick-action and accessibility
 * behaviour. bind drives everything. It resets shared visuals, then calls bindSwipeActions,
 * setupAccessibility and setupClickListener, and when an accessibility service is running it calls
 * announceItem. Subclasses supply the concrete views through the abstract properties. Custom
 * accessibility action ids are kept in accessibilityActionIds so that each rebind can remove the
 * ones registered before and they do not pile up on a recycled row.
 */
package app.report.list

import android.app.Activity
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.homepage.ActionButtonDialog
import app.homepage.ActionListener
import app.di.factories3.PerformanceTraceRouter
import app.report.list.SgvAdapter.SgvListener
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.ResourceIds3
import app.res.ResourceIdsExtra
import app.search3.SourcesCallback
import app.state.ThemeColors
import app.theme4.ThemeColorKey
import app.trace.metadata.RenderFavoriteListScreenContentTrace
import app.trace.metadata.ScreenTrace
import app.trace.metadata.Trace2
import app.trace.metadata.TraceBundleFactory
import app.upload2.AccessibilityHelper
import app.upload2.doOnNextLayout
import app.util.ColorUtils2
import javax.inject.Provider
import com.daimajia.swipe.SwipeLayout
import com.zennetec.mobilesky.utils.ActionButtonDispatcher
import com.zennetec.mobilesky.utils.PickerThemeHelper
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItemType
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.ButtonSGVView
import com.zennetec.sdk.ui.sgv.views.SGVItemViewBinder
import com.zennetec.sdk.ui.sgv.views.SelectOneButtonView
import java.util.Locale

/**
 * Generic over the data-binding type so that subclasses can expose their own layout's views.
 * themeColorsProvider is read on each use rather than once, so every bind picks up the colors it
 * currently returns.
 */
abstract class SgvItemViewHolder<T : ViewDataBinding>(
    val binding: T,
    val sgvContainer: RootSGViewContainer,
    val themeColorsProvider: Provider<ThemeColors>,
    private val performanceTraceRepository: PerformanceTraceRouter?,
    private val sourceListener: SourcesCallback? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Hidden for restricted items and shown otherwise; also gets the zombie background.
     */
    abstract val contentContainer: FrameLayout

    /**
     * Must be a ViewGroup, because announceItem casts it to one before collecting child content
     * descriptions.
     */
    abstract val contentView: View

    /**
     * View that receives the content description, role and custom accessibility actions built in
     * announceItem.
     */
    abstract val clickTarget: View

    /**
     * Nullable; bind hides it on every call when present.
     */
    abstract val placeholderView: View?

    abstract val leftOuterText: TextView
    abstract val leftMiddleText: TextView
    abstract val leftInnerText: TextView

    /**
     * Filled by bindActionButtons. In left-to-right locales this trio shows trailing buttons from
     * outer to inner; in right-to-left locales it shows leading buttons, with the first one in the
     * inner slot.
     */
    abstract val rightInnerText: TextView
    abstract val rightMiddleText: TextView
    abstract val rightOuterText: TextView

    abstract val leftActions: FrameLayout
    abstract val rightActions: FrameLayout

    /**
     * Shown instead of contentContainer when the item has restricted access.
     */
    abstract val restrictedView: View

    abstract val swipeLayout: SwipeLayout


    /**
     * Side tag passed to ActionListener.onAction; both label and toString give "Left" or "Right".
     */
    enum class SwipeSide(private val stringValue: String) {
        LEFT("Left"),
        RIGHT("Right");

        override fun toString(): String = stringValue

        val label: String get() = stringValue
    }

    private val resources = itemView.context.resources

    /**
     * Read once per holder; used as the absolute size of the overflow dots.
     */
    private val dotTextSizePx: Int = resources.getDimensionPixelSize(ResourceIds.dotTextSize)

    /**
     * Zero means not yet measured. limitTextWidth fills it on first use, and the same holder then
     * keeps reusing the value.
     */
    private var maxTextWidth = 0

    /**
     * Ids returned by ViewCompat.addAccessibilityAction on clickTarget, kept so that
     * clearAccessibilityActions can remove them.
     */
    private val accessibilityActionIds = mutableListOf<Int>()

    companion object {
        // Initial visibility of each swipe slot; a slot becomes visible only if a button is
        // assigned to it.
        const val VISIBILITY_GONE = View.GONE
    }

    /**
     * Records the same six traces on every bind. Nothing happens when no trace router was
     * injected.
     */
    protected fun trackViewEvents() {
        performanceTraceRepository?.apply {
            recordPerformanceTrace(Trace2.LoadListTrace)
            recordPerformanceTrace(Trace2.RenderListTrace)
            recordPerformanceTrace(Trace2.CreateSingleItemViewTrace)
            recordPerformanceTrace(RenderFavoriteListScreenContentTrace)
            recordPerformanceTrace(Trace2.ScreenLoadTelemTrace)
            recordPerformanceTrace(ScreenTrace.ListScreenTrace)
        }
    }

    /**
     * Rows are recycled, so every visual state that one item can change (background, visibility,
     * swipe, listeners, zombie drawable) is set explicitly for both cases.
     */
    open fun bind(
        position: Int,
        item: SGVItem,
        listener: SgvListener<SGVItem>,
        actionModelListener: ActionListener?,
        quickActionsListener: ActionButtonDialog.OnButtonsChangedListener?,
        isSupportSwipeActions: Boolean,
        talkbackIndex: String
    ) {
        // Trace metadata is started only for the item at adapter position 1, using that item's id.
        if (position == 1) {
            performanceTraceRepository?.startTraceMetadata(
                TraceBundleFactory.createFavoriteMetadata(item.id)
            )
        }

        // Clears any background left by an earlier binding of this recycled view.
        itemView.setBackgroundColor(Color.TRANSPARENT)

        // Hide placeholder view by default
        placeholderView?.visibility = View.GONE

        // Handle restricted access
        if (item.isRestrictedAccess) {
            restrictedView.visibility = View.VISIBLE
            contentContainer.visibility = View.GONE
            // Returns early, so a restricted row keeps no swipe, click, decoration or
            // accessibility setup from this call; disabling swipe stops the hidden action panels
            // of a previous item from being revealed.
            swipeLayout.isSwipeEnabled = false
            return
        } else {
            restrictedView.visibility = View.GONE
            contentContainer.visibility = View.VISIBLE
        }

        // Must run before clicks are wired, because it sets the swipe state and the action panel
        // visibility that the row depends on.
        bindSwipeActions(item, isSupportSwipeActions, listener, actionModelListener)

        // Only a ListTemplateItem can be invalid, and only when onItemLongPressed returns false.
        // Because of short-circuiting, that callback is called only for ListTemplateItem
        // instances.
        val isValidItem = !(
            (item is ListTemplateItem) &&
                (!listener.onItemLongPressed(item))
            )

        if (!isValidItem) {
            // Clears the listener left by a previous binding so that an invalid row does nothing
            // when tapped.
            sgvContainer.setOnClickListener(null)
            sgvContainer.isClickable = false
        } else {
            sgvContainer.setOnClickListener {
                listener.onItemClicked(item)
            }
            sgvContainer.isClickable = true
        }

        // The same validity flag decides whether TalkBack offers a click action.
        setupAccessibility(talkbackIndex, isValidItem)
        setupClickListener(item, listener, quickActionsListener)

        // Zombie rows get a tinted icon drawable as the container background; other rows clear it
        // so that a recycled view does not keep it. Zombie rows also never enable swipe, as
        // bindSwipeActions shows.
        if (item.isZombie) {
            val drawable = ColorUtils2.getTintedDrawable(
                sgvContainer.context,
                ResourceIdsExtra.zombieIcon,
                themeColorsProvider.get().iconTintColor
            )
            contentContainer.background = drawable
        } else {
            contentContainer.background = null
        }

        // Decoration gets the theme colors converted to hex strings rather than color ints.
        sgvContainer.decorate(item, ThemeColorKey.toHexStrings(themeColorsProvider.get()))
        PickerThemeHelper.RippleHelper.applyForegroundRipple(sgvContainer, themeColorsProvider.get())

        trackViewEvents()

        // The content-description and custom-action work runs only while an accessibility service
        // is enabled.
        if (AccessibilityHelper.isAccessibilityServiceEnabled(itemView.context)) {
            announceItem(item, isSupportSwipeActions, listener, actionModelListener)
        }
    }

    private fun setupAccessibility(talkbackIndex: String, isValidItem: Boolean) {
        // Installs a new delegate on every bind, which replaces the one captured from the previous
        // item's flags.
        ViewCompat.setAccessibilityDelegate(binding.root, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // A valid row exposes ACTION_CLICK with a custom label; an invalid row has it
                // removed, so TalkBack does not offer activation.
                if (isValidItem)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id,
                            host.context.getString(ResourceIds3.resId2132017292)
                        )
                    )
                else
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                // A non-empty talkbackIndex replaces the node text; an empty one keeps the
                // default.
                if (talkbackIndex.isNotEmpty()) info.text = talkbackIndex
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                // Routes the accessibility click through the container, so it reaches the same
                // listener that bind set. It reports true even when that listener was cleared.
                return if (action == AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id) {
                    sgvContainer.performClick() // invokes the container's click listener
                    true
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }
        })
    }

    /**
     * Caps each action label so that three buttons fit within a share of the screen. The context
     * must be an Activity, because of the cast.
     */
    private fun limitTextWidth(
        leftOuter: TextView,
        leftMiddle: TextView,
        leftInner: TextView
    ) {
        if (maxTextWidth == 0) { // computed on first bind
            val display = (leftOuter.context as Activity).windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            // Share of the screen width used by the three buttons together
            val widthPercent = if (leftOuter.context.resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT
            ) {
                90
            } else {
                60
            }

            // Worked example: 1080 px wide in portrait gives 1080 * 90 / 100 / 3 = 324 px per
            // button; 1920 px in landscape gives 1920 * 60 / 100 / 3 = 384 px. Integer division
            // truncates.
            maxTextWidth = outMetrics.widthPixels * widthPercent / 100 / 3
        }

        // Set max width for the TextView
        leftOuter.maxWidth = maxTextWidth
        leftMiddle.maxWidth = maxTextWidth
        leftInner.maxWidth = maxTextWidth
    }

    private fun bindSwipeActions(
        item: SGVItem,
        isSupportSwipeActions: Boolean,
        listener: SgvListener<SGVItem>?,
        actionModelListener: ActionListener?
    ) {
        // Swipe needs both caller support and a non-zombie item; otherwise both panels are hidden
        // and swiping is off.
        if (isSupportSwipeActions && !item.isZombie) {
            swipeLayout.isSwipeEnabled = true
            leftActions.visibility = View.VISIBLE
            rightActions.visibility = View.VISIBLE
            // Direction comes from the default Locale, not from the view's resolved layout
            // direction.
            val actualLayoutDirection =
                TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            if (actualLayoutDirection == View.LAYOUT_DIRECTION_LTR) {
                // Show the side of the buttons
                bindActionButtons(
                    item,
                    item.visibleLeadingButtons,
                    listener,
                    actionModelListener,
                    SwipeSide.LEFT,
                    leftOuterText,
                    leftMiddleText,
                    leftInnerText
                )
                // Show the side of the buttons
                bindActionButtons(
                    item,
                    item.visibleTrailingButtons,
                    listener,
                    actionModelListener,
                    SwipeSide.RIGHT,
                    rightOuterText,
                    rightMiddleText,
                    rightInnerText
                )
            } else {
                // Show the side of the buttons
                bindActionButtons(
                    item,
                    item.visibleLeadingButtons,
                    listener,
                    actionModelListener,
                    SwipeSide.RIGHT,
                    rightInnerText,
                    rightMiddleText,
                    rightOuterText
                )
                // Show the side of the buttons
                bindActionButtons(
                    item,
                    item.visibleTrailingButtons,
                    listener,
                    actionModelListener,
                    SwipeSide.LEFT,
                    leftInnerText,
                    leftMiddleText,
                    leftOuterText
                )
            }
        } else {
            // Hides both panels so that buttons from a previous binding cannot show.
            swipeLayout.isSwipeEnabled = false
            leftActions.visibility = View.GONE
            rightActions.visibility = View.GONE
        }
    }

    /**
     * Applied to each slot that receives a button, before its background and text are set.
     */
    private fun styleActionText(textView: TextView) {
        // Medium weight through the roboto_medium font family
        textView.setTypeface(Typeface.create("roboto_medium", Typeface.NORMAL))

        // getDimension returns pixels, so the value is applied in pixels as-is.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textView.context.resources
                .getDimension(ResourceIds.actionTextSize)
        )
    }

    /**
     * Deferred to clickTarget's next layout so that the child views and their content descriptions
     * are in place before text is collected.
     */
    fun announceItem(
        item: SGVItem,
        isSupportSwipeActions: Boolean,
        listener: SgvListener<SGVItem>,
        actionModelListener: ActionListener?
    ) {
        clickTarget.doOnNextLayout {
            // Removes actions added by the previous run (swipe and announce) before adding new
            // ones.
            clearAccessibilityActions()
            val text = collectText(contentView as ViewGroup)
            val maxLength = itemView.resources.getInteger(LayoutIds.maxTextLength)

            // If maxLength were 100 and the collected text 150 characters long, the description
            // would wrap the first 100 characters in a formatted string, and an extra action would
            // let the user hear all 150.
            if (text.length > maxLength) {
                val truncated = text.substring(0, maxLength)
                AccessibilityHelper.setRoleAndContentDescription(
                    clickTarget,
                    itemView.resources.getString(ResourceIds3.resId2132017210),
                    itemView.resources.getString(ResourceIds3.resId2132017154, truncated)
                )
                announceText(text)
            } else {
                AccessibilityHelper.setRoleAndContentDescription(
                    clickTarget,
                    itemView.resources.getString(ResourceIds3.resId2132017210),
                    text
                )
            }
            // ACTION items additionally get a click role on top of the role set above.
            if (item.type == CellsItemType.ACTION)
                AccessibilityHelper.applyClickRole(clickTarget)

            if (isSupportSwipeActions) {
                // Exposes each swipe button with a valid action as a custom accessibility action
                // titled with the button text. Buttons without a valid action are skipped.
                fun addAccessibilityAction(actionModel: ActionButtonModel, swipeSide: String) {
                    if (actionModel.hasValidAction()) {
                        accessibilityActionIds += ViewCompat.addAccessibilityAction(
                            clickTarget,
                            actionModel.title.toString()
                        ) { _, _ ->
                            dispatchAction(item, actionModel.actionModel, swipeSide, listener, actionModelListener)
                            true
                        }
                    }
                }
                // Leading buttons are always tagged Left and trailing ones Right here, whatever
                // the layout direction; bindSwipeActions mirrors sides for right-to-left locales.
                item.visibleLeadingButtons.forEach { addAccessibilityAction(it, SwipeSide.LEFT.label) }
                item.visibleTrailingButtons.forEach { addAccessibilityAction(it, SwipeSide.RIGHT.label) }
            }
        }
    }

    /**
     * The three TextView parameters are outer, middle and inner slots in the order given,
     * whichever side they belong to. Buttons map by index: 0 to outer, 1 to middle, 2 to inner.
     */
    private fun bindActionButtons(
        item: SGVItem,
        buttons: List<ActionButtonModel>,
        listener: SgvListener<SGVItem>?,
        actionModelListener: ActionListener?,
        swipeSide: SwipeSide,
        leftOuter: TextView,
        leftMiddle: TextView,
        leftInner: TextView
    ) {
        // With more than three buttons, the inner slot becomes an overflow holding buttons from
        // index 2 onward. With five buttons, outer shows 0, middle shows 1, and inner shows dots
        // for 2, 3 and 4. With exactly three, inner shows button 2 directly.
        val secondaryButtons: MutableList<ActionButtonModel>? = if (buttons.size > 3) {
            buttons.subList(2, buttons.size).toMutableList()
        } else {
            null
        }

        val textViews = listOf(
            SwipeTextView(leftOuter, VISIBILITY_GONE, themeColorsProvider.get().primarySwipeAction, buttons.getOrNull(0), null),
            SwipeTextView(leftMiddle, VISIBILITY_GONE, themeColorsProvider.get().secondarySwipeAction, buttons.getOrNull(1), null),
            SwipeTextView(leftInner, VISIBILITY_GONE, themeColorsProvider.get().tertiarySwipeAction, buttons.getOrNull(2), secondaryButtons)
        )

        // A slot without a button keeps VISIBILITY_GONE, and its old text and listener are left
        // untouched but hidden.
        textViews.forEach { swipeButton ->
            swipeButton.actionModel?.let { btn ->
                styleActionText(swipeButton.textView)
                setButtonBackground(swipeButton.textView, btn, swipeButton.color)
                swipeButton.visibility = View.VISIBLE
                if (swipeButton.overflow == null) {
                    swipeButton.textView.text = btn.title
                    // Buttons without a valid action are dimmed to half opacity and lose their
                    // click listener.
                    if (btn.hasValidAction()) {
                        swipeButton.textView.alpha = 1.0f
                        swipeButton.textView.setOnClickListener {
                            // Closes the swipe panel before dispatching, so the row is back in
                            // place when the action runs.
                            swipeLayout.close()
                            listener?.let { l -> dispatchAction(item, btn.actionModel, swipeSide.label, l, actionModelListener) }
                        }
                    } else {
                        swipeButton.textView.alpha = 0.5f
                        swipeButton.textView.setOnClickListener(null)
                    }
                } else {
                    // The three dots get an absolute pixel size covering all three characters.
                    val spannable = SpannableString("•••").apply {
                        setSpan(AbsoluteSizeSpan(dotTextSizePx), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    swipeButton.textView.text = spannable
                    swipeButton.textView.alpha = 1.0f
                    swipeButton.textView.setOnClickListener {
                        swipeLayout.close()
                        // Hands the overflow buttons to the list listener instead of dispatching
                        // an action.
                        listener?.onButtonsChanged(item, swipeButton.overflow)
                    }
                }
            }
        }

        // Widths are capped before the visibilities are applied below.
        limitTextWidth(leftOuter, leftMiddle, leftInner)

        textViews.forEach { swipeButton ->
            swipeButton.textView.visibility = swipeButton.visibility
        }
    }

    /**
     * Sends a chosen action to both listeners: the list listener with true as its flag, and the
     * ActionListener with the side label.
     */
    private fun dispatchAction(
        sgvItem: SGVItem,
        actionModel: ActionModel?,
        swipeSide: String,
        listener: SgvListener<SGVItem>?,
        actionModelListener: ActionListener?
    ) {
        // A button without an action model dispatches nothing.
        actionModel ?: return
        listener?.onActionSelected(sgvItem, actionModel, true)
        actionModelListener?.onAction(actionModel, swipeSide, null)
    }


    /**
     * The slot color is used unless the button's style is DESTRUCTIVE or POSITIVE, which take the
     * theme's destructive or positive color. A null style also falls back to the slot color.
     */
    private fun setButtonBackground(textView: TextView, action: ActionButtonModel, color: Int) {
        // Get the appropriate color from theme based on action style
        val backgroundColor = action.styleName?.let {
            when (action.styleName) {
                StyleName.DESTRUCTIVE -> themeColorsProvider.get().destructiveColor()
                StyleName.POSITIVE -> themeColorsProvider.get().positiveColor()
                else -> color
            }
        } ?: color

        // Create a color state list for the ripple effect
        val rippleColorList = ColorStateList.valueOf(themeColorsProvider.get().rippleColor)

        // Create the content drawable with the background color
        val contentDrawable = ColorDrawable(backgroundColor)

        // Create mask drawable (determines the ripple area)
        val maskDrawable = ColorDrawable(Color.WHITE) // Using white as the mask for standard ripple

        // Create the RippleDrawable
        val rippleDrawable = RippleDrawable(
            rippleColorList,
            contentDrawable,
            maskDrawable
        )

        // Set the ripple drawable as the background
        textView.background = rippleDrawable
    }

    /**
     * Handles clicks coming from inner button views of the container, separately from the
     * whole-row click set in bind.
     */
    fun <T : SGVItem> setupClickListener(
        sgvItem: T,
        listener: SgvListener<T>,
        quickActionsListener: ActionButtonDialog.OnButtonsChangedListener?
    ) {
        sgvContainer.setOnSGVIewClickListener(object : OnSGVIewClickListener<ButtonSGVView> {
            override fun onItemClicked(item: ButtonSGVView, actionButtons: List<ActionButtonModel>) {
                // A SelectOneButtonView with no action buttons forwards the item's sources, if
                // any, to sourceListener instead of dispatching an action.
                if (actionButtons.isEmpty() && item is SelectOneButtonView) {
                    sgvItem.sources?.let {
                        this@SgvItemViewHolder.sourceListener?.onSourcesReceived(it)
                    }
                } else {
                    (ActionButtonDispatcher()).dispatchItemAction(
                        item = sgvItem,
                        buttons = actionButtons,
                        listener = { actionModel, sgvItemModel ->
                            sgvItemModel?.let {
                                // Called only when the dispatcher supplies a non-null item model.
                                // It passes the bound sgvItem with false, unlike the swipe path,
                                // which passes true.
                                listener.onActionSelected(
                                    sgvItem,
                                    actionModel,
                                    false
                                )
                            }
                        },
                        quickActionsListener = quickActionsListener
                    )
                }
            }
        })
    }

    /**
     * Joins leaf content descriptions depth-first, each followed by ", ". Two leaves described
     * "Title" and "Due" give "Title, Due, ", trailing separator included.
     */
    fun collectText(viewGroup: ViewGroup): String {
        val accumulator = StringBuilder()
        collectContentDescriptions(viewGroup, accumulator)
        return accumulator.toString()
    }

    private fun collectContentDescriptions(viewGroup: ViewGroup, accumulator: StringBuilder) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)

            // ViewGroups are always descended into; only leaf views are filtered by importance for
            // accessibility and by visibility.
            when (child) {
                is ViewGroup -> collectContentDescriptions(child, accumulator)
                else -> {
                    val isImportant = child != null &&
                        child.isImportantForAccessibility && child.visibility == View.VISIBLE
                    if (isImportant) {
                        child.contentDescription?.let {
                            if (it.isNotEmpty()) accumulator.append("$it, ")
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes each registered custom action from clickTarget, then forgets the ids.
     */
    private fun clearAccessibilityActions() {
        accessibilityActionIds.forEach { ViewCompat.removeAccessibilityAction(clickTarget, it) }
        accessibilityActionIds.clear()
    }

    /**
     * Adds a custom action that reads out the full text. Its id is tracked so that the next
     * announceItem run removes it.
     */
    private fun announceText(textToAnnounce: String) {
        val res = itemView.resources
        accessibilityActionIds += ViewCompat.addAccessibilityAction(clickTarget, res.getString(ResourceIds3.resId2132017309)) { _, _ ->
            AccessibilityHelper.announce(clickTarget.context, textToAnnounce)
            true
        }
    }
}
