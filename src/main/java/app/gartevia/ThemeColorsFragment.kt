/*
 * A Dagger-injected fragment that inflates a data-binding header and gives it the injected
 * theme-colors LiveData so the layout observes it. Its icon acts as a back press. The binding
 * exists only from onCreateView to onDestroyView.
 */
package app.gartevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.databinding2.ItemHeaderBinding
import app.state.ThemeColors
import app.ui2.EmptyStateViewFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ThemeColorsFragment : DaggerFragment() {

    private var binding: ItemHeaderBinding? = null

    @Inject
    lateinit var viewModelFactory: EmptyStateViewFactory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private inline val bindingNonNull: ItemHeaderBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemHeaderBinding.inflate(inflater, container, false);

        binding!!.setSelected(true)
        binding!!.statusData = themeColorsLiveData
        // Using the view's lifecycle rather than the fragment's stops observation when the view is
        // destroyed, so the LiveData never updates a detached binding.
        binding!!.lifecycleOwner = viewLifecycleOwner

        binding!!.icon.setOnClickListener {
            // Going through the activity's dispatcher lets any registered back callbacks run
            // first; if the fragment is detached, nothing happens.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        return bindingNonNull.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        val simpleName = ThemeColorsFragment::class.java.simpleName

        fun newInstance() = ThemeColorsFragment()
    }
}
