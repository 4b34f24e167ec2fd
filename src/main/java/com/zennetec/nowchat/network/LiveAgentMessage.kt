/*
 * Chat message payload for the live-agent channel. If direction or deviceType is absent from the
 * JSON, it falls back to the defaults set here.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.DeviceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveAgentMessage(
  val messageId: String,
  val taskId: String,
  val sessionId: String,
  val conversationId: String,
  val text: String,
  val sendTime: Long,
  val direction: String = "inbound",
  val deviceType: String = DeviceType.ANDROID.stringValue ?: "",
  val richControl: RichControl?,
)
