/*
 * Shows string rows as a table: a vertical RecyclerView with dividers, where each row is a
 * horizontal LinearLayout of equal-width TextView cells. addRows sets the data and the truncation
 * flag that the inner RowAdapter reads when it counts and binds rows. When truncating, at most
 * seven rows are shown. When columnsHaveNames is set, row 0 is treated as the header and gets a
 * medium typeface, and other cells get accessibility descriptions that name their column. With
 * truncation off, the header uses its own view type, full-height cells, larger text and no
 * alternate shading.
 */
package com.zennetec.nowchat.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.utilities.dpToPx
import com.zennetec.sdk.mam.ui.views.TextView

class OutputTableView : RecyclerView {

    companion object {
        /**
         * Maximum number of rows shown when truncating, counting the header row.
         */
        const val TRUNCATE_ROW_SIZE = 7
        /**
         * Adapter position of the header row.
         */
        const val COLUMN_NAMES = 0
        const val VIEW_TYPE_FULL_SCREEN_COLUMN_NAME = 1
        const val VIEW_TYPE_NORMAL = 2
    }
    /**
     * One adapter instance is reused by every addRows call.
     */
    private val rowAdapter = RowAdapter()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    var rows: MutableList<MutableList<Any>> = arrayListOf()
    var columnTitles: List<String> = arrayListOf()
    private var truncateData = true

    /**
     * The data is replaced and the adapter reattached, and truncateData defaults to true.
     */
    fun addRows(
        columnsHaveNames: Boolean,
        rows: List<List<String>>,
        truncateData: Boolean = true
    ) {
        rowAdapter.columnsHaveNames = columnsHaveNames
        rowAdapter.rows = rows
        adapter = rowAdapter
        this.truncateData = truncateData
    }

    inner class RowAdapter : Adapter<RowViewHolder>() {

        var rows: List<List<String>> = listOf()
        var columnsHaveNames = true

        override fun getItemViewType(position: Int): Int {
            // The full-screen header type applies only to row 0, only when columns have names and
            // only when truncation is off.
            return if(position == COLUMN_NAMES && columnsHaveNames && !truncateData) {
                VIEW_TYPE_FULL_SCREEN_COLUMN_NAME
            } else {
                VIEW_TYPE_NORMAL
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RowViewHolder {
            val layout = LinearLayout(parent.context)
            layout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layout.orientation = LinearLayout.HORIZONTAL
            // Baseline alignment is turned off, so cells are not lined up by their text baselines.
            layout.isBaselineAligned = false

            return RowViewHolder(layout)
        }

        override fun getItemCount(): Int {
            // For example, with truncation on, 10 rows give 7 items and 5 rows give 5; with
            // truncation off, every row is shown.
            return if (!truncateData || rows.size <= TRUNCATE_ROW_SIZE) rows.size else TRUNCATE_ROW_SIZE
        }

        override fun onBindViewHolder(
            holder: RowViewHolder,
            position: Int
        ) {
            val row = rows[position]
            val columns = mutableListOf<String>()
            if (columnsHaveNames) {
                // Column names are copied from row 0 on every bind; the list stays empty when
                // columns have no names.
                columns.addAll(rows[0])
            }

            // Recycled holders still contain the previous row's cells, so those are removed first.
            holder.rowContainer.removeAllViews()
            for ((index, item) in row.withIndex()) {
                val cell = TextView(holder.itemView.context).apply {
                    // Width 0 with weight 1 splits the row equally among its cells; the height is
                    // a fixed 39dp unless it is changed below.
                    val layoutParams = LinearLayout.LayoutParams(
                        0,
                        39.dpToPx,
                        1f
                    )
                    isFocusableInTouchMode = true
                    isFocusable = true
                    if(getItemViewType(position) == VIEW_TYPE_FULL_SCREEN_COLUMN_NAME)
                        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT

                    setPadding(16.dpToPx, 0, 4.dpToPx, 2.dpToPx)
                    gravity =
                        if (position == COLUMN_NAMES && columnsHaveNames) Gravity.CENTER_VERTICAL else Gravity.BOTTOM
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    text = item
                    setTextColor(context.getColor(R.color.nowchat_table_text))
                    this.layoutParams = layoutParams

                    var descText : CharSequence = text
                    if(columnsHaveNames) {
                        // The column name is picked by the cell's index; cells in columns past
                        // the end of the header get no column name.
                        // Header cells match their own column name and so keep the plain text as
                        // their description.
                        if (index < columns.size && columns[index] != text) {
                            // For example, with columns ["Name","Age"], the cell "30" in row 2
                            // gets the description "row 2 Age 30".
                            descText = "row $position ${columns[index]} $text"
                        }
                    }

                    contentDescription = descText
                }

                // Odd-indexed columns (the second, fourth, and so on) are shaded; row 0 is shaded
                // this way only while truncating.
                if ((position != COLUMN_NAMES || truncateData) && (index % 2 == 1)) {
                    cell.setBackgroundResource(R.color.nowchat_table_alternate_column)
                }
                // The header gets a medium typeface, and a larger 16sp size only when truncation
                // is off.
                if (position == COLUMN_NAMES && columnsHaveNames) {
                    cell.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    if(!truncateData) {
                        cell.textSize = 16f
                    }
                }
                holder.rowContainer.addView(cell)
            }
        }
    }

    class RowViewHolder(val rowContainer: LinearLayout) : ViewHolder(rowContainer)

}
