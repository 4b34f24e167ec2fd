/*
 * Applies theme colors from an observed LiveData of ThemeColors to a filter bar's header,
 * container, mode switcher and label, and drives an included categories layout. The setters and
 * observer callbacks only OR bits into dirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits in one step, and repaints only when the data
 * bit or the invalidate-all bit is set. The included binding is invalidated, queried and executed
 * along with this one, and receives the same lifecycle owner.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterModeSwitcher;
import com.zennetec.sdk.mam.ui.views.TextView;

public class FilterBarBinding extends FilterListBinding2 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIndexes;
  static {
    // Seven bound views in all; the view at index 1 (container8) hosts the categories layout,
    // whose binding lands in slot 5.
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    includedLayouts.setIncludes(1, 
            new String[] {"layout_filter_categories"}, 
            new int[] {5}, 
            new int[] {R.layout.layout_filter_categories});
    viewIndexes = new SparseIntArray();
    // The recycler view has an id but no expressions, so it only gets slot 6 for lookup.
    viewIndexes.put(R.id.recycler_view, 6);
  }
  private final LinearLayout container8;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with the single 0x4
   * bit.
   */
  private long dirtyFlags = -1;

  public FilterBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexes));
  }

  private FilterBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the local field count: slot 0 watches the included categories binding and slot 1 the
    // data LiveData, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (View) bindings[3]
        , (DetailListBinding) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (FilterModeSwitcher) bindings[4]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[6]
        );
    // Bound views carry the layout tags that mapBindings used to find them; those tags are cleared
    // once the views are held in fields.
    this.header.setTag(null);
    setContainedBinding(this.statusView);
    this.container.setTag(null);
    this.modeSwitcher.setTag(null);
    this.container8 = (LinearLayout) bindings[1];
    this.container8.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass applies colors even if setData is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because the 0x4 bit already stands for every input.
      dirtyFlags = 0x4L;
    }
    statusView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts too, since this binding's executeBindings runs
    // it.
    if (statusView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 177 is handled; any other id returns false so the caller knows this layout has no
    // such variable.
    if (177 == variableId) {
      setData((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(LiveData<ThemeColors> Data) {
    // Moves the slot 1 observer to the new LiveData, so its later value changes reach
    // onStatusChanged.
    updateLiveDataRegistration(1, Data);
    this.data = Data;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFilterCategoriesChanged((DetailListBinding) object, fieldId);
      case 1 :
        return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means the whole included binding changed; the 0x1 bit it sets does not repaint this
   * binding's own views.
   */
  private boolean onFilterCategoriesChanged(DetailListBinding FilterCategories, int fieldId) {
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
  private boolean onStatusChanged(LiveData<ThemeColors> Status, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Same bit as setData, so a new value from the observed LiveData repaints exactly as a
            // new LiveData does.
            dirtyFlags |= 0x2L;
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
      // Copy and clear under the lock, so changes arriving during binding set fresh bits for the
      // next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> data = this.data;
    int dataHeaderColor = 0;
    int dataBackgroundColor = 0;
    int dataTextColor = 0;
    ThemeColors dataGetValue = null;

    // 0x6 is data (0x2) or all (0x4). Example: only the categories binding changed, flags are 0x1,
    // 0x1 & 0x6 is 0, so the colors are skipped and only the included binding runs below.
    if ((dirtyFlags & 0x6L) != 0) {



        if (data != null) {
          // read data.getValue()
          dataGetValue = data.getValue();
        }
        // With no LiveData or no value yet, all three colors stay 0, so the backgrounds become
        // color-0 drawables, the label gets text color 0 and modeSwitcher receives null.
        if (dataGetValue != null) {
          // read data.getValue().getHeaderColor()
          dataHeaderColor = dataGetValue.getHeaderColor();
          // read data.getValue().getBackgroundColor()
          dataBackgroundColor = dataGetValue.getBackgroundColor();
          // read data.getValue().getTextColor()
          dataTextColor = dataGetValue.getTextColor();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ViewBindingAdapter.setBackground(this.header, Converters.convertColorToDrawable(dataHeaderColor));
      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(dataBackgroundColor));
      this.modeSwitcher.setThemeColors(dataGetValue);
      this.label.setTextColor(dataTextColor);
    }
    // Runs the included binding on every pass, whatever bits were set.
    executeBindingsOn(statusView);
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.statusView.setLifecycleOwner(lifecycleOwner);
  }
}
