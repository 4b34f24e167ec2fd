/*
 * Shows the entries of the currently focused multi-entry param as a list and lets the user edit or
 * remove them. On view creation it fetches two activity-scoped view models, inflates the binding,
 * wires the adapter and toolbar, then observes the focused param. Each param update pushes the
 * entries to the adapter and the count view model, and each count change invalidates the options
 * menu, which then rebuilds one themed action. Edits from the list are held as pending values
 * until any menu item is selected, when they are applied first.
 */
package com.zennetec.mobilesky.ui.params

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper
import dagger.android.support.DaggerFragment
import app.databinding2.ItemListBinding
import javax.inject.Inject
import res.R
import app.state.ThemeColors

/**
 * Fragment for Multi Entry Review.
 */
class MultiEntryReviewFragment : DaggerFragment(), MultiEntryParamValueListener, MenuProvider {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var themeColorsLiveData: LiveData<ThemeColors>

  private lateinit var paramsActivityViewModel: ParamsViewModel2
  private lateinit var paramsMultiEntryReviewFragmentViewModel: MultiEntryCountViewModel

  private lateinit var multiEntryReviewAdapter: MultiEntryParamValueAdapter

  private var menuThemeColorsObserver: Observer<ThemeColors>? = null

  lateinit var binding: ItemListBinding

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Registering against the view's lifecycle owner ties the menu provider to each view's
    // lifetime, so it is removed when that view is destroyed and added again for a recreated view.
    viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
      if (lifecycleOwner != null) {
        if (context is ComponentActivity) {
          context.addMenuProvider(this, lifecycleOwner)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Disabling landscape mode
    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The order matters: the view models must exist before the binding and adapter read from them,
    // and the binding must exist before the recycler view and toolbar are set up.
    initViewModel()
    inflateBinding(inflater, container)
    setUpRecyclerView()
    setUpToolbar()
    observeViewModels()
    return binding.root
  }

  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    // Drops the observer from the previous menu build so that repeated invalidations leave only
    // one observer writing into the menu.
    menuThemeColorsObserver?.let { themeColorsLiveData.removeObserver(it) }
    menuThemeColorsObserver = null
    // With no count yet, no action is added; the count observer in observeViewModels invalidates
    // the menu once a value arrives, which builds it again.
    val count = paramsMultiEntryReviewFragmentViewModel.count.value ?: return
    // Example: one param with zero entries shows no action, while two params with zero entries
    // still show the review action.
    if (count == 0 && isSingleParamValue()) {
      return
    }
    // The menu is cleared and refilled on every theme emission, so the action text color and the
    // navigation icon tint follow screenHeaderTextColor.
    val observer = Observer { themeColors: ThemeColors ->
      menu.clear()
      val refreshOption = if (isSingleParamValue()) {
        R.string.multi_entry_single_param_action
      } else {
        R.string.multi_entry_review_action
      }.let { getString(it) }
      val refreshOptionSpannableString = SpannableString(refreshOption)
      val spanForGroundColor = ForegroundColorSpan(themeColors.screenHeaderTextColor)
      refreshOptionSpannableString.setSpan(
        spanForGroundColor,
        0,
        refreshOption.length,
        0
      )
      menu.add(refreshOptionSpannableString)
        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
      val icon = binding.toolbarItem?.toolbar?.navigationIcon
      icon?.setTint(themeColors.screenHeaderTextColor)
    }
    menuThemeColorsObserver = observer
    themeColorsLiveData.observe(viewLifecycleOwner, observer)
  }

  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    // Pending values are applied before any branch, including the up button, so list edits are
    // kept however the screen is left.
    paramsActivityViewModel.applyPendingValues()
    if (menuItem.itemId == android.R.id.home) {
      activity?.onBackPressedDispatcher?.onBackPressed()
      return true
    } else if (isSingleParamValue()) {
      paramsActivityViewModel.clearValues()
      (activity as? ParamRefreshListener)?.onRefresh()
    } else {
      paramsActivityViewModel.cancelEdit()
    }
    return true
  }

  private fun setUpRecyclerView() {
    binding.recyclerView.layoutManager = LinearLayoutManager(context)
    // The adapter reports edits and clicks back through this fragment's onValueUpdated and
    // onValueClicked.
    multiEntryReviewAdapter = MultiEntryParamValueAdapter(
      param = paramsActivityViewModel.currentParamCopy,
      multiEntryParamValueListener = this,
      lifecycleOwner = this,
      themeColorsLiveData = themeColorsLiveData
    )
    binding.recyclerView.adapter = multiEntryReviewAdapter
  }

  override fun onValueUpdated(
    stringParamValueItem: StringParamValueItem,
    paramValueToUpdate: String
  ) {
    // Edits are only queued here; they reach the param when onMenuItemSelected calls
    // applyPendingValues.
    paramsActivityViewModel.addPendingValue(stringParamValueItem, paramValueToUpdate)
  }

  override fun onValueClicked(paramValueWrapper: ParamValueWrapper) {
    // Unlike edits, a click removes the entry at once instead of queuing it.
    paramsActivityViewModel.removeEntry(paramValueWrapper)
  }

  private fun initViewModel() {
    requireActivity().let {
      // Both view models use the activity as owner, so they are shared with other fragments of the
      // same activity.
      paramsActivityViewModel = ViewModelProvider(it, viewModelFactory)[ParamsViewModel2::class.java]
      paramsMultiEntryReviewFragmentViewModel =
        ViewModelProvider(it, viewModelFactory)[MultiEntryCountViewModel::class.java]
    }
  }

  /**
   * @return true if there is exactly one param
   */
  private fun isSingleParamValue(): Boolean {
    val paramsLiveData = paramsActivityViewModel.paramsLive.value
    // A null params list counts as not single.
    return paramsLiveData?.size == 1
  }

  private fun setUpToolbar() {
    // The host must be an AppCompatActivity; the cast fails otherwise.
    val baseActivity: AppCompatActivity = (activity as AppCompatActivity)
    baseActivity.setSupportActionBar(binding.toolbarItem?.toolbar)
    baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    binding.toolbarItem?.primaryText?.text = paramsActivityViewModel.sourceId
  }

  private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.item_list,
      container, false
    )
    // With the view's lifecycle owner, bound LiveData stops updating the layout once the view is
    // destroyed.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.params = paramsMultiEntryReviewFragmentViewModel
    binding.metrics = themeColorsLiveData
  }

  private fun observeViewModels() {

    paramsActivityViewModel.paramLive.observe(viewLifecycleOwner, ::onFocusedParamUpdated)

    // The count value itself is ignored; only the menu rebuild it triggers matters.
    paramsMultiEntryReviewFragmentViewModel.count.observe(viewLifecycleOwner) { _ ->
      activity?.invalidateOptionsMenu()
    }
  }

  private fun updateMultiEntryReview(param: Param) {
    (param.paramValue as? MultiEntryParamValue)?.apply {
      paramsMultiEntryReviewFragmentViewModel.updateCount(this)
      multiEntryReviewAdapter.submitList(this.value.toList())
    }
  }

  /**
   * Called when currently focused param is updated.
   *
   * @param param the changed param
   */
  private fun onFocusedParamUpdated(param: Param?) {
    // A null param leaves the list and count unchanged.
    if (param == null) {
      return
    }
    updateMultiEntryReview(param)
  }

  companion object {
    @JvmField
    val TAG: String = MultiEntryReviewFragment::class.java.simpleName

    /**
     * @return new instance of [MultiEntryReviewFragment]
     */
    @JvmStatic
    fun newInstance(): Fragment = MultiEntryReviewFragment()
  }
}
