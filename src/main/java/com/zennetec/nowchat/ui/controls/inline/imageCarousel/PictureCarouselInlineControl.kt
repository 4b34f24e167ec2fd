/*
 * Shows the options of a PictureCarouselViewModel as a horizontal image carousel that snaps to a
 * centered cell, with a dots indicator, a title, a description and a button for the centered
 * option. configure builds the view holder and wires the RecyclerView to the shared listAdapter, a
 * HorizontalPickerLayoutManager and a LinearSnapHelper. It stores the views in lateinit fields, so
 * it must run before PictureCarouselViewHolder.bind, which fills the adapter and the dots.
 * Clicking the centered cell, or the button, sends that option to the UIInteractionHandler;
 * clicking any other cell scrolls it to the center. savedSelectedDotIndex keeps the centered
 * position so a later bind can scroll back to it.
 */
package com.zennetec.nowchat.ui.controls.inline.imageCarousel

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlPictureCarouselBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.ListAdapter
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.PictureCarouselViewModel
import com.zennetec.nowchat.ui.views.DotsView
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.addOnGlobalLayoutListener
import kotlin.math.ceil

class PictureCarouselInlineControl(
    val imageLoader: ImageLoader,
    val interactionHandler: UIInteractionHandler,
    val themingManager: ThemingManager,
    val application: Application
) : InlineControl {
    /**
     * The last model bound; bind uses it to skip a model equal to this one, and cell clicks send
     * it with the chosen option.
     */
    private var viewModel: PictureCarouselViewModel? = null

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        val viewHolder = PictureCarouselViewHolder(inlineControlContainerBinding, composeView)

        val context = inlineControlContainerBinding.root.context
        // Each call replaces layoutManager, dotsView and recyclerView, so the control works only
        // with the views from its latest configure.
        layoutManager = HorizontalPickerLayoutManager(context, EDGE_IMAGES_SMALL_SIZE_SCALE)

        dotsView = viewHolder.binding.carouselDotsView
        recyclerView = viewHolder.binding.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = listAdapter

        // Create padding so that centers of first and last cells are center of the screen
        recyclerView.post {
            // This runs in a posted task, by which time the RecyclerView normally has a measured
            // width. On a 1000 px wide list it pads 500 px on each side.
            val horizontalPadding = recyclerView.width / 2
            recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, 0)

            // delay doing anything with snap helper, until view is in a stable state
            recyclerView.addOnGlobalLayoutListener {
                snapHelper.attachToRecyclerView(recyclerView)
            }
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Runs once a scroll has come to rest, including the small scroll started by bind.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Show the texts of the centered option
                    val view = snapHelper.findSnapView(layoutManager)
                    // The tag is the Option stored by onBindViewHolder.
                    viewHolder.binding.descriptionTextView.text = (view?.tag as Option<*>).description
                    viewHolder.binding.titleTextView.text = (view.tag as Option<*>).displayValue
                    viewHolder.binding.imageCarouselMaterialButton.setOnClickListener {
                        // The view clicked here is the snap view, so its listener takes the branch
                        // that sends the option to the interaction handler.
                        view.callOnClick()
                        dotsView.reset()
                    }
                    // The dot index is the layout position of the centered cell; if the third
                    // option is centered, position 2 is selected and saved.
                    val position = recyclerView.getChildLayoutPosition(view)
                    dotsView.selectTab(position)
                    savedSelectedDotIndex = position
                }
            }
        })

        recyclerView.accessibilityDelegate = CarouselAccessibilityDelegate()
        return viewHolder
    }

    /**
     * Shared by the scroll listener, the cell click listener and the accessibility delegate, which
     * all work out the centered cell from it.
     */
    private val snapHelper = LinearSnapHelper()
    lateinit var layoutManager: HorizontalPickerLayoutManager
    lateinit var dotsView: DotsView
    lateinit var recyclerView: RecyclerView

    internal val listAdapter =
        object : ListAdapter<Option<*>, PictureViewHolder>(pictureCarouselComparator()) {
            override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
                val item = getItem(position)

                // An option with no attachment loads an empty source, so the image falls back to
                // the given placeholder drawable.
                val src = item?.attachment ?: ""
                imageLoader.loadImage(
                    holder.itemView.requireViewById(R.id.imageView),
                    src,
                    false,
                    R.drawable.ic_image_black_128dp
                )
                holder.itemView.tag = item
                holder.itemView.requireViewById<ImageView>(R.id.imageView).contentDescription =
                    item?.displayValue
                // Clicking the centered cell chooses its option and resets the dots and the saved
                // index to 0. Clicking any other cell only scrolls it horizontally to the center.
                holder.itemView.setOnClickListener {
                    if (it == snapHelper.findSnapView(layoutManager)) {
                        viewModel?.let { model ->
                            interactionHandler.handleInlineViewModel(model, item)
                            dotsView.reset()
                            savedSelectedDotIndex = 0
                        }
                    } else {
                        // If the snap helper returns no distance, a 0,0 distance is used and
                        // nothing scrolls.
                        val snapDistance = snapHelper.calculateDistanceToFinalSnap(
                            layoutManager,
                            it
                        ) ?: intArrayOf(
                            0,
                            0
                        )
                        recyclerView.smoothScrollBy(snapDistance[0], 0)
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
                // With a 1000 px wide carousel, ceil(1000 * 0.55) makes each cell 550 px wide, and
                // the height comes from the inflated layout.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_picture_carousel, parent, false)
                // Cell width is a fixed fraction of the carousel width
                view.layoutParams = FrameLayout.LayoutParams(
                    ceil(parent.width * CENTER_IMAGE_WIDTH_SCALE).toInt(),
                    view.layoutParams.height
                )
                return PictureViewHolder(view)
            }
        }

    /**
     * When a child gets accessibility focus, it is scrolled to the center, so screen-reader focus
     * and the snapped cell stay the same. The event is then passed on as usual.
     */
    inner class CarouselAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun onRequestSendAccessibilityEvent(
            viewGroup: ViewGroup,
            child: View,
            event: AccessibilityEvent
        ): Boolean {
            // force focused view to be the center view
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                val snapDistance = snapHelper.calculateDistanceToFinalSnap(
                    layoutManager,
                    child
                ) ?: intArrayOf(
                    0,
                    0
                )
                recyclerView.smoothScrollBy(snapDistance[0], 0)
            }
            return super.onRequestSendAccessibilityEvent(viewGroup, child, event)
        }
    }

    /**
     * Position of the centered cell from the last scroll that came to rest. Choosing an option
     * sets it back to 0.
     */
    var savedSelectedDotIndex: Int = 0

    /**
     * Inflates the carousel layout into the shared inline control container and binds its views.
     */
    inner class PictureCarouselViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) :
        InflatedLayoutInlineControlViewHolder(
            inlineControlContainerBinding, R.layout.inline_control_picture_carousel, composeView
        ) {

        val binding = InlineControlPictureCarouselBinding.bind(holderView)

        override fun bind(
            inlineViewModel: InlineViewModel?,
            unused: RecyclerView,
            onClick: () -> Unit
        ) {
            // Only PictureCarouselViewModel is handled. A model equal to the current one returns
            // early, so the list, the dots and the scroll position are not rebuilt when the same
            // message is bound again.
            if (inlineViewModel is PictureCarouselViewModel) {
                if (viewModel == inlineViewModel) {
                    return
                } else {
                    viewModel = inlineViewModel
                }

                binding.textView.text = inlineViewModel.message
                listAdapter.setList(inlineViewModel.initialOptions)
                dotsView.configure(inlineViewModel.initialOptions.size)
                dotsView.setOnDotClickedListener(object : DotsView.OnDotClickedListener {
                    override fun onDotClicked(tab: com.google.android.material.tabs.TabLayout.Tab) {
                        // Clicking a dot jumps to that cell without animation.
                        recyclerView.scrollToPosition(tab.position)
                    }
                })

                // After layout, the list jumps back to the saved position. The one-pixel smooth
                // scroll then lets the list come to rest, so the scroll listener fills in the
                // texts, button and dot for that cell.
                recyclerView.post {
                    recyclerView.scrollToPosition(savedSelectedDotIndex)
                    recyclerView.smoothScrollBy(1, 0)
                }
            }
        }

        /**
         * The button, both texts, the container and the dots get the bot background, button and
         * text themes, and the message gets the bot chat-bubble theme.
         */
        override fun theme(themingManager: ThemingManager) {
            themingManager.themeButtonTextView(binding.imageCarouselMaterialButton)
            themingManager.themeTextViewPrimary(binding.descriptionTextView)
            themingManager.themeTextViewPrimary(binding.titleTextView)
            themingManager.themeBackground(
                binding.container,
                ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND
            )
            themingManager.themeBackground(
                binding.carouselDotsView,
                ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND
            )
            themingManager.themeChatBubbleTextView(
                binding.textView,
                ThemingManager.Companion.ChatBubbleTheme.BOT_THEME
            )
        }
    }

    /**
     * View holder for a single picture cell of the carousel
     */
    internal inner class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Each cell's width as a fraction of the carousel width, used in onCreateViewHolder.
         */
        const val CENTER_IMAGE_WIDTH_SCALE = 0.55f
        /**
         * Passed to the HorizontalPickerLayoutManager built in configure.
         */
        const val EDGE_IMAGES_SMALL_SIZE_SCALE = 0.80f
    }
}
