/*
 * Section model for a list of items that keeps server fields mapped by Gson names, an optional
 * ItemFeed supplying fallbacks, and the loaded item list. Loading state is carried by _items,
 * which stays null until setItems runs. Getters such as seeAllRedirection, documentId and cardSize
 * take the section's own field first, then the feed or a default. copyFrom, equals, hashCode and
 * the Parcel pair all cover the same set of fields, and writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.ItemFeed
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.sgv.ItemView

import org.parceler.Parcels

import app.upload2.readBoolean
import app.upload2.writeBoolean
import app.upload2.writeEnum

import app.parcel.readAlpItemList
import app.parcel.writeAlpItemList
import app.parcel.readItemViewList
import app.parcel.readSectionItemList
import app.parcel.writeItemViewList
import app.parcel.writeSectionItemList
import app.parcel.readRedirection
import app.parcel.writeRedirection

import com.google.gson.annotations.SerializedName

class AlpItemSectionModel : AlpSectionModel {
    /**
     * The feed's lists are taken over only when both sectionItems and itemViews are non-null in
     * the feed; otherwise sectionItems stays empty and only itemFeed is stored.
     */
    constructor(id: String, type: AlpSectionType, itemFeed: ItemFeed?) : super(id, type) {
        this.itemFeed = itemFeed

        if (itemFeed?.sectionItems != null && itemFeed?.itemViews != null) {
            sectionItems = itemFeed.sectionItems
            // views delivered by the feed replace the ones with the same id
            itemViews.removeIf { itemView ->
                itemFeed?.itemViews?.any { fullItemView -> fullItemView.id == itemView.id } == true
            }
            itemViews.addAll(itemFeed.itemViews)
        }
    }

    @SerializedName("ItemViews")
    var itemViews: MutableList<ItemView> = mutableListOf()

    @SerializedName("SectionItems")
    var sectionItems: List<SectionItem> = emptyList()

    @SerializedName("Orientation")
    var orientation = SectionOrientation.DEFAULT

    @SerializedName("ScrollingType")
    var scrollingType = SectionScrollingType.DEFAULT

    /**
     * Cap used by setItems; -1, or any value up to 0, means no cap.
     */
    @SerializedName("MaxItemsDisplayCount")
    var maxItemsDisplayCount = -1

    @SerializedName("SeeAllRedirection")
    private var _seeAllRedirection: Redirection? = null

    @SerializedName("AvailableOffline")
    var isAvailableOffline = false

    @SerializedName("DocumentId")
    private var _documentId: String? = null

    var itemFeed: ItemFeed? = null

    /**
     * Null until setItems runs; isLoading and items depend on that distinction.
     */
    private var _items: List<AlpItemModel>? = null

    @SerializedName("HideSeeAll")
    private var isHideSeeAll = false

    @SerializedName("CardSize")
    private var _cardSize: CardSize? = null

    /**
     * Here the argument's static type is AlpItemSectionModel, so Kotlin picks the more specific
     * copyFrom overload rather than the override.
     */
    override fun clone(): AlpSectionModel {
        return AlpItemSectionModel().apply { copyFrom(this@AlpItemSectionModel) }
    }

    constructor()

    /**
     * Copies only when the source is an AlpItemSectionModel. List fields are copied into new
     * lists, while itemFeed, the redirection and cardSize are shared references.
     */
    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)

        if (source is AlpItemSectionModel) {
            itemViews = source.itemViews.toMutableList()
            sectionItems = source.sectionItems.toList()
            orientation = source.orientation
            scrollingType = source.scrollingType
            _seeAllRedirection = source._seeAllRedirection
            isAvailableOffline = source.isAvailableOffline
            itemFeed = source.itemFeed
            _items = source._items?.let { it.toList() }
            _documentId = source._documentId
            maxItemsDisplayCount = source.maxItemsDisplayCount
            isHideSeeAll = source.isHideSeeAll
            _cardSize = source._cardSize
        }
    }

    /**
     * Same field copy as the override, chosen at compile time when the argument is statically an
     * AlpItemSectionModel, so a new field must be added to both.
     */
    fun copyFrom(source: AlpItemSectionModel) {
        super.copyFrom(source)

        itemViews = source.itemViews.toMutableList()
        sectionItems = source.sectionItems.toList()
        orientation = source.orientation
        scrollingType = source.scrollingType
        _seeAllRedirection = source._seeAllRedirection
        isAvailableOffline = source.isAvailableOffline
        itemFeed = source.itemFeed
        _items = source._items?.toList()
        _documentId = source._documentId
        maxItemsDisplayCount = source.maxItemsDisplayCount
        isHideSeeAll = source.isHideSeeAll
        _cardSize = source._cardSize
    }

    /**
     * With maxItemsDisplayCount 3 and limitByMaxItems true, a five-item list keeps its first
     * three; with the default -1 the list is kept whole. A null list becomes an empty one, which
     * still marks the section as loaded.
     */
    fun setItems(items: List<AlpItemModel>?, limitByMaxItems: Boolean) {
        var items: List<AlpItemModel>? = items
        if (items != null && limitByMaxItems && maxItemsDisplayCount > 0) {
            items = items.take(maxItemsDisplayCount)
        }
        if (items == null) {
            items = emptyList()
        }
        _items = items
    }

    /**
     * Do not limit items by maxItemsDisplayCount
     */
    fun setItems(items: List<AlpItemModel>) {
        setItems(items, false)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * read.
     */
    constructor(parcel: Parcel) : super(parcel) {
        itemViews = parcel.readItemViewList() ?: mutableListOf()
        sectionItems = parcel.readSectionItemList()
        val orientationName = parcel.readString()
        // A name that matches no constant, including null, falls back to DEFAULT.
        orientation =
            SectionOrientation::class.java.enumConstants?.firstOrNull { it.name == orientationName } ?: SectionOrientation.DEFAULT
        val scrollingTypeName = parcel.readString()
        scrollingType =
            SectionScrollingType::class.java.enumConstants?.firstOrNull { it.name == scrollingTypeName } ?: SectionScrollingType.DEFAULT
        _seeAllRedirection = parcel.readRedirection()
        isAvailableOffline = parcel.readBoolean()
        _documentId = parcel.readString()
        itemFeed = parcel.readParcelable(ItemFeed::class.java.classLoader)
        _items = parcel.readAlpItemList()
        maxItemsDisplayCount = parcel.readInt()
        isHideSeeAll = parcel.readBoolean()
        // CardSize is carried through Parceler's wrapper, so it is unwrapped here.
        _cardSize = Parcels.unwrap<CardSize>(parcel.readParcelable(CardSize::class.java.classLoader))
    }

    /**
     * Compares every field copied by copyFrom, including itemFeed and _items, so a loaded section
     * and an unloaded one are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlpItemSectionModel

        if (itemViews != other.itemViews) return false
        if (sectionItems != other.sectionItems) return false
        if (orientation != other.orientation) return false
        if (scrollingType != other.scrollingType) return false
        if (_seeAllRedirection != other._seeAllRedirection) return false
        if (isAvailableOffline != other.isAvailableOffline) return false
        if (maxItemsDisplayCount != other.maxItemsDisplayCount) return false
        if (isHideSeeAll != other.isHideSeeAll) return false
        if (_documentId != other._documentId) return false
        if (itemFeed != other.itemFeed) return false
        if (_items != other._items) return false
        if (_cardSize != other._cardSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + itemViews.hashCode()
        result = 31 * result + sectionItems.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + scrollingType.hashCode()
        result = 31 * result + (_seeAllRedirection?.hashCode() ?: 0)
        result = 31 * result + isAvailableOffline.hashCode()
        result = 31 * result + maxItemsDisplayCount
        result = 31 * result + isHideSeeAll.hashCode()
        result = 31 * result + (_documentId?.hashCode() ?: 0)
        result = 31 * result + (itemFeed?.hashCode() ?: 0)
        result = 31 * result + (_items?.hashCode() ?: 0)
        result = 31 * result + (_cardSize?.hashCode() ?: 0)
        return result
    }

    val fullDocumentNetworkModel: FullDocumentNetworkModel?
        get() = itemFeed?.fullDocumentNetworkModel

    /**
     * Empty when the items are missing or empty, or when there are no item views, so a section
     * that is not yet loaded also reports empty.
     */
    override fun isEmpty(): Boolean
        = _items.isNullOrEmpty() || itemViews.isNullOrEmpty()

    override fun isLoading(): Boolean {
        // If loading was successful, we already have initialized _items
        return _items == null
    }

    val items: List<AlpItemModel>
        get() = _items ?: emptyList()

    /**
     * The section's own redirection wins; the feed's is only a fallback.
     */
    val seeAllRedirection: Redirection?
        get() = _seeAllRedirection ?: itemFeed?.seeAllRedirection

    /**
     * Visible only when some redirection resolves and the section does not set HideSeeAll.
     */
    fun isSeeAllVisible(): Boolean {
        return seeAllRedirection != null && !isHideSeeAll
    }

    /**
     * Resolution order is the explicit DocumentId, then the see-all redirection's destination,
     * then the feed's document id; null when all three are absent.
     */
    val documentId: String?
        get() {
            _documentId?.let { return it }

            _seeAllRedirection?.destinationDocumentId?.let { return it }

            return itemFeed?.getDocumentId()
        }

    /**
     * An explicit CardSize wins; otherwise horizontal sections get 304 by 148, and other
     * orientations get a null first value with 148.
     */
    val cardSize: CardSize
        get() {
            _cardSize?.let { return it }

            return if (orientation == SectionOrientation.HORIZONTAL)
                CardSize(
                    304,
                    148
                )
            else
                CardSize(
                    null,
                    148
                )
        }


    /**
     * Both checks look at the feed's lists, not this section's own sectionItems and itemViews, and
     * are true when there is no feed.
     */
    val isSectionItemsEmpty : Boolean
        get() = itemFeed?.sectionItems.isNullOrEmpty()

    val isSectionItemViewEmpty : Boolean
        get() = itemFeed?.itemViews.isNullOrEmpty()

    /**
     * Base fields go first, then this class's fields; the order here defines the Parcel layout
     * that the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        itemViews.writeItemViewList(parcel, flags)
        sectionItems.writeSectionItemList(parcel, flags)
        parcel.writeEnum(orientation)
        parcel.writeEnum(scrollingType)
        _seeAllRedirection.writeRedirection(parcel, flags)
        parcel.writeBoolean(isAvailableOffline)
        parcel.writeString(_documentId)
        parcel.writeParcelable(itemFeed, flags)
        _items.writeAlpItemList(parcel, flags)
        parcel.writeInt(maxItemsDisplayCount)
        parcel.writeBoolean(isHideSeeAll)
        parcel.writeParcelable(Parcels.wrap<CardSize>(_cardSize), flags)
    }

    companion object CREATOR : Parcelable.Creator<AlpItemSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpItemSectionModel {
            return AlpItemSectionModel(parcel)
        }

        override fun newArray(size: Int): Array<AlpItemSectionModel?> = arrayOfNulls(size)
    }


}
