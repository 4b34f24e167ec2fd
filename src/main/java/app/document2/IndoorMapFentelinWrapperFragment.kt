/*
 * Shows a progress or error panel while turning its bundle arguments into an indoor-map fragment
 * placed by FentelinConductor. newInstance packs the document id, context, parameter values and
 * parameter data into the safe-args bundle. onCreate unpacks them into a FentelinEvent.Initialize
 * for DocumentViewModel, and onResume collects the view model's state. A Success state resolves a
 * container id in the host activity and has the conductor place the map fragment there through the
 * parent FragmentManager; an Error state stops the load timers and shows the error panel. onAttach
 * and onDetach report this wrapper's presence to the bottom-nav helper.
 */
package app.document2

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding2.ProgressListBinding
import app.indoormap.ContainerResolver
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import map.performance.FentelinPerformanceEvent
import map.performance.FentelinPerformanceTracker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.parceler.Parcels
import tabvisibility.BottomNavVisibilityEvent
import tabvisibility.BottomNavVisibilityHelper
import viewmodel.ProviderMapViewModelFactory

class IndoorMapFentelinWrapperFragment :
    SafeArgsDaggerSupportFragment() {

    /**
     * Used on both onCreate paths, so a recreated wrapper retrieves the DocumentViewModel scoped
     * to this fragment, which survives configuration changes.
     */
    @Inject
    lateinit var viewModelFactory: ProviderMapViewModelFactory
    @Inject
    lateinit var indoorMapFentelinConductor: FentelinConductor

    @Inject
    lateinit var bottomNavVisibilityHelper: BottomNavVisibilityHelper

    @Inject
    lateinit var indoorMapFentelinPerformanceTracker: FentelinPerformanceTracker

    /**
     * Theme colors handed to the layout binding in onCreateView; binding.lifecycleOwner is set
     * first so the LiveData is observed with the view's lifecycle.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Supplies the id of the container in the host activity that receives the map fragment; if it
     * fails, loadDocument shows the error panel.
     */
    @Inject
    lateinit var fentelinFragmentContainerProvider: ContainerResolver

    private lateinit var binding: ProgressListBinding
    /**
     * Assigned in onCreate on both paths, before onResume reads its state.
     */
    private lateinit var indoorMapFentelinWrapperViewModel: DocumentViewModel
    /**
     * launchWhenResumed suspends its block while paused instead of cancelling it, so the job stays
     * active and this guard keeps a later onResume from starting a second collector;
     * lifecycleScope cancels it on destroy.
     */
    private var stateCollectionJob: Job? = null

    /**
     * INVISIBLE hides the status panel but keeps its layout space; every new view starts in this
     * state.
     */
    private fun showLoadingState() {
        binding.progressBar.visibility = View.VISIBLE
        binding.statusPanel.root.visibility = View.INVISIBLE
    }

    private fun initViewModel() {
        indoorMapFentelinWrapperViewModel = ViewModelProvider(this, viewModelFactory)[DocumentViewModel::class.java]
        // getString returns null for a missing key, which is why every Initialize field is
        // nullable.
        val documentId = safeArguments.getString(BUNDLE_KEY_DOCUMENT_ID)
        // unwrapParcelList reverses wrapParcelList from newInstance, so both must use the same
        // key.
        val documentParams =
            ParamValue.unwrapParcelList(safeArguments.getParcelable<Parcelable>(BUNDLE_KEY_DOCUMENT_PARAMS))
        val parameterData =
            Parcels.unwrap<ParameterData>(safeArguments.getParcelable<Parcelable>(BUNDLE_KEY_DOCUMENT_PARAMETER_DATA))
        val documentContext = safeArguments.getString(BUNDLE_KEY_DOCUMENT_CONTEXT)
        indoorMapFentelinWrapperViewModel.handleAction(
            action = FentelinEvent.Initialize(
                documentId = documentId,
                documentContext = documentContext,
                documentParams = documentParams,
                parameterData = parameterData
            )
        )
    }


    /**
     * Parameters come from a DocumentState.Success. A failed container lookup, or an exception
     * thrown by conduct, shows the error panel.
     */
    private fun loadDocument(
        customMapTemplateModel: CustomMapTemplateModel,
        documentId: String,
        documentContext: String,
        documentParams: List<ParamValue<*>>?,
        parameterData: ParameterData?
    ) {
        fentelinFragmentContainerProvider.resolveContainer(requireActivity())
            .mapCatching {
                // This wrapper's own tag is passed on, so on the ServiceNow path the map fragment
                // gets the same tag whenever this wrapper has one, in the same parent
                // FragmentManager.
                indoorMapFentelinConductor.conduct(
                    fragmentManager = parentFragmentManager,
                    customMapTemplateModel = customMapTemplateModel,
                    documentId = documentId,
                    paramValues = documentParams,
                    parameterData = parameterData,
                    documentContext = documentContext,
                    containerId = it,
                    tag = tag
                )
            }
            .onFailure {
                showErrorState()
            }
    }


    /**
     * Hides the spinner and shows the status panel. Its action button dispatches a back press
     * through the activity's OnBackPressedDispatcher, which runs registered callbacks the way a
     * system back does.
     */
    private fun showErrorState() {
        binding.progressBar.visibility = View.INVISIBLE
        binding.statusPanel.root.visibility = View.VISIBLE
        binding.errorPanel.actionButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Paired with onDetach so the bottom-nav helper sees each attach followed by a detach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        bottomNavVisibilityHelper.handleBottomNavVisibilityEvent(
            requireActivity(),
            BottomNavVisibilityEvent.WrapperFragmentAttached
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means first creation, and only then does the FENTELIN_LOAD timer start. On
        // recreation the arguments are sent again only when the view model is still Idle, since a
        // configuration change keeps it with its state.
        if (savedInstanceState == null) {
            indoorMapFentelinPerformanceTracker.onStart(FentelinPerformanceEvent.FENTELIN_LOAD)
            initViewModel()
        } else {
            indoorMapFentelinWrapperViewModel = ViewModelProvider(this, viewModelFactory)[DocumentViewModel::class.java]
            // After process death the view model is new and has not been initialized yet.
            if (indoorMapFentelinWrapperViewModel.getState().value == DocumentState.Idle) initViewModel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each new view starts in the loading state; an Error state collected later switches it to
        // the error panel.
        binding = ProgressListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setState(themeColorsLiveData)
        showLoadingState()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        bottomNavVisibilityHelper.handleBottomNavVisibilityEvent(
            requireActivity(),
            BottomNavVisibilityEvent.WrapperFragmentDetached
        )
    }

    override fun onResume() {
        super.onResume()
        if (stateCollectionJob?.isActive != true) stateCollectionJob = lifecycleScope.launchWhenResumed {
            // collectLatest cancels a still-running handler when a new state arrives, but
            // loadDocument and showErrorState do not suspend, so each handler runs to completion.
            indoorMapFentelinWrapperViewModel.getState().collectLatest { state ->
                when (state) {
                    is DocumentState.Success -> {
                        // Each Success emission collected here conducts the map fragment again.
                        loadDocument(
                            customMapTemplateModel = state.customMapTemplateModel,
                            documentId = state.documentId,
                            documentContext = state.documentContext,
                            documentParams = state.documentParams,
                            parameterData = state.parameterData,
                        )
                    }
                    is DocumentState.Error -> {
                        // The error path ends both FENTELIN_LOAD and FENTELIN_SCREEN_LOAD timing
                        // before the panel is shown.
                        indoorMapFentelinPerformanceTracker.onStop(FentelinPerformanceEvent.FENTELIN_LOAD)
                        indoorMapFentelinPerformanceTracker.onStop(FentelinPerformanceEvent.FENTELIN_SCREEN_LOAD)
                        showErrorState()
                    }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * Keys shared by newInstance, which writes them, and initViewModel, which reads them;
         * changing only one side makes the read return null.
         */
        private const val BUNDLE_KEY_DOCUMENT_ID = "BUNDLE_KEY_DOCUMENT_ID"
        private const val BUNDLE_KEY_DOCUMENT_PARAMS = "BUNDLE_KEY_DOCUMENT_PARAMS"
        private const val BUNDLE_KEY_DOCUMENT_PARAMETER_DATA = "BUNDLE_KEY_DOCUMENT_PARAMETER_DATA"
        private const val BUNDLE_KEY_DOCUMENT_CONTEXT = "BUNDLE_KEY_DOCUMENT_CONTEXT"

        /**
         * Parameter values and ParameterData go into the bundle wrapped as Parcelables;
         * initViewModel reverses this with unwrapParcelList and Parcels.unwrap under the same
         * keys.
         */
        fun newInstance(
            documentId: String?,
            paramValues: List<ParamValue<out Any?>>?,
            parameterData: ParameterData?,
            documentContext: String?
        ): Fragment {
            return IndoorMapFentelinWrapperFragment().apply {
                safeArguments = Bundle().apply {
                    putString(BUNDLE_KEY_DOCUMENT_ID, documentId)
                    putParcelable(
                        BUNDLE_KEY_DOCUMENT_PARAMS,
                        ParamValue.wrapParcelList(paramValues)
                    )
                    putString(BUNDLE_KEY_DOCUMENT_CONTEXT, documentContext)
                    putParcelable(BUNDLE_KEY_DOCUMENT_PARAMETER_DATA,
                        org.parceler.Parcels.wrap(parameterData))
                }
            }
        }
    }
}
