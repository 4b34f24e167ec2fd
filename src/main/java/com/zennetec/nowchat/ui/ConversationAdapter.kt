/*
 * Feeds conversation items into a RecyclerView, picking a per-class inline control for each item
 * and wrapping it in a shared container that carries the avatar, sender name and timestamp.
 * getItemViewType packs two values into one int: the item's control class index, in the injected
 * map's key order, and an avatar visibility slot. onCreateViewHolder unpacks that int to build and
 * configure the holder. Binding then loads or draws the avatar, decides whether the sender and
 * date are shown, hands the item to the holder and sets accessibility text. The date rule keeps
 * state across binds, so which timestamps appear depends on the order rows are bound.
 */
package com.zennetec.nowchat.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView

import androidx.compose.ui.platform.ComposeView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.nowchat.ui.models.GeoMapViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LoadingIndicatorViewModel
import com.zennetec.nowchat.ui.models.OutputCardViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel
import com.zennetec.nowchat.ui.models.PromotedTopicsViewModel
import com.zennetec.nowchat.ui.models.SeparatorViewModel
import com.zennetec.nowchat.ui.models.SkipQuestionButtonViewModel
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.ui.models.TableOutputViewModel
import com.zennetec.nowchat.ui.models.TypingIndicatorViewModel
import com.zennetec.nowchat.ui.views.NowChatInitialAvatar
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.MarkdownUtils
import com.zennetec.nowchat.utilities.PicassoCircleTransform
import com.zennetec.nowchat.utilities.date.DateFormatter

import javax.inject.Provider

/**
 * ListAdapter diffed by diffUtil below. Full-list updates go through
 * submitListWithOnClickCallback, so the click callback is replaced before the new list is diffed.
 */
