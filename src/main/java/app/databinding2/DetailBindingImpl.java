/*
 * Binds a layout of text views, switches, icons and an edit field to two LiveData variables: a
 * ThemeColors value that colours text, icons and switches, and a Boolean that feeds the switch
 * theming. Setters and LiveData callbacks never touch views directly. Instead they OR a bit into
 * dirtyFlags and request a rebind, and executeBindings later takes and clears those bits under the
 * same lock and redraws only the groups whose bits are set. An included toolbar binding is
 * contained in this one, so invalidation, lifecycle owner and pending checks are forwarded to it,
 * and its own bindings run at the end of every pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public class DetailBindingImpl extends SettingsBinding2 {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView emailView;
    @NonNull
    private final TextView phoneView;
    @NonNull
    private final TextView addressView;
    @NonNull
    private final TextView hoursView;
    @NonNull
    private final TextView websiteView;
    // Bits of the bindings that have to be re-evaluated on the next pass
    private long dirtyFlags;

    static {
        // Slot 0, the root, carries one include tagged toolbar_simple whose binding is stored in
        // slot 31. The 37 slots cover the root, the tagged views in 1 to 30, this include, and the
        // five id-mapped views in 32 to 36.
        includedLayouts = new IncludedLayouts(37);
        final String[] toolbarTags = new String[]{"toolbar_simple"};
        final int[] toolbarIncludeIds = new int[]{LayoutIds.toolbar_simple};
        includedLayouts.setIncludes(0, toolbarTags, new int[]{31}, toolbarIncludeIds);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.scroll_view, 32);
        viewIdMap.put(ViewIds.first_compose_view, 33);
        viewIdMap.put(ViewIds.second_compose_view, 34);
        viewIdMap.put(ViewIds.first_container, 35);
        viewIdMap.put(ViewIds.second_container, 36);
    }

    public DetailBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, includedLayouts, viewIdMap));
    }

    private DetailBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Each argument is picked by slot number, so these casts must match the layout's slot
        // assignment; localFieldCount 3 reserves the observer slots 0 to 2 that onFieldChange
        // handles.
        super(bindingComponent, root, 3,
                (ImageView) bindings[28], (TextView) bindings[2], (TextView) bindings[3], (ComposeView) bindings[34], (TextView) bindings[4], (ConstraintLayout) bindings[36], (ConstraintLayout) bindings[35], (TextView) bindings[5], (ImageView) bindings[30], (SwitchCompat) bindings[26], (LinearLayout) bindings[0], (TextView) bindings[12], (TextView) bindings[13], (ScrollView) bindings[32], (SwitchCompat) bindings[24], (TextView) bindings[11], (TextView) bindings[1], (TextView) bindings[10], (SwitchCompat) bindings[20], (SwitchCompat) bindings[18], (AppCompatImageButton) bindings[17], (ThemedToolbarBinding3) bindings[31], (TextView) bindings[29], (TextView) bindings[27], (ComposeView) bindings[33], (SwitchCompat) bindings[22], (SwitchCompat) bindings[15], (EditText) bindings[7]);
        // Starts with every bit set; invalidateAll then narrows dirtyFlags to 0x8, the bit that
        // forces a full pass.
        this.dirtyFlags = -1L;
        this.icon.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.label.setTag((Object) null);
        this.chevronIcon.setTag((Object) null);
        this.toggleOne.setTag((Object) null);
        this.rowContainer.setTag((Object) null);
        this.helperText.setTag((Object) null);
        this.captionText.setTag((Object) null);
        // These text views are not fields of the base class, so this class keeps its own
        // references taken from the same bindings array.
        this.titleView = (TextView) bindings[14];
        this.titleView.setTag((Object) null);
        this.subtitleView = (TextView) bindings[16];
        this.subtitleView.setTag((Object) null);
        this.statusView = (TextView) bindings[19];
        this.statusView.setTag((Object) null);
        this.priceView = (TextView) bindings[21];
        this.priceView.setTag((Object) null);
        this.emailView = (TextView) bindings[23];
        this.emailView.setTag((Object) null);
        this.phoneView = (TextView) bindings[25];
        this.phoneView.setTag((Object) null);
        this.addressView = (TextView) bindings[6];
        this.addressView.setTag((Object) null);
        this.hoursView = (TextView) bindings[8];
        this.hoursView.setTag((Object) null);
        this.websiteView = (TextView) bindings[9];
        this.websiteView.setTag((Object) null);
        this.toggleTwo.setTag((Object) null);
        this.footerText.setTag((Object) null);
        this.errorText.setTag((Object) null);
        this.hintText.setTag((Object) null);
        this.toggleThree.setTag((Object) null);
        this.toggleFour.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        // Registers the included toolbar binding as a child so its rebinds are driven through this
        // binding.
        this.setContainedBinding((ViewDataBinding) this.includedPicker);
        this.firstLabel.setTag((Object) null);
        this.secondLabel.setTag((Object) null);
        this.toggleFive.setTag((Object) null);
        this.toggleSix.setTag((Object) null);
        this.searchField.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any local bit is set or when the included binding still has
        // work of its own.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is set only here, and both executeBindings masks include it, so a full
            // invalidation redraws every group.
            this.dirtyFlags = 8L;
        }
        // The included binding is invalidated too, since its bindings are executed at the end of
        // this binding's pass.
        this.includedPicker.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids 177 and 66 are routed to their typed setters; any other id returns false so the
        // caller can tell the variable is not declared by this layout.
        if (177 == variableId) {
            this.setViewState((LiveData<ThemeColors>) variable);
        } else {
            if (66 != variableId) {
                variableSet = false;
            } else {
                this.setShowAdvanced((LiveData<Boolean>) variable);
            }
        }
        return variableSet;
    }

    @Override
    public void setShowAdvanced(@Nullable final LiveData<Boolean> showAdvanced) {
        // Registering in slot 2 makes later value changes arrive in onFieldChange case 2, which
        // sets the same 0x4 bit as this setter; passing null drops the previous observer.
        this.updateLiveDataRegistration(2, showAdvanced);
        this.showAdvanced = showAdvanced;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable final LiveData<ThemeColors> viewState) {
        // Observed in slot 0, so later value changes reach onReservationChanged and set 0x1, the
        // same bit this setter sets directly.
        this.updateLiveDataRegistration(0, viewState);
        this.viewState = viewState;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedPicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The slot number picks the handler: 0 is the ThemeColors LiveData, 1 the included
        // toolbar, and 2 the Boolean LiveData.
        switch (localFieldId) {
            case 0: {
                return this.onReservationChanged((LiveData<ThemeColors>) object, fieldId);
            }
            case 1: {
                return this.onToolbarChanged((ThemedToolbarBinding3) object, fieldId);
            }
            case 2: {
                return this.onLoadingChanged((LiveData<Boolean>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onReservationChanged(final LiveData<ThemeColors> reservation, final int fieldId) {
        // Only whole-object notifications (field id 0, which LiveData changes use) mark the
        // binding; returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onToolbarChanged(final ThemedToolbarBinding3 toolbar, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets 0x2; the child's bindings are then run through executeBindingsOn, which
                // happens at the end of every pass regardless of bits.
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(final LiveData<Boolean> loading, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a change that lands during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveData<ThemeColors> viewState = this.viewState;
        LiveData<Boolean> showAdvanced = this.showAdvanced;

        Boolean showAdvanceValue = null;

        int iconColor = 0;
        int itemTextColor = 0;
        int primaryColor = 0;
        int secondaryColor = 0;
        ThemeColors item = null;
        // 0xD is 0x1 | 0x4 | 0x8, so both LiveData values are read when either changes or on a
        // full pass. Example: if only showAdvanced changed, dirtyFlags is 0x4 and 0x4 & 0xD = 0x4,
        // so item is still read from viewState for the switch theming below.
        if ((dirtyFlags & 0xDL) != 0L) {
            if (viewState != null) item = viewState.getValue();
            if (showAdvanced != null) showAdvanceValue = showAdvanced.getValue();
        }
        // 0x9 is 0x1 | 0x8, so colours are reapplied only when viewState changed or on a full
        // pass; with dirtyFlags 0x4, 0x4 & 0x9 = 0 and this block is skipped.
        if ((dirtyFlags & 0x9L) != 0L) {
            // A null LiveData or null value leaves every colour at 0, a fully transparent ARGB
            // value, which is then applied to all the views below.
            if (item != null) {
                iconColor = item.getIconColor();
                itemTextColor = item.getTextColor();
                primaryColor = item.getPrimaryColor();
                secondaryColor = item.getSecondaryColor();
            }
            ViewAdapters.setTintColor(this.icon, iconColor);
            this.titleText.setTextColor(itemTextColor);
            this.subtitleText.setTextColor(itemTextColor);
            this.valueText.setTextColor(itemTextColor);
            this.label.setTextColor(itemTextColor);
            ViewAdapters.setTintColor(this.chevronIcon, iconColor);
            TextViewBindingAdapter.setShadowColor(this.toggleOne, primaryColor);
            this.helperText.setTextColor(itemTextColor);
            this.captionText.setTextColor(itemTextColor);
            this.titleView.setTextColor(itemTextColor);
            this.subtitleView.setTextColor(itemTextColor);
            this.statusView.setTextColor(itemTextColor);
            this.priceView.setTextColor(itemTextColor);
            this.emailView.setTextColor(itemTextColor);
            this.phoneView.setTextColor(itemTextColor);
            this.addressView.setTextColor(itemTextColor);
            this.hoursView.setTextColor(itemTextColor);
            this.websiteView.setTextColor(itemTextColor);
            TextViewBindingAdapter.setShadowColor(this.toggleTwo, primaryColor);
            this.footerText.setTextColor(itemTextColor);
            this.errorText.setTextColor(itemTextColor);
            this.hintText.setTextColor(itemTextColor);
            TextViewBindingAdapter.setShadowColor(this.toggleThree, primaryColor);
            ViewAdapters.setTint(this.actionButton, secondaryColor);
            // The included toolbar receives the LiveData itself rather than the unwrapped item.
            this.includedPicker.setData(viewState);
            this.firstLabel.setTextColor(itemTextColor);
            this.secondLabel.setTextColor(itemTextColor);
            TextViewBindingAdapter.setShadowColor(this.toggleFive, primaryColor);
            TextViewBindingAdapter.setShadowColor(this.toggleSix, primaryColor);
            TextViewBindingAdapter.setShadowColor(this.searchField, primaryColor);
        }
        // Switch theming depends on both the item and the Boolean, so it runs under the wider 0xD
        // mask; showAdvanceValue stays null when that LiveData is null or holds no value.
        if ((dirtyFlags & 0xDL) != 0L) {
            {
                BindingAdapters.bindSwitchTheme(this.toggleOne, item, showAdvanceValue);
                BindingAdapters.bindSwitchTheme(this.toggleTwo, item, showAdvanceValue);
                BindingAdapters.bindSwitchTheme(this.toggleThree, item, showAdvanceValue);
                BindingAdapters.bindSwitchTheme(this.toggleFour, item, showAdvanceValue);
                BindingAdapters.bindSwitchTheme(this.toggleFive, item, showAdvanceValue);
                BindingAdapters.bindSwitchTheme(this.toggleSix, item, showAdvanceValue);
            }
        }
        // Runs the child's pending bindings on every pass, even when no local bit was set.
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.includedPicker);
    }
}
