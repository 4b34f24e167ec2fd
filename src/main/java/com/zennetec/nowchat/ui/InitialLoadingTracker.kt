/*
 * Reports loading as true until the stored session is first seen with both AMB and network
 * connected, then reports false for good. The latch is kept on the tracker, so it lasts for the
 * whole instance and not for each observer.
 */
package com.zennetec.nowchat.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.repo.SessionContextDao

class InitialLoadingTracker
    constructor(
        sessionContextDao: SessionContextDao,
    ) {
        private var isInitialLoading = true

        val isInitialLoadingLiveData: LiveData<Boolean> =
            sessionContextDao.getLiveData().map { session: SessionContext? ->
                if (!isInitialLoading) return@map false
                // A null session fails both checks, so it counts as still loading.
                val isConnected =
                    session?.ambState == AMBConnectionState.CONNECTED && session?.networkConnectionState == NetworkConnectionState.CONNECTED
                val isLoading = !isConnected
                if (!isLoading) {
                    isInitialLoading = false
                }
                isLoading
            }
    }