@Suppress("UNCHECKED_CAST")
class ConversationAdapter(
    private val inlineControlMap: Map<Class<out InlineControl>, Provider<InlineControl>>,
    private val imageLoader: ImageLoader,
    private val themingManager: ThemingManager,
    private val linkLauncher: LinkLauncher,
    private val markdownUtils: MarkdownUtils,
    private val resources: Resources,
    private val longClickMenuManager: LongClickMenuManager,
    private val dateFormatter: DateFormatter,
    private val conversationUiHelper: ConversationUiHelper,
) : ListAdapter<InlineViewModel, InlineControlViewHolder>(diffUtil) {
    /**
     * Fixed snapshot of the map's key order. A view type stores an index into this array, so
     * getItemViewType and decodeViewType agree because it never changes for the adapter's
     * lifetime.
     */
    private val orderedKeys = inlineControlMap.keys.toTypedArray()
    /**
     * Set on attach and cleared on detach. While it is null, onBindViewHolder skips holder.bind,
     * the item tag and the content description.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Placeholder drawable handed to every image load. It is themed once in init and shared by all
     * rows.
     */
    private var defaultAvatar = ResourcesCompat.getDrawable(resources, R.drawable.avatar_default, null)
    private var onControlClick: () -> Unit = {}
    /**
     * Dates that have been shown at least once; such a date is shown again on any later bind. This
     * adapter never clears the set.
     */
    private val visibleTimestamps: HashSet<Long> = HashSet()
    /**
     * Bounds of the dates shown so far, starting as an empty range (max 0, min Long.MAX_VALUE).
     * Any first date satisfies one of the two range checks in configureDate.
     */
    private var maxDate: Long = 0L
    private var minDate: Long = Long.MAX_VALUE

    init {
        themingManager.themeDefaultAvatar(defaultAvatar)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InlineControlViewHolder {
        val (viewHolderClass, avatarVisibility) = decodeViewType(viewType)
        val containerBinding = InlineControlContainerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        containerBinding.enableTopMargin(true)
        themingManager.themeInlineControlContainer(containerBinding)
        val context = parent.context
        val inlineComposeView = ComposeView(context)
        // Builds the control from its provider and lets configure wrap the container and compose
        // view into a holder. A missing provider or a null result falls back to a server message
        // holder.
        return (inlineControlMap[viewHolderClass]?.get()
            ?.configure(containerBinding, inlineComposeView)
            ?: ServerMessageInlineControl.ServerMessageViewHolder(
                containerBinding,
                inlineComposeView,
                linkLauncher,
                markdownUtils,
                longClickMenuManager
            )).apply {
            theme(themingManager)
            val imageView = containerBinding.avatarImageView
            val composeView = containerBinding.composeAvatarView
            // Avatar visibility is fixed once per holder here. Because it is part of the view
            // type, a holder is only reused for items with the same avatar slot.
            configureAvatar(imageView, composeView, avatarVisibility)
        }
    }

    /**
     * Stops any running animation on the row and its container, so a recycled view does not carry
     * it into its next item.
     */
    override fun onViewDetachedFromWindow(holder: InlineControlViewHolder) {
        holder.itemView.clearAnimation()
        holder.containerBinding.inlineControlContainer.clearAnimation()
    }

    override fun onBindViewHolder(
        holder: InlineControlViewHolder, position: Int
    ) {
        val inlineViewModel = getItem(position)
        // The following item, or null for the last row. It is what bindDisplayName receives for
        // the sender decision.
        val nextItem = if (position >= itemCount - 1) null else getItem(position + 1)
        val url = inlineViewModel?.avatarPath

        // With a URL, the two loader callbacks switch between the image (true) and the initials
        // (false). Without a URL, the initials are drawn at once when a sender name exists.
        if (url != null) {
            imageLoader.loadImage(
                holder.containerBinding.avatarImageView, url,
                false,
                null,
                PicassoCircleTransform(),
                defaultAvatar, {
                    toggleAvatarView(holder.containerBinding, inlineViewModel.senderName, true)
                }, {
                    toggleAvatarView(holder.containerBinding, inlineViewModel.senderName, false)
                }
            )
        } else {
            toggleAvatarView(holder.containerBinding, inlineViewModel.senderName, false)
        }
        bindDisplayName(inlineViewModel, nextItem, holder)
        configureDate(holder, position, inlineViewModel)
        // Copied to a local so the smart cast to non-null holds for the calls below.
        val recyclerView = recyclerView
        if (recyclerView != null) {
            holder.bind(inlineViewModel, recyclerView, onControlClick)
            holder.itemView.tag = inlineViewModel
            applyContentDescription(holder, inlineViewModel)
        }
    }

    override fun onBindViewHolder(
        holder: InlineControlViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, and the super call routes to the two-argument
        // onBindViewHolder. Non-empty payloads come from diffUtil's getChangePayload and only
        // reach bindUpdate, so the avatar, name, date and content description stay as they were.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            holder.bindUpdate(item, payloads)
        }
    }

    private fun applyContentDescription(
        viewHolder: InlineControlViewHolder, viewModel: InlineViewModel
    ) {
        // Separators and typing indicators get no description from this method.
        if (viewModel is SeparatorViewModel || viewModel is TypingIndicatorViewModel) {
            return
        }
        // Rows aligned to START are read as coming from the virtual agent; every other alignment
        // uses the user string.
        val sender = if (viewModel.alignment == Alignment.START &&
            viewModel !is TypingIndicatorViewModel
        ) R.string.chat_message_from_virtual_agent_content_description
        else R.string.chat_message_from_user_description
        val contentDescriptionBack = resources.getString(sender)

        // Formatted date, or empty when the item has none. It is applied only to the date view
        // below.
        val contentDescriptionFront = viewModel.date?.let {
            dateFormatter.format(it)
        } ?: ""

        val accessibilityStringRes = viewModel.accessibilityStringRes
        // An explicit string wins over the resource id; with neither, the text is empty.
        val resolvedAccessibilityString = viewModel.accessibilityString
            ?: accessibilityStringRes?.let {
                viewHolder.itemView.resources.getString(it)
            }
            ?: ""

        // The result is the sender line, then the item's text, each ending in a newline.
        viewHolder
            .containerBinding
            .inlineControlContainer
            .contentDescription =
            contentDescriptionBack + "\n" +
            resolvedAccessibilityString +
            "\n"
        // Relies on configureDate having already run for this bind, since that call sets the date
        // view's visibility.
        if (viewHolder.containerBinding.dateTextView.visibility == View.VISIBLE) {
            viewHolder.containerBinding.dateTextView.contentDescription = contentDescriptionFront
        }
    }

    private fun bindDisplayName(
        item: InlineViewModel, previousItem: InlineViewModel?,
        holder: InlineControlViewHolder
    ) {
        holder.containerBinding.agentNameTextView.text = item.senderName
        // Shows or removes the container holding the avatar and name, based on the helper's
        // decision for this item and the one after it.
        val isDisplayed = conversationUiHelper.shouldDisplaySender(item, previousItem)
        holder.containerBinding.avatarContainer.visibility = if (isDisplayed) View.VISIBLE
        else View.GONE
    }    

    private fun configureAvatar(
        avatarImageView: ImageView, avatarInitialView: ComposeView,
        avatarVisibilityState: Int
    ) {
        // Turns the stored slot back into a visibility constant: slot 0 gives VISIBLE (0), and
        // slot 2 gives GONE (8).
        val visibility = avatarVisibilityState * 4
        avatarImageView.visibility = visibility
        avatarInitialView.visibility = visibility
    }

    private fun configureDate(
        holder: InlineControlViewHolder,
        position: Int, item: InlineViewModel
    ) {
        val thisItem = getItem(position)
        val date = thisItem?.date
        // When this date equals the next item's date, the date is hidden on this row. In a run of
        // equal dates, only the last row can show it.
        val nextDate = if (position < itemCount - 1) {
            getItem(position + 1)?.date
        } else {
            null
        }

        // A timestamp is shown again if it was shown before, or if it lies outside the range already covered
        holder.containerBinding.dateTextView.text = if (
            !(item is SynthesizedResponseViewModel) && date != null && date !=
            nextDate && (
                    visibleTimestamps.contains(date) || (date >
                            maxDate + milliSecondsBetweenTimestamps ||
                            date < minDate - milliSecondsBetweenTimestamps
                            )
                    )
        ) {
            // Trace: the first date, 1,000,000, is shown (it is above 0 + 30,000) and sets both
            // bounds. Next, 1,010,000 is hidden because it is unseen and within 30 s of the range.
            // Then 1,040,000 exceeds 1,030,000, so it is shown and raises maxDate. Rebinding
            // 1,000,000 later shows it again through the set.
            visibleTimestamps.add(date)
            if (date < minDate) minDate = date
            if (date > maxDate) maxDate = date
            dateFormatter.format(date)
        } else {
            ""
        }
        // Visibility follows the text, so the empty-string branch above removes the view.
        holder.containerBinding.dateTextView.visibility = if (
            holder.containerBinding.dateTextView.text?.isNotEmpty() ==
            true
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        themingManager.themeTimestampTextView(holder.containerBinding.dateTextView)
    }


    /**
     * Takes the uppercased first character of each space-separated word and keeps the first two.
     * For example, "ann marie smith" gives "AM", a single word gives one letter, and an empty or
     * all-space name gives an empty string. Runs of spaces produce empty words, which are skipped.
     */
    fun createAvatarInitials(name: String): String {
        val uppercaseInitials = mutableListOf<Char>()
        for (i in name.split(" ").listIterator()) {
            val nm = i.firstOrNull()?.uppercaseChar()
            if (nm != null) uppercaseInitials.add(nm)
        }
        return if (uppercaseInitials.size > 1) "" + uppercaseInitials[0] + uppercaseInitials[1]
        else uppercaseInitials.singleOrNull()?.toString() ?: ""
    }


    private fun decodeViewType(viewType: Int): Pair<Class<out InlineControl>, Int> {
        // The low part is the avatar slot (0 to 2) and the high part is the key index. For
        // example, 17 % 3 = 2 and (17 - 2) / 3 = 5.
        val avatarVisibilityState = viewType % avatarVisibilityStateCount
        val listPosition = (viewType - avatarVisibilityState) / avatarVisibilityStateCount
        // A view type from super.getItemViewType, which is 0, arrives here as key index 0 with the
        // visible avatar slot.
        val viewHolderClass = orderedKeys[listPosition]
        return viewHolderClass to avatarVisibilityState
    }

    /**
     * Also true when prevSource is null, unless source.alignment is null as well.
     */
    private fun directionChanged(source: InlineViewModel, prevSource: InlineViewModel?): Boolean =
        source.alignment != prevSource?.alignment

    private fun encodeViewType(
        position: Int, item: InlineViewModel,
        keyPosition: Int
    ): Int {
        // END and NONE alignments and the listed item kinds take the GONE slot; everything else
        // takes the VISIBLE slot.
        val avatarVisibilityState = if (item.alignment == Alignment.END ||
            item.alignment == Alignment.NONE ||
            (item is LoadingIndicatorViewModel) || item is SeparatorViewModel
            || item is AllTopicsButtonViewModel || item is SkipQuestionButtonViewModel ||
            item is TableOutputViewModel || item is OutputHtmlCardViewModel ||
            item is PromotedTopicsViewModel ||
            item is GeoMapViewModel || item is OutputCardViewModel
        ) {
            View.GONE
        } else {
            itemCount
            View.VISIBLE
        }
        // Dividing by 4 maps VISIBLE (0) to slot 0 and GONE (8) to slot 2. For example, key index
        // 5 with GONE gives 5 * 3 + 2 = 17.
        val localVisibility = avatarVisibilityState / androidViewVisibilityMapFactor
        return (keyPosition * avatarVisibilityStateCount) + localVisibility
    }

    private fun toggleAvatarView(binding: InlineControlContainerBinding, name: String?, showImageAvatar: Boolean) {
        // Initials are drawn only when no image is to be shown and the name is non-empty. A null
        // name leaves both views untouched, while an empty name shows the image view.
        val isTextAvatarVisible = (showImageAvatar || name.isNullOrEmpty()).not()
        name?.let {
            binding.avatarImageView.visibility = if (isTextAvatarVisible) View.GONE else View.VISIBLE
            binding.composeAvatarView.visibility = if (isTextAvatarVisible) View.VISIBLE else View.GONE
            if (isTextAvatarVisible) {
                // Wrap content lets the composed initials size themselves.
                val layoutParams = binding.composeAvatarView.layoutParams
                layoutParams.height = WRAP_CONTENT
                layoutParams.width = WRAP_CONTENT
                binding.composeAvatarView.layoutParams = layoutParams
                binding.composeAvatarView.setContent {
                    NowChatTheme(themingManager.themeColorSupplier) {
                        NowChatInitialAvatar(
                            createAvatarInitials(
                                name
                            )
                        )
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Items whose control class is not among the map keys fall back to the default type 0.
        val item = getItem(position) ?: return super.getItemViewType(position)
        return orderedKeys.indexOf(item.controlClass.java)
            .takeIf { it != -1 }
            ?.let { encodeViewType(position, item, it) }
            ?: super.getItemViewType(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * The callback is stored before submitList so that rows bound from this list receive it.
     */
    fun submitListWithOnClickCallback(data: List<InlineViewModel>?, onClick: () -> Unit) {
        onControlClick = onClick
        submitList(data)
    }

    companion object {
        /**
         * Visibility constants are multiples of 4, so dividing by this factor maps them to small
         * slot numbers.
         */
        const val androidViewVisibilityMapFactor: Int = 4
        /**
         * Number of slots per control class in the packed view type; the key index is multiplied
         * by it.
         */
        private const val avatarVisibilityStateCount = 3
        /**
         * Widened to Long in configureDate's comparisons, so the bounds arithmetic is done in
         * Long.
         */
        private const val milliSecondsBetweenTimestamps: Int = 30 * 1000 // 30 seconds

        val diffUtil: DiffUtil.ItemCallback<InlineViewModel> =
            object : DiffUtil.ItemCallback<InlineViewModel>() {
                override fun areItemsTheSame(
                    oldItem: InlineViewModel,
                    newItem: InlineViewModel
                ): Boolean {
                    // Identity is the id alone, so an item whose class changes under the same id
                    // is still matched and then fails the contents check.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: InlineViewModel,
                    newItem: InlineViewModel
                ): Boolean {
                    // Items of different runtime classes never count as equal in content, so
                    // hasSameVisualRepresentation only compares items of the same class.
                    return oldItem.javaClass == newItem.javaClass &&
                            oldItem.hasSameVisualRepresentation(newItem)
                }

                override fun getChangePayload(
                    oldItem: InlineViewModel,
                    newItem: InlineViewModel
                ): Any? {
                    // A null payload from the item falls through to super, which returns null and
                    // leads to a full rebind.
                    return oldItem.getChangePayload(newItem) ?: super.getChangePayload(
                        oldItem,
                        newItem
                    )
                }
            }
    }
}
