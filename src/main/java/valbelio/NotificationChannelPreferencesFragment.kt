/*
 * Shows one notification category's preferences as a list of switches and sends switch changes
 * back to NotificationPreferencesViewModel. In onViewCreated the fragment subscribes to the view
 * model's state stream and toggles between the progress bar, the list and the message view. On
 * first creation it also asks the view model to fetch preferences for the category id held in
 * safeArguments. A user tap on a switch calls togglePreference with the row position, and the view
 * model then publishes a fresh ListReady. The binding lives only between onCreateView and
 * onDestroyView, and every view helper does nothing while it is null.
 */
package valbelio

import app.notifications2.NotificationAnalytics
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.addTo
import com.zennetec.mobilesky.utils.observeOnMainObservable
import com.zennetec.sdk.rest.responces.Preference
import databinding.FragmentNotificationPreferencesBinding
import app.databinding2.SwitchBinding2 as SwitchBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Provider
import logging.Logger
import resources.ResourceIds
import resources.StringIds
import app.res.ViewIds
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors
import app.ui.DrawableIds

class NotificationChannelPreferencesFragment : SafeArgsDaggerSupportFragment(),
    MenuProvider {

    companion object {

        /**
         * The bundle becomes safeArguments, which later supplies EXTRA_CATEGORY_ID for the fetch
         * and EXTRA_CATEGORY_NAME for the toolbar title.
         */
        fun newInstance(args: Bundle) = NotificationChannelPreferencesFragment().apply {
            safeArguments = args
        }

        /**
         * Wraps the same arguments in a static destination of type NOTIFICATION_PREFERENCES, so
         * navigation can open this screen without building the fragment directly.
         */
        fun createDestination(args: Bundle): DestinationScreen {
            return DestinationScreenFactory.createStaticScreen(DestinationScreen.StaticDestinationScreen.StaticScreenType.NOTIFICATION_PREFERENCES, args)
        }
    }

    /**
     * This LiveData is bound into the layout as stateData and is also observed to redraw list
     * rows; the Provider below gives each row the colors current at bind time.
     */
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var themeColors: Provider<ThemeColors>
    /**
     * Handed to every row binding as enabledLive in onBindViewHolder.
     */
    @Inject
    lateinit var isDark: LiveData<Boolean>
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var notificationAppseeTracker: NotificationAnalytics

    /**
     * Non-null only while a view exists, so showLoading, showPreferences, showError and
     * setupToolbar all check it first.
     */
    private var binding: FragmentNotificationPreferencesBinding? = null

    /**
     * Lazy, so viewModelFactory is injected before the first access; a fragment-scoped
     * ViewModelProvider returns the same instance after a configuration change.
     */
    private val viewModel: NotificationPreferencesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NotificationPreferencesViewModel::class.java)
    }

    /**
     * Holds the state subscription made in onViewCreated; onDestroyView clears it, and a cleared
     * CompositeDisposable still accepts the next view's subscription.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    @Override
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The cast is needed because inflate is typed to the generic ViewDataBinding.
        val fragmentBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            ResourceIds.fragment_notification_preferences,
            container,
            false
        ) as FragmentNotificationPreferencesBinding
        binding = fragmentBinding.also { binding ->
            themeColorsLiveData.observe(viewLifecycleOwner) {
                binding.listView.adapter?.notifyDataSetChanged()
            }
            binding.stateData = themeColorsLiveData
            // Needed so the LiveData bound in the layout updates with this view's lifecycle.
            binding.lifecycleOwner = viewLifecycleOwner
        }
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the state subscription so no later emission reaches views that are about to be
        // released.
        disposables.clear()

        binding?.unbind()
        binding = null
    }

    /**
     * Only the home item is handled; returning false for the rest leaves them to other menu
     * providers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the support action bar is set to this fragment's toolbar again
        // after the fragment comes back.
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The state comes from a BehaviorSubject, so a subscription made for a recreated view at
        // once gets the latest state.
        viewModel.state.observeOnMainObservable()
            .subscribeBy(onError = { Logger.error("Couldn't listen for ui state " + it.message) }) {
                when (it) {
                    is PreferencesState.LoadingState -> showLoading()
                    is PreferencesState.ListReady -> showPreferences(it.list)
                    is PreferencesState.EmptyState -> showError()
                }
            }
            .addTo(disposables)

        // Fetches only on first creation; after recreation the retained view model replays its
        // last state instead of loading again.
        if (savedInstanceState == null) {
            // With no category id nothing is fetched, and no state arrives from this call.
            safeArguments.getString("EXTRA_CATEGORY_ID")?.let {
                viewModel.fetchPreferences(
                    it,
                    getString(StringIds.notification_channel_name)
                )
            }
        }
    }

    /**
     * A null binding or null activity skips setup, and the host must be an AppCompatActivity for
     * the cast to succeed.
     */
    private fun setupToolbar() {

        binding?.let { binding ->

            (activity as AppCompatActivity?)?.let {

                it.setSupportActionBar(binding.toolbar.toolbar)

                // If EXTRA_CATEGORY_NAME is missing, the title is set to null and shows as empty
                // text.
                binding.toolbar.title.text = safeArguments.getString("EXTRA_CATEGORY_NAME")

                it.supportActionBar?.let {
                    it.setHomeAsUpIndicator(DrawableIds.close)
                    it.setDisplayHomeAsUpEnabled(true)
                    it.setDisplayShowHomeEnabled(true)
                }
            }
        }
    }

    /**
     * Used for EmptyState, which the view model sends both for an empty filtered list and for a
     * failed fetch.
     */
    private fun showError() {
        binding?.let { binding ->
            binding.progressBar.visibility = View.INVISIBLE
            binding.listView.visibility = View.INVISIBLE
            binding.messageView.visibility = View.VISIBLE
        }
    }

    /**
     * The adapter is built once, from the first list; each later ListReady only triggers
     * notifyDataSetChanged on that adapter.
     */
    private fun showPreferences(data: List<Preference>) {
        binding?.let { binding ->
            binding.progressBar.visibility = View.INVISIBLE
            binding.messageView.visibility = View.INVISIBLE

            if (binding.listView.visibility != View.VISIBLE) {
                binding.listView.visibility = View.VISIBLE
            }

            if (binding.listView.adapter == null) {
                binding.listView.adapter = NotificationPreferenceAdapter(data)
            } else {
                (binding.listView.adapter as NotificationPreferenceAdapter).notifyDataSetChanged()
            }
        }
    }

    private fun showLoading() {
        binding?.let { binding ->
            binding.progressBar.visibility = View.VISIBLE
            binding.messageView.visibility = View.INVISIBLE
            binding.listView.visibility = View.INVISIBLE
        }
    }

    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers the menu provider against each new view lifecycle, so it is removed when that
        // view is destroyed; a null owner, emitted when the view goes away, is ignored.
        viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
            lifecycleOwner?.let {
                if (context is ComponentActivity) {
                    context.addMenuProvider(this, lifecycleOwner)
                }
            }
        }
    }

    /**
     * An inner class, so it can reach the fragment's injected colors, the view model, the tracker
     * and getString.
     */
    inner class NotificationPreferenceAdapter(private val data: List<Preference>) :
        RecyclerView.Adapter<NotificationPreferenceAdapter.PreferenceViewHolder>() {

        inner class PreferenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Set in onCreateViewHolder right after the holder is created, before any call to
             * onBindViewHolder reads it.
             */
            lateinit var viewHolderBinding: SwitchBinding
            val titleView: TextView = itemView.requireViewById<TextView>(ViewIds.preference_name)
            val switchView: SwitchCompat = itemView.requireViewById<SwitchCompat>(ViewIds.preference_switch)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
            holder.viewHolderBinding.themeColors = themeColors.get()
            holder.viewHolderBinding.enabledLive = isDark
            holder.titleView.text = data[position].name
            // Setting isChecked here also fires the change listener, which the isPressed check
            // below filters out.
            holder.switchView.isChecked = data[position].active
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder {
            return DataBindingUtil.inflate<SwitchBinding>(
                LayoutInflater.from(context),
                ResourceIds.notification_preference_item,
                parent,
                false
            )
                .run {
                    val holder = PreferenceViewHolder(root).also { holder ->
                        holder.viewHolderBinding = this
                        // Only changes made while the switch is pressed by the user reach the
                        // tracker and the view model, so changes caused by binding are ignored.
                        holder.switchView.setOnCheckedChangeListener { compoundButton, isChecked ->
                            if (compoundButton.isPressed) {
                                // Only switching a preference off is tracked; switching it on goes
                                // to the view model alone.
                                if (!isChecked)
                                    notificationAppseeTracker.trackIndividualNotificationDisabled(
                                        data[holder.adapterPosition].name
                                    )
                                // adapterPosition is used as an index into the view model's stored
                                // list, so the rows must keep the same order as that list.
                                viewModel.togglePreference(
                                    isChecked,
                                    holder.adapterPosition,
                                    getString(StringIds.notification_channel_name)
                                )
                            }
                        }
                    }
                    holder
                }
        }
    }
}
