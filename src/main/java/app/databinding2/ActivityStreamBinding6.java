/*
 * Holds typed references to the views of an activity-stream layout and declares the variables a
 * concrete subclass must bind to them. The constructor hands the binding component, root view and
 * local field count to the ViewDataBinding base, then stores each view in a final field. Callers
 * supply data only through the six abstract setters. The protected @Bindable fields are where
 * subclasses can keep the view model, user, theme LiveData, loading flag, current user string and
 * attachment permission between rebinds.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsViewModel;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Abstract because it fixes only the view references and variable slots. Setting variables and
 * rebinding views are left to a subclass.
 */
public abstract class ActivityStreamBinding6 extends ViewDataBinding {
  public final ConstraintLayout root;

  public final View headerDivider;

  public final TextView titleView;

  public final View subtitleDivider;

  public final NowImageView avatar;

  public final NowImageView statusIcon;

  public final View statusDivider;

  public final ConstraintLayout contentLayout;

  public final NowImageView actionIcon;

  public final View actionDivider;

  public final NowImageView attachIcon;

  public final View attachDivider;

  public final LinearLayout footerLayout;

  public final NowImageView sendIcon;

  public final View footerDivider;

  public final ProgressView progressView;

  public final ConstraintLayout bodyLayout;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final NowImageView commentButton;

  public final NowImageView workNoteButton;

  public final NowImageView galleryMultiButton;

  public final NowImageView gallerySingleButton;

  public final NowImageView moreButton;

  @Bindable
  protected AttachmentOptionsViewModel viewState;

  @Bindable
  protected UserModel user;

  /**
   * Unlike the other variables this is a LiveData holder, so the ThemeColors it carries can change
   * without the setter being called again.
   */
  @Bindable
  protected LiveData<ThemeColors> stateLiveData;

  /**
   * Both boolean variables default to false until a subclass stores a value.
   */
  @Bindable
  protected boolean loading;

  @Bindable
  protected String currentUser;

  @Bindable
  protected boolean allowUserExtAttachments;

  /**
   * All twenty-four views are passed in layout-resolved order and stored as final fields; the
   * argument order must match the subclass call exactly.
   */
  protected ActivityStreamBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, View headerDivider, TextView titleView, View subtitleDivider,
      NowImageView avatar, NowImageView statusIcon, View statusDivider,
      ConstraintLayout contentLayout, NowImageView actionIcon, View actionDivider,
      NowImageView attachIcon, View attachDivider, LinearLayout footerLayout,
      NowImageView sendIcon, View footerDivider, ProgressView progressView,
      ConstraintLayout bodyLayout, RecyclerView recyclerView, TextView emptyText,
      NowImageView commentButton, NowImageView workNoteButton, NowImageView galleryMultiButton,
      NowImageView gallerySingleButton, NowImageView moreButton) {
    // The base class must be built before any view field is assigned. The local field count tells
    // it how many observable objects the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.headerDivider = headerDivider;
    this.titleView = titleView;
    this.subtitleDivider = subtitleDivider;
    this.avatar = avatar;
    this.statusIcon = statusIcon;
    this.statusDivider = statusDivider;
    this.contentLayout = contentLayout;
    this.actionIcon = actionIcon;
    this.actionDivider = actionDivider;
    this.attachIcon = attachIcon;
    this.attachDivider = attachDivider;
    this.footerLayout = footerLayout;
    this.sendIcon = sendIcon;
    this.footerDivider = footerDivider;
    this.progressView = progressView;
    this.bodyLayout = bodyLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.commentButton = commentButton;
    this.workNoteButton = workNoteButton;
    this.galleryMultiButton = galleryMultiButton;
    this.gallerySingleButton = gallerySingleButton;
    this.moreButton = moreButton;
  }

  /**
   * Subclasses implement each setter, and these setters are the only entry points for data into
   * this layout.
   */
  public abstract void setViewState(AttachmentOptionsViewModel viewState);

  public abstract void setUser(UserModel user);

  public abstract void setStateLiveData(LiveData<ThemeColors> stateLiveData);

  public abstract void setLoading(boolean loading);

  public abstract void setCurrentUser(String currentUser);

  public abstract void setAllowUserExtAttachments(boolean allowUserExtAttachments);

}
