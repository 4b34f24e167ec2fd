/*
 * Colors a status card from a LiveData of ThemeColors and marks its icon selected from a plain
 * Boolean. The card includes no other layouts, so all state lives in dirtyFlags: 0x1 for the theme
 * LiveData, 0x2 for the selected flag, 0x4 for everything. executeBindings reads and clears the
 * bits, then runs the color block under mask 0x5 and the selection block under mask 0x6. Toggling
 * selection therefore does not repaint colors, and a new theme does not touch the selected state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.core.graphics.ColorUtils;
import app.res.R;
import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.sdk.mam.ui.views.TextView;

public class StatusCardBinding3 extends ListItemBinding3 {
  /**
   * null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    // These four views are found by id only and get no expressions; they fill slots 4 to 7 of the
    // eight.
    viewIndexes.put(R.id.status_content, 4);
    viewIndexes.put(R.id.status_image, 5);
    viewIndexes.put(R.id.status_guideline, 6);
    viewIndexes.put(R.id.status_frame, 7);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public StatusCardBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexes));
  }

  private StatusCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0, the theme LiveData; the Boolean is not observed.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[7]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (Guideline) bindings[6]
        );
    this.icon.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // With no included binding, only this binding's own flags count.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (177 == variableId) {
      setData((LiveData<ThemeColors>) variable);
    }
    else if (14 == variableId) {
      // A null Boolean passes through; safeUnbox turns it into false at binding time.
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(LiveData<ThemeColors> Data) {
    updateLiveDataRegistration(0, Data);
    this.data = Data;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setSelected(Boolean Selected) {
    // The value is plain, so a change takes effect only through this setter's 0x2 bit, never
    // through an observer.
    this.selected = Selected;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onLiveDataChanged(LiveData<ThemeColors> LiveData, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Copy and clear under the lock, so bits set during the pass are kept for the next one.
      this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> data = this.data;
    ThemeColors dataGetValue = null;
    Boolean Selected = this.selected;
    int dataIconColor = 0;
    int dataBackgroundColor = 0;
    int dataTextColor = 0;
    int dataAccentColor = 0;
    int dataAccentColorWithAlpha = 0;
    boolean SelectedSafeUnboxSelected = false;

    // 0x5 is theme (0x1) or all (0x4). ColorUtils.setAlphaComponent replaces the alpha byte with
    // 65 of 255, about 25% opacity: accent 0xFF2196F3 becomes 0x412196F3.
    if ((dirtyFlags & 0x5L) != 0) {


        if (data != null) {
          // read data.getValue()
          dataGetValue = data.getValue();
        }
        // With no value all colors stay 0, and the alpha step then yields 0 as well.
        if (dataGetValue != null) {
          // read data.getValue().getIconColor()
          dataIconColor = dataGetValue.getIconColor();
          // read data.getValue().getBackgroundColor()
          dataBackgroundColor = dataGetValue.getBackgroundColor();
          // read data.getValue().getAccentColor()
          dataAccentColor = dataGetValue.getAccentColor();
          // read data.getValue().getTextColor()
          dataTextColor = dataGetValue.getTextColor();
        }
        // read withAlpha(data.getValue().getAccentColor(), 65)
        dataAccentColorWithAlpha = ColorUtils.setAlphaComponent(dataAccentColor, 65);
    }
    // 0x6 is selected (0x2) or all (0x4); a null Selected unboxes to false.
    if ((dirtyFlags & 0x6L) != 0) {



        // read safeUnbox(Selected)
        SelectedSafeUnboxSelected = ViewDataBinding.safeUnbox(Selected);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 21
      if (getBuildSdkInt() >= 21) {

        this.icon.setBackgroundTintList(Converters.convertColorToColorStateList(dataAccentColorWithAlpha));
      }
      ViewUtils.tintImageView(this.icon, dataIconColor);
      this.title.setTextColor(dataTextColor);
      this.subtitle.setTextColor(dataTextColor);
      ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(dataBackgroundColor));
    }
    if ((dirtyFlags & 0x6L) != 0) {


        // Runs after the tint calls on the same icon, so the selected state is applied last.
        ViewUtils.setSelectedState(this.icon, SelectedSafeUnboxSelected);
    }
  }
}
