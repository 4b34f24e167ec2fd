/*
 * Room database exposing the AccountDao used for account storage.
 */
package com.zennetec.sdk.auth

import androidx.room.RoomDatabase
import app.account.AccountDao

abstract class AccountManagerDatabase : RoomDatabase() {
    abstract fun accountDao(): AccountDao?

    companion object
}
