/*
 * When isMultiSelect and isRomeOrLater are both true, this loads the reference items for the
 * values already stored on the parameter. Each loaded list is passed to the mediator and to the
 * card adapter. When the number of loaded items differs from the number of stored selections, the
 * stored value is synced to match. In every other case, including a missing view model, no stored
 * value, or no usable ids, it posts null to the mediator instead.
 */
package app.di.screens

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.paging.InitialPagedList
import androidx.paging.PagedList
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import app.barcode.sync.ReferenceListItem
import res.R

class ReferenceListLoader() {
    @SuppressLint("RestrictedApi")
    fun observeInitialRequests(isMultiSelect: Boolean,
                               input: Input,
                               shouldUseCacheBecauseOfDeviceRotation: Boolean,
                               lifecycleOwner: LifecycleOwner,
                               isRomeOrLater: Boolean,
                               viewModel: ParameterViewModel?,
                               selectedItemWithItemViewsAdapter: ReferenceCardListAdapter,
                               initialRequestsHaveFinishedMediatorLiveData: MediatorLiveData<PagedList<ReferenceListItem>>) {
        // Single-select parameters, and calls where isRomeOrLater is false, skip loading and only
        // post null.
        if (isMultiSelect && isRomeOrLater) {
            var refDisplValueList =
                    viewModel?.getParameterValue(input)?.asReferenceListSelectionList()

            // Selections without a value are dropped and the rest are joined by commas, so values
            // "3" and "7" become "3,7". An empty selection list also gives an empty string and
            // takes the early return.
            refDisplValueList?.mapNotNull { it.value }?.joinToString(",")?.let {

                // Load only the values already selected for this parameter
                if (it.isEmpty()) {
                    // Posts null and returns when every selection lacks a value.
                    initialRequestsHaveFinishedMediatorLiveData.postValue(null)
                    return
                }

                // The joined ids are passed as the last argument, so the request is limited to the
                // items that are already selected.
                val initialRequestLiveData: LiveData<PagedList<ReferenceListItem>>? =
                        viewModel?.loadReferenceList(input, null, shouldUseCacheBecauseOfDeviceRotation, it)

                if (initialRequestLiveData != null) {
                    // The mediator takes on each list that this LiveData emits, independently of
                    // the observer below.
                    initialRequestsHaveFinishedMediatorLiveData.addSource(initialRequestLiveData) { list ->
                        initialRequestsHaveFinishedMediatorLiveData.value = list
                    }
                }

                initialRequestLiveData?.observe(lifecycleOwner, Observer { list ->
                    // Skip the initial placeholder list; update the view model only when the loaded size differs
                    if (list is InitialPagedList<*, *> == false) {
                        // Example: three stored selections but only two loaded items means the
                        // parameter is rewritten to those two, in loaded order, and a refresh is
                        // requested. Because refDisplValueList is reassigned, later lists are
                        // compared against the new size.
                        if (list.size != (refDisplValueList?.size ?: 0)) {

                            refDisplValueList = list.map {
                                it.toReferenceListSelection()
                            }

                            viewModel?.setParameterValue(input, refDisplValueList)
                            viewModel?.requestRefresh(R.string.refresh_reason_parameter)
                        }

                    }

                    // Every list reaches the card adapter, including the placeholder and lists
                    // whose size already matches.
                    selectedItemWithItemViewsAdapter.submitFilteredList(list)
                })
            } ?: initialRequestsHaveFinishedMediatorLiveData.postValue(null)
        } else {
            initialRequestsHaveFinishedMediatorLiveData.postValue(null)
        }
    }
}
