/*
 * Wraps the full-document request in a Single, turning null arguments or a missing sync component
 * into error Singles instead of thrown exceptions.
 */
package app.barcode.sync

import app.core2.ServiceNowManager
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import io.reactivex.rxjava3.core.Single
import logging.Logger2

class DocumentFetcher(
    private val serviceNow: ServiceNowManager
) {

    fun fetchDocument(tableName: String?, recordId: String?): Single<FullDocumentNetworkModel> =
        if (tableName != null && recordId != null) {
            // A null syncComponent makes the elvis fall back to the rest-client error; only errors
            // from the real request pass through the logger.
            serviceNow.syncComponent?.fetchFullDocument(tableName, recordId)
                ?.doOnError(ErrorLogger::logError)
                ?: Single.error(Throwable("Unable to get rest client"))
        } else {
            Single.error(
                Throwable(
                    "Invalid table name or record id"
                )
            )
        }

    private object ErrorLogger {
        fun logError(error: Throwable) {
            Logger2.e(error)
        }
    }
}
