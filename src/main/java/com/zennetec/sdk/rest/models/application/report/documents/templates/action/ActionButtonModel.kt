/*
 * Describes an action button read from JSON by Gson: its title, icon, colours, style name,
 * visibility, UI location and attached action. The object is Parcelable, and its action is
 * parceled through ActionModelConverter. Reading actionModel fills in a missing ButtonContext from
 * uiLocation, so callers should use that property rather than _actionModel.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.IconModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import app.parcel.ActionModelConverter

@Keep
@Parcelize
data class ActionButtonModel(
    @SerializedName("Id")
    var id: String?= null,
    @SerializedName("Title")
    var title: String?= null,
    @SerializedName("Icon")
    var iconModel: IconModel?= null,
    @SerializedName("Style")
    var style: Style?= null,
    @SerializedName("Action")
    var _actionModel: @WriteWith<ActionModelConverter> ActionModel?= null,
    @SerializedName("IsHidden")
    private val hidden: Boolean? = null,
    @SerializedName("Label")
    val label: String?= null,
    @SerializedName(value = "StyleName", alternate = ["Emphasis"])
    var styleName: StyleName? = null,
    @SerializedName("UILocation")
    var uiLocation: String? = null
) : Parcelable {
    var actionModel: ActionModel?
        get() {
            // The context is set only while buttonContext is null, so once set it stays even if
            // uiLocation changes later. With no action, nothing is created.
            if(this._actionModel?.buttonContext == null) this._actionModel?.buttonContext = ButtonContext(uiLocation)
            return this._actionModel
        }
        set(value) {
            this._actionModel = value
        }

    fun hasValidAction(): Boolean {
        // A null action counts as invalid. Otherwise the result is the inverse of isEmpty().
        // Reading actionModel here also attaches the ButtonContext.
        return !(actionModel?.isEmpty() ?: true)
    }

    /**
     * A missing IsHidden value (null) is treated as visible.
     */
    val isHidden: Boolean get() = hidden == true

    @Keep
    @Parcelize
    data class Style(
        @SerializedName("BackgroundColor")
        var backgroundColor: String?= null,
        @SerializedName("ForegroundColor")
        var textColor: String?= null,
        @SerializedName("BorderColor")
        var borderColor: String?= null
    ): Parcelable
}
