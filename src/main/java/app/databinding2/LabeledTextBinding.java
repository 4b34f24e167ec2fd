/*
 * Binds a title, a subtitle and theme colours onto a layout with two text views. Each setter
 * stores its value, sets one dirty bit (title 1, item 2, subtitle 4) and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose inputs
 * changed. No observables are registered, so a change inside an existing ThemeColors object only
 * shows after setItem or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public class LabeledTextBinding extends TitleSubtitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The -1 start value is replaced by 8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public LabeledTextBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three views are mapped: the root LinearLayout at index 0, the title view at 1, and the
        // subtitle view at 2, which becomes label.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LabeledTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[2]);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) objArr[1];
        this.mboundView1.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitle(String str) {
        this.mTitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str2 = this.mTitle;
        ThemeColors itemState2 = this.mItem;
        String str3 = this.mSubtitle;
        // Masks 9, 10 and 12 pair each variable's bit with the full-rebind bit 8, so invalidateAll
        // refreshes all three views.
        long j2 = j & 9;
        long j4 = j & 10;
        int itemState2SubtitleTextColor;
        int itemState2PrimaryTextColor;
        // A null item, or an item that is not dirty, leaves both colours at 0. The colours are
        // applied only when bit 2 or bit 8 is set.
        if (j4 != 0 && itemState2 != null) {
            itemState2SubtitleTextColor = itemState2.getSubtitleTextColor();
            itemState2PrimaryTextColor = itemState2.getPrimaryTextColor();
        } else {
            itemState2SubtitleTextColor = 0;
            itemState2PrimaryTextColor = 0;
        }
        long j3 = j & 12;
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str2);
        }
        if (j4 != 0) {
            // The title takes the primary colour and the subtitle takes the subtitle colour.
            this.mboundView1.setTextColor(itemState2PrimaryTextColor);
            this.label.setTextColor(itemState2SubtitleTextColor);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.label, str3);
        }
    }

    @Override
    public void setItem(ThemeColors itemState) {
        this.mItem = itemState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 instead of ORing it in, which is enough because every mask in
            // executeBindings includes 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(String str) {
        this.mSubtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Ids 100, 177 and 189 map to the title, item and subtitle setters; any other id returns
        // false.
        if (100 == i) {
            setTitle((String) obj);
        } else if (177 == i) {
            setItem((ThemeColors) obj);
        } else if (189 != i) {
            return false;
        } else {
            setSubtitle((String) obj);
        }
        return true;
    }
}
