/*
 * Models a carousel section whose items each point by viewId to one of the section's ItemViews.
 * itemViews and the autoscroll flag come from JSON, while items is assigned later and stays null
 * until then, which isLoading reports. The layout helpers map view ids to views, walk items in
 * order and inspect each matched view's root model and the item's text cells. Parceling, copying,
 * equality and hashing cover the same three fields after the base class.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import app.parcel.readAlpItemList
import app.parcel.readItemViewList
import app.parcel.writeAlpItemList
import app.parcel.writeItemViewList
import app.upload2.readBoolean
import app.upload2.writeBoolean
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.CampaignVideoSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoSGVModel

open class AlpCarouselSectionModel : AlpSectionModel {

    @SerializedName("ItemViews")
    var itemViews: List<ItemView> = emptyList()

    @SerializedName("IsAutoscrollEnabled")
    var isAutoScrollEnabled: Boolean = false

    //Not part of the JSON; null while loading.
    var items: List<AlpItemModel>? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Rebuilt on every read, it keeps in original order the items whose viewId matches an ItemView
     * with a non-null rootView. With view A (root set) and view B (root null), items pointing at
     * A, B and C yield only the A item. If two views share an id, associateBy keeps the last.
     */
    val validItems: List<AlpItemModel>
        get() = mutableListOf<AlpItemModel>().also { result ->
            val itemViewsMap = itemViews.associateBy { it.id }
            items?.toList()?.forEach { item ->
                val itemView = itemViewsMap[item.viewId]
                if (itemView != null && itemView.rootView != null) {
                    result += (item)
                }
            }
        }

    constructor() : super()

    /**
     * Reads the flag, the views and then the items, matching writeToParcel; a null view list
     * becomes empty, while items is assigned as returned and may be null.
     */
    constructor(parcel: Parcel) : super(parcel) {
        isAutoScrollEnabled = parcel.readBoolean()
        itemViews = parcel.readItemViewList() ?: emptyList()
        items = parcel.readAlpItemList()
    }

    override fun clone(): AlpSectionModel {
        val result = AlpCarouselSectionModel()
        result.copyFrom(this)

        return result
    }

    /**
     * Lists are copied into new lists with shared elements; for a source of another section type,
     * only the base fields are copied.
     */
    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if(source is AlpCarouselSectionModel) {
            this.isAutoScrollEnabled = source.isAutoScrollEnabled
            this.itemViews = source.itemViews.toList()
            this.items = source.items?.toList()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring an exact class match means an instance of a subclass never equals a plain
        // carousel, even when the fields match.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlpCarouselSectionModel

        if (isAutoScrollEnabled != other.isAutoScrollEnabled) return false
        if (itemViews != other.itemViews) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + isAutoScrollEnabled.hashCode()
        result = 31 * result + itemViews.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun isEmpty(): Boolean {
        // The section counts as non-empty only when both views and loaded items exist; null items
        // (still loading) count as empty.
        if (itemViews.isNotEmpty() && items?.isNotEmpty() == true) {
            return false
        }
        return true
    }

    override fun isLoading(): Boolean {
        return items == null
    }

    /**
     * Collects the subtitle of each item whose view is a CampaignImageSGVModel shown UNDER, or any
     * CampaignVideoSGVModel, and returns the longest one.
     */
    fun longestSubtitle(): String {
        items?.let { items ->
            val itemViewsMap = itemViews.associateBy { it.id }
            val subtitles : MutableList<String?> = mutableListOf()
            items.forEach {
                val itemView = itemViewsMap[it.viewId]
                if (itemView != null) {
                    val rootView = itemView.rootView
                    if (rootView != null) {
                        if (rootView is CampaignImageSGVModel) {
                            if (rootView.displayType == CampaignImageSGVModel.DisplayType.UNDER) {
                                val itemCellsMap = it.cells.associateBy{ cell ->
                                    cell.id
                                }
                                // A missing cell, or a cell that is not a TextCell, adds a null
                                // subtitle.
                                val subtitle = (itemCellsMap[rootView.subtitleCellId] as? TextCell)?.value
                                subtitles.add(subtitle)

                            }
                        } else if (rootView is CampaignVideoSGVModel) {
                                val itemCellsMap = it.cells.associateBy{ cell ->
                                    cell.id
                                }
                                val subtitle = (itemCellsMap[rootView.subtitleCellId] as? TextCell)?.value
                                subtitles.add(subtitle)
                        }
                    }
                }
            }
            // Null and empty subtitles weigh 0, so "ab", null, "abcd" gives "abcd", and ties keep
            // the first. With no candidates, or when the chosen entry is null, the result is "".
            return subtitles.maxByOrNull { if (it?.isNotEmpty() == true) {it.length} else {0} } ?: ""
        }
        return ""
    }

    /**
     * Scans items in order and answers on the first decisive one. An UNDER campaign image or a
     * campaign video with a non-empty title or subtitle gives true. An item whose root is a
     * VideoSGVModel gives false at once, and later items are not examined. Null items or no match
     * give false.
     */
    fun isSectionHeightBig(): Boolean {
        items?.let { items ->
            val itemViewsMap = itemViews.associateBy { it.id }
            items.forEach {
                val itemView = itemViewsMap[it.viewId]
                if (itemView != null) {
                    val rootView = itemView.rootView
                    if (rootView != null) {
                        if (rootView is CampaignImageSGVModel) {
                            if (rootView.displayType == CampaignImageSGVModel.DisplayType.UNDER) {
                                val itemCellsMap = it.cells.associateBy{ cell ->
                                    cell.id
                                }
                                val firstCell = (itemCellsMap[rootView.titleCellId] as? TextCell)?.value
                                val secondCell = (itemCellsMap[rootView.subtitleCellId] as? TextCell)?.value
                                if (firstCell?.isNotEmpty() == true || secondCell?.isNotEmpty() == true) {
                                    return true
                                }
                            }
                        } else if (rootView is VideoSGVModel) {
                            // A non-local return from inside forEach, so it ends the whole method
                            // and not just this item.
                            return false
                        } else if (rootView is CampaignVideoSGVModel) {
                            val itemCellsMap = it.cells.associateBy{ cell ->
                                cell.id
                            }
                            val firstCell = (itemCellsMap[rootView.titleCellId] as? TextCell)?.value
                            val secondCell = (itemCellsMap[rootView.subtitleCellId] as? TextCell)?.value
                            if (firstCell?.isNotEmpty() == true || secondCell?.isNotEmpty() == true) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
        return false
    }

    /**
     * True when at least one item's view is a CampaignImageSGVModel with display type OVER; other
     * root types are ignored.
     */
    fun isDisplayTypeOver(): Boolean {
        items?.let { items ->
            val itemViewsMap = itemViews.associateBy { it.id }
            var isDisplayTypeOver = false
            items.forEach {
                val itemView = itemViewsMap[it.viewId]
                if (itemView != null) {
                    val rootView = itemView.rootView
                    if (rootView != null) {
                        if (rootView is CampaignImageSGVModel) {
                            if (rootView.displayType ==  CampaignImageSGVModel.DisplayType.OVER) {
                                isDisplayTypeOver = true
                                // Only skips to the next item and does not stop the loop; the flag
                                // stays true once set, so the result is unchanged.
                                return@forEach
                            }
                        }
                    }
                }
            }
            return isDisplayTypeOver
        }
        return false
    }

    /**
     * Order must match the Parcel constructor: base fields, flag, view list, then items, which may
     * be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        parcel.writeBoolean(isAutoScrollEnabled)
        itemViews.writeItemViewList(parcel, flags)
        items.writeAlpItemList(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<AlpCarouselSectionModel> {

        override fun createFromParcel(parcel: Parcel): AlpCarouselSectionModel = AlpCarouselSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpCarouselSectionModel?> = arrayOfNulls<AlpCarouselSectionModel>(size)
    }
}
