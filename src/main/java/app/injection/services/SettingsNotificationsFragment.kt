/*
 * Runs the notification settings screen: a RecyclerView whose first row is a master switch, second
 * a description, and the rest one row per category. A view model built from the injected factory
 * is asked to refresh the channel state on first creation, and two of its RxJava streams are
 * subscribed once the list is set up. The state stream drives visibility changes and the adapter's
 * switch flags, and the selection stream pushes a category preferences destination. Subscriptions
 * and the binding last only for the current view, so every state handler checks for a missing
 * binding first.
 */
package app.injection.services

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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.findDynamicMenu
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors
import app.ui.R as UiR
import com.zennetec.mobilesky.R
import app.databinding2.AbstractImageBinding
import com.zennetec.mobilesky.databinding.FragmentSettingsNotificationsBinding
import app.databinding2.SwitchGroupBinding
import app.databinding2.TextStateBinding2
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.addTo
import com.zennetec.mobilesky.utils.observeOnMainObservable
import com.zennetec.sdk.rest.responces.Category
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger
import valbelio.NotificationChannelPreferencesFragment
import io.reactivex.rxjava3.kotlin.subscribeBy

class SettingsNotificationsFragment: SafeArgsDaggerSupportFragment(), MenuProvider {

    companion object {
        /**
         * Arguments are assigned only when non-null, so a call with no bundle leaves safeArguments
         * at whatever SafeArgsDaggerSupportFragment gives it.
         */
        fun newInstance(args: Bundle? = null): SettingsNotificationsFragment {
            val settingsNotificationsFragment = SettingsNotificationsFragment()
            if (args != null) {
                settingsNotificationsFragment.safeArguments = (args)
            }
            return settingsNotificationsFragment
        }

        /**
         * Builds the static destination of type SETTINGS_NOTIFICATION_PREFERENCES through
         * DestinationScreenFactory, without creating a fragment.
         */
        fun getDestination(): DestinationScreen {
            return DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType
                    .SETTINGS_NOTIFICATION_PREFERENCES)
        }
    }

    /**
     * These injected LiveData values are handed to the fragment binding and to each row binding,
     * together with the view lifecycle owner.
     */
    @Inject lateinit var themeColors: LiveData<ThemeColors>
    @Inject lateinit var isDark: LiveData<Boolean>
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; the state handlers and adapter methods
     * return early when it is null.
     */
    var binding: FragmentSettingsNotificationsBinding? = null
        private set

    /**
     * Must be assigned before any state handler runs; setupRecycler assigns it before subscribing,
     * and onDestroyView assigns a new one.
     */
    lateinit var adapter: SettingsAdapter

    /**
     * Created lazily on first access, which is in onCreateView after injection; it is scoped to
     * the fragment, not its view, so the same instance serves a recreated view.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(NotificationCategoriesViewModel::class.java)
    }

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering with the view lifecycle owner ties the menu provider to that view's
        // lifecycle; the null emitted when the view goes away is ignored, and nothing is
        // registered unless the context is a ComponentActivity.
        fun attachMenuProvider(lifecycleOwner: LifecycleOwner?) {
            if (lifecycleOwner != null) {
                if (context is ComponentActivity) {
                    context.addMenuProvider(this, lifecycleOwner)
                }
            }
        }

        // Observed with the fragment as owner, so each new view lifecycle owner triggers another
        // registration.
        viewLifecycleOwnerLiveData.observe(
            this,
            ::attachMenuProvider
        )
    }

    /**
     * No items are inflated; the provider exists only to handle the home button in
     * onMenuItemSelected.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The home item is the up arrow set up in setupToolbar; it routes through the back
        // dispatcher and returns true to consume the event, and any other item returns false.
        if (menuItem.itemId == android.R.id.home) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val _binding: FragmentSettingsNotificationsBinding =
            FragmentSettingsNotificationsBinding.inflate(
                LayoutInflater.from(context), container, false)

        binding = _binding

        binding!!.metrics = themeColors
        binding!!.lifecycleOwner = viewLifecycleOwner

        // A refresh is requested only on first creation; when the view is rebuilt from saved
        // state, no new request goes to the view model.
        if (savedInstanceState == null) {
            viewModel.refreshChannelState(getString(R.string.announcement_val))
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecycler also starts the subscriptions, so the adapter exists before any state
        // reaches it.
        setupRecycler()
        setupToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but, unlike dispose(), leaves the container
        // usable for the next view's subscriptions.
        disposables.clear()
        binding?.unbind()
        binding = null
        // A fresh adapter replaces the old one, which holds this view's RecyclerView.
        adapter = SettingsAdapter(emptyList())
    }

    private fun setupToolbar() {
        // Skips toolbar setup when there is no binding or no activity; the title is set on the
        // toolbar's own text view after it becomes the support action bar.
        binding?.let { binding ->
            val appCompatActivity = activity as AppCompatActivity?
            appCompatActivity?.apply {
                setSupportActionBar(binding.toolbarItem.toolbar)
                binding.toolbarItem.toolbarTitle.text =
                    this@SettingsNotificationsFragment.getString(R.string.notificationprefsscreenmaintitle_val)
                supportActionBar?.apply {
                    setHomeAsUpIndicator(UiR.drawable.ic_chevron_left_white_24dp)
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                }
            }
        }
    }

    private fun setupRecycler() {
        if (binding == null) return
        adapter = SettingsAdapter(emptyList())
        binding!!.recyclerView.adapter = adapter

        // Subscribing only after the adapter is attached means the handlers below can call into
        // it.
        observeState()
    }

    private fun observeState() {
        viewModel.apply {
            // Each state value maps to one handler, run inside map for its side effect; unlisted
            // states fall to else and do nothing. An error is only logged, and it also ends this
            // subscription, so no later states are shown for this view.
            getStateStream().observeOnMainObservable()
                .map { uiState ->
                    when(uiState) {
                        is NotificationState.ChannelEnabled -> {
                            Logger.appLogger.log("Show switch checked state")
                            showSwitchChecked()
                        }
                        is NotificationState.ChannelDisabled -> {
                            Logger.appLogger.log("Show switch not checked state")
                            showSwitchNotChecked()
                        }
                        is NotificationState.UpdatingPrefs -> {
                            Logger.appLogger.log("Show loading state")
                            showLoading()
                        }
                        is NotificationState.ClearCategories -> {
                            Logger.appLogger.log("Show hide progress bar state")
                            hideProgressBar()
                        }
                        is NotificationState.CategoriesLoaded -> {
                            Logger.appLogger.log("Show categories")
                            showCategories(uiState.categories)
                        }
                        is NotificationState.HideCategories -> {
                            Logger.appLogger.log("Hide categories")
                            hideCategories()
                        }
                        is NotificationState.ErrorState -> {
                            Logger.appLogger.log("Show no network state")
                            showNoNetwork()
                        }
                        is NotificationState.ShowCategories -> {
                            Logger.appLogger.log("Show switch enabled state")
                            showSwitchEnabled()
                        }
                        is NotificationState.ReadOnlyChannel -> {
                            Logger.appLogger.log("Show switch disabled state")
                            showSwitchDisabled()
                        }
                        else -> {}
                    }
                }
                .subscribeBy({ throwable ->
                    Logger.appLogger.error(throwable, "Couldn't get uiState " +
                        "${throwable.message}")
                })
                .addTo(disposables)

            // Only CategorySelected values navigate; any other value on this stream is ignored.
            getCategorySelectionStream().observeOnMainObservable()
                .map { categoryState ->
                    if (categoryState is NotificationState.CategorySelected) {
                        navigateToCategory(categoryState.categoryId, categoryState.categoryName)
                    }
                }
                .subscribeBy({ throwable ->
                    Logger.appLogger.error(throwable, "Failure while navigating " +
                        "${throwable.message}")
                })
                .addTo(disposables)
        }
    }

    private fun navigateToCategory(categoryId: String, categoryName: String) {
        // When findDynamicMenu returns null, nothing is pushed; otherwise the id and name travel
        // in a Bundle under the two string keys below.
        findDynamicMenu()?.push(NotificationChannelPreferencesFragment.createDestination(
            Bundle().also {
                it.putString("EXTRA_CATEGORY_ID", categoryId)
                it.putString("EXTRA_CATEGORY_NAME", categoryName)
            }
        ))
    }

    private fun showSwitchEnabled() {
        adapter.enableSwitch()
    }

    private fun showSwitchDisabled() {
        adapter.disableSwitch()
    }

    private fun showSwitchChecked() {
        adapter.checkSwitch()
    }

    private fun setSwitchChecked() {
        adapter.checkSwitch()
    }

    /**
     * Order matters: the switch is enabled and checked before the rows are inserted, so row 0
     * shows the final state.
     */
    private fun showCategories(categories: List<Category>) {
        hideProgressBar()
        showSwitchEnabled()
        setSwitchChecked()
        setCategoriesInAdapter(categories)
    }

    /**
     * Leaves only the switch row by clearing the categories and re-enables the switch.
     */
    private fun hideCategories() {
        binding ?: return
        hideProgressBar()
        binding!!.titleView.visibility = View.INVISIBLE
        adapter.clearCategories()
        showSwitchEnabled()
    }

    /**
     * Disables the switch so it can't be toggled during an update, shows the progress container
     * and hides the title view.
     */
    private fun showLoading() {
        binding ?: return
        showSwitchDisabled()
        binding!!.container.visibility = View.VISIBLE
        binding!!.titleView.visibility = View.INVISIBLE
    }

    private fun hideProgressBar() {
        binding ?: return
        binding!!.container.visibility = View.GONE
    }

    /**
     * toggleSwitch flips the checked flag rather than setting it, so a value just set from a tap
     * in the switch listener is reverted to its previous state.
     */
    private fun showNoNetwork() {
        binding ?: return
        hideProgressBar()
        showSwitchDisabled()
        adapter.toggleSwitch()
        binding!!.titleView.visibility = View.VISIBLE
    }

    private fun showSwitchNotChecked() {
        adapter.uncheckSwitch()
    }

    private fun setCategoriesInAdapter(list: List<Category>) {
        adapter.setCategories(list)
    }

    /**
     * Row layout: position 0 is the switch, 1 the description, 2 and up the categories;
     * headerCount and footerCount are the offsets for the first two. As an inner class it uses the
     * fragment's binding, viewModel and theme data.
     */
    open inner class SettingsAdapter(list: List<Category>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var categories: List<Category> = list
        private val headerCount = 1
        private val footerCount = 1
        lateinit var recyclerView: RecyclerView

        /**
         * These two flags are the only source for the switch row's checked and enabled states;
         * onBindViewHolder copies them onto the widget.
         */
        private var switchChecked = false
        private var switchEnabled = false

        fun setCategories(list: List<Category>) {
            categories = list
            // Inserts start at position 1 and cover the description row and every category. With 3
            // categories that is 4 rows starting at position 1.
            notifyItemRangeInserted(headerCount, itemCount - headerCount)
        }

        /**
         * With 3 categories this removes 3 + 1 + 1 - 1 = 4 rows starting at position 1, leaving
         * only the switch row, which matches getItemCount for an empty list. An already empty list
         * returns without notifying.
         */
        fun clearCategories() {
            val categorySize = categories.size
            if (categorySize == 0) return
            categories = emptyList()
            notifyItemRangeRemoved(headerCount, categorySize + headerCount + footerCount - 1)
        }

        fun toggleSwitch() {
            binding ?: return
            switchChecked = !switchChecked
            // Posting defers the change notification to the RecyclerView's message queue instead
            // of issuing it inside the current call, which may come from the switch's own
            // listener.
            binding!!.recyclerView.post {
                notifyItemChanged(0)
            }
        }

        fun checkSwitch() {
            binding ?: return
            // Unlike uncheckSwitch, this notifies only when the flag actually changes.
            if (!switchChecked) {
                switchChecked = true
                binding!!.recyclerView.post {
                    notifyItemChanged(0)
                }
            }
        }

        fun uncheckSwitch() {
            binding ?: return
            switchChecked = false
            binding!!.recyclerView.post {
                notifyItemChanged(0)
            }
        }

        fun disableSwitch() {
            binding ?: return
            switchEnabled = false
            binding!!.recyclerView.post {
                notifyItemChanged(0)
            }
        }

        fun enableSwitch() {
            binding ?: return
            switchEnabled = true
            binding!!.recyclerView.post {
                notifyItemChanged(0)
            }
        }

        /**
         * For example, 0 categories gives 1 row and 3 categories give 1 + 1 + 3 = 5 rows.
         */
        override fun getItemCount(): Int {
            return if (categories.isEmpty()) {
                // Only the switch row
                headerCount
            } else {
                // Switch and description rows plus one row per category
                headerCount + footerCount + categories.size
            }
        }

        /**
         * Layout resource ids serve as view types, so onCreateViewHolder inflates the view type
         * directly.
         */
        override fun getItemViewType(position: Int): Int {
            return when(position) {
                0 -> R.layout.item_notification_switch
                1 -> R.layout.item_notification_description
                else -> R.layout.item_notification_category
            }
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
            // With no item animator, the frequent row 0 refreshes redraw in place without change
            // animations.
            this.recyclerView.itemAnimator = null
        }

        inner class DescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val textView: TextView = itemView.findViewById<TextView>(R.id.category_name)!!
        }

        inner class SwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val switch: SwitchCompat = itemView.findViewById<SwitchCompat>(R.id.notification_switch)!!
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {

            val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)

            return when(viewType) {
                R.layout.item_notification_switch -> {
                    // Binds the switch row layout to the theme data and the dark flag, owned by
                    // the view lifecycle.
                    with(DataBindingUtil.bind<SwitchGroupBinding>(view)!!) {
                        detailData = themeColors
                        toggleState = isDark
                        lifecycleOwner = viewLifecycleOwner
                        val switchViewHolder = SwitchViewHolder(root)

                        switchViewHolder.switch.setOnCheckedChangeListener { buttonView, isChecked ->
                            if(buttonView.isPressed) {
                                when(isChecked) {
                                    true -> checkSwitch()
                                    else -> uncheckSwitch()
                                }
                                // The switch stays disabled until a later state from the view
                                // model enables it again.
                                disableSwitch()
                                viewModel.setAllCategoriesEnabled(
                                    isChecked, getString(R.string.announcement_val)
                                )
                            }
                        }

                        switchViewHolder
                    }
                }

                R.layout.item_notification_category -> {
                    with(
                        DataBindingUtil.bind<AbstractImageBinding>(view)!!) {
                        status = themeColors
                        lifecycleOwner = viewLifecycleOwner
                        val categoryViewHolder = CategoryViewHolder(root)
                        categoryViewHolder.itemView.setOnClickListener {
                            // Subtracting both offsets turns a row position into a category index,
                            // so position 2 becomes index 0.
                            val index = categoryViewHolder.adapterPosition - headerCount - footerCount
                            viewModel.onCategoryClicked(index)
                        }
                        categoryViewHolder
                    }
                }

                R.layout.item_notification_description -> {
                    with(
                        DataBindingUtil.bind<TextStateBinding2>(view)!!) {
                        viewModel = themeColors
                        lifecycleOwner = viewLifecycleOwner
                        DescriptionViewHolder(root)
                    }
                }

                else -> throw IllegalStateException("Invalid view type provided")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CategoryViewHolder) {
                // Same offset as the click handler: position 4 shows categories[2].
                holder.textView.text = categories[position - headerCount - footerCount].name
            } else if (holder is SwitchViewHolder) {
                // The widget is written only when it differs from the flag, so a rebind doesn't
                // set an unchanged value.
                if (holder.switch.isChecked != switchChecked) {
                    holder.switch.isChecked = switchChecked
                }
                holder.switch.isEnabled = switchEnabled
            }
        }
    }

}
