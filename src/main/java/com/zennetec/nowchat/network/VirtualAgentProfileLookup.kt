package com.zennetec.nowchat.network

/**
 * The virtual agent's name and avatar from the session settings, or null when the session has none.
 */
fun getVirtualAgentProfile(sessionInformation: StartSessionInformation?): VirtualAgentProfile? =
    sessionInformation?.settings?.virtualAgentProfile
