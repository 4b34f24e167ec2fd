/*
 * Holds a conversation that Moshi parses from JSON, mapping renamed keys such as topicId onto
 * properties; the device type is kept as raw text and converted on each read.
 */
package com.zennetec.nowchat.repo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Conversation(
    @Json(name = "topicId") var conversationId: String = "",
    @Json(name = "topicTypeName") var topicName: String? = null,
    var messages: List<Map<String, Any?>>? = null,
    var status: ConversationStatus? = ConversationStatus.UNKNOWN,
    // What information does this provide that the status doesn't?
    @Json(name = "partial") var isPartial: Boolean? = null,
    @Json(name = "deviceType") var deviceTypeString: String? = null
) {
    /**
     * Computed on every access rather than stored, so a change to deviceTypeString shows up at
     * once.
     */
    val deviceType: DeviceType?
        get() {
            return DeviceType.fromString(deviceTypeString)
        }
}
