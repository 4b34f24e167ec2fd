/*
 * Shows a title and a subtitle in two text views and colors both from a ThemeColors value. Setters
 * mark bits 0x1 for the title, 0x2 for the theme and 0x4 for the subtitle, and invalidateAll marks
 * 0x8. executeBindings tests each view update against a mask that combines its own bit with 0x8,
 * so a setter only re-applies what it affects.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleSubtitleBindingImpl extends DetailTextBinding {


  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The three views are private to this class; the base binding receives none of them.
   */
  @NonNull private final android.widget.LinearLayout container;
  @NonNull private final com.zennetec.sdk.mam.ui.views.TextView titleView;
  @NonNull private final com.zennetec.sdk.mam.ui.views.TextView subtitleView;

  private long mDirtyFlags = -1L;

  public TitleSubtitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three tagged slots: the root layout and the two text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.titleView = (com.zennetec.sdk.mam.ui.views.TextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (com.zennetec.sdk.mam.ui.views.TextView) bindings[2];
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids it does not handle return false; the two string ids accept null as their value.
    if (100 == variableId) {
      setTitleText((java.lang.String) variable);
    }
    else if (177 == variableId) {
      setItemModel((app.state.ThemeColors) variable);
    }
    else if (189 == variableId) {
      setSubtitleText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleText(@Nullable java.lang.String titleText) {
    this.titleText = titleText;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }

  @Override
  public void setItemModel(@Nullable app.state.ThemeColors itemModel) {
    this.itemModel = itemModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setSubtitleText(@Nullable java.lang.String subtitleText) {
    this.subtitleText = subtitleText;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String titleText = this.titleText;
        java.lang.String subtitleText = this.subtitleText;
        app.state.ThemeColors itemModel = this.itemModel;
        int itemModelTextColor = 0;

    // 0xa is the theme bit or refresh. A null itemModel leaves the color at 0, which is fully
    // transparent.
    if ((dirtyFlags & 0xaL) != 0) {

            if (itemModel != null) {
                itemModelTextColor = itemModel.getTextColor();
            }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.titleView.setTextColor(itemModelTextColor);
        this.subtitleView.setTextColor(itemModelTextColor);
    }
    // For example, setSubtitleText sets 0x4. 0x4 & 0x9 is 0, so the title is untouched, while 0x4
    // & 0xc is nonzero, so only the subtitle text is set again.
    if ((dirtyFlags & 0x9L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
    }
  }
}
