/*
 * Builds one Room database per NowChatScope and serves its DAOs, invalidation tracker and stored
 * session context from it, so every consumer reads and writes the same database. The module also
 * supplies a single shared one-thread executor and a new SecureRandom on each request.
 */
package com.zennetec.nowchat.di

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.Room
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.repo.BrandingSettingsDao
import com.zennetec.nowchat.repo.ChatDatabase
import com.zennetec.nowchat.repo.ConversationDao
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import dagger.Module
import dagger.Provides
import java.security.SecureRandom
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The chat's Room database and its DAOs.
 */
@Module
abstract class ChatRepoModule {
    companion object {
        /**
         * The file name in the app's database directory; changing it opens an empty database and
         * leaves the old file on disk.
         */
        private const val DATABASE_NAME = "nowchat.db"

        /**
         * Scoped, so the database is opened once per scope. When no migration path exists to the
         * schema version, fallbackToDestructiveMigration drops and recreates the tables, losing
         * stored chats and session data instead of failing to open.
         */
        @Provides
        @NowChatScope
        fun getChatRoomDatabase(context: Context): ChatDatabase =
            Room.databaseBuilder(context, ChatDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()

        /**
         * The DAO providers are unscoped, so each one calls the getter again on every request,
         * always on the one scoped database.
         */
        @Provides
        fun provideConversationItemDao(chatDatabase: ChatDatabase): ConversationItemDao = chatDatabase.getConversationItemDao()

        @Provides
        fun provideSessionInfoDao(chatDatabase: ChatDatabase): SessionInformationDao = chatDatabase.getSessionInformationDao()

        @Provides
        fun provideSessionContextDao(chatDatabase: ChatDatabase): SessionContextDao = chatDatabase.getSessionContextDao()

        @Provides
        fun provideConversationDao(chatDatabase: ChatDatabase): ConversationDao = chatDatabase.getConversationDao()

        @Provides
        fun provideBrandingSettingsDao(chatDatabase: ChatDatabase): BrandingSettingsDao = chatDatabase.getBrandingSettingsDao()

        /** The current session context; a new session starts from the stored one. */
        @Provides
        fun provideSessionContext(chatDatabase: ChatDatabase): SessionContext = chatDatabase.getSessionContextDao().get()

        /**
         * Every consumer gets the tracker of the scoped database, so observers see writes made
         * through any of the DAOs above.
         */
        @Provides
        fun provideInvalidationTracker(chatDatabase: ChatDatabase): InvalidationTracker = chatDatabase.invalidationTracker

        /** Database writes run one at a time, in order. */
        @Provides
        @NowChatScope
        fun providesExecutor(): Executor = Executors.newSingleThreadExecutor()

        /**
         * Unscoped, so each injection point receives its own SecureRandom instance.
         */
        @Provides
        fun provideRandom(): SecureRandom = SecureRandom()
    }
}
