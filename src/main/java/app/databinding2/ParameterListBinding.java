/*
 * Concrete binding for a list item that shows an upload's progress and colours its button,
 * divider, texts and progress bar from a LiveData of ThemeColors. setTheme registers that LiveData
 * in observed slot 0, so later emissions come back through onFieldChange and onLiveDataChanged,
 * mark the theme bit and rebind. setItem marks a separate bit. executeBindings clears the flags
 * under the lock and reruns the theme block, the progress block or both, and invalidateAll sets a
 * bit that both blocks accept.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.R;
import app.state.ThemeColors;
import app.upload2.UploadFile;
import util.ViewAdapters;

public class ParameterListBinding extends ItemDetailBinding2  {

    /**
     * There are no included layouts. The id table maps five ids to slots 6 to 10, after slots 0 to
     * 5 used for the bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_image, 6);
        sViewsWithIds.put(R.id.item_header, 7);
        sViewsWithIds.put(R.id.item_title, 8);
        sViewsWithIds.put(R.id.item_status, 9);
        sViewsWithIds.put(R.id.item_list, 10);
    }

    public ParameterListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: 0 to 5 for the bound views plus the five id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }
    private ParameterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData slot used by
        // setTheme.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[6]
            );
        // Tags are cleared only for slots 0 to 5, because the id-mapped views are found by id
        // instead.
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.content.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-values bit, and it is covered by both masks 0x5 and 0x6 in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 177 reaches setTheme here, so the theme variable must be a LiveData of ThemeColors.
        if (177 == variableId) {
            setTheme((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (186 == variableId) {
            setItem((UploadFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable androidx.lifecycle.LiveData<ThemeColors> Theme) {
        // Registering before storing moves the observer from any previous LiveData to the new one,
        // and null drops the registration. Emissions are delivered only while a lifecycle owner is
        // set on the binding.
        updateLiveDataRegistration(0, Theme);
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable UploadFile Item) {
        // Only bit 0x2 is set, so a new item refreshes the progress bar without rereading the
        // theme. The UploadFile itself is not observed, so changes inside it show only after
        // another setItem or invalidateAll.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme LiveData, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<ThemeColors> Theme, int fieldId) {
        // fieldId 0 means the LiveData value changed. Setting 0x1 and returning true tells the
        // base class to schedule executeBindings.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change arriving mid-pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeGetValueProgressColor = 0;
        int themeGetValueSecondaryTextColor = 0;
        UploadFile item = this.item;
        androidx.lifecycle.LiveData<ThemeColors> Theme = theme;
        ThemeColors themeGetValue = null;
        int progress = 0;
        int themeGetValueDividerColor = 0;
        int themeGetValuePrimaryTextColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null item leaves progress at 0.
                if (item != null) {
                    // read item.getProgress()
                    progress = item.getProgress();
                }
        }
        // After only setItem the flags are 0x2, and 0x2 & 0x5 is 0, so the colours are not
        // recomputed. After a theme emission the flags are 0x1 and this block runs.
        if ((dirtyFlags & 0x5L) != 0) {


                // read Theme.getValue()
                themeGetValue = ((Theme != null) ? Theme.getValue() : null);


                // If the LiveData or its value is null, all four colours stay 0 and are applied as
                // transparent.
                if (themeGetValue != null) {
                    // read Theme.getValue().getProgressColor()
                    themeGetValueProgressColor = themeGetValue.getProgressColor();
                    // read Theme.getValue().getSecondaryTextColor()
                    themeGetValueSecondaryTextColor = themeGetValue.getSecondaryTextColor();
                    // read Theme.getValue().getDividerColor()
                    themeGetValueDividerColor = themeGetValue.getDividerColor();
                    // read Theme.getValue().getPrimaryTextColor()
                    themeGetValuePrimaryTextColor = themeGetValue.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The primary text colour is used for both the action button tint and the footer text.
            ViewAdapters.setTint(this.actionButton, themeGetValuePrimaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeGetValueDividerColor));
            this.subtitleText.setTextColor(themeGetValueSecondaryTextColor);
            this.footerText.setTextColor(themeGetValuePrimaryTextColor);
            // api target 21
            if (getBuildSdkInt() >= 21) {

                // setIndeterminateTintList exists from API 21, so on older devices the bar keeps
                // its own colour.
                this.progress.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeGetValueProgressColor));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setProgress runs for a null item too, which resets the bar to 0.
            this.progress.setProgress(progress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
