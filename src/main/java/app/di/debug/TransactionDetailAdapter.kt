/*
 * Renders a transaction's metrics as a fixed set of cards: three for a standard transaction
 * (network, detail, summary) and two for a web transaction (elapsed, summary). Each card is one
 * inflated container that is cleared on bind and refilled with a legend row followed by key/value
 * rows built by transactionDetailWrapper. getItemCount and onBindViewHolder both branch on
 * isWebTransaction, so the counts and the position switches must stay in step. Theme colors are
 * read from the LiveData's current value at bind time and are not observed, so a later change
 * shows only after a rebind.
 */
package app.di.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.core2.ServerVersion
import app.databinding2.DetailTextBinding
import app.databinding2.ImageTextBinding3
import app.di.factories3.TransactionMetricsFormatter
import app.res.ResourceIds2
import app.res.ResourceIds3
import app.res.ViewIds
import app.state.ThemeColors

class TransactionDetailAdapter(
    private val transactionDetailWrapper: TransactionMetricsFormatter,
    private val apiVersion: ServerVersion,
    private val themeColorsLiveData: LiveData<ThemeColors>,
) :
    RecyclerView.Adapter<TransactionDetailAdapter.DetailViewHolder>() {

    /**
     * Adds one inflated row per pair, with first as the title and second as the subtitle. A null
     * or empty list adds nothing.
     */
    private fun addKeyValueRows(linearLayoutContainer: LinearLayout, keyValList: List<Pair<String, String>>?) {
        keyValList?.forEach { label ->
            val detailTextBinding = DataBindingUtil.inflate<DetailTextBinding>(
                LayoutInflater.from(linearLayoutContainer.context),
                ResourceIds2.detailTextLayout,
                linearLayoutContainer,
                false
            )
            detailTextBinding.titleText = label.first
            detailTextBinding.subtitleText = label.second
            detailTextBinding.itemModel = themeColorsLiveData.value
            linearLayoutContainer.addView(detailTextBinding.root)
        }
    }

    private fun addLegendRow(
        linearLayoutContainer: LinearLayout,
        @StringRes legendTextResId: Int,
        @ColorInt legendColor: Int?
    ) {
        // Inflated with attachToRoot false and then added explicitly below, so the row is appended
        // after any rows already in the container.
        val note = DataBindingUtil.inflate<ImageTextBinding3>(
            LayoutInflater.from(linearLayoutContainer.context),
            ResourceIds2.imageTextLayout,
            linearLayoutContainer,
            false
        ).also {
            it.model = themeColorsLiveData.value
            it.title = linearLayoutContainer.context.getString(legendTextResId)
        }
        // A null color hides the icon entirely, and otherwise the color int is handed to the
        // binding through badgeCount.
        if (legendColor == null)
            note.icon.visibility = View.GONE
        else
            note.badgeCount = legendColor

        linearLayoutContainer.addView(note.root)
    }

    /**
     * Maps position 0 to network, 1 to detail and 2 to summary, and any other position leaves the
     * container empty.
     */
    private fun bindStandardRows(position: Int, linearLayoutContainer: LinearLayout) {
        when (position) {
            0 -> {
                addLegendRow(
                    linearLayoutContainer,
                    ResourceIds3.resId2132017642,
                    themeColorsLiveData.value?.networkLegendColor()
                )
                addKeyValueRows(linearLayoutContainer, transactionDetailWrapper.buildNetworkRows())
            }
            1 -> {
                addLegendRow(
                    linearLayoutContainer,
                    ResourceIds3.resId2132017643,
                    themeColorsLiveData.value?.detailLegendColor()
                )
                addKeyValueRows(linearLayoutContainer, transactionDetailWrapper.buildDetailRows())
            }
            2 -> {
                addLegendRow(linearLayoutContainer, ResourceIds3.resId2132017641, null)
                addKeyValueRows(linearLayoutContainer, transactionDetailWrapper.buildSummaryRows())
            }
        }
    }

    private fun bindDemoRows(position: Int, linearLayoutContainer: LinearLayout) {
        when (position) {
            0 -> {
                addLegendRow(
                    linearLayoutContainer,
                    ResourceIds3.resId2132017644,
                    themeColorsLiveData.value?.elapsedLegendColor()
                )
                addKeyValueRows(linearLayoutContainer, transactionDetailWrapper.buildElapsedRows())
            }
            1 -> {
                addLegendRow(linearLayoutContainer, ResourceIds3.resId2132017641, null)
                addKeyValueRows(linearLayoutContainer, transactionDetailWrapper.buildSummaryRows())
            }
        }
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {

        val linearLayoutContainer = holder.itemView.findViewById<LinearLayout>(ViewIds.transactionDetailContainer)!!
        // Recycled holders still contain the rows of their previous position, so without clearing,
        // rows would pile up on every rebind.
        linearLayoutContainer.removeAllViews()

        if (transactionDetailWrapper.transactionDetail.isWebTransaction) bindDemoRows(position, linearLayoutContainer)
        else bindStandardRows(position, linearLayoutContainer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val layoutId = ResourceIds2.transactionDetailLayout
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
        return DetailViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Web transactions show 2 cards, with positions 0 and 1 handled by bindDemoRows. Others
        // show 3, with positions 0 to 2 handled by bindStandardRows.
        return if (transactionDetailWrapper.transactionDetail.isWebTransaction) 2 else 3
    }

    class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
