/*
 * Holds typed references to the views of a participant row, such as the avatar, name, status icon,
 * time, subtitle and an actions strip. It also declares the variables bound to those views.
 * Callers create it through inflate, then push data through abstract setters for the participant,
 * subtitle, name and a LiveData of theme colors. A subclass implements those setters, and the
 * matching fields have no getters here.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import res.LayoutIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class ParticipantItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NowImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final NowImageView statusIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout actions;

  @Bindable
  protected ParticipantModel mParticipant;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mName;

  /**
   * Theme colors arrive as LiveData rather than as a plain value, unlike the other three
   * variables.
   */
  @Bindable
  protected LiveData<ThemeColors> mItems;

  protected ParticipantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, NowImageView avatar, TextView nameText, NowImageView statusIcon,
      TextView timeText, ConstraintLayout content, TextView subtitleText, LinearLayout actions) {
    // The base class records the binding component, root view and local field count before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.timeText = timeText;
    this.content = content;
    this.subtitleText = subtitleText;
    this.actions = actions;
  }

  /**
   * Delegates with the default binding component, so this is the overload to call.
   */
  @NonNull
  public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal loads the participant item layout. The cast relies on that layout producing
    // a ParticipantItemBinding subtype.
    return (ParticipantItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.participant_item, parent, attachToParent, component);
  }

  /**
   * Each setter is abstract, so its effect on the views depends on the subclass chosen for the
   * layout.
   */
  public abstract void setParticipant(@Nullable ParticipantModel participant);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setName(@Nullable String name);

  public abstract void setItems(@Nullable LiveData<ThemeColors> items);
}
