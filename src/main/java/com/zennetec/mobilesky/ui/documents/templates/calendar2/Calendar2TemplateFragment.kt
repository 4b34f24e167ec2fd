/*
 * Runs the calendar agenda screen: a RecyclerView agenda list fed by Calendar2ViewModel, Compose
 * date pickers, and a drawer behavior that moves between month and week layouts. The code needs
 * this call order: initAdapter assigns viewModel before onCreate reads it, onCreateView stores
 * binding, onViewCreated builds agendaAdapter, and observeViewModel pushes live data into both.
 * Date subjects from the view model scroll the list to a date, and event lists are submitted to
 * the adapter. A quick action tapped before the template loads is kept in quickActionListener and
 * replayed when templateLiveData emits. Load errors show a retry snackbar whose reference is kept
 * only while it is visible.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import app.homepage.ActionListener
import app.document.ActionBottomSheet
import app.ui.agenda.AgendaDayViewHolder
import app.ui.Severity
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import calendar.AgendaAdapter
import calendar.Calendar2AgendaDateUtils
import calendar.Calendar2DatePickerComponent
import calendar.Calendar2DatePickerTopComponent
import calendar.Calendar2ViewModel
import calendar.CalendarScrollListener
import calendar.EventDividerDecoration
import calendar.PullBarComponent
import calendar2.CalendarViewType as Calendar2ViewType
import app.settings2.SettingsFlags
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import app.trace.metadata.ContentKind
import databinding.MainScreenBinding
import app.di.debug.DebugPreferences as DebugPreferenceManager
import ui.theming.ComposeDebugMode
import app.itemstream.ItemStreamFragment
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ui.compose.StateCrossFadeAnimation as LayoutWeight
import app.docviewer.ListFilterViewModel
import app.metadata.MetadataRepository
import app.metadata.SectionType
import app.res.OfflineModeManager
import mobilesky.R
import navigation.focusNavigationButton
import org.parceler.Parcels
import app.di.factories3.PerformanceTraceRouter
import rx.RxFragmentHelper
import app.util.KeyboardUtils2
import sgv.SGVAdapter
import theme.NowTheme as mobileSKYTheme
import app.upload2.AccessibilityHelper
import app.upload2.doOnNextLayout

class Calendar2TemplateFragment : ItemStreamFragment<Calendar2ListItem>(), SGVAdapter.OnItemClickListener<Calendar2ListItem>, ActionListener {

    /**
     * Injected collaborators, several of which are handed straight to AgendaAdapter in
     * onViewCreated, two of them as providers.
     */
    @Inject lateinit var performanceTraceRepository: PerformanceTraceRouter
    @Inject lateinit var serverPropertiesRepo: Provider<ServerPropertiesPreferences>
    @Inject lateinit var offlineModeTracker: OfflineModeManager
    @Inject lateinit var metadataRepository: MetadataRepository
    @Inject lateinit var debugPreferencesManager: DebugPreferenceManager
    @Inject lateinit var calendar2AgendaDateUtils: Calendar2AgendaDateUtils
    @Inject lateinit var appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>
    @Inject lateinit var mobileCardsPropertyProvider: SettingsFlags

    /**
     * Holds a quick action tapped before the template existed; templateLiveData invokes it once
     * with the FAB as its view and then clears it.
     */
    private var quickActionListener: ((View) -> Unit)? = null
    /**
     * Assigned in initAdapter; any read before that throws, which is why onCreate must run only
     * after the base class has called initAdapter.
     */
    lateinit var viewModel: Calendar2ViewModel
    /**
     * Non-null only from onCreateView to onDestroyView, so every use goes through a null check and
     * does nothing once the view is gone.
     */
    private var binding: MainScreenBinding? = null
    /**
     * Created in onViewCreated; scrollToDate and the events observer depend on it, so they must
     * not run before that.
     */
    lateinit var agendaAdapter: AgendaAdapter
    /**
     * Set by the snackbar's onShown callback and cleared by onDismissed, so showError can dismiss
     * a visible error before showing a new one.
     */
    private var snackbar: Snackbar? = null

    override fun initAdapter() {
        // Only obtains the fragment-scoped view model from viewModelFactory; the agenda adapter
        // itself is built later, in onViewCreated.
        viewModel = ViewModelProvider(this, viewModelFactory)[Calendar2ViewModel::class.java]
    }

    override fun getViewModel(): ListFilterViewModel<Calendar2ListItem> {
        // Exposes the same Calendar2ViewModel instance to the base class as its list filter view
        // model.
        return viewModel
    }

    override fun isTopLevel(): Boolean {
        return false
    }

    override fun initViewModel() {
        super.initViewModel()
        // Auto-load is switched on before the document is supplied, so initialization can start
        // loading with these arguments.
        viewModel.setAutoLoad(true)
        viewModel.initializeWithDocument(
            getDocumentId2(),
            getDocumentParams(),
            getDocumentFilters(),
            getParameterData2(),
            getDocumentContext(),
            getFavoriteId()
        )
        // Runs after initializeWithDocument so the tracker receives this document's metadata
        // rather than an empty one.
        getTracker()?.setDocumentContext(viewModel.documentMetadata)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "RxJavaSubscribeWithoutOnErrorIssue", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Focused dates arrive only while the fragment is resumed; with a view, the sticky header
        // offset is reset, the list scrolls, and the refresh is posted so it runs after the scroll
        // request; without a view, only the refresh happens.
        RxFragmentHelper.actionIfFragmentResumed(this, viewModel.focusedDateSubject)
            .subscribe { date: LocalDate ->
                val currentBinding = binding
                if (currentBinding != null) {
                    currentBinding.stickyDateTitle.headerLayout.translationY = 0f
                    scrollToDate(date)
                    currentBinding.rvAgenda.post { viewModel.refreshEntireDocument(false) }
                } else {
                    viewModel.refreshEntireDocument(false)
                }
            }
    }

    // Menu related methods
    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateMenu(menu, inflater)

        inflater.inflate(R.menu.calendar, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == R.id.todayMenuItem) {
            // The today item reloads through retryLoad and consumes the event; every other item is
            // left to the base class.
            viewModel.retryLoad()

            return true
        } else {
            return super.onMenuItemSelected(item)
        }
    }

    override fun onPrepareMenu(menu: Menu) {
        super.onPrepareMenu(menu)

        val menuItem = menu.findItem(R.id.todayMenuItem)
        // The today item uses a custom action view, which takes its own clicks, so the listener
        // below routes them back into onMenuItemSelected.
        val actionView = menuItem.actionView as FrameLayout?

        if (actionView != null) {
            val dayTextView = actionView.findViewById<TextView>(R.id.todayDayText)
            // Shows the current day of month, for example 7 on the 7th, refreshed whenever the
            // menu is prepared.
            dayTextView?.text = LocalDate.now().dayOfMonth.toString()
            actionView.setOnClickListener { v: View -> this.onMenuActionClick(menuItem, v) }
            // Announces the action view to accessibility services as a button.
            AccessibilityHelper.setAccessibilityNodeInfo(actionView) {
                className = Button::class.java.name
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainScreenBinding.inflate(inflater, container, false)
        // Stored before setupToolbar and bindQuickActionButton run, because both read the field
        // rather than the local.
        this.binding = binding

        // Bind variables via layout objects
        binding.viewModel = viewModel
        // Gives the layout's LiveData bindings a lifecycle so they update and stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.themeColors = viewModel.themeColors

        binding.subtitleView.setOnClickListener { showClearFilterDialog() }

        setupToolbar()
        bindQuickActionButton()

        binding.rvAgenda.addItemDecoration(EventDividerDecoration(binding.root.context, viewModel.themeColors))

        // When bodyContainer has no such behavior, there is no pull bar and no expansion sync, and
        // the picker receives a null state flow.
        val behavior = Calendar2DrawerLayoutBehavior.getBehaviorFor(binding.bodyContainer)
        var publicStateFlow: Flow<LayoutWeight>? = null

        if (behavior != null) {
            // The drawer starts matching the stored mode: MONTH expands it, WEEK collapses it, and
            // any other value leaves its current state.
            when (viewModel.expansionModeLiveData.value) {
                Calendar2ViewType.MONTH -> behavior.setExpansionState(ExpandableLayoutBehavior.ExpansionState.Expanded)

                Calendar2ViewType.WEEK -> behavior.setExpansionState(ExpandableLayoutBehavior.ExpansionState.Collapsed)
                else -> {}
            }

            // Every drawer state change is reported to the view model while the view lifecycle is
            // active, so its mode follows the user's drags.
            behavior.publicState
                .onEach { state ->
                    viewModel.onExpansionStateChanged(
                        state.expansionState
                    )
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The safe calls skip the pull bar and the rounded outline when the inflated layout
            // has no such views.
            binding.composeOverlay?.setContent { mobileSKYTheme(viewModel.themeColors) { PullBarComponent(behavior) } }
            binding.overlay?.outlineProvider = RoundedOutlineProvider()
            // Maps drawer position to a cross-fade fraction, for example translation -150 over
            // maxTranslation -300 gives 0.5; Layout1 is chosen only when the drawer is expanded.
            publicStateFlow = behavior.publicState
                .map { state ->
                    LayoutWeight(
                        abs(state.translation) / abs(state.maxTranslation),
                        if (state.expansionState == ExpandableLayoutBehavior.ExpansionState.Expanded) {
                            LayoutWeight.Layout.Layout1
                        } else {
                            LayoutWeight.Layout.Layout2
                        }
                    )
                }
        }

        // Content width becomes half the smaller screen side, for example 1080 by 2400 pixels
        // gives 540.
        binding.contentLayout?.layoutParams?.let { contentLayoutParams ->
            contentLayoutParams.width =
                resources.displayMetrics.heightPixels.coerceAtMost(resources.displayMetrics.widthPixels) / 2

            // On tablets, zero height with weight 1 lets the picker fill the remaining height of
            // its LinearLayout parent.
            if (KeyboardUtils2.isTablet(context)) {
                val layoutParams = binding.composeView.layoutParams
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.height = 0
                    layoutParams.weight = 1f
                }
            }
        }

        binding.composeFooter.setContent { mobileSKYTheme(viewModel.themeColors) { Calendar2DatePickerTopComponent(viewModel) } }
        // The unbounded wrapContentHeight lets the picker measure taller than its incoming
        // constraints, and publicStateFlow drives its month and week transition.
        binding.composeView.setContent { mobileSKYTheme(viewModel.themeColors) { ComposeDebugMode(debugPreferencesManager) { Box(Modifier.wrapContentHeight(unbounded = true)) { Calendar2DatePickerComponent(viewModel, publicStateFlow) } } } }

        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val themeColors = viewModel.themeColors

        // The unchecked cast changes only the static type argument; the adapter receives this
        // fragment as its click listener.
        agendaAdapter = AgendaAdapter(
            themeColors,
            performanceTraceRepository, serverPropertiesRepo.get(),
            this as SGVAdapter.OnItemClickListener<SGVItem>,
            debugPreferencesManager.isDebugModeEnabled(), navigator,
            calendar2AgendaDateUtils,
            appseeAnalyticsTrackerProvider,
            mobileCardsPropertyProvider
        )

        binding?.let { currentBinding ->
            currentBinding.rvAgenda.setAdapter(agendaAdapter)
            currentBinding.rvAgenda.setLayoutManager(LinearLayoutManager(view.getContext()))
            // Stops one multi-touch gesture from being split across several agenda rows.
            currentBinding.rvAgenda.setMotionEventSplittingEnabled(false)

            // Registered here rather than in onCreate because the handler needs the binding's
            // sticky title.
            subscribeToDateSelection(currentBinding)
        }
    }

    private fun onSnackbarActionClick(snackbar: Snackbar) {
        // Reloads first, then dismisses the snackbar that offered the retry.
        viewModel.retryLoad()
        snackbar.dismiss()
    }

    private fun onMenuActionClick(item: MenuItem, clickedItemView: View?) {
        // Action-view clicks go through the same handling as ordinary menu selection.
        onMenuItemSelected(item)
    }

    override fun onActionSelected(item: Calendar2ListItem?, actionModel: ActionModel?, fromSwipe: Boolean) {
        // A null action is ignored entirely, including tracking.
        if (actionModel == null) {
            return
        }

        // Attachments take their own path; every other type applies the item's id and view as a
        // filter before running, so the action acts on that item.
        if (actionModel.type == ActionType.ATTACHMENT) {
            runAttachmentAction(actionModel as AttachmentActionModel)
        } else {
            item?.let { viewModel.applyDocumentFilter(it.id, it.viewId) }
            viewModel.runAction(actionModel)

            val tracker = getTracker()
            // Only taps are tracked here, and only for redirection actions; swipes skip this.
            if (!fromSwipe && tracker != null) {
                (actionModel as? RedirectionActionModel)?.let {
                    tracker.trackCardFunctionTap(it, offlineModeTracker.isOffline())
                }
            }
        }
    }

    override fun bindViews() {
        // Binding views only triggers a full document refresh; the views themselves are wired in
        // onCreateView.
        viewModel.refreshEntireDocument(false)
    }

    @SuppressLint("RxJavaSubscribeWithoutOnErrorIssue", "CheckResult")
    private fun subscribeToDateSelection(binding: MainScreenBinding) {
        // A second subscription to selected dates; this one only refreshes the sticky title's
        // accessibility action when server-side filtering is on.
        RxFragmentHelper.actionIfFragmentResumed(this, viewModel.selectedDateSubject)
            .subscribe { _: LocalDate? ->
                if (viewModel.isServerSideFilterEnabled) {
                    AccessibilityHelper.applyDefaultActionDelegate(binding.stickyDateTitle.root)
                }
            }
    }

    public override fun onItemClick(item: Calendar2ListItem?) {
        super.onItemClick(item)
    }

    override fun onButtonsChanged(item: Calendar2ListItem?, otherButtons: List<ActionButtonModel>?) {
        // Remaining buttons open in a bottom sheet under the same "actions" tag the quick action
        // menu uses.
        val fragment = ActionBottomSheet.newInstanceWithButtons(otherButtons)
        fragment.show(getChildFragmentManager(), "actions")
    }

    override fun onDismiss2() {
        // Returns focus to the toolbar's navigation button when the sheet closes.
        binding?.toolbar?.also { focusNavigationButton(it, getContext()) }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "RxJavaSubscribeWithoutOnErrorIssue", "CheckResult")
    override fun observeViewModel() {
        super.observeViewModel()

        // Records the screen view every time the observers are set up.
        getTracker()?.trackScreen(TemplateType.CALENDAR.toString())

        viewModel.documentTitleLiveData.observe(
            getViewLifecycleOwner(),
            Observer<String?> { title: String? ->
                if (title != null) {
                    applyToolbarTitle(title)
                }
            })

        // Any change notification triggers a full document refresh.
        viewModel.changeTracker.observe(viewLifecycleOwner) { viewModel.refreshEntireDocument(false) }

        viewModel.eventsLiveData.observe(getViewLifecycleOwner()) { items ->
            binding?.let { currentBinding ->
                val date = viewModel.currentDate

                // This check runs before submitItems, so an empty adapter means these are the
                // first items; the date is read beforehand so both scrolls use it.
                if (!items.isEmpty() && agendaAdapter.itemCount == 0) {
                    // Wait until the layout occurs before scrolling to the date
                    currentBinding.rvAgenda.doOnNextLayout {
                        scrollToDate(date)
                        // Start following scroll changes only after that scroll has been laid out
                        currentBinding.rvAgenda.doOnNextLayout {
                            currentBinding.rvAgenda.addOnScrollListener(CalendarScrollListener(viewModel, currentBinding.stickyDateTitle))
                        }
                    }
                }

                // Items and display options are submitted together so rows render with the current
                // options.
                agendaAdapter.submitItems(items, viewModel.agendaDisplayOptions)
                // The sticky header is bound through a day view holder; when the adapter has no
                // day item for the date, the header is left as it was.
                agendaAdapter.getDayItem(date)?.let { dayItem ->
                    AgendaDayViewHolder(currentBinding.stickyDateTitle, viewModel.themeColors).bind(dayItem)
                }

                // Set a11y flag on the list based on whether the selected date has events
                if (viewModel.isServerSideFilterEnabled && !viewModel.isDateWithEvents(viewModel.selectedDateLiveData.value)) {
                    currentBinding.rvAgenda.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                } else {
                    currentBinding.rvAgenda.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            }
        }

        // Whatever the template is, the spinner is hidden and any pending quick action runs once
        // with the FAB as its view.
        viewModel.templateLiveData.observe(getViewLifecycleOwner()) { _ ->
            binding?.let { currentBinding ->
                setQuickActionVisible(false)
                quickActionListener?.invoke(currentBinding.fabQuickActions)
                quickActionListener = null
            }
        }

        // Item refreshes are subscribed only when a document id exists.
        getDocumentId2()?.let { viewModel.subscribeToItemRefresh(it) }

        // Selected dates scroll the list like focused dates do, but without the document refresh
        // that onCreate adds.
        RxFragmentHelper.actionIfFragmentResumed(this, viewModel.selectedDateSubject)
            .subscribe { date: LocalDate ->
                binding?.let { currentBinding ->
                    currentBinding.stickyDateTitle.headerLayout.translationY = 0f
                    scrollToDate(date)
                }
            }

        // The empty error handler keeps a failing stream from throwing through the subscription.
        RxFragmentHelper.actionIfFragmentResumed(this, viewModel.errorSubject)
            .subscribe({ error: Pair<ContentKind, Throwable> -> this.showError(error) }, { })
    }

    override fun onRedirectionConfirmed(functionId: String?, functionName: String?, acceptance: String?) {
        // Confirmations are tracked with the current offline status and the calendar screen type.
        getTracker()?.trackActionConfirmation(
            functionId,
            functionName,
            acceptance,
            networkStatus.isOffline(),
            AppseeAnalytics.ScreenType.CALENDAR
        )
    }

    override fun onRedirect(redirection: Redirection?) {
    }

    override fun onEvent(trackName: String?, analyticsProperties: MutableMap<String, Any>?) {
    }

    override fun getDocumentParams(): MutableList<ParamValue<*>?>? {
        // Reads the same key that newInstance writes with wrapParcelList and unwraps it back into
        // a list.
        return ParamValue.unwrapParcelList(safeArguments.getParcelable("DOCUMENT_PARAMS"))
    }

    private fun showError(error: Pair<ContentKind, Throwable>) {
        // The error kind is tracked before anything visible changes.
        getTracker()?.trackCalendarError(error.first.toString())

        // Clears any quick action spinner so the FAB shows its icon again after a failure.
        setQuickActionVisible(false)

        // Only one error snackbar is visible at a time; the field is filled in onShown, so a
        // snackbar not yet shown cannot be dismissed here.
        snackbar?.dismiss()
        showSnackbar(
            CustomSnackbar.create(R.string.common_error_load, Severity.ERROR, viewModel.themeColors.value)
                .setAction(R.string.common_tap_to_retry) { clickedSnackbar -> onSnackbarActionClick(clickedSnackbar) }
                .setCallback(object : Snackbar.Callback() {
                    override fun onShown(sb: Snackbar?) {
                        super.onShown(sb)
                        this@Calendar2TemplateFragment.snackbar = sb
                    }

                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        this@Calendar2TemplateFragment.snackbar = null
                    }
                })
                .setDuration(3) // CustomSnackbar.setDuration caps the message lines, not the time shown
        )
    }

    override fun onAction(actionModel: ActionModel?, title: String?, offlineDataSourceDocumentCacheKey: String?) {
        // Only redirection actions are tracked as swipe actions; other types are ignored.
        if (actionModel?.type == ActionType.REDIRECTION) {
            val redirectionActionModel = actionModel as RedirectionActionModel
            getTracker()?.trackSwipeAction(redirectionActionModel, title, networkStatus.isOffline())
        }
    }

    public override fun isActionable(item: Calendar2ListItem?): Boolean {
        // An item with its own action model is always actionable; otherwise, including for null,
        // the base class decides.
        return (item?.actionModel != null) || super.isActionable(item)
    }

    override fun onDestroyView() {
        // The snackbar is dismissed before the view goes, so it is not left showing over a
        // destroyed screen.
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
        binding?.unbind()
        // Clearing binding releases the view hierarchy, and later callbacks hit their null checks
        // and do nothing.
        binding = null
    }

    private fun applyToolbarTitle(title: String) {
        val hostActivity = requireActivity() as? AppCompatActivity
        val supportActionBar = hostActivity?.supportActionBar

        // Applies only when the host is an AppCompatActivity with an action bar; here the title is
        // set whatever configureActionBar returns.
        supportActionBar?.let {
            configureActionBar(it, title)
            it.title = title
        }
    }

    private fun setupToolbar() {
        val hostActivity = requireActivity() as? AppCompatActivity

        binding?.let { currentBinding ->
            hostActivity?.setSupportActionBar(currentBinding.toolbar)

            val supportActionBar = hostActivity?.supportActionBar
            supportActionBar?.let {
                val title = viewModel.templateTitle ?: ""
                // When configureActionBar returns true, the title is blanked; otherwise an empty
                // template title becomes a line-break string and a non-empty one is shown as is.
                if (configureActionBar(it, title)) {
                    it.title = ""
                } else if (title.isEmpty()) {
                    it.title = "\r\n"
                } else {
                    it.title = title
                }
            }
        }
    }

    override fun setSubtitle(subtitle: String) {
        binding?.let { currentBinding ->
            currentBinding.titleView.text = subtitle
            currentBinding.subtitleView.visibility = if (subtitle.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setQuickActionVisible(shown: Boolean) {
        binding?.let { currentBinding ->
            if (shown) {
                currentBinding.progressBar.visibility = View.VISIBLE
                currentBinding.fabQuickActions.setImageDrawable(null)
            } else {
                currentBinding.progressBar.visibility = View.GONE
                currentBinding.fabQuickActions.setImageDrawable(context?.getDrawable(R.drawable.ic_bolt))
            }
        }
    }

    override fun createUrlModel(name: String?): UrlModel? {
        // This template supplies no URL model.
        return null
    }

    companion object {
        fun newInstance(args: Bundle?): Calendar2TemplateFragment {
            val fragment = Calendar2TemplateFragment()
            // A null bundle becomes an empty one so later argument reads have a bundle to read
            // from.
            fragment.safeArguments = args ?: Bundle()
            return fragment
        }

        fun newInstance(
            documentId: String?,
            documentParams: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            filters: List<ListParamFilterValue>?,
            documentContext: String?,
            favoriteId: String?,
            autoRedirectionItemId: String?,
            offlineDataSourceDocumentCacheKey: String?
        ): Calendar2TemplateFragment {
            val fragment = Calendar2TemplateFragment()

            // Each key here must match the key its reader uses, for example DOCUMENT_PARAMS in
            // getDocumentParams; home-as-up is always enabled.
            fragment.safeArguments = Bundle().apply {
                putString("DOCUMENT_ID", documentId)
                putString("FAVORITE_ID", favoriteId)
                putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(documentParams))
                putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(parameterData))
                putString("DOCUMENT_CONTEXT", documentContext)
                putParcelable("ARG_DOCUMENT_FILTERS", ParamValue.wrapParcelList(filters))
                putString("AUTO_REDIRECTION_ITEM_ID", autoRedirectionItemId)
                putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", true)
                putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey)
            }
            return fragment
        }
    }


    /**
     * Binds the quick action button.
     * The button is shown only when the document has buttons in the quick action section.
     */
    private fun bindQuickActionButton() {
        binding?.let { currentBinding ->
            val quickAction: (View) -> Unit = {
                viewModel.trackQuickActionTapped()
                showQuickActionMenu()
            }

            // Without a document id, the FAB keeps its layout defaults and gets no click listener.
            val documentId = getDocumentId2()
            if (documentId != null) {
                // A null button list counts as having no quick action, so the FAB is hidden.
                val showFab =
                    metadataRepository.getButtonInstances(documentId)?.any { it.sectionType == SectionType.QUICK_ACTION } ?: false

                if (showFab) {
                    currentBinding.fabQuickActions.setOnClickListener { view: View -> handleQuickActionClick(quickAction, view) }
                } else {
                    currentBinding.fabQuickActions.hide()
                }
            }
        }
    }

    /**
     * Handles quick action.
     *
     * @param quickAction The quick action method to be executed if the template is present.
     * @param clickedItemView The [View] that has been clicked.
     */
    private fun handleQuickActionClick(quickAction: (View) -> Unit, clickedItemView: View) {
        // A second tap before the template loads replaces the cached action, so only the latest
        // one runs.
        if (viewModel.template == null) {
            // Template not loaded yet. Cache current action for quick action
            // and set the quick action visible.
            setQuickActionVisible(true)
            quickActionListener = quickAction
        } else {
            // Template already loaded. Perform current quick action right away.
            quickAction(clickedItemView)
        }
    }

    /**
     * Runs the only quick action right away, or shows the quick actions for the user to select from.
     */
    private fun showQuickActionMenu() {
        viewModel.template?.buttons?.let { actionButtons ->
            actionButtons.filter { it.uiLocation == SectionType.QUICK_ACTION.asString && !it.isHidden }.let { quickActions ->
                if (quickActions.size == 1) {
                    runAction(quickActions[0].actionModel)
                } else {
                    ActionBottomSheet.newInstanceWithButtons(quickActions).show(getChildFragmentManager(), "actions")
                }
            }
        }
    }

    private fun scrollToDate(date: LocalDate) {
        // The adapter returns -1 when it has no row for the date.
        val position = agendaAdapter.getPositionForDate(date)
        scrollToPosition(position)
    }

    private fun scrollToPosition(position: Int) {
        binding?.let { currentBinding ->
            val layoutManager = currentBinding.rvAgenda.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // Negative positions are ignored, so an unknown date leaves the list where it is.
                if (position > -1) {
                    // Offset 0 puts the date's row flush with the top of the list.
                    layoutManager.scrollToPositionWithOffset(position,0)
                }
            }
        }
    }
}
