/*
 * Binds a parameter screen's layout to theme colors, a loading flag, an enabled flag, a template
 * and a parameter view model. Each setter stores its variable, sets that variable's bit in
 * mDirtyFlags and requests a rebind. LiveData inputs are registered under local field ids, so
 * their changes come back through onFieldChange and set the same bits. executeBindings snapshots
 * and clears the bits, derives colors and visibility from the current values, writes only the
 * views whose inputs changed, and then flushes the five included bindings. The constructor ends
 * with invalidateAll, so the first pass writes every view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.R;
import app.binding.BindingAdapters;
import app.parameter.inject.DocumentState;
import app.parameter.inject.InitialState;
import app.parameter.inject.ReadyState;
import app.state.ThemeColors;
import app.util.ViewUtils;
import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;

/**
 * Extends ParameterBinding, whose constructor receives the views and included bindings. This class
 * supplies the slot-to-field mapping and all of the update logic.
 */
public class ParameterDetailBinding2 extends ParameterBinding {

    // region Member Variables

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits: 0x1 data, 0x2 loading, 0x4/0x8/0x10/0x100/0x400 the parameter's
     * start-section, footer-section, read-only, subtitle and state LiveData,
     * 0x20/0x40/0x80/0x200/0x800 the included bindings, 0x1000 enabled, 0x2000 template, 0x4000
     * parameter, 0x8000 full refresh. The field starts at -1 (every bit set), but the
     * constructor's invalidateAll replaces it with 0x8000 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    // endregion

    // region Constructors

    static {
        // Twenty binding slots cover the root, the tagged views and the included layouts. Slots 12
        // to 16 hold included bindings, which are attached under the containers in slots 1 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new java.lang.String[] { "toolbar_parameter", "include_now_assist_toolbar" }, new int[] { 12, 16 }, new int[] { R.layout.toolbar_parameter, R.layout.include_now_assist_toolbar });
        sIncludes.setIncludes(6, new java.lang.String[] { "footer_button_parameter", "footer_button_parameter", "footer_button_parameter" }, new int[] { 13, 14, 15 }, new int[] { R.layout.footer_button_parameter, R.layout.footer_button_parameter, R.layout.footer_button_parameter });
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry only an id and no binding expression get the fixed slots 17 to 19, so
        // the constructor can still hand them to the superclass.
        sViewsWithIds.put(R.id.icon, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.divider, 19);
    }

