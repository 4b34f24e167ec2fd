/*
 * Builds inline chat view models for a request to upload an image or file, in collapsed, expanded
 * and skipped states. Collapsed shows the prompt, which is omitted for live-agent items. If a
 * stored response exists, it decodes it as an Option and shows an image bubble when the option is
 * marked selected, or a link bubble otherwise. Expanded reads the requested item type from the
 * item's nested data and offers matching source options through FileUploadControl. Skipped shows
 * the prompt and, when response data exists, a skip notice. Prompts fall back to a default upload
 * label.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import android.content.res.Resources

import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl
import com.zennetec.nowchat.ui.controls.inline.ImageInputOptions
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.ImageResponseClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LinkViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.reflect.KClass

class FileUploadTransformer(val resources: Resources, val moshi: Moshi) : InputItemTransformer(resources) {
    private val defaultPrompt = resources.getString(R.string.please_upload_item)
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {

        val models = mutableListOf<InlineViewModel>()

        if (!conversationItem.isLiveAgentItem) {
            // Ids carry a "server" or "client" part so the prompt and answer bubbles of one
            // message have distinct ids.
            models.add(ServerMessageViewModel(InlineViewModel.Id(conversationItem.messageId, "server"), label ?: defaultPrompt,
                conversationItem.name, conversationItem.avatarUrl))
        }

        if (response != null) {
            val adapter = moshi.adapter<Option<*>>(Types.newParameterizedType(Option::class.java, Any::class.java))
            val option = adapter.fromJson(response)
            // The value is passed on as the image or link target below, where a null value becomes
            // an empty string.
            val value = option?.value as String?
            val displayValue = option?.displayValue

            // The selected flag, not the item type, decides the bubble. True gives an image with a
            // fixed content description. False or null gives a link titled as an uploaded file.
            if (option?.selected == true) {
                models.add(
                    ImageResponseClientMessageViewModel(
                        InlineViewModel.Id(conversationItem.messageId, "client"),
                        value ?: "",
                        resources.getString(R.string.image_content_description),
                        syncStatus
                    )
                )
            } else {
                // Without display text, the link is named by the generic attachment label.
                models.add(
                    LinkViewModel(
                        InlineViewModel.Id(conversationItem.messageId, "client"), conversationItem.name,
                        Alignment.END, conversationItem.avatarUrl, resources.getString(R.string.file_uploaded), value ?: "",
                        displayValue ?: resources.getString(R.string.attachment), false))
            }
        }

        return models
    }

    override fun transformExpanded(conversationItem: ConversationItem, label: String?): List<InlineViewModel> {

        val models = mutableListOf<InlineViewModel>()
        // Looks up itemType under richControl and uiMetadata in the item data. Null data, or a
        // result that is not a String, falls back to "image".
        val inputType = conversationItem.data
            ?.getNestedValue<Any?>("richControl", "uiMetadata", "itemType")
            as? String ?: "image"

        val options = mutableListOf<Option<*>>()
        // For "image" only storage and camera are offered, and "file" adds a file-from-storage
        // option. Any other type leaves the option list empty, so the control gets no choices.
        if (inputType == "image") {
            options.addAll(listOf(
                Option(resources.getString(R.string.choose_image), ImageInputOptions.IMAGE_FROM_STORAGE),
                Option(resources.getString(R.string.take_a_picture), ImageInputOptions.IMAGE_FROM_CAMERA)
            ))
        }
        else if (inputType == "file") {
            options.addAll(listOf(
                Option(resources.getString(R.string.choose_image), ImageInputOptions.IMAGE_FROM_STORAGE),
                Option(resources.getString(R.string.take_a_picture), ImageInputOptions.IMAGE_FROM_CAMERA),
                Option(resources.getString(R.string.upload_file), ImageInputOptions.FILE_FROM_STORAGE)
            ))
        }

        models.add(object : SelectOptionViewModel(
            InlineViewModel.Id(conversationItem.messageId, "server"),
            conversationItem.name,
            Alignment.START,
            conversationItem.avatarUrl,
            label ?: defaultPrompt,
            options
        ) {
            // The UI uses this class to show the upload control for the options built above.
            override val controlClass: KClass<FileUploadControl> get() {
                return FileUploadControl::class
            }
        })

        return models

    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {

        val models = mutableListOf<InlineViewModel>()

        models.add(ServerMessageViewModel(InlineViewModel.Id(conversationItem.messageId, "server"), label ?: defaultPrompt,
            conversationItem.name, conversationItem.avatarUrl))
        // Without response data, only the prompt is returned.
        if (conversationItem.responseData != null) {
            models.add(
                ClientMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    skipThisQuestionMessage,
                    syncStatus
                )
            )
        }
        return models
    }
}
