/*
 * Models a page section made of cards: Gson fills the card ids and item view from JSON, while the
 * card models are assigned afterwards. As a Parcelable, the base class writes its fields first,
 * then this class appends the wrapped item view, the id list and a counted card list, which the
 * Parcel constructor reads back in that same order. clone and copyFrom produce copies with new
 * lists but shared elements.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import org.parceler.Parcels

class AlpCardSectionModel : AlpSectionModel {

    @SerializedName("CardIds")
    private var rawCardIds: List<String>? = null

    /**
     * Never null: a missing CardIds array reads as an empty list.
     */
    val cardIds: List<String>
        get() = rawCardIds ?: emptyList()

    @SerializedName("ItemView")
    var itemView: ItemView? = null

    //Not part of the JSON; set separately.
    var cards: List<AlpCardModel> = emptyList()

    constructor() : super()

    /**
     * Reads in exactly the order writeToParcel writes, after the base constructor has consumed the
     * base fields.
     */
    constructor(parcel: Parcel) : super(parcel) {
        itemView = Parcels.unwrap(parcel.readParcelable(ItemView::class.java.classLoader))
        rawCardIds = parcel.createStringArrayList()
        cards = this.readCards(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.apply {
            writeParcelable(Parcels.wrap(itemView), flags)
            writeStringList(rawCardIds)
            // Resolves to the private list overload below, not the Parcelable override, because of
            // its argument types.
            writeToParcel(cards, parcel, flags)
        }
    }

    /**
     * Writes a count and then each card wrapped by Parceler, for example 2 followed by two wrapped
     * cards; readCards depends on that leading count.
     */
    private fun writeToParcel(cardList: List<AlpCardModel>, dest: Parcel, flags: Int) {
        dest.writeInt(cardList.size)
        cardList.forEach {
            dest.writeParcelable(Parcels.wrap(it), flags)
        }
    }

    private fun readCards(parcel: Parcel): List<AlpCardModel> {
        val result = mutableListOf<AlpCardModel>()
        val size = parcel.readInt()
        for (i in 0 until size) {
            val card = Parcels.unwrap<AlpCardModel>(parcel.readParcelable(AlpCardModel::class.java.classLoader))
            result.add(card)
        }
        return result
    }

    override fun clone(): AlpSectionModel {
        val result = AlpCardSectionModel()
        result.copyFrom(this)

        return result
    }

    /**
     * Fields of this class are copied only when the source is also a card section; for any other
     * source, only the base fields change.
     */
    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)

        if (source is AlpCardSectionModel) {
            this.itemView = source.itemView
            this.rawCardIds = source.rawCardIds?.toList()
            this.cards = source.cards.toList()
        }
    }

    /**
     * Reports empty if the ids, the view or the loaded cards are missing, so a section whose cards
     * have not been set yet counts as empty.
     */
    override fun isEmpty(): Boolean = cardIds.isEmpty() || itemView == null || cards.isEmpty()

    override fun isLoading(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlpCardSectionModel

        if (itemView != other.itemView) return false
        if (rawCardIds != other.rawCardIds) return false
        if (cards != other.cards) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (itemView?.hashCode() ?: 0)
        result = 31 * result + (rawCardIds?.hashCode() ?: 0)
        result = 31 * result + cards.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<AlpCardSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpCardSectionModel = AlpCardSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpCardSectionModel?> = arrayOfNulls<AlpCardSectionModel>(size)

    }
}
