/*
 * Base type for the search card view holders, which fill their views in bind.
 */
package app.search.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseCardViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind()
}
