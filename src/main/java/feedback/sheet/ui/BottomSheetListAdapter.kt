/*
 * Displays chat items in a RecyclerView list: a loading item shows pulsing shimmer placeholders,
 * and a text item shows its text, thumbs-up and thumbs-down icons, and two buttons. DiffUtil
 * matches text items by id. When a matched text item changes, it builds a Bundle that holds only
 * the changed fields, and the payload overload of onBindViewHolder applies just those fields. An
 * empty payload list falls back to a full bind. Clicks become RefineEvent objects passed to the
 * view model, tagged with the constructor's input, and for the replace button also with the text
 * selection.
 */
package feedback.sheet.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ActionPanelBinding2
import app.refine.RefineEvent
import app.refine.TextSelection
import app.res.ResourceIds
import app.state.ThemeColors
import app.ui.DrawableIds
import app.upload2.setRoundedCornerOutline
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import ui.chat.ChatItem

class BottomSheetListAdapter(
    private val viewModel: ParameterViewModel,
    private val themeColors: ThemeColors,
    private val input: Input,
    private val textSelection: TextSelection
) :
    ListAdapter<ChatItem, BottomSheetListAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Text items count as the same item when their ids match, and the loading item matches
         * only ChatItem.LoadingItem itself; the when must cover every ChatItem subtype.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatItem>() {
            override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
                return when (oldItem) {
                    is ChatItem.TextItem -> newItem is ChatItem.TextItem && oldItem.id == newItem.id
                    ChatItem.LoadingItem -> newItem == ChatItem.LoadingItem
                }
            }

            override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
                // Relies on ChatItem equality, so any differing property marks a matched item as
                // changed and leads to getChangePayload.
                return oldItem == newItem
            }

            // For example, if only thumbsUpSelected goes from false to true, the Bundle holds just
            // "ThumbsUpSelected" = true, and the payload bind updates only the thumbs-up icon.
            override fun getChangePayload(oldItem: ChatItem, newItem: ChatItem): Any? {
                if (oldItem is ChatItem.TextItem && newItem is ChatItem.TextItem) {
                    val diff = Bundle()
                    if (oldItem.text != newItem.text) diff.putString("Text", newItem.text)
                    if (oldItem.thumbsDownSelected != newItem.thumbsDownSelected)
                        diff.putBoolean("ThumbsDownSelected", newItem.thumbsDownSelected)
                    if (oldItem.thumbsUpSelected != newItem.thumbsUpSelected)
                        diff.putBoolean("ThumbsUpSelected", newItem.thumbsUpSelected)
                    if (oldItem.enableButtons != newItem.enableButtons)
                        diff.putBoolean("EnableButtons", newItem.enableButtons)
                    return diff
                }
                // Returning null makes RecyclerView do a full bind instead of a partial one.
                return null
            }
        }
    }

    inner class ItemViewHolder(val binding: ActionPanelBinding2) :
        RecyclerView.ViewHolder(binding.getRoot())

    /**
     * Shared by every holder, so each showShimmer call overwrites it.
     */
    private var shimmerAnimator: ValueAnimator? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ActionPanelBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    /**
     * Hides the content and shows the placeholder container, the reverse of what
     * bindBottomSheetItem does, because recycled holders can switch between the two kinds of item.
     */
    private fun showShimmer(binding: ActionPanelBinding2) {
        binding.contentLayout.setVisibility(View.GONE)
        binding.shimmerContainer.setVisibility(View.VISIBLE)
        binding.statusModel = themeColors

        val radius = binding.cardContainer.getResources().getDimension(ResourceIds.shimmerCornerRadius)
        val content = binding.shimmerContainer

        // Each placeholder child pulses between the two shimmer colors; only the last animator is kept.
        for (i in 0..<content.getChildCount()) {
            val view = content.getChildAt(i)
            view.setRoundedCornerOutline(radius, 0)

            val colorFrom = themeColors.shimmerStartColor
            val colorTo = themeColors.shimmerEndColor

            // ArgbEvaluator blends the two colors over 1000 ms, and REVERSE plays it back, so one
            // full pulse takes 2 seconds and repeats without end.
            shimmerAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)?.apply {
                duration = 1_000L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener { animator ->
                    val color = animator.animatedValue as Int
                    // Each listener captured its own child view, so every placeholder keeps
                    // animating even though the field holds only the last animator.
                    view.setBackgroundColor(color)
                }
                start()
            }
        }
    }

    /**
     * Reads the item at the holder's current adapter position rather than the bound one, and
     * returns early for non-text items.
     */
    private fun updateThumbsUp(holder: ItemViewHolder, thumbsUpSelected: Boolean) {
        val pos = holder.bindingAdapterPosition
        val item = getItem(pos)
        if (item !is ChatItem.TextItem) return
        with(holder.binding.trailingIcon) {
            if (thumbsUpSelected)
                setImageResource(DrawableIds.iconThumbsUpSelected)
            else if (!thumbsUpSelected)
                setImageResource(DrawableIds.iconThumbsUp)
            isSelected = thumbsUpSelected
            // The listener is replaced on every update, so the captured flag always matches the
            // icon shown. The thumbs-down state is read from the leading icon when the click
            // happens, and the position sent is the one at click time.
            setOnClickListener {
                viewModel.onRefineEvent(
                    RefineEvent.ThumbsFeedback.ThumbsUp(
                        thumbsUpSelected,
                        holder.binding.leadingIcon.isSelected,
                        item.id,
                        input,
                        holder.bindingAdapterPosition,
                        item.refineAction
                    )
                )
            }
        }
    }

    /**
     * Mirrors updateThumbsUp. The event takes the thumbs-up state, read from the trailing icon
     * when the click happens, first, then this flag.
     */
    private fun updateThumbsDown(holder: ItemViewHolder, thumbsDownSelected: Boolean) {
        val pos = holder.bindingAdapterPosition
        val item = getItem(pos)
        if (item !is ChatItem.TextItem) return
        with(holder.binding.leadingIcon) {
            when {
                thumbsDownSelected -> setImageResource(DrawableIds.iconThumbsDownSelected)
                !thumbsDownSelected -> setImageResource(DrawableIds.iconThumbsDown)
            }
            isSelected = thumbsDownSelected
            setOnClickListener {
                viewModel.onRefineEvent(
                    RefineEvent.ThumbsFeedback.ThumbsDown(
                        holder.binding.trailingIcon.isSelected,
                        thumbsDownSelected,
                        item.id,
                        input,
                        holder.bindingAdapterPosition,
                        item.refineAction
                    )
                )
            }
        }
    }

    private fun bindBottomSheetItem(
        holder: ItemViewHolder,
        bottomSheetListItem: ChatItem.TextItem
    ) {
        // Resets visibility because this holder may have last shown a loading item's shimmer.
        holder.binding.shimmerContainer.setVisibility(View.GONE)
        holder.binding.contentLayout.setVisibility(View.VISIBLE)
        holder.binding.statusModel = themeColors
        holder.binding.titleText.text = bottomSheetListItem.text
        updateThumbsUp(holder, bottomSheetListItem.thumbsUpSelected)
        updateThumbsDown(holder, bottomSheetListItem.thumbsDownSelected)

        // Captures the bound item; a text change delivered as a payload binds the item again.
        holder.binding.secondaryButton.setOnClickListener {
            viewModel.onRefineEvent(
                RefineEvent.ReplaceTextClicked(
                    input,
                    bottomSheetListItem.text,
                    textSelection,
                    bottomSheetListItem.refineAction
                )
            )
        }

        // Sends only the item id, unlike the replace button, which sends the text, input and
        // selection.
        holder.binding.primaryButton.setOnClickListener {
            viewModel.onRefineEvent(
                RefineEvent.RefineClickedInCard(bottomSheetListItem.id)
            )
        }
    }

    /**
     * Returns -1 when no text item has the id; the loading item never matches.
     */
    fun findPositionById(id: String): Int =
        currentList.indexOfFirst { it is ChatItem.TextItem && it.id == id }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        if (item is ChatItem.LoadingItem) {
            showShimmer(holder.binding)
        } else if (item is ChatItem.TextItem) {
            bindBottomSheetItem(holder, item)
        }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base class's three-argument bind forwards to the two-argument onBindViewHolder,
        // which does the full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read, and it is expected to be the Bundle from
            // getChangePayload.
            val diff = payloads[0] as Bundle
            if (diff.containsKey("ThumbsUpSelected")) {
                val thumbsUpSelected = diff.getBoolean("ThumbsUpSelected")
                updateThumbsUp(holder, thumbsUpSelected)
            }
            if (diff.containsKey("ThumbsDownSelected")) {
                val thumbsDownSelected = diff.getBoolean("ThumbsDownSelected")
                updateThumbsDown(holder, thumbsDownSelected)
            }
            // A text change binds the item again, so the title and the replace button get the new
            // text.
            if (diff.containsKey("Text")) {
                bindBottomSheetItem(holder, getItem(position) as ChatItem.TextItem)
            }
            // Handled last, because the thumbs updates and the rebind call setOnClickListener,
            // which makes an Android view clickable again; running this step afterwards keeps the
            // state from the same payload.
            if (diff.containsKey("EnableButtons")) {
                val enableButtons = diff.getBoolean("EnableButtons")
                holder.binding.secondaryButton.isClickable = enableButtons
                holder.binding.primaryButton.isClickable = enableButtons
                holder.binding.trailingIcon.isClickable = enableButtons
                holder.binding.leadingIcon.isClickable = enableButtons
            }
        }
    }
}
