/*
 * Shows a list of recorded HTTP calls, one row per OKHttpRecord, with the status code tinted by
 * its range. setRecords replaces the list and redraws every row. onBindViewHolder fills a
 * RestCallViewHolder with time, URL and status, and reports a row tap to the RestCallListener. The
 * theme LiveData supplies the status colours through one range-to-colour map, built by init or by
 * the first bind that sees a theme.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.zennetec.sdk.OKHttpRecord
import app.databinding2.TextPairBinding2 as TextPairBinding
import app.state.ThemeColors
import app.di.debug.RestCallViewHolder

class RestCallExplorerAdapter(
    private val restCallHistorySelectedListener: RestCallListener,
    private val themeColorsLiveData: LiveData<ThemeColors>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the rows; setRecords refills it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val records: MutableList<OKHttpRecord> = mutableListOf()
    /**
     * Assigned in init when the theme LiveData already holds a value at construction, otherwise
     * at the first bind; later theme changes do not rebuild it.
     */
    private lateinit var mapStatusCodeToColors: Map<List<Int>, Int>

    init {
        themeColorsLiveData.value?.let {
            // The ranges do not overlap, so at most one entry matches a code: 102 is
            // informational, 302 is success, 404 and 503 are errors, and 399 or 600 match none.
            mapStatusCodeToColors = mutableMapOf(
                (100..103).toList() to it.informationalColor, // Information
                (200..308).toList() to it.successColor, // Success
                (400..511).toList() to it.errorColor // Failure
            )
        }

    }

    interface RestCallListener {
        fun onRestCallSelected(restCall: OKHttpRecord)
    }

    private fun onRecordClick(restCallRecord: OKHttpRecord, view: View) {
        restCallHistorySelectedListener.onRestCallSelected(restCallRecord)
    }

    /**
     * Every holder's binding receives the same theme LiveData. The view is not attached here
     * because RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RestCallViewHolder(
        TextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply { this.statusLiveData = themeColorsLiveData }
    )

    @SuppressLint("NotifyDataSetChanged")
    fun setRecords(records: List<OKHttpRecord> ) {
        this.records.clear()
        this.records.addAll(records)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val record = records[position]
        // The cast holds because onCreateViewHolder only creates RestCallViewHolder instances.
        val restCallHolder = holder as RestCallViewHolder
        // The record time field may be null
        restCallHolder.binding.secondText = record.time?.let { labelPair ->
            restCallHolder.itemView.resources.getString(R.string.log_item_time, labelPair)
        }
        restCallHolder.binding.label = record.url
        // Set on each bind since holders are recycled, so a tap reports the record now shown in
        // the row.
        restCallHolder.itemView.setOnClickListener { onRecordClick(record, it) }
        // With no response this is the text "null".
        restCallHolder.binding.firstText = record
            .response?.code.toString()

        themeColorsLiveData.value?.let { theme ->
            if (!::mapStatusCodeToColors.isInitialized) {
                mapStatusCodeToColors = mutableMapOf(
                    (100..103).toList() to theme.informationalColor, // Information
                    (200..308).toList() to theme.successColor, // Success
                    (400..511).toList() to theme.errorColor // Failure
                )
            }
            // Picks the first range whose list holds the code; a null code is in no list.
            mapStatusCodeToColors.entries
                .firstOrNull { colorsCode ->
                    colorsCode.key
                        .contains(record.response?.code)
                }?.value
                .let {
                    // No response, or a code outside every range, gets the theme text colour and
                    // a clear background.
                    if (it == null) {
                        restCallHolder.binding.firstTextView.setTextColor(theme.textColor)
                        restCallHolder.binding.firstTextView.setBackgroundColor(Color.TRANSPARENT)
                    } else {
                        restCallHolder.binding.firstTextView.setTextColor(Color.WHITE)
                        restCallHolder.binding.firstTextView.setBackgroundColor(it)
                    }
                }
        }
    }

}
