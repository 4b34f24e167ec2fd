/*
 * Colors a layout's title, subtitle and root background from a LiveData of ThemeColors.
 * setLiveData and changes to the observed value set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings reads and clears the bits under a lock. When either bit is set, it gives both
 * text views the help text color and the root the primary background color.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.R;
import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public class TextGuidelineBinding extends TitleGuidelineBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 theme LiveData, 0x2 full invalidation; the initial -1 is replaced by 0x2 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two guidelines have no binding tag, so they are found by id and stored at indexes 3
        // and 4.
        sViewsWithIds.put(R.id.text_guideline_begin, 3);
        sViewsWithIds.put(R.id.text_guideline_end, 4);
    }

    public TextGuidelineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TextGuidelineBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[1],
                (Guideline) bindings[4]
        );

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; 0x2 alone passes the 0x3 mask, so a full invalidation
            // recolors every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setLiveData((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLiveData(@Nullable LiveData<ThemeColors> LiveData) {
        // Slot 0 registration replaces any LiveData observed before, so its value changes reach
        // onChangeData.
        updateLiveDataRegistration(0, LiveData);
        this.liveData = LiveData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    private boolean onChangeData(LiveData<ThemeColors> data, int fieldId) {
        // fieldId 0 means the LiveData value changed; returning true makes the framework request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a bit set by a concurrent update for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> liveData = this.liveData;
        int backgroundColor = 0;
        int helpTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors themeColors = null;
            if (liveData != null) {
                themeColors = liveData.getValue();
            }

            // With no LiveData or a null value, both colors stay 0: the text is drawn with color 0
            // and the root gets ColorDrawable(0).
            if (themeColors != null) {
                backgroundColor = themeColors.getPrimaryBackgroundColor();
                helpTextColor = themeColors.getHelpTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(helpTextColor);
            this.subtitleView.setTextColor(helpTextColor);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
        }
    }
}
