/*
 * Binds a metrics detail screen from two LiveData variables, theme colours and a loading flag,
 * plus several text variables. These drive view colours, button styling, and the titles and
 * subtitles of seven contained child bindings. Each setter stores its value, sets a bit in
 * dirtyFlags and requests a rebind; LiveData emissions reach the same bits through onFieldChange.
 * executeBindings then takes and clears the bits, recomputes only the blocks whose masks match,
 * and finally runs each child binding. The loading flag chooses between normal and loading colours
 * for the submit button by setting extra selector bits inside the same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class MetricsDetailBinding extends DetailPanelBinding2 {
  /**
   * For each parent slot, names the layout included there and the slot its binding fills in the
   * 34-entry bindings array.
   */
  private static final IncludedLayouts INCLUDED_LAYOUTS;

  private static final SparseIntArray VIEW_IDS;

  static {
    // The view in slot 1 holds the toolbar include, bound into slot 23. Slots 2, 4, 6, 8, 10 and
    // 22 each hold one metric include, bound into slots 24 to 29.
    INCLUDED_LAYOUTS = new IncludedLayouts(34);
    INCLUDED_LAYOUTS.setIncludes(1, 
            new String[] {"toolbar_simple"},
            new int[] {23},
            new int[] {ResourceIds2.toolbar_simple});
    INCLUDED_LAYOUTS.setIncludes(2, 
            new String[] {"network_metric_title_label_value_layout"},
            new int[] {24},
            new int[] {ResourceIds2.network_metric_title_label_value_layout});
    INCLUDED_LAYOUTS.setIncludes(4, 
            new String[] {"network_metric_title_label_value_layout"},
            new int[] {25},
            new int[] {ResourceIds2.network_metric_title_label_value_layout});
    INCLUDED_LAYOUTS.setIncludes(6, 
            new String[] {"network_metric_title_label_value_layout"},
            new int[] {26},
            new int[] {ResourceIds2.network_metric_title_label_value_layout});
    INCLUDED_LAYOUTS.setIncludes(8, 
            new String[] {"network_metric_title_label_value_layout"},
            new int[] {27},
            new int[] {ResourceIds2.network_metric_title_label_value_layout});
    INCLUDED_LAYOUTS.setIncludes(10, 
            new String[] {"network_metric_title_label_value_layout"},
            new int[] {28},
            new int[] {ResourceIds2.network_metric_title_label_value_layout});
    INCLUDED_LAYOUTS.setIncludes(22, 
            new String[] {"network_metric_title_label_value_layout"},
            new int[] {29},
            new int[] {ResourceIds2.network_metric_title_label_value_layout});
    // Views located by id rather than by binding tag, placed in slots 30 to 33.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(ViewIds.metrics_section_one, 30);
    VIEW_IDS.put(ViewIds.metrics_section_two, 31);
    VIEW_IDS.put(ViewIds.metrics_section_three, 32);
    VIEW_IDS.put(ViewIds.progress_bar, 33);
  }

  // views
  @NonNull
  private final NestedScrollView scrollView;

  @NonNull
  private final LinearLayout summaryContainer;
  private final View divider1;
  @NonNull
  private final LinearLayout metricRowOne;

  @NonNull
  private final TitleSubtitleBinding metricItemOne;
  private final View divider2;
  @NonNull
  private final LinearLayout metricRowTwo;
  private final View divider3;
  @NonNull
  private final LinearLayout metricRowThree;

  @NonNull
  private final TitleSubtitleBinding metricItemTwo;
  private final View divider4;
  @NonNull
  private final LinearLayout metricRowFour;

  @NonNull
  private final TitleSubtitleBinding metricItemThree;
  private final View divider5;

  /**
   * Bit 0x1 is the theme LiveData, 0x2 the loading LiveData, and 0x4 to 0x20 the toolbar and three
   * metric children. Text bits are 0x40 error, 0x100 body, 0x200 detail, 0x800 footer, 0x2000
   * description and 0x4000 caption; 0x8000 means full invalidate. Bits 0x10000 to 0x200000 are set
   * only inside executeBindings to pick colours. The -1 start is replaced by invalidateAll in the
   * constructor. Guarded by this.
   */
  private long dirtyFlags = -1;

  public MetricsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view tree once and fills a 34-slot array using the tags,
    // INCLUDED_LAYOUTS and VIEW_IDS; the private constructor then casts each slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private MetricsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The 6 is the local field count, matching the ids 0 to 5 handled in onFieldChange. The slots
    // passed here must follow the superclass constructor's parameter order.
    super(bindingComponent, root, 6
        , (ImageView) bindings[19]
        , (TitleSubtitleBinding) bindings[28]
        , (androidx.appcompat.widget.AppCompatButton) bindings[21]
        , (android.widget.ProgressBar) bindings[33]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[22]
        , (ImageView) bindings[13]
        , (ImageView) bindings[16]
        , (ThemedToolbarBinding3) bindings[23]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[15]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[18]
        , (TitleSubtitleBinding) bindings[24]
        , (TitleSubtitleBinding) bindings[25]
    );
    // Clearing each tag removes the binding marker that mapBindings used to find the view.
    this.badge.setTag(null);
    // Registering a child makes this binding its container, so a rebind the child requests is
    // routed through this binding.
    setContainedBinding(this.actionArea);
    this.submitButton.setTag(null);
    this.dividerTop.setTag(null);
    this.dividerMiddle.setTag(null);
    this.dividerBottom.setTag(null);
    this.leftPane.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.summaryContainer = (LinearLayout) bindings[10];
    this.summaryContainer.setTag(null);
    this.divider1 = (android.view.View) bindings[11];
    this.divider1.setTag(null);
    this.metricRowOne = (LinearLayout) bindings[2];
    this.metricRowOne.setTag(null);
    this.metricItemOne = (TitleSubtitleBinding) bindings[29];
    setContainedBinding(this.metricItemOne);
    this.divider2 = (android.view.View) bindings[3];
    this.divider2.setTag(null);
    this.metricRowTwo = (LinearLayout) bindings[4];
    this.metricRowTwo.setTag(null);
    this.divider3 = (android.view.View) bindings[5];
    this.divider3.setTag(null);
    this.metricRowThree = (LinearLayout) bindings[6];
    this.metricRowThree.setTag(null);
    this.metricItemTwo = (TitleSubtitleBinding) bindings[26];
    setContainedBinding(this.metricItemTwo);
    this.divider4 = (android.view.View) bindings[7];
    this.divider4.setTag(null);
    this.metricRowFour = (LinearLayout) bindings[8];
    this.metricRowFour.setTag(null);
    this.metricItemThree = (TitleSubtitleBinding) bindings[27];
    setContainedBinding(this.metricItemThree);
    this.divider5 = (android.view.View) bindings[9];
    this.divider5.setTag(null);
    this.rightPane.setTag(null);
    this.icon.setTag(null);
    this.thumbnail.setTag(null);
    setContainedBinding(this.toolbarContent);
    this.primaryLabel.setTag(null);
    this.secondaryLabel.setTag(null);
    this.tertiaryLabel.setTag(null);
    setContainedBinding(this.startButton);
    setContainedBinding(this.endButton);
    // Stores this binding on the root view so it can later be retrieved from that view.
    setRootTag(root);
    // Sets the full-invalidate bit and schedules the first bind pass.
    invalidateAll();
  }

  /**
   * Like the other on...Changed handlers, only fieldId 0 sets this object's bit and returns true,
   * which lets ViewDataBinding schedule a rebind; any other fieldId returns false.
   */
  private boolean onMetricItemOneChanged(final TitleSubtitleBinding MetricItemOne, final int fieldId) {
    switch (fieldId) {
      case 0 :
          synchronized(this) {
              dirtyFlags |= 0x10L;
          }
        return true;
    }
    return false;
  }
  private boolean onMetricItemThreeChanged(final TitleSubtitleBinding MetricItemThree,
      final int fieldId) {
    switch (fieldId) {
      case 0 :
          synchronized(this) {
              dirtyFlags |= 0x20L;
          }
        return true;
    }
    return false;
  }
  private boolean onMetricItemTwoChanged(final TitleSubtitleBinding MetricItemTwo,
      final int fieldId) {
    switch (fieldId) {
      case 0 :
          synchronized(this) {
              dirtyFlags |= 0x8L;
          }
        return true;
    }
    return false;
  }
  /**
   * Runs when the loading LiveData registered as local field 1 emits; bit 0x2 reruns the loading
   * and button-style blocks.
   */
  private boolean onLoadingChanged(final LiveData<Boolean> Loading, final int fieldId) {
    switch (fieldId) {
      case 0 :
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
        return true;
    }
    return false;
  }
  /**
   * Runs when the theme LiveData registered as local field 0 emits; bit 0x1 reruns every colour
   * block.
   */
  private boolean onMetricsChanged(final LiveData<ThemeColors> Metrics, final int fieldId) {
    switch (fieldId) {
      case 0 :
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
        return true;
    }
    return false;
  }
  /**
   * No mask in executeBindings tests 0x4, 0x8, 0x10 or 0x20. These child bits only keep
   * hasPendingBindings true until the next pass runs the children through executeBindingsOn.
   */
  private boolean onToolbarChanged(final ThemedToolbarBinding3 Toolbar, final int fieldId) {
    switch (fieldId) {
      case 0 :
          synchronized(this) {
              dirtyFlags |= 0x4L;
          }
        return true;
    }
    return false;
  }

  /**
   * Like setHintText and setHint, this only stores the value: no dirty bit, notification or rebind
   * request follows.
   */
  public void setHeaderText(@Nullable final String MetricTitle) {
    this.headerText = MetricTitle;
  }

  public void setHintText(@Nullable final String MetricUnit) {
    this.mHintText = MetricUnit;
  }

  @Override
  protected void executeBindings() {
    // Takes the bits and clears them under the lock, so a setter that runs during this pass marks
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Fields are copied to locals once, so every block below works on the same values.
    LiveData<ThemeColors> metrics = summaryData;
    LiveData<Boolean> loading = visibleData;
    String unitLabel = mErrorText;
    String metricTitle = bodyText;
    String metricValue = mDetailText;
    String subtitle = mFooterText;
    String description = statusText;
    String metricUnit = mCaptionText;
    // These defaults stay in place when the LiveData or its value is null, so views then get
    // colour 0 and children get a null item.
    ThemeColors metricsValue = null;
    int metricsIconColor = 0;
    int metricsPanelBackgroundColor = 0;
    int metricsPrimaryTextColor = 0;
    int metricsDividerColor = 0;
    boolean loadingBoolean = false;
    // Mask 0x8001 matches when the theme changed or on a full invalidate.
    if ((dirtyFlags & 0x8001L) != 0) {
        if (metrics != null) {
            // read metrics.getValue()
            metricsValue = metrics.getValue();
        }
        if(metricsValue != null) {
            metricsIconColor = metricsValue.getIconColor();
            metricsPanelBackgroundColor = metricsValue.getPanelBackgroundColor();
            metricsPrimaryTextColor = metricsValue.getPrimaryTextColor();
            metricsDividerColor = metricsValue.getDividerColor();
        }
    }
      // Mask 0x8003 adds the loading bit. safeUnbox turns a null LiveData or a null value into
      // false, so missing loading state means normal colours.
      if ((dirtyFlags & 0x8003L) != 0) {
          // read loading.getValue()
          loadingBoolean = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
          // mark the colour reads selected by the loading state
          if(loadingBoolean) {
                // Selects which colour reads run below. True sets 0x200000, 0x80000 and 0x20000
                // for loading text, background and accent; false sets 0x100000, 0x40000 and
                // 0x10000 for primary text, panel background and accent.
                dirtyFlags |= 0x2a0000L;
          } else {
                dirtyFlags |= 0x150000L;
          }
      }

      int loadingTextColor = 0;
      int loadingAccentColor = 0;
      int loadingBackgroundColor = 0;
      int metricsAccentColor = 0;
      // The value is read again because, when only loading changed, the 0x8001 block was skipped
      // and metricsValue is still null. For example, flags 0x2 with loading true become 0x2a0002,
      // so only the three loading colours are read.
      if ((dirtyFlags & 0x3f0000L) != 0) {
          if (metrics != null) {
              // read metrics.getValue()
              metricsValue = metrics.getValue();
          }
          if ((dirtyFlags & 0x40000L) != 0 && metricsValue != null) {
              metricsPanelBackgroundColor = metricsValue.getPanelBackgroundColor();
          }
          if ((dirtyFlags & 0x100000L) != 0 && metricsValue != null) {
              metricsPrimaryTextColor = metricsValue.getPrimaryTextColor();
          }
          if ((dirtyFlags & 0x200000L) != 0 && metricsValue != null) {
              loadingTextColor = metricsValue.getLoadingTextColor();
          }
          if ((dirtyFlags & 0x20000L) != 0 && metricsValue != null) {
              loadingAccentColor = metricsValue.getLoadingAccentColor();
          }
          if ((dirtyFlags & 0x80000L) != 0 && metricsValue != null) {
              loadingBackgroundColor = metricsValue.getLoadingBackgroundColor();
          }
          if ((dirtyFlags & 0x10000L) != 0 && metricsValue != null) {
              metricsAccentColor = metricsValue.getAccentColor();
          }
      }
      int buttonAccentColor = 0;
      int buttonTextColor = 0;
      int buttonBackgroundColor = 0;
      if ((dirtyFlags & 0x8003L) != 0) {
            // Each button colour takes the loading variant when loadingBoolean is true and the
            // normal one otherwise; above, only the chosen side was filled.
            buttonAccentColor = loadingBoolean ? loadingAccentColor : metricsAccentColor;
            buttonTextColor = loadingBoolean ? loadingTextColor : metricsPrimaryTextColor;
            buttonBackgroundColor = loadingBoolean ? loadingBackgroundColor : metricsPanelBackgroundColor;
      }
      if ((dirtyFlags & 0x8001L) != 0) {
          ViewUtils.tintImageView(this.badge, metricsIconColor);
          // Children receive the ThemeColors value itself, possibly null, and bind their own views
          // from it.
          this.actionArea.setItem(metricsValue);
          // convertColorToDrawable wraps the int in a ColorDrawable, so colour 0 from a missing
          // theme gives a transparent background.
          ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(metricsDividerColor));
          ViewBindingAdapter.setBackground(this.dividerMiddle, Converters.convertColorToDrawable(metricsDividerColor));
          ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(metricsDividerColor));
          ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(metricsPanelBackgroundColor));
          ViewBindingAdapter.setBackground(this.divider1, Converters.convertColorToDrawable(metricsDividerColor));
          this.metricItemOne.setItem(metricsValue);
          ViewBindingAdapter.setBackground(this.divider2, Converters.convertColorToDrawable(metricsDividerColor));
          ViewBindingAdapter.setBackground(this.divider3, Converters.convertColorToDrawable(metricsDividerColor));
          this.metricItemTwo.setItem(metricsValue);
          ViewBindingAdapter.setBackground(this.divider4, Converters.convertColorToDrawable(metricsDividerColor));
          this.metricItemThree.setItem(metricsValue);
          ViewBindingAdapter.setBackground(this.divider5, Converters.convertColorToDrawable(metricsDividerColor));
          ViewUtils.tintImageView(this.icon, metricsIconColor);
          ViewUtils.tintImageView(this.thumbnail, metricsIconColor);
          // The toolbar gets the LiveData rather than its value, so it can observe later emissions
          // itself.
          this.toolbarContent.setData(metrics);
          this.primaryLabel.setTextColor(metricsPrimaryTextColor);
          this.secondaryLabel.setTextColor(metricsPrimaryTextColor);
          this.tertiaryLabel.setTextColor(metricsPrimaryTextColor);
          this.startButton.setItem(metricsValue);
          this.endButton.setItem(metricsValue);
      }
      if ((dirtyFlags & 0x8000L) != 0) {
          // Titles come from string resources that no variable affects, so they are set only on a
          // full invalidate.
          this.actionArea.setTitle(getRoot().getResources().getString(ResourceIds3.action_area_title));
          this.metricItemOne.setTitle(getRoot().getResources().getString(ResourceIds3.metric_item_one_title));
          this.metricItemTwo.setTitle(getRoot().getResources().getString(ResourceIds3.metric_item_two_title));
          this.metricItemThree.setTitle(getRoot().getResources().getString(ResourceIds3.metric_item_three_title));
          this.startButton.setTitle(getRoot().getResources().getString(ResourceIds3.value_view_one_title));
          this.endButton.setTitle(getRoot().getResources().getString(ResourceIds3.value_view_two_title));
      }
      // Each subtitle block tests its own setter bit plus 0x8000; for example, 0x8800 is used for
      // the footer text.
      if ((dirtyFlags & 0x8800L) != 0) {
          this.actionArea.setSubtitle(subtitle);
      }


      if ((dirtyFlags & 0x8003L) != 0) {
          // Button style depends on both theme and loading, so it is reapplied when either bit is
          // set.
          BindingAdapters.bindButtonStyle(this.submitButton, buttonBackgroundColor, buttonTextColor, buttonAccentColor, 0, 0, 0);
      }
      if ((dirtyFlags & 0x8100L) != 0) {
          this.metricItemOne.setSubtitle(metricTitle);
      }
      if ((dirtyFlags & 0x8200L) != 0) {
          this.startButton.setSubtitle(metricValue);
      }
      if ((dirtyFlags & 0xc000L) != 0) {
          this.metricItemTwo.setSubtitle(metricUnit);
      }
      if ((dirtyFlags & 0x8040L) != 0) {
          this.metricItemThree.setSubtitle(unitLabel);
      }
      if ((dirtyFlags & 0xa000L) != 0) {
          this.endButton.setSubtitle(description);
      }
    // Children run after this binding has set their items, titles and subtitles, so they bind the
    // new values in the same pass.
    executeBindingsOn(this.toolbarContent);
    executeBindingsOn(this.startButton);
    executeBindingsOn(this.endButton);
    executeBindingsOn(this.metricItemTwo);
    executeBindingsOn(this.metricItemThree);
    executeBindingsOn(this.actionArea);
    executeBindingsOn(this.metricItemOne);
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding has any bit set or any of the seven children does.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarContent.hasPendingBindings()) {
      return true;
    }
    if (startButton.hasPendingBindings()) {
      return true;
    }
    if (endButton.hasPendingBindings()) {
      return true;
    }
    if (metricItemTwo.hasPendingBindings()) {
      return true;
    }
    if (metricItemThree.hasPendingBindings()) {
      return true;
    }
    if (actionArea.hasPendingBindings()) {
      return true;
    }
    if (metricItemOne.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs. 0x8000 is in every mask tested first, and the 0x8003 branch
        // then sets the colour selector bits, so one pass rebinds everything.
        dirtyFlags = 0x8000L;
    }
    // Children are invalidated too, then one rebind is scheduled for the whole tree.
    toolbarContent.invalidateAll();
    startButton.invalidateAll();
    endButton.invalidateAll();
    metricItemTwo.invalidateAll();
    metricItemThree.invalidateAll();
    actionArea.invalidateAll();
    metricItemOne.invalidateAll();
    requestRebind();
  }

  /**
   * Each text setter follows the same order: store the value, set its bit under the lock, notify
   * property listeners, then request a rebind so executeBindings picks the bit up.
   */
  @Override
  public void setDetailText(@Nullable final String MetricValue) {
    this.mDetailText = MetricValue;
    synchronized(this) {
        dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public void setVisibleData(@Nullable final LiveData<Boolean> Loading) {

    // Swaps the observed LiveData for local field 1, dropping the old registration, so later
    // emissions arrive in onLoadingChanged.
    updateLiveDataRegistration(1, Loading);
    this.visibleData = Loading;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setBodyText(@Nullable final String TitleText) {
    this.bodyText = TitleText;
    synchronized(this) {
        dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public void setErrorText(@Nullable final String UnitLabel) {
    this.mErrorText = UnitLabel;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  public void setHint(@Nullable final String Hint) {
    this.labelText = Hint;
  }

  @Override
  public void setSummaryData(@Nullable final LiveData<ThemeColors> Metrics) {

    // Local field 0 ties this LiveData to onMetricsChanged.
    updateLiveDataRegistration(0, Metrics);
    this.summaryData = Metrics;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Ids 0 and 1 are the LiveData registered in setSummaryData and setVisibleData; 2 to 5 are the
    // toolbar and metric item children.
    switch (localFieldId) {
      case 0 :
        return onMetricsChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onLoadingChanged((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onToolbarChanged((ThemedToolbarBinding3) object, fieldId);
      case 3 :
        return onMetricItemTwoChanged((TitleSubtitleBinding) object, fieldId);
      case 4 :
        return onMetricItemOneChanged((TitleSubtitleBinding) object, fieldId);
      case 5 :
        return onMetricItemThreeChanged((TitleSubtitleBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setCaptionText(@Nullable final String Caption) {
    this.mCaptionText = Caption;
    synchronized(this) {
        dirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(179);
    super.requestRebind();
  }

  public void setDescription(@Nullable final String Description) {
    this.statusText = Description;
    synchronized(this) {
        dirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(187);
    super.requestRebind();
  }

  @Override
  public void setFooterText(@Nullable final String Subtitle) {
    this.mFooterText = Subtitle;
    synchronized(this) {
        dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    // Passes the owner to every child so their LiveData registrations observe under the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarContent.setLifecycleOwner(lifecycleOwner);
    this.startButton.setLifecycleOwner(lifecycleOwner);
    this.endButton.setLifecycleOwner(lifecycleOwner);
    this.metricItemTwo.setLifecycleOwner(lifecycleOwner);
    this.metricItemThree.setLifecycleOwner(lifecycleOwner);
    this.actionArea.setLifecycleOwner(lifecycleOwner);
    this.metricItemOne.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    if (177 == variableId) {
      setSummaryData((LiveData<ThemeColors>) variable);
    }
    else if (66 == variableId) {
      setVisibleData((LiveData<Boolean>) variable);
    }
    else if (109 == variableId) {
      setErrorText((String) variable);
    }
    else if (145 == variableId) {
      setHeaderText((String) variable);
    }
    else if (108 == variableId) {
      setBodyText((String) variable);
    }
    else if (52 == variableId) {
      setDetailText((String) variable);
    }
    else if (146 == variableId) {
      setHintText((String) variable);
    }
    else if (25 == variableId) {
      setFooterText((String) variable);
    }
    else if (148 == variableId) {
      setHint((String) variable);
    }
    else if (187 == variableId) {
      setDescription((String) variable);
    }
    else if (179 == variableId) {
      setCaptionText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
