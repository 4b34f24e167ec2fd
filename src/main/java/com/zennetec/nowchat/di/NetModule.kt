/*
 * Builds the networking layer for the component: a Moshi configuration for the chat's JSON, a
 * Retrofit instance over the shared OkHttpClient, the PlatformService API created from it, and a
 * Picasso image loader that downloads through that same client. It also exposes nullable values
 * read from session information or from the NowChat callback, under Named qualifiers whose strings
 * are the companion's constants. All providers live in the companion object, so none depends on
 * instance state of NetModule.
 */
package com.zennetec.nowchat.di

import android.content.Context
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.amb.BayeuxClientProvider
import com.zennetec.nowchat.amb.OkHttpBayeuxClient
import com.zennetec.nowchat.network.ContactType
import com.zennetec.nowchat.network.ModelType
import com.zennetec.nowchat.network.PlatformService
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.TopicJsonAdapter
import com.zennetec.nowchat.repo.AuthTokenRepo
import com.zennetec.nowchat.ui.models.FeedbackState
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.picasso.Cache
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import javax.inject.Provider
import javax.net.SocketFactory
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetModule {
    /**
     * Qualifier strings for Named; a provider and its consumer must use the same string, so
     * changing one side alone leaves the dependency unsatisfied. BASE_URL is bound by the
     * component builder and read by getRetrofit.
     */
    companion object {
        const val BASE_URL = "base_url"
        const val AUTHORIZATION_HEADER = "authorization_header"
        const val CHANNEL_ID = "channelId"
        const val AUXILIARY_CHANNEL_ID = "auxiliary_channel_id"

        /**
         * One builder shared by all callers; Moshi tries adapters in the order added, so the
         * specific adapters come first and the reflective KotlinJsonAdapterFactory last as the
         * catch-all. For FeedbackState the "type" field picks the subclass: {"type":"multiple"}
         * decodes to FeedbackMultiple, and an unrecognized label such as "other" yields a
         * FeedbackDisabled.
         */
        val moshiBuilder =
            Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory
                        .of(FeedbackState::class.java, "type")
                        .withSubtype(FeedbackState.FeedbackDisabled::class.java, "disabled")
                        .withSubtype(FeedbackState.FeedbackSingle::class.java, "enabled")
                        .withSubtype(FeedbackState.FeedbackMultiple::class.java, "multiple")
                        .withDefaultValue(FeedbackState.FeedbackDisabled())
                )
                .add(TopicJsonAdapter())
                .add(
                    ContactType::class.java,
                    EnumJsonAdapter.create(ContactType::class.java)
                        .withUnknownFallback(ContactType.Unknown)
                )
                .add(
                    ModelType::class.java,
                    EnumJsonAdapter.create(ModelType::class.java)
                        .withUnknownFallback(ModelType.UNKNOWN)
                )
                .add(KotlinJsonAdapterFactory())

        /**
         * Builds a new Moshi from the shared builder on each call; every result carries the same
         * adapters.
         */
        fun getMoshi(): Moshi = moshiBuilder.build()

        /**
         * Reusable lets Dagger cache and hand out the same client but does not promise a single
         * instance.
         */
        @Provides
        @Reusable
        fun getOkHttpClient(clientProvider: OkHttpClientProvider): OkHttpClient = clientProvider.get()

        /**
         * Nullable, so each consumer must handle a missing Bayeux client.
         */
        @Provides
        @Reusable
        fun getBayeuxClient(clientProvider: BayeuxClientProvider): OkHttpBayeuxClient? = clientProvider.get()

        /**
         * Bound without a qualifier, unlike the other String values here, which carry Named.
         */
        @Reusable
        @Provides
        fun getAuthorizationHeader(authTokenRepo: AuthTokenRepo): String? = authTokenRepo.authorizationHeader()

        /**
         * Unscoped, so each injection builds a new Retrofit. Retrofit rejects a base URL whose
         * path does not end in "/", so the value given to the component builder must follow that;
         * the RxJava 3 adapter lets PlatformService methods return RxJava types.
         */
        @Provides
        fun getRetrofit(
            moshi: Moshi,
            @Named(BASE_URL) baseUrl: String,
            client: OkHttpClient
        ): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

        /**
         * Retrofit generates the implementation from the annotated methods of PlatformService.
         */
        @Provides
        fun getPlatformService(retrofit: Retrofit): PlatformService =
            retrofit.create(PlatformService::class.java)

        /**
         * Scoped to NowChatScope, so the component keeps one Picasso; images are fetched through
         * the same OkHttpClient as API calls and held in the injected Cache.
         */
        @Provides
        @NowChatScope
        fun provideConfiguredPicasso(
            context: Context,
            okHttpClient: OkHttpClient,
            picassoCache: Cache
        ): Picasso {
            return Picasso.Builder(context)
                .downloader(OkHttp3Downloader(okHttpClient))
                .memoryCache(picassoCache)
                .build()
        }

        /**
         * Provider defers the lookup until this binding is requested, so the channel id reflects
         * the session information present at that moment; no session yields null.
         */
        @Provides
        @Named(CHANNEL_ID)
        fun provideChannelId(startSessionInformation: Provider<StartSessionInformation?>): String? {
            return startSessionInformation.get()?.channelId
        }

        /**
         * Same lazy lookup as the channel id, returning null when no session information exists.
         */
        @Provides
        @Named(AUXILIARY_CHANNEL_ID)
        fun provideAuxiluaryChannelId(startSessionInformation: Provider<StartSessionInformation?>): String? {
            return startSessionInformation.get()?.auxiliaryChannelId
        }
        /**
         * Provides Socket factory for okhttp. This can be overriden using NowChatCallBack
         */
        @Provides
        fun provideSocketFactory(nowChat: Provider<NowChat>): SocketFactory? = nowChat.get().nowChatCallback.provideSocketFactory()

        /**
         * Provides connection spec factory for okhttp. This can be overridden using NowChatCallBack
         */
        @Provides
        fun provideConnectionSpec(nowChat: Provider<NowChat>): List<ConnectionSpec>? = nowChat.get().nowChatCallback.provideConnectionSpec()
    }
}
