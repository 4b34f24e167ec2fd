/*
 * Binds a parameter input row whose icon switches between a date icon and a generic input icon.
 * Six variables are stored by setters that each OR a bit into mDirtyFlags and request a rebind:
 * theme colors and expansion as LiveData, the input model, a shimmer-style binder, a parameter
 * view state and an enabled flag. executeBindings takes and clears those bits and updates only the
 * views whose inputs changed. Two included layout bindings receive the same state, input and
 * lifecycle and are flushed at the end of each pass. Taps on the body go through ClickListener to
 * onItemClick, which acts only while the shimmer is not visible.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.listeners.ClickListener;
import app.binding.BindingAdapters;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;
import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class ItemParameterDateBinding extends ReportElementBinding implements ClickListener.ClickCallback {

    /**
     * Describes the two included layouts: one is placed under slot 0 (the root) and filled into
     * binding slot 9, the other is placed under slot 2 and filled into slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;

    /**
     * Views located by id rather than by tag; the guideline and the card end up at slots 10 and 11
     * of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ParameterInputDescriptionView descriptionView;
    /**
     * Single listener shared by every pass; executeBindings hands it to the body, and it calls
     * back onItemClick with id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Pending-change bits: 1 item, 2 and 8 the included bindings, 4 expanded, 16 the shimmer
     * LiveData, 32 input, 64 style, 128 state, 256 enabled, 512 full rebind. Higher bits are only
     * set on the local copy inside executeBindings to record which branch was taken. Every read
     * and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludedLayouts.setIncludes(0, new String[]{"item_input_action"}, new int[]{9}, new int[]{resources.LayoutIds.item_input_action});
        sIncludedLayouts.setIncludes(2, new String[]{"item_input_action_icon"}, new int[]{8}, new int[]{resources.LayoutIds.item_input_action_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(resources.ViewIds.guideline, 10);
        sViewsWithIds.put(resources.ViewIds.card, 11);
    }

    public ItemParameterDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and collects 12 views or included bindings into an array
        // indexed by the slot numbers used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewsWithIds));
    }

    private ItemParameterDateBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 5 is the number of observable local fields, matching ids 0 to 4 handled in
        // onFieldChange; each cast relies on the slot layout given by sIncludedLayouts and
        // sViewsWithIds.
        super(bindingComponent, root, 5, (ImageInputBinding) bindings[8], (ConstraintLayout) bindings[2]
                , (Guideline) bindings[10], (AppCompatImageView) bindings[7], (FrameLayout) bindings[4], (InputCardBinding) bindings[9]
                , (AppCompatImageView) bindings[1], (TextView) bindings[6], (CardView) bindings[11], (TextView) bindings[3]);
        // Registers the included bindings as children of this binding.
        setContainedBinding(this.header);
        // Clearing the tags removes the binding markers the layout used to locate these views.
        this.body.setTag((Object) null);
        this.icon.setTag((Object) null);
        this.frame.setTag((Object) null);
        setContainedBinding(this.inputFormContainer);
        this.badge.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.descriptionView = (ParameterInputDescriptionView) bindings[5];
        this.descriptionView.setTag((Object) null);
        this.caption.setTag((Object) null);
        this.label.setTag((Object) null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Sets bit 512 so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock, then each included binding is asked for its
        // own pending work, so work pending in either child also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.inputFormContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 512 is part of every section mask in executeBindings,
            // so the older bits add nothing.
            mDirtyFlags = 512;
        }
        this.header.invalidateAll();
        this.inputFormContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setState(@Nullable ParameterView state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable ShimmerAffectedInputBinder style) {
        this.mStyle = style;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setInput(@Nullable Input input) {
        this.mInput = input;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable LiveData<Boolean> Expanded) {
        updateLiveDataRegistration(2, Expanded);
        this.mExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> Item) {
        updateLiveDataRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and zeroed in one locked step; a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so that every section of this pass works from the same
        // values.
        LiveData<ThemeColors> item = this.mItem;
        LiveData<Boolean> expanded = this.mExpanded;
        Input input = this.mInput;
        ShimmerAffectedInputBinder style = this.mStyle;
        ParameterView state = this.mState;
        Boolean enabled = this.mEnabled;

        int textColor = 0;
        int hintColor = 0;
        int mandatoryColor = 0;
        int iconColor = 0;
        // Colors stay 0 when the LiveData or its current value is null; they are only applied
        // under the same 0x201 mask.
        if ((dirtyFlags & 0x201L) != 0L) {
            ThemeColors itemState = item != null ? item.getValue() : null;
            if (itemState != null) {
                textColor = itemState.getTextColor();
                hintColor = itemState.getHintColor();
                mandatoryColor = itemState.getMandatoryColor();
                iconColor = itemState.getIconColor();
            }
        }
        if ((dirtyFlags & 0x204L) != 0L && expanded != null) {
            expanded.getValue();
        }

        // 0x220 means the input changed or a full rebind is pending; all input-derived values are
        // computed together.
        long inputFlags = dirtyFlags & 0x220L;
        String descriptionRenderType;
        Drawable iconDrawable;
        boolean hasDescription;
        float alpha;
        String placeholder;
        boolean mandatory;
        String description;
        String label;
        String iconDescription;
        if (inputFlags != 0L) {
            Attributes attributes;
            Attributes descriptionAttributes;
            boolean readOnly;
            if (input != null) {
                attributes = input.getAttributes();
                descriptionAttributes = input.getAttributes();
                description = input.getDescription();
                readOnly = input.getReadOnly();
                placeholder = input.getPlaceholder();
                label = input.getLabel();
                mandatory = input.getMandatory();
            } else {
                attributes = null;
                descriptionAttributes = null;
                description = null;
                readOnly = false;
                placeholder = null;
                label = null;
                mandatory = false;
            }
            if (inputFlags != 0L) {
                // These bits only record the read-only and mandatory branches on the local copy;
                // bit 0x800 later selects the formatted mandatory label.
                dirtyFlags |= readOnly ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x220L) != 0L) {
                if (mandatory) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            RenderType renderType = attributes != null ? attributes.getRenderType() : null;
            descriptionRenderType = descriptionAttributes != null ? descriptionAttributes.getDescriptionRenderType() : null;
            boolean empty = TextUtils.isEmpty(description);
            // read-only inputs are drawn dimmed
            alpha = readOnly ? 0.8F : 1.0F;
            // A DATE render type picks the date icon and its description string; any other type,
            // or null attributes, falls back to the generic input icon.
            boolean isDate = renderType == RenderType.DATE;
            hasDescription = !empty;
            if ((dirtyFlags & 0x220L) != 0L) {
                dirtyFlags |= isDate ? 8396800L : 4198400L;
            }
            if (isDate) {
                iconDrawable = AppCompatResources.getDrawable(icon.getContext(), resources.DrawableIds.dateIcon);
            } else {
                iconDrawable = AppCompatResources.getDrawable(icon.getContext(), resources.DrawableIds.inputIcon);
            }
            iconDescription = icon.getResources().getString(isDate ? app.ui.StringIds.dateIconDescription : app.ui.StringIds.inputIconDescription);
        } else {
            // These defaults are never applied, because the view updates that use them sit behind
            // the same 0x220 mask.
            alpha = 0.0F;
            mandatory = false;
            iconDrawable = null;
            iconDescription = null;
            hasDescription = false;
            descriptionRenderType = null;
            placeholder = null;
            description = null;
            label = null;
        }

        int iconVisibility;
        boolean clickable;
        // Mask 0x350 covers full rebind, enabled, style and the shimmer LiveData, so a change to
        // enabled also re-reads the loading flag.
        if ((dirtyFlags & 0x350L) != 0L) {
            // Slot 4 is re-registered on each pass so it follows whichever LiveData the current
            // style returns; a null style, LiveData or value counts as not loading.
            LiveData loadingData = style != null ? style.getShimmerVisible() : null;
            updateLiveDataRegistration(4, loadingData);
            Boolean loadingValue = loadingData != null ? (Boolean) loadingData.getValue() : null;
            boolean loading = loadingValue != null ? loadingValue : false;
            if ((dirtyFlags & 0x250L) != 0L) {
                dirtyFlags |= loading ? 33554432L : 16777216L;
            }
            // 4 is View.INVISIBLE, so the icon keeps its space while loading. Example: a shimmer
            // value of true gives iconVisibility 4 and clickable false; null or false gives 0 and
            // true.
            iconVisibility = (dirtyFlags & 0x250L) != 0L && loading ? 4 : 0;
            clickable = !loading;
            if ((dirtyFlags & 0x350L) != 0L) {
                if (clickable) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            clickable = false;
            iconVisibility = 0;
        }

        long enabledFlags = dirtyFlags & 0x300L;
        boolean isEnabled;
        float rootPadding;
        float bodyPadding;
        if (enabledFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset enabled flag behaves as
            // disabled.
            isEnabled = ViewDataBinding.safeUnbox(enabled);
            if (enabledFlags != 0L) {
                if (isEnabled) {
                    dirtyFlags |= 0x8020000L;
                } else {
                    dirtyFlags |= 0x4010000L;
                }
            }
            // The two paddings swap. When enabled, the root gets rootPaddingEnabled and the body
            // gets rootPaddingDisabled; when disabled, the reverse.
            if (isEnabled) {
                rootPadding = rootLayout.getResources().getDimension(resources.DimenIds.rootPaddingEnabled);
            } else {
                rootPadding = rootLayout.getResources().getDimension(resources.DimenIds.rootPaddingDisabled);
            }
            bodyPadding = body.getResources().getDimension(isEnabled ? resources.DimenIds.rootPaddingDisabled : resources.DimenIds.rootPaddingEnabled);
        } else {
            bodyPadding = 0.0F;
            rootPadding = 0.0F;
            isEnabled = false;
        }

        String labelDescription;
        // Bit 0x800 was set in this pass only for a mandatory input, so the label is wrapped in
        // the mandatory format string here; the non-mandatory case is handled just below.
        if ((dirtyFlags & 0x800L) != 0L) {
            labelDescription = String.format(caption.getResources().getString(common.R.string.mandatory_label_format), label);
        } else {
            labelDescription = null;
        }
        // When only style or shimmer changed, the enabled section was skipped and isEnabled is
        // still false. The clickable marker forces a fresh read so the header visibility below
        // reflects the real enabled value.
        if ((dirtyFlags & 0x80000L) != 0L) {
            isEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x300L) != 0L) {
                if (isEnabled) {
                    dirtyFlags |= 0x8020000L;
                } else {
                    dirtyFlags |= 0x4010000L;
                }
            }
        }
        // A non-mandatory input uses the raw label as the caption's content description.
        if ((dirtyFlags & 0x220L) != 0L) {
            if (!mandatory) {
                labelDescription = label;
            }
        } else {
            labelDescription = null;
        }

        long actionFlags = dirtyFlags & 0x350L;
        int actionVisibility;
        if (actionFlags != 0L) {
            // The header is visible only when the row is enabled and not loading. Example: enabled
            // true while the shimmer shows gives clickable false, isEnabled false and visibility 8
            // (GONE).
            if (!clickable) {
                isEnabled = false;
            }
            if (actionFlags != 0L) {
                dirtyFlags |= isEnabled ? 2097152L : 1048576L;
            }
            actionVisibility = isEnabled ? 0 : 8;
        } else {
            actionVisibility = 0;
        }

        if ((dirtyFlags & 0x350L) != 0L) {
            header.getRoot().setVisibility(actionVisibility);
        }
        // 0x280 covers state or full rebind; both included bindings receive the same
        // ParameterView.
        if ((dirtyFlags & 0x280L) != 0L) {
            header.setModel(state);
            inputFormContainer.setModel(state);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            header.setInput(input);
            ImageViewBindingAdapter.setImageDrawable(icon, iconDrawable);
            ViewUtils.setVisible(frame, hasDescription);
            inputFormContainer.setInput(input);
            ViewUtils.setVisible(badge, mandatory);
            descriptionView.setInputDescContent(description);
            descriptionView.setInputDescStyle(descriptionRenderType);
            this.label.setHint(placeholder);
            TextViewBindingAdapter.setText(caption, label);
            // setAlpha needs API 11, setContentDescription API 4 and tint lists API 21; on older
            // builds those calls are skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                icon.setAlpha(alpha);
                rootLayout.setAlpha(alpha);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                icon.setContentDescription(iconDescription);
                caption.setContentDescription(labelDescription);
            }
        }
        // The expanded LiveData is passed unchanged to both included bindings.
        if ((dirtyFlags & 0x204L) != 0L) {
            header.setLoadingState(expanded);
            inputFormContainer.setEnabled(expanded);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            header.setEnabled(enabled);
            ViewBindingAdapter.setPaddingBottom(body, bodyPadding);
            ViewBindingAdapter.setPaddingBottom(rootLayout, rootPadding);
        }
        if ((dirtyFlags & 0x201L) != 0L) {
            header.setLiveItem(item);
            inputFormContainer.setState(item);
            this.label.setTextColor(textColor);
            this.label.setHintTextColor(hintColor);
            caption.setTextColor(textColor);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                icon.setImageTintList(Converters.convertColorToColorStateList(iconColor));
                badge.setImageTintList(Converters.convertColorToColorStateList(mandatoryColor));
            }
        }
        // Click handling and icon visibility both come from the shimmer state, so they are
        // refreshed together; clickable goes to bindClickListener with the shared listener.
        if ((dirtyFlags & 0x250L) != 0L) {
            BindingAdapters.bindClickListener(body, this.mCallback, clickable);
            icon.setVisibility(iconVisibility);
        }
        // Runs the children's pending bindings now, so they update in the same pass as this row.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(inputFormContainer);
    }

    @Override
    public final void onItemClick(int position, View v) {
        Input Input = this.mInput;
        ShimmerAffectedInputBinder vm = this.mStyle;
        ParameterView st = this.mState;
        if (vm != null) {
            LiveData<Boolean> LiveData = vm.getShimmerVisible();
            if (LiveData != null) {

                Boolean validation = LiveData.getValue();
                if (validation != null) {
                    boolean ValidationLiveData = validation;
                    if (ValidationLiveData == false && st != null) {
                        st.showInputElement(Input);
                    }
                }
            }
        }
    }

    /**
     * Each handler reacts only to fieldId 0, a change of the whole observed object, marking its
     * bit so the next pass redoes that section. Any other id returns false and triggers nothing.
     */
    private boolean onChangeValidationData(LiveData<ThemeColors> Object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Notifications from the included bindings set bit 2 here and bit 8 in onChangeActionBinding.
     */
    private boolean onChangeActionIconBinding(InputCardBinding Object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeEnabledData(LiveData<Boolean> Object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeActionBinding(ImageInputBinding Object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeLoadingData(LiveData<Boolean> Object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeValidationData((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeActionIconBinding((InputCardBinding) object, fieldId);
            case 2:
                return onChangeEnabledData((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeActionBinding((ImageInputBinding) object, fieldId);
            case 4:
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.inputFormContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setItem((LiveData<ThemeColors>) variable);
        } else if (66 == variableId) {
            setExpanded((LiveData<Boolean>) variable);
        } else if (56 == variableId) {
            setInput((Input) variable);
        } else if (7 == variableId) {
            setStyle((ShimmerAffectedInputBinder) variable);
        } else if (1 == variableId) {
            setState((ParameterView) variable);
        } else if (83 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
