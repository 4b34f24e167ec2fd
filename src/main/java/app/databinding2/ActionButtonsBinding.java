package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import res.ViewIds;
import app.state.ThemeColors;

/**
 * Binds a row of two buttons to a plain ThemeColors value; nothing is observed, so changes need
 * setInfo again.
 */
public class ActionButtonsBinding extends ButtonBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.buttonContainer, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    /**
     * Binds the views of an inflated layout.
     *
     * @param bindingComponent the {@link DataBindingComponent} that supplies the binding adapters
     * @param view The root view of the inflated data binding layout.
     */
    public ActionButtonsBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: root at 0, the two buttons at 1 and 2, the container at 3, mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }
    private ActionButtonsBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 0 observed fields: info is a plain object, not LiveData.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (LinearLayout) bindings[3]
                );
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Determines if there are any pending variable updates to be processed in the UI bindings.
     * @return true if the UI bindings have pending variable updates, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Marks all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate all; 0x1 marks a new info.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * This layout observes no fields, so no change is propagated.
     *
     * @param localFieldId The data binding variable index.
     * @param variable The observable variable instance that has changed.
     * @param bindingId The data binding variable identifier of the changed variable.
     * @return always false
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        return false;
    }
    /**
     * Sets the variable value
     * @param variableId variable id, BR.aVariable
     * @param variable variable value
     * @return true if the variable is set, false if id was not validated.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (176 == variableId) {
            setInfo((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable ThemeColors Info) {
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors info = this.info;
        int infoBackgroundColor = 0;
        int infoButtonTextColor = 0;

        // A null info leaves both colors at 0, which is transparent.
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.getButtonTextColor()
                    infoButtonTextColor = info.getButtonTextColor();
                    // read info.getBackgroundColor()
                    infoBackgroundColor = info.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.positiveButton.setTextColor(infoButtonTextColor);
            this.negativeButton.setTextColor(infoButtonTextColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(infoBackgroundColor));
        }
    }
}
