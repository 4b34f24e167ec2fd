/*
 * Connects the chart card layout to a ThemeColors value and a nullable Boolean loading flag. Each
 * setter stores its variable, raises its own dirty bit and asks for a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views whose inputs changed.
 * Title and footer text colours, and on API 28 and up the card's shadow colour, come from the
 * colours object alone, while the card background depends on both inputs. invalidateAll sets bit
 * 0x4, which is part of both the 0x5 and 0x7 masks, so the first pass after construction binds
 * every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.R;
import app.state.ThemeColors;

/**
 * Binds the chart card to an ThemeColors and a loading flag; text and shadow colours follow the
 * item, the card background follows both.
 */
public class ChartCardBinding7 extends ChartCardBinding6  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Registers the views that have no binding expression by id, at slots 3 to 5 of the array
        // mapBindings fills; slots 0 to 2 are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_content, 3);
        sViewsWithIds.put(R.id.line_chart, 4);
        sViewsWithIds.put(R.id.chart_list, 5);
    }

    public ChartCardBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots: index 0 is the root card, 1 and 2 are the bound text
        // views, and 3 to 5 are the id-only views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChartCardBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, so onFieldChange
        // has nothing to react to and always returns false.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // Clears the binding markers the inflated layout left on these views once they are
        // resolved to fields.
        this.titleView.setTag(null);
        this.card.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the invalidation bit
                // alone, which still passes every mask in executeBindings.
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
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (177 == variableId) {
            setTicket((ThemeColors) variable);
        }
        else if (66 == variableId) {
            // The cast accepts null; executeBindings turns a null flag into false with safeUnbox.
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(@Nullable ThemeColors Ticket) {
        this.ticket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter called while bindings run raises
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ticket
        ThemeColors ticket = this.ticket;
        // loading
        Boolean loading = this.loading;
        int loadingMboundView0DrawableCardIdCardColor = 0;
        int ticketTitleColor = 0;
        int ticketTextColor = 0;
        int ticketShadowColor = 0;
        int loadingTicketTextSelectedCardColorTicketTextCardColor = 0;
        boolean loadingSafeUnbox = false;

        // Runs when the colours object changed or on full invalidation; with a null object all
        // three colours stay 0.
        if ((dirtyFlags & 0x5L) != 0) {
            // read ticket.textColor
            if (ticket != null) {
                // read ticket.textColor
                ticketTextColor = ticket.getTextColor();
                // read ticket.shadowColor
                ticketShadowColor = ticket.getShadowColor();
                // read ticket.titleColor
                ticketTitleColor = ticket.getTitleColor();
            }
        }
        // Every pass that reaches here picks exactly one branch bit in the local copy: 0x10 when
        // loading is true, 0x8 when it is false or null. For example, setLoading(null) gives
        // safeUnbox false, so bit 0x8 is set and the card colour is chosen.
        if ((dirtyFlags & 0x7L) != 0) {
            // read safeUnbox(loading)
            loadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x7L) != 0) {
                if(loadingSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The branch bit picks which colour is read: setLoading(true) with a colours object set
        // gives local bits 0x2 and 0x10 and reads selectedCardColor. A null colours object leaves
        // the value at 0 either way.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x10L) != 0) {
                    if (ticket != null) {
                        // read ticket.selectedCardColor
                        loadingTicketTextSelectedCardColorTicketTextCardColor = ticket.getSelectedCardColor();
                    }
            }
            if((dirtyFlags & 0x8L) != 0) {
                    if (ticket != null) {
                        // read ticket.cardColor
                        loadingTicketTextSelectedCardColorTicketTextCardColor = ticket.getCardColor();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read loading ? ticket.selectedCardColor : ticket.cardColor
            loadingMboundView0DrawableCardIdCardColor = ((loadingSafeUnbox) ? (loadingTicketTextSelectedCardColorTicketTextCardColor) : (loadingTicketTextSelectedCardColorTicketTextCardColor));
        }
        // setOutlineSpotShadowColor exists only from API 28, hence the version check around it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setTextColor(ticketTitleColor);
            this.footer.setTextColor(ticketTextColor);
            if (getBuildSdkInt() >= 28) {
                this.card.setOutlineSpotShadowColor(ticketShadowColor);
            }
        }
        // The background is reapplied when either input changes, because its colour depends on
        // both the flag and the colours object.
        if ((dirtyFlags & 0x7L) != 0) {
            this.card.setCardBackgroundColor(loadingMboundView0DrawableCardIdCardColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
        flag 3 (0x8L): !loading
        flag 4 (0x10L): loading
    flag mapping end*/
}
