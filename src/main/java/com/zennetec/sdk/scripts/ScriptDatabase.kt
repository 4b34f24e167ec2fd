/*
 * A Room database whose only accessor returns the ScriptEnvironmentRepository DAO.
 */
package com.zennetec.sdk.scripts

import androidx.room.RoomDatabase
import app.documents.ScriptEnvironmentRepository

internal abstract class ScriptDatabase : RoomDatabase() {
    abstract fun scriptDao(): ScriptEnvironmentRepository

    companion object
}
