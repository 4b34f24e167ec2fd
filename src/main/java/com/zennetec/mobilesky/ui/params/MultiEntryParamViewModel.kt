/*
 * Drives entry of one multi-entry parameter by splitting it into sub-params, one per grouped child
 * field or a single string param, which the user fills position by position, for example by
 * scanning QR codes. selectParam records the entry limit and builds the sub-param list.
 * submitQrCode or updateParamValue writes into the sub-param at the current position, and validate
 * then either moves the position forward or commits. commitValue packs the values into one
 * ParamValue on paramValueLive and rebuilds empty sub-params for the next entry. The position, the
 * sub-param list, the completion flag and the max-reached flag are shared through LiveData.
 */
package com.zennetec.mobilesky.ui.params

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

class MultiEntryParamViewModel : ViewModel() {

    /**
     * Text of the most recent entry, set by updateSummary; it is empty when there are no entries.
     */
    private var _summary = MutableLiveData<String>()
    val summary: MutableLiveData<String> get() = _summary

    /**
     * Clone of the param given to selectParam; commitValue reads its grouped fields and
     * reloadSelected rebuilds the sub-params from it.
     */
    private var selectedParam: Param? = null

    private val _visible = MutableLiveData(false)
    val visibleDistinct = _visible.distinctUntilChanged()

    /**
     * Entry limit taken from the selected param's field; null means there is no limit.
     */
    private var maxEntries: Int? = null
    private val _maxReached = MutableLiveData(false)
    val maxReachedLive: LiveData<Boolean> get() = _maxReached

    /**
     * Index into _params of the sub-param being edited; updatePosition keeps it in step with
     * _positionChanges.
     */
    private var position = 0
    private val _params = MutableLiveData<List<Param>>(arrayListOf())
    /**
     * Observers get a new list on each emission, not the list held here.
     */
    val paramsSnapshot: LiveData<List<Param>> = _params.map { it.toList() }

    private var _paramValue = MutableLiveData<ParamValue<*>?>()
    val paramValueLive: LiveData<ParamValue<*>?> get() = _paramValue

    private var _positionChanges = MutableLiveData<Int>()
    val positionObservable: LiveData<Int> get() = _positionChanges

    private val _advanceEnabled = MutableLiveData(true)
    val advanceEnabledLive: LiveData<Boolean> get() = _advanceEnabled

    private var _complete = MutableLiveData(false)
    val completeDistinct = _complete.distinctUntilChanged()

    private var _entryCount = MutableLiveData<Int?>()
    val entryCountLive: LiveData<Int?>
        get() = _entryCount

    private fun updateMaxEntries(multiEntryParam: Param?) {
        maxEntries = multiEntryParam?.getParamField()?.maxEntries
    }

    private fun updatePosition(position: Int) {
        this.position = position
        // The field changes at once, but observers see the posted value later, on the main thread.
        _positionChanges.postValue(position)
    }

    // After the last param, jump back to the first one that is still empty
    private fun advance(params: List<Param>) {
        // Example: with 3 params at position 2 and params[1] empty, the next position is 1; if
        // none is empty it wraps to 0.
        val position = if (position == params.size - 1) {
            findFirstEmptyIndex(params)
        } else {
            position + 1
        }

        updatePosition(position)
    }

    private fun reloadSelected() {
        buildParams(selectedParam)
    }

    private fun findFirstEmptyIndex(params: List<Param>) =
        params.indexOfFirst { it.paramValue.isEmpty }
            .takeIf { it != -1 }
            ?: 0


    private fun buildParams(multiEntryParam: Param?) {
        // A clone is edited so that clearing isMultiEntry leaves the selected param's field as it
        // is; with no param or field nothing is rebuilt.
        val paramField = multiEntryParam?.paramField?.clone() ?: return
        paramField.isMultiEntry = false

        // This branch posts and returns early, so the single string param below is built only when
        // groupedFields is null; an empty groupedFields posts an empty list.
        val grouped = paramField.groupedFields?.let { childFields ->
            childFields.map { childField ->
                childField.isMultiEntry = false
                val paramValue = ParamValueUtils.createDefaultParamValue(null, childField)
                Param.create(childField, paramValue)
            }.toMutableList()
                ?.let { viewModelParams ->
                    _params.postValue(viewModelParams)
                    updatePosition(0)
                    _complete.postValue(false)
                    return
                }
        } ?: arrayListOf(
            Param.create(
                paramField,
                StringParamValue(multiEntryParam.paramField)
            )

        )
        _params.postValue(grouped)
        updatePosition(0)
        _complete.postValue(false)
    }

