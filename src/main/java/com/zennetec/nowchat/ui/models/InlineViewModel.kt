package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.menu.DefaultFeedbackId
import com.zennetec.nowchat.ui.menu.FeedbackId
import com.zennetec.nowchat.ui.menu.FeedbackItem
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * A model used to represent a single displayable item in the chat. Since not all chat items are
 * text, and some items can represent multiple types of content, individual control types must be
 * registered based on their corresponding [InlineViewModel] type.
 */
abstract class InlineViewModel(
    val id: Id,
    val alignment: Alignment = Alignment.START,
    var senderName: String? = null,
    var avatarPath: String? = null,
    var date: Long? = null,
    val accessibilityString: String? = null,
    val accessibilityStringRes: Int? = null,
    val isHidden: Boolean = false,
    var isSelected: Boolean = false,
    override var feedbackState: FeedbackState = FeedbackState.FeedbackDisabled()
) : Serializable, FeedbackItem {

    /**
     * The id used to uniquely identify a given chat message or attachment item.
     *
     * @property messageId String? The unique identifier of the chat message.
     */
    @JsonClass(generateAdapter = true)
    data class Id(val messageId: String? = null, val otherId: String? = null) : Serializable

    /**
     * The corresponding [InlineControl] [kotlin.reflect.KClass] implementation.
     */
    abstract val controlClass: KClass<out InlineControl>

    /**
     * No plain-text form is offered by default; subclasses may override it.
     */
    override val stringRepresentation: String?
        get() = null

    /**
     * Feedback is keyed by the message id, which may be null for items not tied to a message.
     */
    override val messageId: String?
        get() = id.messageId

    /**
     * Items without a messageId have no feedbackId, so feedback cannot be attached to them.
     */
    override val feedbackId: FeedbackId?
        get() = messageId?.let { DefaultFeedbackId(it) }

    /**
     * Decides whether an item with the same identity needs redrawing; true means the view can be
     * kept as is.
     */
    abstract fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean

    /**
     * Defaults to null, meaning no partial-update payload and a full rebind when contents differ.
     */
    open fun getChangePayload(newItem: InlineViewModel): Any? = null
}
