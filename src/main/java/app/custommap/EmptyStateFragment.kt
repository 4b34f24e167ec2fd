/*
 * Shows an empty-state view built from a model passed in the fragment's arguments and themed
 * through a bound LiveData of theme colors. newInstance wraps the model with Parceler into the
 * arguments. onCreateView inflates the binding, and bindEmptyState then reads the model back and
 * places the factory-built view into the binding's container. The icon click goes back through the
 * activity's back dispatcher, and onDestroyView drops the binding.
 */
package app.custommap

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import app.databinding2.ListItemBinding3 as ListItemBinding
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors
import app.ui2.EmptyStateViewFactory
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import org.parceler.Parcels

class EmptyStateFragment : SafeArgsDaggerSupportFragment() {

    /**
     * Both lateinit fields must be assigned before onCreateView runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var emptyStateViewFactory: EmptyStateViewFactory

    private var binding: ListItemBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before bindEmptyState runs, because that method returns early when
        // binding is null.
        val listItemBinding = ListItemBinding.inflate(inflater, container, false).also { binding = it }
        listItemBinding.setSelected(true)
        listItemBinding.setData(themeColorsLiveData)
        bindEmptyState()

        listItemBinding.icon.setOnClickListener(View.OnClickListener {
            onBackClicked(it)
        })

        return listItemBinding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and clearing the field keeps the destroyed view from being held until the next
        // onCreateView.
        binding?.unbind()
        binding = null
    }

    private fun bindEmptyState() {
        val listItemBinding = binding ?: return

        // When the arguments hold no model, nothing is added and the container keeps its inflated
        // content.
        getEmptyStateModel()?.let { emptyStateModel ->
            listItemBinding.root.visibility = View.GONE
            // Clearing first keeps repeated calls from stacking several empty-state views.
            listItemBinding.container.removeAllViews()
            listItemBinding.container.addView(
                emptyStateViewFactory.createView(
                    emptyStateModel,
                    context,
                    ActionClickListener()
                )
            )
        }
    }

    private fun getEmptyStateModel(): EmptyStateModel? {
        val parceledEmptyStateModel: Parcelable? = safeArguments.getParcelable(ARG_EMPTY_STATE_MODEL)
        return Parcels.unwrap<EmptyStateModel>(parceledEmptyStateModel)
    }

    private fun onBackClicked(view: View) {
        // When the fragment is not attached to an activity, the click does nothing.
        val activity: ComponentActivity = activity ?: return
        val dispatcher = activity.onBackPressedDispatcher
        dispatcher?.onBackPressed()
    }

    /**
     * Only logs the clicked action; no navigation or other handling follows.
     */
    class ActionClickListener : EmptyStateViewFactory.ActionListener {
        override fun onActionClicked(actionModel: ActionModel) {
            timber.log.Timber.Forest.d("Action Button Clicked $actionModel")
        }
    }

    @Suppress("unused")
    companion object EmptyStateFragmentFactory {
        private const val ARG_EMPTY_STATE_MODEL = "emptyStateModel"
        private val TAG: String = EmptyStateFragment::class.java.getSimpleName()

        fun getTag(): String = TAG

        fun newInstance(emptyStateModel: EmptyStateModel?): EmptyStateFragment = EmptyStateFragment().apply {
            safeArguments = Bundle().apply {
                emptyStateModel?.let {
                    val parceledEmptyState = Parcels.wrap(it)
                    putParcelable(ARG_EMPTY_STATE_MODEL, parceledEmptyState)
                }
            }
        }
    }
}
