/*
 * Holds one navigation entry read by Gson from the JSON fields Id, Title, Action, Icon, Image and
 * Style, plus count and imageUrl set in code, and passes it between Android components as a
 * Parcelable. Its init block copies a non-empty style foreground color onto the icon.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable

import app.parcel.ActionModelConverter
import app.upload2.Identifiable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.general.ImageModel
import com.zennetec.sdk.rest.models.general.UrlModel
import com.google.gson.annotations.SerializedName

data class AlpNavigationModel(
    @SerializedName("Id") private val idValue: String? = null,
    @SerializedName("Title") private val title: String? = null,
    @SerializedName("Action") private val actionModel: ActionModel? = null,
    @SerializedName("Icon") private val iconModel: IconModel? = null,
    @SerializedName("Image") private val imageModel: ImageModel? = null,
    @SerializedName("Style") private val style: Style? = null,
    var count: String? = null,
    var imageUrl: UrlModel? = null
) : Parcelable, Identifiable {

    /**
     * Falls back to an empty string when Id is absent, so Identifiable callers always get a
     * non-null id.
     */
    override val id: String get() = idValue ?: ""

    fun getTitle(): String? = title

    fun getActionModel(): ActionModel? = actionModel

    fun getIconModel(): IconModel? = iconModel

    fun getImageModel(): ImageModel? = imageModel

    fun getStyle(): Style? = style

    /**
     * Runs on every constructor call, including createFromParcel, and changes the passed-in icon
     * object itself: with ForegroundColor "#FFFFFF" the icon's fontColor becomes "#FFFFFF", while
     * a null or empty color leaves it as it was.
     */
    init {
        iconModel?.let { icon ->
            style?.foregroundColor?.takeIf { it.isNotEmpty() }?.let {
                icon.fontColor = it
            }
        }
    }

    data class Style(
        @SerializedName("BackgroundColor") var backgroundColor: String?,
        @SerializedName("ForegroundColor") var foregroundColor: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes background then foreground; createFromParcel reads them back in that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(backgroundColor)
            dest.writeString(foregroundColor)
        }

        companion object CREATOR : Parcelable.Creator<Style> {
            override fun createFromParcel(parcel: Parcel): Style {
                return Style(
                    backgroundColor = parcel.readString(),
                    foregroundColor = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Style?> {
                return arrayOfNulls<Style>(size)
            }
        }
    }

    /**
     * Parses count again on each access: "12" gives 12, while null, "" or "12a" give null.
     */
    val countAsInt: Int?
        get() = count?.let { it.toIntOrNull() }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel has no keys, so this write order must match createFromParcel exactly; the action
     * goes through ActionModelConverter, whose create reads it back at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idValue)
        dest.writeString(title)
        with(ActionModelConverter) { actionModel.write(dest, flags) }

        // Each nullable nested model is preceded by 1 when present and 0 when null, and the reader
        // checks that flag before it parses any nested data.
        if (iconModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            iconModel.writeToParcel(dest, flags)
        }

        if (imageModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imageModel.writeToParcel(dest, flags)
        }

        if (style == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            style.writeToParcel(dest, flags)
        }

        dest.writeString(count)
        // writeParcelable records the class, so readParcelable can rebuild imageUrl with this
        // class's loader.
        dest.writeParcelable(imageUrl, flags)
    }

    companion object CREATOR : Parcelable.Creator<AlpNavigationModel> {
        override fun createFromParcel(parcel: Parcel): AlpNavigationModel {
            return AlpNavigationModel(
                idValue = parcel.readString(),
                title = parcel.readString(),
                actionModel = ActionModelConverter.create(parcel),
                iconModel = if (parcel.readInt() == 0) {
                    null
                } else {
                    IconModel.CREATOR.createFromParcel(parcel)
                },
                imageModel = if (parcel.readInt() == 0) {
                    null
                } else ImageModel.CREATOR.createFromParcel(parcel),
                style = if (parcel.readInt() == 0) {
                    null
                } else Style.CREATOR.createFromParcel(parcel),
                count = parcel.readString(),
                imageUrl = parcel.readParcelable(AlpNavigationModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<AlpNavigationModel?> {
            return arrayOfNulls<AlpNavigationModel>(size)
        }
    }
}
