/*
 * Presents a parameter row. A Param decides the title text and size, the header's content
 * description, and whether the icon and the action icon show. An observed LiveData of ThemeColors
 * colors the divider and title and tints the action icon and trailing icon. Setters and the
 * LiveData callback set bits 0x2 and 0x1, invalidateAll sets 0x4, and executeBindings snapshots
 * and clears them under a lock before recomputing the affected groups. The trailing icon is held
 * in this class's own field because the superclass constructor does not take it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import util.ViewAdapters;
import res.Dimens;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds a Param (title size, content description, icon and action-icon visibility) and an observed
 * ThemeColors LiveData (colors).
 */
public class ParamBinding2 extends ParamItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is found by id alone. All seven slots come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    /**
     * Filled from slot 6 after the superclass constructor has received the other six views.
     */
    @NonNull
    private final AppCompatImageView trailingIcon;

    public ParamBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ParamBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves observed slot 0 for the theme LiveData.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (View) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.headerLayout.setTag(null);
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.actionIcon.setTag(null);
        this.trailingIcon = (AppCompatImageView) bindings[6];
        this.trailingIcon.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls in both masks, 0x5 and 0x6, so a full invalidation recomputes both
                // the colors and the Param values.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 177 routes to the theme LiveData and id 130 to the Param. Any other id returns false.
        if (177 == variableId) {
            setTicket((LiveData<ThemeColors>) variable);
        }
        else if (130 == variableId) {
            setParam((Param) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(LiveData<ThemeColors> Ticket, int fieldId) {
        // Only field id 0 marks the colors dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setParam(@Nullable Param Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setTicket(@Nullable LiveData<ThemeColors> Ticket) {
        // Moves the observer in slot 0 to the new LiveData before the field is replaced.
        updateLiveDataRegistration(0, Ticket);
        this.mTicket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> ticket = this.mTicket;
        boolean paramMandatory = false;
        int ticketValueDividerColor = 0;
        Param param = this.mParam;
        int ticketValueIconColor = 0;
        float titleTextSize = 0f;
        boolean paramEmpty = false;
        boolean paramEmpty1 = false;
        boolean iconVisible = false;
        int ticketValueSecondaryTextColor = 0;
        ThemeColors ticketValue = null;
        int ticketValuePrimaryColor = 0;
        String contentDescription = null;
        String paramTitle = null;

        // If the LiveData is null or holds no value yet, all four colors stay 0 and are still
        // applied.
        if ((dirtyFlags & 0x5L) != 0) {
                if (ticket != null) {
                    ticketValue = ticket.getValue();
                }

                if (ticketValue != null) {
                    ticketValueDividerColor = ticketValue.getDividerColor();
                    ticketValueIconColor = ticketValue.getIconColor();
                    ticketValueSecondaryTextColor = ticketValue.getSecondaryTextColor();
                    ticketValuePrimaryColor = ticketValue.getPrimaryColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (param != null) {
                    // The title is read only when both the param field and its visualization
                    // exist. Otherwise paramTitle stays null and null is passed to setText.
                    if (param.getParamField() != null && param.getParamField().getVisualization() != null) {
                        paramTitle = param.getParamField().getVisualization().getTitle();
                    }
                    // With a null Param, both flags stay false. The result is a regular title
                    // size, the description "signature", a visible icon and a hidden action icon.
                    paramMandatory = param.isMandatory();
                    paramEmpty = param.isEmpty();
                    paramEmpty1 = param.isEmpty();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    // These extra bits are added to the local copy only. They never reach
                    // mDirtyFlags or hasPendingBindings.
                    dirtyFlags |= paramEmpty ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= paramEmpty1 ? 0x40L : 0x20L;
                }

                // Example: an empty Param selects the large title dimension, the description
                // "signature-empty" and a hidden icon. getDimension returns a pixel value.
                titleTextSize = this.title.getResources().getDimension(paramEmpty ? com.zennetec.mobilesky.R.dimen.param_title_size_large : com.zennetec.mobilesky.R.dimen.param_title_size);
                contentDescription = paramEmpty1 ? "signature-empty" : "signature";
                iconVisible = !paramEmpty;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.DONUT) {
                this.headerLayout.setContentDescription(contentDescription);
            }
            ViewAdapters.setVisible(this.icon, iconVisible);
            TextViewBindingAdapter.setText(this.title, paramTitle);
            // The adapter applies the size in pixel units, which matches what getDimension
            // returned.
            TextViewBindingAdapter.setTextSize(this.title, titleTextSize);
            // The action icon is visible only for a mandatory Param.
            ViewAdapters.setVisible(this.actionIcon, paramMandatory);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(ticketValueDividerColor));
            this.title.setTextColor(ticketValueSecondaryTextColor);
            // The action icon takes the icon color and the trailing icon takes the primary color.
            ViewAdapters.setTint(this.actionIcon, ticketValueIconColor);
            ViewAdapters.setTint(this.trailingIcon, ticketValuePrimaryColor);
        }
    }
}
