/*
 * Holds view references for an attachment list item and declares setters for the attachment, its
 * cell model and theme colors. Two of the references, toolbar and footer, are nested binding
 * objects rather than plain views. The constructor passes the component, root and local field
 * count to the ViewDataBinding base and then stores each reference.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

public abstract class AttachmentItemBinding2 extends ViewDataBinding {
  public final ConstraintLayout root;

  /**
   * Holds a nested binding rather than a view, so its own views and variables are reached through
   * this object.
   */
  public final AttachmentBinding toolbar;

  public final CornerOfflineCloudView cloudView;

  public final DownloadFileView downloadView;

  public final RelativeBinding footer;

  public final FrameLayout frame;

  public final View separator;

  @Bindable
  protected Attachment attachment;

  @Bindable
  protected ThemeColors model;

  @Bindable
  protected AttachmentCell attachmentCell;

  protected AttachmentItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AttachmentBinding toolbar, CornerOfflineCloudView cloudView,
      DownloadFileView downloadView, RelativeBinding footer, FrameLayout frame, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.toolbar = toolbar;
    this.cloudView = cloudView;
    this.downloadView = downloadView;
    this.footer = footer;
    this.frame = frame;
    this.separator = separator;
  }

  public abstract void setAttachment(Attachment attachment);

  /**
   * The setter is named setTheme, while the bindable field it corresponds to is named model.
   */
  public abstract void setTheme(ThemeColors model);

  public abstract void setAttachmentCell(AttachmentCell attachmentCell);

}
