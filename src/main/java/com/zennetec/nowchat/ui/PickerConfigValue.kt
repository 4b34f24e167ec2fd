package com.zennetec.nowchat.ui

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.utilities.getNestedValue

/**
 * A value of the picker's UI metadata (richControl.uiMetadata.[key]), or null when absent.
 */
fun ConversationItem.getPickerConfigValue(key: String): Any? =
    data.getNestedValue<Any?>("richControl", "uiMetadata", key)
