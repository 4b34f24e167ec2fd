package app.upload2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the listener for the next page when the list is scrolled to within [VISIBLE_THRESHOLD]
 * rows of its end. After a request no further page is asked for until the list has grown, or
 * until [resetState] is called.
 */
class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val listener: LoadMoreListener
) : RecyclerView.OnScrollListener() {

    /**
     * Takes the callback as a function of the total item count and the page to load.
     */
    constructor(linearLayoutManager: LinearLayoutManager, onLoadMore: (Int, Int) -> Unit) : this(
        linearLayoutManager,
        object : LoadMoreListener {
            override fun onLoadMore(page: Int, totalItemsCount: Int) = onLoadMore(totalItemsCount, page)
        }
    )

    private var currentPage = STARTING_PAGE_INDEX
    private var previousTotalItemCount = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // A shrunk list means it was replaced, so paging starts over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE_INDEX
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        // The requested page has arrived once the list grows.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++
            listener.onLoadMore(currentPage, totalItemCount)
            loading = true
        }
    }

    /**
     * Lets the next scroll to the end ask for another page.
     */
    fun resetState() {
        currentPage = STARTING_PAGE_INDEX
        previousTotalItemCount = 0
        loading = true
    }

    /**
     * True while the first row is showing, so a list that gets new rows can be kept at its top.
     */
    fun shouldScrollToTop(): Boolean = layoutManager.findFirstVisibleItemPosition() <= 0

    /**
     * Called once the list was moved back to its first row; paging starts over from there.
     */
    fun onScrolledToTop() {
        resetState()
    }

    interface LoadMoreListener {
        fun onLoadMore(page: Int, totalItemsCount: Int)
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 5
        const val STARTING_PAGE_INDEX = 0
    }
}
