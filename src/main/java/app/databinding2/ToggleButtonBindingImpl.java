/*
 * Binds a clickable image action whose root FrameLayout is shown or hidden by an enabled flag and
 * whose image takes its background and tint colors from a theme-color LiveData. Setters record
 * changes as bits in mDirtyFlags and request a rebind, and executeBindings applies only the views
 * tied to the set bits. Clicks on the root go to mCallback1, which is built with this object as
 * its ClickCallback. onItemClick reads input and model at click time rather than binding them to
 * views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.parameter.inject.ParameterView;
import app.state.ThemeColors;
import app.ui.listeners.ClickListener;
import app.util.ViewUtils;

public class ToggleButtonBindingImpl extends ActionBinding implements ClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits are 0x1 theme LiveData, 0x2 checked LiveData, 0x4 input, 0x8 enabled, 0x10 model and
     * 0x20 full refresh. The field starts at -1 so bindings count as pending until the
     * constructor's invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final View.OnClickListener mCallback1;

    public ToggleButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToggleButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: 0 for the theme LiveData and 1 for the checked
        // LiveData handled in onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll because the pass that follows a full
        // refresh (bit 0x20) attaches it to the root.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 177, 56, 66, 83 and 1 select the theme LiveData, input, loading, enabled and model
        // in turn; any other id returns false.
        if (177 == variableId) {
            setLiveItem((LiveData<ThemeColors>) variable);
        }
        else if (56 == variableId) {
            setInput((Input) variable);
        }
        else if (66 == variableId) {
            setLoading((LiveData<java.lang.Boolean>) variable);
        }
        else if (83 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setModel((ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveItem(@Nullable LiveData<ThemeColors> LiveItem) {
        updateLiveDataRegistration(0, LiveItem);
        this.liveItem = LiveItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable LiveData<java.lang.Boolean> loading) {
        // Only stores the value: it sets no dirty bit, adds no observer and sends no property
        // notification, so no rebind follows.
        this.loading = loading;
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable Input Input) {
        // The 0x4 bit set here is in no executeBindings mask, so the rebind updates no views;
        // onItemClick reads input directly.
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ParameterView Model) {
        // As with input, 0x10 matches no mask, so the model matters only when onItemClick reads
        // it.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemsLiveData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeCheckedLiveData((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemsLiveData(LiveData<ThemeColors> ItemsLiveData, int fieldId) {
        // LiveData observers report with field id 0; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedLiveData(LiveData<java.lang.Boolean> CheckedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        LiveData<ThemeColors> liveItem = this.liveItem;
        int liveItemValueIconBackgroundColor = 0;
        java.lang.Boolean enabled = this.enabled;
        ThemeColors liveItemValue = null;
        int liveItemValueIconTintColor = 0;
        boolean enabled_ = false;

        if ((dirtyFlags & 0x21L) != 0) {
                // read liveItem.value
                if (liveItem != null) {
                    liveItemValue = liveItem.getValue();
                }

                // With a null LiveData or a null value, both colors stay 0, giving a transparent
                // background tint and tint color 0 for the image.
                if (liveItemValue != null) {
                    liveItemValueIconBackgroundColor = liveItemValue.iconBackgroundColor();
                    liveItemValueIconTintColor = liveItemValue.iconTintColor();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null enabled value unboxes to false, which hides the root FrameLayout.
            enabled_ = ViewDataBinding.safeUnbox(enabled);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // View.setBackgroundTintList exists only from API 21, so older devices keep their
            // background and get only the image tint.
            if(getBuildSdkInt() >= 21) {
                this.image.setBackgroundTintList(Converters.convertColorToColorStateList(liveItemValueIconBackgroundColor));
            }
            ViewUtils.tintImageView(this.image, liveItemValueIconTintColor);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewUtils.setVisible(this.mboundView1, enabled_);
        }
        // Only a full refresh matches 0x20, so the listener is attached only on passes after
        // invalidateAll, normally the first pass, and not on later partial updates.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // input
        Input input1 = this.input;
        // model
        ParameterView item = this.model;

        // The locals are checked once, so a null model makes the click do nothing, while a null
        // input is passed on unchanged.
        if (item != null) {
            item.showInputWithHandler(input1, item);
        }
    }
}
