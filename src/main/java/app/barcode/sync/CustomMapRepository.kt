/*
 * Fetches custom map templates, map tokens and map bundles through the sync component obtained
 * from serviceNow, and keeps downloaded bundle text in a file vault. loadCustomMapFile defers
 * downloadMapBundle, which returns a stored bundle when its key is present and otherwise downloads
 * it through the MapDownloader, with CustomMapFileWriter saving the result on success. Missing
 * dependencies or inputs are logged and returned as Single.error instead of thrown.
 * getCustomMapTemplate narrows the fetched document's template to CustomMapTemplateModel, falling
 * back to an empty one.
 */
package app.barcode.sync

import app.core2.MapDownloader
import app.core2.ServiceNowManager
import logging.Logger2.logException
import app.storage.FileVault2
import app.storage.VaultNamespace
import com.google.gson.JsonElement
import com.dalrorix.sdk.models.MPIVenueResponse
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapBundleUrl
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.io.DataInputStream
import java.io.IOException
import logging.AppLogger

class CustomMapRepository(private val serviceNow: ServiceNowManager, private val customMapRestClient: MapDownloader?) {

    @Throws(IOException::class)
    private fun downloadMapBundle(bundleUrl: CustomMapBundleUrl?, documentId: String, customMapId: String): SingleSource<MPIVenueResponse> {
        val storage = serviceNow.getDataComponent()
        // With documentId "d1", customMapId "m2" and updatedAt "t3" the key is "d1_m2_t3", so a
        // bundle with a different updatedAt gets its own key and an older stored file is not
        // returned for it.
        val fileKey = buildFileKey(documentId, customMapId, bundleUrl?.updatedAt)

        // When the key cannot be built or no vault is available, the stored-file lookup is skipped
        // and the code goes on to download.
        if (fileKey != null && storage != null) {

            // A map file already stored under this key is read back instead of downloading it again
            if (storage.hasFile(VaultNamespace.CustomMap.toString(), fileKey)) {
                val size = storage.getSize(VaultNamespace.CustomMap.toString(), fileKey)
                val draftStream = storage.openInputStream(VaultNamespace.CustomMap.toString(), fileKey)
                // readFully fills exactly size bytes and fails with an EOFException if the stream
                // ends early; Kotlin's String(ByteArray) decodes as UTF-8, matching the
                // toByteArray used when writing.
                val draftPayload = ByteArray(size.toInt())

                DataInputStream(draftStream).readFully(draftPayload)
                draftStream.close()

                return Single.just(MPIVenueResponse(String(draftPayload)))
            }
        }

        // The client is only needed after the stored-file check, so a previously saved bundle
        // still loads without one.
        if (customMapRestClient == null) {
            val exception = IllegalStateException("CustomMapRestClient is not available")
            logException(exception, "CustomMapRestClient is not available")
            return Single.error(exception)
        }
        val url = bundleUrl?.url
        if (url.isNullOrEmpty()) {

            val exception = IllegalStateException("Map Download URL is null or empty")
            logException(exception, "Map Download URL is null or empty")

            return Single.error(exception)
        }

        AppLogger.info("Downloading map file")
        // A null vault or key reaches the writer unchanged, and it then stores nothing; an
        // exception thrown while writing turns this Single into an error.
        return customMapRestClient.downloadMap(url).doOnSuccess(CustomMapFileWriter(storage, fileKey))
    }

    fun loadCustomMapFile(bundleUrl: CustomMapBundleUrl?, documentId: String, customMapId: String): Single<MPIVenueResponse> {
        // Deferring runs the vault lookup and download setup on each subscription, and an
        // IOException thrown there reaches the subscriber as onError instead of escaping this
        // call.
        return Single.defer { downloadMapBundle(bundleUrl, documentId, customMapId) }
    }

