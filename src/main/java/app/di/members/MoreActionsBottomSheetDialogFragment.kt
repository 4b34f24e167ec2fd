/*
 * Bottom sheet that lists more-action entries and reports the one the user picks. show() puts the
 * items into the fragment's safe arguments and shows the sheet. It then registers a result
 * listener on the activity's fragment manager under "request_key_map_attribution". A tap in the
 * list sets a fragment result on that same manager under that key. The listener passes the
 * selected item to the caller's callback, removes itself and dismisses the sheet.
 */
package app.di.members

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
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import javax.inject.Inject

class MoreActionsBottomSheetDialogFragment : SafeArgsBottomSheetFragment() {

    @Inject
    lateinit var themeColors: ThemeColors
    private var _binding: RecyclerListBinding3? = null
    /**
     * Lazy, because themeColors is only injected in onAttach. The adapter is first read in
     * setupRecyclerView, during onCreateView.
     */
    private val adapter by lazy {
        MoreActionsAdapter(themeColors, ::onItemClick)
    }
    private val binding get() = _binding!!
    /**
     * Re-read from the arguments on every access; throws if the sheet was built without show(),
     * because then the key is absent.
     */
    private val moreActions: List<MoreActionType>
        get() = safeArguments.getParcelableArrayList("bundle_key_more_actions")
            ?: throw IllegalStateException("Cannot init this screen without attribution items. Did you create this Fragment using the show() call?")

    /**
     * Uses the activity's supportFragmentManager rather than this fragment's own manager, because
     * that is where show() registered the listener for this key.
     */
    private fun onItemClick(item: SelectableMoreActionItem) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "request_key_map_attribution",
            bundleOf("bundle_key_selected_item" to item)
        )
    }

    private fun setupRecyclerView() {
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The this@ label is needed because inside apply, a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@MoreActionsBottomSheetDialogFragment.adapter.apply {
                submitList(moreActions)
            }
        }
    }

    /**
     * Injection runs before super.onAttach, so themeColors is set before the lazy adapter can
     * first be read.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as SkyNowApp).appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RecyclerListBinding3.inflate(inflater, container, false)
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment holds no views between onDestroyView and a later
        // onCreateView; binding throws if read in that gap.
        _binding = null
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            items: List<MoreActionType>,
            onItemSelected: (SelectableMoreActionItem) -> Unit
        ) {
            val moreActionsBottomSheet = MoreActionsBottomSheetDialogFragment().apply {
                safeArguments = (
                    bundleOf(
                        "bundle_key_more_actions" to items
                    )
                )
            }

            moreActionsBottomSheet.show(
                activity.supportFragmentManager,
                "IndoorMapMoreActionsBottomSheetDialogFragment"
            )

            // The activity is the lifecycle owner, so the listener stays tied to the activity's
            // lifecycle rather than to the sheet.
            activity.supportFragmentManager.setFragmentResultListener(
                "request_key_map_attribution",
                activity
            ) { requestKey, bundle ->
                when (requestKey) {
                    "request_key_map_attribution" -> {
                        val selectedAttribution =
                            bundle.getParcelable<SelectableMoreActionItem>("bundle_key_selected_item")
                        // When no item is in the bundle, the callback is skipped, but the listener
                        // is still cleared and the sheet still dismissed.
                        selectedAttribution?.let { onItemSelected.invoke(it) }
                        activity.supportFragmentManager.clearFragmentResultListener(
                            "request_key_map_attribution"
                        )
                        moreActionsBottomSheet.dismiss()
                    }
                }
            }
        }
    }
}
