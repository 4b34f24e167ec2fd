/*
 * Turns a conversation item that carries an image value into one image view model. The model is
 * aligned by message direction and gets a localized accessibility description. Items without a
 * string value produce an empty list.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.ImageOutputViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * Transforms a [ConversationItem] to an [ImageOutputViewModel].
 */
class ImageOutputTransformer(val resources: Resources): ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        val direction = conversationItem.data.getNestedValue<Any?>("direction") as? String
        // Only "inbound" aligns to the end; a missing or different direction aligns to the start.
        val alignment = if (direction == "inbound") Alignment.END else Alignment.START

        val value = conversationItem.data.getNestedValue<Any?>("richControl", "value") as? String
        // The richControl value is passed on as the image URL unchanged.
        value?.let {
            // The content description is read from resources on each call, which is why the
            // transformer keeps the Resources instance.
            result.add(
                ImageOutputViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId),
                    senderName = conversationItem.name,
                    alignment = alignment,
                    avatarPath = conversationItem.avatarUrl,
                    imageUrl = it,
                    accessibilityString = resources.getString(R.string.image_content_description)
                )
            )
        }

        return result
    }
}
