/*
 * A fragment that only inflates a view-binding layout and returns its root, with no listeners or
 * data. The binding is held only between onCreateView and onDestroyView, so bindingNonNull throws
 * if it is read outside that window.
 */
package app.gartevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.ScreenLayoutBinding
import dagger.android.support.DaggerFragment

class BlankFragment : DaggerFragment() {

    private var binding: ScreenLayoutBinding? = null

    private inline val bindingNonNull: ScreenLayoutBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScreenLayoutBinding.inflate(inflater, container, false)
        return bindingNonNull.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be released while the fragment instance
        // lives on, for example on the back stack.
        binding = null
    }

    companion object {
        val simpleName = BlankFragment::class.java.simpleName

        fun newInstance() = BlankFragment()
    }
}
