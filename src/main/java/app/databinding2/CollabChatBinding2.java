/*
 * Declares the binding contract for a chat layout: a ConstraintLayout container, a nested
 * CollabChatBinding for the header, a FrameLayout, a separator view, and two bindable values that
 * subclasses set. The constructor only hands the root and local field count to ViewDataBinding and
 * stores the views it is given.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;

import app.state.ThemeColors;

public abstract class CollabChatBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * A child binding object rather than a view; its own views are reached through it.
   */
  @NonNull
  public final CollabChatBinding headerBinding;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final View separatorView;

  @Bindable
  protected LiveData<ThemeColors> liveInput;

  @Bindable
  protected CollabChatDiscussionModel discussion;

  protected CollabChatBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CollabChatBinding headerBinding, FrameLayout frameView,
      View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerBinding = headerBinding;
    this.frameView = frameView;
    this.separatorView = separatorView;
  }

  public abstract void setLiveInput(@Nullable LiveData<ThemeColors> liveInput);

  public abstract void setDiscussion(@Nullable CollabChatDiscussionModel discussion);
}
