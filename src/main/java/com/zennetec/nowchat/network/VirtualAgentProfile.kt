package com.zennetec.nowchat.network

/**
 * The virtual agent's name and avatar path as configured on the instance.
 */
data class VirtualAgentProfile(
    val avatar: String?,
    val name: String?,
)
