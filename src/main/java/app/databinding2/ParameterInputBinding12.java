/*
 * Binds a parameter input card. Theme colors come from a ThemeColors LiveData. The Input model
 * supplies label, placeholder, description, render type, mandatory and read-only flags. Two
 * presenters supply shimmer LiveData. These values are spread over a box-style and a line-style
 * number field, title and body containers, a mandatory icon, a description view and two included
 * child bindings. Each setter records a bit in dirtyFlags and requests a rebind, and LiveData
 * changes come back through onFieldChange. executeBindings reads and clears the bits, touches only
 * the views whose mask matches, and then flushes both child bindings in the same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.parameter.inject.ParameterView;
import res.LayoutIds;
import res.ViewIds;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.state.ThemeColors;
import app.ui.StringIds;
import util.ViewAdapters;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;

public class ParameterInputBinding12 extends InputFormBinding2 {

    /**
     * Index 0 pulls in item_input_action at slot 11, and index 2 pulls in item_input_action_icon
     * at slot 10. Both child bindings go to the superclass constructor and are later flushed by
     * executeBindingsOn.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views without a binding tag are found by id into slots 12 to 15. With the tagged views in
     * slots 0 to 9 and the two includes, this fills the 16-slot array that mapBindings returns.
     */
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(0,
                new String[]{"item_input_action"},
                new int[]{11},
                new int[]{LayoutIds.item_input_action});
        includedLayouts.setIncludes(2,
                new String[]{"item_input_action_icon"},
                new int[]{10},
                new int[]{LayoutIds.item_input_action_icon});
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.top_barrier, 12);
        viewIds.put(ViewIds.container, 13);
        viewIds.put(ViewIds.description_container, 14);
        viewIds.put(ViewIds.bottom_barrier, 15);
    }

    /**
     * Taken from slot 6 and kept in this class rather than the superclass. Every input rebind
     * gives it the description text and its render style.
     */
    private final ParameterInputDescriptionView descriptionView;
    /**
     * Bits 0x1 to 0x400 mark which source changed, and 0x800 means rebind everything. Bits from
     * 0x1000 up are only ever set on the local copy inside executeBindings, where they record
     * which branch a value took so later blocks can test it.
     */
    private long dirtyFlags;

    public ParameterInputBinding12(final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }

    private ParameterInputBinding12(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 6 is the number of observable local fields, matching onFieldChange cases 0 to 5. The
        // view arguments are picked out of the mapped slots by index.
        super(bindingComponent, root, 6, (ActionBinding) bindings[10], (Barrier) bindings[13],
                (ConstraintLayout) bindings[2], (View) bindings[9], (EditText) bindings[5],
                (ConstraintLayout) bindings[4], (EditText) bindings[8], (ConstraintLayout) bindings[7],
                (FrameLayout) bindings[14], (InputCardBinding) bindings[11], (AppCompatImageView) bindings[1],
                (TextView) bindings[3], (ConstraintLayout) bindings[0], (View) bindings[15], (View) bindings[12]);
        // -1 is overwritten by invalidateAll at the end. setContainedBinding links each included
        // binding to this one, and clearing a view's tag removes the marker used while mapping it.
        this.dirtyFlags = -1L;
        this.setContainedBinding(this.header);
        this.container.setTag((Object) null);
        this.shimmerViewBox.setTag((Object) null);
        this.editInputNumberBox.setTag((Object) null);
        this.titleContainer.setTag((Object) null);
        this.editInputNumberLine.setTag((Object) null);
        this.bodyContainer.setTag((Object) null);
        this.setContainedBinding(this.inputFormContainer);
        this.icon.setTag((Object) null);
        this.descriptionView = (ParameterInputDescriptionView) bindings[6];
        this.descriptionView.setTag((Object) null);
        this.label.setTag((Object) null);
        this.bottomContainer.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange case 2, the loading LiveData registered by setLoading. Only
     * field id 0, a whole-value change, sets 0x4, so the next pass hands the loading LiveData to
     * both children again.
     */
    private boolean onEditableChanged(final LiveData<Boolean> param1, final int param2) {
        if (param2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Reached through case 0, the screen-data LiveData. It sets 0x1 so the 0x801 blocks re-read
     * and reapply every color.
     */
    private boolean onItemChanged(final LiveData<ThemeColors> param1, final int param2) {
        if (param2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onActionChanged(final ActionBinding param1, final int param2) {
        if (param2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Reached through case 3, the presenter's shimmerVisible LiveData that executeBindings
     * registers. 0x8 lies in masks 0xB08 and 0x908, so header visibility and the box field's
     * visibility are recomputed.
     */
    private boolean onVisibleChanged(final LiveData<Boolean> param1, final int param2) {
        if (param2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Reached through case 5, the secondary presenter's shimmerVisible. 0x20 lies in masks 0xC60
     * and 0xC20, so the line field's visibility and the shimmer box are recomputed.
     */
    private boolean onSwitchChanged(final LiveData<Boolean> param1, final int param2) {
        if (param2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onIconActionChanged(final InputCardBinding param1, final int param2) {
        if (param2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so changes arriving during this pass set fresh bits and
        // schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LiveData<ThemeColors> mScreenData = this.mScreenData;
        final LiveData<Boolean> mLoading = this.mLoading;
        final Input input = this.mInput;
        final ParameterView item2 = this.mItem;
        final ShimmerAffectedInputBinder presenter = this.mPresenter;
        final Boolean mEnabled = this.mEnabled;
        final ShimmerAffectedInputBinder mSecondPresenter = this.mSecondaryPresenter;
        int headerVisibility = 0;
        int backgroundColor;
        int labelColor;
        int iconColor;
        int textColor;
        ThemeColors item;
        // 0x801 means screen data changed or a full rebind is pending. A null LiveData or a null
        // value leaves all four colors at 0.
        if ((dirtyFlags & 0x801L) != 0x0L) {
            if (mScreenData != null) {
                item = mScreenData.getValue();
            } else {
                item = null;
            }
            if (item != null) {
                backgroundColor = item.getBackgroundColor();
                textColor = item.getTextColor();
                labelColor = item.getLabelColor();
                iconColor = item.getIconColor();
            } else {
                textColor = 0;
                backgroundColor = 0;
                labelColor = 0;
                iconColor = 0;
            }
        } else {
            textColor = 0;
            backgroundColor = 0;
            labelColor = 0;
            iconColor = 0;
            item = null;
        }
        if ((dirtyFlags & 0x804L) != 0x0L && mLoading != null) {
            Boolean loadingValue = mLoading.getValue();
        }
        int titleContainerVisibility;
        boolean isLine;
        String label;
        boolean editable;
        float alpha;
        int bodyContainerVisibility;
        boolean mandatory;
        String placeholder;
        String descriptionRenderType;
        String description;
        // 0xC60 covers the input, the secondary presenter, its shimmer and a full rebind. The
        // shimmer box below needs isLine as well as the secondary shimmer state.
        if ((dirtyFlags & 0xC60L) != 0x0L) {
            Attributes attributes;
            if (input != null) {
                attributes = input.getAttributes();
            } else {
                attributes = null;
            }
            RenderType renderType;
            if (attributes != null) {
                renderType = attributes.getRenderType();
            } else {
                renderType = null;
            }
            // Example: renderType LINE gives titleContainerVisibility 8 (GONE) and
            // bodyContainerVisibility 0. Any other value, including null from a missing Input or
            // Attributes, gives 0 for the title container and 8 for the body.
            long inputDirty = dirtyFlags & 0x840L;
            if (inputDirty != 0x0L) {
                boolean notLine = renderType != RenderType.LINE;
                if (inputDirty != 0x0L) {
                    dirtyFlags |= notLine ? 0x200000L : 0x100000L;
                }
                if (!notLine) {
                    titleContainerVisibility = 8;
                } else {
                    titleContainerVisibility = 0;
                }
            } else {
                titleContainerVisibility = 0;
            }
            isLine = renderType == RenderType.LINE;
            if ((dirtyFlags & 0x840L) != 0x0L) {
                dirtyFlags |= isLine ? 0x20000L : 0x10000L;
            }
            // 0x80000 (line) is tested later to decide whether the shimmer box may be shown.
            // 0x40000 records the opposite branch.
            if ((dirtyFlags & 0xC60L) != 0x0L) {
                if (isLine) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            long inputDirty2 = dirtyFlags & 0x840L;
            if (inputDirty2 != 0x0L && !isLine) {
                bodyContainerVisibility = 8;
            } else {
                bodyContainerVisibility = 0;
            }
            if (inputDirty2 != 0x0L && attributes != null) {
                descriptionRenderType = attributes.getDescriptionRenderType();
            } else {
                descriptionRenderType = null;
            }
            // The Input's text fields and flags are read only when the input itself or a full
            // rebind is pending. Otherwise they stay null or false, and the views using them are
            // not written either, because that block also needs 0x840.
            if (inputDirty2 != 0x0L) {
                boolean readOnly;
                if (input != null) {
                    description = input.getDescription();
                    readOnly = input.getReadOnly();
                    placeholder = input.getPlaceholder();
                    label = input.getLabel();
                    mandatory = input.getMandatory();
                } else {
                    readOnly = false;
                    mandatory = false;
                    description = null;
                    placeholder = null;
                    label = null;
                }
                if (inputDirty2 != 0x0L) {
                    dirtyFlags |= readOnly ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x840L) != 0x0L) {
                    if (mandatory) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Example: readOnly true makes both number fields non-focusable and dims the
                // bottom container to alpha 0.8. readOnly false keeps both fields focusable at
                // alpha 1.0.
                editable = !readOnly;
                alpha = readOnly ? 0.8f : 1.0f;
            } else {
                editable = false;
                mandatory = false;
                placeholder = null;
                description = null;
                label = null;
                alpha = 0.0f;
            }
        } else {
            editable = false;
            isLine = false;
            bodyContainerVisibility = 0;
            titleContainerVisibility = 0;
            mandatory = false;
            placeholder = null;
            descriptionRenderType = null;
            description = null;
            label = null;
            alpha = 0.0f;
        }
        boolean notShimmering;
        int titleEditVisibility;
        // 0xB08 means the presenter, its shimmer LiveData, enabled or a full rebind changed. Slot
        // 3 is pointed at the current presenter's shimmerVisible so later value changes arrive as
        // case 3. With no presenter, null is passed and safeUnbox turns the missing value into
        // false.
        if ((dirtyFlags & 0xB08L) != 0x0L) {
            LiveData<Boolean> shimmerVisible;
            if (presenter != null) {
                shimmerVisible = presenter.getShimmerVisible();
            } else {
                shimmerVisible = null;
            }
            this.updateLiveDataRegistration(3, shimmerVisible);
            boolean shimmering = ViewDataBinding.safeUnbox(shimmerVisible != null ? shimmerVisible.getValue() : null);
            if ((dirtyFlags & 0x908L) != 0x0L) {
                dirtyFlags |= shimmering ? 0x20000000L : 0x10000000L;
            }
            notShimmering = !shimmering;
            if ((dirtyFlags & 0xB08L) != 0x0L) {
                if (notShimmering) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // the title field stays in the layout but turns invisible while the shimmer shows
            titleEditVisibility = (dirtyFlags & 0x908L) != 0x0L && shimmering ? 4 : 0;
        } else {
            titleEditVisibility = 0;
            notShimmering = false;
        }
        // The same pattern for the secondary presenter on slot 5. Its shimmer value makes the line
        // field invisible (4) while true and visible (0) otherwise.
        long secondaryDirty = dirtyFlags & 0xC20L;
        LiveData<Boolean> mSecondPresenterShimmerVisible;
        Boolean secondaryShimmering;
        int bodyEditVisibility;
        if (secondaryDirty != 0x0L) {
            if (mSecondPresenter != null) {
                mSecondPresenterShimmerVisible = mSecondPresenter.getShimmerVisible();
            } else {
                mSecondPresenterShimmerVisible = null;
            }
            this.updateLiveDataRegistration(5, mSecondPresenterShimmerVisible);
            if (mSecondPresenterShimmerVisible != null) {
                secondaryShimmering = mSecondPresenterShimmerVisible.getValue();
            } else {
                secondaryShimmering = null;
            }
            boolean shimmering = ViewDataBinding.safeUnbox(secondaryShimmering);
            if (secondaryDirty != 0x0L) {
                if (shimmering) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            bodyEditVisibility = shimmering ? 4 : 0;
        } else {
            bodyEditVisibility = 0;
            mSecondPresenterShimmerVisible = null;
            secondaryShimmering = null;
        }
        boolean enabledValue;
        // mEnabled is unboxed only when the presenter is not shimmering (bit 0x800000). A null
        // Boolean unboxes to false.
        if ((dirtyFlags & 0x800000L) != 0x0L) {
            enabledValue = ViewDataBinding.safeUnbox(mEnabled);
        } else {
            enabledValue = false;
        }
        boolean showDivider;
        // Runs only for LINE inputs with 0xC60 pending (bit 0x80000). It re-reads the secondary
        // shimmer and falls back to the value read above. Example: a line input whose secondary
        // shimmer is false gives showDivider true, so the shimmer box becomes visible.
        if ((dirtyFlags & 0x80000L) != 0x0L) {
            if (mSecondPresenter != null) {
                mSecondPresenterShimmerVisible = mSecondPresenter.getShimmerVisible();
            }
            this.updateLiveDataRegistration(5, mSecondPresenterShimmerVisible);
            boolean shimmering = ViewDataBinding.safeUnbox(mSecondPresenterShimmerVisible != null ? mSecondPresenterShimmerVisible.getValue() : secondaryShimmering);
            if ((dirtyFlags & 0xC20L) != 0x0L) {
                if (shimmering) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            showDivider = true;
            if (shimmering) {
                showDivider = false;
            }
        } else {
            showDivider = false;
        }
        // mandatory inputs announce their label through the formatted resource string
        String contentDescription = (dirtyFlags & 0x2000L) != 0x0L
                ? String.format(this.label.getResources().getString(StringIds.mandatory_label), label) : null;
        // Non-mandatory inputs use the plain label as the description. Without 0x840 the value is
        // null, and it is only applied inside the 0x840 block.
        if ((dirtyFlags & 0x840L) != 0x0L) {
            if (!mandatory) {
                contentDescription = label;
            }
        } else {
            contentDescription = null;
        }
        // Forces the shimmer box hidden for every non-LINE input, and whenever none of its sources
        // changed.
        if ((dirtyFlags & 0xC60L) == 0x0L || !isLine) {
            showDivider = false;
        }
        long shimmerDirty = dirtyFlags & 0xB08L;
        // Example: enabled TRUE with no shimmer leaves headerVisibility at 0. A showing shimmer
        // forces enabledValue false and the header becomes GONE (8), and so does a null or FALSE
        // enabled.
        if (shimmerDirty != 0x0L) {
            if (!notShimmering) {
                enabledValue = false;
            }
            if (shimmerDirty != 0x0L) {
                dirtyFlags |= enabledValue ? 0x2000000L : 0x1000000L;
            }
            if (!enabledValue) {
                headerVisibility = 8;
            }
        }
        if ((dirtyFlags & 0xB08L) != 0x0L) {
            this.header.getRoot().setVisibility(headerVisibility);
        }
        // 0x880 means the ParameterView changed or a full rebind is pending; the ParameterView
        // goes to both child bindings.
        if ((dirtyFlags & 0x880L) != 0x0L) {
            this.header.setModel(item2);
            this.inputFormContainer.setModel(item2);
        }
        // Every Input-derived value computed above is written here in one block, so label, hint,
        // focusability, containers, icon, description and alpha always change together.
        if ((dirtyFlags & 0x840L) != 0x0L) {
            this.header.setInput(input);
            this.editInputNumberBox.setFocusable(editable);
            this.editInputNumberBox.setFocusableInTouchMode(editable);
            this.editInputNumberBox.setHint(placeholder);
            this.titleContainer.setVisibility(titleContainerVisibility);
            this.editInputNumberLine.setFocusable(editable);
            this.editInputNumberLine.setFocusableInTouchMode(editable);
            this.editInputNumberLine.setHint(placeholder);
            this.bodyContainer.setVisibility(bodyContainerVisibility);
            this.inputFormContainer.setInput(input);
            ViewAdapters.setVisible(this.icon, mandatory);
            this.descriptionView.setInputDescContent(description);
            this.descriptionView.setInputDescStyle(descriptionRenderType);
            TextViewBindingAdapter.setText(this.label, label);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.label.setContentDescription(contentDescription);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.bottomContainer.setAlpha(alpha);
            }
        }
        // The loading LiveData object itself, not its current value, is handed to both children.
        if ((dirtyFlags & 0x804L) != 0x0L) {
            this.header.setLoadingState(mLoading);
            this.inputFormContainer.setEnabled(mLoading);
        }
        if ((dirtyFlags & 0xA00L) != 0x0L) {
            this.header.setEnabled(mEnabled);
        }
        // Colors go to the shimmer-box background, both number fields, the cursor, the icon tint
        // and the label. The raw screen-data LiveData also goes to both children.
        if ((dirtyFlags & 0x801L) != 0x0L) {
            this.header.setLiveItem(mScreenData);
            ViewBindingAdapter.setBackground(this.shimmerViewBox, Converters.convertColorToDrawable(backgroundColor));
            this.editInputNumberBox.setTextColor(textColor);
            BindingAdapters.bindItemState(this.editInputNumberBox, item);
            app.util.ViewUtils.applyCursorTheme(this.editInputNumberBox, item);
            this.editInputNumberLine.setTextColor(textColor);
            this.inputFormContainer.setState(mScreenData);
            ViewAdapters.setTint(this.icon, iconColor);
            this.label.setTextColor(labelColor);
        }
        if ((dirtyFlags & 0xC60L) != 0x0L) {
            ViewAdapters.setVisible(this.shimmerViewBox, showDivider);
        }
        if ((dirtyFlags & 0x908L) != 0x0L) {
            this.editInputNumberBox.setVisibility(titleEditVisibility);
        }
        // Only a full rebind (0x800) clears the line field's background.
        if ((dirtyFlags & 0x800L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.editInputNumberLine, null);
        }
        if ((dirtyFlags & 0xC20L) != 0x0L) {
            this.editInputNumberLine.setVisibility(bodyEditVisibility);
        }
        // Flushes the included bindings within this pass, so their views are current when this
        // call returns.
        executeBindingsOn(this.header);
        executeBindingsOn(this.inputFormContainer);
    }

    /**
     * Reports pending work if any bit of this binding is set, or if either included binding still
     * has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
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

    /**
     * 0x800 is part of every source mask tested in executeBindings, so the next pass rewrites all
     * views. Both children are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        this.header.invalidateAll();
        this.inputFormContainer.invalidateAll();
        this.requestRebind();
    }

    /**
     * Each setter follows the same pattern. It stores its value, sets its own dirty bit under the
     * lock, notifies with the id that setVariable matches it by, and requests a rebind. The bit
     * decides which views the next executeBindings touches.
     */
    @Override
    public void setItem(final ParameterView item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPresenter(final ShimmerAffectedInputBinder presenter) {
        // 0x100 lies in 0xB08, so a new presenter re-registers slot 3 and recomputes header and
        // box-field visibility.
        this.mPresenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSecondaryPresenter(final ShimmerAffectedInputBinder secondaryPresenter) {
        // 0x400 lies in 0xC60 and 0xC20, so a new secondary presenter re-registers slot 5 and
        // recomputes the line field and the shimmer box.
        this.mSecondaryPresenter = secondaryPresenter;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setInput(final Input input) {
        this.mInput = input;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLoading(final LiveData<Boolean> loading) {
        // Registers at slot 2 before storing the value, so later value changes call onFieldChange
        // case 2.
        this.updateLiveDataRegistration(2, loading);
        this.mLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                return this.onSwitchChanged((LiveData<Boolean>) o, n2);
            }
            case 4: {
                return this.onActionChanged((ActionBinding) o, n2);
            }
            case 3: {
                return this.onVisibleChanged((LiveData<Boolean>) o, n2);
            }
            case 2: {
                return this.onEditableChanged((LiveData<Boolean>) o, n2);
            }
            case 1: {
                return this.onIconActionChanged((InputCardBinding) o, n2);
            }
            case 0: {
                return this.onItemChanged((LiveData<ThemeColors>) o, n2);
            }
        }
    }

    @Override
    public void setEnabled(final Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setScreenData(final LiveData<ThemeColors> screenData) {
        // Registers at slot 0 before storing the value, so later value changes call onFieldChange
        // case 0.
        this.updateLiveDataRegistration(0, screenData);
        this.mScreenData = screenData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so any LiveData they register follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.inputFormContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns false for ids this layout has no variable for, so callers can tell an unknown
        // variable apart from one that was set.
        boolean b;
        if (177 == n) {
            b = true;
            this.setScreenData((LiveData<ThemeColors>) o);
        }
        else if (66 == n) {
            b = true;
            this.setLoading((LiveData<Boolean>) o);
        }
        else if (56 == n) {
            b = true;
            this.setInput((Input) o);
        }
        else if (1 == n) {
            b = true;
            this.setItem((ParameterView) o);
        }
        else if (5 == n) {
            b = true;
            this.setPresenter((ShimmerAffectedInputBinder) o);
        }
        else if (83 == n) {
            b = true;
            this.setEnabled((Boolean) o);
        }
        else if (6 == n) {
            b = true;
            this.setSecondaryPresenter((ShimmerAffectedInputBinder) o);
        }
        else {
            b = false;
        }
        return b;
    }
}
