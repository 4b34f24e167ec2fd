/*
 * Declares a factory for NowChatComponent that takes every value the component builder binds, so
 * one call supplies them all.
 */
package com.zennetec.nowchat.di

import android.app.Application
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLogging

interface NowChatComponentProvider {
    /**
     * Provides initialized [NowChatComponent]
     */
    fun provideComponent(
        application: Application,
        baseUrl: String,
        disableServerBranding: Boolean,
        logger: NowChatLogging,
        currentNowChat: NowChat
    ): NowChatComponent
}
