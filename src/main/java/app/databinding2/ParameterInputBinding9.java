/*
 * Binds one parameter input row: it pushes an Input model, theme colors, loading, checked,
 * enabled, visible and shimmer state into a checkbox-or-switch layout and three included child
 * bindings. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. The
 * LiveData setters also register an observer, and its changes reach onFieldChange and set the same
 * bit. executeBindings takes and clears the flags under the lock, derives values only for dirty
 * groups, writes them to the views, then runs the child bindings. Bit 0x1000 marks a full refresh
 * and is part of every mask.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.R;
import app.binding.BindingAdapters;
import app.parameter.inject.ParameterView;
import app.state.ThemeColors;
import app.parameter.ui.ShimmerAffectedInputBinder;
import util.ViewAdapters;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;

public class ParameterInputBinding9 extends ParameterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the include slots. Array indexes 0, 3 and 7 are the parent views that host included
        // layouts, and 13, 14 and 15 are where mapBindings stores those included bindings in the
        // 18-entry array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"item_input_action"},
            new int[] {15},
            new int[] {R.layout.item_input_action});
        sIncludes.setIncludes(3, 
            new String[] {"item_input_action_icon"},
            new int[] {13},
            new int[] {R.layout.item_input_action_icon});
        sIncludes.setIncludes(7, 
            new String[] {"item_input_action_icon"},
            new int[] {14},
            new int[] {R.layout.item_input_action_icon});
        // Views that are found only by id and carry no binding expression go to array slots 16 and
        // 17, so the constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_input_reset_bg, 16);
        sViewsWithIds.put(R.id.input_content_view, 17);
    }
    /**
     * One bit per bindable input. It starts at all ones, but the constructor's invalidateAll
     * replaces it with 0x1000 before any bind. Bits: 0x1 liveItem, 0x2 set by onChangeHeader, 0x4
     * loadingState, 0x8 and 0x10 set by onChangeEnd and onChangeStart, 0x20 shimmer LiveData, 0x40
     * input, 0x80 checked, 0x100 item, 0x200 enabled, 0x400 visible, 0x800 inputState, 0x1000 full
     * refresh. Higher bits are set only inside executeBindings to record which derived branch was
     * taken.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ParameterInputDescriptionView descriptionView;

    public ParameterInputBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 18 views and included bindings,
        // indexed as declared in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ParameterInputBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local field slots, matching ids 0 to 5 in
        // onFieldChange. The array indexes here must line up with the include and id tables above,
        // or the casts fail.
        super(bindingComponent, root, 6
            , (ImageInputBinding) bindings[14]
            , (ImageInputBinding) bindings[13]
            , (RelativeLayout) bindings[16]
            , (AppCompatCheckBox) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[17]
            , (InputCardBinding) bindings[15]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[8]
            , (SwitchCompat) bindings[10]
            , (CardView) bindings[2]
            , (CardView) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[9]
            );
        // Registers the included bindings as children so that they follow this binding's rebind
        // cycle.
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        // Clears the tag strings that mapBindings used to locate each bound view.
        this.checkBox.setTag(null);
        this.bodyLayout.setTag(null);
        this.checkBoxContainer.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.inputFormContainer);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (ParameterInputDescriptionView) bindings[12];
        this.descriptionView.setTag(null);
        this.toggleSwitch.setTag(null);
        this.shimmerViewSwitch.setTag(null);
        this.shimmerViewCheckBox.setTag(null);
        this.switchContainer.setTag(null);
        this.valueText.setTag(null);
        // setRootTag links the root view to this binding before invalidateAll schedules the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-refresh bit rather than ORing into them. It then
     * invalidates each child, so the next pass redraws the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        footer.invalidateAll();
        header.invalidateAll();
        inputFormContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the three children has dirty flags; its own
     * flags are checked first, under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (inputFormContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setLiveItem((LiveData<ThemeColors>) variable);
        }
        else if (66 == variableId) {
            setLoadingState((LiveData<Boolean>) variable);
        }
        else if (56 == variableId) {
            setInput((Input) variable);
        }
        else if (23 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (1 == variableId) {
            setItem((ParameterView) variable);
        }
        else if (78 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (83 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (4 == variableId) {
            setInputState((ShimmerAffectedInputBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ParameterView Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checkedState = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setLiveItem(@Nullable LiveData<ThemeColors> LiveItem) {
        updateLiveDataRegistration(0, LiveItem);
        this.liveItem = LiveItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setLoadingState(@Nullable LiveData<Boolean> LoadingState) {
        updateLiveDataRegistration(2, LoadingState);
        this.loadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabledState = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visibleState = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setInputState(@Nullable ShimmerAffectedInputBinder InputState) {
        // The binder is stored in colorState. Its shimmer LiveData is registered in slot 5 only
        // inside executeBindings, because it is read from the binder at bind time.
        this.colorState = InputState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        inputFormContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveItem((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHeader((InputCardBinding) object, fieldId);
            case 2 :
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeEnd((ImageInputBinding) object, fieldId);
            case 4 :
                return onChangeStart((ImageInputBinding) object, fieldId);
            case 5 :
                return onChangeColorState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveItem(LiveData<ThemeColors> liveItem, int fieldId) {
        // Field id 0 means the whole observed object changed. Only that case marks the bit and
        // returns true, which schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(InputCardBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(LiveData<Boolean> loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnd(ImageInputBinding End, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStart(ImageInputBinding Start, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorState(LiveData<Boolean> ColorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every view value from a snapshot of the fields, gating each group by its dirty
     * bits, then applies them. Extra bits ORed into dirtyFlags during the pass pick which optional
     * values, such as the formatted mandatory strings, get built.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once into locals, so every derived value in this pass comes from the
        // same snapshot.
        LiveData<ThemeColors> liveItem = this.liveItem;
        LiveData<Boolean> loadingState = this.loadingState;
        Input input = this.input;
        Boolean checkedState = this.checkedState;
        ParameterView item = this.item;
        Boolean enabledState = this.enabledState;
        Boolean visibleState = this.visibleState;
        ShimmerAffectedInputBinder inputState = this.colorState;
        // Zero is View.VISIBLE, so the action rows stay shown unless the visibility step below
        // sets GONE.
        int actionVisibility = 0;
        int checkBoxTint;
        Boolean loadingStateGetValue;
        int shadowColor;
        ThemeColors liveItemGetValue;
        int textColor;
        int iconColor;
        // Colors are needed when liveItem or loadingState changed, because the switch theme reads
        // both. The four colors are taken only when liveItem itself is dirty and has a value;
        // otherwise they default to 0.
        if ((dirtyFlags & 0x1005L) != 0L) {
            if (liveItem != null) {
                liveItemGetValue = liveItem.getValue();
            } else {
                liveItemGetValue = null;
            }
            if (loadingState != null) {
                loadingStateGetValue = loadingState.getValue();
            } else {
                loadingStateGetValue = null;
            }
            if ((dirtyFlags & 0x1001L) != 0L && liveItemGetValue != null) {
                textColor = liveItemGetValue.getTextColor();
                iconColor = liveItemGetValue.getIconColor();
                checkBoxTint = liveItemGetValue.getCheckBoxTint();
                shadowColor = liveItemGetValue.getShadowColor();
            } else {
                textColor = 0;
                iconColor = 0;
                checkBoxTint = 0;
                shadowColor = 0;
            }
        } else {
            liveItemGetValue = null;
            loadingStateGetValue = null;
            textColor = 0;
            iconColor = 0;
            checkBoxTint = 0;
            shadowColor = 0;
        }
        // These are defaults. The padding step below overwrites them only when enabled or input is
        // dirty.
        float paddingBottom = 0.0F;
        boolean expandedPadding = true;
        int contentVisibility;
        String inputDescStyle;
        boolean mandatory;
        boolean notLoading;
        boolean editable;
        int checkboxVisibility;
        String description;
        float alpha;
        String label;
        // Input-derived values are computed when input, inputState or the shimmer LiveData
        // changed, because the mandatory indicator combines input with shimmer state.
        if ((dirtyFlags & 0x1860L) != 0L) {
            // Only a dirty input needs the label, description, render type and read-only state. A
            // shimmer-only change skips straight to the mandatory check.
            long inputDirty = dirtyFlags & 0x1040L;
            if (inputDirty != 0L) {
                Attributes attributes;
                Attributes descAttributes;
                boolean readOnly;
                boolean loading;
                if (input != null) {
                    attributes = input.getAttributes();
                    descAttributes = input.getAttributes();
                    description = input.getDescription();
                    readOnly = input.getReadOnly();
                    loading = input.isLoading();
                    label = input.getLabel();
                } else {
                    attributes = null;
                    descAttributes = null;
                    description = null;
                    label = null;
                    readOnly = false;
                    loading = false;
                }
                if (inputDirty != 0L) {
                    dirtyFlags |= readOnly ? 65536L : 32768L;
                }
                RenderType renderType;
                if (attributes != null) {
                    renderType = attributes.getRenderType();
                } else {
                    renderType = null;
                }
                inputDescStyle = descAttributes != null ? descAttributes.getDescriptionRenderType() : null;
                // Read-only rows fade the root to 80 percent opacity. Example: readOnly true gives
                // alpha 0.8 and editable false, so the checkbox is disabled and the switch is not
                // clickable.
                alpha = readOnly ? 0.8F : 1.0F;
                editable = !readOnly;
                notLoading = !loading;
                RenderType type = RenderType.CHECKBOX;
                int isCheckbox;
                // A null input or missing attributes give a null render type, which counts as not
                // a checkbox and so shows the switch container.
                if (renderType == type) {
                    isCheckbox = 1;
                } else {
                    isCheckbox = 0;
                }
                int isNotCheckbox;
                if (renderType != type) {
                    isNotCheckbox = 1;
                } else {
                    isNotCheckbox = 0;
                }
                if ((dirtyFlags & 0x1040L) != 0L) {
                    dirtyFlags |= isCheckbox != 0 ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x1040L) != 0L) {
                    dirtyFlags |= isNotCheckbox != 0 ? 4194304L : 2097152L;
                }
                // Exactly one container is visible. CHECKBOX shows bodyLayout and hides
                // switchContainer; every other type does the reverse.
                contentVisibility = isNotCheckbox != 0 ? View.VISIBLE : View.GONE;
                checkboxVisibility = isCheckbox != 0 ? View.VISIBLE : View.GONE;
            } else {
                inputDescStyle = null;
                description = null;
                label = null;
                contentVisibility = 0;
                checkboxVisibility = 0;
                editable = false;
                notLoading = false;
                alpha = 0.0F;
            }
            // mandatory is read whenever this block runs, even when only shimmer state changed,
            // because showMandatory needs it.
            if (input != null) {
                mandatory = input.getMandatory();
            } else {
                mandatory = false;
            }
            if ((dirtyFlags & 0x1040L) != 0L) {
                // 4295229440 is 0x100000000 | 0x40000, which later triggers building both
                // formatted mandatory strings; 2147614720 is 0x80000000 | 0x20000.
                dirtyFlags |= mandatory ? 4295229440L : 2147614720L;
            }
            // 0x10000000 marks the mandatory branch, so the shimmer re-read further down runs only
            // for mandatory inputs.
            if ((dirtyFlags & 0x1860L) != 0L) {
                if (mandatory) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        else {
            inputDescStyle = null;
            description = null;
            label = null;
            notLoading = false;
            contentVisibility = 0;
            editable = false;
            checkboxVisibility = 0;
            mandatory = false;
            alpha = 0.0F;
        }
        // safeUnbox turns a null Boolean into false, so an unset checked state unchecks both
        // controls.
        boolean checked = (dirtyFlags & 0x1080L) != 0L ? ViewDataBinding.safeUnbox(checkedState) : false;
        // Padding depends on enabled and input. A disabled row sets 0x800000, which is the bit
        // that requests hasDescription below.
        long enabledDirty = dirtyFlags & 0x1240L;
        boolean enabled;
        if (enabledDirty != 0L) {
            enabled = ViewDataBinding.safeUnbox(enabledState);
            if (enabledDirty != 0L) {
                if (enabled) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            enabled = false;
        }
        Boolean shimmerVisibleValue;
        boolean shimmerHidden;
        LiveData shimmerVisible;
        int controlVisibility;
        int shimmerVisibility;
        // Shimmer state is resolved when inputState, its LiveData or visibleState changed.
        // visibleState needs it because the action rows are hidden while the shimmer shows.
        if ((dirtyFlags & 0x1c20L) != 0L) {
            if (inputState != null) {
                shimmerVisible = inputState.getShimmerVisible();
            } else {
                shimmerVisible = null;
            }
            // Re-registers slot 5 against the binder's current LiveData, so replacing the binder
            // or its LiveData moves the observer with it.
            updateLiveDataRegistration(5, shimmerVisible);
            if (shimmerVisible != null) {
                shimmerVisibleValue = (Boolean) shimmerVisible.getValue();
            } else {
                shimmerVisibleValue = null;
            }
            // A null binder, a null LiveData or a null value all count as no shimmer.
            boolean shimmerShown = ViewDataBinding.safeUnbox(shimmerVisibleValue);
            if ((dirtyFlags & 0x1820L) != 0L) {
                if (shimmerShown) {
                    dirtyFlags |= 0x40004000L;
                }
                else {
                    dirtyFlags |= 0x20002000L;
                }
            }
            // While the shimmer shows, the real controls become INVISIBLE so they keep their size,
            // and the shimmer placeholders take their place. Otherwise the shimmer views are GONE.
            if ((dirtyFlags & 0x1820L) != 0L) {
                controlVisibility = shimmerShown ? View.INVISIBLE : View.VISIBLE;
                shimmerVisibility = shimmerShown ? View.VISIBLE : View.GONE;
            } else {
                controlVisibility = 0;
                shimmerVisibility = 0;
            }
            shimmerHidden = !shimmerShown;
            if ((dirtyFlags & 0x1c20L) != 0L) {
                if (shimmerHidden) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            shimmerVisible = null;
            shimmerVisibleValue = null;
            shimmerHidden = false;
            controlVisibility = 0;
            shimmerVisibility = 0;
        }
        String mandatoryTitle;
        // Built only when input is dirty and mandatory, since bit 0x100000000 comes from the
        // mandatory branch. The label is the single format argument.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            mandatoryTitle = String.format(titleText.getResources().getString(common.R.string.mandatory_label_format), label);
        } else {
            mandatoryTitle = null;
        }
        boolean hasDescription;
        // Read only for a disabled row. An empty or null description counts as none, which later
        // selects the smaller bottom padding.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (input != null) {
                description = input.getDescription();
            }
            hasDescription = !TextUtils.isEmpty(description);
        } else {
            hasDescription = false;
        }
        String mandatoryValue;
        if ((dirtyFlags & 0x40000L) != 0L) {
            mandatoryValue = String.format(valueText.getResources().getString(common.R.string.mandatory_label_format), label);
        } else {
            mandatoryValue = null;
        }
        // For mandatory inputs the shimmer LiveData is fetched and registered again. This keeps
        // shimmerHidden current even when only input changed and the shimmer block above was
        // skipped, since showMandatory depends on it.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (inputState != null) {
                shimmerVisible = inputState.getShimmerVisible();
            }
            updateLiveDataRegistration(5, shimmerVisible);
            boolean shimmerShown = ViewDataBinding.safeUnbox(shimmerVisible != null ? (Boolean) shimmerVisible.getValue() : shimmerVisibleValue);
            if ((dirtyFlags & 0x1820L) != 0L) {
                if (shimmerShown) {
                    dirtyFlags |= 0x40004000L;
                }
                else {
                    dirtyFlags |= 0x20002000L;
                }
            }
            shimmerHidden = !shimmerShown;
            if ((dirtyFlags & 0x1c20L) != 0L) {
                if (shimmerHidden) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        String valueDescription;
        String titleDescription;
        if ((dirtyFlags & 0x1040L) != 0L) {
            // Accessibility text: mandatory inputs get the formatted mandatory label on both title
            // and value, others get the plain label.
            valueDescription = mandatory ? mandatoryValue : label;
            titleDescription = !mandatory ? label : mandatoryTitle;
        } else {
            titleDescription = null;
            valueDescription = null;
        }
        long paddingDirty = dirtyFlags & 0x1240L;
        // Enabled rows always get the large bottom padding, and disabled rows get it only when
        // they have a description. Example: enabled false with an empty description gives
        // expandedPadding false, so parameter_input_padding_bottom is used.
        if (paddingDirty != 0L) {
            if (!enabled) {
                expandedPadding = hasDescription;
            }
            if (paddingDirty != 0L) {
                dirtyFlags |= expandedPadding ? 17179869184L : 8589934592L;
            }
            paddingBottom = rootLayout.getResources().getDimension(expandedPadding ? R.dimen.parameter_input_padding_bottom_large : R.dimen.parameter_input_padding_bottom);
        }
        boolean showMandatory;
        // The mandatory marker on both icons shows only for mandatory inputs while no shimmer is
        // displayed.
        if ((dirtyFlags & 0x1860L) != 0L && mandatory) {
            showMandatory = shimmerHidden;
        } else {
            showMandatory = false;
        }
        boolean actionsVisible;
        // visibleState is read only when the shimmer is hidden (bit 0x100000). A null visibleState
        // unboxes to false and hides the action rows.
        if ((dirtyFlags & 0x100000L) != 0L) {
            actionsVisible = ViewDataBinding.safeUnbox(visibleState);
        } else {
            actionsVisible = false;
        }
        long shimmerDirty = dirtyFlags & 0x1c20L;
        if (shimmerDirty != 0L) {
            // the action icons are only shown while no shimmer is displayed
            if (!shimmerHidden) {
                actionsVisible = false;
            }
            if (shimmerDirty != 0L) {
                dirtyFlags |= actionsVisible ? 67108864L : 33554432L;
            }
            // A false result gives GONE, and a true result keeps the default VISIBLE. Example:
            // shimmer hidden with visibleState true gives VISIBLE; shimmer shown gives GONE
            // whatever visibleState is.
            if (!actionsVisible) {
                actionVisibility = View.GONE;
            }
        }
        // Each view update below runs only when one of its source bits or the full-refresh bit
        // 0x1000 is set.
        if ((dirtyFlags & 0x1100L) != 0L) {
                this.header.setModel(item);
                this.footer.setModel(item);
                this.inputFormContainer.setModel(item);
        }
        if ((dirtyFlags & 0x1040L) != 0L) {
                this.header.setInput(input);
                this.footer.setInput(input);
                this.checkBox.setEnabled(editable);
                this.bodyLayout.setVisibility(checkboxVisibility);
                TextViewBindingAdapter.setText(this.titleText, label);
                this.inputFormContainer.setInput(input);
                BindingAdapters.bindEnabledState(this.leftIcon, notLoading);
                BindingAdapters.bindEnabledState(this.rightIcon, notLoading);
                this.descriptionView.setInputDescContent(description);
                this.descriptionView.setInputDescStyle(inputDescStyle);
                this.toggleSwitch.setClickable(editable);
                this.switchContainer.setVisibility(contentVisibility);
                TextViewBindingAdapter.setText(this.valueText, label);
                // getBuildSdkInt guards calls that need newer platform levels; below those levels
                // the content descriptions and alpha are not applied.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                        this.titleText.setContentDescription(titleDescription);
                        this.valueText.setContentDescription(valueDescription);
                }
                if (ViewDataBinding.getBuildSdkInt() >= 11) {
                        this.rootLayout.setAlpha(alpha);
                }
        }
        // loadingState is passed to the children as a LiveData, so they observe it themselves. The
        // form container receives it through setEnabled.
        if ((dirtyFlags & 0x1004L) != 0L) {
                this.header.setLoadingState(loadingState);
                this.footer.setLoadingState(loadingState);
                this.inputFormContainer.setEnabled(loadingState);
        }
        if ((dirtyFlags & 0x1400L) != 0L) {
                // header and footer receive visibleState through their setEnabled setter.
                this.header.setEnabled(visibleState);
                this.footer.setEnabled(visibleState);
        }
        if ((dirtyFlags & 0x1001L) != 0L) {
                this.header.setLiveItem(liveItem);
                this.footer.setLiveItem(liveItem);
                this.checkBox.setTextColor(textColor);
                this.titleText.setTextColor(textColor);
                this.inputFormContainer.setState(liveItem);
                ViewAdapters.setTint(this.leftIcon, iconColor);
                TextViewBindingAdapter.setShadowColor(this.toggleSwitch, shadowColor);
                this.valueText.setTextColor(textColor);
                // Tint lists need API 21, so on older levels the checkbox and right icon are not
                // tinted here. The left icon is tinted through ViewAdapters at every level.
                if (ViewDataBinding.getBuildSdkInt() >= 21) {
                        this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(checkBoxTint));
                        this.rightIcon.setImageTintList(Converters.convertColorToColorStateList(iconColor));
                }
        }
        if ((dirtyFlags & 0x1c20L) != 0L) {
                this.header.getRoot().setVisibility(actionVisibility);
                this.footer.getRoot().setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x1080L) != 0L) {
                CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
                CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, checked);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
                this.checkBox.setVisibility(controlVisibility);
                this.toggleSwitch.setVisibility(controlVisibility);
                this.shimmerViewSwitch.setVisibility(shimmerVisibility);
                this.shimmerViewCheckBox.setVisibility(shimmerVisibility);
        }
        if ((dirtyFlags & 0x1860L) != 0L) {
                ViewAdapters.setMandatoryIndicator(this.leftIcon, showMandatory);
                ViewAdapters.setMandatoryIndicator(this.rightIcon, showMandatory);
        }
        if ((dirtyFlags & 0x1240L) != 0L) {
                ViewBindingAdapter.setPaddingBottom(this.rootLayout, paddingBottom);
        }
        // The switch theme is applied from the current ThemeColors value and loading flag
        // together; either one may be null.
        if ((dirtyFlags & 0x1005L) != 0L) {
                BindingAdapters.bindSwitchTheme(this.toggleSwitch, liveItemGetValue, loadingStateGetValue);
        }
        // Children run their own pending bindings last, after they have received the new values
        // set above.
        ViewDataBinding.executeBindingsOn(footer);
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(inputFormContainer);
    }
}
