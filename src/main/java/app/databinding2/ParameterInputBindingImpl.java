/*
 * Binds a signature-input layout that includes two nested bindings, a ToggleRowBinding2 list row
 * and a CounterButtonBinding footer, next to icons, a banner, a signature view and text. A
 * LiveData of ThemeColors colors the icons, banner and subtitle and is also passed to the list
 * row, while an Input supplies the subtitle label. Setters and LiveData changes raise bits in
 * mDirtyFlags; executeBindings applies the changed parts and then flushes both nested bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each cover this binding and both nested
 * ones, keeping all three in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ParameterInputBindingImpl extends SignatureFormBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fourteen layout slots are declared. The layout at binding index 1 includes two layouts,
    // whose bindings land in slots 6 and 7.
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(1, 
        new String[] {"toolbar_parameter_modal", "footer_button"},
        new int[] {6, 7},
        new int[] {res.LayoutIds.toolbar_parameter_modal, res.LayoutIds.footer_button});
    // Views that are reached only by their id fill slots 8 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(res.ViewIds.content_layout, 8);
    sViewsWithIds.put(res.ViewIds.divider_top, 9);
    sViewsWithIds.put(res.ViewIds.signature_view, 10);
    sViewsWithIds.put(res.ViewIds.signature_image, 11);
    sViewsWithIds.put(res.ViewIds.divider_bottom, 12);
    sViewsWithIds.put(res.ViewIds.hint_text, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ParameterInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 14-slot array, one slot per view or included binding, indices 0 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ParameterInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 matches the cases in onFieldChange: slot 0 is the LiveData, and
    // slots 1 and 2 are the nested bindings. The two final arguments are null.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2]
        , (android.widget.ImageView) bindings[11]
        , (com.zennetec.mobilesky.ui.params.input.image.SignatureView) bindings[10]
        , (app.databinding2.CounterButtonBinding) bindings[7]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[8]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        , (app.databinding2.ToggleRowBinding2) bindings[6]
        , null
        , null
        );
    this.closeIcon.setTag(null);
    this.addIcon.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.bannerView.setTag(null);
    // setContainedBinding links each nested binding to this one, so a rebind it requests is routed
    // through this binding.
    setContainedBinding(this.footerBinding);
    this.subtitleView.setTag(null);
    setContainedBinding(this.listBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Pending bits are replaced by the constant bit 0x10, and each nested binding is then
        // invalidated too, so a full invalidate also redraws both nested layouts.
        mDirtyFlags = 0x10L;
    }
    listBinding.invalidateAll();
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either nested binding counts as pending for this binding as well.
    if (listBinding.hasPendingBindings()) {
        return true;
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The nested bindings get the same owner because they need one of their own to observe
    // LiveData, including the LiveData passed to the list row.
    super.setLifecycleOwner(lifecycleOwner);
    listBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only these two variable ids are accepted; any other id returns false.
    if (177 == variableId) {
      setLiveData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
    }
    else if (56 == variableId) {
      setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLiveData(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> LiveData) {
    // updateLiveDataRegistration drops the observer on the previous LiveData and observes the new
    // one in local slot 0, so later value changes reach onFieldChange with local id 0.
    updateLiveDataRegistration(0, LiveData);
    this.liveData = LiveData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
    this.input = Input;
    synchronized(this) {
      // Bit 0x8 drives only the subtitle text.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Observed changes are dispatched by local field slot; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLiveData((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
      case 1 :
        return onChangeListBinding((app.databinding2.ToggleRowBinding2) object, fieldId);
      case 2 :
        return onChangeFooterBinding((app.databinding2.CounterButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLiveData(androidx.lifecycle.LiveData<app.state.ThemeColors> LiveData, int fieldId) {
    // Only field id 0 is treated as a change; any other id returns false and marks nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListBinding(app.databinding2.ToggleRowBinding2 ListBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooterBinding(app.databinding2.CounterButtonBinding FooterBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so changes arriving during this pass leave
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<app.state.ThemeColors> liveData = this.liveData;
    com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.input;
    java.lang.String inputLabelOrNoValue = null;
    app.state.ThemeColors liveDataValue = null;
    int liveDataValueBackgroundColor = 0;
    int liveDataValuePrimaryColor = 0;
    int liveDataValueAccentColor = 0;
    int liveDataValueSecondaryTextColor = 0;
    boolean inputNotNull = false;
    boolean inputLabelNotNull = false;
    java.lang.String inputLabel = null;

    // Runs when the LiveData changed or on a full invalidate. A null LiveData or a null value
    // leaves all four colors at 0.
    if ((dirtyFlags & 0x11L) != 0) {



        if (liveData != null) {
            // read liveData.getValue()
            liveDataValue = liveData.getValue();
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (liveDataValue != null) {
                // read liveData.value.getBackgroundColor()
                liveDataValueBackgroundColor = liveDataValue.getBackgroundColor();
                // read liveData.value.getPrimaryColor()
                liveDataValuePrimaryColor = liveDataValue.getPrimaryColor();
                // read liveData.value.getAccentColor()
                liveDataValueAccentColor = liveDataValue.getAccentColor();
                // read liveData.value.getSecondaryTextColor()
                liveDataValueSecondaryTextColor = liveDataValue.getSecondaryTextColor();
            }
        }
    }
    // Sets 0x100 or 0x80 only in the local copy. These bits never reach mDirtyFlags, so they last
    // for this pass alone.
    if ((dirtyFlags & 0x18L) != 0) {



        // read input != null
        inputNotNull = (input) != (null);
        if ((dirtyFlags & 0x18L) != 0) {
            if (inputNotNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }
    // The label is read only when the input is non-null.
    if ((dirtyFlags & 0x100L) != 0) {

            if (input != null) {
                // read input.getLabel()
                inputLabel = input.getLabel();
            }


            // read input.getLabel() != null
            inputLabelNotNull = (inputLabel) != (null);
    }
    // Example: an input labelled "Weight" sets 0x100, the label is non-null, so 0x40 is set and
    // the subtitle shows "Weight". A null input sets 0x80 and forces the flag false, giving 0x20
    // and the no_value string. An input whose label is null also ends with 0x20 and the same
    // fallback.
    if ((dirtyFlags & 0x18L) != 0) {
        // read input != null ? input.getLabel() != null : false
        inputLabelNotNull = inputNotNull ? inputLabelNotNull : false;
        if (inputLabelNotNull) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
    }
    // This reads the same label again; it matches the value read under 0x100 in this pass.
    if ((dirtyFlags & 0x40L) != 0) {

        if (input != null) {
            // read input.getLabel()
            inputLabel = input.getLabel();
        }
    }
    // The fallback text is loaded from the subtitle view's resources each time this branch runs.
    if ((dirtyFlags & 0x18L) != 0) {

        // the label when present, otherwise the "no value" text
        inputLabelOrNoValue = inputLabelNotNull ? inputLabel : subtitleView.getResources().getString(res.StringIds.no_value);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // api target 21
        if (getBuildSdkInt() >= 21) {
            this.closeIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(liveDataValuePrimaryColor));
        }

        // Both theme helpers receive the ThemeColors value itself, which may be null.
        app.binding.BindingAdapters.bindImageTheme(this.addIcon, liveDataValue);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerView, androidx.databinding.adapters.Converters.convertColorToDrawable(liveDataValueBackgroundColor));

        app.binding.BindingAdapters.bindBannerTheme(this.bannerView, liveDataValue);




        // The footer's count and index both receive the accent color int read above, which is 0
        // when there is no theme value.
        this.footerBinding.setCount(liveDataValueAccentColor);



        this.footerBinding.setIndex(liveDataValueAccentColor);

        this.subtitleView.setTextColor(liveDataValueSecondaryTextColor);




        // The list row receives the LiveData object rather than its value, so it observes later
        // changes itself under the lifecycle owner set in setLifecycleOwner.
        this.listBinding.setLiveData(liveData);
    }
    if ((dirtyFlags & 0x10L) != 0) {



        // These constant values are applied only on the first bind and after invalidateAll.
        this.footerBinding.setOffset(-1);

        this.listBinding.setEnabled(false);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, inputLabelOrNoValue);
    }
    // The nested bindings are flushed after their variables were set above, so they show the new
    // values in this same pass.
    executeBindingsOn(listBinding);
    executeBindingsOn(footerBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): liveData
      flag 1 (0x2L): listBinding
      flag 2 (0x4L): footerBinding
      flag 3 (0x8L): input
      flag 4 (0x10L): constant bindings
      flag 5 (0x20L): input label missing
      flag 6 (0x40L): input label present
      flag 7 (0x80L): input is null
      flag 8 (0x100L): input is not null
    flag mapping end*/
}
