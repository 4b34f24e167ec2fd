/*
 * Keeps two mutable, nullable AlpFeeds snapshots, one for init or refresh data and one for feeds
 * data, and combines them on demand. merge applies update with the init-or-refresh snapshot first
 * and the feeds snapshot second, so the feeds data is applied last. For parcelling, both snapshots
 * are written in a fixed order, and the creator reads them back in that order using this class's
 * class loader.
 */
package com.zennetec.mobilesky.ui.homepage

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.responces.AlpFeeds

public class AlpFeedsWrapper(
  private var initOrRefreshAlpFeeds: AlpFeeds? = null,
  private var feedsAlpFeeds: AlpFeeds? = null
) : Parcelable {

  /**
   * Returns a new [AlpFeeds] updated first with [initOrRefreshAlpFeeds] and then with [feedsAlpFeeds].
   */
  fun merge(): AlpFeeds {
    // Each call starts from a new AlpFeeds, so nothing from an earlier merge carries over.
    return AlpFeeds().apply {
      this.update(initOrRefreshAlpFeeds)
      this.update(feedsAlpFeeds)
    }
  }

  /**
   * Returns the [feedsAlpFeeds] alp feeds.
   *
   */
  fun getFeedsAlpFeeds(): AlpFeeds? {
    return feedsAlpFeeds
  }

  /**
   * Returns the [initOrRefreshAlpFeeds] alp feeds.
   *
  */  fun getInitOrRefreshAlpFeeds(): AlpFeeds? {
    return initOrRefreshAlpFeeds
  }

  /**
   * Sets the [initOrRefreshAlpFeeds] alp feeds.
   *
   */
  fun setInitOrRefreshAlpFeeds(initOrRefreshAlpFeeds: AlpFeeds?) {
    this.initOrRefreshAlpFeeds = initOrRefreshAlpFeeds
  }

  /**
   * Sets the [feedsAlpFeeds] alp feeds.
   *
   */
  fun setFeedsAlpFeeds(feedsAlpFeeds: AlpFeeds?) {
    this.feedsAlpFeeds = feedsAlpFeeds
  }

  public override fun describeContents(): Int {
    return 0
  }

  public override fun writeToParcel(out: Parcel, flags: Int) {
    // Either field may be null, and writeParcelable records null so that readParcelable returns
    // null in the same position.
    out.writeParcelable(initOrRefreshAlpFeeds, flags)
    out.writeParcelable(feedsAlpFeeds, flags)
  }

  public class AlpFeedsWrapperCreator : Parcelable.Creator<AlpFeedsWrapper> {
    public override fun createFromParcel(parcel: Parcel): AlpFeedsWrapper {
      // Kotlin evaluates arguments left to right, so the first read fills initOrRefreshAlpFeeds
      // and the second fills feedsAlpFeeds, matching the write order.
      return AlpFeedsWrapper(parcel.readParcelable(AlpFeedsWrapper::class.java.classLoader),
          parcel.readParcelable(AlpFeedsWrapper::class.java.classLoader))
    }

    public override fun newArray(size: Int): Array<AlpFeedsWrapper?> {
      return arrayOfNulls(size)
    }
  }

  public companion object {
    @JvmField val CREATOR: Parcelable.Creator<AlpFeedsWrapper> = AlpFeedsWrapperCreator()
  }
}
