/*
 * Recolors a parameter modal from a ThemeColors LiveData, an enabled-state LiveData and a title
 * string, with two child bindings: a ToggleRowBinding2 from toolbar_parameter_modal and a
 * ButtonStyleBinding from footer_button_parameter. Setters and observer callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears the bits, derives colors per
 * bit group, pushes them into plain views and both children, then runs the children's pending
 * bindings. Invalidation, pending checks and the lifecycle owner are forwarded to both children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.attachments2.InputActionAttachmentModalFragment;
import app.binding.BindingAdapters;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.upload.AttachmentSource;
import app.util.ColorUtils2;

public class ParameterModalBinding2 extends OfflineListBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen binding slots: slot 0 includes the toolbar layout as slot 10 and slot 9
        // includes the footer layout as slot 11, while the two views looked up by id land in slots
        // 12 and 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"toolbar_parameter_modal"}, new int[]{10}, new int[]{LayoutIds.toolbar_parameter_modal});
        sIncludes.setIncludes(9, new String[]{"footer_button_parameter"}, new int[]{11}, new int[]{LayoutIds.footer_button_parameter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.parameterList, 12);
        sViewsWithIds.put(ViewIds.parameterHeader, 13);
    }

    /**
     * Bits are 0x1 theme, 0x2 toggle row, 0x4 enabled state, 0x8 action button, 0x10 title and
     * 0x40 full invalidation; 0x80 to 0x400 are only ever set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ParameterModalBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ParameterModalBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up sizes the local-field table that onFieldChange dispatches over.
        super(bindingComponent, root, 4
                , (android.view.View) bindings[8]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.zennetec.sdk.ui.views.NowImageView) bindings[7]
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (app.databinding2.ButtonStyleBinding) bindings[11]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.zennetec.sdk.ui.views.NowImageView) bindings[5]
                , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (app.databinding2.ToggleRowBinding2) bindings[10]
        );
        this.spacerView.setTag(null);
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        this.dividerView.setTag(null);
        this.contentLayout.setTag(null);
        // The included bindings are registered as contained instead of having a tag cleared, so a
        // rebind requested by a child is routed through this binding.
        setContainedBinding(this.actionButton);
        this.footerText.setTag(null);
        this.buttonRow.setTag(null);
        this.bannerContainer.setTag(null);
        this.statusIcon.setTag(null);
        this.bannerView.setTag(null);
        setContainedBinding(this.toggleRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside masks 0x41, 0x45, 0x50 and 0x40, so a full invalidation recomputes
            // the theme, enabled-state and title groups and resets the toggle row; the children
            // get their own invalidation because their state is not tracked by these bits.
            mDirtyFlags = 0x40L;
        }
        toggleRow.invalidateAll();
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked even when this binding is clean, since a child can have pending
        // work of its own.
        if (toggleRow.hasPendingBindings()) {
            return true;
        }
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 53, 177, 66 and 13 map to the four setters; any other id returns false, reporting
        // the variable as not set here.
        if (53 == variableId) {
            setTitle((String) variable);
        } else if (177 == variableId) {
            setThemeData((LiveData<ThemeColors>) variable);
        } else if (66 == variableId) {
            setEnabledData((LiveData<Boolean>) variable);
        } else if (13 == variableId) {
            setPhotoSource((AttachmentSource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void setPhotoSource(AttachmentSource PhotoSource) {
        this.viewModel = PhotoSource;
    }

    /**
     * Slots 0 to 3 each have their own dirty bit; in every handler only field id 0 sets it, and
     * other ids return false as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchState((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeFooter((ToggleRowBinding2) object, fieldId);
            case 2:
                return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeToolbar((ButtonStyleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchState(LiveData<ThemeColors> SearchState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooter(ToggleRowBinding2 Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(LiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ButtonStyleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setThemeData(LiveData<ThemeColors> ThemeData) {
        // Registering slot 0 replaces any earlier observer, so values of the new LiveData arrive
        // through onChangeSearchState.
        updateLiveDataRegistration(0, ThemeData);
        this.themeData = ThemeData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setEnabledData(LiveData<Boolean> EnabledData) {
        updateLiveDataRegistration(2, EnabledData);
        this.enabledData = EnabledData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toggleRow.setLifecycleOwner(lifecycleOwner);
        actionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        LiveData<ThemeColors> themeData = this.themeData;
        LiveData<Boolean> enabledData = this.enabledData;

        String cameraType;
        String galleryType;
        // Mask 0x50 is title or full invalidation; the camera and gallery type strings feed the
        // attachment visibility calls further down.
        if ((dirtyFlags & 0x50L) != 0) {
            cameraType = AttachmentSource.CAMERA.getType();
            galleryType = AttachmentSource.GALLERY.getType();
        } else {
            cameraType = null;
            galleryType = null;
        }

        ThemeColors themeDataValue;
        int surfaceColor;
        int accentColor;
        int fadedAccentColor;
        int bannerColor;
        int labelColor;
        int primaryTextColor;
        int highlightColor;
        // A null LiveData or null value yields 0 for every color. The faded accent is withAlpha
        // applied to the accent with 0.25, and it is computed even when the accent is 0.
        if ((dirtyFlags & 0x41L) != 0) {
            if (themeData != null) {
                themeDataValue = themeData.getValue();
            } else {
                themeDataValue = null;
            }
            if (themeDataValue != null) {
                surfaceColor = themeDataValue.surfaceColor();
                bannerColor = themeDataValue.bannerColor();
                accentColor = themeDataValue.accentColor();
                highlightColor = themeDataValue.highlightColor();
                labelColor = themeDataValue.labelColor();
                primaryTextColor = themeDataValue.primaryTextColor();
            } else {
                accentColor = 0;
                surfaceColor = 0;
                bannerColor = 0;
                highlightColor = 0;
                labelColor = 0;
                primaryTextColor = 0;
            }
            fadedAccentColor = ColorUtils2.withAlpha(accentColor, 0.25F);
        } else {
            fadedAccentColor = 0;
            bannerColor = 0;
            accentColor = 0;
            themeDataValue = null;
            surfaceColor = 0;
            highlightColor = 0;
            labelColor = 0;
            primaryTextColor = 0;
        }

        boolean enabled;
        // Mask 0x45 is theme, enabled state or full invalidation. safeUnbox turns a null value
        // into false, and the result picks derived bits: true adds 0x100 and 0x400, false adds
        // 0x80 and 0x200.
        if ((dirtyFlags & 0x45L) != 0) {
            enabled = ViewDataBinding.safeUnbox((enabledData != null) ? enabledData.getValue() : null);
            if ((dirtyFlags & 0x45L) != 0) {
                dirtyFlags |= enabled ? 0x500L : 0x280L;
            }
        } else {
            enabled = false;
        }

        int alternateColor;
        int baseColor;
        // Example: enabled gives 0x500, so mask 0x300 matches through 0x100 and mask 0x480 through
        // 0x400; disabled gives 0x280, matching through 0x200 and 0x80. Either way both the
        // alternate and the base background are read, from a fresh getValue when the LiveData is
        // set, or else from the themeDataValue of the earlier block.
        if ((dirtyFlags & 0x780L) != 0) {
            if (themeData != null) {
                themeDataValue = themeData.getValue();
            }
            if ((dirtyFlags & 0x300L) != 0 && themeDataValue != null) {
                alternateColor = themeDataValue.alternateBackgroundColor();
            } else {
                alternateColor = 0;
            }
            if ((dirtyFlags & 0x480L) != 0 && themeDataValue != null) {
                baseColor = themeDataValue.backgroundColor();
            } else {
                baseColor = 0;
            }
        } else {
            alternateColor = 0;
            baseColor = 0;
        }

        // when enabled the footer button takes the alternate color and the root the base color, else the reverse
        long enabledFlags = dirtyFlags & 0x45L;
        int footerTintColor;
        // alternateColor is reused as the contentLayout background, so after this block it holds
        // the base color when enabled, while footerTintColor becomes the background tint of
        // bannerContainer.
        if (enabledFlags != 0) {
            footerTintColor = enabled ? alternateColor : baseColor;
            if (enabled) {
                alternateColor = baseColor;
            }
        } else {
            alternateColor = 0;
            footerTintColor = 0;
        }

        // The theme group pushes the derived colors to plain views and to the action button, and
        // hands the toggle row the LiveData itself rather than a resolved value.
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapter.setBackground(this.spacerView, Converters.convertColorToDrawable(surfaceColor));
            this.subtitleText.setTextColor(labelColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(surfaceColor));
            this.actionButton.setTitleColor(accentColor);
            this.actionButton.setFillColor(accentColor);
            this.actionButton.setStrokeColor(fadedAccentColor);
            this.actionButton.setTextSize(highlightColor);
            this.actionButton.setCornerRadius(bannerColor);
            this.actionButton.setPaddingValue(highlightColor);
            this.footerText.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(bannerColor));
            BindingAdapters.bindBannerTheme(this.bannerView, themeDataValue);
            this.toggleRow.setLiveData(themeData);
            // Image tint lists exist only from API 21, so older builds skip these two calls and
            // keep their existing tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(accentColor));
                this.statusIcon.setImageTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Both icons receive the same title but a different attachment type string.
            InputActionAttachmentModalFragment.setAttachmentVisibility(this.iconView, cameraType, title);
            InputActionAttachmentModalFragment.setAttachmentVisibility(this.statusIcon, galleryType, title);
        }
        if (enabledFlags != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(alternateColor));
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.bannerContainer.setBackgroundTintList(Converters.convertColorToColorStateList(footerTintColor));
            }
        }
        // Only a full invalidation disables the toggle row; other passes leave its enabled state
        // alone.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toggleRow.setEnabled(false);
        }
        // The children run last, so they bind with the colors and LiveData set on them earlier in
        // this pass.
        executeBindingsOn(toggleRow);
        executeBindingsOn(actionButton);
    }
}
