package com.zennetec.storage

/**
 * Makes the open helper of a named, versioned SqlDatabase.
 */
interface SupportHelperFactory {
    fun createOpenHelper(name: String, version: Int): SqlDatabase.DatabaseOpenHelper
}
