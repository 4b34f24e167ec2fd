/*
 * Declares the abstract base for a media cell layout binding. It holds the seven views handed in
 * at construction and two bindable properties, a media cell and theme colors, whose setters each
 * concrete binding supplies.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.ui.views.NowImageView;

import app.state.ThemeColors;

public abstract class MediaCellBindingBase extends ViewDataBinding {
  public final TextView title;

  public final AppCompatImageView icon;

  public final NowImageView image;

  public final ConstraintLayout rootLayout;

  public final View imageContainer;

  public final View loadingBackground;

  public final View loadingIndicator;

  @Bindable
  protected MediaCell mediaCell;

  @Bindable
  protected ThemeColors cellData;

  protected MediaCellBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, AppCompatImageView icon, NowImageView image, ConstraintLayout rootLayout,
      View imageContainer, View loadingBackground, View loadingIndicator) {
    // The local field count tells the base class how many observable fields a subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.loadingBackground = loadingBackground;
    this.loadingIndicator = loadingIndicator;
    this.title = title;
    this.icon = icon;
    this.image = image;
    this.rootLayout = rootLayout;
  }

  public abstract void setMediaCell(MediaCell mediaCell);

  public abstract void setCellData(ThemeColors cellData);
}
