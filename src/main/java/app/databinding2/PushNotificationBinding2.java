/*
 * Binds a push notification row. Text, visibility, badge styling and read state come from a
 * notification wrapper, and every color comes from an observed LiveData of theme colors.
 * setViewState sets bit 0x1, setPushNotification sets 0x2 and invalidateAll sets 0x4, and a new
 * LiveData value also sets 0x1 through onFieldChange. executeBindings snapshots the bits and reads
 * theme colors and notification values in two labelled blocks. During the pass it ORs in extra
 * bits that steer the badge color logic. It then writes views in groups: 0x5 for theme output, 0x6
 * for notification output and 0x7 for the badge text color, which needs both.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.res.ColorIds;
import res.DimenIds;
import res.DrawableIds;
import app.state.ThemeColors;
import app.util.ColorUtils2;
import app.util.ViewUtils;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.notifications.PushNotification;
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper;
import com.zennetec.sdk.ui.views.NowImageView;

public class PushNotificationBinding2 extends PushNotificationBinding {
  private static final IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEW_IDS = null;

  private long mDirtyFlags = -1L;

  public PushNotificationBinding2(@NonNull() final DataBindingComponent bindingComponent,
          @NonNull() final View root) {
    // No id table is passed, so all eleven slots come from views carrying binding tags, with the
    // root LinearLayout in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
  }

  private PushNotificationBinding2(@NonNull() final DataBindingComponent bindingComponent,
          @NonNull() final View root, final Object[] bindings) {
    super(bindingComponent, root, 1, ((TextView) bindings[4]), ((TextView) bindings[9]),
            ((TextView) bindings[6]), ((ConstraintLayout) bindings[2]), ((LinearLayout) bindings[0]),
            ((NowImageView) bindings[7]), ((TextView) bindings[8]), ((View) bindings[1]),
            ((TextView) bindings[5]), ((LinearLayout) bindings[3]), ((TextView) bindings[10]));
    this.actionLabel.setTag(null);
    this.badge.setTag(null);
    this.footerLabel.setTag(null);
    this.container.setTag(null);
    this.body.setTag(null);
    this.image.setTag(null);
    this.subtitle.setTag(null);
    this.divider.setTag(null);
    this.timestamp.setTag(null);
    this.footer.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Sets 0x4 so the first pass applies every binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if (177 == variableId) {
      setViewState(((LiveData<ThemeColors>) variable));
    } else if (121 == variableId) {
      setPushNotification(((PushNotificationWrapper) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable final LiveData<ThemeColors> ViewState) {
    // Registers the LiveData in local field slot 0, replacing the observer on any previous one, so
    // later value changes reach onFieldChange.
    updateLiveDataRegistration(0, ViewState);

    this.mViewState = ViewState;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setPushNotification(@Nullable final PushNotificationWrapper PushNotification) {
    this.mPushNotification = PushNotification;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(121);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
    case 0:
      return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onStatusChanged(@Nullable final LiveData<ThemeColors> object, final int fieldId) {
    // A LiveData change arrives with fieldId 0. Marking 0x1 and returning true makes the base
    // class schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshots and clears under the lock, so a setter called during the pass leaves its bit for
    // the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final LiveData<ThemeColors> viewState = mViewState;
    final PushNotificationWrapper pushNotification = mPushNotification;
    ThemeColors state;
    int surfaceColor;
    int primaryTextColor;
    int alertTextColor;
    int secondaryTextColor;
    int dividerColor;
    int iconTintColor;
    int alertBackgroundColor;
    int tertiaryTextColor;
    // theme colors are read only when the view state is dirty
    themeRead: {
      if ((dirtyFlags & 0x5L) != 0) {
        if (viewState != null) {
          state = viewState.getValue();
        } else {
          state = null;
        }
        if (state != null) {
          surfaceColor = state.getSurfaceColor();
          primaryTextColor = state.getPrimaryTextColor();
          alertTextColor = state.getAlertTextColor();
          secondaryTextColor = state.getSecondaryTextColor();
          tertiaryTextColor = state.getTertiaryTextColor();
          dividerColor = state.getDividerColor();
          iconTintColor = state.getIconTintColor();
          alertBackgroundColor = state.getAlertBackgroundColor();
          break themeRead;
        }
      } else {
        state = null;
      }
      tertiaryTextColor = 0;
      surfaceColor = 0;
      primaryTextColor = 0;
      alertTextColor = 0;
      secondaryTextColor = 0;
      dividerColor = 0;
      iconTintColor = 0;
      alertBackgroundColor = 0;
    }
    boolean hasStatusStyle;
    Drawable badgeBackground;
    boolean hasStatusLabel;
    int badgeGravity;
    int unreadIndicatorVisibility;
    String statusLabel;
    int messageTextStyle;
    boolean hasDescriptionLabel;
    String message;
    boolean hasIdentifierLabel;
    String identifierLabel;
    String descriptionLabel;
    boolean critical;
    float badgePadding;
    // notification values are read only when the notification is dirty
    notificationRead: {
      if ((dirtyFlags & 0x7L) != 0) {
        if (pushNotification != null) {
          // hasStatusStyle is read whenever any bit is set, including a theme-only change, because
          // the badge text color chosen later depends on it.
          hasStatusStyle = pushNotification.hasStatusStyle();
        } else {
          hasStatusStyle = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
          dirtyFlags |= hasStatusStyle ? 20752L : 10376L;
        }
        // This test repeats the enclosing one and always passes. So whenever anything is dirty,
        // exactly one of 0x400 (status style) or 0x200 (no status style) is added, and both fall
        // inside the 0x600 mask tested later.
        if ((dirtyFlags & 0x7L) != 0) {
          if (hasStatusStyle) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
        final long notificationDirty = dirtyFlags & 0x6L;
        // With a status style the badge is centred, uses the inner padding dimension and gets the
        // badge_status drawable as its background. Without one it starts at the leading edge, uses
        // the plain padding and has no background drawable.
        if (notificationDirty != 0) {
          if (hasStatusStyle) {
            badgeGravity = Gravity.CENTER;
          } else {
            badgeGravity = Gravity.START;
          }
          if (hasStatusStyle) {
            badgePadding = this.timestamp.getResources().getDimension(DimenIds.badge_image_inPadding);
          } else {
            badgePadding = this.timestamp.getResources().getDimension(DimenIds.badge_padding);
          }
          badgeBackground = hasStatusStyle
                  ? AppCompatResources.getDrawable(this.timestamp.getContext(), DrawableIds.badge_status)
                  : null;
        } else {
          badgePadding = 0.0f;
          badgeBackground = null;
          badgeGravity = 0;
        }
        if (notificationDirty != 0) {
          boolean read;
          PushNotification data;
          int readFlag;
          // A null wrapper gives false flags, no read state and null text.
          if (pushNotification != null) {
            hasStatusLabel = pushNotification.hasStatusLabel();
            statusLabel = pushNotification.getStatusLabel();
            read = pushNotification.isRead();
            hasDescriptionLabel = pushNotification.hasDescriptionLabel();
            data = pushNotification.getData();
            hasIdentifierLabel = pushNotification.hasIdentifierLabel();
            readFlag = pushNotification.isRead() ? 1 : 0;
            identifierLabel = pushNotification.getIdentifierLabel();
            descriptionLabel = pushNotification.getDescriptionLabel();
          } else {
            hasStatusLabel = false;
            statusLabel = null;
            read = false;
            hasDescriptionLabel = false;
            data = null;
            hasIdentifierLabel = false;
            readFlag = 0;
            identifierLabel = null;
            descriptionLabel = null;
          }
          if (notificationDirty != 0) {
            dirtyFlags |= read ? 64L : 32L;
          }
          if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= readFlag != 0 ? 262144L : 131072L;
          }
          // A read notification hides the indicator image but keeps its space, because INVISIBLE
          // is used rather than GONE.
          unreadIndicatorVisibility = read ? View.INVISIBLE : View.VISIBLE;
          // Turns the read flag into a style value: read gives 0 and unread gives 1, and that
          // value is later applied to the message text.
          messageTextStyle = readFlag ^ 1;
          // A wrapper whose data is null counts as not critical and has no message.
          if (data != null) {
            critical = data.isCritical();
            message = data.getMessage();
          } else {
            message = null;
            critical = false;
          }
          if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= critical ? 65536L : 32768L;
          }
          // Skips the shared defaults below once all notification values are read.
          break notificationRead;
        }
        // Reached when only the theme changed. hasStatusStyle keeps its value, while the text
        // fields fall to the defaults below. Those defaults never reach the views, because each
        // notification write is gated on 0x6.
        hasStatusLabel = false;
      } else {
        badgePadding = 0.0f;
        badgeGravity = 0;
        badgeBackground = null;
        hasStatusLabel = false;
        hasStatusStyle = false;
      }
      // These defaults keep every variable definitely assigned.
      unreadIndicatorVisibility = 0;
      statusLabel = null;
      messageTextStyle = 0;
      hasDescriptionLabel = false;
      message = null;
      hasIdentifierLabel = false;
      critical = false;
      identifierLabel = null;
      descriptionLabel = null;
    }
    // One of 0x400 or 0x200 is always added, so this re-read runs on every pass that has work. It
    // matters when only the notification changed: the theme block then left primaryTextColor at 0,
    // and the badge text would otherwise get that color.
    if ((dirtyFlags & 0x600L) != 0) {
      if (viewState != null) {
        state = viewState.getValue();
      }
      if (state != null) {
        primaryTextColor = state.getPrimaryTextColor();
      }
    }
    int badgeTint;
    int statusFontColor;
    // Entered when 0x400 is present, which happens only with a status style, or when bit 0x100 is
    // present.
    if ((dirtyFlags & 0x500L) != 0) {
      PushNotification.Layout.Details.Style statusStyle;
      if (pushNotification != null) {
        statusStyle = pushNotification.getStatusStyle();
      } else {
        statusStyle = null;
      }
      // With a status style, the badge text color comes from the style's font color, with the
      // re-read primaryTextColor passed as the default value. A null style passes null.
      if ((dirtyFlags & 0x400L) != 0) {
        statusFontColor = ColorUtils2.parseColorOrDefault(
                statusStyle != null ? statusStyle.getFontColor() : null, primaryTextColor);
      } else {
        statusFontColor = 0;
      }
      // The tint from the style's background color, with the colorBadge resource as the default,
      // is computed only when bit 0x100 is present.
      badgeTint = (dirtyFlags & 0x100L) != 0
              ? ColorUtils2.parseColorOrDefault(statusStyle != null ? statusStyle.getBackgroundColor() : null,
              ViewDataBinding.getColorFromResource(this.timestamp, ColorIds.colorBadge)) : 0;
    } else {
      badgeTint = 0;
      statusFontColor = 0;
    }
    final long criticalDirty = dirtyFlags & 0x6L;
    boolean criticalOrStatus;
    // criticalOrStatus is critical || hasStatusLabel, written out as branches.
    if (criticalDirty != 0) {
      if (critical) {
        criticalOrStatus = true;
      } else {
        criticalOrStatus = hasStatusLabel;
      }
      if (criticalDirty != 0) {
        dirtyFlags |= criticalOrStatus ? 1048576L : 524288L;
      }
    } else {
      criticalOrStatus = false;
    }
    final long notificationBound = dirtyFlags & 0x6L;
    if (notificationBound != 0) {
      // Without a status style the badge tint is always the colorBadge resource, and with one the
      // parsed value is kept. When the notification bits are clean the tint is 0, but no view uses
      // it then.
      if (!hasStatusStyle) {
        badgeTint = ViewDataBinding.getColorFromResource(this.timestamp, ColorIds.colorBadge);
      }
    } else {
      badgeTint = 0;
    }
    final boolean badgeTextBound = (dirtyFlags & 0x7L) != 0;
    // Example: with a status style the badge text takes statusFontColor, and without one it takes
    // primaryTextColor. When no bit is set at all the value is 0 and is not applied.
    final int badgeTextColor = badgeTextBound ? !hasStatusStyle ? primaryTextColor : statusFontColor : 0;
    boolean showHeader;
    if (notificationBound != 0) {
      // Example: a non-critical notification without a status label but with an identifier label
      // shows the footer. With none of the three, the footer is hidden.
      showHeader = !criticalOrStatus ? hasIdentifierLabel : true;
    } else {
      showHeader = false;
    }
    if (notificationBound != 0) {
      ViewUtils.setVisible(this.actionLabel, critical);
      ViewUtils.setVisible(this.badge, hasDescriptionLabel);
      TextViewBindingAdapter.setText(this.badge, descriptionLabel);
      ViewUtils.setVisible(this.footerLabel, hasIdentifierLabel);
      TextViewBindingAdapter.setText(this.footerLabel, identifierLabel);
      this.image.setVisibility(unreadIndicatorVisibility);
      TextViewBindingAdapter.setText(this.subtitle, message);
      ViewUtils.setTextStyle(this.subtitle, messageTextStyle);
      ViewUtils.setVisible(this.timestamp, hasStatusLabel);
      ViewBindingAdapter.setBackground(this.timestamp, badgeBackground);
      this.timestamp.setGravity(badgeGravity);
      ViewBindingAdapter.setPaddingStart(this.timestamp, badgePadding);
      ViewBindingAdapter.setPaddingEnd(this.timestamp, badgePadding);
      TextViewBindingAdapter.setText(this.timestamp, statusLabel);
      ViewUtils.setVisible(this.footer, showHeader);
      // setBackgroundTintList needs API level 21, so below that the badge tint is not applied.
      if (getBuildSdkInt() >= 21) {
        this.timestamp.setBackgroundTintList(Converters.convertColorToColorStateList(badgeTint));
      }
    }
    // Theme output runs after setViewState, a LiveData value change or invalidateAll. It writes
    // the colors read in the first block, which are all 0 when the theme is missing.
    if ((dirtyFlags & 0x5L) != 0) {
      if (getBuildSdkInt() >= 21) {
        this.actionLabel.setBackgroundTintList(Converters.convertColorToColorStateList(alertBackgroundColor));
        this.image.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
      }
      this.actionLabel.setTextColor(alertTextColor);
      this.badge.setTextColor(secondaryTextColor);
      this.footerLabel.setTextColor(tertiaryTextColor);
      // Each surface and divider color is wrapped in a new ColorDrawable before it is set as a
      // background.
      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(surfaceColor));
      ViewBindingAdapter.setBackground(this.body, Converters.convertColorToDrawable(surfaceColor));
      this.subtitle.setTextColor(primaryTextColor);
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
      this.title.setTextColor(secondaryTextColor);
    }
    // Runs on every pass with any bit set, because the badge text color mixes theme and
    // notification inputs.
    if (badgeTextBound) {
      this.timestamp.setTextColor(badgeTextColor);
    }
  }
}
