/*
 * A settings screen that inflates a data-bound status layout, hands it the injected theme colors
 * and sets up a toolbar whose back arrow goes back. Menu callbacks are tied to the view's
 * lifecycle: the fragment registers itself as a menu provider on the host activity only once a
 * view lifecycle owner exists. onCreateView must run before onViewCreated, because setUpToolbar
 * reads the binding that onCreateView assigns.
 */
package injection2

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
import androidx.lifecycle.LiveData
import app.databinding2.StatusItemBinding
import app.res.ResourceIds2
import app.res.ResourceIds3
import app.state.ThemeColors
import app.ui.DrawableIds
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class DeviceRegistrationFragment : DaggerFragment(), MenuProvider {
    /**
     * Injected during DaggerFragment's onAttach, so it is set before onCreateView passes it to the
     * binding.
     */
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StatusItemBinding

    companion object {
        @JvmStatic
        fun getDestinationScreen(): DestinationScreen =
            DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.SETTINGS_DEVICE_REGISTRATION
            )
        fun newInstance(): DeviceRegistrationFragment =
            DeviceRegistrationFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each new non-null view lifecycle owner registers this provider bound to that owner, so
        // the menu is removed when the view is destroyed and added again when it is recreated.
        // Null emissions after the view is destroyed are ignored, and nothing is registered if the
        // host is not a ComponentActivity.
        viewLifecycleOwnerLiveData.observe(this) {
            it?.let {
                (context as? ComponentActivity)?.addMenuProvider(this, it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            ResourceIds2.status_layout,
            container,
            false
        )
        binding.setScreenState(themeColors)
        // The binding observes LiveData with the view's lifecycle, so updates stop when the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
    }

    /**
     * Adds no items; only the up button is handled, in onMenuItemSelected.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The up arrow arrives as android.R.id.home. It is consumed by returning true, and any
            // other item returns false so others can handle it.
            android.R.id.home -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                return true
            }

            else -> false
        }
    }

    /**
     * Does nothing when the fragment has no activity or the activity is not an AppCompatActivity.
     */
    private fun setUpToolbar() {
        (activity as AppCompatActivity?)?.run {
            setSupportActionBar(binding.toolbarSimpleBinding.toolbar)
            binding.toolbarSimpleBinding.primaryText.text = getString(ResourceIds3.settings_device_registration_check_title)
            supportActionBar?.apply {
                setHomeAsUpIndicator(DrawableIds.ic_navigation_back)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }
}