    fun selectParam(param: Param?) {
        selectedParam = param?.clone()
        // Set synchronously so the previous committed value is dropped before the new sub-params
        // are built.
        _paramValue.value = null
        updateMaxEntries(param)
        buildParams(param)
        updateSummary(param?.paramValue as? MultiEntryParamValue)
    }

    fun setPosition(position: Int) {
        updatePosition(position)
    }

    fun submitQrCode(qrCode: String) {
        // With no params, or with the position out of range, id is null.
        val id = _params.value?.getOrNull(position)?.id
        val paramValue = StringParamValue(id, qrCode)
        updateParamValue(paramValue, true)
        validate()
    }

    fun commitValue() {
        val params = _params.value ?: return
        updatePosition(0)

        // With non-empty grouped fields, all sub-param values are wrapped together in list order;
        // otherwise only the first sub-param's value is used.
        val wrapperValue = selectedParam?.paramField?.groupedFields?.let { groupedFields ->
            if (groupedFields.isNotEmpty()) {
                GroupedParamValue(
                    selectedParam?.paramField,
                    ArrayList(params.map { it.paramValue }))
            } else null
        } ?: params.firstOrNull()?.paramValue

        _paramValue.value = wrapperValue
        // Rebuilding resets the sub-params to defaults, the position to 0 and complete to false
        // for the next entry.
        reloadSelected()
    }

    fun setVisible(visible: Boolean) {
        _visible.postValue(visible)
    }

    fun updateParamValue(paramValue: ParamValue<*>, isDelayed: Boolean = false) {
        _params.value?.map { it.clone() }?.let { params ->
            params.getOrNull(position)?.let { param ->
                param.paramValue = paramValue
                // Set rather than posted, so a validate call right after it, as in submitQrCode,
                // reads the new value.
                _params.value = params.toMutableList()
            }
        }
    }

    fun clearValue(position: Int) {
        updatePosition(position)
        _params.value?.map { it.clone() }?.let { params ->
            params.getOrNull(position)?.let { param ->
                (param.paramValue as ParamValue<Any?>).setValue("")
                _params.value = params.toMutableList()
            }
        }
    }

    fun selectParamPosition(param: Param) {
        // indexOf matches by equals; a param not in the list leaves the position unchanged.
        _params.value?.indexOf(param)?.let { position -> if (position != -1) updatePosition(position) }
    }

    fun updateSummary(paramValue: MultiEntryParamValue?) {
        val identifiers = paramValue?.value
        // Example: identifiers [A, B] give B's text and a count of 2; a null value gives empty
        // text and a null count.
        val lastValue = identifiers?.lastOrNull()?.paramValue?.toString() ?: ""
        val entryCount = identifiers?.size

        _summary.postValue(lastValue)
        _entryCount.postValue(entryCount)
        // With no maxEntries, the maximum is never reached.
        identifiers?.let { list -> _maxReached.postValue(maxEntries?.let { list.size >= it } ?: false) }
    }

    fun validate() {
        val params = _params.value ?: return
        // Once the limit is reached, neither an advance nor a commit happens.
        if (_maxReached.value == true) return

        val atEnd = position == (params.size - 1)
        val allFilled = params.all { !it.paramValue.isEmpty }

        val mandatoryFilled = params.none { it.isMandatory && it.paramValue.isEmpty }
        _complete.postValue(mandatoryFilled)

        // Example: 3 sub-params, only the first mandatory and filled, at position 2 gives a
        // commit; at position 0 it advances to 1.
        if ((mandatoryFilled && atEnd) || allFilled) {
            commitValue()
        } else {
            advance(params)
        }
    }

    fun updateComplete() {
        // Unlike validate, this counts any filled sub-param, not only the mandatory ones.
        val isFilled = _params.value?.any { !it.isEmpty } ?: false
        _complete.postValue(isFilled || _maxReached.value == true)
    }
}
