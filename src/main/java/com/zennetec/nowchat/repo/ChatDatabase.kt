package com.zennetec.nowchat.repo

import androidx.room.RoomDatabase

/**
 * The chat's Room database: conversation items, the session information and context, the
 * conversations of the history and the branding settings.
 */
abstract class ChatDatabase : RoomDatabase() {
    abstract fun getConversationItemDao(): ConversationItemDao

    abstract fun getSessionInformationDao(): SessionInformationDao

    abstract fun getSessionContextDao(): SessionContextDao

    abstract fun getConversationDao(): ConversationDao

    abstract fun getBrandingSettingsDao(): BrandingSettingsDao
}
