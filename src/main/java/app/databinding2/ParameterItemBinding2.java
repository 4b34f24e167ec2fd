/*
 * Binds one template input row from an observed LiveData of ThemeColors, an Input and several
 * Boolean and Integer flags. These become colors, visibilities and alpha for the row's own views
 * and values for three included bindings: inputBinding, header and footer. Each setter stores its
 * value, ORs its own dirty bit and requests a rebind, and LiveData changes reach the same bits
 * through onFieldChange. executeBindings takes and clears the bits and computes each value only
 * when a bit it depends on is set. It writes the results under the same masks and then runs the
 * included bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;

import app.res.LayoutIds;
import app.res.ViewIds;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.choice.ChoiceSelectionListener;
import app.parameter.inject.ParameterView;
import app.state.ThemeColors;

public class ParameterItemBinding2 extends TemplateInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve binding slots in all. The root in slot 0 includes the paging header layout into
        // slot 6, and the view in slot 2 includes the footer button layout twice, into slots 7 and
        // 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
                0,
                new String[]{"item_parameter_paging_header"},
                new int[]{6},
                new int[]{LayoutIds.item_parameter_paging_header});
        sIncludes.setIncludes(
                2,
                new String[]{"footer_button", "footer_button"},
                new int[]{7, 8},
                new int[]{LayoutIds.footer_button, LayoutIds.footer_button});

        // These three views are found by id into slots 9 to 11, and the remaining slots are found
        // by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.dividerView, 9);
        sViewsWithIds.put(ViewIds.secondaryListView, 10);
        sViewsWithIds.put(ViewIds.tabListView, 11);
    }

    private final ParameterInputBinding14 inputBinding;
    private final LinearLayout itemLayout;
    /**
     * Dirty bits: 0x1 items, 0x2 and 0x8 the two counter bindings, 0x4 the shimmer LiveData, 0x10
     * input, 0x80 expanded, 0x100 count, 0x200 visible, 0x400 selected, 0x800 style, 0x1000
     * invalidate-all. Higher bits are set inside executeBindings to record which branch was taken.
     * Starting at -1 keeps the row pending until invalidateAll.
     */
    private long dirtyFlags = -1;

    public ParameterItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes,
                sViewsWithIds));
    }

    private ParameterItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, matching the four cases handled in onFieldChange.
        super(bindingComponent, root, 4,
                (CounterButtonBinding) bindings[7],
                (RecyclerView) bindings[10],
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[3],
                (ConstraintLayout) bindings[2],
                (CounterButtonBinding) bindings[8],
                (RecyclerView) bindings[11],
                (View) bindings[9],
                (TextView) bindings[5]);

        // Makes this binding the parent of the included binding, so the child's rebind requests
        // are routed through this one.
        setContainedBinding(this.header);
        this.container.setTag(null);
        this.emptyState.setTag(null);
        this.secondaryList.setTag(null);

        // The include placed in slot 6 is kept privately as inputBinding and is not exposed
        // through the base class.
        inputBinding = (ParameterInputBinding14) bindings[6];
        setContainedBinding(inputBinding);
        itemLayout = (LinearLayout) bindings[4];
        itemLayout.setTag(null);
        this.root.setTag(null);

        setContainedBinding(footer);

        this.title.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit 0x1000, which every mask in executeBindings
            // includes. It then cascades to the three included bindings so they rebind in full
            // too.
            dirtyFlags = 0x1000L;
        }
        inputBinding.invalidateAll();
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while any included binding still has work, not only when its
        // own flags are set.
        if (inputBinding.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 is the items LiveData, 1 and 3 are the counter bindings, and 2 is the
        // shimmer LiveData taken from the style. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onFooterChanged((CounterButtonBinding) object, fieldId);
            case 2:
                return onDataChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onSecondFooterChanged((CounterButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(LiveData<ThemeColors> object, int fieldId) {
        // Only field id 0, a change of the whole observed object such as a new LiveData value,
        // marks the row dirty. Other property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterChanged(CounterButtonBinding thisHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondFooterChanged(CounterButtonBinding thisHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onDataChanged(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setExpanded(@Nullable Boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets LiveData in the included bindings be observed against the same
        // lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        inputBinding.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that a setter racing with this pass leaves its bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> items = this.mItems;
        Input input = this.mInput;
        Boolean expanded = this.mExpanded;
        Integer count = this.mCount;
        Boolean visible = this.mVisible;
        Boolean selected = this.mSelected;
        ShimmerAffectedInputBinder style = this.mStyle;
        int itemLayoutVisibility = 0;
        ThemeColors state;
        int stateBackgroundColor;
        int accentColor;

        // Mask 0x1001 is items or invalidate-all. A null LiveData or a null value leaves
        // background and accent at 0.
        if ((dirtyFlags & 0x1001L) != 0) {
            if (items != null) {
                // read items.getValue()
                state = items.getValue();
            } else {
                state = null;
            }
            if (state != null) {
                stateBackgroundColor = state.getBackgroundColor();
                accentColor = state.getAccentColor();
            } else {
                accentColor = 0;
                stateBackgroundColor = 0;
            }
        } else {
            accentColor = 0;
            stateBackgroundColor = 0;
            state = null;
        }

        boolean showItemLayout = true;
        float containerAlpha = 0.0F;
        boolean notImageRender;
        int secondaryListVisibility;
        // Mask 0x1310 is input, count, visible or invalidate-all, which together are every input
        // to the item layout's visibility.
        if ((dirtyFlags & 0x1310L) != 0) {
            Attributes inputAttributes;
            if (input != null) {
                // read input.getAttributes()
                inputAttributes = input.getAttributes();
            } else {
                inputAttributes = null;
            }
            // A null Input or null attributes count as not IMAGE.
            boolean isImageRender = (inputAttributes != null ? inputAttributes.getRenderType() : null) == RenderType.IMAGE;
            if ((dirtyFlags & 0x1010L) != 0) {
                // These high bits only record the branch taken. 0x40000000, the non-image case,
                // later gates the second read of the visible flag.
                dirtyFlags |= isImageRender ? 0x100000000L : 0x80000000L;
            }
            notImageRender = !isImageRender;
            if ((dirtyFlags & 0x1310L) != 0) {
                if (notImageRender) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            long inputDirty = dirtyFlags & 0x1010L;
            // The secondary list is shown (0) only for IMAGE inputs and hidden (8) for every other
            // render type. The value is written only when the input mask is set.
            secondaryListVisibility = inputDirty != 0 && !isImageRender ? 8 : 0;
            if (inputDirty != 0) {
                boolean isReadOnly;
                if (input != null) {
                    isReadOnly = input.getReadOnly();
                } else {
                    isReadOnly = false;
                }
                if (inputDirty != 0) {
                    dirtyFlags |= isReadOnly ? 0x40000L : 0x20000L;
                }
                // Read-only inputs are drawn at 0.8 alpha and editable ones at 1.0, and a null
                // Input counts as editable. The 0.0 default is never written, because the alpha
                // write below uses this same input mask.
                containerAlpha = isReadOnly ? 0.8F : 1.0F;
            }
        } else {
            secondaryListVisibility = 0;
            notImageRender = false;
        }

        long visibleDirty = dirtyFlags & 0x1201L;
        boolean isVisible;
        if (visibleDirty != 0) {
            // safeUnbox turns a null Boolean into false, so an unset visible flag is treated as
            // not visible.
            isVisible = ViewDataBinding.safeUnbox(visible);
            if (visibleDirty != 0) {
                if (isVisible) {
                    // 0x5100000 selects the title and tint color reads below, and 0x2880000
                    // selects the text and icon color reads.
                    dirtyFlags |= 0x5100000L;
                } else {
                    dirtyFlags |= 0x2880000L;
                }
            }
        } else {
            isVisible = false;
        }

        long selectedDirty = dirtyFlags & 0x1400L;
        int rootVisibility;
        if (selectedDirty != 0) {
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0) {
                dirtyFlags |= isSelected ? 0x4000L : 0x2000L;
            }
            // A null or false selected flag makes the whole row GONE (8).
            rootVisibility = isSelected ? 0 : 8;
        } else {
            rootVisibility = 0;
        }

        long styleDirty = dirtyFlags & 0x1804L;
        int emptyStateVisibility;
        if (styleDirty != 0) {
            LiveData visibleShimmering;
            if (style != null) {
                // read style.getVisibleShimmering()
                visibleShimmering = style.getShimmerVisible();
            } else {
                visibleShimmering = null;
            }
            // Observes the style's shimmer LiveData as local field 2, so a change of its value
            // sets bit 0x4 through onDataChanged and reruns this block. Registering a new style's
            // LiveData replaces the one observed in that slot.
            updateLiveDataRegistration(2, visibleShimmering);
            boolean isShimmering = ViewDataBinding.safeUnbox(
                    visibleShimmering != null ? (Boolean) visibleShimmering.getValue() : null);
            if (styleDirty != 0) {
                dirtyFlags |= isShimmering ? 0x10000L : 0x8000L;
            }
            // While shimmering, the empty state is INVISIBLE (4), which keeps its space, rather
            // than GONE.
            emptyStateVisibility = isShimmering ? 4 : 0;
        } else {
            emptyStateVisibility = 0;
        }

        boolean notImageAndHidden;
        // Runs only on the non-image branch, where notImageAndHidden becomes true when the visible
        // flag is false or null.
        if ((dirtyFlags & 0x40000000L) != 0) {
            isVisible = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x1201L) != 0) {
                if (isVisible) {
                    dirtyFlags |= 0x5100000L;
                } else {
                    dirtyFlags |= 0x2880000L;
                }
            }
            notImageAndHidden = !isVisible;
        } else {
            notImageAndHidden = false;
        }

        long layoutDirty = dirtyFlags & 0x1310L;
        if (layoutDirty != 0) {
            // For an IMAGE input the flag is forced off, so it holds only for a non-image input
            // that is not visible.
            if (!notImageRender) {
                notImageAndHidden = false;
            }
            if (layoutDirty != 0) {
                if (notImageAndHidden) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            notImageAndHidden = false;
        }

        int titleColor;
        int textColor;
        int iconColor;
        int tintColor;
        // Reads only the colors the chosen branch needs: 0x1000000 and 0x4100000 give title and
        // tint when visible, and 0x800000 and 0x80000 give text and icon when not.
        if ((dirtyFlags & 0x5980000L) != 0) {
            if (items != null) {
                state = items.getValue();
            }
            titleColor = (dirtyFlags & 0x1000000L) != 0 && state != null ? state.getTitleColor() : 0;
            textColor = (dirtyFlags & 0x800000L) != 0 && state != null ? state.getTextColor() : 0;
            iconColor = (dirtyFlags & 0x80000L) != 0 && state != null ? state.getIconColor() : 0;
            if ((dirtyFlags & 0x4100000L) != 0 && state != null) {
                tintColor = state.getTintColor();
            } else {
                tintColor = 0;
            }
        } else {
            titleColor = 0;
            textColor = 0;
            iconColor = 0;
            tintColor = 0;
        }

        // the item layout is shown only for hidden non-image inputs without a count
        if ((dirtyFlags & 0x400000L) == 0 || ViewDataBinding.safeUnbox(count) != 0) {
            showItemLayout = false;
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            if (isVisible) {
                iconColor = tintColor;
            }
            if (!isVisible) {
                titleColor = textColor;
            }
            if (!isVisible) {
                tintColor = 0;
            }
        } else {
            titleColor = 0;
            iconColor = 0;
            tintColor = 0;
        }

        long itemLayoutDirty = dirtyFlags & 0x1310L;
        if (itemLayoutDirty != 0) {
            // Together with the count check above, the item layout stays visible only for a
            // non-image, not visible input whose count is null or 0. For example, a count of 3
            // hides it with 8.
            if (!notImageAndHidden) {
                showItemLayout = false;
            }
            if (itemLayoutDirty != 0) {
                dirtyFlags |= showItemLayout ? 0x10000000L : 0x8000000L;
            }
            if (!showItemLayout) {
                itemLayoutVisibility = 8;
            }
        }

        if ((dirtyFlags & 0x1201L) != 0) {
            this.header.setCount(tintColor);
            this.header.setIndex(iconColor);
            this.header.setOffset(titleColor);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            // View.setAlpha needs API 11 or later.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.container.setAlpha(containerAlpha);
            }
            this.secondaryList.setVisibility(secondaryListVisibility);
            this.inputBinding.setInput(input);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(stateBackgroundColor));
            this.inputBinding.setState(state);
            this.title.setTextColor(accentColor);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.emptyState.setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // The expanded value is passed on as the included input binding's required flag.
            this.inputBinding.setRequired(expanded);
        }
        if ((dirtyFlags & 0x1310L) != 0) {
            this.itemLayout.setVisibility(itemLayoutVisibility);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.root.setVisibility(rootVisibility);
        }
        // Runs the included bindings after this pass has handed them their new values, so those
        // values are applied in the same pass.
        executeBindingsOn(inputBinding);
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }

    @Override
    public void setItem(@Nullable ParameterView handler) {
        // Neither this nor setSection sets a bit or requests a rebind, and executeBindings reads
        // neither field, so the value is only stored.
        this.mItem = handler;
    }

    @Override
    public void setStyle(@Nullable ShimmerAffectedInputBinder style) {
        this.mStyle = style;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSection(@Nullable ChoiceSelectionListener listener) {
        this.mSection = listener;
    }

    @Override
    public void setInput(@Nullable Input input) {
        this.mInput = input;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable LiveData<ThemeColors> items) {
        // Registers the new LiveData as local field 0 before storing it, so later value changes
        // reach onItemChanged and set bit 0x1.
        updateLiveDataRegistration(0, items);
        this.mItems = items;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps each variable id to its setter. An unknown id returns false, and a value of the
        // wrong type fails its cast.
        boolean variableSet = true;
        if (177 == variableId) {
            setItems((LiveData<ThemeColors>) variable);
        } else if (56 == variableId) {
            setInput((Input) variable);
        } else if (1 == variableId) {
            setItem((ParameterView) variable);
        } else if (24 == variableId) {
            setSection((ChoiceSelectionListener) variable);
        } else if (76 == variableId) {
            setExpanded((Boolean) variable);
        } else if (157 == variableId) {
            setCount((Integer) variable);
        } else if (60 == variableId) {
            setVisible((Boolean) variable);
        } else if (162 == variableId) {
            setSelected((Boolean) variable);
        } else if (4 == variableId) {
            setStyle((ShimmerAffectedInputBinder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
