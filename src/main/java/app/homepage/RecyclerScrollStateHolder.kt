/*
 * Keeps, per section id, the layout manager state saved each time a section's list comes to rest,
 * and moves those states into and out of a Bundle. observeSection records the state at once and
 * again on every change to SCROLL_STATE_IDLE. saveState writes all entries into one nested bundle,
 * restoreState reads them back, and restoreSectionState applies an entry to a section and then
 * calls its onRestored. restoreState must run before restoreSectionState, or no entry will be
 * found.
 */
package app.homepage

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Class responsible for storing and restoring the scroll state of recycler view sections
 */
class RecyclerScrollStateHolder {
    /**
     * Sections without an id are never stored; a value is null when the list had no layout manager
     * at save time.
     */
    private val savedStates: MutableMap<String, Parcelable?> = LinkedHashMap()

    fun observeSection(recyclerViewSection: RecyclerSection) {
        // This first save stores the list's state at observation time, replacing any entry already
        // kept under the same id.
        if (recyclerViewSection.getSectionId() != null) {
            saveScrollState(recyclerViewSection, RecyclerView.SCROLL_STATE_IDLE);
        }
        recyclerViewSection.getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState);
                saveScrollState(recyclerViewSection, newState);
            }
        })
    }

    fun restoreState(savedInstanceState: Bundle?) {
        val scrollStateBundle: Bundle = savedInstanceState?.getBundle(BUNDLE_KEY) ?: return;
        // Entries read from the bundle overwrite map entries with the same key.
        scrollStateBundle.keySet()?.forEach { key -> savedStates[key] = scrollStateBundle.getParcelable(key); }
    }

    fun saveState(outState: Bundle) {
        val scrollStateBundle = Bundle();
        savedStates.forEach { (k, state) -> scrollStateBundle.putParcelable(k, state); }
        outState.putBundle(BUNDLE_KEY, scrollStateBundle)
    }

    // Applying restored state to the section provided
    fun restoreSectionState(recyclerViewSection: RecyclerSection) {
        val key = recyclerViewSection.getSectionId();
        // A null id is never stored, so a section without an id is not restored and onRestored is
        // not called.
        if (!savedStates.containsKey(key)) return;
        // section will be restored only if we find saved state under key
        recyclerViewSection.getRecyclerView().layoutManager?.onRestoreInstanceState(savedStates[key]);
        // Inform section about completion of restoration logic
        recyclerViewSection.onRestored()
    }

    private fun saveScrollState(recyclerViewSection: RecyclerSection, newState: Int) {
        val key = recyclerViewSection.getSectionId();
        // Only idle states are saved, so positions during a drag or fling are never recorded.
        if (key == null || newState != RecyclerView.SCROLL_STATE_IDLE)
            return;
        recyclerViewSection.getRecyclerView().let { recycler ->
            savedStates[key] = recycler.layoutManager?.onSaveInstanceState()
        }
    }

    companion object {
        private const val BUNDLE_KEY = "ScrollStateBundle"
    }
}
