/*
 * Binds a form-field row to an Input, a ParameterView section, an OfflineModeManager and a
 * LiveData of ThemeColors. Each setter stores its value, ORs a dirty bit into mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears the bits, recomputes only the values
 * whose bits are set, then writes them to the views. Two LiveData slots are observed: slot 0 holds
 * the colors and is registered by setLiveData, and slot 1 holds the manager's offline state and is
 * registered during executeBindings. Value changes in either slot return through onFieldChange as
 * dirty bits, and onItemClick hands the input to the section.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.parameter.inject.ParameterView;
import app.res.OfflineModeManager;
import app.state.ThemeColors;
import app.ui.StringIds;
import app.ui.listeners.ClickListener;
import app.util.ViewUtils;

public class FormFieldBinding2 extends ItemBinding5 implements ClickListener.ClickCallback {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final View.OnClickListener fieldClickListener;

  /**
   * Bits: 0x1 is the colors LiveData or its value, 0x2 the offline-state value, 0x4 the input, 0x8
   * the style, 0x10 the section and 0x20 a full invalidate. 0x40 and 0x80 are only set on the
   * local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FormFieldBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FormFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (ConstraintLayout) bindings[2], (View) bindings[6], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
    this.root.setTag(null);
    this.divider.setTag(null);
    this.startIcon.setTag(null);
    this.endIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Created once with this binding as callback and id 1, and attached to the row only when a
    // full invalidate is processed.
    this.fieldClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int position, View view) {
    // Copies the fields to locals so one click uses one pair; the input is passed on even when
    // null, but nothing happens without a section.
    com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input mInput_ = mInput;

    app.parameter.inject.ParameterView mSection_ = mSection;

    if (mSection_ != null) {
      mSection_.showInputElement(mInput_);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    LiveData<ThemeColors> liveData;
    LiveData<Boolean> loadingLiveData;
    OfflineModeManager style;
    ThemeColors colors;
    int colorsDividerColor = 0;
    java.lang.String contentDescription = null;
    boolean mandatory = false;
    java.lang.String placeholder = null;
    boolean loading = false;
    java.lang.String label = null;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    liveData = mLiveData;
    com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = mInput;
    style = mStyle;

    // Mask 0x21 covers a new colors LiveData, a change in its value or a full invalidate; the
    // divider color stays 0 when the LiveData or its value is null.
    if ((dirtyFlags & 0x21L) != 0) {
      if (liveData != null) {
        colors = liveData.getValue();
      }
      else {
        colors = null;
      }
      if (colors != null) {
        colorsDividerColor = colors.getDividerColor();
      }
    }
    if ((dirtyFlags & 0x24L) != 0) {
      if (input != null) {
        label = input.getLabel();
        mandatory = input.getMandatory();
        placeholder = input.getPlaceholder();
      }
      // Picks branch bit 0x80 for a mandatory input and 0x40 otherwise; a null input leaves
      // mandatory false, so it takes 0x40.
      if ((dirtyFlags & 0x24L) != 0) {
        if (mandatory) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
    }
    // Mask 0x2a covers a new style, a changed offline value and a full invalidate. The section bit
    // 0x10 is in no mask, since the section is only read at click time.
    if ((dirtyFlags & 0x2aL) != 0) {
      if (style!=null) {
        // read style.offlineStateLiveData()
        loadingLiveData = style.offlineStateLiveData();
      }
      else {
        loadingLiveData = null;
      }
      // Re-registers slot 1 on every pass so it observes the current style's LiveData, and a null
      // style unregisters it. A null LiveData or null value unboxes to false, so loading becomes
      // true and the start icon shows. An offline value of true gives loading false and hides the
      // icon.
      updateLiveDataRegistration(1, loadingLiveData);

      // read style.offlineStateLiveData().getValue()
      loading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null));
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // For a mandatory input labeled Name, the mandatory-field string resource is formatted with
      // Name as its argument.
      contentDescription = String.format(titleView.getResources().getString(StringIds.mandatoryFieldLabel), label);
    }

    if ((dirtyFlags & 0x24L) != 0) {
      if (!mandatory) {
        contentDescription = label;
      }
    }
    else {
      // Without the 0x24 bits this value is unused, since the content description is only written
      // inside the matching block below.
      contentDescription = null;
    }
    if ((dirtyFlags & 0x20L) != 0) {
      this.root.setOnClickListener(fieldClickListener);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(colorsDividerColor));
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      ViewUtils.setVisible(this.startIcon, loading);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      ViewUtils.setVisible(this.endIcon, mandatory);
      TextViewBindingAdapter.setText(this.titleView, label);
      this.subtitleView.setHint(placeholder);
      // View.setContentDescription needs API level 4 or later.
      if (getBuildSdkInt() >= 4) {
        titleView.setContentDescription(contentDescription);
      }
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
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public void setSection(@Nullable ParameterView section) {
    this.mSection = section;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setInput(@Nullable Input input) {
    this.mInput = input;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public void setStyle(@Nullable OfflineModeManager style) {
    this.mStyle = style;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(125);
    super.requestRebind();
  }

  @Override
  public void setLiveData(@Nullable LiveData<ThemeColors> liveData) {
    // Registering before storing moves slot 0 to the new LiveData, so later value changes arrive
    // through onFieldChange as bit 0x1.
    updateLiveDataRegistration(0, liveData);
    this.mLiveData = liveData;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  private boolean onLoadingFieldChanged(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onStyleFieldChanged(LiveData<ThemeColors> liveData, int fieldId) {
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
    // Slot 0 is the colors LiveData and slot 1 the offline-state LiveData; only fieldId 0 marks a
    // bit and returns true, which makes the binding schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onStyleFieldChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onLoadingFieldChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (177 == variableId) {
      setLiveData((LiveData<ThemeColors>) variable);
    }
    else if (56 == variableId) {
      setInput((Input) variable);
    }
    else if (125 == variableId) {
      setStyle((OfflineModeManager) variable);
    }
    else if (1 == variableId) {
      setSection((ParameterView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
