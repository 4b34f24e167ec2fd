/*
 * Shows a debug screen of recorded network calls from NetworkMetricsRepository, filtered by a
 * search box and a Compose row of template-type chips. Every filter change is written to the
 * repository and then signalled through refreshRelay. The relay is debounced and calls refresh()
 * on the main thread, and the filtered records come back as LiveData into RestCallExplorerAdapter.
 * onCreateView must run first to create the binding and toolbar, then onViewCreated subscribes the
 * relay before initialize() wires the listeners, the list and the chips.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ChipDefaults
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.ListToolbarBinding
import app.navigation3.findDynamicMenu
import app.di.debug.DebugPreferences
import app.res.LayoutIds
import app.res.ResourceIdsExtra
import app.rx.RxHelper
import app.state.ThemeColors
import app.ui.DrawableIds
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.FlexDividerDecoration
import com.zennetec.sdk.OKHttpRecord
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import theme.NowTheme as NowThemeLiveData
import theme.color
import ui.compose.LaunchedEffectAvoidRecomposition
import ui.compose.ThemeSurface
import ui.theming.ComposeDebugMode
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Acts as the adapter's row-tap listener and as a MenuProvider whose only job is handling the
 * toolbar home button.
 */
class NetworkMetricsFragment :
    dagger.android.support.DaggerFragment(),
    RestCallExplorerAdapter.RestCallListener,
    MenuProvider {
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var networkMetricsRepository: NetworkMetricsRepository

    @Inject
    lateinit var debugPreferences: DebugPreferences

    private lateinit var binding: ListToolbarBinding
    private lateinit var restCallExplorerAdapter: RestCallExplorerAdapter

    /**
     * Signals carry no data; only their timing matters. The subject does not replay, so a signal
     * sent before the subscription in onViewCreated would be lost.
     */
    private val refreshRelay = io.reactivex.rxjava3.subjects.PublishSubject.create<Any>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers this fragment's menu for each view lifecycle.
        viewLifecycleOwnerLiveData.observe(this) {
            // A null owner means the view was destroyed, so nothing is added. A provider added
            // with an owner is removed when that view lifecycle is destroyed, so each new view
            // registers once.
            it?.let { _ ->
                (context as? ComponentActivity)?.addMenuProvider(this, it)
            }
        }
    }

    @SuppressLint("CheckResult", "RxJavaSubscribeWithoutOnErrorIssue")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The debounce waits for 500 ms with no new signal before refresh() runs. For example,
        // typing three characters 100 ms apart gives one refresh, 500 ms after the last key. This
        // subscription comes before initialize() so that the initial filter signal is caught.
        RxHelper
            .bindToLifecycle(this, refreshRelay)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { networkMetricsRepository.refresh() }

        // Needs the binding created in onCreateView.
        initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?,
    ): View? {
        // The binding is inflated with attachToParent false because the fragment attaches the
        // returned root itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragmentNetworkMetrics,
                container,
                false,
            )
        binding.documents = themeColors
        binding.loading = isDark
        // Without a lifecycle owner, the LiveData assigned to the binding would not update the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner

        setUpToolbar()
        return binding.root
    }

    /**
     * Opens the details of a tapped call. The fallback runs whenever the chain yields null,
     * whether findDynamicMenu() returns null or push itself returns null.
     */
    override fun onRestCallSelected(restCall: OKHttpRecord) {
        val restCallDetailsFragment =
            RestCallDetailsFragment.createScreen(
                restCallDetails = restCall,
            )
        findDynamicMenu()?.push(restCallDetailsFragment)
            ?: run {
                // Replaces the whole activity content and adds a back-stack entry, so pressing
                // back returns to this list.
                requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack(
                        "NetworkMetricsDetailsFragment",
                    )
                    .replace(
                        android.R.id.content,
                        RestCallDetailsFragment.newInstance(
                            restCallDetails = restCall,
                        ),
                    )
                    .commit()
            }
    }

    private fun initialize() {
        // The emitted colors are not used directly; updateHomeIcon reads themeColors.value. The
        // observer returns early when the host is not an AppCompatActivity or has no action bar.
        themeColors.observe(viewLifecycleOwner) { colors ->
            val actionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return@observe
            updateHomeIcon(actionBar)
        }

        // restCallExplorerAdapter is only assigned later, in setUpList(). This still works because
        // LiveData delivers nothing until the view lifecycle is started, which happens after
        // onViewCreated.
        networkMetricsRepository.getFilteredRecords().observe(
            viewLifecycleOwner,
        ) { result ->
            restCallExplorerAdapter.setRecords(result)
        }
        // Setting empty text fires afterTextChanged, which applies an empty TextFilter.
        binding.clearButton.setOnClickListener {
            binding.searchInput.setText("")
        }
        // Calls the repository's clear() and sends no refresh signal from here.
        binding.icon.setOnClickListener {
            networkMetricsRepository.clear()
        }
        // Only afterTextChanged acts, so every edit, including programmatic setText, adds a
        // TextFilter and sends a refresh signal.
        binding.searchInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is treated as an empty query.
                    val query = s?.toString() ?: ""
                    updateFilter(
                        NetworkMetricsRepository.NetworkMetricsFilter.TextFilter(
                            query = query,
                        ),
                    )
                }
            },
        )
        // Applies whatever text the field already holds once at setup, since the watcher only
        // reacts to later edits.
        updateFilter(
            NetworkMetricsRepository.NetworkMetricsFilter.TextFilter(
                query = binding.searchInput.text?.toString() ?: "",
            ),
        )
        setUpList()

        // The chip row is themed from the same themeColors LiveData as the XML views.
        binding.composeHost.setContent {
            ComposeDebugMode(debugPreferences = debugPreferences) {
                NowThemeLiveData(themeColors) {
                    TemplateFilterView()
                }
            }
        }
    }

    /**
     * Draws one chip per TemplateType. The UNKNOWN chip is labelled "Clear" and empties the
     * selection instead of toggling itself.
     */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun TemplateFilterView() {
        val templates = TemplateType.values()

        // rememberSaveable keeps the selection across recreation. It starts empty, which means no
        // template chip is selected.
        val selectedFilters =
            rememberSaveable {
                mutableStateOf<List<TemplateType>>(emptyList())
            }

        LazyRow {
            items(
                templates.size,
                contentType = { null },
            ) { index ->
                val template = templates[index]

                ThemeSurface {
                    val isSelected = selectedFilters.value.contains(template)

                    Box(
                        modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Tapping a chip rebuilds the selection. For example, from [A], tapping B
                        // gives [A, B], tapping A gives [B], and tapping UNKNOWN gives []. UNKNOWN
                        // is never added, so its chip never shows as selected.
                        FilterChip(
                            selected = isSelected,
                            onClick = {
                                selectedFilters.value =
                                    if (template == TemplateType.UNKNOWN) {
                                        emptyList()
                                    } else if (isSelected) {
                                        selectedFilters.value.filterNot { it == template }
                                    } else {
                                        selectedFilters.value + template
                                    }
                                applyTemplateFilter(selectedFilters.value)
                            },
                            border =
                                BorderStroke(
                                    width = 1.dp,
                                    color = color { it.primaryColor },
                                ),
                            colors =
                                ChipDefaults.filterChipColors(
                                    backgroundColor = color { it.surfaceColor },
                                    selectedBackgroundColor = color { it.primaryColor },
                                ),
                        ) {
                            Text(
                                text =
                                    if (template == TemplateType.UNKNOWN) {
                                        "Clear"
                                    } else {
                                        template.name
                                    },
                                color = color { (if (isSelected) it.surfaceColor else it.primaryColor) },
                            )
                        }
                    }
                }
            }
        }

        // The effect is keyed on the state holder and applies its current value, so a selection
        // restored by rememberSaveable also reaches the repository.
        LaunchedEffectAvoidRecomposition(
            selectedFilters,
        ) {
            applyTemplateFilter(selectedFilters.value)
        }
    }

    /**
     * Removing every TemplateTypeFilter first keeps at most one in the repository. An empty list
     * still adds a filter with empty types. Both steps send a refresh signal, and the debounce
     * merges them into one refresh.
     */
    private fun applyTemplateFilter(templates: List<TemplateType>) {
        clearFilters(NetworkMetricsRepository.NetworkMetricsFilter.TemplateTypeFilter::class)
        updateFilters(
            listOf(
                NetworkMetricsRepository.NetworkMetricsFilter.TemplateTypeFilter(
                    types = templates,
                ),
            ),
        )
    }

    @SuppressLint("SetTextI18n")
    private fun setUpToolbar() {
        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setUpList() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // The divider follows the layout manager's orientation, which is vertical by default.
        val divider =
            FlexDividerDecoration(
                resources.getDrawable(ResourceIdsExtra.listDivider),
                linearLayoutManager.orientation,
            )
        binding.resultList.layoutManager = linearLayoutManager
        // The divider is tinted once, from the theme value present now. If themeColors has no
        // value yet, the divider keeps its default look.
        themeColors.value?.let { divider.applyTheme(it) }
        binding.resultList.addItemDecoration(divider)
        setUpAdapter()
    }

    /**
     * The parameter type accepts only TemplateTypeFilter's class, so this helper cannot remove
     * text filters.
     */
    private fun clearFilters(
        deleteFilter: KClass<NetworkMetricsRepository.NetworkMetricsFilter.TemplateTypeFilter>,
    ) {
        networkMetricsRepository.removeFilterType(deleteFilter)
        // Refresh the data
        refreshRelay.onNext(Any())
    }

    private fun setUpAdapter() {
        // The fragment is passed as the listener, so row taps land in onRestCallSelected.
        restCallExplorerAdapter = RestCallExplorerAdapter(this, themeColors)
        binding.resultList.adapter = restCallExplorerAdapter
    }

    private fun updateFilter(filter: NetworkMetricsRepository.NetworkMetricsFilter) {
        networkMetricsRepository.addFilters(listOf(filter))
        // Refresh the data
        refreshRelay.onNext(Any())
    }

    private fun updateFilters(filters: List<NetworkMetricsRepository.NetworkMetricsFilter>) {
        networkMetricsRepository.addFilters(filters)

        // Refresh the data
        refreshRelay.onNext(Any())
    }

    /**
     * Tints the back arrow with screenHeaderTextColor. If themeColors has no value or the drawable
     * is missing, the arrow stays untinted or is null.
     */
    private fun updateHomeIcon(actionBar: ActionBar) {
        val backIcon =
            ResourcesCompat.getDrawable(
                binding.root.resources,
                DrawableIds.backArrow,
                null,
            )
        themeColors.value?.let { backIcon?.setTint(it.screenHeaderTextColor) }
        actionBar.setHomeAsUpIndicator(
            backIcon,
        )
    }

    /**
     * No items are inflated; the provider exists only to receive the home button.
     */
    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) = Unit

    /**
     * Home goes through the back dispatcher, so it behaves like a back press. Other items return
     * false, so other providers can handle them.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }

            else -> false
        }

    /**
     * newInstance builds the fragment directly, while createScreen describes it as the static
     * NETWORK_METRICS destination for the dynamic menu.
     */
    companion object {
        fun newInstance() = NetworkMetricsFragment()

        fun createScreen() =
            DestinationScreenFactory
                .createStaticScreen(
                    staticDestinationScreenType =
                    DestinationScreen.StaticDestinationScreen.StaticScreenType.NETWORK_METRICS,
                )
    }
}
