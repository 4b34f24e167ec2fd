/*
 * Shows a paged, searchable list of users and starts impersonating the one tapped. Search text
 * goes through searchUsers, which debounces it with a CountDownTimer and then swaps the paged
 * LiveData from ImpersonateListViewModel into UsersAdapter. A tap sends the user id to the view
 * model, and the result comes back through impersonateResult: success logs out the active
 * instance, and failure shows an error snackbar. The binding is created in onCreateView, used in
 * onViewCreated, and released together with any pending timer in onDestroyView.
 */
package app.impersonation4

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import app.favorites.SettingsFragment
import app.core2.ServiceNowManager
import app.logging.Logger2
import app.logging.RemoteLogoutLogger
import app.navigation3.findDynamicMenu
import app.res.R
import app.safeargs.SafeArgsDaggerSupportFragment
import com.lapism.searchview.widget.SearchLayout
import app.state.ThemeColors
import app.ui.Severity
import app.util.KeyboardUtils2
import com.zennetec.mobilesky.databinding.FragmentImpersonateListUsersBinding
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory.createStaticScreen
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import javax.inject.Inject

/**
 * A fragment containing a list of users that can be impersonated
 */
class ImpersonateListFragment : SafeArgsDaggerSupportFragment() {

    companion object {
        /**
         * Static destination used to navigate here; it carries no arguments.
         */
        fun createScreen(): DestinationScreen = createStaticScreen(
            DestinationScreen.StaticDestinationScreen.StaticScreenType.IMPERSONATE_LIST,
            null
        )
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var serviceNow: ServiceNowManager
    @Inject lateinit var firebaseLogger: RemoteLogoutLogger
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var viewHolderBinder: UserItemBinder

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that may arrive later
     * read it with a null check and stop if it is gone.
     */
    private var binding: FragmentImpersonateListUsersBinding? = null
    private lateinit var impersonateListAdapter: UsersAdapter
    /**
     * The list currently observed, kept so the next search can remove its observers before a new
     * filter's list replaces it.
     */
    private var pagedUsers: LiveData<PagedList<UsersItem>>? = null

    private lateinit var viewModel: ImpersonateListViewModel

    /**
     * Pending debounce timer; at most one is live, because every search cancels the previous one
     * first.
     */
    private var filterTimer: CountDownTimer? = null
    private val defaultFilter = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, viewModelFactory)[ImpersonateListViewModel::class.java]

        return DataBindingUtil.inflate<FragmentImpersonateListUsersBinding>(
            inflater, R.layout.fragment_impersonate_list_users,
            container, false
        ).also { e ->

            binding = e

            e.setSearchData(themeColorsLiveData)
            setupSearchView(e)
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops a queued onFinish from using viewLifecycleOwner after the view is
        // gone.
        filterTimer?.cancel()
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before searchUsers runs, since the timer's onFinish submits lists
        // to it.
        setupRecyclerView()
        searchUsers()

        viewModel.impersonateResult.observe(viewLifecycleOwner, this::handleImpersonateResult)
    }

    private fun setupSearchView(b: FragmentImpersonateListUsersBinding) {
        b.searchView.setOnClickListener(null)
        b.searchView.setHardOnLogoClickListener(::onHardLogoClick)
        b.searchView.setOnQueryTextListener(object : SearchLayout.OnQueryTextListener {
            override fun onQueryTextSubmit(query: CharSequence): Boolean {
                // Submitting searches at once, which also cancels any debounced change still
                // waiting, and then closes the search view.
                searchUsers(query.toString(), delay = false)
                b.searchView.close()
                return true
            }

            override fun onQueryTextChange(query: CharSequence) {
                // Typing is debounced: each change restarts the delay, so only text left unchanged
                // for the whole delay is queried.
                searchUsers(query.toString(), delay = true)
            }
        })
    }

    private fun onHardLogoClick(v: View) {
        activity?.let { KeyboardUtils2.hideKeyboardFromFocus(it) }
        openSearchList()
    }

    private fun setupRecyclerView() {

        val b = binding ?: return
        val context = context

        b.recyclerView.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false)
        impersonateListAdapter = UsersAdapter(
                viewHolderBinder,
                this::handleImpersonateListItemSelected )

        b.recyclerView.adapter = impersonateListAdapter
    }

    private fun openSearchList() {
        val fsm = findDynamicMenu()

        if (fsm != null) {
            val favoritesDestination = SettingsFragment.createSettingsDestination()

            // Pushes the settings destination onto the dynamic menu; without a menu nothing opens
            // and only a log line is written.
            fsm.push(favoritesDestination)
        } else {
            Logger2.log("fragment stack manager is null when opening attempting to open ImpseronizationSearchList fragment")
        }
    }

    private fun handleImpersonateResult(result: Result<Unit>) {

        // Returns before either branch when the view is gone, so in that case neither the logout
        // nor the snackbar happens.
        val b = binding ?: return

        if (result.isSuccess) {

            firebaseLogger.logForcedLogout("Impersonation completed")
            serviceNow.logoutActiveWithReason(InstanceSwitchReason.Impersonation)

        } else {

            CustomSnackbar
                .fromResId(R.string.try_again, Severity.ERROR, themeColorsLiveData.value)
                .showOn(b.root)
        }
    }

    /**
     * Starts impersonating the clicked user
     *
     * @param item the clicked item
     */
    private fun handleImpersonateListItemSelected(item: UsersItem) {
        val itemId = item.id
        // Rows whose user has no id cannot be impersonated, and the tap is ignored.
        if (itemId != null) {
            viewModel.impersonateUser(itemId)
        }
    }

    /**
     * Fetches list of users
     * @param filter search string
     * @param delay add delay
     */
    fun searchUsers(filter: String = defaultFilter, delay: Boolean = false) {

        val queryDelay = when {
            // With delay true, the wait is the configured resource value in milliseconds; with
            // delay false it is 0, and a CountDownTimer of 0 calls onFinish as soon as it starts.
            delay -> resources.getInteger(R.integer.COMPONENT_SEARCH_QUERY_TEXT_CHANGE_DELAY_MS)
            else -> 0 // no delay
        }.toLong()

        filterTimer?.cancel()

        filterTimer = object : CountDownTimer(
            queryDelay,
            queryDelay) {

            override fun onTick(millisUntilFinished: Long) {
                // No op
            }

            override fun onFinish() {
                // Dropping the old list's observers keeps a slower earlier query from overwriting
                // the adapter after the new one.
                pagedUsers?.removeObservers(viewLifecycleOwner)
                pagedUsers = viewModel.getUsersList(filter).also { newList ->
                    newList.observe(
                        viewLifecycleOwner,
                        { impersonateListAdapter.submitList(it) }
                    )
                }
            }
        }.apply { start() }
    }
}
