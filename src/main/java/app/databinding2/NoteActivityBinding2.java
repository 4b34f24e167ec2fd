/*
 * Binds a note entry in an activity stream. The note model controls the offline marker, and a
 * LiveData of theme colors sets the content background, the divider color and the title color. The
 * LiveData is registered as observed field 0, so a new value reaches onFieldChange, which marks
 * the colors dirty. The note is a plain value that only changes through setNote. executeBindings
 * handles the two inputs in separate blocks keyed by dirty bits, so a color change does not reload
 * the note drawable, and a note change does not re-read the colors.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel;
import res.R;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class NoteActivityBinding2 extends NoteActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the content frame lacks a binding expression. It is found by id and placed in slot
        // 5 of the six-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 5);
    }

    /**
     * Bits are 0x1 colors LiveData, 0x2 note and 0x4 full rebind. 0x8 and 0x10 are added only to
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public NoteActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NoteActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observer slot that setViewModelLiveData fills.
        super(bindingComponent, root, 1
                , (CornerOfflineCloudView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[5]
                , (View) bindings[3]
                , (TextView) bindings[4]
        );
        this.cloudView.setTag(null);
        this.header.setTag(null);
        this.content.setTag(null);
        this.divider.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setViewModelLiveData((LiveData<ThemeColors>) variable);
        } else if (2 == variableId) {
            setNote((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelLiveData(@Nullable LiveData<ThemeColors> ViewModelLiveData) {
        // Moves observer slot 0 onto the new LiveData, so its later value changes call
        // onFieldChange with local id 0.
        updateLiveDataRegistration(0, ViewModelLiveData);
        this.mViewModelLiveData = ViewModelLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable NoteActivityModel Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every other id returns false.
                return onChangeViewState((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(LiveData<ThemeColors> ViewModelLiveData, int fieldId) {
        // Only fieldId 0 marks the colors dirty. Returning true tells the library that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        ThemeColors themeColorsViewModelLiveDataGetValue = null;
        int themeColorsViewModelLiveDataGetValueDividerColor = 0;
        LiveData<ThemeColors> ViewModelLiveData = mViewModelLiveData;
        int themeColorsViewModelLiveDataGetValueBackgroundColor = 0;
        android.graphics.drawable.Drawable activeState = null;
        ActivityModel Note = mNote;
        int themeColorsViewModelLiveDataGetValueTextColor = 0;

        boolean activeState_1 = false;

        // 0x5 is colors or full rebind. The value is read at bind time, so a LiveData that holds
        // no value yet leaves all three colors at 0, which is transparent.
        if ((dirtyFlags & 0x5L) != 0) {



                if (ViewModelLiveData != null) {
                    // read ViewModelLiveData.getValue()
                    themeColorsViewModelLiveDataGetValue = ViewModelLiveData.getValue();
                }


                if (themeColorsViewModelLiveDataGetValue != null) {
                    // read ViewModelLiveData.getValue().dividerColor
                    themeColorsViewModelLiveDataGetValueDividerColor = themeColorsViewModelLiveDataGetValue.getDividerColor();
                    // read ViewModelLiveData.getValue().backgroundColor
                    themeColorsViewModelLiveDataGetValueBackgroundColor = themeColorsViewModelLiveDataGetValue.getBackgroundColor();
                    // read ViewModelLiveData.getValue().textColor
                    themeColorsViewModelLiveDataGetValueTextColor = themeColorsViewModelLiveDataGetValue.getTextColor();
                }

        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null note counts as not modified offline, so the cloud view is hidden and the
                // foreground is cleared.
                if (Note != null) {
                    // read note.modifiedOffline
                    activeState_1 = Note.isModifiedOffline();
                }
            // 0x10 records the offline branch and 0x8 the other one. Both change only the local
            // copy of the bits.
            if((dirtyFlags & 0x6L) != 0) {
                if(activeState_1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read note.modifiedOffline ? @drawable/active_state : null
                activeState = ((activeState_1) ? (AppCompatResources.getDrawable(content.getContext(), R.drawable.active_state)) : (null));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The cloud view's visibility follows the same flag that picks the foreground
            // drawable.
            ViewUtils.setVisible(this.cloudView, activeState_1);
            // View.setForeground is public only from API 23. On older builds the marker drawable
            // is not set, while the cloud view still toggles.
            if (getBuildSdkInt() >= 23) {
                this.content.setForeground(activeState);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Background and divider colors are wrapped as ColorDrawables through the library
            // converter.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.content, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsViewModelLiveDataGetValueBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsViewModelLiveDataGetValueDividerColor));
            this.title.setTextColor(themeColorsViewModelLiveDataGetValueTextColor);
        }
    }
}
