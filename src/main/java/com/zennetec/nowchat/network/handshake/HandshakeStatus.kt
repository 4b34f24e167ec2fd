/*
 * Result a handshake handler returns for each message it processes.
 */
package com.zennetec.nowchat.network.handshake

/**
 * Complete makes takeUntil finish the handshake; Incomplete keeps waiting for more messages.
 */
enum class HandshakeStatus {
    Complete,
    Incomplete
}
