/*
 * Binds a theme-colour LiveData and a Param to a status item made of an icon, a thumbnail and
 * three text views. setLiveData registers the LiveData in observed slot 0 and sets bit 1, setParam
 * sets bit 2, and invalidateAll sets bit 4. executeBindings recolours all views when bit 1 or 4 is
 * set. When bit 2 or 4 is set, it shows the thumbnail only for a mandatory Param.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

import res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;

public class ItemStatusBinding3 extends ParamItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The content layout has no bound values and fills the last of the seven slots.
        viewIds.put(ViewIds.content_layout, 6);
    }

    /**
     * Pending-change bits guarded by this object's lock. The field starts with every bit set until
     * the constructor's invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1L;

    public ItemStatusBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    private ItemStatusBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (ConstraintLayout) bindings[6], (TextView) bindings[3]);

        this.iconImage.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.thumbnail.setTag((Object) null);
        this.container.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.valueText.setTag((Object) null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setParam(@Nullable Param param) {
        this.mParam = param;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LiveData<ThemeColors> liveData;
        Param param;
        // Snapshot and clear under the lock, so a setter called during the pass keeps its bit for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        liveData = this.mLiveData;
        param = this.mParam;

        int iconColor = 0;
        int dividerColor = 0;
        int valueColor = 0;
        int labelColor = 0;
        int badgeColor = 0;
        boolean mandatory;
        long newVars = dirtyFlags & 5L;
        // A null LiveData or a null current value leaves every colour at 0, and the zeros are
        // still applied.
        if (newVars != 0L && liveData != null) {
            ThemeColors itemColors = liveData.getValue();
            if (itemColors != null) {
                dividerColor = itemColors.getDividerColor();
                iconColor = itemColors.getIconColor();
                valueColor = itemColors.getValueColor();
                labelColor = itemColors.getLabelColor();
                badgeColor = itemColors.getBadgeColor();
            }
        }

        mandatory = false;
        // A null Param counts as not mandatory, so false is passed to setVisible.
        if ((dirtyFlags & 6L) != 0 && param != null) {
            mandatory = param.isMandatory();
        }

        // Each view takes a different palette entry: the icon image the badge colour, the title
        // text's background the divider colour, the thumbnail the icon colour, the subtitle the
        // value colour and the value text the label colour.
        if ((newVars) != 0) {
            ViewAdapters.setTint(this.iconImage, badgeColor);
            ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(dividerColor));
            ViewAdapters.setTint(this.thumbnail, iconColor);
            this.subtitleText.setTextColor(valueColor);
            this.valueText.setTextColor(labelColor);
        }

        if ((dirtyFlags & 6L) != 0) {
            ViewAdapters.setVisible(this.thumbnail, mandatory);
        }
    }

    @Override
    public void setLiveData(@Nullable LiveData<ThemeColors> liveData) {
        // Replaces the observation in slot 0, so only the current LiveData reports changes.
        updateLiveDataRegistration(0, liveData);
        this.mLiveData = liveData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    private boolean onItemChanged(LiveData<ThemeColors> liveData, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 holds the LiveData from setLiveData, and a whole-value change marks the
                // colours dirty. Any other slot is ignored.
                return this.onItemChanged((LiveData) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 177 selects the LiveData and 130 the Param. A wrong type fails the cast, and an unknown
        // id returns false.
        if (177 == variableId) {
            setLiveData((LiveData) variable);
        } else if (130 == variableId) {
            setParam((Param) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
