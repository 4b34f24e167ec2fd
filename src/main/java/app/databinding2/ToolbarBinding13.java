/*
 * Applies a LiveData of ThemeColors to a themed toolbar and its title text. The LiveData is
 * observed in slot 0 so that each new value sets the dirty bit and requests a rebind.
 * executeBindings then reads the current value and sets the header text colour on both views and
 * the header background colour on the toolbar. A null LiveData or a null value leaves both colours
 * at 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import app.res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ToolbarBinding13 extends ToolbarBinding11 {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The toolbar content has an id but no tag, so it is mapped into index 2 explicitly.
    sViewsWithIds.put(ViewIds.toolbar_content, 2);
  }

  /**
   * Bit 0x1 is the data LiveData and bit 0x2 means rebind everything.
   */
  private long mDirtyFlags = -1L;

  public ToolbarBinding13(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarBinding13(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one listener slot, 0, for the LiveData. Index 0 is the toolbar, 2 is the content
    // layout and 1 is the title.
    super(bindingComponent, root, 1
        , (ThemedToolbar) bindings[0]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.toolbar.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is in the 0x3 mask, so the first pass always applies colours, even before data is set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      // Only id 177 is handled, and it must be a LiveData of ThemeColors.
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
    // Registering the LiveData in slot 0 makes value changes call onDataChanged, which sets bit
    // 0x1.
    updateLiveDataRegistration(0, Data);
    this.data = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dataValueHeaderBackgroundColor = 0;
    LiveData<ThemeColors> data = this.data;
    ThemeColors dataValue = null;
    int dataValueScreenHeaderTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      if (data != null) {
        // read data.getValue()
        dataValue = data.getValue();
      }
      // The colour locals start at 0, so without a value both colours are written as 0, which is
      // transparent in Android colour ints.
      if(dataValue != null) {
        // read data.getValue().getScreenHeaderTextColor()
        dataValueScreenHeaderTextColor = dataValue.getScreenHeaderTextColor();
        // read data.getValue().getScreenHeaderBackgroundColor()
        dataValueHeaderBackgroundColor = dataValue.getScreenHeaderBackgroundColor();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // The same header text colour goes to the toolbar title and the separate title TextView.
      this.toolbar.setTitleTextColor(dataValueScreenHeaderTextColor);
      this.title.setTextColor(dataValueScreenHeaderTextColor);
      // View.setBackground exists only from API 16. Older devices skip the background update,
      // while the text colours above still apply.
      if(getBuildSdkInt() >= 16) {
        // Converters wraps the int colour in a ColorDrawable so it can serve as the background.
        this.toolbar.setBackground(Converters.convertColorToDrawable(dataValueHeaderBackgroundColor));
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onDataChanged(LiveData<ThemeColors> Data,
      int fieldId) {
    // Only field id 0, meaning the LiveData emitted a value, marks the binding dirty.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

}
