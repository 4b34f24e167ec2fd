/*
 * Binds a list screen: theme colors from one LiveData paint the title, divider and included
 * toolbar, while the title text is a formatted entry count read from a LiveData inside the params
 * view model. dirtyFlags holds one bit per input: 0x1 theme LiveData, 0x2 toolbar binding, 0x4
 * count LiveData, 0x8 params, 0x10 everything. Setters and observer callbacks only set bits and
 * request a rebind; executeBindings reads and clears them and runs the color work and the text
 * work under separate masks. The count observer is re-pointed during binding, so it follows
 * whichever params object was last bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.params.MultiEntryCountViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ListScreenBinding6 extends ItemListBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIndexes;
  static {
    // Five bound views; the root container at index 0 includes the toolbar layout, whose binding
    // lives in slot 3.
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    includedLayouts.setIncludes(0, 
            new String[] {"toolbar_simple"}, 
            new int[] {3}, 
            new int[] {R.layout.toolbar_simple});
    viewIndexes = new SparseIntArray();
    // The recycler view is only looked up by id, into slot 4.
    viewIndexes.put(R.id.recycler_view, 4);
  }
  private final LinearLayout container;

  private long dirtyFlags = -1;

  public ListScreenBinding6(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
  }

  private ListScreenBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 local fields: slot 0 for the theme LiveData, slot 1 for the included toolbar, slot 2 for
    // the count LiveData.
    super(bindingComponent, root, 3
        , (TextView) bindings[1]
        , (View) bindings[2]
        , (RecyclerView) bindings[4]
        , (ThemedToolbarBinding3) bindings[3]
        );
    this.titleView.setTag(null);
    this.divider.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setContainedBinding(this.toolbarItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the all bit; both masks in executeBindings include it, so the pass after this
      // updates both colors and text.
      dirtyFlags = 0x10L;
    }
    toolbarItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The included toolbar is executed from this binding, so its pending work is reported here as
    // well.
    if (toolbarItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (177 == variableId) {
      setMetrics((LiveData<ThemeColors>) variable);
    }
    else if (191 == variableId) {
      // The params object itself is not observed; only its count LiveData is, and that
      // registration happens in executeBindings.
      setParams((MultiEntryCountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMetrics(LiveData<ThemeColors> Metrics) {
    // Slot 0 now observes the new theme LiveData; its value changes arrive through
    // onDocumentChanged with the same 0x1 bit.
    updateLiveDataRegistration(0, Metrics);
    this.metrics = Metrics;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setParams(MultiEntryCountViewModel Params) {
    this.params = Params;
    synchronized(this) {
      // Bit 0x8 makes the next pass fetch the count LiveData from the new params and re-register
      // the observer on it.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDocumentChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onToolbarChanged((ThemedToolbarBinding3) object, fieldId);
      case 2 :
        // Slot 2 is filled by the registration in executeBindings, not by a setter.
        return onCountChanged((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onDocumentChanged(LiveData<ThemeColors> Document, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onToolbarChanged(ThemedToolbarBinding3 Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onCountChanged(MutableLiveData<Integer> Count, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> metrics = this.metrics;
    MultiEntryCountViewModel params = this.params;
    int metricsDividerColor = 0;
    int metricsTitleTextColor = 0;
    int metricsTitleBackgroundColor = 0;
    String paramsCountText = null;
    Integer paramsCountGetValue = null;
    LiveData<Integer> paramsGetCount = null;
    ThemeColors metricsGetValue = null;

    // 0x11 is theme (0x1) or all (0x10); a toolbar change (0x2) never repaints these colors.
    if ((dirtyFlags & 0x11L) != 0) {


        if (metrics != null) {
          // read metrics.getValue()
          metricsGetValue = metrics.getValue();
        }
        // With no LiveData or no value, all three colors stay 0.
        if (metricsGetValue != null) {
          // read metrics.getValue().getDividerColor()
          metricsDividerColor = metricsGetValue.getDividerColor();
          // read metrics.getValue().getTitleTextColor()
          metricsTitleTextColor = metricsGetValue.getTitleTextColor();
          // read metrics.getValue().getTitleBackgroundColor()
          metricsTitleBackgroundColor = metricsGetValue.getTitleBg();
        }
    }
    // 0x1c is count (0x4), params (0x8) or all (0x10). Example: the count emits, onCountChanged
    // sets 0x4; 0x4 & 0x1c is nonzero so the text is rebuilt, while 0x4 & 0x11 is 0 so the colors
    // are left alone.
    if ((dirtyFlags & 0x1cL) != 0) {


        if (params != null) {
          // read params.getCount()
          paramsGetCount = params.getCount();
        }
        // Called even when paramsGetCount is null, which drops the observer on a previous params
        // object's count.
        updateLiveDataRegistration(2, paramsGetCount);


        if (paramsGetCount != null) {
          // read params.getCount().getValue()
          paramsCountGetValue = paramsGetCount.getValue();
        }


        // The count is null when params, its LiveData or its value is missing, and is passed to
        // the format string as it is.
        paramsCountText = titleView.getResources().getString(R.string.entry_count, paramsCountGetValue);
    }
    if ((dirtyFlags & 0x11L) != 0) {

      ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(metricsTitleBackgroundColor));
          this.titleView.setTextColor(metricsTitleTextColor);
          ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(metricsDividerColor));
      // The toolbar receives the LiveData itself rather than its value, and observes it on its
      // own.
      this.toolbarItem.setData(metrics);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

          // Runs after the color block; both touch titleView but write different properties.
          TextViewBindingAdapter.setText(this.titleView, paramsCountText);
    }
    // Runs the included toolbar on every pass, after this binding's own views.
    executeBindingsOn(toolbarItem);
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included toolbar the same owner, so its LiveData observers follow the same
    // lifecycle.
    this.toolbarItem.setLifecycleOwner(lifecycleOwner);
  }
}
