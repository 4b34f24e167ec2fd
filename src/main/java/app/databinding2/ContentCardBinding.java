/*
 * Binds the content card layout by id lookup, without data binding. The static bind method finds
 * each required view under a CardView root and binds the three included layouts through their own
 * bind methods. It returns a holder whose fields never change. If a required view is missing, bind
 * stops at that view and throws with its resource name, so a layout that drops or renames an id
 * fails at bind time.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;
import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class ContentCardBinding implements ViewBinding {
  /**
   * The card passed to bind; getRoot returns it, and it is the same object as statusCard.
   */
  @NonNull
  private final CardView rootView3;

  /**
   * The included layouts are held as their bindings rather than as root views, so callers reach
   * the included children through them.
   */
  @NonNull
  public final ButtonGroupBindingBase headerBinding;

  @NonNull
  public final CardView statusCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final NestedRecyclerView recyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ToolbarActionsBinding iconRowBinding;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TripleImageBinding footerBinding;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView closeImage;

  /**
   * The constructor is private, so bind is the only way to build one, and bind passes only
   * non-null views.
   */
  private ContentCardBinding(@NonNull CardView rootView3,
      @NonNull ButtonGroupBindingBase headerBinding, @NonNull CardView statusCard,
      @NonNull ConstraintLayout contentLayout, @NonNull Barrier dividerBarrier,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout bodyLayout,
      @NonNull ImageView chevronImage, @NonNull NestedRecyclerView recyclerView,
      @NonNull View separatorView, @NonNull ToolbarActionsBinding iconRowBinding,
      @NonNull AppCompatImageView badgeImage, @NonNull ConstraintLayout leftLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull FrameLayout overlayFrame,
      @NonNull TextView titleText, @NonNull TripleImageBinding footerBinding,
      @NonNull Space spacer, @NonNull ImageView closeImage) {
    this.rootView3 = rootView3;
    this.headerBinding = headerBinding;
    this.statusCard = statusCard;
    this.contentLayout = contentLayout;
    this.dividerBarrier = dividerBarrier;
    this.iconImage = iconImage;
    this.bodyLayout = bodyLayout;
    this.chevronImage = chevronImage;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.iconRowBinding = iconRowBinding;
    this.badgeImage = badgeImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.overlayFrame = overlayFrame;
    this.titleText = titleText;
    this.footerBinding = footerBinding;
    this.spacer = spacer;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView3;
  }

  @NonNull
  public static ContentCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step assigns it before searching, so breaking out of the
    // block leaves the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R2.ViewIds.header;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      View headerBindingBase = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingBase == null) {
        break missingId;
      }
      // The include's own bind can throw as well, if one of its required children is missing.
      ButtonGroupBindingBase binding_headerBindingBase = ButtonGroupBindingBase.bind(headerBindingBase);
      // Not looked up: the root is cast directly. A root that is not a CardView fails here with
      // ClassCastException, before the later lookups run.
      CardView statusCard = (CardView) rootView;

      id = R2.ViewIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.divider_barrier;
      Barrier dividerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dividerBarrier == null) {
        break missingId;
      }

      id = R2.ViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R2.ViewIds.body_layout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.chevron_image;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R2.ViewIds.recycler_view;
      NestedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R2.ViewIds.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R2.ViewIds.icon_row;
      // Found as a plain View and then wrapped by ToolbarActionsBinding.bind, in the same way as
      // the header and footer includes.
      View iconRowBinding = ViewBindings.findChildViewById(rootView, id);
      if (iconRowBinding == null) {
        break missingId;
      }
      ToolbarActionsBinding binding_iconRowBinding = ToolbarActionsBinding.bind(iconRowBinding);

      id = R2.ViewIds.badge_image;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R2.ViewIds.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.overlay_frame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R2.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.ViewIds.footer;
      View footerBindingBase = ViewBindings.findChildViewById(rootView, id);
      if (footerBindingBase == null) {
        break missingId;
      }
      TripleImageBinding binding_footerBindingBase = TripleImageBinding.bind(footerBindingBase);

      id = R2.ViewIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R2.ViewIds.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root, cast again as the first
      // argument, is the same object as statusCard.
      return new ContentCardBinding((CardView) rootView, binding_headerBindingBase, statusCard,
          contentLayout, dividerBarrier, iconImage, bodyLayout, chevronImage, recyclerView,
          separatorView, binding_iconRowBinding, badgeImage, leftLayout, rightLayout, overlayFrame,
          titleText, binding_footerBindingBase, spacer, closeImage);
    }
    // getResourceName gives the full package:type/entry name. For example, a layout lacking
    // chevron_image yields a message ending in id/chevron_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
