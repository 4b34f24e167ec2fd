/*
 * Exposes six layout views as final fields and keeps the attachment and its colour source as
 * bindable fields. Only the constructor sets the view fields; the setters and the binding pass
 * belong to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

import app.state.ThemeColors;

/**
 * Base binding for an attachment preview row. Subclasses bind the attachment model and an observed
 * ThemeColors source.
 */
public abstract class AttachmentPreviewBinding extends ViewDataBinding {
  @Bindable
  protected AttachmentActivityModel mAttachment;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then stores each view.
   * previewContainer is stored as placeholder and icon as content, so callers reach those two
   * views under the field names, not the parameter names.
   */
  protected AttachmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CornerOfflineCloudView offlineCloud,
      ConstraintLayout previewContainer, FrameLayout icon, View divider,
      VideoPreviewView videoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.offlineCloud = offlineCloud;
    this.placeholder = previewContainer;
    this.content = icon;
    this.divider = divider;
    this.videoPreview = videoPreview;
  }

  public abstract void setAttachment(AttachmentActivityModel attachment);

  public final ConstraintLayout container;
  public final CornerOfflineCloudView offlineCloud;
  public final ConstraintLayout placeholder;
  public final FrameLayout content;
  public final View divider;
  public final VideoPreviewView videoPreview;

  /**
   * Holds the LiveData source itself rather than a resolved ThemeColors value.
   */
  @Bindable
  protected LiveData<ThemeColors> mPreviewData;

  public abstract void setPreviewData(LiveData<ThemeColors> data);
}
