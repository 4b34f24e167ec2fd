/*
 * Concrete binding that colors a score header from a LiveData of ThemeColors. setState registers
 * the LiveData as observed field 0 and marks bit 0x1 dirty; a later emission reaches
 * onFieldChange, which sets the same bit, and invalidateAll sets bit 0x2. Each requestRebind leads
 * to executeBindings, which takes and clears the flags in one step and, when either bit is set,
 * reads the current theme and pushes its colors into seven views. The flags are guarded by the
 * instance lock because setters, observer callbacks and the binding pass all write them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.res.R2;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class DetailTextBinding2 extends PaScoreHeaderBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  private long dirtyFlags;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Two view ids map to binding slots 7 and 8, so mapBindings finds those views by id rather
    // than by a binding tag.
    viewIdMap.put(R2.ViewIds.footer_label, 7);
    viewIdMap.put(R2.ViewIds.title_label, 8);
  }

  public DetailTextBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // The layout has nine binding slots, numbered 0 to 8, and slot 0 is the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
  }

  private DetailTextBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1,
        (TextView) bindings[8],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (ConstraintLayout) bindings[0],
        (TextView) bindings[3],
        (TextView) bindings[2],
        (TextView) bindings[6],
        (TextView) bindings[1],
            (TextView) bindings[7]
    );
    // This all-ones value is replaced at once by invalidateAll below, which leaves only the
    // full-refresh bit set.
    this.dirtyFlags = -1L;
    // Clearing the marker tags that mapBindings used to find these views keeps them from being
    // matched again.
    this.primaryText.setTag(null);
    this.scoreText.setTag(null);
    this.summary.setTag(null);
    this.secondaryText.setTag(null);
    this.tertiaryText.setTag(null);
    this.detailText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChange((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending state bit is dropped. The 0x2 bit alone makes
      // executeBindings refresh every view, so nothing is lost.
      dirtyFlags = 0x2L;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 177 is accepted; any other id returns false so the caller knows it was not
    // handled.
    if (177 == variableId) {
      setState((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onDataChange(LiveData<ThemeColors> state, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setState(@Nullable LiveData<ThemeColors> State) {
    // Swaps the observer: the LiveData previously at slot 0 is unregistered, and the new one, if
    // not null, is observed with the binding's lifecycle owner.
    updateLiveDataRegistration(0, State);
    this.state = State;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    int dataValuePrimaryColor = 0;
    int dataHeaderGetBackgroundColor = 0;
    int dataValuePrimaryTextColor = 0;
    int dataValueTextColor = 0;
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> state = this.state;
    ThemeColors dataValue = null;
    // Mask 0x3 covers both the state bit and the invalidate bit. If state or its value is null,
    // all four colors stay 0, so the text becomes fully transparent and the summary gets a
    // transparent background.
    if ((dirtyFlags & 0x3L) != 0) {
      if (state != null) {
        // read state.value
        dataValue = state.getValue();
      }
            if (dataValue != null) {
                // read dataValue.getPrimaryColor()
                dataValuePrimaryColor = dataValue.getPrimaryColor();
                // read dataValue.getHeaderBackgroundColor()
                dataHeaderGetBackgroundColor = dataValue.getHeaderBackgroundColor();
                // read dataValue.getPrimaryTextColor()
                dataValuePrimaryTextColor = dataValue.getPrimaryTextColor();
                // read dataValue.getSecondaryTextColor()
                dataValueTextColor = dataValue.getSecondaryTextColor();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The secondary text color goes to the secondary, detail and footer text, while the primary text color colors the primary and
      // tertiary text.
      this.primaryText.setTextColor(dataValuePrimaryTextColor);
      // The score uses the theme's primary color rather than its primary text color. The summary's
      // background is the header background color wrapped in a ColorDrawable.
      this.scoreText.setTextColor(dataValuePrimaryColor);
      ViewBindingAdapter.setBackground(this.summary, Converters.convertColorToDrawable(dataHeaderGetBackgroundColor));
      this.secondaryText.setTextColor(dataValueTextColor);
      this.tertiaryText.setTextColor(dataValuePrimaryTextColor);
      this.detailText.setTextColor(dataValueTextColor);
      this.footerText.setTextColor(dataValueTextColor);
    }
  }
}
