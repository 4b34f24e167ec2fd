/*
 * Holds the lists that make up a page body as parsed from JSON, hands out each nullable list as a
 * non-null one, and moves the whole body through an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same fixed order: sections, cards, icons,
 * navigations, media, properties, chart metadata. Each field starts with an int flag, 0 for null
 * and 1 for present. A present list then carries its size followed by each element, while
 * properties carries its single object directly.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.general.MediaModel
import kotlinx.parcelize.parcelableCreator

/**
 * Fields stay nullable because JSON may omit them; the private ones are read through the getters
 * below, which turn null into an empty list.
 */
data class AlpBodyModel(
        @SerializedName("Sections") private val sections: List<AlpSectionModel>?,
        @SerializedName("Cards") private val cards: List<AlpCardModel>?,
        @SerializedName("Icons") private val icons: List<AlpNavigationModel>?,
        @SerializedName("Navigations") private val navigations: List<AlpNavigationModel>?,
        @SerializedName("Media") private val media: List<MediaModel>?,
        @SerializedName("Properties") val properties: HomepagePropertiesModel?,
        @SerializedName("Charts") private val chartMetadata: List<ChartMetadata>?,
) : Parcelable {

    fun getCards(): List<AlpCardModel> = cards ?: emptyList()

    fun getSections(): List<AlpSectionModel> = sections ?: emptyList()

    fun getChartMetadata(): List<ChartMetadata> = chartMetadata ?: emptyList()

    fun getIcons(): List<AlpNavigationModel> = icons ?: emptyList()

    fun getNavigations(): List<AlpNavigationModel> = navigations ?: emptyList()

    fun getMedia(): List<MediaModel> = media ?: emptyList()

    /**
     * Returns the first section whose id equals sectionId, or null when sections is null or
     * nothing matches.
     */
    fun getSection(sectionId: String): AlpSectionModel? {
        return sections?.find { it.id == sectionId }
    }

    /**
     * True only when sections is present but holds no items; a null sections list gives false, not
     * true.
     */
    fun isEmpty(): Boolean {
        return sections?.isEmpty() == true
    }

    /**
     * Example: sections = [a, b] writes 1, 2, a, b, while null writes just 0 and an empty list
     * writes 1, 0, so null and empty come back as different values after a round trip, which
     * isEmpty depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                // Sections go through writeParcelable, which also records each element's class,
                // unlike the other lists that are written inline; the reader must use
                // readParcelable to match.
                parcel.writeParcelable(section, flags)
            }
        }
        if (cards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cards.size)
            for (card in cards) {
                card.writeToParcel(parcel, flags)
            }
        }
        if (icons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icons.size)
            for (icon in icons) {
                icon.writeToParcel(parcel, flags)
            }
        }
        if (navigations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navigations.size)
            for (navigation in navigations) {
                navigation.writeToParcel(parcel, flags)
            }
        }
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            for (item in media) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Properties is a single object, so no size int follows its flag.
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            properties.writeToParcel(parcel, flags)
        }
        if (chartMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chartMetadata.size)
            for (metadata in chartMetadata) {
                metadata.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlpBodyModel> {
        override fun createFromParcel(parcel: Parcel): AlpBodyModel {
            // Reads must mirror writeToParcel step for step; reading one field out of order shifts
            // every later field.
            val sections =
                if (parcel.readInt() == 0) null else {
                    mutableListOf<AlpSectionModel>().apply {
                        // The range end is evaluated once before looping, so the count int is read
                        // before any element.
                        for (i in 0 until parcel.readInt()) {
                            // The class loader lets readParcelable resolve the recorded section
                            // class; a null result makes the !! throw.
                            add(parcel.readParcelable<AlpSectionModel>(AlpBodyModel::class.java.classLoader)!!)
                        }
                    }
            }
            val cards =
                if (parcel.readInt() == 0) null else {
                    mutableListOf<AlpCardModel>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(AlpCardModel.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
            val icons =
                if (parcel.readInt() == 0) null else {
                    mutableListOf<AlpNavigationModel>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(AlpNavigationModel.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
            val navigations =
                if (parcel.readInt() == 0) null else {
                    mutableListOf<AlpNavigationModel>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(AlpNavigationModel.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
            val media =
                if (parcel.readInt() == 0) null else {
                    mutableListOf<MediaModel>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(MediaModel.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
            val properties =
                if (parcel.readInt() == 0) null else HomepagePropertiesModel.CREATOR.createFromParcel(parcel)
            val chartMetadata =
                if (parcel.readInt() == 0) null else {
                    mutableListOf<ChartMetadata>().apply {
                        for (i in 0 until parcel.readInt()) {
                            // Looks up ChartMetadata's Parcelable creator through
                            // kotlinx.parcelize and reads each entry inline, matching
                            // metadata.writeToParcel.
                            add(parcelableCreator<ChartMetadata>().createFromParcel(parcel))
                        }
                    }
                }

            return AlpBodyModel(sections, cards, icons, navigations, media, properties, chartMetadata)
        }

        override fun newArray(size: Int): Array<AlpBodyModel?> {
            return arrayOfNulls(size)
        }
    }
}
