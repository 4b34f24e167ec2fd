/*
 * Shows a custom map document by swapping child fragments to match the map state that its parent
 * view model publishes. newInstance packs the document arguments into a bundle. initAdapter
 * creates both view models, and it must run before initViewModel or observeViewModel, because
 * those read the lateinit fields. initViewModel asks the parent view model to load the document,
 * and observeViewModel sends each customMapState value to changeFragment, which stacks child
 * fragments in content_view on the child back stack. isAvailable consumes back presses by
 * unwinding that stack.
 */
package app.custommap

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding2.BaseContainerBinding
import app.itemstream.ItemStreamFragment
import app.res.R2
import app.state.ThemeColors
import app.tabs.TabEvent
import app.tabs.TabEventHandler
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.UrlModel
import custommap2.PerformanceTraceTracker
import logging.AppLogger
import org.parceler.Parcels

class CustomMapFragment : ItemStreamFragment<ListTemplateItem>() {
    companion object {
        fun newInstance(
            documentId: String?,
            paramValues: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            documentContext: String?
        ): Fragment = CustomMapFragment().apply {
            // These keys are the ones read back by getDocumentParams; the parameter list goes
            // through ParamValue.wrapParcelList here and unwrapParcelList there.
            safeArguments = Bundle().apply {
                putString("DOCUMENT_ID", documentId)
                putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(paramValues))
                putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(parameterData))
                putString("DOCUMENT_CONTEXT", documentContext)
            }
        }
    }

    /**
     * Lateinit with no assignment in this class, so it must be set before onCreate calls
     * stopMapLoad, or that access throws UninitializedPropertyAccessException.
     */
    lateinit var customMapPerformanceTracker: PerformanceTraceTracker

    /**
     * Read once in onCreateView and handed to the binding; if it is still null then, the binding
     * receives null.
     */
    var viewState: LiveData<ThemeColors?>? = null

    /**
     * Lateinit and used in onAttach, so it must be assigned before the fragment attaches.
     */
    lateinit var customMapFragmentLifecycleEventHandler: TabEventHandler

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: BaseContainerBinding? = null

    /**
     * Returns the same object that initViewModel configures and that observeViewModel observes.
     */
    override fun getViewModel() : CustomMapViewModel2 {
        return customMapParentFragmentViewModel
    }

    private lateinit var customMapParentFragmentViewModel: CustomMapViewModel2

    private lateinit var fragmentViewModel: CustomMapViewModel

    override fun createUrlModel(name: String?): UrlModel? {
        return null
    }

    override fun onRedirectionConfirmed(
        functionId: String?,
        functionName: String?,
        acceptance: String?
    ) {

    }

    override fun getIdentifier(): String {
        return AppseeAnalytics.ScreenType.CUSTOM_MAP.value
    }

    override fun initAdapter() {
        AppLogger.log("createViewModel")
        customMapParentFragmentViewModel = ViewModelProvider(this, viewModelFactory)[CustomMapViewModel2::class.java]
        fragmentViewModel = ViewModelProvider(this, viewModelFactory)[CustomMapViewModel::class.java]
    }

    override fun isTopLevel(): Boolean {
        return false
    }

    override fun onDismiss2() {}

    override fun initViewModel() {
        super.initViewModel()
        // Autoload is turned off on the same view model that the next call loads explicitly with
        // this fragment's arguments.
        getViewModel().setAutoLoad(false)
        customMapParentFragmentViewModel.loadDocument(
            documentId2,
            getDocumentParams(),
            parameterData2,
            getDocumentContext(),
            getFavoriteId()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        customMapFragmentLifecycleEventHandler.handle(TabEvent.ShowEvent(requireActivity()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map-load trace is stopped as soon as this fragment is created, before any view
        // exists.
        customMapPerformanceTracker.stopMapLoad()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        val containerBinding = BaseContainerBinding.inflate(inflater, container,false)
        binding = containerBinding
        containerBinding.setViewModel(viewState)
        return containerBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        customMapFragmentLifecycleEventHandler.handle(TabEvent.HideEvent(requireActivity()))
    }

    /**
     * Returns true when the child back stack handled the press. With one entry, for example the
     * venue map alone, this fragment is removed through the navigation controller. With two
     * entries, for example venue map then edit location, only the top entry is popped and the map
     * shows again. With no entries it returns false.
     */
    override fun isAvailable(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            if (childFragmentManager.backStackEntryCount == 1) {
                navigationController?.removeFragment()
            } else {
                childFragmentManager.popBackStack()
            }
            return true
        }

        return false
    }

    override fun getDocumentParams(): List<ParamValue<*>>? {
        return ParamValue.unwrapParcelList(safeArguments.getParcelable<Parcelable>("DOCUMENT_PARAMS"))
    }

    override fun bindViews() {}

    /**
     * Binding to viewLifecycleOwner stops delivery after onDestroyView and re-subscribes when the
     * view is recreated.
     */
    override fun observeViewModel() {
        AppLogger.log("observeViewModel")

        customMapParentFragmentViewModel.customMapState.observe(
            viewLifecycleOwner,
            ::changeFragment
        )
    }

    /**
     * NodeState reuses an existing venue map or adds a new one, Idle covers the map with the
     * edit-location screen, and Stopped adds the empty state. For Idle and Stopped, a child
     * already present under its tag makes the call return without a transaction.
     */
    private fun changeFragment(customMapState: MapState?) {
        val childFragmentManager = childFragmentManager
        val tag: String
        var fragment: Fragment?
        var covered: Fragment? = null
        if (customMapState is MapState.NodeState) {
            tag = VenueMapFragment.tag
            val f = childFragmentManager.findFragmentByTag(tag)
            if (f != null) {
                // we need to pop any fragments that are on top of the VenueMapFragment
                // also making the view important for accessibility again
                f.view?.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                // Flag 0 pops only the entries above the one named tag and keeps the venue map's
                // own entry.
                childFragmentManager.popBackStack(tag, 0)
                return
            }
            fragment = VenueMapFragment.newInstance(documentId2, getDocumentParams(), documentContext)
        } else if (customMapState == MapState.Idle) {
            var venueMapFragment =
                childFragmentManager.findFragmentByTag(VenueMapFragment.tag)
            // While a listener fragment sits over the map, the map's subtree is hidden from
            // accessibility services so they do not read content behind it. The NodeState branch
            // restores it. The map is also hidden by the transaction that adds the listener, so
            // its controls do not lie under that screen; popping the entry shows it again.
            venueMapFragment?.view?.importantForAccessibility =
                IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            tag = EditLocationFragment.getTag()
            val mapViewListenerFragment = childFragmentManager.findFragmentByTag(tag)
            // On a repeated Idle value this returns here, after the map's accessibility flag has
            // already been set again.
            if (mapViewListenerFragment != null) return
            // Recorded so that the transaction below hides the map in the same commit that adds
            // the listener.
            covered = venueMapFragment
            fragment = EditLocationFragment.newInstance()
        } else if (customMapState == MapState.Stopped) {
            tag = EmptyStateFragment.getTag()
            fragment = childFragmentManager.findFragmentByTag(tag)
            if (fragment != null) return
            if (fragment == null) {
                // The empty-state content is the current value of emptyStateLiveData, read once
                // when the fragment is built.
                fragment =
                    EmptyStateFragment.newInstance(customMapParentFragmentViewModel.emptyStateLiveData.value)
            }
        } else {
            fragment = null
            tag = ""
        }
        AppLogger.log("Changing fragment to $fragment")
        // Each added child gets a back stack entry named by its tag, which lets popBackStack(tag,
        // 0) find the venue map and lets isAvailable count the entries.
        childFragmentManager.beginTransaction()
            .apply { covered?.let { hide(it) } }
            .add(R2.id.content_view, fragment!!, tag)
            .addToBackStack(tag)
            .commit()
    }
}
