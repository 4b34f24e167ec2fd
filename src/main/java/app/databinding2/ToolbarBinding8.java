/*
 * Binds a toolbar header layout to a LiveData of ThemeColors and a primitive expanded flag. The
 * LiveData is observed through slot 0, so each emission raises bit 0x1 and schedules a pass. The
 * expanded flag is a plain field that changes only through setExpanded. executeBindings reads the
 * current colour value once and applies the header text colour to the icon tint, the subtitle and
 * the toolbar title, and the header background colour to the toolbar. It passes the expanded flag
 * to the title view's enabled-state adapter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.BindingAdapters;
import app.res.R;
import app.state.ThemeColors;

/**
 * Binds the toolbar header to an observed LiveData<ThemeColors> and an expanded flag.
 */
public class ToolbarBinding8 extends ToolbarBinding7  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container has no binding expression and is registered by id at slot 5; slots 0 to 4
        // are the tagged views.
        sViewsWithIds.put(R.id.toolbar_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolbarBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, the only case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.icon.setTag(null);
        // The root layout is kept in a private field because the parent constructor takes no
        // parameter for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, 0x5 and 0x6, so the first pass applies the colours and
                // the expanded state.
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
        if (177 == variableId) {
            setTicket((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (72 == variableId) {
            // The cast to the primitive unboxes, so passing null for id 72 throws
            // NullPointerException.
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(@Nullable androidx.lifecycle.LiveData<ThemeColors> Ticket) {
        // Slot 0 moves its observer to the new LiveData; later emissions return through
        // onChangeTicket as bit 0x1.
        updateLiveDataRegistration(0, Ticket);
        this.mTicket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // No observer is involved here: the flag changes only when this setter runs, which raises
        // bit 0x2.
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicket((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicket(androidx.lifecycle.LiveData<ThemeColors> TicketLiveData, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ticket
        androidx.lifecycle.LiveData<ThemeColors> ticket = mTicket;
        // expanded
        boolean expanded = mExpanded;
        int ticketValueScreenHeaderTextColor = 0;
        int ticketValueHeaderBackgroundColor = 0;
        ThemeColors ticketValue = null;

        // With a null LiveData or value both colours stay 0, which gives a fully transparent
        // background drawable and transparent text.
        if ((dirtyFlags & 0x5L) != 0) {
            // read ticket.getValue()
            ticketValue = (ticket != null) ? ticket.getValue() : null;
            if (ticketValue != null) {
                // read ticket.getValue().screenHeaderTextColor
                ticketValueScreenHeaderTextColor = ticketValue.getScreenHeaderTextColor();
                // read ticket.getValue().headerBackgroundColor
                ticketValueHeaderBackgroundColor = ticketValue.getHeaderBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setImageTintList exists from API 21, hence the version check.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ticketValueScreenHeaderTextColor));
            }
            this.subtitleView.setTextColor(ticketValueScreenHeaderTextColor);
            // The background colour int is wrapped in a ColorDrawable before it is applied to the
            // toolbar.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(ticketValueHeaderBackgroundColor));
            this.toolbar.setTitleTextColor(ticketValueScreenHeaderTextColor);
            // View.setBackground exists from API 16, hence this check.
            if (getBuildSdkInt() >= 16) {
                this.toolbar.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(ticketValueHeaderBackgroundColor));
            }
        }
        // The 0x6 mask covers setExpanded and invalidation only, so colour emissions alone do not
        // call bindEnabledState.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindEnabledState(this.titleView, expanded);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): expanded
        flag 2 (0x4L): null
    flag mapping end*/
}
