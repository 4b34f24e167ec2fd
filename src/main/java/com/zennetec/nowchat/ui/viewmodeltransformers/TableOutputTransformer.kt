/*
 * Converts a table-bearing conversation item into one start-aligned table view model, reading
 * title, headers and rows from the rich control's uiMetadata map. The accessibility text joins the
 * table label with a localized content description.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.TableOutputViewModel
import com.zennetec.nowchat.utilities.getNestedValue

class TableOutputTransformer(
    val resources: Resources
) : ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        // Nothing is produced when the uiMetadata path is missing or is not a map. Headers and
        // rows use as? and become null when their type does not match, while label uses a hard
        // cast and must be a present string or the cast throws.
        return buildList {
            (conversationItem.data
                ?.getNestedValue<Any?>("richControl", "uiMetadata") as? Map<*, *>)
                ?.let { uiMetadata ->
                    add(
                        TableOutputViewModel(
                            id = InlineViewModel.Id(conversationItem.messageId),
                            avatarPath = conversationItem.avatarUrl,
                            senderName = conversationItem.name,
                            align = Alignment.START,
                            accessibilityString = "${uiMetadata["label"] as String} ${resources.getString(R.string.table_content_description)}",
                            title = uiMetadata["label"] as String,
                            columnNames = uiMetadata["headers"] as? List<String>,
                            rows = uiMetadata["data"] as? List<List<String>>
                        )
                    )
                }
        }
    }
}
