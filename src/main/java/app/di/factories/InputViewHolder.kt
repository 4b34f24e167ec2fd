/*
 * Base holder for every page row, with an empty unbind hook that subclasses may override.
 */
package app.di.factories

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class InputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun unbind() {}
}
