/*
 * Builds chat bubbles for custom rich controls, of which only the geolocation control is
 * recognized. Each transform first resolves the control type from the item's richControl data.
 * When collapsed, a geolocation control shows a map of the chosen coordinates; when expanded, it
 * shows a location prompt. When skipped, any control shows a prompt with a skip notice. A control
 * with any other name yields an EmptyViewModel when collapsed and a server message naming the
 * unsupported type when expanded.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.getNestedValue
import android.content.res.Resources
import com.google.android.gms.maps.model.LatLng
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.CustomControlType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.EmptyViewModel
import com.zennetec.nowchat.ui.models.GeoMapViewModel
import com.zennetec.nowchat.ui.models.GeolocationCustomViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel.Id
import com.zennetec.nowchat.ui.models.ServerMessageViewModel

class CustomTransformer(private val resources: Resources) : InputItemTransformer(resources) {
    private val skipThisQuestionMessage: String = resources.getString(R.string.skip_this_question)

    /**
     * Resolves the custom control type from the rich control data of the conversation item.
     *
     * @param [conversationItem] the item holding the rich control data
     * @return CustomControlType
     */
    private fun extractCustomControlNameFromConversation(conversationItem: ConversationItem): CustomControlType {
        // The name is read from the richControl entry and must be a String. Any other type, or
        // missing data, counts as absent.
        val richControlName =
            conversationItem.data
                ?.getNestedValue<Any?>("richControl", "name") as? String

        // Only an exact match on the geolocation control's name selects it. Everything else
        // becomes Unknown, with placeholder text standing in for a missing uiType or name, so the
        // expanded message always has something to show.
        return when (richControlName) {
            CustomControlType.GeoLocationControl.name -> CustomControlType.GeoLocationControl
            else ->
                CustomControlType.Unknown(
                    conversationItem.data?.getNestedValue<Any?>("richControl", "uiType") as? String ?: "(null)",
                    richControlName ?: "Unable to find control name",
                )
        }
    }

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    ): List<InlineViewModel> {
        val list = mutableListOf<InlineViewModel>()

        when (extractCustomControlNameFromConversation(conversationItem)) {
            CustomControlType.GeoLocationControl -> {
                val data = conversationItem.data
                if (data != null) {
                    // Both coordinates must be stored as Double values under richControl.value. A
                    // missing coordinate, or one of another numeric type such as Int, falls back
                    // to an EmptyViewModel.
                    val lat = data.getNestedValue<Any?>("richControl", "value", "latitude") as? Double
                    val long = data.getNestedValue<Any?>("richControl", "value", "longitude") as? Double

                    if (lat != null && long != null) {
                        val latLng = LatLng(lat, long)
                        NowChatLog.d("Geo Map values: Lat ${latLng.latitude}, Long: ${latLng.longitude}")
                        list.add(
                            GeoMapViewModel(
                                Id(
                                    conversationItem.messageId,
                                ),
                                conversationItem.name,
                                conversationItem.avatarUrl,
                                latLng,
                                resources.getString(R.string.showing_map_display),
                            ),
                        )
                    } else {
                        list.add(EmptyViewModel(conversationItem.messageId))
                    }
                }
            }
            else -> {
                // Unrecognized controls render nothing in the collapsed state.
                list.add(EmptyViewModel(conversationItem.messageId))
            }
        }

        return list
    }

    override fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?,
    ): List<InlineViewModel> {
        val structuredControl =
            extractCustomControlNameFromConversation(conversationItem)

        return mutableListOf<InlineViewModel>().apply {
            when (structuredControl) {
                CustomControlType.GeoLocationControl -> {
                    add(
                        GeolocationCustomViewModel(
                            Id(conversationItem.messageId),
                            conversationItem.name,
                            conversationItem.avatarUrl,
                            resources.getString(R.string.prompting_geolocation),
                        ),
                    )
                }
                is CustomControlType.Unknown -> {
                    // Because apply is inline, this return leaves transformExpanded itself. The
                    // list being built is discarded, and only a message such as "Unsupported
                    // control of type (null) with name Foo" is returned, with an Id suffixed
                    // "unknown".
                    return listOf<InlineViewModel>(
                        ServerMessageViewModel(
                            Id(conversationItem.messageId, "unknown"),
                            "Unsupported control of type ${structuredControl.uiType} with name ${structuredControl.name}",
                            conversationItem.name,
                            conversationItem.avatarUrl,
                        ),
                    )
                }
            }
        }
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    ): List<InlineViewModel> {
        val list = mutableListOf<InlineViewModel>()
        // The geolocation prompt text is the fallback label for every control type, not only
        // geolocation. The skip notice follows only when response data exists.
        val skippedMessage =
            ServerMessageViewModel(
                Id(conversationItem.messageId),
                label ?: resources.getString(R.string.prompting_geolocation),
                conversationItem.name,
                conversationItem.avatarUrl,
            )
        list.add(skippedMessage)
        if (conversationItem.responseData != null) {
            val skippedResponse =
                ClientMessageViewModel(
                    Id(conversationItem.messageId),
                    skipThisQuestionMessage,
                    syncStatus,
                )
            list.add(skippedResponse)
        }
        return list
    }
}
