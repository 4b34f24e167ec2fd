/*
 * Binds a debug trace item made of two text views, a label view and one included TitleBinding row.
 * A ThemeColors LiveData colors the label and the second text and styles the row. The first and
 * second strings go into their text views, and the label string becomes the row's subtitle.
 * Setters set their bit and request a rebind. executeBindings applies the changed parts and then
 * runs the row's bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner include the
 * row.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import res.LayoutIds;
import res.StringIds;
import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public class DebugDrawerTraceTitleBinding extends TextPairBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bit set of the bindings that still have to be re-evaluated
    private long mDirtyFlags;

    static {
        // Slot 0, the root, includes the title row at slot 4. No views are mapped by id, so slots
        // 0 to 3 are found by binding tag.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"debug_drawer_trace_title_label_value_layout"}, new int[]{4},
                new int[]{LayoutIds.debug_drawer_trace_title_label_value_layout});
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final TextView labelView;

    public DebugDrawerTraceTitleBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private DebugDrawerTraceTitleBinding(DataBindingComponent component, View view, Object[] objects) {
        // There are two observable local fields: slot 0 for the status LiveData, and slot 1, which
        // onFieldChange treats as the included row.
        super(component, view, 2, (TextView) objects[2], (TextView) objects[3], (TitleBinding) objects[4]);
        mDirtyFlags = -1L;
        firstTextView.setTag(null);
        container = (LinearLayout) objects[0];
        container.setTag(null);
        labelView = (TextView) objects[1];
        labelView.setTag(null);
        secondTextView.setTag(null);
        // Making the row a contained binding routes its rebind requests through this binding.
        setContainedBinding(titleBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is the full refresh. Every mask in executeBindings includes it, so all views
            // update on the next pass.
            mDirtyFlags = 32L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Ids 177, 187, 25 and 39 map to their setters. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (177 == variableId) {
            setStatusLiveData((LiveData<ThemeColors>) variable);
        } else if (187 == variableId) {
            setLabel((String) variable);
        } else if (25 == variableId) {
            setFirstText((String) variable);
        } else if (39 == variableId) {
            setSecondText((String) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        // Slot 0 goes to the LiveData handler and slot 1 to the included row; any other slot
        // reports no change.
        if (index == 0) {
            return onChangeDataLiveData((LiveData<ThemeColors>) object, field);
        } else if (index != 1) {
            return false;
        }
        return onChangeIncludeBinding((TitleBinding) object, field);
    }

    private boolean onChangeDataLiveData(LiveData<ThemeColors> variable, int field) {
        // Only field id 0, which the LiveData observer uses for value changes, marks bit 1; other
        // ids report no change.
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeIncludeBinding(TitleBinding variable, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the setters' lock means that a change made during this pass
        // is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        LiveData<ThemeColors> statusLiveData = this.mStatusLiveData;
        String label = this.mLabel;
        String firstText = this.mFirstText;
        String secondText = this.mSecondText;
        ThemeColors statusLiveDataValue = null;

        int statusLiveDataValueSecondaryTextColor = 0;
        int statusLiveDataValuePrimaryTextColor = 0;

        // The bits are 1 for the LiveData, 4 label, 8 first text, 16 second text and 32 full
        // refresh, and each mask is one of these plus 32. A null LiveData or value leaves both
        // colors at 0 and passes a null style to the row.
        if ((dirtyFlags & 33L) != 0L) {
            statusLiveDataValue = statusLiveData != null ? statusLiveData.getValue() : null;
            if (statusLiveDataValue != null) {
                statusLiveDataValueSecondaryTextColor = statusLiveDataValue.getSecondaryTextColor();
                statusLiveDataValuePrimaryTextColor = statusLiveDataValue.getPrimaryTextColor();
            }
        }

        if ((dirtyFlags & 40L) != 0L) {
            TextViewBindingAdapter.setText(firstTextView, firstText);
        }

        // The label text and the row title are fixed resource strings, so they are set only on a
        // full refresh.
        if ((dirtyFlags & 32L) != 0L) {
            String labelViewValue = labelView.getResources().getString(StringIds.trace_value_label);
            TextViewBindingAdapter.setText(labelView, labelViewValue);
            String titleText = getRoot().getResources().getString(StringIds.trace_status_label);
            titleBinding.setTitle(titleText);
        }

        if ((dirtyFlags & 33L) != 0L) {
            labelView.setTextColor(statusLiveDataValuePrimaryTextColor);
            // The second text uses the secondary color and the label uses the primary one.
            secondTextView.setTextColor(statusLiveDataValueSecondaryTextColor);
            titleBinding.setStyle(statusLiveDataValue);
        }

        // For example, setSecondText alone leaves bit 16: 16 & 48 is 16, so only this block runs,
        // while 16 & 33, 16 & 40 and 16 & 36 are all 0.
        if ((dirtyFlags & 48L) != 0L) {
            TextViewBindingAdapter.setText(secondTextView, secondText);
        }

        if ((dirtyFlags & 36L) != 0L) {
            titleBinding.setSubtitle(label);
        }

        // Runs the row's pending bindings now, after its title, style and subtitle were set above.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    @Override
    public void setFirstText(String value) {
        mFirstText = value;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String value) {
        mSecondText = value;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setStatusLiveData(LiveData<ThemeColors> liveData) {
        updateLiveDataRegistration(0, (LiveData) liveData);
        mStatusLiveData = liveData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

}
