/*
 * Binds a legend row: a hint text with the theme's label text color, and an included legend layout
 * that receives the label, badge count and theme model. Four setters store count, param, hint and
 * label, and each marks its own bit and requests a rebind. executeBindings pushes each value only
 * when its bit or the invalidate bit 0x10 is set, then runs the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach the included binding too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.res.ResourceIds2;
import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public class TransactionDetailLegendBinding extends ValueBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Slot 2, under the root in slot 0, holds the included legend layout's binding. No views are
    // looked up by id, so sViewsWithIds stays null.
    sIncludes.setIncludes(0, new String[] {"debug_drawer_transaction_detail_legend_layout"}, new int[] {2}, new int[] {ResourceIds2.debug_drawer_transaction_detail_legend_layout});
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;

  private final TextView mboundView1;

  private final ImageTextBinding3 mboundView2;

  /**
   * Bits are 0x1 count, 0x2 param, 0x4 hint, 0x8 label and 0x10 invalidate all.
   */
  private long mDirtyFlags = -1L;

  public TransactionDetailLegendBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TransactionDetailLegendBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView2 = (ImageTextBinding3) bindings[2];
    setContainedBinding(this.mboundView2);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 16L;
    }
    // A full invalidate also invalidates the included legend binding, so both rebind all their
    // views.
    this.mboundView2.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    if (this.mboundView2.hasPendingBindings())
      return true;
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (101 == variableId) {
      // Id 101 carries an Integer that is unboxed into setCount. Ids 177, 189 and 102 go to param,
      // hint and label.
      setCount((Integer)variable);
    } else if (177 == variableId) {
      setParam((ThemeColors)variable);
    } else if (189 == variableId) {
      setHint((String)variable);
    } else if (102 == variableId) {
      setLabel((String)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCount(int Count) {
    this.count = Count;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(101);
    super.requestRebind();
  }

  @Override
  public void setParam(@Nullable ThemeColors Param) {
    this.param = Param;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setHint(@Nullable String Hint) {
    this.hint = Hint;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.label = Label;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int count = this.count;
    ThemeColors param = this.param;
    String hint = this.hint;
    java.lang.String label = this.label;
    // Each mask pairs a single variable bit with 0x10, e.g. 0x12 for param. Setting only the hint
    // (0x4) leaves the title, badge and model untouched.
    long dirtyFlagsAndCount = dirtyFlags & 0x11L;
    long dirtyFlagsAndParam = dirtyFlags & 0x12L;
    int paramLabelTextColor = 0;
    if (dirtyFlagsAndParam != 0) {
      // A null param leaves the hint's text color at 0, and setModel below still passes the null
      // to the included binding.
      if (param != null) {
        paramLabelTextColor = param.getLabelTextColor();
      }
    }
    long dirtyFlagsAndHint = dirtyFlags & 0x14L;
    long dirtyFlagsAndLabel = dirtyFlags & 0x18L;
    // the included legend layout receives label, count and theme
    if (dirtyFlagsAndLabel != 0) {
      this.mboundView2.setTitle(label);
    }
    if (dirtyFlagsAndCount != 0) {
      this.mboundView2.setBadgeCount(count);
    }
    if (dirtyFlagsAndParam != 0) {
      this.mboundView2.setModel(param);
      this.mboundView1.setTextColor(paramLabelTextColor);
    }
    if (dirtyFlagsAndHint != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, hint);
    }
    // Runs last, so the included layout binds the title, count and model set on it in this same
    // pass.
    executeBindingsOn(mboundView2);
  }
}
