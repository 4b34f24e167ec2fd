package com.zennetec.nowchat.network

/**
 * Every kind of message the chat handles. Rich controls are matched by their uiType, action
 * messages by their action type and system messages by their JSON template asset.
 */
enum class MessageType(val controlType: ControlType?) {
    BOOLEAN_CONTROL_MESSAGE(RichControl("Boolean", RichControl.Type.INPUT)),
    DATE_PICKER_CONTROL_MESSAGE(RichControl("Date", RichControl.Type.INPUT)),
    DATE_TIME_PICKER_CONTROL_MESSAGE(RichControl("DateTime", RichControl.Type.INPUT)),
    TIME_PICKER_CONTROL_MESSAGE(RichControl("Time", RichControl.Type.INPUT)),
    FILE_UPLOAD_CONTROL_MESSAGE(RichControl("FileUpload", RichControl.Type.INPUT)),
    LIST_PICKER_CONTROL_MESSAGE(RichControl("Picker", RichControl.Type.INPUT)),
    INPUT_TEXT_CONTROL_MESSAGE(RichControl("InputText", RichControl.Type.INPUT)),
    TOPIC_PICKER_MESSAGE(RichControl("TopicPickerControl", RichControl.Type.INPUT)),
    CUSTOM_CONTROL_MESSAGE(RichControl("CustomControl", RichControl.Type.INPUT)),
    OUTPUT_TEXT_CONTROL_MESSAGE(RichControl("OutputText", RichControl.Type.OUTPUT)),
    LINK_CONTROL_MESSAGE(RichControl("OutputLink", RichControl.Type.OUTPUT)),
    IMAGE_OUTPUT_CONTROL_MESSAGE(RichControl("OutputImage", RichControl.Type.OUTPUT)),
    OUTPUT_CARD_CONTROL_MESSAGE(RichControl("OutputCard", RichControl.Type.OUTPUT)),
    OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE(RichControl("OutputUnfurlingCard", RichControl.Type.OUTPUT)),
    OUTPUT_HTML_CONTROL_MESSAGE(RichControl("OutputHtml", RichControl.Type.OUTPUT)),
    OUTPUT_TABLE_CONTROL_MESSAGE(RichControl("OutputTable", RichControl.Type.OUTPUT)),
    MULTI_PART_CONTROL_MESSAGE(RichControl("MultiPartOutput", RichControl.Type.OUTPUT)),
    GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE(RichControl("GroupedPartsOutputControl", RichControl.Type.OUTPUT)),
    SYSTEM_ERROR_CONTROL_MESSAGE(RichControl("SystemError", RichControl.Type.OUTPUT)),
    UNKNOWN_RICH_CONTROL(RichControl(null, RichControl.Type.OUTPUT)),
    START_SPINNER(ActionMessage("StartSpinner")),
    STOP_SPINNER(ActionMessage("EndSpinner")),
    SEPARATOR(ActionMessage("Separator")),
    SYSTEM(ActionMessage("System")),
    TOPIC_FINISHED(ActionMessage("TopicFinished")),
    CHAT_SUB_HEADER_MESSAGE(ActionMessage("ChatSubHeader")),
    SWITCH_TO_LIVE_AGENT(ActionMessage("SwitchToLiveAgent")),
    SWITCH_TO_VIRTUAL_AGENT(ActionMessage("SwitchToVirtualAgent")),
    SWITCH_TO_AUTO_PILOT(ActionMessage("SwitchToAutoPilot")),
    CONNECT_TO_LIVE_AGENT(ActionMessage("ConnectToLiveAgent")),
    SUBSCRIBE_TO_SUPPORT_QUEUE(ActionMessage("SubscribeToSupportQueue")),
    SUBSCRIBE_TO_CHAT_PRESENCE(ActionMessage("SubscribeToChatPresence")),
    SET_TOP_ACTIONS_MESSAGE(ActionMessage("SetTopActions")),
    PROCESSING_MESSAGE(ActionMessage("ProcessingMessage")),
    START_LIVE_AGENT_SUPPORT_ACKNOWLEDGEMENT_MESSAGE(SystemMessage("start_live_agent_support_acknowledgement.json")),
    AMB_CLIENT_ECHO(SystemMessage("amb_client_echo.json")),
    AMB_REFLECTED_CLIENT_MESSAGE(SystemMessage("amb_reflected_client_message.json")),
    LIVE_AGENT_MESSAGE(null),
    STREAMING_MESSAGE(null),
    STANDARD_SEARCH_RESULTS(null),
    UNKNOWN_MESSAGE(null);

    /**
     * True for the rich controls that ask the user for an answer.
     */
    val isInputRichControl: Boolean
        get() = (controlType as? RichControl)?.type == RichControl.Type.INPUT

    /**
     * True for the rich controls that only show something to the user.
     */
    val isOutputRichControl: Boolean get() = (controlType as? RichControl)?.type == RichControl.Type.OUTPUT

    companion object {
        /**
         * The rich control type with this uiType, or [UNKNOWN_RICH_CONTROL] when none has it.
         */
        @JvmStatic
        fun fromUiTypeString(uiType: String): MessageType =
            values().firstOrNull { (it.controlType as? RichControl)?.uiType == uiType } ?: UNKNOWN_RICH_CONTROL

        /**
         * The action message type with this action type, or null when none has it.
         */
        @JvmStatic
        fun fromActionMessageTypeString(actionMessageType: String): MessageType? =
            values().firstOrNull { (it.controlType as? ActionMessage)?.actionMessageType == actionMessageType }
    }
}
