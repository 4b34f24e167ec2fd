/*
 * Turns a date, time or date-time picker conversation item into inline chat view models for three
 * states. Collapsed shows the prompt and the chosen answer. Expanded shows the prompt with one
 * select option bound to the matching picker control class. Skipped shows the prompt and a skip
 * notice. Each method builds a fresh list with the server prompt first, using a default time
 * prompt when no label is given. The shared Moshi instance decodes stored responses as a generic
 * Option.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources

import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl
import com.zennetec.nowchat.ui.controls.inline.DateTimeControl
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.reflect.KClass

class DateTimeTransformer(val resources: Resources, val moshi: Moshi) : InputItemTransformer(resources) {
    /**
     * Resolved once at construction and used by all three methods whenever the label is null.
     */
    private val defaultPrompt = resources.getString(R.string.default_time_query_label)
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {

        val models = mutableListOf<InlineViewModel>()

        models.add(ServerMessageViewModel(InlineViewModel.Id(conversationItem.messageId), label ?: defaultPrompt,
            conversationItem.name, conversationItem.avatarUrl))

        if (response != null) {
            // The stored response is JSON for an Option whose value type is unknown here, so the
            // adapter is built for Option<Any>, and only its display text is used.
            val adapter = moshi.adapter<Option<*>>(Types.newParameterizedType(Option::class.java, Any::class.java))
            val option = adapter.fromJson(response)
            // The "client" part of the id keeps this bubble distinct from the prompt, which uses
            // the bare message id. A null decode result or a null displayValue gives an empty
            // bubble rather than dropping it.
            models.add(
                ClientMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId, "client"),
                    option?.displayValue ?: "",
                    syncStatus,
                    null
                )
            )
        }
        return models

    }

    override fun transformExpanded(conversationItem: ConversationItem, label: String?): List<InlineViewModel> {

        val models = mutableListOf<InlineViewModel>()

        // Any type other than time or date, including the date-time type, gets the combined
        // date-and-time label. Unsupported types are rejected by the next when, not here.
        val controlText = when (conversationItem.type) {
            MessageType.TIME_PICKER_CONTROL_MESSAGE -> resources.getString(R.string.choose_time)
            MessageType.DATE_PICKER_CONTROL_MESSAGE -> resources.getString(R.string.choose_date)
            else -> resources.getString(R.string.choose_date_time)
        }

        // Only one option is offered, labelled with the control text chosen above.
        val options = listOf(Option(controlText, true))

        // Unlike the label choice above, an unrecognised type throws here, so only the three
        // picker types can be expanded.
        val controller = when (conversationItem.type) {
            MessageType.TIME_PICKER_CONTROL_MESSAGE -> TimePickerControl::class
            MessageType.DATE_PICKER_CONTROL_MESSAGE -> DatePickerControl::class
            MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE -> DateTimePickerControl::class
            else -> throw Exception("Somehow a non date time picker control message ended up in ViewModelTransformer::handleDateTime")
        }

        models.add(object : SelectOptionViewModel(
            InlineViewModel.Id(conversationItem.messageId),
            conversationItem.name,
            Alignment.START,
            conversationItem.avatarUrl,
            label ?: defaultPrompt,
            options
        ) {
            // The anonymous subclass returns the picker class captured above, so the control to
            // show is decided per item at runtime.
            override val controlClass: KClass<out DateTimeControl> get() {
                return controller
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

        models.add(ServerMessageViewModel(InlineViewModel.Id(conversationItem.messageId), label ?: defaultPrompt,
            conversationItem.name, conversationItem.avatarUrl))

        // The skip notice is added only when the item has response data; otherwise just the prompt
        // is returned.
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
