/*
 * Recolors a badge's anchor view and label from the current value of a LiveData of ThemeColors.
 * setLiveItem registers the LiveData in observable slot 0 and marks bit 0x1. Later value changes
 * reach onFieldChange, which sets the same bit, and the next rebind reads getValue() and applies
 * the highlight colors. Bit 0x2 comes from invalidateAll and forces the same pass, so both bits
 * share mask 0x3.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.ViewIds;
import app.state.ThemeColors;

public class LiveColorBadgeBinding extends IconBinding3 {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Lets mapBindings place the view with id badgeIcon in slot 3 by its id; unlike the tagged
    // views, that icon gets no tag reset in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.badgeIcon, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public LiveColorBadgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root LinearLayout, 1 the label, 2 the anchor and 3 the icon from the id
    // map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LiveColorBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (View) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
    this.anchor.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLiveItem(@Nullable LiveData<ThemeColors> liveItem) {
    // Registration comes first so the binding stops observing any previous LiveData; observation
    // also needs a lifecycle owner set on the binding.
    updateLiveDataRegistration(0, liveItem);
    this.mLiveItem = liveItem;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    LiveData<ThemeColors> liveItem;
    ThemeColors style;
    // Both stay 0 when the LiveData or its current value is null, giving a drawable of color 0 and
    // text color 0.
    int styleHighlightColor = 0;
    int styleHighlightTextColor = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    liveItem = mLiveItem;
    if ((dirtyFlags & 0x3L) != 0) {
      if (liveItem != null) {
        style = liveItem.getValue();
      }
      else {
        style = null;
      }
      if (style != null) {
        styleHighlightColor = style.getHighlightColor();
        styleHighlightTextColor = style.getHighlightTextColor();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.anchor, Converters.convertColorToDrawable(styleHighlightColor));
      this.label.setTextColor(styleHighlightTextColor);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private boolean onStyleFieldChanged(LiveData<ThemeColors> liveData, int fieldId) {
    // Only fieldId 0 marks the colors dirty; returning true makes the binding schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStyleFieldChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (177 == variableId) {
      setLiveItem((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
