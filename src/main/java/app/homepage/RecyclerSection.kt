package app.homepage

import androidx.recyclerview.widget.RecyclerView

/**
 * A section holding a horizontal list whose scroll position RecyclerScrollStateHolder saves under the
 * section's id and puts back when the section is bound again.
 */
interface RecyclerSection {
    fun getRecyclerView(): RecyclerView

    /** The key the scroll state is stored under; null until the section is bound. */
    fun getSectionId(): String?

    /** Called once a stored scroll state has been put back. */
    fun onRestored()
}
