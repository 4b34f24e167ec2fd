package com.zennetec.mobilesky.database.app

import androidx.room.RoomDatabase

/**
 * The app's own tables: stored push notifications and favourite applications. AppDatabase_Impl
 * builds the schema; the notification JSON goes through the provided PushNotificationSerializer.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun notificationDao(): FavoriteDao

    abstract fun favoriteApplicationDao(): FavoriteApplicationBase
}
