/*
 * Bottom sheet that lists floors and hands the tapped one back to its caller. show puts the floors
 * in the sheet's arguments, shows it and registers a one-shot result listener on the activity's
 * fragment manager. onCreateView builds the list through setupRecycler. A tap then goes from the
 * adapter through onItemClick to publishSelectedFloor, which posts the floor as a fragment result.
 * The listener turns that result into an onFinish call and then dismisses the sheet.
 */
package floor.selector

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.RecyclerListBinding3
import app.safeargs.SafeArgsBottomSheetFragment
import app.state.ThemeColors
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.FloorSelectorUiModel
import javax.inject.Inject

class FloorSelectorBottomSheet : SafeArgsBottomSheetFragment() {

    @Inject
    internal lateinit var themeColors: ThemeColors

    /**
     * Non-null only between onCreateView and onDestroyView; bindingOrError throws if it is read
     * outside that span.
     */
    private var binding: RecyclerListBinding3? = null
    private val bindingOrError get() = binding!!

    private lateinit var floorSelectorAdapter: FloorSelectorAdapter

    /**
     * Read from the arguments on each access; a sheet made without show has no list under
     * FLOORS_KEY and fails here with IllegalStateException when its view is created.
     */
    private val floors: List<FloorSelectorUiModel>
        get() = safeArguments.getParcelableArrayList<FloorSelectorUiModel>(FLOORS_KEY)
            ?: throw IllegalStateException(
                "This value should NOT be null. Was this class instantiated without using a Factory or newInstance()?"
            )

    private fun onItemClick(item: FloorSelectorUiModel) {
        publishSelectedFloor(item)
    }

    private fun publishSelectedFloor(selectedFloor: FloorSelectorUiModel) {
        // The sheet does not close itself here; the listener registered in show receives this
        // result and dismisses it.
        requireActivity().supportFragmentManager.setFragmentResult(
            REQUEST_KEY_FLOOR_SELECTOR, bundleOf(SELECTED_FLOOR_KEY to selectedFloor)
        )
    }

    private fun setupRecycler() {
        floorSelectorAdapter = FloorSelectorAdapter(themeColors = themeColors, onItemClick = ::onItemClick)
        floorSelectorAdapter.submitList(floors)
        bindingOrError.list.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = floorSelectorAdapter
        }
    }

    /**
     * Injection runs before setupRecycler in onCreateView reads themeColors.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as SkyNowApp).appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding3.inflate(layoutInflater, container, false)
        setupRecycler()
        return bindingOrError.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        binding = null
    }

    companion object {
        private const val REQUEST_KEY_FLOOR_SELECTOR = "request_key_floor_selector"
        private const val FLOORS_KEY = "bundle_key_model"
        private const val SELECTED_FLOOR_KEY = "bundle_key_selected_floor"

        fun show(
            activity: FragmentActivity,
            floors: List<FloorSelectorUiModel>,
            onFinish: (selectedFloor: FloorSelectorUiModel?) -> Unit
        ) {
            val dialog = FloorSelectorBottomSheet().apply {
                safeArguments = (
                    bundleOf(FLOORS_KEY to floors)
                )
            }
            dialog.show(activity.supportFragmentManager, "FloorSelectorBottomSheetDialogFragment")
            // With the activity as lifecycle owner, the result is delivered only while the
            // activity is started, and the listener is removed when the activity is destroyed;
            // registering again for the same key replaces any earlier listener.
            activity.supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY_FLOOR_SELECTOR, activity
            ) { requestKey, bundle ->
                when (requestKey) {
                    REQUEST_KEY_FLOOR_SELECTOR -> {
                        // getParcelable gives null when the floor is missing, so onFinish takes a
                        // nullable value; clearing the listener afterwards makes it fire at most
                        // once per show.
                        onFinish(bundle.getParcelable(SELECTED_FLOOR_KEY))
                        activity.supportFragmentManager.clearFragmentResultListener(
                            REQUEST_KEY_FLOOR_SELECTOR
                        )
                        dialog.dismiss()
                    }
                }
            }
        }
    }

}
