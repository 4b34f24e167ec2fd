/*
 * Section model holding a nullable list of chart items on top of the base chart-section state,
 * with copy, equality and Parcel support. A null list means the charts are not loaded yet.
 * writeToParcel emits the base fields and then the items, and the Parcel constructor reads them
 * back in that same order, so the two must stay in step.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.ReportType

class AlpChartSectionModel : BaseAlpChartSectionModel {
  /**
   * The clone shares the same chartItems list instance with this object, because copyFrom assigns
   * the reference rather than copying the list.
   */
  override fun clone(): AlpSectionModel {
    return AlpChartSectionModel().apply { copyFrom(this@AlpChartSectionModel) }
  }

  constructor()

  override fun copyFrom(source: AlpSectionModel) {
    super.copyFrom(source)

    if (source is AlpChartSectionModel) {
      chartItems = source.chartItems
    }
  }

  constructor(parcel: Parcel) : super(parcel) {
    chartItems = readChartItems(parcel)
  }

  /**
   * Reads the count written by writeChartItemsToParcel, where -1 restores null. Entries that read
   * back as null are dropped, so the list can end up shorter than the count.
   */
  private fun readChartItems(parcel: Parcel): List<ChartItem>? {
    val readInt = parcel.readInt()
    if (readInt < 0) {
      return null
    }
    val list: MutableList<ChartItem> = ArrayList()
    for (i in 0 until readInt) {
      val item = parcel.readParcelable<ChartItem>(
          ChartItem::class.java.classLoader)
      if (item != null) {
        list.add(item)
      }
    }
    return list
  }

  private fun writeChartItemsToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(chartItems?.size ?: -1)
    chartItems?.forEach {
      parcel.writeParcelable(it, flags)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as AlpChartSectionModel

    if (chartItems != other.chartItems) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (chartItems?.hashCode() ?: 0)
    return result
  }

  /**
   * An empty list counts as loaded; only null means the section is still loading.
   */
  override fun isLoading(): Boolean {
    return chartItems == null
  }

  var chartItems: List<ChartItem>? = null

  val chartIds: List<String>
    get() {
      _chartIds?.let {
        return it
      }
      return ArrayList()
    }

  val chartSectionType : ChartSectionType?
    get() {
      _chartSectionType?.let {
        return it
      }

      // default to Report type
      return ChartSectionType.Report
    }

  /**
   * Returns on the first chart item whose report model has reportType set, so later items are
   * ignored; falls back to Unknown when none match or the list is null.
   */
  val chartReportType: ReportType
    get() {
      chartItems?.forEach {
        if (it.chartReportModel.reportType != null) {
          return it.chartReportModel.type ?: ReportType.Unknown
        }
      }

      return ReportType.Unknown
    }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    writeChartItemsToParcel(parcel, flags)
  }

  companion object CREATOR : Parcelable.Creator<AlpChartSectionModel> {
    override fun createFromParcel(parcel: Parcel): AlpChartSectionModel {
      return AlpChartSectionModel(parcel)
    }

    override fun newArray(size: Int): Array<AlpChartSectionModel?> {
      return arrayOfNulls(size)
    }
  }
}
