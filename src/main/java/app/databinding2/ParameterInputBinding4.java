/*
 * Binds one section card of a parameter form from several inputs: a Section (its label,
 * description and description render type), theme colors and a loading flag from LiveData, an
 * expanded flag, a dimmed flag, an Input and a ParameterView item. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings takes a snapshot of the bits, works
 * out colors and visibility, and passes the shared values into two nested bindings, header and
 * inputFormContainer. It then runs their bindings. A tap on the content layout reaches
 * onItemClick, which asks the item to show the section's inputs.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section;

import java.util.List;

import app.parameter.inject.ParameterView;
import app.res.LayoutIds;
import app.state.ThemeColors;
import app.ui.listeners.ClickListener;
import app.util.ViewUtils;

public class ParameterInputBinding4 extends SectionItemBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Comes from slot 5 of the bindings array. The parent constructor does not take it, so it is
   * held here.
   */
  @NonNull
  private final ParameterInputDescriptionView descriptionView;

  /**
   * Created once in the constructor with this binding as its callback. Because it never changes,
   * executeBindings attaches it to the content layout only on a full refresh.
   */
  @NonNull
  private final View.OnClickListener mCallback2;

  /**
   * Bits 1, 2, 4 and 8 follow local fields 0 to 3. Bits 16, 32, 64, 128 and 256 follow section,
   * expanded, dimmed, input and item. Bit 512 is the refresh-all flag. Bits 0x400 and 0x800 are
   * only ever set on the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ParameterInputBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots. Because sViewsWithIds is null, no slot is found by view id, and the two included
    // layouts fill slots 8 and 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ParameterInputBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 4 matches the four cases handled in onFieldChange.
    super(bindingComponent, root, 4, (ActionBinding) bindings[8], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[7], (CardView) bindings[0], (InputCardBinding) bindings[9], (AppCompatImageView) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[6]);
    this.descriptionView = (ParameterInputDescriptionView) bindings[5];
    // Links the nested binding to this one, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.header);
    this.contentLayout.setTag(null);
    this.iconView.setTag(null);
    this.cardView.setTag(null);
    setContainedBinding(this.inputFormContainer);
    this.actionIcon.setTag(null);
    this.titleView.setTag(null);
    this.descriptionView.setTag(null);
    this.frameLayout.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // onItemClick uses neither its position nor its view argument, so the number given here does
    // not change what a tap does.
    this.mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The nested bindings count too, so a caller waiting on this method also sees work queued in
    // header or inputFormContainer. They are checked outside the lock.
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
    synchronized(this) {
      // The value 512 alone reaches every block of executeBindings. Each mask there includes
      // 0x200, except the 0xc00 block, which is reached through the 0x205 block adding 0x400 or
      // 0x800.
      this.mDirtyFlags = 512L;
    }
    header.invalidateAll();
    inputFormContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false. For a known id, a value of the wrong type throws
    // ClassCastException at its cast.
    if (154 == variableId) {
      setSection((Section) variable);
    } else if (177 == variableId) {
      setViewModel((LiveData<ThemeColors>) variable);
    } else if (66 == variableId) {
      setLoadingState((LiveData<Boolean>) variable);
    } else if (81 == variableId) {
      setExpanded((Boolean) variable);
    } else if (83 == variableId) {
      setDimmed((Boolean) variable);
    } else if (132 == variableId) {
      setInput((Input) variable);
    } else if (1 == variableId) {
      setItem((ParameterView) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setSection(@Nullable Section section) {
    this.mSection = section;

    synchronized(this) {
      this.mDirtyFlags |= 16L;
    }

    super.notifyPropertyChanged(154);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable LiveData<ThemeColors> viewModel) {
    // Moves the local field 0 observer from the old LiveData to the new one before storing it. A
    // later change of its value then marks bit 1 through onFieldChange.
    updateLiveDataRegistration(0, viewModel);
    this.mViewModel = viewModel;

    synchronized(this) {
      this.mDirtyFlags |= 1L;
    }

    super.notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setLoadingState(@Nullable LiveData<Boolean> loadingState) {
    // Works like setViewModel but on local field 2, whose changes mark bit 4.
    updateLiveDataRegistration(2, loadingState);
    this.mLoadingState = loadingState;

    synchronized(this) {
      this.mDirtyFlags |= 4L;
    }

    super.notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setExpanded(@Nullable Boolean expanded) {
    // Unlike the two LiveData setters, the plain values are not observed. To change what they
    // hold, call their setter again.
    this.mExpanded = expanded;

    synchronized(this) {
      this.mDirtyFlags |= 32L;
    }

    super.notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public void setDimmed(@Nullable Boolean dimmed) {
    this.mDimmed = dimmed;

    synchronized(this) {
      this.mDirtyFlags |= 64L;
    }

    super.notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public void setInput(@Nullable Input input) {
    this.mInput = input;

    synchronized(this) {
      this.mDirtyFlags |= 128L;
    }

    super.notifyPropertyChanged(132);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable ParameterView item) {
    this.mItem = item;

    synchronized(this) {
      this.mDirtyFlags |= 256L;
    }

    super.notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwards the owner to both nested bindings, so their LiveData observers follow the same
    // lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
    inputFormContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    Section section = this.mSection;
    LiveData<ThemeColors> viewModel = this.mViewModel;
    LiveData<Boolean> loadingState = this.mLoadingState;
    Boolean expanded = this.mExpanded;
    Boolean dimmed = this.mDimmed;
    Input input = this.mInput;
    ParameterView itemParam = this.mItem;
    int backgroundColor = 0;
    int labelColor = 0;
    int labelHighlightColor = 0;
    boolean loadingStateSafe = false;
    boolean expandedSafe = false;
    int secondaryIconColor = 0;
    String sectionLabel = null;
    int primaryIconColor = 0;
    ThemeColors themeLive = null;
    String attributesDescriptionRenderType = null;
    String sectionDescription = null;
    boolean descriptionUtilsIsEmptyStringDescriptionSection = false;
    int elementShapeColor = 0;
    int themeLiveBackgroundColor = 0;

    // A null section leaves label, description and render type null. TextUtils.isEmpty treats null
    // like an empty string, so in that case the description frame is hidden.
    if ((dirtyFlags & 0x210L) != 0L) {
      Attributes attributes = null;
      if (section != null) {
        attributes = section.getAttributes();
        sectionLabel = section.getLabel();
        sectionDescription = section.getDescription();
      }
      if (attributes != null) {
        attributesDescriptionRenderType = attributes.getDescriptionRenderType();
      }
      descriptionUtilsIsEmptyStringDescriptionSection = !TextUtils.isEmpty(sectionDescription);
    }

    if ((dirtyFlags & 0x201L) != 0L) {
      if (viewModel != null) {
        // The current LiveData value is read here. A null LiveData or a null value leaves every
        // color at 0.
        themeLive = viewModel.getValue();
      }
      if (themeLive != null) {
        secondaryIconColor = themeLive.getSecondaryIconColor();
        labelColor = themeLive.getLabelColor();
        primaryIconColor = themeLive.getPrimaryIconColor();
        labelHighlightColor = themeLive.getLabelHighlightColor();
      }
    }

    long loadingFlags = dirtyFlags & 0x205L;
    if (loadingFlags != 0L) {
      // safeUnbox turns a missing LiveData, a null value or false into false.
      loadingStateSafe = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);

      if (loadingFlags != 0L) {
        if (loadingStateSafe) {
          // The result chooses which theme color the block below reads. For example, a loading
          // value of true with flags 0x4 adds 0x800, so elementShapeColor is read and becomes the
          // card background.
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
    }

    if ((dirtyFlags & 0x220L) != 0L) {
      expandedSafe = ViewDataBinding.safeUnbox(expanded);
    }

    // 0x800 marks the loading background, 0x400 the idle one
    if ((dirtyFlags & 0xc00L) != 0L) {
      // The value is read again because when only the loading bit is set, the theme block above
      // was skipped and themeLive is still null.
      if (viewModel != null) {
        themeLive = viewModel.getValue();
      }
      if ((dirtyFlags & 0x800L) != 0L && themeLive != null) {
        elementShapeColor = themeLive.getElementShapeColor();
      }
      if ((dirtyFlags & 0x400L) != 0L && themeLive != null) {
        themeLiveBackgroundColor = themeLive.getBackgroundColor();
      }
    }

    if ((dirtyFlags & 0x205L) != 0L) {
      backgroundColor = loadingStateSafe ? elementShapeColor : themeLiveBackgroundColor;
    }

    if ((dirtyFlags & 0x300L) != 0L) {
      // Bit 256 is the item, and both nested bindings receive the same ParameterView.
      this.header.setModel(itemParam);
      this.inputFormContainer.setModel(itemParam);
    }
    if ((dirtyFlags & 0x280L) != 0L) {
      this.header.setInput(input);
      this.inputFormContainer.setInput(input);
    }
    if ((dirtyFlags & 0x204L) != 0L) {
      // The LiveData object itself is passed, not the unboxed value read above.
      this.header.setLoadingState(loadingState);
      this.inputFormContainer.setEnabled(loadingState);
    }
    if ((dirtyFlags & 0x240L) != 0L) {
      // Only header receives dimmed; inputFormContainer keeps its own value.
      this.header.setEnabled(dimmed);
    }
    if ((dirtyFlags & 0x201L) != 0L) {
      this.header.setLiveItem(viewModel);
      this.inputFormContainer.setState(viewModel);
      this.titleView.setTextColor(labelHighlightColor);
      this.subtitleView.setTextColor(labelColor);
      // setImageTintList needs API 21, so older devices skip the two icon tints while the text
      // colors still apply.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.iconView.setImageTintList(Converters.convertColorToColorStateList(primaryIconColor));
        this.actionIcon.setImageTintList(Converters.convertColorToColorStateList(secondaryIconColor));
      }
    }
    if ((dirtyFlags & 0x200L) != 0L) {
      this.contentLayout.setOnClickListener(this.mCallback2);
    }
    if ((dirtyFlags & 0x205L) != 0L) {
      // convertColorToDrawable wraps the chosen color in a ColorDrawable, so a color of 0 gives a
      // transparent card.
      ViewBindingAdapter.setBackground(this.cardView, Converters.convertColorToDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0x220L) != 0L) {
      // A null expanded value counts as false, which hides the action icon.
      ViewUtils.setVisible(this.actionIcon, expandedSafe);
    }
    if ((dirtyFlags & 0x210L) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, sectionLabel);
      this.descriptionView.setInputDescContent(sectionDescription);
      this.descriptionView.setInputDescStyle(attributesDescriptionRenderType);
      ViewUtils.setVisible(this.frameLayout, descriptionUtilsIsEmptyStringDescriptionSection);
    }

    // The nested bindings run last, so they apply the values passed to them earlier in this same
    // call.
    ViewDataBinding.executeBindingsOn(this.header);
    ViewDataBinding.executeBindingsOn(this.inputFormContainer);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Local fields 0 and 2 are the theme and loading LiveData that the setters register. Each case
    // marks its own bit: 1, 2, 4 or 8.
    switch (localFieldId) {
      case 0:
        return onViewStateChanged((LiveData<ThemeColors>) object, fieldId);
      case 1:
        return onIconChanged((InputCardBinding) object, fieldId);
      case 2:
        return onRequiredChanged((LiveData<Boolean>) object, fieldId);
      case 3:
        return onActionChanged((ImageInputBinding) object, fieldId);
    }

    return false;
  }

  private boolean onViewStateChanged(LiveData<ThemeColors> object, int fieldId) {
    // LiveData changes are reported with fieldId 0. That case marks the bit and returns true, so a
    // rebind is scheduled; any other fieldId is ignored.
    switch (fieldId) {
      case 0:
        synchronized(this) {
          this.mDirtyFlags |= 1L;
        }

        return true;
    }

    return false;
  }

  private boolean onIconChanged(InputCardBinding object, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          this.mDirtyFlags |= 2L;
        }

        return true;
    }

    return false;
  }

  private boolean onRequiredChanged(LiveData<Boolean> object, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          // Bit 4 feeds both the loading-dependent card background and the values passed to the
          // nested bindings on the next pass.
          this.mDirtyFlags |= 4L;
        }

        return true;
    }

    return false;
  }

  private boolean onActionChanged(ImageInputBinding object, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          this.mDirtyFlags |= 8L;
        }

        return true;
    }

    return false;
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Both layouts are included inside the view at slot 1 and bound into slots 8 and 9, in the
    // order listed.
    sIncludes.setIncludes(1, new String[] {"item_input_action_icon", "item_input_action"}, new int[] {8, 9}, new int[] {LayoutIds.item_input_action_icon, LayoutIds.item_input_action});
    sViewsWithIds = null;
  }

  @Override
  public final void onItemClick(int position, View v) {
    // The section and item are read at click time, so values set after binding still decide what a
    // tap shows.
    Section section = this.mSection;
    ParameterView callback = this.mItem;
    if (callback != null && section != null) {
      List<Input> inputs = section.getInputs();
      Attributes attributes = section.getAttributes();
      // Nothing happens unless item, section and its attributes are all non-null. The inputs list
      // is passed on as it is, even when null.
      if (attributes != null) {
        callback.showInputs(inputs, attributes.getMaxEntries(), section.getLabel());
      }
    }
  }
}
