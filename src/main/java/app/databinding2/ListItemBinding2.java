/*
 * Fills a list row with three strings and colors its five text views from an observed LiveData of
 * ThemeColors. Each setter stores its value, ORs its own bit into mDirtyFlags under a lock and
 * requests a rebind; a change in the single observed LiveData sets the color bit the same way.
 * executeBindings snapshots and clears the flags, then tests each bit together with the
 * full-invalidate bit 0x10, so a change to one string rewrites only its own view. The views are
 * kept in this class's private fields, filled from the mapped slots.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds three plain strings plus an observed ThemeColors LiveData. Each input has its own dirty bit,
 * so only the affected views are rewritten.
 */
public class ListItemBinding2 extends TicketHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is found by id alone. All six views are located through binding tags, and each tag
     * is cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 theme LiveData, 0x2 first text, 0x4 second text, 0x8 third text, 0x10 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView valueView;
    @NonNull
    private final TextView colorView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView footerView;

    public ListItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves observed slot 0 for the theme LiveData.
        super(bindingComponent, root, 1);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        this.colorView = (TextView) bindings[3];
        this.colorView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.footerView = (TextView) bindings[5];
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, so the whole row is
                // recomputed.
                mDirtyFlags = 0x10L;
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
        // Id 138 routes to the first text, 177 to the theme LiveData, 168 to the second text and
        // 147 to the third. Any other id returns false.
        if (138 == variableId) {
            setFirstText((String) variable);
        }
        else if (177 == variableId) {
            setTicket((LiveData<ThemeColors>) variable);
        }
        else if (168 == variableId) {
            setSecondText((String) variable);
        }
        else if (147 == variableId) {
            setThirdText((String) variable);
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
                return onItemStateChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onItemStateChanged(LiveData<ThemeColors> Ticket, int fieldId) {
        // Only field id 0 marks the colors dirty. Other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFirstText(@Nullable String FirstText) {
        this.mFirstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setThirdText(@Nullable String ThirdText) {
        this.mThirdText = ThirdText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setSecondText(@Nullable String SecondText) {
        this.mSecondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setTicket(@Nullable LiveData<ThemeColors> Ticket) {
        // Moves the observer in slot 0 to the new LiveData before storing it. A null LiveData
        // leaves slot 0 with nothing observed.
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
        String firstText = this.mFirstText;
        LiveData<ThemeColors> ticket = this.mTicket;
        String secondText = this.mSecondText;
        int ticketValueTextColor = 0;
        String thirdText = this.mThirdText;
        int ticketValueTitleTextColor = 0;
        ThemeColors ticketValue = null;

        // If the LiveData is null or holds no value yet, both colors stay 0 and are still applied
        // below.
        if ((dirtyFlags & 0x11L) != 0) {
                if (ticket != null) {
                    ticketValue = ticket.getValue();
                }

                if (ticketValue != null) {
                    ticketValueTextColor = ticketValue.getTextColor();
                    ticketValueTitleTextColor = ticketValue.getTitleTextColor();
                }
        }
        // Example: after only setSecondText, dirtyFlags is 0x4. Then 0x4 & 0x12 and 0x4 & 0x11 are
        // both 0, while 0x4 & 0x14 is nonzero, so only the subtitle text is rewritten.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, firstText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The title takes the title color and the other four views share the text color.
            // valueView and colorView receive only colors here, never text.
            this.titleView.setTextColor(ticketValueTitleTextColor);
            this.valueView.setTextColor(ticketValueTextColor);
            this.colorView.setTextColor(ticketValueTextColor);
            this.subtitleView.setTextColor(ticketValueTextColor);
            this.footerView.setTextColor(ticketValueTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, secondText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, thirdText);
        }
    }
}
