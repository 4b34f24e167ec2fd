/*
 * Binds a suggestion row (title, type icon, divider and chevron) from three inputs held by the
 * superclass. viewState supplies the term and the type test for the icon, a LiveData of
 * ThemeColors supplies every color, and a highlighted flag picks the chevron drawable. Each setter
 * records its own dirty bit and requests a rebind. The LiveData is also registered as observable
 * slot 0, so a new value sets the same bit through onFieldChange. executeBindings snapshots and
 * clears the flags, computes values only for groups whose bits are set, then applies those groups.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.state.ThemeColors;
import app.core2.CoreDrawables;
import app.res.R2;
import app.search.SuggestionType;
import app.search.TermSuggestionItem;
import util.ViewAdapters;

import com.zennetec.sdk.mam.ui.views.TextView;

public class StatusIconBinding extends DetailPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id table: all five views are found by binding tags, with slot 0 being the root container.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // bit 0 (0x1L): itemLiveData, bit 1 (0x2L): viewState, bit 2 (0x4L): highlighted,
  // bit 3 (0x8L): rebind everything
  private long mDirtyFlags = -1L;

  public StatusIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private StatusIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves the one observable slot used for itemLiveData.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (View) bindings[4]
        , (AppCompatImageView) bindings[1]
        );
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.divider.setTag(null);
    this.chevronView.setTag(null);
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
    // Ids dispatch to the typed setters; an object of the wrong type for a matching id throws
    // ClassCastException at the cast.
    if (97 == variableId) {
      setViewState((TermSuggestionItem) variable);
    }
    else if (177 == variableId) {
      setItemLiveData((LiveData<ThemeColors>) variable);
    }
    else if (85 == variableId) {
      setHighlighted((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHighlighted(@Nullable Boolean Highlighted) {
    this.highlighted = Highlighted;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  public void setViewState(@Nullable TermSuggestionItem ViewState) {
    this.viewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  public void setItemLiveData(@Nullable LiveData<ThemeColors> ItemLiveData) {
    // Registering before storing moves the observer from any previous LiveData to this one;
    // passing null removes it.
    updateLiveDataRegistration(0, ItemLiveData);
    this.itemLiveData = ItemLiveData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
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
  /**
   * Only fieldId 0, the id a LiveData change arrives with, marks the item bit. Any other id
   * returns false and triggers no rebind.
   */
  private boolean onLiveDataChanged(LiveData<ThemeColors> liveData, int fieldId) {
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TermSuggestionItem viewState = this.viewState;
    LiveData<ThemeColors> itemLiveData = this.itemLiveData;
    Boolean highlighted = this.highlighted;
    int itemDividerColor = 0;
    String term = null;
    boolean typeIsUserHistory = false;
    int iconTint = 0;
    int textColor = 0;
    int rippleColor = 0;
    Drawable chevronDrawable = null;

    // 0xa is viewState (0x2) or rebind (0x8). A null viewState leaves term and type null, so
    // typeIsUserHistory stays false.
    if ((dirtyFlags & 0xaL) != 0) {
        SuggestionType type = null;
        if (viewState != null) {
            // read viewState.type
            type = viewState.getType();
            // read viewState.term
            term = viewState.getTerm();
        }
        typeIsUserHistory = type == SuggestionType.USER_HISTORY;
    }
    // 0x9 is the item bit (0x1) or rebind. If the LiveData or its value is null, all four colors
    // stay 0 and are still applied below.
    if ((dirtyFlags & 0x9L) != 0) {
        ThemeColors item = null;
        if (itemLiveData != null) {
            // read itemLiveData.value
            item = itemLiveData.getValue();
        }
        if (item != null) {
          itemDividerColor = item.getDividerColor();
          iconTint = item.getIconTint();
          rippleColor = item.getRippleColor();
          textColor = item.getTextColor();
        }
    }
    // 0xc is highlighted (0x4) or rebind, and safeUnbox turns a null flag into false, so null
    // picks the default chevron. Example: setHighlighted(true) leaves dirtyFlags at 0x4, so only
    // this group and its apply step run, and the highlighted drawable is loaded.
    if ((dirtyFlags & 0xcL) != 0) {
        boolean highlightedUnboxed = ViewDataBinding.safeUnbox(highlighted);
        if ((dirtyFlags & 0xcL) != 0) {
            dirtyFlags |= highlightedUnboxed ? 0x20L : 0x10L;
        }
        Context chevronViewContext;
        int drawableId;
        if (highlightedUnboxed) {
            chevronViewContext = chevronView.getContext();
            drawableId = CoreDrawables.chevronHighlighted;
        }
        else {
            chevronViewContext = chevronView.getContext();
            drawableId = R2.DrawableIds.chevronDefault;
        }
        chevronDrawable = AppCompatResources.getDrawable(chevronViewContext, drawableId);
    }
    // textColor is also used for the chevron tint, so the chevron follows the title color rather
    // than iconTint.
    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapters.bindRippleForeground(this.container, rippleColor);
      this.titleView.setTextColor(textColor);
      BindingAdapters.bindRippleForeground(this.iconView, rippleColor);
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(itemDividerColor));
      // api target 21
      if (getBuildSdkInt() >= 21) {
        this.iconView.setImageTintList(Converters.convertColorToColorStateList(iconTint));
        this.chevronView.setImageTintList(Converters.convertColorToColorStateList(textColor));
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.titleView, term);
      ViewAdapters.setVisible(this.iconView, typeIsUserHistory);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.chevronView, chevronDrawable);
    }
  }
}