    /**
     * mapBindings walks the view tree under root and fills the 20-slot array using the include and
     * id tables. The private constructor then casts each slot to its field type.
     */
    public ParameterDetailBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ParameterDetailBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final java.lang.Object[] bindings) {
        // 12 is the number of local field ids (0 to 11) that onFieldChange can receive. The
        // argument order must match the superclass constructor, because each slot is cast to the
        // type expected in that position.
        super(bindingComponent, root, 12
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
                , (BannerMessageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (com.zennetec.sdk.ui.views.IconView) bindings[17]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[18]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[10]
                , (ButtonStateBinding2) bindings[16]
                , (android.view.View) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (ButtonStyleBinding) bindings[14]
                , (ButtonStyleBinding) bindings[13]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
                , (ButtonStyleBinding) bindings[15]
                , (com.zennetec.nowviews.ProgressView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (ToolbarBinding3) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
        );
        // mapBindings found these views by their tags; each tag is cleared once the view is held
        // in a field.
        this.title.setTag(null);
        this.bannerMessage.setTag(null);
        this.contentContainer.setTag(null);
        this.detailsContainer.setTag(null);
        this.actionsContainer.setTag(null);
        this.subtitle.setTag(null);
        // setContainedBinding ties an included binding to this parent, so its rebinds are driven
        // from this binding.
        setContainedBinding(this.includedToolbar);
        this.container.setTag(null);
        setContainedBinding(this.startSection);
        setContainedBinding(this.endSection);
        this.coordinator.setTag(null);
        this.overlay.setTag(null);
        setContainedBinding(this.footerSection);
        this.progress.setTag(null);
        this.list.setTag(null);
        setContainedBinding(this.emptyState);
        this.footer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, which writes every bound view.
        invalidateAll();
    }

    // endregion

    // region Binding Setters

    @Override
    public void setLoading(androidx.lifecycle.LiveData<java.lang.Boolean> var) {
        // Registering under local id 1 means later value changes call onChangeLoading, which sets
        // the same bit 0x2 that this setter sets.
        updateLiveDataRegistration(1, var);
        this.loading = var;
        synchronized(this) {
            // Bits are changed under the object lock because executeBindings reads and clears the
            // flags under that same lock.
            mDirtyFlags |= 0x2L;
        }
        // 66 is this variable's id in setVariable; notifying it lets property listeners on this
        // binding see the change.
        notifyPropertyChanged(66);
        // requestRebind schedules a pass instead of running one now, so several setter calls in a
        // row are applied together.
        super.requestRebind();
    }

    /**
     * The template is a plain value, not LiveData, so nothing is registered. Changes inside it are
     * seen only when setTemplate is called again or a full refresh runs. Bit 0x2000 reruns the
     * header check that decides whether the overlay shows.
     */
    @Override
    public void setTemplate(com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel var) {
        this.template = var;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    /**
     * A null enabled value unboxes to false in executeBindings, so null behaves as disabled: the
     * container shows, the footer hides, and the overlay and progress may show.
     */
    @Override
    public void setEnabled(java.lang.Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    /**
     * Theme colors are observed under local id 0. A new value sets bit 0x1, which recolours the
     * title, banner, buttons, progress and backgrounds in the next pass.
     */
    @Override
    public void setData(androidx.lifecycle.LiveData<ThemeColors> sata) {
        updateLiveDataRegistration(0, sata);
        this.data = sata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * The view model itself is not observed. Bit 0x4000 makes executeBindings fetch its five
     * LiveData again and register them under ids 2, 3, 4, 8 and 10, which replaces the observers
     * of any previous view model.
     */
    @Override
    public void setParameter(com.zennetec.mobilesky.parameter.ParameterViewModel var) {
        this.parameter = var;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    // endregion

    // region Field Change Dispatch

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed object to the handler for its local id. The ids match
        // the registration calls, and each handler sets its own bit. An id outside 0 to 11 returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSata((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStartSectionEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFooterSectionEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeReadOnly((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStartSection((ButtonStyleBinding) object, fieldId);
            case 6 :
                return onChangeEndSection((ButtonStyleBinding) object, fieldId);
            case 7 :
                return onChangeEmptyState((ToolbarBinding3) object, fieldId);
            case 8 :
                return onChangeSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeFooterSection((ButtonStyleBinding) object, fieldId);
            case 10 :
                return onChangeState((androidx.lifecycle.LiveData<DocumentState>) object, fieldId);
            case 11 :
                return onChangeIncludedToolbar((ButtonStateBinding2) object, fieldId);
        }
        return false;
    }

    // endregion

    // region Lifecycle Owner Setter

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.endSection.setLifecycleOwner(lifecycleOwner);
        this.startSection.setLifecycleOwner(lifecycleOwner);
        this.footerSection.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    // endregion

    // region Setter Variable Callback

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id to the typed setters. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false so the caller knows it was not
        // handled.
        boolean variableSet = true;
        if (177 == variableId) {
            setData((androidx.lifecycle.LiveData<ThemeColors>) variable);

        } else if (66 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);

        } else if (161 == variableId) {
            setEnabled((java.lang.Boolean) variable);

        } else if (134 == variableId) {
            setTemplate((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel) variable);

        } else if (191 == variableId) {
            setParameter((com.zennetec.mobilesky.parameter.ParameterViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // endregion

    // region Change Observers

    private boolean onChangeSata(androidx.lifecycle.LiveData<ThemeColors> object, int fieldId) {
        // Only fieldId 0, the whole-object change that a LiveData reports, marks the bit. Any
        // other field id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        // Follows the same rule as onChangeSata, for the loading bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartSectionEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterSectionEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReadOnly(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * An included binding reporting a whole change sets its bit. The pass that follows ends by
     * flushing that included binding.
     */
    private boolean onChangeStartSection(ButtonStyleBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndSection(ButtonStyleBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(ToolbarBinding3 object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A subtitle change sets 0x100, which selects the subtitle block (mask 0xc100) in the next
     * pass.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.LiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterSection(ButtonStyleBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * A state change sets 0x400, which feeds the state, progress and list visibility masks 0xd410
     * and 0xd400.
     */
    private boolean onChangeState(androidx.lifecycle.LiveData<DocumentState> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(ButtonStateBinding2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    // endregion

    // region Child View Rebinding

    @Override
    public void invalidateAll() {
        // Assigning 0x8000 rather than OR-ing it is enough, because every block keyed on input
        // bits also checks 0x8000; the full-refresh bit alone therefore reruns each of them.
        synchronized(this) {
            mDirtyFlags = 0x8000L;
        }
        // The included bindings are invalidated too, so their own passes, run at the end of
        // executeBindings, rewrite all of their views.
        this.emptyState.invalidateAll();
        this.endSection.invalidateAll();
        this.startSection.invalidateAll();
        this.footerSection.invalidateAll();
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any dirty bit or any of the five included bindings
        // still has work. The flags are read under the lock that the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        if (this.endSection.hasPendingBindings()) {
            return true;
        }
        if (this.startSection.hasPendingBindings()) {
            return true;
        }
        if (this.footerSection.hasPendingBindings()) {
            return true;
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // endregion

    // region Executes Bindings

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock. A setter or observer firing during the pass
        // therefore sets fresh bits for the next pass, instead of being wiped by a clear at the
        // end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each input is read once into a local, so the whole pass works on one set of values.
        LiveData<ThemeColors> sata = this.data;
        LiveData<Boolean> loading = this.loading;
        Boolean enabled = this.enabled;
        ParameterTemplateModel template = this.template;
        ParameterViewModel parameter = this.parameter;
        int surfaceColor;
        int backgroundColor;
        int accentColor;
        ThemeColors sataValue;
        int onAccentColor;
        // 0x8001 means a full refresh or a data change. Without a ThemeColors value every color
        // falls back to 0.
        if ((dirtyFlags & 0x8001L) != 0L) {
            if (sata != null) {
                sataValue = sata.getValue();
            } else {
                sataValue = null;
            }
            if (sataValue != null) {
                surfaceColor = sataValue.getSurfaceColor();
                onAccentColor = sataValue.getOnAccentColor();
                backgroundColor = sataValue.getBackgroundColor();
                accentColor = sataValue.getAccentColor();
            } else {
                accentColor = 0;
                surfaceColor = 0;
                onAccentColor = 0;
                backgroundColor = 0;
            }
        } else {
            sataValue = null;
            accentColor = 0;
            surfaceColor = 0;
            backgroundColor = 0;
            onAccentColor = 0;
        }
        // Flag bits from 0x10000 upwards select the branches of the conditional bindings below
        long loadingFlags = dirtyFlags & 0x8003L;
        boolean isLoading;
        if (loadingFlags != 0L) {
            // safeUnbox turns a null LiveData or null value into false. True adds the bits
            // 0x880000 and false adds 0x440000, so either way one bit of 0x480000 and one of
            // 0x840000 is set. The color re-read further down therefore always fetches both the
            // secondary and the plain background.
            isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if (loadingFlags != 0L) {
                dirtyFlags |= isLoading ? 0x880000L : 0x440000L;
            }
        } else {
            isLoading = false;
        }
        boolean showContainer;
        boolean isEnabled;
        boolean isDisabled;
        // 0x9000 means a full refresh or an enabled change. A null enabled unboxes to false, so
        // isDisabled and showContainer both become true.
        if ((dirtyFlags & 0x9000L) != 0L) {
            isEnabled = ViewDataBinding.safeUnbox(enabled);
            isDisabled = !isEnabled;
            showContainer = ViewDataBinding.safeUnbox(Boolean.valueOf(isDisabled));
        } else {
            isEnabled = false;
            isDisabled = false;
            showContainer = false;
        }
        long templateFlags = dirtyFlags & 0xb000L;
        boolean hasHeader;
        if (templateFlags != 0L) {
            // hasHeader is false for a null template or for a header that is null. The bit
            // 0x200000 (header) or 0x100000 (none) is set for the later recompute of isDisabled.
            hasHeader = (template != null ? template.getHeader() : null) != null;
            if (templateFlags != 0L) {
                dirtyFlags |= hasHeader ? 0x200000L : 0x100000L;
            }
        } else {
            hasHeader = false;
        }
        LiveData<Boolean> readOnlyData;
        boolean isInitialState;
        boolean isReadyState;
        boolean showEmptyState;
        String subtitleText;
        Boolean readOnlyValue;
        boolean notReadOnly;
        Boolean startSectionEnabled;
        Boolean footerSectionEnabled;
        // 0xd51c gathers full refresh, parameter, enabled and the parameter's five LiveData bits.
        // Each sub-block below narrows this to its own input.
        if ((dirtyFlags & 0xd51cL) != 0L) {
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData<Boolean> startSectionEnabledData;
                if (parameter != null) {
                    startSectionEnabledData = parameter.isStartSectionEnabled();
                } else {
                    startSectionEnabledData = null;
                }
                // Re-registering under id 2 moves the observer to the current view model's
                // LiveData. A null parameter registers null, so no start-section changes arrive.
                updateLiveDataRegistration(2, startSectionEnabledData);
                if (startSectionEnabledData != null) {
                    startSectionEnabled = startSectionEnabledData.getValue();
                } else {
                    startSectionEnabled = null;
                }
            } else {
                startSectionEnabled = null;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData<Boolean> footerSectionEnabledData;
                if (parameter != null) {
                    footerSectionEnabledData = parameter.isFooterSectionEnabled();
                } else {
                    footerSectionEnabledData = null;
                }
                updateLiveDataRegistration(3, footerSectionEnabledData);
                if (footerSectionEnabledData != null) {
                    footerSectionEnabled = footerSectionEnabledData.getValue();
                } else {
                    footerSectionEnabled = null;
                }
            } else {
                footerSectionEnabled = null;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                if (parameter != null) {
                    readOnlyData = parameter.isReadOnly();
                } else {
                    readOnlyData = null;
                }
                updateLiveDataRegistration(4, readOnlyData);
                if (readOnlyData != null) {
                    readOnlyValue = readOnlyData.getValue();
                } else {
                    readOnlyValue = null;
                }
                // A null read-only value unboxes to false, which makes notReadOnly and
                // showEmptyState true. The empty state therefore shows unless read-only is
                // explicitly true.
                notReadOnly = !ViewDataBinding.safeUnbox(readOnlyValue);
                showEmptyState = ViewDataBinding.safeUnbox(Boolean.valueOf(notReadOnly));
            } else {
                readOnlyData = null;
                readOnlyValue = null;
                notReadOnly = false;
                showEmptyState = false;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                LiveData<String> subtitleData;
                if (parameter != null) {
                    subtitleData = parameter.getSubtitle();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(8, subtitleData);
                if (subtitleData != null) {
                    subtitleText = subtitleData.getValue();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            // 0xd410 adds enabled and read-only to the state inputs because the list and details
            // visibility derived from the state also depend on them.
            long stateFlags = dirtyFlags & 0xd410L;
            if (stateFlags != 0L) {
                LiveData<DocumentState> stateData;
                if (parameter != null) {
                    stateData = parameter.getState();
                } else {
                    stateData = null;
                }
                updateLiveDataRegistration(10, stateData);
                DocumentState state;
                if (stateData != null) {
                    state = stateData.getValue();
                } else {
                    state = null;
                }
                // States are compared by identity with the singleton instances, so a null state or
                // any other DocumentState counts as not initial. Bit 0x2000000 marks initial and
                // 0x1000000 marks not initial.
                isInitialState = state == InitialState.INSTANCE;
                if (stateFlags != 0L) {
                    dirtyFlags |= isInitialState ? 0x2000000L : 0x1000000L;
                }
                long readyFlags = dirtyFlags & 0xd400L;
                if (readyFlags != 0L) {
                    // Bit 0x20000 marks the ready branch and 0x10000 the other one. The ready
                    // check needs only 0xd400, without the read-only bit.
                    isReadyState = state == ReadyState.INSTANCE;
                    if (readyFlags != 0L) {
                        dirtyFlags |= isReadyState ? 0x20000L : 0x10000L;
                    }
                } else {
                    isReadyState = false;
                }
            } else {
                isReadyState = false;
                isInitialState = false;
            }
        } else {
            isReadyState = false;
            subtitleText = null;
            isInitialState = false;
            startSectionEnabled = null;
            footerSectionEnabled = null;
            readOnlyValue = null;
            notReadOnly = false;
            readOnlyData = null;
            showEmptyState = false;
        }
        int secondaryBackgroundColor;
        // The current theme value is read again here because the first color block may have been
        // skipped. For example, if only loading changed (dirty 0x2), sataValue and backgroundColor
        // are still null and 0 until they are read here.
        if ((dirtyFlags & 0xcc0000L) != 0L) {
            if (sata != null) {
                sataValue = sata.getValue();
            }
            secondaryBackgroundColor = (dirtyFlags & 0x480000L) != 0L && sataValue != null ? sataValue.getSecondaryBackgroundColor() : 0;
            if ((dirtyFlags & 0x840000L) != 0L && sataValue != null) {
                backgroundColor = sataValue.getBackgroundColor();
            }
        } else {
            secondaryBackgroundColor = 0;
        }
        // 0x2220000 is set when the state is initial, a header exists or the state is ready. Those
        // three results use isDisabled, so it is recomputed from the enabled field when the
        // enabled block did not run. For example, a state change alone (0x400) to ready sets
        // 0x20000, and enabled is read here.
        if ((dirtyFlags & 0x2220000L) != 0L) {
            isEnabled = ViewDataBinding.safeUnbox(enabled);
            isDisabled = !isEnabled;
        }
        boolean showProgress;
        // The progress view shows only in the ready state while enabled is false or null.
        if ((dirtyFlags & 0xd400L) != 0L && isReadyState) {
            showProgress = isDisabled;
        } else {
            showProgress = false;
        }
        int contentBackground;
        int containerBackground;
        // While loading, the content area gets the secondary background and the container gets the
        // plain one; when not loading, the two swap.
        if ((dirtyFlags & 0x8003L) != 0L) {
            if (isLoading) {
                contentBackground = secondaryBackgroundColor;
            } else {
                contentBackground = backgroundColor;
            }
            containerBackground = isLoading ? backgroundColor : secondaryBackgroundColor;
        } else {
            containerBackground = 0;
            contentBackground = 0;
        }
        boolean showOverlay;
        // The overlay shows only when the template has a header and enabled is false or null.
        if ((dirtyFlags & 0xb000L) != 0L && hasHeader) {
            showOverlay = isDisabled;
        } else {
            showOverlay = false;
        }
        boolean showList;
        long listFlags = dirtyFlags & 0xd410L;
        if (listFlags != 0L) {
            // The list shows only in the initial state while disabled. Its branch bit 0x8000000
            // triggers the read-only refresh below.
            showList = isInitialState ? isDisabled : false;
            if (listFlags != 0L) {
                if (showList) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            showList = false;
        }
        // When the list will show, read-only is fetched again because its block runs only under
        // 0xc010 and may have been skipped, for example when only the state changed. Without a
        // parameter, the earlier LiveData and value are used.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            LiveData<Boolean> currentReadOnlyData = parameter != null ? parameter.isReadOnly() : readOnlyData;
            updateLiveDataRegistration(4, currentReadOnlyData);
            notReadOnly = !ViewDataBinding.safeUnbox(currentReadOnlyData != null ? currentReadOnlyData.getValue() : readOnlyValue);
        }
        long detailsFlags = dirtyFlags & 0xd410L;
        // Details show only when the list shows and the parameter is not read-only. detailsFlags
        // is reused so the visibility is written exactly when this value was computed.
        boolean showDetails = detailsFlags != 0L && showList && notReadOnly;
        // Every theme write uses the same snapshot of colors. The toolbar and the empty state
        // receive the LiveData itself rather than its current value.
        if ((dirtyFlags & 0x8001L) != 0L) {
            this.title.setTextColor(accentColor);
            ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(surfaceColor));
            BindingAdapters.bindBannerTheme(this.bannerMessage, sataValue);
            ViewBindingAdapter.setBackground(this.actionsContainer, Converters.convertColorToDrawable(backgroundColor));
            this.includedToolbar.setState(sata);
            this.startSection.setTitleColor(accentColor);
            this.startSection.setFillColor(accentColor);
            // The stroke and text size slots carry the disabled fill and text (ButtonBindingImpl): disabled,
            // Cancel and Send take the theme's disabled fill and text (white on a 25% accent read 1.47).
            this.startSection.setStrokeColor(sataValue != null ? sataValue.getAlertDisabledBackground() : 0);
            this.startSection.setTextSize(sataValue != null ? sataValue.getDisabledTextColor() : 0);
            this.startSection.setCornerRadius(surfaceColor);
            this.startSection.setPaddingValue(onAccentColor);
            this.endSection.setFillColor(accentColor);
            this.endSection.setCornerRadius(surfaceColor);
            this.endSection.setPaddingValue(accentColor);
            this.footerSection.setTitleColor(accentColor);
            this.footerSection.setFillColor(accentColor);
            this.footerSection.setStrokeColor(sataValue != null ? sataValue.getAlertDisabledBackground() : 0);
            this.footerSection.setTextSize(sataValue != null ? sataValue.getDisabledTextColor() : 0);
            this.footerSection.setCornerRadius(surfaceColor);
            this.footerSection.setPaddingValue(onAccentColor);
            ProgressView.setThemeColors(this.progress, sataValue);
            this.emptyState.setLiveData(sata);
        }
        // The end section's title color follows the container background, so it changes with the
        // loading state.
        if ((dirtyFlags & 0x8003L) != 0L) {
            ViewBindingAdapter.setBackground(this.contentContainer, Converters.convertColorToDrawable(contentBackground));
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerBackground));
            this.endSection.setTitleColor(containerBackground);
            ViewBindingAdapter.setBackground(this.overlay, Converters.convertColorToDrawable(containerBackground));
            ViewBindingAdapter.setBackground(this.list, Converters.convertColorToDrawable(contentBackground));
            ViewBindingAdapter.setBackground(this.footer, Converters.convertColorToDrawable(containerBackground));
        }
        if (detailsFlags != 0L) {
            ViewUtils.setVisible(this.detailsContainer, showDetails);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
        // Container and footer never show together: the container shows when disabled and the
        // footer when enabled.
        if ((dirtyFlags & 0x9000L) != 0L) {
            ViewUtils.setVisible(this.container, showContainer);
            ViewUtils.setVisible(this.footer, isEnabled);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            this.startSection.setEnabledState(startSectionEnabled);
        }
        // The end section is set enabled only on a full refresh; no other input touches it.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.endSection.setEnabledState(Boolean.TRUE);
        }
        if ((dirtyFlags & 0xb000L) != 0L) {
            ViewUtils.setVisible(this.overlay, showOverlay);
        }
        // The footer-section LiveData drives both the footer button and the empty state's enabled
        // flag, and a null value is passed to both unchanged.
        if ((dirtyFlags & 0xc008L) != 0L) {
            this.footerSection.setEnabledState(footerSectionEnabled);
            this.emptyState.setEnabled(footerSectionEnabled);
        }
        // Progress and list visibility share the mask 0xd400. The list can show only in the
        // initial state and the progress only in the ready state, and both hide in any other
        // state.
        if ((dirtyFlags & 0xd400L) != 0L) {
            ViewUtils.setVisible(this.progress, showProgress);
            ViewUtils.setVisible(this.list, showList);
        }
        // The empty state's root view is shown or hidden directly, following showEmptyState from
        // the read-only block.
        if ((dirtyFlags & 0xc010L) != 0L) {
            ViewUtils.setVisible(this.emptyState.getRoot(), showEmptyState);
        }
        // The included bindings are flushed last, after this pass has pushed its new values into
        // them, so their views update within the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(emptyState);
        androidx.databinding.ViewDataBinding.executeBindingsOn(endSection);
        androidx.databinding.ViewDataBinding.executeBindingsOn(startSection);
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerSection);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedToolbar);
    }

    // endregion

}
