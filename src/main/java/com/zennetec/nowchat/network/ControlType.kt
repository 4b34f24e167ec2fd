package com.zennetec.nowchat.network

/**
 * What kind of payload a message type stands for: a rich control, an action message or a system
 * message matched against a template.
 */
abstract class ControlType
