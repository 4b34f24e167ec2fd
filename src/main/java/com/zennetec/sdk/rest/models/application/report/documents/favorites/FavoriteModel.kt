/*
 * Describes one saved favorite: its identity, title, target document, dates, source, offline flag,
 * icon and saved FavoriteContext. Getters replace missing values with defaults, so callers get "",
 * 0 or false instead of null. Derived properties reach into the FavoriteContext and return null
 * whenever the context or the part they need is missing. A secondary constructor builds a new
 * favorite on the device.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

import androidx.core.text.HtmlCompat
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.general.IconModel
import java.util.Calendar
import app.upload2.Identifiable
import com.google.gson.annotations.SerializedName

data class FavoriteModel(
        @SerializedName("Id") private val favoriteId: String? = null,
        @SerializedName("Title") private var title: String? = null,
        @SerializedName("DocumentId") private var documentId: String? = null,
        @SerializedName("DocumentType") private var documentType: String? = null,
        @SerializedName("CreationDate") private var creationDate: Long? = null,
        var creationDateAsString: String = "",
        @SerializedName("CreationSource") private var creationSource: String? = null,
        @SerializedName("LastUsedDate") private var lastUsedDate: Long? = null,
        @SerializedName("AvailableOffline") private var availableOffline: Boolean? = null,
        @SerializedName("Icon") var icon: IconModel? = null,
        @SerializedName("FavoriteContext") var favoriteContext: FavoriteContext? = null
) : Identifiable {

    fun getTitle(): String = title ?: ""

    fun setTitle(title: String) {
        this.title = title
    }

    fun getLastUsedDate(): Long = lastUsedDate ?: 0L

    fun setLastUsedDate(lastUsedDate: Long) {
        this.lastUsedDate = lastUsedDate
    }

    /**
     * Also backs the Identifiable id below, so a favorite without an "Id" has the id "".
     */
    fun getFavoriteId(): String = favoriteId ?: ""

    fun getDocumentId(): String = documentId ?: ""

    fun getDocumentType(): String? = documentType

    fun getCreationDate(): Long = creationDate ?: 0L

    /**
     * A missing "CreationSource" counts as SOURCE_TYPE_MOBILE.
     */
    fun getCreationSource(): String = creationSource ?: SOURCE_TYPE_MOBILE


    fun isAvailableOffline(): Boolean = availableOffline ?: false

    override val id: String
        get() = getFavoriteId()

    /**
     * Gives the saved filter's condition list, or null when there is no context or no submitted
     * filter.
     */
    val filterConditions: ArrayList<ListParamFilterValue>?
        get() {
            favoriteContext?.let { context ->
                context.submittedFilter?.let { filter ->
                    return filter.listParamFilterValueArrayList
                }
            }
            return null
        }

    /**
     * Shortcut to the context's parameter data; null when there is no context.
     */
    val parameterData: ParameterData?
        get() = favoriteContext?.parameterData

    /**
     * The JSON is serialized back to text and then HTML-decoded, so an escape like "&amp;" in the
     * text becomes "&".
     */
    val stringDocumentContext: String?
        get() {
            favoriteContext?.let { context ->
                context.documentContext?.let { documentContext ->
                    return HtmlCompat.fromHtml(documentContext.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                }
            }
            return null
        }

    /**
     * Shortcut to the context's submitted filter; null when there is no context.
     */
    val submittedFilter: ServerParamValue<*>?
        get() = favoriteContext?.submittedFilter

    /**
     * Returns the submitted form's params, or null when there is no context or no submitted form.
     */
    val uiParams: List<ServerParamValue<*>>?
        get() {
            favoriteContext?.let { context ->
                context.submittedForm?.let { submittedForm ->
                    return submittedForm.params as List<ServerParamValue<*>>
                }
            }
            return null
        }

    /**
     * Builds a new favorite on the device with no document type or icon, not available offline,
     * and with the source set to SOURCE_TYPE_MOBILE. The creation and last-used dates are read
     * from two separate Calendar calls, so they can differ by a few milliseconds.
     */
    constructor(tempFavoriteId: String, documentId: String, title: String, favoriteContext: FavoriteContext?) : this(
            tempFavoriteId,
            title,
            documentId,
            null,
            Calendar.getInstance().timeInMillis,
            "",
            SOURCE_TYPE_MOBILE,
            Calendar.getInstance().timeInMillis,
            false,
            null,
            favoriteContext
    )

    /**
     * SOURCE_TYPE_MOBILE is also the default that getCreationSource returns when no source was
     * received.
     */
    companion object {
        const val SOURCE_TYPE_WEB = "Web"
        const val SOURCE_TYPE_MOBILE = "Mobile"
    }
}
