package com.zennetec.nowchat.models

import com.zennetec.nowchat.network.SupportQueueResultEntity

/**
 * The live-agent support queue as fetched on demand: whether agents are available and the
 * average wait time.
 */
data class SupportQueueResult(
    val agentsAvailable: Boolean,
    val averageWaitTime: String,
) {
    companion object {
        @JvmStatic
        fun to(entity: SupportQueueResultEntity): SupportQueueResult =
            SupportQueueResult(entity.result.agentsAvailable, entity.result.averageWaitTime)
    }
}
