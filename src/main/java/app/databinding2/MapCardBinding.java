/*
 * Holds typed references to the views of a map card. These are a header card with an offline cloud
 * marker, main and badge images, a detail card with title, subtitle, meta and footer texts, an
 * overlay and a divider. The bound card model lives in mCard. This class declares no setter or
 * getter for it, so callers reach only the views directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.CardModel;

public abstract class MapCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardHeader;

  @NonNull
  public final CornerOfflineCloudView offlineCloud;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final CardView cardDetail;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView metaText;

  @NonNull
  public final TextView footerText;

  /**
   * The card model is null until assigned, and nothing in this class reads or writes it.
   */
  @Bindable
  protected CardModel mCard;

  protected MapCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardHeader, CornerOfflineCloudView offlineCloud, ImageView imageMain,
      ImageView imageBadge, CardView cardDetail, ConstraintLayout contentLayout,
      RelativeLayout overlay, View divider, TextView titleText, TextView subtitleText,
      TextView metaText, TextView footerText) {
    // The base class stores the binding component, root view and local field count before the
    // twelve view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHeader = cardHeader;
    this.offlineCloud = offlineCloud;
    this.imageMain = imageMain;
    this.imageBadge = imageBadge;
    this.cardDetail = cardDetail;
    this.contentLayout = contentLayout;
    this.overlay = overlay;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.metaText = metaText;
    this.footerText = footerText;
  }
}
