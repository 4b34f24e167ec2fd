/*
 * Binds a chart card layout: a theme-colors variable sets the card background, its shadow color
 * and the title text color, while the line chart, list and label views are only located and never
 * written to. Setters record dirty bits under a lock and request a rebind. executeBindings later
 * takes and clears those bits, and it applies the colors when either the theme bit or the
 * full-invalidation bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import res.ViewIds;
import app.state.ThemeColors;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ChartCardBinding15 extends ChartCardBinding11 {
  private static final IncludedLayouts INCLUDES = null;

  /**
   * Maps three view ids to binding slots 3 to 5. Slots 0 to 2 come from views that carry binding
   * tags, and the constructor clears those tags after mapping.
   */
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(ViewIds.line_chart, 3);
    VIEW_IDS.put(ViewIds.chart_list, 4);
    VIEW_IDS.put(ViewIds.chart_label, 5);
  }

  /**
   * Bit 0x2 marks a new theme object and 0x4 a full invalidation. The constructor's call to
   * invalidateAll replaces this starting value before any pass runs.
   */
  private long mDirtyFlags = -1L;

  public ChartCardBinding15(@NonNull() final DataBindingComponent bindingComponent,
          @NonNull() final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }

  private ChartCardBinding15(@NonNull() final DataBindingComponent bindingComponent,
          @NonNull() final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, ((LinearLayout) bindings[0]), ((TextView) bindings[5]),
            ((RecyclerView) bindings[4]), ((LineChart) bindings[3]),
            ((MaterialCardView) bindings[1]), ((TextView) bindings[2]));
    this.rootLayout.setTag(null);
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Uses 0x4, a bit no setter sets, so the next pass covers every binding.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // Ids other than 66 and 177 return false, which tells the caller this layout has no such
    // variable. A value of the wrong type throws ClassCastException.
    if (66 == variableId) {
      setChecked(((Boolean) variable));
    } else if (177 == variableId) {
      setState(((ThemeColors) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChecked(@Nullable final Boolean Checked) {
    this.checked = Checked;
  }

  @Override
  public void setState(@Nullable final ThemeColors State) {
    this.state = State;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are taken and cleared under one lock. A setter that runs during the pass therefore
    // leaves fresh bits for the next pass instead of having them wiped.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int surfaceColor = 0;
    final ThemeColors State = state;
    int primaryTextColor = 0;
    int shadowColor = 0;

    if ((dirtyFlags & 0x6L) != 0) {

      // With a null theme all three colors stay 0, so the card background and the title text
      // become fully transparent.
      if (State != null) {
        surfaceColor = State.getSurfaceColor();
        primaryTextColor = State.getPrimaryTextColor();
        shadowColor = State.getShadowColor();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // setOutlineSpotShadowColor exists only from API level 28, so below that the shadow color is
      // not set.
      if (getBuildSdkInt() >= 28) {
        this.cardView.setOutlineSpotShadowColor(shadowColor);
      }
      this.cardView.setCardBackgroundColor(surfaceColor);
      this.titleView.setTextColor(primaryTextColor);
    }
  }
}
