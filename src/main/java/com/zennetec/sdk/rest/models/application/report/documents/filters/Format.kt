/*
 * Holds a filter's number formatting as three strings, each defaulting to empty. Parcelize
 * generates its parceling code. The generated `equals` and `copy` are what `FiltersModel` uses.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Format(
  @SerializedName("CurrencySymbol")
  var currencySymbol: String = "",
  @SerializedName("CurrencyCode")
  var currencyCode: String = "",
  @SerializedName("FormatString")
  var formatString: String = ""
) : Parcelable
