package app.zalbebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.core2.DrawableIds
import app.databinding2.MapFragmentBinding
import app.state.ThemeColors
import viewmodel.ProviderMapViewModelFactory
import com.zennetec.mobilesky.parameter.ParameterViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Fragment responsible for displaying and controlling a custom map template.
 *
 * This fragment manages views related to displaying an interactive map used in parameters.
 */
class ParameterCustomMapFragment : DaggerFragment() {

    // Injected factory for creating the ViewModel
    @Inject lateinit var viewModelFactory: ProviderMapViewModelFactory

    // Live data holding theme colors to be applied to the map UI
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>

    // ViewModels shared across the fragment
    private lateinit var parameterViewModel: ParameterViewModel
    /**
     * Left uninitialized if there is no parent fragment, so later access would throw.
     */
    private lateinit var parameterCustomMapViewModel: CustomMapViewModel

    // Data binding object for the map fragment layout
    private lateinit var binding: MapFragmentBinding

    // Controller responsible for managing logic and UI behaviors for the custom map
    private var controller: ParameterCustomMapManager? = null

    /**
     * Obtains ViewModels scoped to the parent fragment so they are shared.
     */
    private fun initViewModel() {
        // Share ViewModels scoped by the parent fragment to ensure they are shared
        parentFragment?.viewModelStore?.also { viewModelStore ->
            parameterViewModel = ViewModelProvider(
                store = viewModelStore,
                factory = viewModelFactory
            ).get(ParameterViewModel::class.java)

            // Both ViewModels come from the parent's store, so sibling screens under the same
            // parent get the same instances.
            parameterCustomMapViewModel = ViewModelProvider(
                store = viewModelStore,
                factory = viewModelFactory
            ).get(CustomMapViewModel::class.java)
        }
    }

    /**
     * Binds the view elements for the toolbar and handles click interactions.
     */
    private fun bindViews() {
        // Obtain the toolbar from the data binding object
        (binding.includedToolbar).apply {

            // Set the toolbar label text to the label of the selected input, if available
            setTitle(parameterViewModel.getSelectedInput()?.label)

            // Set the icon drawable resource for the toolbar's icon
            iconView.setImageResource(DrawableIds.toolbarIcon)

            // Handle click events on the toolbar, delegating to onBackClicked
            rootLayout.setOnClickListener(::onBackClicked)
        }
    }

    /**
     * Handles the back button click event, navigating back and closing the fragment.
     */
    private fun onBackClicked(view: View?) {
        // Notify the view model, then navigate back
        parameterViewModel.onNavigateBack()
        // Notifies the ViewModel before popping, so its navigation state is updated ahead of the
        // fragment leaving.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Inflates the data binding layout for this fragment.
     */
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = MapFragmentBinding.inflate(inflater, container, false)

        // Bind the fragment's ViewModel and live data to the binding object
        binding.setViewModel(parameterCustomMapViewModel)
        // Binding LiveData needs a lifecycle owner; viewLifecycleOwner stops updates when the view
        // is destroyed, not the fragment.
        binding.setData(themeColorsLiveData)
        binding.setLifecycleOwner(viewLifecycleOwner)
    }

    /**
     * Creates the ParameterCustomMapManager that drives the custom map.
     */
    private fun createController() {
        // Stop if no input is selected
        val customMapTemplateInput = (parameterViewModel.getSelectedInput() ?: return)

        // Pass necessary dependencies and factories to the ParameterCustomMapManager
        controller = parameterCustomMapViewModel.createCustomMapView(
            binding,
            parameterViewModel,
            customMapTemplateInput,
            MapEventListenerFactory(),
            MapPresenterFactory()
        )
    }

    /**
     * Lifecycle method called to create the fragment's view.
     * It initializes the ViewModel, inflates and binds views, and creates the controller.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Initialize the ViewModel for this fragment
        initViewModel()

        // Inflate the fragment's data binding layout
        inflateBinding(inflater, container)

        // Bind views and attach click handlers
        bindViews()

        // Create the controller that manages the custom map logic
        createController()

        // Return the root view of the inflated layout
        return binding.root
    }

    /**
     * Lifecycle method called when the fragment is being destroyed.
     * It passes the selected input, if any, back to the custom map view model.
     */
    override fun onDestroy() {
        // Runs after the view is gone, so only the ViewModels are used here, not binding.
        super.onDestroy()

        // With no selected input, nothing is passed back and the map ViewModel keeps its state.
        parameterViewModel.getSelectedInput()?.apply {
            parameterCustomMapViewModel.onInputSelected(this)
        }
    }

    /**
     * TAG is computed once from the class name and shared by every instance.
     */
    companion object {
        private val TAG = ParameterCustomMapFragment::class.java.simpleName

        /**
         * Returns the log tag string for this fragment class.
         */
        fun logTag(): String = TAG

        /**
         * Static factory method to create a new instance of ParameterCustomMapFragment.
         */
        fun newInstance(): ParameterCustomMapFragment = ParameterCustomMapFragment()
    }
}
