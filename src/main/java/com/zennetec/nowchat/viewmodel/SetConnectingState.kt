/*
 * Session update that sets the AMB connection state to CONNECTING; one shared instance.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.SessionContext

private object SetConnectingState : (SessionContext) -> Unit {
    override fun invoke(it: SessionContext) {
        it.ambState = AMBConnectionState.CONNECTING
    }
}
