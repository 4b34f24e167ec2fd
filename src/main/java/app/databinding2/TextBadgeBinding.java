/*
 * Binds a card header layout to a LiveData of theme colours. The separator gets the theme's
 * background colour and the title text gets its primary text colour. Setting the LiveData
 * registers an observer and sets dirty bit 0x1, a change in its value sets the same bit, and
 * invalidateAll sets 0x2. executeBindings reads the current ThemeColors when either bit is present
 * and applies both colours together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class TextBadgeBinding extends CardHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public TextBadgeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The mapped array holds three views: index 0 is the root ConstraintLayout, 1 the title and 2
    // the separator, matching the casts in the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TextBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1

        ,
        (View) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );

    this.separator.setTag(null);

        this.rootLayout.setTag(null);

        this.titleView.setTag(null);

        setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // Only id 177 is accepted, and its value must be a LiveData of ThemeColors or the cast throws
    // ClassCastException.
    if (177 == variableId) {
      setItemStyleLive((LiveData<ThemeColors>) value);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onThemeChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onThemeChanged(LiveData<ThemeColors> Theme, int fieldId) {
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

  @Override
  public void setItemStyleLive(@Nullable LiveData<ThemeColors> itemStyleLive) {
    // Registering under local field 0 routes later value changes through onFieldChange to
    // onThemeChanged; null drops the previous observer.
    updateLiveDataRegistration(0, itemStyleLive);
    this.mItemStyleLive = itemStyleLive;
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
    LiveData<ThemeColors> itemStyleLive = this.mItemStyleLive;
    ThemeColors theme = null;
    int colorBackground = 0;
    int colorTextPrimary = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null LiveData, or one that has no value yet, leaves theme null.
        if (itemStyleLive != null) {
          // read Theme
          theme = itemStyleLive.getValue();
        }


        if (theme != null) {
          // read Theme.colorBackground
          colorBackground = theme.getColorBackground();
          // read Theme.colorTextPrimary
          colorTextPrimary = theme.getColorTextPrimary();
        }
    }
    // Without a theme both colours stay 0, so the separator gets a transparent ColorDrawable and
    // the title text becomes transparent too: an unset LiveData yields 0x00000000 for each.
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(colorBackground));
      this.titleView.setTextColor(colorTextPrimary);
    }
  }
}
