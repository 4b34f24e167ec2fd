/*
 * Holds a PDF page row's image view and progress bar, looked up once when the holder is created.
 */
package list

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import app.res.ViewIds

class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * requireViewById throws if the id is missing from the inflated layout.
     */
    val imageView: ImageView = itemView.requireViewById(ViewIds.pageImage)
    val progressBar: ProgressBar = itemView.requireViewById(ViewIds.pageProgress)
}
