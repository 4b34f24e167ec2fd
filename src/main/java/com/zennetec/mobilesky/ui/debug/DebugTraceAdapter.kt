/*
 * Shows a fixed list of debug traces in a RecyclerView. Each holder is inflated once with the
 * theme colour LiveData attached. Each bind then fills that row from the trace at its position and
 * wires a tap to hand that trace to the listener given at construction. The list is read only by
 * index and size, so any change to it needs an adapter notification.
 */
package com.zennetec.mobilesky.ui.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextHeaderBinding
import res.R
import app.state.ThemeColors
import app.di.factories3.DebugTrace

internal class DebugTraceAdapter(
        private val debugTraceHistory: List<DebugTrace>,
        private val debugDrawerTraceSelectedListener: DebugTraceSelectedListener,
        private val themeColorsLiveData: LiveData<ThemeColors>
) : RecyclerView.Adapter<DebugTraceAdapter.DebugTraceViewHolder>() {
    
    interface DebugTraceSelectedListener {
        fun onTraceSelected(debugDrawerTrace: DebugTrace)
    }

    internal class DebugTraceViewHolder(val binding: TextHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: DebugTraceViewHolder, position: Int) {
        val debugDrawerTrace = debugTraceHistory[position]
        /**
         * Cleared first because a recycled holder may still show a previous trace's duration; a
         * trace whose durationMillis is null then shows no subtitle.
         */
        holder.binding.setSubtitle(null)
        debugDrawerTrace.durationMillis?.let {
            val duration = holder.itemView.resources.getString(R.string.debug_activity_duration_ms, it)
            holder.binding.setSubtitle(duration)
        }

        holder.binding.setTitle(debugDrawerTrace.transactionCount.toString())
        holder.binding.setFooter(debugDrawerTrace.displayName)
        
        /**
         * Replaced on every bind, so a recycled row reports the trace it now shows.
         */
        holder.itemView.setOnClickListener {
            debugDrawerTraceSelectedListener.onTraceSelected(debugDrawerTrace)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugTraceViewHolder {
        val binding = TextHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            setSubtitleLiveData(themeColorsLiveData)
        }
        return DebugTraceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return debugTraceHistory.size
    }
}
