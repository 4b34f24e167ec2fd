/*
 * Binds a participant row from an observed LiveData of ThemeColors plus a subtitle, a name and a
 * ParticipantModel. Each setter stores its value, ORs one dirty bit (0x1 items, 0x2 subtitle, 0x4
 * name, 0x8 participant) and requests a rebind, while invalidateAll uses 0x10. executeBindings
 * takes and clears the bits, and each mask rewrites only its own views. Colors and the background
 * follow items, the two texts follow subtitle and name, and the participant image follows items or
 * the participant.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import com.zennetec.sdk.ui.views.NowImageView;

import app.binding.BindingAdapters;
import app.res.StringIds;
import app.res.ViewIds;
import app.state.ThemeColors;

/**
 * Binds a participant row: the text colors and background come from the observed ThemeColors, plus
 * the name, subtitle and participant image.
 */
public class ParticipantItemBinding2 extends ParticipantItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id into slots 5 to 7 of the eight. The rest are found by
        // their binding tags.
        sViewsWithIds.put(ViewIds.actionsLayout, 5);
        sViewsWithIds.put(ViewIds.rootLayout, 6);
        sViewsWithIds.put(ViewIds.avatarView, 7);
    }

    private long dirtyFlags = -1;

    public ParticipantItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes,
                sViewsWithIds));
    }

    private ParticipantItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the items LiveData in slot 0.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[6],
                (NowImageView) bindings[7],
                (TextView) bindings[3],
                (NowImageView) bindings[1],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (LinearLayout) bindings[5]);

        this.nameText.setTag(null);
        this.statusIcon.setTag(null);
        this.timeText.setTag(null);
        this.content.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask tested in executeBindings, so the next pass rewrites
            // every view.
            dirtyFlags = 0x10L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(LiveData<ThemeColors> object, int fieldId) {
        // Only field id 0, a change of the LiveData's value, sets bit 0x1. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> items = this.mItems;

        String subtitle = this.mSubtitle;

        String name = this.mName;

        ParticipantModel participant = this.mParticipant;

        // Mask 0x19 is items, participant or invalidate-all. The state is read even for a
        // participant-only change because the image binding needs both.
        long itemsParticipantDirty = 0x19L & dirtyFlags;
        String subtitleTextString = null;
        int stateTextColor = 0;
        ThemeColors state;
        int stateBackgroundColor;
        int titleColor;

        if (itemsParticipantDirty != 0) {
            if (items != null) {
                // read items.getValue()
                state = items.getValue();
            } else {
                state = null;
            }

            // stateTextColor is not reset here, but it was initialised to 0, so it stays 0 when state
            // is null.
            if ((dirtyFlags & 0x11L) != 0 && state != null) {
                // read data.getTextColor()
                stateTextColor = state.getTextColor();
                // read data.getBackgroundColor()
                stateBackgroundColor = state.getBackgroundColor();
                // read data.getTitleColor()
                titleColor = state.getTitleColor();
            } else {
                // Reached for a participant-only change or a null state. The colors stay 0, but
                // they are written only when mask 0x11 is set.
                stateBackgroundColor = 0;
                titleColor = 0;
            }
        } else {
            state = null;
            stateBackgroundColor = 0;
            titleColor = 0;
        }
        // Mask 0x12 is subtitle or invalidate-all, and mask 0x14 below is name or invalidate-all.
        long subtitleDirty = dirtyFlags & 0x12L;
        if (subtitleDirty != 0) {
            // Formats the subtitle with the subtitleFormat string, taken from nameText's resources
            // so it follows that view's configuration.
            subtitleTextString = String.format(nameText.getResources().getString(StringIds.subtitleFormat), subtitle);
        }
        long nameDirty = 0x14L & dirtyFlags;

        // Example: a new ThemeColors value sets 0x1. 0x1 & 0x11 is nonzero, so both text colors,
        // the content background and subtitleText's color are rewritten. 0x1 & 0x12 and 0x1 & 0x14
        // are zero, so the texts stay.
        if ((dirtyFlags & 0x11L) != 0) {
            this.nameText.setTextColor(stateTextColor);
            this.timeText.setTextColor(stateTextColor);
            ViewBindingAdapter.setBackground(this.content, Converters.convertColorToDrawable(stateBackgroundColor));
            this.subtitleText.setTextColor(titleColor);
        }
        if (subtitleDirty != 0) {
            TextViewBindingAdapter.setText(this.nameText, subtitleTextString);
        }
        if (itemsParticipantDirty != 0) {
            // Receives both the participant and the current state, which is null when items or its
            // value is null.
            BindingAdapters.bindParticipantImage(this.statusIcon, participant, state);
        }
        if (nameDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, name);
        }
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setParticipant(@Nullable ParticipantModel participant) {
        this.mParticipant = participant;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable LiveData<ThemeColors> items) {
        // Registers the new LiveData as local field 0 before storing it, so its value changes
        // reach onItemChanged.
        updateLiveDataRegistration(0, items);
        this.mItems = items;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (177 == variableId) {
            setItems((LiveData<ThemeColors>) variable);
        } else if (3 == variableId) {
            setSubtitle((String) variable);
        } else if (116 == variableId) {
            setName((String) variable);
        } else if (137 == variableId) {
            setParticipant((ParticipantModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
