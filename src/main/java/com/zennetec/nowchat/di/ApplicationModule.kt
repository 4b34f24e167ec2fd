/*
 * Supplies application-wide values to the Dagger graph. These come from the Application itself
 * (context, preferences, resources, system services), from the NowChat entry object (callback,
 * cookie store, HTTP configurer, NASS settings), and from the chat service's session data. String
 * and Boolean settings are told apart by the @Named keys declared at the top. Bindings without
 * NowChatScope are re-run on every injection, so values such as the current time, the LLM flag and
 * the screen configuration reflect the moment of injection.
 */
package com.zennetec.nowchat.di

import android.app.Application
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.speech.SpeechRecognizer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatCallback
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.helpers.RandomUUIDProvider
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.repo.AuthTokenRepo
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ChatRepoImpl
import com.zennetec.nowchat.repo.FileUploadActionRepo
import com.zennetec.nowchat.repo.FileUploadActionRepoImpl
import com.zennetec.nowchat.repo.TopicRepo
import com.zennetec.nowchat.repo.TopicRepoImpl
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider
import com.zennetec.nowchat.utilities.display.MobileDisplayOrientationProvider
import com.squareup.picasso.Cache
import com.squareup.picasso.LruCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import dagger.Module
import dagger.Provides
import app.browser.CookieStore2
import app.browser.OkHttpConfigurer
import javax.inject.Named
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

@Module
object ApplicationModule {

    const val LLM_MODEL = "llm_model"
    const val NASS_LLM_MODE = "nass_llm_mode"
    const val NASS_CHANNEL_ID = "nass_channel_id"
    const val NASS_CHANNEL_TYPE = "nass_channel_type"
    const val APPLICATION = "application"
    const val AMB = "amb"
    const val IO = "io"
    const val DEFAULT = "default"
    const val CURRENT_TIME = "current_time"

    @Provides
    fun provideApplicationContext(application: Application): Context = application


    @Provides
    @NowChatScope
    fun provideSharedPrefs(application: Application): SharedPreferences {
        // All reads and writes through this binding, including the device id below, go to this
        // single private preferences file.
        return application.getSharedPreferences("com.zennetec.nowchat_preferences", Context.MODE_PRIVATE)
    }

    @Provides
    @IsDebugFlag
    fun provideIsDebugFlag(): Boolean {
        // This provider returns false in every case, so code that injects @IsDebugFlag never takes
        // a debug path.
        return false
    }

    /**
     * Schedulers.newThread() creates a fresh thread for each worker. The scope only makes the
     * scheduler object shared, not a single thread.
     */
    @Provides
    @Named(AMB)
    @NowChatScope
    fun provideAmbScheduler(): Scheduler = Schedulers.newThread()

    @Provides
    @Named(DEFAULT)
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Named(IO)
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Picasso's LruCache(Context) sizes itself from the app's available memory. Scoping keeps one
     * memory cache for the whole component.
     */
    @Provides
    @NowChatScope
    fun providePicassoCache(application: Application): Cache {
        return LruCache(application)
    }

    /**
     * This is the unqualified String binding, so any plain String injection receives the device
     * id.
     */
    @Provides
    @NowChatScope
    fun provideDeviceId(
        sharedPreferences: SharedPreferences,
        uuidProvider: RandomUUIDProvider
    ): String {
        // The id is generated only when the preference is missing. It is then stored with apply(),
        // which writes asynchronously. Because the binding is scoped, the lookup runs once per
        // component and later injections reuse the same value.
        return sharedPreferences.getString("deviceId", null) ?: uuidProvider.getShortUUIDString().also {
            sharedPreferences.edit().putString("deviceId", it).apply()
        }
    }

    /**
     * !! throws if the service is unavailable, so resolving this binding fails instead of
     * injecting null.
     */
    @Provides
    @NowChatScope
    fun provideClipboardManager(context: Context): ClipboardManager =
        context.getSystemService(ClipboardManager::class.java)!!

    /**
     * This binding is unscoped, so every injection creates a new SpeechRecognizer that its owner
     * must manage.
     */
    @Provides
    fun provideSpeechRecognizer(context: Context): SpeechRecognizer =
        SpeechRecognizer.createSpeechRecognizer(context)

    /**
     * The callback, cookie store and HTTP configurer are taken from the NowChat instance given to
     * the graph. Scoping means each component reads them once.
     */
    @Provides
    @NowChatScope
    fun provideNowChatCallback(nowChat: NowChat): NowChatCallback =
        nowChat.nowChatCallback

    @Provides
    @NowChatScope
    fun provideCookieDirector(nowChat: NowChat): CookieStore2 {
        return nowChat.cookieDirector
    }

    @Provides
    @NowChatScope
    fun provideMamOkHttpClientBuilderSetter(nowChat: NowChat): OkHttpConfigurer {
        return nowChat.mamOkHttpClientBuilderSetter
    }

    /**
     * Session information that has not arrived yet, or is null, gives false. The flag is evaluated
     * on each injection, so it can change once a session starts.
     */
    @Provides
    @Named(LLM_MODEL)
    fun provideLlmMode(chatService: ChatService): Boolean {
        return chatService.startSessionInformation?.isLlmModel ?: false
    }

    @Provides
    @Named(NASS_LLM_MODE)
    fun provideNassLlmMode(nowChat: NowChat): Boolean {
        return nowChat.isNassLlmModeEnabled
    }

    @Provides
    @Named(NASS_CHANNEL_ID)
    fun provideNassChannelId(nowChat: NowChat): String? {
        return nowChat.nassChannelId
    }

    @Provides
    @Named(NASS_CHANNEL_TYPE)
    fun provideNassChannelType(nowChat: NowChat): String? {
        return nowChat.nassChannelType
    }

    @Provides
    fun provideLocalBroadcastManager(application: Application): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(application)
    }

    @Provides
    fun provideConnetivityManager(application: Application): ConnectivityManager {
        return application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Context leads to Resources, then Configuration, then the orientation provider. None of these
     * is scoped, so each provider gets the configuration current at injection time.
     */
    @Provides
    fun providesOrientationManager(configuration: Configuration): DisplayOrientationProvider {
        return MobileDisplayOrientationProvider(configuration)
    }

    @Provides
    fun provideResConfiguration(
        resources: Resources
    ): Configuration {
        return resources.configuration
    }

    @Provides
    fun provideResources(context: Context): Resources {
        return context.resources
    }

    /**
     * The repository is built directly with no dependencies, and scoping keeps one instance per
     * component.
     */
    @Provides
    @NowChatScope
    fun providesFileUploadRepo(): FileUploadActionRepo {
        return FileUploadActionRepoImpl()
    }

    @Provides
    @NowChatScope
    fun provideContentResolver(application: Application): ContentResolver {
        return application.contentResolver
    }

    @Provides
    fun providesAssetManager(application: Application): AssetManager {
        return application.assets
    }

    /**
     * The binding is unscoped, so each injection gets a new timestamp rather than a time fixed
     * when the component was created.
     */
    @Provides
    @Named(CURRENT_TIME)
    fun provideCurrentMilliseconds(): Long = System.currentTimeMillis()

    /**
     * This may be null when the repository holds no token, so consumers must handle a missing
     * AuthToken.
     */
    @Provides
    fun getAuthToken(authTokenRepo: AuthTokenRepo): AuthToken? = authTokenRepo.authToken

    @Provides
    fun bindTopicRepo(topicRepo: TopicRepoImpl): TopicRepo = topicRepo

    @Provides
    fun bindChatRepo(chatRepoImpl: ChatRepoImpl): ChatRepo = chatRepoImpl
}
