/*
 * Binds a redirection row of four views to two variables: a LiveData of ThemeColors held in
 * observed slot 0, and a plain Redirection object. The dirty bits split the work: 0x1 is for the
 * theme (set by setData or a LiveData value change), 0x2 for the redirection (set only by
 * setRedirection), and 0x4 for the full bind from invalidateAll. executeBindings snapshots and
 * clears these bits. It then re-applies colors when 0x1 or 0x4 is set and texts when 0x2 or 0x4 is
 * set, so a change to one variable leaves the other's views untouched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.Redirection;

import app.state.ThemeColors;
import app.util.ViewUtils;

public class RedirectionBindingImpl extends RedirectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1 data, 0x2 redirection, 0x4 first full bind
    private long mDirtyFlags = -1L;

    public RedirectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four tagged views, with index 0 being the ConstraintLayout
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RedirectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, used for the theme LiveData; the Redirection is not observed.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.requiredMark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both the 0x5 and 0x6 masks, so a full bind re-applies both
                // the colors and the texts.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (141 == variableId) {
            setRedirection((Redirection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(LiveData<ThemeColors> Data) {
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setRedirection(Redirection Redirection) {
        // No observer is registered here, so edits made inside a Redirection after this call reach
        // the views only when setRedirection is called again or the bindings are invalidated.
        this.mRedirection = Redirection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LiveData<ThemeColors> Data, int fieldId) {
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
        // Both variables are read into locals after the flags are cleared, so the pass works on
        // one consistent pair of values.
        LiveData<ThemeColors> data = mData;
        Redirection redirection = mRedirection;
        String redirectionSubTitle = null;
        String redirectionTitle = null;
        ThemeColors dataGetValue = null;
        int dataGetValueSecondaryTextColor = 0;
        int iconTint = 0;
        int dataGetValuePrimaryTextColor = 0;

        // Example: after only setRedirection, the flags are 0x2, so this mask test fails and the
        // colors keep their earlier values.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }

                // A null LiveData or a null value leaves all three colors and the tint at 0.
                if (dataGetValue != null) {
                    dataGetValueSecondaryTextColor = dataGetValue.getSecondaryTextColor();
                    iconTint = dataGetValue.getIconTint();
                    dataGetValuePrimaryTextColor = dataGetValue.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null Redirection leaves both strings null, and those nulls are then set as the
                // texts.
                if (redirection != null) {
                    // read redirection.getSubTitle()
                    redirectionSubTitle = redirection.getSubTitle();
                    // read redirection.getTitle()
                    redirectionTitle = redirection.getTitle();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewUtils.tintImageView(this.icon, iconTint);
            // titleText takes the secondary color, and requiredMark takes the primary color.
            this.titleText.setTextColor(dataGetValueSecondaryTextColor);
            this.requiredMark.setTextColor(dataGetValuePrimaryTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // titleText shows the subtitle and requiredMark shows the title, as mapped here.
            TextViewBindingAdapter.setText(this.titleText, redirectionSubTitle);
            TextViewBindingAdapter.setText(this.requiredMark, redirectionTitle);
        }
    }
}
