/*
 * Holds typed references to the views of a custom map template layout, together with four bindable
 * values: theme colors, a template item and two view models. A concrete subclass feeds those
 * values into the views. The constructor only stores the views handed to it, so the subclass must
 * locate them first. Each setter is abstract, and its implementation decides which views it
 * refreshes.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.custommap.CustomMapViewModel;
import app.custommap.CustomMapViewModel2;
import app.state.ThemeColors;

import com.google.android.material.button.MaterialButton;
import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem;

public abstract class CustomMapTemplateBinding extends ViewDataBinding {
  /**
   * Public and final so screens can reach the views directly; the references are fixed for the
   * binding's lifetime once the constructor has run.
   */
  public final ConstraintLayout rootContainer;

  public final CardView cardView;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final ImageView iconImage;

  public final Barrier barrier;

  public final ImageView thumbnailImage;

  public final MaterialButton actionButton;

  public final NestedRecyclerView itemList;

  public final View divider;

  public final ConstraintLayout footerLayout;

  public final AppCompatImageView closeIcon;

  public final TextView titleText;

  public final AppCompatImageView infoIcon;

  public final TextView subtitleText;

  public final MaterialButton secondaryButton;

  public final TextView captionText;

  public final FrameLayout overlayFrame;

  public final TextView valueText;

  public final ImageView badgeImage;

  public final MaterialButton retryButton;

  @Bindable
  protected ThemeColors screenHeader;

  @Bindable
  protected CustomMapTemplateItem item;

  @Bindable
  protected CustomMapViewModel2 templateData;

  @Bindable
  protected CustomMapViewModel layerConfig;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values a subclass may register for
   * change callbacks; every local field id the subclass registers must be below it.
   */
  protected CustomMapTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContainer, CardView cardView, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, ImageView iconImage, Barrier barrier,
      ImageView thumbnailImage, MaterialButton actionButton, NestedRecyclerView itemList,
      View divider, ConstraintLayout footerLayout, AppCompatImageView closeIcon, TextView titleText,
      AppCompatImageView infoIcon, TextView subtitleText, MaterialButton secondaryButton,
      TextView captionText, FrameLayout overlayFrame, TextView valueText, ImageView badgeImage,
      MaterialButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored exactly as passed, with no null check, so any null argument stays null
    // in the public field.
    this.rootContainer = rootContainer;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.barrier = barrier;
    this.thumbnailImage = thumbnailImage;
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.infoIcon = infoIcon;
    this.subtitleText = subtitleText;
    this.secondaryButton = secondaryButton;
    this.captionText = captionText;
    this.overlayFrame = overlayFrame;
    this.valueText = valueText;
    this.badgeImage = badgeImage;
    this.retryButton = retryButton;
  }

  public abstract void setScreenHeader(ThemeColors screenHeader);

  public abstract void setItem(CustomMapTemplateItem item);

  public abstract void setTemplateData(CustomMapViewModel2 templateData);

  public abstract void setLayerConfig(CustomMapViewModel layerConfig);
}
