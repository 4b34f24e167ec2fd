/*
 * Binds the variables of one parameter input row to its views. Each setter stores a value, ORs a
 * bit into a dirty mask, notifies property listeners and requests a rebind. executeBindings later
 * reads the mask and pushes only the affected values into the views. The color LiveData and the
 * binder's shimmer LiveData are observed through local field slots 0 and 1, and their changes come
 * back through onFieldChange as bits 0x1 and 0x2. During a pass, intermediate results are recorded
 * as extra high bits in local copies of the masks, so a later step computes a value only when an
 * earlier branch needs it. Three included bindings get the lifecycle owner, invalidation and a
 * final executeBindings call from this binding.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import appres.LayoutIds;
import appres.ViewIds;
import util.ViewAdapters;
import app.parameter.inject.ParameterView;
import app.di.screens.ReferenceListActionHandler;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.ui.StringIds;
import app.state.ThemeColors;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParamInputBinding extends ParameterInputBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits. Each setter ORs in its own bit, and invalidateAll replaces the whole
     * mask with 0x80000. Every group mask tested in executeBindings contains 0x80000, so a full
     * invalidation re-evaluates every view. The initial -1 is overwritten by the constructor's
     * call to invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * No setter sets bits here, and invalidateAll and executeBindings reset it to zero. Its local
     * copy inside executeBindings gains bits that record which branches a pass took, such as
     * visible or hidden, or expanded.
     */
    private long mDirtyFlags2 = -1;
    /**
     * The views at slots 12 and 6 have no field in the parent class. executeBindings sets the
     * accessibility importance of the slot-12 view and the visibility of the slot-6 view.
     */
    private final RelativeLayout mboundView12;
    private final LinearLayout mboundView6;

    static {
        // 25 is the size of the array filled by mapBindings. The view at index 6 hosts one include
        // placed at slot 21, and the view at index 10 hosts two footer includes placed at slots 22
        // and 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(6, new String[] {"reference_list_single_select_selected_item_view"}, new int[] {21},
            new int[] {LayoutIds.reference_list_single_select_selected_item_view});
        sIncludes.setIncludes(10, new String[] {"footer_button_parameter", "footer_button_parameter"}, new int[] {22, 23},
            new int[] {LayoutIds.footer_button_parameter, LayoutIds.footer_button_parameter});
        sViewsWithIds = new SparseIntArray();
        // Slot 24 is reserved for the view with id content_anchor, so mapBindings can find it by
        // its id.
        sViewsWithIds.put(ViewIds.content_anchor, 24);
    }

    public ParamInputBinding(final DataBindingComponent bindingComponent, final View root) {
        // This public constructor maps the inflated tree into the 25-slot array and then hands
        // that array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ParamInputBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 5 is the number of observable local fields, which matches cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (ButtonStyleBinding) bindings[22]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (View) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (ParameterInputDescriptionView) bindings[7]
            , (View) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[15]
            , (ProgressView) bindings[20]
            , (TextView) bindings[4]
            , (View) bindings[9]
            , (View) bindings[19]
            , (ParamsSearchView) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (ButtonStyleBinding) bindings[23]
            , (TitleGroupBinding) bindings[21]
            , (RecyclerView) bindings[18]
            , (View) bindings[11]
            , (View) bindings[24]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[16]
            );
        // Included bindings are registered as contained, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.inputActionBinding);
        // The tags that mapBindings used to locate bound views are cleared once the views have
        // been captured into fields.
        this.allReferenceListRecycler.setTag(null);
        this.labelView.setTag(null);
        this.hintView.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.descriptionView.setTag(null);
        this.shimmerView.setTag(null);
        this.actionIcon.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.requiredMarker.setTag(null);
        this.progressView.setTag(null);
        this.placeholderView.setTag(null);
        this.editorFrame.setTag(null);
        this.gradient.setTag(null);
        this.searchView.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.iconActionBinding);
        setContainedBinding(this.iconBinding);
        this.selectedReferenceListRecycler.setTag(null);
        this.bottomDivider.setTag(null);
        this.buttonRow.setTag(null);
        this.helperText.setTag(null);
        // Stores this binding on the root view. The following invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed. Any bits already pending are covered
                // because every group mask includes 0x80000.
                mDirtyFlags = 0x80000L;
                mDirtyFlags2 = 0x0L;
        }
        // Included bindings are invalidated too. Without this, their own views would keep stale
        // values after the parent's full pass.
        iconBinding.invalidateAll();
        inputActionBinding.invalidateAll();
        iconActionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either mask counts. The included bindings are checked after the lock
            // is released because they keep their own state.
            if (mDirtyFlags != 0 || mDirtyFlags2 != 0) {
                return true;
            }
        }
        if (iconBinding.hasPendingBindings()) {
            return true;
        }
        if (inputActionBinding.hasPendingBindings()) {
            return true;
        }
        if (iconActionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each variable id is matched to its setter, and an unknown id returns false. Values are
        // cast directly, so a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (177 == variableId) {
            setColorScheme((LiveData<ThemeColors>) variable);
        }
        else if (56 == variableId) {
            setInput((Input) variable);
        }
        else if (160 == variableId) {
            setEditable((Boolean) variable);
        }
        else if (51 == variableId) {
            setHasDescription((Boolean) variable);
        }
        else if (123 == variableId) {
            setTextColor((Integer) variable);
        }
        else if (90 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (54 == variableId) {
            setShowHint((Boolean) variable);
        }
        else if (4 == variableId) {
            setInputBinder((ShimmerAffectedInputBinder) variable);
        }
        else if (143 == variableId) {
            setMandatory((Boolean) variable);
        }
        else if (1 == variableId) {
            setInputHandler((ParameterView) variable);
        }
        else if (38 == variableId) {
            setFocusable((Boolean) variable);
        }
        else if (76 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (142 == variableId) {
            setFormState((ReferenceListActionHandler) variable);
        }
        else if (60 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (162 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorScheme(LiveData<ThemeColors> ColorScheme) {
        // Slot 0 is switched to the new LiveData. Emissions from it arrive in onFieldChange with
        // local field id 0 and mark bit 0x1.
        updateLiveDataRegistration(0, ColorScheme);
        this.mColorScheme = ColorScheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        this.mInput = Input;
        synchronized(this) {
            // Bit 0x20 belongs to the input, focus-description and expanded groups. It re-reads
            // category, label, description, render type and mandatory, and re-formats the content
            // description.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setEditable(Boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            // Bit 0x40 is part of the masks for the option list, the all-reference list, the
            // progress view and the info text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setHasDescription(Boolean HasDescription) {
        this.mHasDescription = HasDescription;
    }
    @Override
    public void setTextColor(Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            // Bit 0x100 falls only in the masks 0xa1141 and 0xa1100, so it affects only the
            // helperText visibility path.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x200 feeds only the loading group, 0x80200, which sets editorFrame's
            // visibility.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setShowHint(Boolean ShowHint) {
        this.mShowHint = ShowHint;
        synchronized(this) {
            // Bit 0x400 drives the hint groups 0xa1440, 0xa0440 and 0x80440.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setInputBinder(ShimmerAffectedInputBinder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 makes the next pass re-register slot 1 against the new binder's shimmer
            // LiveData.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMandatory(Boolean Mandatory) {
        this.mMandatory = Mandatory;
        synchronized(this) {
            // Bit 0x1000 is part of the required-marker, info-text, helper-text and
            // all-reference-list masks.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setInputHandler(ParameterView InputHandler) {
        this.mInputHandler = InputHandler;
    }
    @Override
    public void setFocusable(Boolean Focusable) {
        this.mFocusable = Focusable;
        synchronized(this) {
            // Bit 0x4000 covers the focus group and the enabled-footer group. It also re-evaluates
            // the description and required-icon visibility through 0x84020.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setExpanded(Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Bit 0x8000 appears only in 0x88020, so it affects only whether labelView shows the
            // category.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setFormState(ReferenceListActionHandler FormState) {
        this.mFormState = FormState;
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x40000 appears only in 0xc4000, the group that chooses between the content
            // layout and iconBinding's root.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x20000 is part of most visibility masks and of the button-color mask 0xa0001.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings receive the owner as well. LiveData registrations are observed only
        // while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        iconBinding.setLifecycleOwner(lifecycleOwner);
        inputActionBinding.setLifecycleOwner(lifecycleOwner);
        iconActionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a registered observable changes. Returning true tells it
        // that a bit was marked and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeColorScheme((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeViewModelBusy((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePrimaryFooterButton((ButtonStyleBinding) object, fieldId);
            case 3 :
                return onChangeSecondaryFooterButton((ButtonStyleBinding) object, fieldId);
            case 4 :
                return onChangeSelectedItemBinding((TitleGroupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeColorScheme(LiveData<ThemeColors> ColorScheme, int fieldId) {
        // Only a change reported with field id 0 marks the color bit. Any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBusy(LiveData<Boolean> ViewModelBusy, int fieldId) {
        // Bit 0x2 belongs only to the busy mask 0x80802, so a shimmer change touches only the
        // slot-6 view's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangePrimaryFooterButton(ButtonStyleBinding PrimaryFooterButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondaryFooterButton(ButtonStyleBinding SecondaryFooterButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeSelectedItemBinding(TitleGroupBinding SelectedItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter that runs during the pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // Variables are read into locals once, so the whole pass works on one snapshot.
        LiveData<ThemeColors> colorScheme = mColorScheme;
        Input input = this.mInput;
        Boolean editable = mEditable;
        Integer textColor = mTextColor;
        Boolean loading = mLoading;
        Boolean showHint = mShowHint;
        ShimmerAffectedInputBinder viewModel = mViewModel;
        Boolean mandatory = mMandatory;
        Boolean focusable = mFocusable;
        Boolean expanded = this.mExpanded;
        Boolean visible = mVisible;
        Boolean enabled = mEnabled;
        String noContentDescription = null;
        boolean noValue = false;
        int dividerColor;
        int backgroundColor;
        int bottomBarColor;
        int labelColor;
        ThemeColors colorSchemeValue;
        int accentColor;
        int secondaryTextColor;
        // This labeled block takes all six colors from the scheme value when one is present and
        // exits early. In every other case it falls through and sets all six to 0. Those cases
        // are: the group is not dirty, the LiveData is null, or its value is null.
        readColors: {
            if ((dirtyFlags & 0x80001L) != 0L) {
                if (colorScheme != null) {
                    colorSchemeValue = colorScheme.getValue();
                } else {
                    colorSchemeValue = null;
                }
                if (colorSchemeValue != null) {
                    dividerColor = colorSchemeValue.getDividerColor();
                    accentColor = colorSchemeValue.getAccentColor();
                    backgroundColor = colorSchemeValue.getBackgroundColor();
                    labelColor = colorSchemeValue.getLabelColor();
                    secondaryTextColor = colorSchemeValue.getSecondaryTextColor();
                    bottomBarColor = colorSchemeValue.getBottomBarColor();
                    break readColors;
                }
            } else {
                colorSchemeValue = null;
            }
            dividerColor = 0;
            accentColor = 0;
            backgroundColor = 0;
            bottomBarColor = 0;
            labelColor = 0;
            secondaryTextColor = 0;
        }
        boolean inputMandatory;
        boolean descriptionPresent;
        String descriptionRenderType;
        String label;
        String description;
        String category;
        // Category, label and render type are read only when the input or a full invalidation is
        // dirty. Description and the input's mandatory flag are also read on a focus-only change,
        // because the description and required-icon visibility depend on focus.
        if ((dirtyFlags & 0x84020L) != 0L) {
            long inputDirty = dirtyFlags & 0x80020L;
            if (inputDirty != 0L) {
                Attributes attributes;
                if (input != null) {
                    attributes = input.getAttributes();
                    category = input.getCategory();
                    label = input.getLabel();
                } else {
                    attributes = null;
                    category = null;
                    label = null;
                }
                descriptionRenderType = attributes != null ? attributes.getDescriptionRenderType() : null;
            } else {
                descriptionRenderType = null;
                category = null;
                label = null;
            }
            if (input != null) {
                description = input.getDescription();
                inputMandatory = input.getMandatory();
            } else {
                description = null;
                inputMandatory = false;
            }
            // Bit 0x2000000000 records a mandatory input so the formatted label is built later,
            // and 0x1000000000 records the opposite.
            if (inputDirty != 0L) {
                if (inputMandatory) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x84020L) != 0L) {
                // Bit 0x20000000000 makes the later focus re-read run so showRequiredIcon can be
                // computed.
                if (inputMandatory) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            // A null or empty description counts as absent. If present, bit 61 is set, which also
            // requests the focus re-read that showDescription needs.
            descriptionPresent = !TextUtils.isEmpty(description);
            if ((dirtyFlags & 0x84020L) != 0L) {
                dirtyFlags |= descriptionPresent ? 2305843009213693952L : 1152921504606846976L;
            }
        } else {
            label = null;
            category = null;
            descriptionRenderType = null;
            description = null;
            descriptionPresent = false;
            inputMandatory = false;
        }
        long loadingDirty = dirtyFlags & 0x80200L;
        int gone = 8;
        int loadingDividerVisibility;
        // Loading maps to View.VISIBLE (0) and not loading maps to View.GONE (8). A null Boolean
        // unboxes to false.
        if (loadingDirty != 0L) {
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0L) {
                dirtyFlags |= isLoading ? 33554432L : 16777216L;
            }
            if (!isLoading) {
                loadingDividerVisibility = 8;
            } else {
                loadingDividerVisibility = 0;
            }
        } else {
            loadingDividerVisibility = 0;
        }
        long showHintDirty = dirtyFlags & 0xa1440L;
        boolean isShowHint;
        boolean hideHint;
        if (showHintDirty != 0L) {
            // In mask 1, showHint true sets 0x80000000, which later forces visible to be read. In
            // mask 2 it sets 8 (true) or 4 (false), and a hidden hint also sets 128, which gates
            // the editable read for the progress view.
            isShowHint = ViewDataBinding.safeUnbox(showHint);
            if (showHintDirty != 0L) {
                dirtyFlags |= isShowHint ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0xa0440L) != 0L) {
                if (isShowHint) {
                    dirtyFlags2 |= 8L;
                } else {
                    dirtyFlags2 |= 4L;
                }
            }
            long hintProgressDirty = dirtyFlags & 0x80440L;
            if (hintProgressDirty != 0L) {
                hideHint = !isShowHint;
                if (hintProgressDirty != 0L) {
                    dirtyFlags2 |= hideHint ? 128L : 64L;
                }
            } else {
                hideHint = false;
            }
        } else {
            isShowHint = false;
            hideHint = false;
        }
        long busyDirty = dirtyFlags & 0x80802L;
        int selectedItemVisibility;
        if (busyDirty != 0L) {
            LiveData<Boolean> viewModelShimmerVisible;
            if (viewModel != null) {
                // The binder's shimmer LiveData is re-registered in slot 1 whenever this group
                // runs, so a new binder's LiveData is the one observed.
                viewModelShimmerVisible = viewModel.getShimmerVisible();
            } else {
                viewModelShimmerVisible = null;
            }
            updateLiveDataRegistration(1, viewModelShimmerVisible);
            boolean isBusy = ViewDataBinding.safeUnbox(viewModelShimmerVisible != null ? viewModelShimmerVisible.getValue() : null);
            if (busyDirty != 0L) {
                dirtyFlags |= isBusy ? 36028797018963968L : 18014398509481984L;
            }
            // Busy maps to View.INVISIBLE (4), which hides the slot-6 view but keeps its space.
            // Not busy maps to VISIBLE.
            if (isBusy) {
                selectedItemVisibility = 4;
            } else {
                selectedItemVisibility = 0;
            }
        } else {
            selectedItemVisibility = 0;
        }
        long mandatoryDirty = dirtyFlags & 0xa1000L;
        boolean isMandatory;
        boolean notMandatory;
        if (mandatoryDirty != 0L) {
            isMandatory = ViewDataBinding.safeUnbox(mandatory);
            notMandatory = !isMandatory;
            if (mandatoryDirty != 0L) {
                // Not mandatory sets the sign bit, Long.MIN_VALUE, which later forces visible to
                // be read for the required marker.
                dirtyFlags |= notMandatory ? Long.MIN_VALUE : 4611686018427387904L;
            }
        } else {
            isMandatory = false;
            notMandatory = false;
        }
        long focusableDirty = dirtyFlags & 0x84000L;
        boolean showWhenNotFocusable;
        boolean notFocusable;
        int importantForAccessibility;
        int labelDividerVisibility;
        boolean isFocusable;
        if (focusableDirty != 0L) {
            isFocusable = ViewDataBinding.safeUnbox(focusable);
            if (focusableDirty != 0L) {
                dirtyFlags |= isFocusable ? 43980465111040L : 21990232555520L;
            }
            notFocusable = !isFocusable;
            // When focusable, the shimmer view becomes GONE and the slot-12 view is marked
            // NO_HIDE_DESCENDANTS (4) for accessibility. When not focusable, the shimmer view
            // shows and the value is YES (1).
            labelDividerVisibility = isFocusable ? 8 : 0;
            importantForAccessibility = isFocusable ? 4 : 1;
            showWhenNotFocusable = ViewDataBinding.safeUnbox(Boolean.valueOf(notFocusable));
        } else {
            showWhenNotFocusable = false;
            importantForAccessibility = 0;
            labelDividerVisibility = 0;
            isFocusable = false;
            notFocusable = false;
        }
        long expandedDirty = dirtyFlags & 0x88020L;
        boolean isExpanded;
        if (expandedDirty != 0L) {
            isExpanded = ViewDataBinding.safeUnbox(expanded);
            if (expandedDirty != 0L) {
                // An expanded row sets mask-2 bit 2, and only then is the category checked for
                // showCategory.
                dirtyFlags2 |= isExpanded ? 2L : 1L;
            }
        } else {
            isExpanded = false;
        }
        boolean isVisible;
        boolean notVisible;
        if ((dirtyFlags & 0xa1141L) != 0L) {
            isVisible = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0xa1040L) != 0L) {
                dirtyFlags |= isVisible ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0xa0001L) != 0L) {
                // Visible sets mask 2 to 0x220 and hidden sets it to 0x110. These bits later
                // choose which scheme colors are read for the footer button.
                dirtyFlags2 |= isVisible ? 544L : 272L;
            }
            long notVisibleDirty = dirtyFlags & 0xa1100L;
            if (notVisibleDirty != 0L) {
                notVisible = !isVisible;
                if (notVisibleDirty != 0L) {
                    dirtyFlags |= notVisible ? 34359738368L : 17179869184L;
                }
            } else {
                notVisible = false;
            }
        } else {
            isVisible = false;
            notVisible = false;
        }
        long enabledDirty = dirtyFlags & 0xc4000L;
        boolean isEnabled;
        boolean notEnabled;
        if (enabledDirty != 0L) {
            isEnabled = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirty != 0L) {
                // The enabled and not-enabled bits each request the focus re-read, so showFooter
                // and showSelectedItem always have a current notFocusable.
                dirtyFlags |= isEnabled ? 9007199254740992L : 4503599627370496L;
            }
            notEnabled = !isEnabled;
            if ((dirtyFlags & 0xc4000L) != 0L) {
                dirtyFlags |= notEnabled ? 140737488355328L : 70368744177664L;
            }
        } else {
            isEnabled = false;
            notEnabled = false;
        }
        String mandatoryLabel;
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            // Example: for a mandatory input, the content description is the
            // mandatory_label_format string with the label substituted. This format is looked up
            // only when bit 0x2000000000 was set above.
            mandatoryLabel = String.format(placeholderView.getResources().getString(StringIds.mandatory_label_format), label);
        } else {
            mandatoryLabel = null;
        }
        boolean hasCategory;
        if ((dirtyFlags2 & 2L) != 0L) {
            // Category is re-read here because on an expanded-only change the input group did not
            // run and left category null.
            if (input != null) {
                category = input.getCategory();
            }
            hasCategory = !TextUtils.isEmpty(category);
        } else {
            hasCategory = false;
        }
        boolean isEditable;
        boolean notEditable;
        if ((dirtyFlags2 & 0x80L) != 0L) {
            // Editable is read only when the hint is hidden, because showProgress needs it then.
            isEditable = ViewDataBinding.safeUnbox(editable);
            notEditable = !isEditable;
        } else {
            isEditable = false;
            notEditable = false;
        }
        boolean mandatoryNotFocusable;
        if ((dirtyFlags & 0x2020820000000000L) != 0L) {
            // Focusable is re-read when description presence, enabled state or a mandatory input
            // needs it but the focus group may not have run. For example, on an input-only change,
            // 0x84000 does not match.
            isFocusable = ViewDataBinding.safeUnbox(focusable);
            if ((dirtyFlags & 0x84000L) != 0L) {
                dirtyFlags |= isFocusable ? 43980465111040L : 21990232555520L;
            }
            if ((dirtyFlags & 0x2020800000000000L) != 0L) {
                notFocusable = !isFocusable;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                mandatoryNotFocusable = !isFocusable;
            } else {
                mandatoryNotFocusable = false;
            }
        } else {
            mandatoryNotFocusable = false;
        }
        if ((dirtyFlags & 0x8000000080000000L) != 0L || (dirtyFlags2 & 8L) != 0L) {
            // Visible is re-read when showHint is true or the row is not mandatory. Example: a
            // showHint-only change, bit 0x400, misses 0xa1141, so the earlier visible block did
            // not run.
            isVisible = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0xa1040L) != 0L) {
                dirtyFlags |= isVisible ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0xa0001L) != 0L) {
                dirtyFlags2 |= isVisible ? 544L : 272L;
            }
            if ((dirtyFlags2 & 8L) != 0L) {
                notVisible = !isVisible;
                if ((dirtyFlags & 0xa1100L) != 0L) {
                    dirtyFlags |= notVisible ? 34359738368L : 17179869184L;
                }
            }
        }
        long hintVisibleDirty = dirtyFlags & 0xa1440L;
        boolean hintAndVisible;
        if (hintVisibleDirty != 0L) {
            // hintAndVisible is showHint AND visible. Its bit 0x800000 later forces mandatory to
            // be re-read.
            if (isShowHint) {
                hintAndVisible = isVisible;
            } else {
                hintAndVisible = false;
            }
            if (hintVisibleDirty != 0L) {
                dirtyFlags |= hintAndVisible ? 8388608L : 4194304L;
            }
        } else {
            hintAndVisible = false;
        }
        // The content description is recomputed only with the input. Otherwise it stays null, and
        // it is also not applied.
        String labelContentDescription = (dirtyFlags & 0x80020L) != 0L ? inputMandatory ? mandatoryLabel : label : noContentDescription;
        boolean showDescription;
        boolean showRequiredIcon;
        if ((dirtyFlags & 0x84020L) != 0L) {
            // showDescription requires a present description and no focus. showRequiredIcon
            // requires a mandatory input and no focus.
            showDescription = descriptionPresent ? notFocusable : false;
            showRequiredIcon = !inputMandatory ? false : mandatoryNotFocusable;
        } else {
            showRequiredIcon = false;
            showDescription = false;
        }
        boolean showSelectedItem;
        boolean showFooter;
        if ((dirtyFlags & 0xc4000L) != 0L) {
            // Both values require not focusable. When disabled, iconBinding's root shows; when
            // enabled, contentLayout shows.
            showSelectedItem = notEnabled ? notFocusable : false;
            showFooter = !isEnabled ? false : notFocusable;
        } else {
            showFooter = false;
            showSelectedItem = false;
        }
        long emptyTextDirty = dirtyFlags & 0xa1000L;
        int emptyTextVisibility;
        if (emptyTextDirty != 0L) {
            boolean showEmptyText;
            // requiredMarker is VISIBLE only when the row is not mandatory and is visible.
            // Otherwise it is GONE.
            if (notMandatory) {
                showEmptyText = isVisible;
            } else {
                showEmptyText = false;
            }
            if (emptyTextDirty != 0L) {
                dirtyFlags |= showEmptyText ? 562949953421312L : 281474976710656L;
            }
            emptyTextVisibility = showEmptyText ? 0 : 8;
        } else {
            emptyTextVisibility = 0;
        }
        // The category label shows only for an expanded row with a non-empty category.
        boolean showCategory = (dirtyFlags & 0x88020L) != 0L ? !isExpanded ? false : hasCategory : false;
        long hintHiddenDirty = dirtyFlags & 0xa0440L;
        boolean hintAndHidden;
        if (hintHiddenDirty != 0L) {
            // hintAndHidden is showHint AND not visible. Its bit 59 gates the editable read for
            // the option list.
            if (isShowHint) {
                hintAndHidden = notVisible;
            } else {
                hintAndHidden = false;
            }
            if (hintHiddenDirty != 0L) {
                dirtyFlags |= hintAndHidden ? 576460752303423488L : 288230376151711744L;
            }
        } else {
            hintAndHidden = false;
        }
        // The progress view shows only when the hint is hidden and the row is not editable.
        boolean showProgress = (dirtyFlags & 0x80440L) != 0L ? !hideHint ? false : notEditable : false;
        int onAccentColor;
        if ((dirtyFlags2 & 0x330L) != 0L) {
            // Accent is needed in both visibility cases, background only when hidden and on-accent
            // only when visible. Example: visible gives mask 2 the value 0x220, so 0x120 and 0x200
            // match while 0x10 does not.
            if (colorScheme != null) {
                colorSchemeValue = colorScheme.getValue();
            }
            if ((dirtyFlags2 & 0x120L) != 0L && colorSchemeValue != null) {
                accentColor = colorSchemeValue.getAccentColor();
            }
            if ((dirtyFlags2 & 0x10L) != 0L && colorSchemeValue != null) {
                backgroundColor = colorSchemeValue.getBackgroundColor();
            }
            if ((dirtyFlags2 & 0x200L) != 0L && colorSchemeValue != null) {
                onAccentColor = colorSchemeValue.getOnAccentColor();
            } else {
                onAccentColor = 0;
            }
        } else {
            onAccentColor = 0;
        }
        boolean readOnly;
        if ((dirtyFlags & 0x800000000000000L) != 0L) {
            isEditable = ViewDataBinding.safeUnbox(editable);
            readOnly = !isEditable;
        } else {
            readOnly = false;
        }
        if ((dirtyFlags & 0x8800800000L) != 0L) {
            // Mandatory is re-read when the visible or hint-and-visible branch needs it, since the
            // mandatory group may not have run in this pass.
            isMandatory = ViewDataBinding.safeUnbox(mandatory);
        }
        long hintVisibleMandatoryDirty = dirtyFlags & 0xa1440L;
        boolean hintVisibleMandatory;
        if (hintVisibleMandatoryDirty != 0L) {
            if (hintAndVisible) {
                hintVisibleMandatory = isMandatory;
            } else {
                hintVisibleMandatory = false;
            }
            if (hintVisibleMandatoryDirty != 0L) {
                dirtyFlags |= hintVisibleMandatory ? 2097152L : 1048576L;
            }
        } else {
            hintVisibleMandatory = false;
        }
        long hiddenMandatoryDirty = dirtyFlags & 0xa1100L;
        boolean hiddenAndMandatory;
        if (hiddenMandatoryDirty != 0L) {
            if (notVisible) {
                hiddenAndMandatory = isMandatory;
            } else {
                hiddenAndMandatory = false;
            }
            if (hiddenMandatoryDirty != 0L) {
                dirtyFlags |= hiddenAndMandatory ? 8589934592L : 4294967296L;
            }
        } else {
            hiddenAndMandatory = false;
        }
        long visibleMandatoryDirty = dirtyFlags & 0xa1040L;
        if (visibleMandatoryDirty != 0L) {
            // from here on isMandatory also requires the view to be visible
            if (!isVisible) {
                isMandatory = false;
            }
            if (visibleMandatoryDirty != 0L) {
                // When mandatory and visible, bit 51 is set, which forces editable to be read for
                // the info text.
                dirtyFlags |= isMandatory ? 2251799813685248L : 1125899906842624L;
            }
        } else {
            isMandatory = false;
        }
        long optionListDirty = dirtyFlags & 0xa0440L;
        int optionListVisibility;
        if (optionListDirty != 0L) {
            boolean showOptionList;
            // The option list is VISIBLE only with the hint on, the row hidden and not editable.
            // Otherwise it is GONE.
            if (hintAndHidden) {
                showOptionList = readOnly;
            } else {
                showOptionList = false;
            }
            if (optionListDirty != 0L) {
                dirtyFlags |= showOptionList ? 144115188075855872L : 72057594037927936L;
            }
            if (!showOptionList) {
                optionListVisibility = 8;
            } else {
                optionListVisibility = 0;
            }
        } else {
            optionListVisibility = 0;
        }
        int buttonColor;
        int buttonTextColor;
        if ((dirtyFlags & 0xa0001L) != 0L) {
            // When visible, the title color is accent and the padding value is on-accent. When
            // hidden, they are background and accent.
            buttonColor = isVisible ? accentColor : backgroundColor;
            buttonTextColor = !isVisible ? accentColor : onAccentColor;
        } else {
            buttonTextColor = 0;
            buttonColor = 0;
        }
        if ((dirtyFlags & 0x8000000200000L) != 0L) {
            isEditable = ViewDataBinding.safeUnbox(editable);
            if ((dirtyFlags & 0x200000L) != 0L) {
                readOnly = !isEditable;
            }
        }
        int noTextColor;
        // noTextColor becomes 1 only for a hidden mandatory row whose text color unboxes to 0, and
        // a null color counts as 0.
        if ((dirtyFlags & 0x200000000L) != 0L && ViewDataBinding.safeUnbox(textColor) == 0) {
            noTextColor = 1;
        } else {
            noTextColor = 0;
        }
        long selectedListDirty = dirtyFlags & 0xa1440L;
        int selectedListVisibility;
        if (selectedListDirty != 0L) {
            // readOnly is forced false unless hint, visible and mandatory all hold, so a value
            // left from the option-list step cannot carry over. The list shows only when those
            // three hold and the row is not editable.
            if (!hintVisibleMandatory) {
                readOnly = false;
            }
            if (selectedListDirty != 0L) {
                dirtyFlags |= readOnly ? 134217728L : 67108864L;
            }
            if (!readOnly) {
                selectedListVisibility = 8;
            } else {
                selectedListVisibility = 0;
            }
        } else {
            selectedListVisibility = 0;
        }
        long noResultsDirty = dirtyFlags & 0xa1100L;
        int noResultsVisibility;
        if (noResultsDirty != 0L) {
            // helperText is VISIBLE only when the row is hidden, mandatory and its text color is 0
            // or null. Otherwise it is GONE.
            if (!hiddenAndMandatory) {
                noTextColor = 0;
            }
            if (noResultsDirty != 0L) {
                dirtyFlags |= noTextColor != 0 ? 536870912L : 268435456L;
            }
            noResultsVisibility = noTextColor != 0 ? 0 : gone;
        } else {
            noResultsVisibility = 0;
        }
        long infoTextDirty = dirtyFlags & 0xa1040L;
        // && binds tighter than ?:, so the info text shows only when the row is mandatory, visible
        // and editable. Otherwise it takes noValue, which is false.
        boolean showInfoText = infoTextDirty != 0L && isMandatory ? isEditable : noValue;
        if ((dirtyFlags & 0xa0001L) != 0L) {
            this.inputActionBinding.setTitleColor(buttonColor);
            this.inputActionBinding.setPaddingValue(buttonTextColor);
        }
        if ((dirtyFlags & 0x80001L) != 0L) {
            // Colors are pushed only when the scheme or a full invalidation is dirty. The zero
            // defaults from the color block are applied when no scheme value exists.
            this.inputActionBinding.setFillColor(accentColor);
            hintView.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(shimmerView, Converters.convertColorToDrawable(dividerColor));
            requiredMarker.setTextColor(secondaryTextColor);
            // The scheme value is passed as it stands, and it may be null.
            ProgressView.setThemeColors(progressView, colorSchemeValue);
            placeholderView.setTextColor(labelColor);
            ViewBindingAdapter.setBackground(editorFrame, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(searchView, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(bottomDivider, Converters.convertColorToDrawable(bottomBarColor));
        }
        // Only a full invalidation sets both included buttons to enabled. Later variable changes
        // do not reapply it.
        if ((0x80000L & dirtyFlags) != 0L) {
            ButtonStyleBinding primaryButton = this.inputActionBinding;
            Boolean isTrue = Boolean.TRUE;
            primaryButton.setEnabledState(isTrue);
            iconActionBinding.setEnabledState(isTrue);
        }
        if ((dirtyFlags & 0xa1440L) != 0L) {
            allReferenceListRecycler.setVisibility(selectedListVisibility);
        }
        if ((dirtyFlags & 0x80020L) != 0L) {
            TextViewBindingAdapter.setText(labelView, category);
            descriptionView.setInputDescContent(description);
            descriptionView.setInputDescStyle(descriptionRenderType);
            TextViewBindingAdapter.setText(placeholderView, label);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                placeholderView.setContentDescription(labelContentDescription);
            }
        }
        if ((dirtyFlags & 0x88020L) != 0L) {
            ViewAdapters.setVisible(labelView, showCategory);
        }
        if (infoTextDirty != 0L) {
            ViewAdapters.setVisible(hintView, showInfoText);
        }
        if ((dirtyFlags & 0x84000L) != 0L) {
            ViewAdapters.setVisible(container, showWhenNotFocusable);
            shimmerView.setVisibility(labelDividerVisibility);
            ViewAdapters.setVisible(placeholderView, showWhenNotFocusable);
            ViewAdapters.setVisible(gradient, isFocusable);
            // setImportantForAccessibility exists only from API level 16, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.mboundView12.setImportantForAccessibility(importantForAccessibility);
            }
        }
        if ((dirtyFlags & 0x84020L) != 0L) {
            ViewAdapters.setVisible(descriptionView, showDescription);
            ViewAdapters.setVisible(this.actionIcon, showRequiredIcon);
        }
        if ((0x80802L & dirtyFlags) != 0L) {
            this.mboundView6.setVisibility(selectedItemVisibility);
        }
        if ((dirtyFlags & 0xa1000L) != 0L) {
            requiredMarker.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x80440L) != 0L) {
            ViewAdapters.setVisible(progressView, showProgress);
        }
        if ((0x80200L & dirtyFlags) != 0L) {
            editorFrame.setVisibility(loadingDividerVisibility);
        }
        if ((dirtyFlags & 0xc4000L) != 0L) {
            ViewAdapters.setVisible(contentLayout, showFooter);
            ViewAdapters.setVisible(iconBinding.getRoot(), showSelectedItem);
        }
        if ((dirtyFlags & 0xa0440L) != 0L) {
            this.selectedReferenceListRecycler.setVisibility(optionListVisibility);
        }
        if ((dirtyFlags & 0xa1100L) != 0L) {
            helperText.setVisibility(noResultsVisibility);
        }
        // Included bindings run their own pending work after the parent has pushed its values into
        // them.
        ViewDataBinding.executeBindingsOn(iconBinding);
        ViewDataBinding.executeBindingsOn(this.inputActionBinding);
        ViewDataBinding.executeBindingsOn(iconActionBinding);
    }
}
