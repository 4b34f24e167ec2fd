/*
 * Binds a layout holding a container and two card views. It has no variables and no observed
 * values, so its only job is to wire the views into the base class. The public constructor
 * collects the views with mapBindings and the private one casts them into the base fields.
 * invalidateAll then schedules one rebind, and that rebind only clears the dirty flag.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.R2;

public class CardLayoutBinding extends CardPairBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the two card view ids to slots 1 and 2 of the bindings array; slot 0 holds the
     * container, which is passed on as the LinearLayout.
     */
    private static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();
    static {
        idIndexMap.put(R2.ViewIds.firstCard, 1);
        idIndexMap.put(R2.ViewIds.secondCard, 2);
    }

    /**
     * Bit 0x1 means everything must be rebound. Any nonzero value makes hasPendingBindings return
     * true.
     */
    private long dirtyFlags = -1;

    public CardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the container plus the two cards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, idIndexMap));
    }

    private CardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((android.widget.LinearLayout) bindings[0]),
              ((androidx.cardview.widget.CardView) bindings[1]),
              ((androidx.cardview.widget.CardView) bindings[2])
        );
        // The container was found through its tag, so that tag is cleared once the view is
        // captured; the cards were found by id and keep their tags.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Returns true for every id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to views, so a rebind only resets the flags and
        // hasPendingBindings then reports false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
