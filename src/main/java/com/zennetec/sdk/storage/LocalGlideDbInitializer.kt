/*
 * Rebuilds the local database through the script service. It deletes the old database, asks the
 * service to create a fresh one, and then inserts the given record sets. A failing step throws the
 * matching DatabaseInitializationException with the service's messages, and record sets are sent
 * only after creation succeeds.
 */
package com.zennetec.sdk.storage

import com.google.gson.JsonArray
import com.zennetec.sdk.storage.DatabaseInitializationException.DatabaseCreationFailed
import com.zennetec.sdk.storage.DatabaseInitializationException.DatabasePopulationFailed
import app.core2.AppComponent
import app.documents.MobileScriptResultCode
import app.documents.OfflineScriptService
import app.storage.SqlStorage

internal class LocalGlideDbInitializer(
    private val mobileScriptsApi: OfflineScriptService,
    private val localGlideDbHelper: SqlStorage,
    private val environment: AppComponent?
) {

    internal suspend fun populateLocalGlideDb(dataModel: JsonArray?) {
        // Runs only when the environment exists, reports debug, and its config reports
        // isTokyoOrLater; otherwise the existing database is left untouched.
        if (environment?.isDebug() != true || environment.config?.isTokyoOrLater != true) {
            return
        }
        // The old database is removed before creation, so a failure in either later step leaves no
        // database behind.
        localGlideDbHelper.deleteDatabase()

        // Step 1: Create the database
        val createDatabaseResponse = mobileScriptsApi.createDatabase()
        if (createDatabaseResponse.code == MobileScriptResultCode.Success) {

            // Step 2: Insert the record sets of the data model
            val insertRecordSetsResult = mobileScriptsApi.insertRecordSets2(dataModel)
            // Any code other than Success, not only an explicit error, counts as a population
            // failure.
            if (insertRecordSetsResult.code != MobileScriptResultCode.Success) {
                throw DatabasePopulationFailed(insertRecordSetsResult.errors?.messages)
            }
        } else {
            // Database Creation Error
            throw DatabaseCreationFailed(createDatabaseResponse.errors?.messages)
        }
    }
}
