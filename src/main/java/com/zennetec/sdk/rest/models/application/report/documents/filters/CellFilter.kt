/*
 * Holds one filterable cell: its id and title, the set of offered values, a list of sorting
 * values, and the list of values picked so far. Each value is a Pair whose first element is the
 * text shown to the user. Values are offered through addValue and addSortingValue and then picked
 * through the select methods, which accept only offered values, except selectReferenceValue. The
 * copy constructor, the parcel methods, equals and hashCode all cover the same six fields, and
 * subclasses such as FiltersModel call super and append their own state.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.utils.parcelable.Pair
import app.upload2.Identifiable
import app.parcel.PairParcelConverter
import java.util.TreeSet

open class CellFilter : Parcelable, Identifiable {

    private var cellId: String = ""
    private var title: String = ""
    var ordinal = -1
    /**
     * The TreeSet keeps values sorted and free of duplicates, and it finds them by Pair's ordering
     * rather than by equals. The two lists allow duplicates and use equals.
     */
    private var allValues = TreeSet<Pair>()
    private var allSortingValues = mutableListOf<Pair>()
    @JvmField
    protected var selectedValues = mutableListOf<Pair>()

    fun addValue(value: String?) {
        allValues.add(Pair((value ?: ""), ""))
    }

    fun addValue(value: List<Pair>) {
        allValues.addAll(value)
    }

    open fun selectValue(value: String?) {
        if (allValues.contains(Pair((value ?: ""), ""))) {
            selectedValues.add(Pair((value ?: ""), ""))
        }
    }

    open fun selectValue(value: Pair) {
        if (allValues.contains(value) && !selectedValues.contains(value)) {
            selectedValues.add(value)
        }
    }

    /**
     * An out-of-range position falls back to the front: with two selected values, position 2
     * appends and position 5 inserts at index 0.
     */
    fun selectValueAtPosition(value: String?, position: Int) {
        if (allValues.contains(Pair((value ?: ""), ""))) {
            selectedValues.add(
                if (position in 0..selectedValues.size) position else 0, Pair(
                    (value ?: ""), ""
                )
            )
        }
    }

    /**
     * Unlike the other select methods, this one does not require the value to be in allValues,
     * only that it is not already selected.
     */
    open fun selectReferenceValue(value: Pair) {
        if (!selectedValues.contains(value)) {
            selectedValues.add(value)
        }
    }

    open fun selectSortingValue(value: Pair) {
        if (allSortingValues.contains(value) && !selectedValues.contains(value)) {
            selectedValues.add(value)
        }
    }

    open fun unselectValue(value: Pair) {
        selectedValues.remove(value)
    }

    fun getSelectedItemPosition(position: Int): String {
        return selectedValues.getOrNull(position)?.first ?: ""
    }

    fun getSortingAllValues(): MutableList<Pair> {
        return allSortingValues
    }

    fun addSortingValue(value: List<Pair>) {
        // If every pair is already present nothing changes; otherwise the whole list is appended,
        // so pairs already present are added again.
        if (!allSortingValues.containsAll(value)) {
            allSortingValues.addAll(value)
        }
    }

    fun getAllValues(): List<Pair> = allValues.toList()

    /**
     * Joins with Kotlin's default ", " separator and replaces blank text with noneValueText, so A
     * plus a blank value with "None" gives "A, None".
     */
    open fun getSelectedItemsString(noneValueText: String): String {
        return selectedValues.joinToString {
            val text = it?.first ?: ""
            if (text.isBlank()) noneValueText else text
        }
    }

    /**
     * Returns the live list, so a caller's edits change the selection. setSelection replaces it
     * with a new list that an old reference no longer sees, while setSelectionList and
     * clearSelection refill the same list.
     */
    fun getSelectedValues(): MutableList<Pair> = selectedValues

    open fun getTitle(): String = title

    open fun isSelected(): Boolean = selectedValues.isNotEmpty()

    fun setSelection(values: List<Pair>) {
        selectedValues = values.toMutableList()
    }

    fun removeSelectedItem(position: Int) {
        selectedValues.removeAt(position)

    }

    fun removeValueFromAllValues(value: String) {
        // Empty strings are ignored; the lookup uses the empty-id Pair that addValue(String?)
        // stores.
        if (value.isNotEmpty()) {
            allValues.remove(Pair(value, ""))
        }
    }

    fun setSelectionList(values: List<Pair>) {
        selectedValues.clear()
        for (pair in values) {
            selectedValues.add(pair)
        }
    }

    fun clearSelection() {
        selectedValues.clear()
    }

    fun clear() {
        allSortingValues.clear()
        allValues.clear()
        selectedValues.clear()
    }

    constructor()

    constructor(cellId: String?, title: String?) {
        this.cellId = cellId ?: ""
        this.title = title ?: ""
    }

    fun addSortingValue(value: String?, id: String?) {
        if (!allSortingValues.contains(Pair((value ?: ""), (id ?: "")))) {
            allSortingValues.add(Pair((value ?: ""), (id ?: "")))
        }
    }

    fun addValue(value: String?, id: String?) {
        allValues.add(Pair((value ?: ""), (id ?: "")))
    }

    constructor(cellFilter: CellFilter) {
        // A FiltersModel source is read through id and getTitle(), which it may override, instead
        // of the private fields. The collections are copied into new containers, while the Pair
        // elements themselves are shared.
        val isCellFilter = cellFilter is FiltersModel
        cellId = if (isCellFilter) cellFilter.id else cellFilter.cellId
        title = if (isCellFilter) cellFilter.getTitle() else cellFilter.title
        allValues = TreeSet(cellFilter.allValues.toMutableList())
        allSortingValues = cellFilter.allSortingValues.toMutableList()
        selectedValues = cellFilter.selectedValues.toMutableList()
        ordinal = cellFilter.ordinal
    }

    open fun clone(): CellFilter = CellFilter(this)
    override val id: String
        get() = cellId

    /**
     * Reads in the same order that writeToParcel writes; subclass parcel constructors call this
     * first and then read their own fields.
     */
    constructor(source: Parcel) {
        cellId = source.readString() ?: ""
        title = source.readString() ?: ""
        allValues = with(PairParcelConverter) { source.readPairTreeSet() }
        allSortingValues = with(PairParcelConverter) { source.readPairList() }
        selectedValues = with(PairParcelConverter) { source.readPairList() }
        ordinal = source.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cellId)
        dest.writeString(title)
        with(PairParcelConverter) { allValues.writePairTreeSet(dest, flags) }
        with(PairParcelConverter) { allSortingValues.writePairList(dest, flags) }
        with(PairParcelConverter) { selectedValues.writePairList(dest, flags) }
        dest.writeInt(ordinal)
    }

    override fun hashCode(): Int {
        var result = cellId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + allValues.hashCode()
        result = 31 * result + allSortingValues.hashCode()
        result = 31 * result + selectedValues.hashCode()
        result = 31 * result + ordinal.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the exact class keeps a subclass from equaling a plain CellFilter; subclasses
        // add their own checks on top.
        if (javaClass != other?.javaClass) return false
        other as CellFilter

        if (cellId != other.cellId) return false
        if (title != other.title) return false
        if (allValues != other.allValues) return false
        if (allSortingValues != other.allSortingValues) return false
        if (selectedValues != other.selectedValues) return false
        if (ordinal != other.ordinal) return false
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CellFilter> {
        override fun createFromParcel(parcel: Parcel): CellFilter {
            return CellFilter(parcel)
        }

        override fun newArray(size: Int): Array<CellFilter?> {
            return arrayOfNulls(size)
        }
    }
}
