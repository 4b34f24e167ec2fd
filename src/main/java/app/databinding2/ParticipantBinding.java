/*
 * Binds a participant row: a name line, a role line, a time line, a state icon and a content
 * background, colored from a theme colors LiveData. The LiveData is registered as observed field
 * 0, so a new value arrives through onFieldChange and sets bit 0x1 just as setLiveState does. The
 * plain setters for name, role and participant set their own bits. executeBindings snapshots the
 * bits, reads the LiveData value once, and writes each view only when a bit it depends on is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.ui.StringIds;
import app.res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;

public class ParticipantBinding extends ParticipantItemBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.participant_text_layout, 5);
        sViewsWithIds.put(ViewIds.participant_image_layout, 6);
        sViewsWithIds.put(ViewIds.participant_badge_image, 7);
    }

    public ParticipantBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the ids above fill slots 5 to 7, and the other views come from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ParticipantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields, matching the single slot used by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.nameText.setTag(null);
        this.stateIcon.setTag(null);
        this.roleText.setTag(null);
        this.contentLayout.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0, which is what a LiveData observer reports when its value changes, marks the
     * colors dirty. Any other id returns false, which the framework treats as no change.
     */
    private boolean onChangeLiveState(LiveData<ThemeColors> LiveState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot is not a change for this binding.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLiveState((LiveData<ThemeColors>) object, fieldId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 selects the live state, 116 the name, 3 the role and 137 the participant; unknown
        // ids return false.
        if (177 == variableId) {
            setLiveState((LiveData<ThemeColors>) variable);
        }
        else if (116 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setRole((java.lang.String) variable);
        }
        else if (137 == variableId) {
            setParticipant((ParticipantModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRole(@Nullable java.lang.String Role) {
        this.role = Role;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setParticipant(@Nullable ParticipantModel Participant) {
        this.participant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setLiveState(@Nullable LiveData<ThemeColors> LiveState) {
        // Registration comes first, so the previous LiveData stops being observed in slot 0 and
        // the new one is observed before a rebind reads its value.
        updateLiveDataRegistration(0, LiveState);
        this.liveState = LiveState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> viewModelLiveData = liveState;
        java.lang.String name = this.name;
        java.lang.String role = this.role;
        ParticipantModel participant = this.participant;

        int viewModelState2backgroundColor = 0;
        int viewModelStatePrimaryTextColor = 0;
        int viewModelState2textColor = 0;
        ThemeColors viewModelState = null;
        // 0x19 covers the live state, the participant and invalidate-all, which are the inputs of
        // the state icon, so the icon and the colors share one read of the value.
        long dirtyFlagsPart1Part1Part1 = dirtyFlags & 0x19L;
        if (dirtyFlagsPart1Part1Part1 != 0) {
            if (viewModelLiveData != null) {
                // read viewModel.state
                viewModelState = viewModelLiveData.getValue();
            }
            // A participant change alone (0x8) reads the value for the icon but leaves the colors
            // at 0 and unwritten, because 0x11 does not match.
            if ((dirtyFlags & 0x11L) != 0 && viewModelState != null) {
                viewModelState2textColor = viewModelState.getSecondaryTextColor();
                viewModelState2backgroundColor = viewModelState.getBackgroundColor();
                viewModelStatePrimaryTextColor = viewModelState.getPrimaryTextColor();
            }
        }
        // 0x14 is role or invalidate-all; the role is inserted into the invitee_role_format
        // resource string.
        long dirtyFlagsPart1 = dirtyFlags & 0x14L;
        java.lang.String roleStrRole = null;
        if (dirtyFlagsPart1 != 0) {
            roleStrRole = java.lang.String.format(nameText.getResources().getString(StringIds.invitee_role_format), role);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.nameText.setTextColor(viewModelState2textColor);
            this.roleText.setTextColor(viewModelState2textColor);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(viewModelState2backgroundColor));
            this.timeText.setTextColor(viewModelStatePrimaryTextColor);
        }
        if (dirtyFlagsPart1 != 0) {
            // The formatted role goes into nameText, and further down the name goes into timeText.
            TextViewBindingAdapter.setText(this.nameText, roleStrRole);
        }
        if (dirtyFlagsPart1Part1Part1 != 0) {
            // The icon receives a null state when the LiveData is unset or holds no value yet.
            BindingAdapters.bindParticipantImage(this.stateIcon, participant, viewModelState);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveState
        flag 1 (0x2L): name
        flag 2 (0x4L): role
        flag 3 (0x8L): participant
        flag 4 (0x10L): null
    flag mapping end*/
}
