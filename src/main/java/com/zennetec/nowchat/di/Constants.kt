/*
 * Fixed names under which the incoming-message handlers are bound. Despite the _UUID suffix, each
 * value is a readable, hand-written string rather than a generated UUID.
 */
package com.zennetec.nowchat.di

/**
 * The names the incoming message handlers are bound under.
 */
object Constants {
    const val MESSAGE_HANDLER_LIVE_AGENT_UUID = "message_handler_live_agent"
    const val MESSAGE_HANDLER_STREAMING_UUID = "message_handler_streaming"
    const val MESSAGE_HANDLER_AMB_ACK_UUID = "message_handler_amb_ack"
    const val MESSAGE_HANDLER_RICH_CONTROL_UUID = "message_handler_rich_control"
    const val MESSAGE_HANDLER_ACTION_MESSAGE_UUID = "message_handler_action_message"
    const val MESSAGE_HANDLER_SYSTEM_ERROR_UUID = "message_handler_system_error"
    const val MESSAGE_HANDLER_UNKNOWN_CONTROL_UUID = "message_handler_unknown_control"
    const val MESSAGE_HANDLER_SET_TOP_ACTION_UUID = "message_handler_set_top_action"
    const val MESSAGE_HANDLER_AUXILIARY_MESSAGE_UUID = "message_handler_auxiliary_message"
}
