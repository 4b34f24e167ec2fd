/*
 * Creates the production NowChatComponent through the Dagger-generated builder, passing the
 * application, base URL, branding flag, logger and current NowChat instance as bound values.
 */
package com.zennetec.nowchat.di

import android.app.Application
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLogging

class ProductionComponentProvider : NowChatComponentProvider {

    override fun provideComponent(
        application: Application,
        baseUrl: String,
        disableServerBranding: Boolean,
        logger: NowChatLogging,
        currentNowChat: NowChat
    ): NowChatComponent {
        // Each call builds a new component; nothing is cached here.
        return DaggerNowChatComponent
            .builder()
            .nowChat(currentNowChat)
            .application(application)
            .baseUrl(baseUrl)
            .disableServerBranding(disableServerBranding)
            .logger(logger)
            .build()
    }
}
