/*
 * Abstract binding for a participant row with an avatar, name, role and time texts, a state icon
 * and an actions area. It holds a ParticipantModel, name and role strings and a LiveData of
 * ThemeColors, which subclasses set through four abstract setters. The static inflate methods
 * create the binding from LayoutIds.participant_item.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import com.zennetec.sdk.ui.views.NowImageView;

import res.LayoutIds;
import app.state.ThemeColors;

public abstract class ParticipantItemBinding3 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final NowImageView avatarView;
    public final TextView nameText;
    public final NowImageView stateIcon;
    public final TextView roleText;
    public final ConstraintLayout contentLayout;
    public final TextView timeText;
    public final LinearLayout actionsLayout;
    /**
     * Name and role are held as separate strings next to the participant model, so a subclass can
     * bind text that differs from the model.
     */
    @Bindable
    protected ParticipantModel participant;
    @Bindable
    protected String name;
    @Bindable
    protected String role;
    @Bindable
    protected LiveData<ThemeColors> liveState;


    protected ParticipantItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout rootLayout, NowImageView avatarView, TextView nameText, NowImageView stateIcon, TextView roleText,
                                      ConstraintLayout contentLayout, TextView timeText, LinearLayout actionsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.stateIcon = stateIcon;
        this.roleText = roleText;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
        this.actionsLayout = actionsLayout;
    }


    /**
     * Uses DataBindingUtil's default binding component and passes the parent and attach choice
     * through unchanged.
     */
    public static ParticipantItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ParticipantItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // With a parent and attachToParent false, the parent supplies layout parameters but the
        // caller adds the view; the cast throws if the layout maps to another binding type.
        return (ParticipantItemBinding3) ViewDataBinding.inflateInternal(inflater, LayoutIds.participant_item, parent, attachToParent, component);
    }


    public abstract void setName(String name);


    public abstract void setRole(String role);


    public abstract void setParticipant(ParticipantModel participantModel);


    /**
     * Implementations store the LiveData; applying its values is decided there.
     */
    public abstract void setLiveState(LiveData<ThemeColors> liveData);
}
