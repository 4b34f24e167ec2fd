/*
 * Binds one parameter input row (label, badge, description, caption, icon, arrow, value layout,
 * footer) and two included child bindings, header and inputFormContainer. Setters store a value,
 * OR a dirty bit and request a rebind. The theme LiveData (slot 0), the enabled LiveData (slot 2)
 * and the state's shimmer LiveData (slot 4) report changes through onFieldChange, which ORs a bit
 * too. executeBindings snapshots and clears the flags, derives values while ORing bits from 0x2000
 * upward to record branches taken, writes the views, forwards values to both children and runs
 * their bindings. Footer clicks reach onItemClick, which asks the ParameterView to show the input.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.binding.BindingAdapters;
import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.res.R2;
import app.state.ThemeColors;
import app.ui.listeners.ClickListener;
import util.ViewAdapters;

public class ParameterInputBinding16 extends SectionBinding4 implements ClickListener.ClickCallback {
  /**
   * Sized to the twelve bindings slots that mapBindings fills.
   */
  @Nullable private static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(12);
  @Nullable private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // The root in slot 0 includes item_input_action, and that include's binding lands in slot 9.
    INCLUDED_LAYOUTS.setIncludes(0, new String[] {"item_input_action"}, new int[] {9}, new int[] {com.zennetec.mobilesky.R.layout.item_input_action});
    // The ConstraintLayout in slot 2 includes item_input_action_icon, whose binding lands in slot
    // 8.
    INCLUDED_LAYOUTS.setIncludes(2, new String[] {"item_input_action_icon"}, new int[] {8}, new int[] {com.zennetec.mobilesky.R.layout.item_input_action_icon});
    // These ids map to slot 10, cast to FrameLayout, and slot 11, cast to CardView.
    VIEW_IDS.put(com.zennetec.mobilesky.R.id.rv_attachment, 10);
    VIEW_IDS.put(com.zennetec.mobilesky.R.id.shimmer_layout, 11);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true until the first pass clears it.
   */
  private long dirtyFlags = -1L;
  /**
   * Kept here rather than passed to the base class. It comes from slot 4 and receives the input
   * description and its render style.
   */
  @NonNull private final ParameterInputDescriptionView descriptionView;
  /**
   * Built in the constructor with callback index 1, which onItemClick ignores.
   */
  @NonNull private final View.OnClickListener clickListener;

  public ParameterInputBinding16(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private ParameterInputBinding16(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // A local field count of 5 gives registration slots 0 to 4, which onFieldChange dispatches on.
    super(bindingComponent, root, 5, (ActionBinding) bindings[8], (ImageView) bindings[6],
          (FrameLayout) bindings[10], (InputCardBinding) bindings[9], (TextView) bindings[3],
          (ImageView) bindings[1], (AppCompatImageView) bindings[7], (ConstraintLayout) bindings[0],
          (CardView) bindings[11], (TextView) bindings[5], (ConstraintLayout) bindings[2]);
    setContainedBinding(header);
    this.icon.setTag(null);
    setContainedBinding(inputFormContainer);
    this.label.setTag(null);
    this.badge.setTag(null);
    this.descriptionView = (ParameterInputDescriptionView) bindings[4];
    this.descriptionView.setTag(null);
    this.arrow.setTag(null);
    this.valueLayout.setTag(null);
    this.caption.setTag(null);
    this.footer.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickListener(this, 1);
    // Runs last, after clickListener exists, because the first pass binds that listener to the
    // footer.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in either child also counts, since executeBindings runs the children's bindings
    // at its end.
    if (header.hasPendingBindings()) {
      return true;
    }
    if (inputFormContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1000 is part of every mask in executeBindings that is built from setter bits, so a full
      // invalidation recomputes all values. The higher bits are set only inside executeBindings.
      dirtyFlags = 4096L;
    }
    // The children are invalidated too, so their next pass is complete as well.
    header.invalidateAll();
    inputFormContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id routes to its setter after a cast, so a value of the wrong class throws
    // ClassCastException; an unknown id returns false.
    if (177 == variableId) {
      setLiveItem((LiveData<ThemeColors>) variable);
    }
    else if (66 == variableId) {
      setEnabledLive((LiveData<Boolean>) variable);
    }
    else if (143 == variableId) {
      setVisible((Boolean) variable);
    }
    else if (56 == variableId) {
      setInput((Input) variable);
    }
    else if (7 == variableId) {
      setState((ShimmerAffectedInputBinder) variable);
    }
    else if (55 == variableId) {
      setLabelText((String) variable);
    }
    else if (1 == variableId) {
      setSection((ParameterView) variable);
    }
    else if (78 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (83 == variableId) {
      setChecked((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLiveItem(@Nullable LiveData<ThemeColors> liveInput) {
    // Swaps the LiveData observed in slot 0. Its later changes come back through onFieldChange
    // case 0 and set the same bit 0x1 as this setter.
    updateLiveDataRegistration(0, liveInput);
    this.mLiveItem = liveInput;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The children share the owner, so their LiveData observers follow the same lifecycle.
    header.setLifecycleOwner(lifecycleOwner);
    inputFormContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot. Each handler marks its bit only for fieldId 0; for
    // any other field id it returns false and nothing is marked.
    switch (localFieldId) {
      case 0 :
        return onChangeInputLiveData((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeIconBinding((InputCardBinding) object, fieldId);
      case 2 :
        return onChangeEnabledLiveData((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeActionBinding((ImageInputBinding) object, fieldId);
      case 4 :
        return onChangeFlagLiveData((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInputLiveData(LiveData<ThemeColors> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIconBinding(InputCardBinding IconBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEnabledLiveData(LiveData<Boolean> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeActionBinding(ImageInputBinding ActionBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 lies in the 0x1890, 0x1090 and 0x10b0 masks, so a shimmer change redoes caption,
   * footer, header and icon visibility.
   */
  private boolean onChangeFlagLiveData(LiveData<Boolean> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.mVisible = visible;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(143);
    super.requestRebind();
  }
  @Override
  public void setInput(@Nullable Input input) {
    this.mInput = input;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }
  @Override
  public void setState(@Nullable ShimmerAffectedInputBinder state) {
    this.mState = state;
    synchronized (this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  /**
   * Only stores the text in mTitle: it sets no dirty bit, sends no notification and requests no
   * rebind. executeBindings takes the label from the Input instead.
   */
  public void setLabelText(@Nullable String labelText) {
    this.mTitle = labelText;
  }
  @Override
  public void setSection(@Nullable ParameterView section) {
    this.mSection = section;
    synchronized (this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setEnabledLive(@Nullable LiveData<Boolean> enabledLive) {
    // Re-registers slot 2. Later changes land in onChangeEnabledLiveData, which ORs the same bit
    // 0x4.
    updateLiveDataRegistration(2, enabledLive);
    this.mEnabledLive = enabledLive;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean selected) {
    this.mSelected = selected;
    synchronized (this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }
  @Override
  public void setChecked(@Nullable Boolean checked) {
    this.mChecked = checked;
    synchronized (this) {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter called during this pass marks a
    // fresh rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> inputLive = mLiveItem;
    LiveData<Boolean> toggleLive = mEnabledLive;
    Boolean visible = this.mVisible;
    Input input = this.mInput;
    ShimmerAffectedInputBinder state = mState;
    ParameterView section = mSection;
    Boolean compactValue = this.mSelected;
    Boolean state_expanded = this.mChecked;
    String contentDescription = null;
    int headerVisibility = 0;
    ThemeColors inputValue = null;
    int iconColor = 0;
    int textColor = 0;
    int hintColor = 0;
    int mandatoryColor = 0;
    Boolean flagValue = null;
    boolean visibleFlag = false;
    boolean needsHide = false;
    Attributes inputAttributes = null;
    String descriptionValue = null;
    boolean readOnly = false;
    String placeholder = null;
    String labelText = null;
    boolean mandatory = false;
    String inputAttributesDescriptionRenderType = null;
    float viewAlpha = 0f;
    LiveData stateShimmerVisible = null;
    Boolean visibleValue = null;
    boolean shimmerVisible = false;
    boolean invisibleVal = false;
    int captionVisibility = 0;
    float valuePadding = 0f;
    String fmtLabelVal = null;
    int backgroundColor = 0;
    boolean iconVisible = false;
    boolean headerShown = false;
    // 0x1001 means a theme LiveData change or a full invalidation. A null LiveData or a null value
    // leaves the four colors at 0.
    if ((dirtyFlags & 0x1001L) != 0) {
      if(inputLive!=null) { inputValue = inputLive.getValue(); } if(inputValue!=null) { iconColor = inputValue.getIconColor(); textColor = inputValue.getTextColor(); hintColor = inputValue.getHintColor(); mandatoryColor = inputValue.getMandatoryColor(); } }
    if ((dirtyFlags & 0x1004L) != 0) {
      if(toggleLive!=null) { flagValue = toggleLive.getValue(); } }
    // safeUnbox turns a null mVisible into false.
    if ((dirtyFlags & 0x10b1L) != 0) {
      visibleFlag = safeUnbox(visible);
      // 0x1000000 (visible) or 0x800000 (not visible) picks the background source used below.
      if ((dirtyFlags & 0x1021L) != 0) { if(visibleFlag) {dirtyFlags |= 0x1000000L;} else {dirtyFlags |= 0x800000L;} }
      // 0x4000000 (visible) triggers the shimmer re-read below that feeds iconVisible.
      if ((dirtyFlags & 0x10b0L) != 0) { if(visibleFlag) {dirtyFlags |= 0x4000000L;} else {dirtyFlags |= 0x2000000L;} }
      // needsHide is the inverse of mVisible and drives the arrow.
      if ((dirtyFlags & 0x1020L) != 0) { needsHide = !visibleFlag; } }
    if ((dirtyFlags & 0x1040L) != 0) {
      // A null input keeps every derived value at its default. readOnly false gives alpha 1.0, and
      // mandatory false sets 0x8000000, so no formatted label is built. A read-only input gives
      // viewAlpha 0.8.
      if(input!=null) { inputAttributes = input.getAttributes(); descriptionValue = input.getDescription(); readOnly = input.getReadOnly(); placeholder = input.getPlaceholder(); labelText = input.getLabel(); mandatory = input.getMandatory(); } if ((dirtyFlags & 0x1040L) != 0) { if(readOnly) {dirtyFlags |= 0x10000L;} else {dirtyFlags |= 0x8000L;} } if ((dirtyFlags & 0x1040L) != 0) { if(mandatory) {dirtyFlags |= 0x10000000L;} else {dirtyFlags |= 0x8000000L;} } if(inputAttributes != null) { inputAttributesDescriptionRenderType = inputAttributes.getDescriptionRenderType(); } viewAlpha = readOnly ? 0.8f : 1.0f; }
    if ((dirtyFlags & 0x1890L) != 0) {
      // Slot 4 is re-registered on each pass, so a new ShimmerAffectedInputBinder switches observation to
      // its shimmer LiveData. A null state unregisters it.
      if(state != null) { stateShimmerVisible = state.getShimmerVisible(); } updateLiveDataRegistration(4, stateShimmerVisible);
      // A null LiveData or a null value counts as no shimmer.
      if(stateShimmerVisible != null) { visibleValue = (Boolean)stateShimmerVisible.getValue(); } if(visibleValue != null) { shimmerVisible = visibleValue; }
      if ((dirtyFlags & 0x1090L) != 0) { if(shimmerVisible) {dirtyFlags |= 0x4000L;} else {dirtyFlags |= 0x2000L;} }
      if ((dirtyFlags & 0x1090L) != 0) {
        // 8 is GONE while shimmering; 0 is VISIBLE otherwise.
        captionVisibility = shimmerVisible ? 8 : 0; }
      invisibleVal = !shimmerVisible;
      // 0x100000 marks the no-shimmer case, in which headerShown is read from mChecked below.
      if ((dirtyFlags & 0x1890L) != 0) { if(invisibleVal) {dirtyFlags |= 0x100000L;} else {dirtyFlags |= 0x80000L;} }
    }
    if ((dirtyFlags & 0x1400L) != 0) {
      // For example, mSelected uses the ln_dp_6 padding and otherwise ln_dp_24, read in pixels from
      // the container's resources.
      boolean compactFlag = safeUnbox(compactValue); if ((dirtyFlags & 0x1400L) != 0) { if(compactFlag) {dirtyFlags |= 0x40000L;} else {dirtyFlags |= 0x20000L;} } valuePadding = compactFlag ? valueLayout.getResources().getDimension(R.dimen.ln_dp_6) : valueLayout.getResources().getDimension(R.dimen.ln_dp_24); }
    if ((dirtyFlags & 0x10000000L) != 0) {
      // Built only for mandatory inputs, by formatting labelText into the utad_label_mandatory
      // string.
      fmtLabelVal = String.format(label.getResources().getString(R2.string.utad_label_mandatory), labelText);
    }
    if ((dirtyFlags & 0x800000L) != 0) {
      // Reached only when mVisible is false. The theme's background color then stands, or 0 when
      // there is no theme.
      if(inputLive!=null) { inputValue = inputLive.getValue(); } if(inputValue!=null) { backgroundColor = inputValue.getBackgroundColor(); } }
    // When mVisible is true, this re-reads the shimmer state because the 0x1890 block may have
    // been skipped. If only setVisible(true) ran, the flags are 0x20: outside 0x1890 but inside
    // 0x10b0, so only this path sets invisibleVal.
    if ((dirtyFlags & 0x4000000L) != 0) {
      if(state != null) { stateShimmerVisible = state.getShimmerVisible(); } updateLiveDataRegistration(4, stateShimmerVisible);
      if(stateShimmerVisible != null) { visibleValue = (Boolean)stateShimmerVisible.getValue(); } if(visibleValue != null) { shimmerVisible = visibleValue; }
      if ((dirtyFlags & 0x1090L) != 0) { if(shimmerVisible) {dirtyFlags |= 0x4000L;} else {dirtyFlags |= 0x2000L;} }
      invisibleVal = !shimmerVisible;
      if ((dirtyFlags & 0x1890L) != 0) { if(invisibleVal) {dirtyFlags |= 0x100000L;} else {dirtyFlags |= 0x80000L;} }
    }
    if ((dirtyFlags & 0x1021L) != 0) {
      // mVisible true gives the colorBadge resource; false keeps the theme value from above. The
      // else branch only covers passes where the background is not written.
      if(visibleFlag) { backgroundColor = getColorFromResource(valueLayout, R.color.colorBadge); } } else { backgroundColor = 0; }
    if ((dirtyFlags & 0x10b0L) != 0) {
      // The icon shows only when mVisible is true and nothing shimmers; otherwise iconVisible
      // stays false.
      if(visibleFlag) { iconVisible = invisibleVal; } }
    if ((dirtyFlags & 0x1040L) != 0) {
      // Mandatory labels are announced through the formatted string, others through the plain
      // label.
      if(mandatory) { contentDescription = fmtLabelVal;} else { contentDescription = labelText; } }
    if ((dirtyFlags & 0x100000L) != 0) {
      // A null mChecked unboxes to false.
      headerShown = safeUnbox(state_expanded); }
    if ((dirtyFlags & 0x1890L) != 0) {
      // The header shows only when there is no shimmer and mChecked is true. Otherwise it gets
      // visibility 8 (GONE).
      if(!invisibleVal) { headerShown = false; } if ((dirtyFlags & 0x1890L) != 0) { if(headerShown) {dirtyFlags |= 0x400000L;} else {dirtyFlags |= 0x200000L;} } if(!headerShown) { headerVisibility = 8; } }
    if ((dirtyFlags & 0x1890L) != 0) {
      header.getRoot().setVisibility(headerVisibility);
    }
    if ((dirtyFlags & 0x1200L) != 0) {
      // The same ParameterView goes to both children whenever setSection ran (0x200) or on a full
      // invalidation.
      header.setModel(section);
      inputFormContainer.setModel(section);
    }
    if ((dirtyFlags & 0x1040L) != 0) {
      header.setInput(input);
      inputFormContainer.setInput(input);
      TextViewBindingAdapter.setText(label, labelText);
      ViewAdapters.setVisible(badge, mandatory);
      descriptionView.setInputDescContent(descriptionValue);
      descriptionView.setInputDescStyle(inputAttributesDescriptionRenderType);
      caption.setHint(placeholder);
      // setContentDescription is guarded at API 4 and setAlpha at API 11.
      if(getBuildSdkInt() >= 4) { label.setContentDescription(contentDescription); } if(getBuildSdkInt() >= 11) { valueLayout.setAlpha(viewAlpha); }
    }
    if ((dirtyFlags & 0x1004L) != 0) {
      // The one enabled LiveData feeds the header as its loading source and inputFormContainer as
      // its enabled source.
      header.setLoading(toggleLive);
      inputFormContainer.setEnabled(toggleLive);
    }
    if ((dirtyFlags & 0x1800L) != 0) {
      // mChecked also reaches the header as its enabled value.
      header.setEnabled(state_expanded);
    }
    if ((dirtyFlags & 0x1001L) != 0) {
      header.setLiveItem(inputLive);
      ViewAdapters.setTint(icon, iconColor);
      inputFormContainer.setState(inputLive);
      label.setTextColor(textColor);
      ViewAdapters.setTint(badge, mandatoryColor);
      ViewAdapters.setTint(arrow, hintColor);
      caption.setTextColor(textColor);
      caption.setHintTextColor(hintColor);
    }
    if ((dirtyFlags & 0x10b0L) != 0) {
      ViewAdapters.setVisible(icon, iconVisible);
    }
    if ((dirtyFlags & 0x1020L) != 0) {
      ViewAdapters.setVisible(arrow, needsHide);
    }
    if ((dirtyFlags & 0x1021L) != 0) {
      // A background of 0 becomes a drawable of color 0.
      ViewBindingAdapter.setBackground(valueLayout, Converters.convertColorToDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0x1400L) != 0) {
      ViewBindingAdapter.setPaddingBottom(valueLayout, valuePadding);
    }
    if ((dirtyFlags & 0x1090L) != 0) {
      caption.setVisibility(captionVisibility);
      // invalidVal, true only when nothing shimmers, is passed alongside the listener.
      BindingAdapters.bindClickListener(footer, clickListener, invisibleVal);
    }
    // The children run after this binding has pushed section, input and theme values, so their
    // pass sees the new values.
    executeBindingsOn(header);
    executeBindingsOn(inputFormContainer);
  }

  @Override
  public final void onItemClick(int _internalCallbackItemIndex, View view) {
    // Reads mInput and mSection at click time. With no section the click does nothing; a null
    // input is passed through as is.
    Input presenterInput1 = mInput;
    ParameterView presenter1 = mSection;
    boolean viewModelPresenterNull2 = presenter1 != null;
    if (viewModelPresenterNull2) {

      presenter1.showInputElement(presenterInput1);
    }
  }
}
