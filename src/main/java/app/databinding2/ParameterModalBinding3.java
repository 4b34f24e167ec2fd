/*
 * Binds the parameter modal layout by mapping eleven view slots, three of them included layouts.
 * It feeds theme colors, an Input's label and the footer, banner and count values into those views
 * and forwards work to three nested bindings. Each setter stores its value, sets one dirtyFlags
 * bit and requests a rebind, and onFieldChange sets bits when an observed object reports a change.
 * executeBindings snapshots and clears the bits, updates only the views whose inputs changed, and
 * adds temporary bits recording which branch of the footer flag it took.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.binding.BindingAdapters;
import app.res.R;
import app.state.ThemeColors;

public class ParameterModalBinding3 extends BannerListBinding7 {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * Bits 0x1 to 0x80 mark which input changed (items, list binding, two counter buttons, input,
     * showFooter, count, bannerVisible) and 0x100 marks a full invalidate; higher bits are only
     * ever set inside executeBindings. Starting at -1 sets every bit, so the first pass treats
     * everything as changed.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 0, the root, contains toolbar_parameter_modal bound into slot 5, and slot 2
        // contains two footer_button layouts in slots 6 and 7; mapBindings builds nested bindings
        // for those slots.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[]{"toolbar_parameter_modal"}, new int[]{5}, new int[]{R.layout.toolbar_parameter_modal});
        includes.setIncludes(2, new String[]{"footer_button", "footer_button"}, new int[]{6, 7}, new int[]{R.layout.footer_button, R.layout.footer_button});
        // Views found by id rather than by binding tag go to slots 8, 9 and 10.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.divider1, 8);
        viewIds.put(R.id.main_content, 9);
        viewIds.put(R.id.container2, 10);
    }

    public ParameterModalBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private ParameterModalBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves observer slots 0 to 3, which onFieldChange maps to the
        // items LiveData, the ToggleRowBinding2 from slot 5 and the two CounterButtonBindings from
        // slots 6 and 7.
        super(bindingComponent, root, 4, (CounterButtonBinding) bindings[6],
                (RecyclerView) bindings[8],
                (LinearLayout) bindings[0],
                (View) bindings[3],
                (RecyclerView) bindings[10],
                (BannerMessageView) bindings[1],
                (ConstraintLayout) bindings[2],
                (CounterButtonBinding) bindings[7],
                (RecyclerView) bindings[9],
                (ToggleRowBinding2) bindings[5],
                (TextView) bindings[4]
        );
        // Nested bindings are registered as contained so their rebind requests go through this
        // binding, and the tags mapBindings used to find views are cleared.
        setContainedBinding(toolbar);
        this.emptyContainer.setTag(null);
        this.divider.setTag(null);
        this.banner.setTag(null);
        this.container.setTag(null);
        setContainedBinding(footerToolbar);
        setContainedBinding(emptyState);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Like the other on...Changed handlers, it reacts only to fieldId 0, the whole-object change
     * id, by setting its own bit and returning true; any other fieldId returns false and schedules
     * nothing.
     */
    private boolean onStartButtonChanged(CounterButtonBinding button, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onEndButtonChanged(CounterButtonBinding button, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(LiveData<ThemeColors> state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onListChanged(ToggleRowBinding2 list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits that a later pass picks up instead of losing them.
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        LiveData<ThemeColors> items = this.items;
        Input input = this.input;
        Boolean hasFooter = this.showFooter;
        Integer count = this.count;
        Boolean showBanner = this.bannerVisible;
        String inputLabel = null;
        ThemeColors state = null;
        boolean isFooterStatic = false;

        int statePrimaryColor = 0;
        int containerBackground = 0;
        int barColor = 0;
        int stateBannerColor = 0;
        // 0x101 means items changed or a full invalidate; with no LiveData or a null value, all
        // four colors stay 0.
        if ((localDirtyFlags & 0x101L) != 0) {
            state = items != null ? items.getValue() : null;
            if(state != null) {
                barColor = state.getDividerColor();
                stateBannerColor = state.getBannerColor();
                containerBackground = state.getBackgroundColor();
                statePrimaryColor = state.getPrimaryColor();
            }
        }

        if ((localDirtyFlags & 0x110L) != 0 &&
                input != null) {
            inputLabel = input.getLabel();
        }

        boolean safeHasFooter = false;
        // 0x161 covers items, showFooter, count and full invalidate, and a null showFooter unboxes
        // to false. The bit pair 0x40000|0x4000 (footer on) or 0x20000|0x2000 (footer off) tells
        // the color block below which getters to call. 0x10000 or 0x8000 records whether the count
        // check is needed.
        if ((localDirtyFlags & 0x161L) != 0) {
            safeHasFooter = ViewDataBinding.safeUnbox(hasFooter);
            if ((localDirtyFlags & 0x121L) != 0) {
                localDirtyFlags |= safeHasFooter ? 0x44000L : 0x22000L;
            }
            if ((localDirtyFlags & 0x160L) != 0) {
                isFooterStatic = !safeHasFooter;
                if ((localDirtyFlags & 0x160L) != 0) {
                    localDirtyFlags |= isFooterStatic ? 0x10000L : 0x8000L;
                }
            }
        }

        int bannerBackground = 0;
        // A true bannerVisible gives View.VISIBLE (0), and false or null gives View.GONE (8); the
        // result drives the divider and container visibility.
        if ((localDirtyFlags & 0x180L) != 0) {
            boolean showButtons = ViewDataBinding.safeUnbox(showBanner);
            if ((localDirtyFlags & 0x180L) != 0) {
                localDirtyFlags |= showButtons ? 0x400L : 0x200L;
            }
            bannerBackground = showButtons ? 0 : 0x8;
        }

        int stateOnPrimaryColor = 0;
        // Re-reads the ThemeColors because the 0x101 block is skipped when only showFooter or
        // count changed. Example: setting showFooter to true alone gives flags
        // 0x20|0x44000|0x8000, so primary and on-primary colors are read here and later become the
        // toolbar's count and offset.
        if ((localDirtyFlags & 0x66000L) != 0) {
            if (items != null) {
                state = items.getValue();
            }

            if ((localDirtyFlags & 0x2000L) != 0) {
                if (state != null) {
                    containerBackground = state.getBackgroundColor();
                }
            }

            if ((localDirtyFlags & 0x24000L) != 0) {
                if (state != null) {
                    statePrimaryColor = state.getPrimaryColor();
                }
            }

            if ((localDirtyFlags & 0x40000L) != 0) {
                if (state != null) {
                    stateOnPrimaryColor = state.getOnPrimaryColor();
                }
            }
        }

        boolean isLoading = false;
        // Evaluated only when the footer is off (0x10000); a null count unboxes to 0, so null and
        // 0 both give true.
        if ((localDirtyFlags & 0x10000L) != 0) {
            isLoading = (ViewDataBinding.safeUnbox(count) == 0);
        }

        // The first footer button swaps its colors depending on the footer flag
        int countValue = 0;
        int offsetValue = 0;
        if ((localDirtyFlags & 0x121L) != 0) {
            countValue = safeHasFooter ? statePrimaryColor : containerBackground;
            offsetValue = safeHasFooter ? stateOnPrimaryColor : statePrimaryColor;
        }

        int titleVisibility = 0;
        // The title is shown only when the footer is off and count is 0. Footer off with count 0
        // gives VISIBLE, count 3 gives GONE, and footer on always gives GONE.
        if ((localDirtyFlags & 0x160L) != 0) {
            if (!isFooterStatic) {
                isLoading = false;
            }

            if ((localDirtyFlags & 0x160L) != 0) {
                localDirtyFlags |= isLoading ? 0x1000L : 0x800L;
            }
            titleVisibility = isLoading ? 0 : 0x8;
        }

        if ((localDirtyFlags & 0x121L) != 0) {
            toolbar.setCount(countValue);
            toolbar.setOffset(offsetValue);
        }
        if ((localDirtyFlags & 0x101L) != 0) {
            toolbar.setIndex(statePrimaryColor);
            ViewBindingAdapter.setBackground(this.emptyContainer, Converters.convertColorToDrawable(containerBackground));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(barColor));
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(stateBannerColor));
            BindingAdapters.bindBannerTheme(this.banner, state);
            emptyState.setLiveData(items);
        }
        if ((localDirtyFlags & 0x180L) != 0) {
            this.divider.setVisibility(bannerBackground);
            this.container.setVisibility(bannerBackground);
        }
        // Runs only on a full invalidate, including the first pass, because no setter sets 0x100.
        if ((localDirtyFlags & 0x100L) != 0) {
            emptyState.setEnabled(false);
        }
        if ((localDirtyFlags & 0x110L) != 0) {
            emptyState.setTitle(inputLabel);
        }
        if ((localDirtyFlags & 0x160L) != 0) {
            this.title.setVisibility(titleVisibility);
        }
        // Nested bindings run on every pass, even when no bit here is set, so their own pending
        // changes are applied.
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(footerToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (footerToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x100 instead of ORing it in; every mask in executeBindings includes 0x100,
            // so all values are recomputed from the current fields.
            dirtyFlags = 0x100L;
        }
        emptyState.invalidateAll();
        toolbar.invalidateAll();
        footerToolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the items LiveData, 1 the ToggleRowBinding2 and 2 and 3 the CounterButtonBindings;
        // an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onListChanged((ToggleRowBinding2) object, fieldId);
            case 2:
                return onStartButtonChanged((CounterButtonBinding) object, fieldId);
            case 3:
                return onEndButtonChanged((CounterButtonBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Every setter keeps the same order: store the field, set its dirty bit under the lock, notify
     * listeners of its property id, then request a rebind.
     */
    @Override
    public void setInput(Input input) {
        this.input = input;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * setBannerVisible stores into showFooter (bit 0x20), which executeBindings reads as the
     * footer flag. setShowFooter below stores into bannerVisible (0x80), which drives the divider
     * and container visibility.
     */
    @Override
    public void setBannerVisible(Boolean showFooter) {
        this.showFooter = showFooter;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setShowFooter(Boolean bannerVisible) {
        this.bannerVisible = bannerVisible;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setItems(LiveData<ThemeColors> state) {
        // Registering before assigning moves observation to the new LiveData, so its later value
        // changes arrive through onFieldChange as local field 0 and set bit 0x1.
        updateLiveDataRegistration(0, state);
        this.items = state;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on so LiveData in the nested bindings is observed with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        footerToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Unknown ids return false; a value of the wrong type for a known id fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (177 == variableId) {
            setItems((LiveData<ThemeColors>) value);
        } else if (56 == variableId) {
            setInput((Input) value);
        } else if (60 == variableId) {
            setBannerVisible((Boolean) value);
        } else if (122 == variableId) {
            setCount((Integer) value);
        } else if (162 == variableId) {
            setShowFooter((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
