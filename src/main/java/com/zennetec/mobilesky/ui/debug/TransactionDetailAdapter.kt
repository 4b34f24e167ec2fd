/*
 * Shows transaction details in a RecyclerView through ListAdapter, which diffs each submitted list
 * with TransactionDiffCallback and updates only the rows that changed. Each row shows a path, an
 * SQL count and a duration. A tap passes the item to the listener given at construction, but only
 * for rows whose detail can be opened.
 */
package com.zennetec.mobilesky.ui.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.performance.TransactionDetail
import app.core2.ServerVersion
import app.databinding2.TicketHeaderBinding
import res.R
import app.state.ThemeColors

internal class TransactionDetailAdapter(
    private val transactionSelectedListener: TransactionSelectedListener,
    private val apiVersion: ServerVersion,
    private val themeColorsLiveData: LiveData<ThemeColors>
) : ListAdapter<TransactionDetail, TransactionDetailAdapter.TransactionViewHolder>(TransactionDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = TicketHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply { setTicket(themeColorsLiveData) }

        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transactionDetail = getItem(position)

        holder.binding.setFirstText(transactionDetail.path)


        // Safe calls stop at the first null, so a missing transactionInformation, metrics object
        // or count all end as null and show "--".
        val sqlCount = transactionDetail
                .transactionInformation
                ?.transactionMetrics
                ?.sqlCount

        holder.binding.setSecondText(sqlCount?.toString() ?: "--")
        // Uses the same duration string resource as the debug trace list.
        holder.binding.setThirdText(holder.itemView.resources.getString(R.string.debug_activity_duration_ms, transactionDetail.duration))

        // For example, a web transaction with null transactionInformation is still clickable,
        // while a row with neither condition gets no listener.
        val isAbleToViewDetail = transactionDetail.transactionInformation != null || transactionDetail.isWebTransaction

        if (isAbleToViewDetail) {
            holder.itemView.setOnClickListener { transactionSelectedListener.onTransactionSelected(transactionDetail) }
        } else {
            // Recycled holders may still carry the listener of a previous item
            holder.itemView.setOnClickListener(null)
        }
    }

    class TransactionViewHolder(val binding: TicketHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    interface TransactionSelectedListener {
        fun onTransactionSelected(transactionDetail: TransactionDetail)
    }

    object TransactionDiffCallback : DiffUtil.ItemCallback<TransactionDetail>() {
        /**
         * Rows are matched by transactionId, so an item whose other fields change keeps its row
         * and is rebound instead of being removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: TransactionDetail, newItem: TransactionDetail): Boolean {
            return oldItem.transactionId == newItem.transactionId
        }

        override fun areContentsTheSame(oldItem: TransactionDetail, newItem: TransactionDetail): Boolean {
            // Whether a matched row is rebound depends on what TransactionDetail.equals compares.
            return oldItem == newItem
        }
    }
}
