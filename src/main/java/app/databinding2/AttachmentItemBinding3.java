/*
 * Holds the views of one attachment row and declares three bindable inputs: an attachment, its
 * cell and a set of theme colors. The constructor calls the ViewDataBinding super constructor and
 * then only stores the view references it is given, so callers must pass views already taken from
 * the inflated layout. This class does no lookup of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.ui.views.NowImageView;

import app.state.ThemeColors;

public abstract class AttachmentItemBinding3 extends ViewDataBinding {
  @Bindable
  protected Attachment attachment;

  @Bindable
  protected AttachmentCell cell;

  @Bindable
  protected ThemeColors theme;

  public final ConstraintLayout root;

  public final AttachmentBinding badge;

  public final CornerOfflineCloudView cloud;

  public final TextView name;

  public final TextView size;

  public final RelativeBinding thumbnail;

  public final NowImageView image;

  public final FrameLayout frame;

  public final View divider;

  protected AttachmentItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AttachmentBinding badge, CornerOfflineCloudView cloud, TextView name,
      TextView size, RelativeBinding thumbnail, NowImageView image, FrameLayout frame,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.badge = badge;
    this.cloud = cloud;
    this.name = name;
    this.size = size;
    this.thumbnail = thumbnail;
    this.image = image;
    this.frame = frame;
    this.divider = divider;
  }

  /**
   * The three setters are abstract, so each concrete binding decides how a new value reaches the
   * views. This class never reads the bindable fields itself.
   */
  public abstract void setAttachment(Attachment attachment);

  public abstract void setCell(AttachmentCell cell);

  public abstract void setTheme(ThemeColors theme);
}
