package com.zennetec.nowchat.network

/**
 * The UI metadata of a contextual action control: the input controls it offers.
 */
data class UiMetadata(
    val inputControls: List<InputControl>,
)
