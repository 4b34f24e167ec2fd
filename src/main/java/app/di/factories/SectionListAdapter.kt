/*
 * Renders a page's sections in one of four layouts: a title row, a standalone barcode section, a
 * barcode section within a group, or a general input section. The layout of a barcode section
 * depends on how many sections the whole current list holds, so adding or removing sections can
 * change the layout of the others. Binding only passes the item and the read-only flag to holders
 * that implement SectionVisibilityListener; every other input reaches holders through their
 * constructors at creation. For that reason fragmentManager, viewModel and the optional fields
 * must be set before the first holders are created. Barcode holders are also told when they attach
 * to or detach from the window.
 */
package app.di.factories

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.barcode.multigroupscan.BarcodeScanBinder
import app.barcode.multigroupscan.BottomSheetController
import app.barcode.multigroupscan.InputListAdapter
import app.barcode.multigroupscan.ParameterAdapter
import app.databinding2.BannerLayoutBinding
import app.databinding2.SectionBinding
import app.databinding2.SectionItemBinding
import app.databinding2.TitleBinding5
import app.zalbebex.CustomMapViewModel
import app.parameter.dialog.ParameterDialogHelper
import app.parameter.inject.ParameterView
import app.parameter.sections.DataBindingViewHolder
import app.parameter.sections.ParameterSectionViewHolder
import app.parameter.sections.SectionBarcodeViewHolder
import app.parameter.sections.SectionHolder
import app.parameter.sections.ThemedHeaderHolder
import app.res.ResourceIds2
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import indoormap.reservation.IndoorMapReservationWrapperViewModel
import viewmodel.ProviderMapViewModelFactory

class SectionListAdapter(
  private val inputAdapterProvider: Provider<ParameterTemplateAdapter>,
  private val scanAdapterProvider: Provider<InputListAdapter>,
  private val reviewAdapterProvider: Provider<ParameterAdapter>,
  private val barcodeMultiScanHelper: BarcodeScanBinder,
  private val viewModelFactoryProvider: Provider<ProviderMapViewModelFactory>,
  private val barcodeBottomSheetManager: BottomSheetController,
  private val isDark: LiveData<Boolean>,
  private val themeColorsLiveData: LiveData<ThemeColors>,
  private val mainThreadHandler: Handler,
  private val parameterDialogHelper: ParameterDialogHelper,
) : ListAdapter<PageSectionModels, DataBindingViewHolder>(SectionItemCallback) {

  var themeHolder: ParameterView? = null

  lateinit var fragmentManager: FragmentManager

  lateinit var viewModel: ParameterViewModel

  var pageActions: CustomMapViewModel? = null

  var navigator: IndoorMapReservationWrapperViewModel? = null

  var reservationHelper: IndoorMapReservationViewModel? = null

  var lifecycleOwner: LifecycleOwner? = null

  /**
   * Read on every bind, so a change reaches visible holders on their next bind.
   */
  var isReadOnly = false

  /**
   * validationState and selectedIndex are captured only when a grouped barcode holder is created;
   * later changes do not reach existing holders.
   */
  var validationState: Pair<Boolean, String>? = null

  private var recycledViewPool: RecyclerView.RecycledViewPool? = null
  var selectedIndex = RecyclerView.NO_POSITION

  /**
   * The generic cast is unchecked because the type argument is erased at runtime. Holders that do
   * not implement the listener receive nothing at bind time.
   */
  override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
    with(getItem(position)) {
      (holder as? SectionVisibilityListener<PageSectionModels>)
        ?.onSectionVisibilityChanged(this, isReadOnly)
    }
  }

  /**
   * The barcode and input section branches take fresh adapters from their providers, so no two
   * holders share an adapter.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      ResourceIds2.item_barcode_section -> {
        val binding: BannerLayoutBinding =
          BannerLayoutBinding.inflate(layoutInflater, parent, false)
        // Each branch gives the binding the theme colour LiveData before it builds the holder.
        binding.setReservation(themeColorsLiveData)
        SectionBarcodeViewHolder(
          binding = binding,
          lifecycleOwner = lifecycleOwner,
          barcodeMultiScanHelper = barcodeMultiScanHelper,
          parameterViewModel = viewModel,
          fragmentManager = fragmentManager,
          viewModelFactoryProvider = viewModelFactoryProvider,
          scanAdapter = scanAdapterProvider.get(),
          reviewAdapter = reviewAdapterProvider.get(),
          barcodeBottomSheetManager = barcodeBottomSheetManager,
          viewPool = recycledViewPool,
          scanHost = themeHolder,
        )
      }

      ResourceIds2.item_barcode_group_section -> {
        val binding = SectionItemBinding.inflate(layoutInflater, parent, false).also {
          it.setViewModel(themeColorsLiveData)
        }
        ParameterSectionViewHolder(
          binding,
          isDark,
          viewModel,
          themeHolder,
          lifecycleOwner,
          validationState,
          mainThreadHandler,
          parameterDialogHelper,
          selectedIndex
        )
      }

      ResourceIds2.item_section_title -> {
        val binding: TitleBinding5 = TitleBinding5.inflate(layoutInflater, parent, false)
        ThemedHeaderHolder(binding, themeColorsLiveData)
      }

      else -> {
        val binding = SectionBinding.inflate(layoutInflater, parent, false).also {
          it.setLiveItem(themeColorsLiveData)
        }
        SectionHolder(
          binding,
          inputAdapterProvider.get(),
          themeHolder,
          fragmentManager,
          viewModel,
          pageActions,
          navigator,
          reservationHelper,
          lifecycleOwner,
          recycledViewPool,
          themeColorsLiveData,
          isDark
        )
      }
    }
  }

  /**
   * Runs on every attach, so scrolling a barcode section out of view and back schedules another
   * scanner check.
   */
  override fun onViewAttachedToWindow(holder: DataBindingViewHolder) {
    super.onViewAttachedToWindow(holder)
    if (holder is SectionBarcodeViewHolder) {
      holder.scheduleScannerCheck()
    }
  }

  override fun onViewDetachedFromWindow(holder: DataBindingViewHolder) {
    super.onViewDetachedFromWindow(holder)
    if (holder is SectionBarcodeViewHolder) {
      holder.logViewDetached()
    }
  }

  /**
   * The section count is recomputed over the whole list on each call. For example, [title, barcode
   * section A, text section B] gives A item_barcode_group_section, B item_input_section and the
   * title item_section_title. If A were the only section, A would get item_barcode_section.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    return when (item) {
      is PageSectionModels.PageSection -> {
        val pageSectionCount = currentList.count { it is PageSectionModels.PageSection }
        val sectionViewType = item.section.attributes?.sectionType
        when {
          // The section type must exactly equal "barcode". A null or any other value falls through
          // to item_input_section.
          pageSectionCount > 1 && sectionViewType == "barcode" ->
            ResourceIds2.item_barcode_group_section

          sectionViewType == "barcode" -> ResourceIds2.item_barcode_section
          else -> ResourceIds2.item_input_section
        }
      }

      is PageSectionModels.SectionItemState -> ResourceIds2.item_section_title
    }
  }
}
