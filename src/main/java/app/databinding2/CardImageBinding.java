/*
 * Binds a card item's views to an optional Boolean selection flag and a LiveData of ThemeColors.
 * The setters and the LiveData observer only record dirty bits under the object lock (1 for theme
 * data, 2 for selection, 4 for a full refresh) and then request a rebind. executeBindings later
 * takes and clears those bits, and it pushes colors, the foreground tint and badge visibility only
 * for the groups whose bits are set. Bits 8 and 16 are added only inside executeBindings, to mark
 * which tint branch applies on that pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import app.res.ColorIds;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ColorUtils2;
import app.util.ViewUtils;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public class CardImageBinding extends CardItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * The constructor's call to invalidateAll replaces this with the full-refresh bit, so the
     * first executeBindings applies every group.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.card_image, 4);
    }

    public CardImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a five-slot array, and the casts in the private constructor depend
        // on that slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which setMetrics registers and onFieldChange case 0
        // handles.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (MaterialCardView) bindings[1], (NowImageView) bindings[4], (AppCompatImageView) bindings[2], (TextView) bindings[3]);
        // Clears the tags on the views that were mapped by tag; the slot-4 view found by id is not
        // touched.
        this.root.setTag(null);
        this.card.setTag(null);
        this.badge.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking the bits and resetting them under the lock means a setter running on another
        // thread during the view updates leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean itemSelected = this.selected;
        LiveData<ThemeColors> data = this.metrics;
        ThemeColors value = null;
        boolean safeUnboxItemSelected = false;
        int colorIcon = 0;
        int colorBackgroundCard = 0;
        int colorTextBody = 0;
        int backgroundTint = 0;
        int colorPrimary = 0;
        int overlayTint = 0;

        if ((dirtyFlags & 7L) != 0) {
            // safeUnbox turns a null selection into false, so an unset flag behaves as unselected.
            safeUnboxItemSelected = ViewDataBinding.safeUnbox(itemSelected);
            // Adds a branch bit, 16 if selected and 8 if not, so only the matching tint below is
            // computed. For example, setSelected(true) leaves flags at 2, which becomes 18, so the
            // primary overlay is built, the mask-5 blocks are skipped and the card background is
            // not reapplied.
            if ((dirtyFlags & 7L) != 0) {
                if (safeUnboxItemSelected) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }
        if ((dirtyFlags & 5L) != 0) {
            // With no LiveData or no current value every color stays 0, which is a fully
            // transparent color int.
            if (data != null) {
                value = data.getValue();
            }
            if (value != null) {
                colorIcon = value.getIconColor();
                colorBackgroundCard = value.getCardBackgroundColor();
                colorTextBody = value.getBodyTextColor();
            }
        }
        // Selected cards are tinted with the primary color at 40% alpha, others with the badge color.
        if ((dirtyFlags & 16L) != 0) {
            // The value is read again because the block above runs only under mask 5 and is
            // skipped when just the selection changed.
            if (data != null) {
                value = data.getValue();
            }
            if (value != null) {
                colorPrimary = value.getPrimaryColor();
            }
            overlayTint = ColorUtils2.withAlpha(colorPrimary, 0.4F);
        }
        if ((dirtyFlags & 8L) != 0) {
            backgroundTint = getRoot().getContext().getColor(ColorIds.colorBadge);
        }

        int tintOverlayOrBackgroundTint = 0;
        if ((dirtyFlags & 7L) != 0) {
            if (safeUnboxItemSelected) {
                tintOverlayOrBackgroundTint = overlayTint;
            } else {
                tintOverlayOrBackgroundTint = backgroundTint;
            }
        }

        if ((dirtyFlags & 5L) != 0) {
            this.card.setCardBackgroundColor(colorBackgroundCard);
            this.label.setTextColor(colorTextBody);
            // setImageTintList exists only from API 21, so older devices keep the badge's existing
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.badge.setImageTintList(Converters.convertColorToColorStateList(colorIcon));
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            ViewUtils.applyCardForeground(this.card, tintOverlayOrBackgroundTint);
        }
        if ((dirtyFlags & 6L) != 0) {
            // Badge visibility follows a selection change or a full refresh, not a theme change,
            // because of mask 6.
            ViewUtils.setVisible(this.badge, safeUnboxItemSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which loses nothing because masks 5, 6 and 7 all
            // include bit 4.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Returning true tells the base class the change was handled, so it schedules a
                // rebind.
                return onDataChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDataChanged(LiveData<ThemeColors> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these two returns false, so the caller can tell the variable does not
        // belong here.
        if (92 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (177 == variableId) {
            setMetrics((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setMetrics(@Nullable LiveData<ThemeColors> metrics) {
        // Registers the LiveData as local field 0 in place of any earlier one, so its value
        // changes arrive through onFieldChange case 0.
        updateLiveDataRegistration(0, metrics);
        this.metrics = metrics;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
}
