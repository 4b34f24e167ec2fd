/*
 * Declares the Dagger component joining NowChatModule, NetModule and InlineControlModule, with
 * NowChatScope bindings living as long as one component. Builder setters bind runtime values into
 * the graph, and Dagger's generated build() throws if a required setter was never called.
 * inject(nowChat) then fills NowChat's injected members.
 */
package com.zennetec.nowchat.di

import android.app.Application
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLogging
import com.zennetec.nowchat.NowChatScope
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named

@NowChatScope
@Component(modules = [NowChatModule::class, NetModule::class, InlineControlModule::class])
interface NowChatComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun nowChat(nowChat: NowChat): Builder

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun baseUrl(@Named(NetModule.BASE_URL) baseUrl: String): Builder

        @BindsInstance
        fun disableServerBranding(disableServerBranding: Boolean): Builder

        @BindsInstance
        fun logger(logging: NowChatLogging): Builder

        fun build(): NowChatComponent
    }

    fun inject(nowChat: NowChat)

    /**
     * All exposed injected properties should be listed here.
     */
    fun provideApplication(): Application

    /**
     * All exposed injected properties should be listed here.
     */
    fun provideLogger(): NowChatLogging
}
