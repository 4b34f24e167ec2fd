/*
 * Data access for the single stored SessionContext, offering one-shot, LiveData and Flowable reads
 * and a delete of all rows.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.network.TopButtons
import io.reactivex.rxjava3.core.Flowable

abstract class SessionContextDao : SingleObjectDao<SessionContext>() {
    override fun get(): SessionContext {
        // get never returns null. When nothing is stored it builds a fresh SessionContext in the
        // NOT_CONNECTED state, which is not saved.
        return getFromDb() ?: SessionContext(null, AMBConnectionState.NOT_CONNECTED)
    }

    abstract fun getFromDb(): SessionContext?

    abstract fun getLiveData(): LiveData<SessionContext>

    abstract fun getSessionContextFlowable(): Flowable<SessionContext>

    abstract fun getTopButtonFlowable(): Flowable<TopButtons>

    abstract fun deleteAll()

    abstract fun getCurrentChatStateFlowable(): Flowable<ChatState>
}
