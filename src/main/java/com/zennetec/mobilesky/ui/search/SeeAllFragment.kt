/*
 * Hosts a child search results fragment for a single search source, with a toolbar showing a
 * title. createDestination packs the search term, source id, config app id, title and context app
 * id into a Bundle under string keys. The property getters read those same keys back from
 * safeArguments. When the matching child fragment attaches, onAttachFragment copies these values
 * into it and turns off spell checking. The fragment also registers itself as a menu provider for
 * each view lifecycle so that the home button navigates back.
 */
package com.zennetec.mobilesky.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import app.databinding2.BaseContentBinding
import app.res.ResourceIds2
import app.res.ViewIds
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors

class SeeAllFragment : SafeArgsDaggerSupportFragment(), MenuProvider {
    /**
     * Each of these getters reads the Bundle on every access and returns null when its key is
     * missing.
     */
    private val title: String?
        get()
        { return safeArguments.getString("key_title")
        }


    private val globalSearchConfigAppId: String?
        get()
        { return safeArguments.getString("key_global_search_config_app_id")
        }

    /**
     * lateinit properties throw if read before they are assigned. themeColors is read in
     * onCreateView, so it must be set before then.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val searchContextAppId: String?
        get()
        { return safeArguments.getString("key_search_context_app_id")
    }

    private val selectedGlobalSearchSourceId: String?
        get()
        {return safeArguments.getString("key_selected_global_search_source_id")
        }

    private val globalSearchTerm: String?
        get()
        {return safeArguments.getString("key_global_search_term")
        }


    /**
     * Nullable so setupToolbar can return early when no view has been inflated.
     */
    private var binding: BaseContentBinding? = null
    private var resultsFragment: GlobalSearchResultsFragment? = null
    lateinit var themeColors: LiveData<ThemeColors>

    private fun setupToolbar() {
        val localBinding = binding ?: return
        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(localBinding.toolbar.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        localBinding.toolbar.primaryText.text = title
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment observes this for its whole life, so each new view lifecycle registers the
        // provider again. Because each registration is tied to that view lifecycle, the activity
        // drops it when the view is destroyed. Nothing is registered unless the context is a
        // ComponentActivity.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            if (viewLifecycleOwner != null) {
                (context as? ComponentActivity)?.addMenuProvider(this, viewLifecycleOwner)
            }
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        // Only the child with this view id is configured. The unchecked cast throws
        // ClassCastException if a different fragment type uses that id.
        if (childFragment.id == ViewIds.global_search_results_fragment) {
            resultsFragment = childFragment as GlobalSearchResultsFragment
            resultsFragment?.run {
                searchQuery = globalSearchTerm
                searchLabel = searchContextAppId
                searchRequestId = selectedGlobalSearchSourceId
                searchSource = globalSearchConfigAppId
                spellCheckDisabled = true
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.fragment_global_search_see_all, container, false)
        binding?.run {
            setData(themeColors)
            lifecycleOwner = viewLifecycleOwner
        }
        setupToolbar()
        return binding!!.root
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Home returns true only when an activity is present. Other items return false so that
        // other providers can handle them.
        return if (menuItem.itemId == android.R.id.home) {
            activity?.let {
                it.onBackPressed()
                true
            } ?: false
        } else false
    }

    companion object Factory {
        /**
         * The arguments are assigned directly, so they must use the same keys that the getters
         * read.
         */
        fun newInstance(args: Bundle): SeeAllFragment {
            val instance = SeeAllFragment()
            instance.safeArguments = args
            return instance
        }

        fun createDestination(
            globalSearchTerm: String?,
            selectedGlobalSearchSourceId: String,
            globalSearchConfigAppId: String?,
            title: String?,
            contextApplicationId: String?
        ): DestinationScreen {
            // These keys must match the property getters exactly. A mismatch makes the
            // corresponding value read as null.
            val arg = Bundle().apply {
                putString("key_global_search_term", globalSearchTerm)
                putString("key_selected_global_search_source_id", selectedGlobalSearchSourceId)
                putString("key_global_search_config_app_id", globalSearchConfigAppId)
                putString("key_title", title)
                putString("key_search_context_app_id", contextApplicationId)
            }
            return DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.GLOBAL_SEARCH_SEE_ALL,
                arg
            )
        }
    }
}
