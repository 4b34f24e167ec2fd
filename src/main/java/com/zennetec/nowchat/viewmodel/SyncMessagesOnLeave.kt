/*
 * Suspends until the chat service's message sync completes, and logs success or any thrown failure
 * instead of rethrowing it.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.NowChatLog
import kotlinx.coroutines.rx3.await

private suspend fun ChatAndroidViewModel.syncMessagesOnLeave() {
  try {
      chatService.syncMessages().await()
      NowChatLog.d("Synced messages while leaving VA")
  } catch (t: Throwable) {
      NowChatLog.e("Failed to sync messages while leaving VA", t)
  }
}