    fun getCustomMapTemplate(input: Input?, buttonId: String?, parameterData: ParameterData?, context: JsonElement?, allInputs: List<Input?>?): Single<CustomMapTemplateModel> {

        if (input == null) {
            val exception = IllegalStateException("Input is missing, cannot get custom map list")
            logException(exception, "Input is missing, cannot get custom map list")
            return Single.error(exception)
        }
        val serviceNowSdk = serviceNow.getSyncComponent()

        if (serviceNowSdk == null) {
            val exception = IllegalStateException("RestClient is not available")
            logException(exception, "RestClient is not available")
            return Single.error(exception)
        }

        // Null entries are dropped from allInputs first; a null parameterData passes null on to
        // the fetch.
        val backendParameterData = parameterData?.prepareForWritebackAction(allInputs?.filterNotNull())

        // The fetched document is reduced to its custom map template by
        // CustomMapTemplateExtractor, then logged before reaching the caller.
        return serviceNowSdk.fetchFullDocument(input.attributes?.copyAndStripInvalidBackendAttributes(), buttonId, backendParameterData, context).map(CustomMapTemplateExtractor).doOnSuccess(CustomMapTemplateLogger)
    }

    fun getCustomMapToken(customMapId: String, providerId: String, documentId: String): Single<CustomMapTokenResponse> {
        val serviceNowSdk = serviceNow.getSyncComponent()

        if (serviceNowSdk == null) {
            val exception = IllegalStateException("RestClient is not available")
            logException(exception, "RestClient is not available")
            return Single.error(exception)
        }
        AppLogger.info("Retrieving map bundle url")

        // A successful token response is logged before it is delivered.
        return serviceNowSdk.fetchCustomMapToken(customMapId, providerId, documentId).doOnSuccess(CustomMapTokenLogger)
    }

    /**
     * Returns null when any of the three parts is null or empty, which disables both reading and
     * writing the stored bundle.
     */
    private fun buildFileKey(documentId: String?, customMapId: String?, updatedAt: String?): String? {
        if (documentId.isNullOrEmpty() || customMapId.isNullOrEmpty() || updatedAt.isNullOrEmpty()) {
            AppLogger.debug("Cannot build customMap file key - missing documentId, customMapId, or updatedAt")
            return null
        }
        return String.format("%s_%s_%s", documentId, customMapId, updatedAt)
    }

    private object CustomMapTemplateExtractor : Function<FullDocumentNetworkModel, CustomMapTemplateModel> {

        /**
         * A missing content or template, or a template of any other type, yields a new default
         * CustomMapTemplateModel rather than an error.
         */
        override fun apply(it: FullDocumentNetworkModel): CustomMapTemplateModel {
            val draftTemplate: TemplateModel? = it.content?.template
            if (draftTemplate is CustomMapTemplateModel) {
                return draftTemplate
            }
            return CustomMapTemplateModel()
        }
    }

    private object CustomMapTemplateLogger : Consumer<CustomMapTemplateModel> {
        override fun accept(it: CustomMapTemplateModel) {
            AppLogger.info(it.toString())
        }
    }

    private object CustomMapTokenLogger : Consumer<CustomMapTokenResponse> {
        override fun accept(it: CustomMapTokenResponse) {
            AppLogger.info(it.toString())
        }
    }

    /**
     * Saves the bundle's data text under key in the CustomMap namespace, replacing the stored-file
     * source that downloadMapBundle reads; it skips writing when the vault is null or the key is
     * null or empty.
     */
    private class CustomMapFileWriter(private val vault: FileVault2?, private val key: String?) : Consumer<MPIVenueResponse> {

        @Throws(IOException::class)
        override fun accept(mpiVenueResponse: MPIVenueResponse) {
            if (vault != null && !key.isNullOrEmpty()) {
                val draftStream = vault.openOutputStream(VaultNamespace.CustomMap.toString(), key)
                draftStream.write(mpiVenueResponse.data?.toByteArray())
                draftStream.close()
            }
        }
    }

    companion object
}
