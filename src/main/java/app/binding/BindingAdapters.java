/*
 * Static data-binding adapters that apply values from layout expressions to views: theme colors
 * for buttons, switches, tabs, search fields, pickers and images; avatars and remote images for
 * image views; visibility with fade or slide animation; and enabled, clickable and size changes.
 * Most theme adapters read colors from a ThemeColors object and wrap them in ColorStateList
 * instances, where the first state set that matches the view's current state wins. Private helpers
 * are shared among the adapters: the button style adapter uses the ripple and state-list builders,
 * the user avatar adapter uses the border lookup, and the URL adapters use the image loader
 * lookup. Adapters with the same attribute name but different view or value types, such as
 * "theme", are told apart by data binding through their parameter types.
 */
package app.binding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.AttrIds;
import app.res.ColorIds;
import app.res.ResourceIds;
import app.res.ResourceIdsExtra;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.ui.SpacingIds;
import app.util.ColorUtils2;
import app.util.KeyboardUtils2;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lapism.searchview.widget.SearchView;
import com.dalrorix.sdk.models.MPIMap;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.PickerThemeHelper.RippleHelper;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.CollaborationChatMemberModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.IconView;
import com.zennetec.sdk.ui.views.ImageLoadView;
import com.zennetec.sdk.ui.views.NowImageView;

import logging.Logger2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.avatar.AvatarDrawable;

import java.util.List;

/**
 * Holds no state, so each adapter works only on the view it is given and on that view's drawables,
 * tags and layout params.
 */
public class BindingAdapters {

  @BindingAdapter({"custom_width"})
  public static void bindCustomWidth(@NotNull View view, float custom_width) {
    // Zero or more is taken as a size in dp. Negative values are kept only if they equal
    // ViewGroup.LayoutParams MATCH_PARENT (-1) or WRAP_CONTENT (-2); any other negative value
    // leaves the width unchanged.
    if (custom_width >= (float) 0) {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      // This edits the existing params object in place, so the view must already have layout
      // params, or this call throws.
      params.width = KeyboardUtils2.dpToPxRounded(custom_width, view.getResources());
    }
    else {
      // The cast truncates, so -1.5f becomes -1 and is applied as MATCH_PARENT.
      int value = (int) custom_width;
      if (value == -1 || value == -2) {
        view.getLayoutParams().width = value;
      }
    }
  }

  @BindingAdapter({"themeEnableState"})
  public static void bindMaterialButtonTheme(@NotNull MaterialButton materialButton, @NotNull ThemeColors themeColors) {
    Resources resources = materialButton.getResources();
    // An enabled or disabled button matches the first or second entry. Disabled icons get the
    // error color and enabled icons get the theme's primary color.
    int[][] states = new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{(android.R.attr.state_enabled)}, new int[0]};
    int z = themeColors.getPrimaryColor();
    int disabledColor = resources.getColor(ColorIds.colorError);
    int[] colors = new int[]{disabledColor, z, disabledColor};
    ColorStateList tintList = new ColorStateList(states, colors);
    materialButton.setIconTint(tintList);
  }

  @BindingAdapter({"theme"})
  public static void bindFabTheme(@NotNull FloatingActionButton
                                      fab, @NotNull ThemeColors themeColors) {
    fab.setSupportImageTintList(ColorStateList.valueOf(themeColors.getIconColor()));
    fab.setSupportBackgroundTintList(ColorStateList.valueOf(themeColors.getFabColor()));
  }


  @BindingAdapter({"theme", "isDark"})
  public static void bindPickerTheme(@NotNull NumberPicker picker, @NotNull ThemeColors themeColors, @NotNull Boolean isDark) {
    // Dark mode uses the main text color and light mode uses the secondary text color. The Boolean
    // is unboxed here, so it must not be null.
    picker.setTextColor(isDark ? themeColors.getTextColor() : themeColors.getSecondaryTextColor());
  }


  @BindingAdapter({"participant", "themeColors"})
  public static void bindParticipantImage(@NotNull NowImageView nowImageView, ParticipantModel participantModel, ThemeColors themeColors) {
    if (participantModel == null) {
      return;
    }
    AvatarDrawable avatarDrawable = new AvatarDrawable(participantModel.getInitials(), themeColors);
    nowImageView.setTransformation(ImageLoadView.ImageTransformation.CIRCLE_CROP);
    if (participantModel.getImageUrl() != null && !participantModel.getImageUrl().isEmpty()) {
      nowImageView.setPlaceholder(avatarDrawable);
      nowImageView.loadUrl(participantModel.getImageUrl());
    }
    else {
      nowImageView.loadDrawable(avatarDrawable);
    }
  }


  @BindingAdapter({"ripple"})
  public static void bindRipple(@NotNull View v, int color) {
    RippleHelper.setBackgroundRipple(v, color);
  }

  @BindingAdapter({"rippleForeground"})
  public static void bindRippleForeground(@NotNull View v, int color) {
    RippleHelper.setForegroundRipple(v, color);
  }

  /**
   * Has the same attribute as the int version above. Data binding chooses this one when the bound
   * value is a ThemeColors object.
   */
  @BindingAdapter({"rippleForeground"})
  public static void bindRippleForegroundTheme(@NotNull View v, @NotNull ThemeColors themeColors) {
    RippleHelper.applyForegroundRipple(v, themeColors);
  }

  @BindingAdapter({"slideAnimateIsVisible"})
  public static void bindSlideVisibility(@NotNull View view, boolean isVisible) {

    // Acts only when visibility actually changes, so binding the same value again does not restart
    // the animation. The animations are loaded by their resource ids.
    if (isVisible && view.getVisibility() != View.VISIBLE) {
      view.setVisibility(View.VISIBLE);
      view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), AttrIds.attrPrimary));
    }
    if (!isVisible && view.getVisibility() != View.GONE) {
      view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), AttrIds.attrSecondary));
      view.setVisibility(View.GONE);
    }
  }

  @BindingAdapter({"theme", "isDark"})
  public static void bindSwitchTheme(@NotNull SwitchCompat
                                         switchCompat, @NotNull ThemeColors themeColors, Boolean isDarkTheme) {
    // A null flag counts as light mode.
    boolean isDark = isDarkTheme != null
        && isDarkTheme;
    final int accentColor, baseColor;
    float accentColorTint = 0.6f;
    float baseColorTint = 0.3f;
    accentColor = themeColors.getPrimaryColor();
    // The checked track is the primary color made partly transparent: 0.6 alpha in dark mode and
    // 0.3 in light mode.
    final int accentColorTinted = ColorUtils2.withAlpha(
        themeColors.getPrimaryColor(), isDark ? accentColorTint : baseColorTint
    );
    if (isDark) {
      baseColor = themeColors.getDarkBackgroundColor();
    }
    else {
      baseColor = themeColors.getBackgroundColor();
    }
    // The unchecked track always uses the track color at 0.7 alpha, whatever the mode.
    int baseColorTinted = ColorUtils2.withAlpha(themeColors.getTrackColor(), 0.7f);

    int[][] states = new int[][]{
        new int[]{-android.R.attr.state_enabled}, // disabled
        new int[]{(android.R.attr.state_checked)}, // checked
        new int[0] // default
    };

    // The disabled entry is fixed from the checked state at the moment of binding: primary if
    // checked, base color if not. Rows are matched in order, so a disabled switch always takes
    // entry one, whatever its checked state.
    int[] trackColors = new int[]{
        switchCompat.isChecked()
            ? accentColor
            : baseColor,
        accentColorTinted, baseColorTinted
    };
    // The thumb is primary when checked and the plain base color otherwise. The base color is the
    // dark or normal background, depending on the mode.
    int[] thumbColors = new int[]{
        switchCompat.isChecked()
            ? accentColor
            : baseColor,
        accentColor, baseColor
    };
    Drawable thumbDrawable = switchCompat.getThumbDrawable();
    DrawableCompat.setTintList(thumbDrawable, new ColorStateList(states, thumbColors));

    Drawable trackDrawable = switchCompat.getTrackDrawable();
    DrawableCompat.setTintList(trackDrawable, new ColorStateList(states, trackColors));
  }

  @BindingAdapter("theme")
  public static void bindTabLayoutTheme(@NotNull TabLayout tabLayout, ThemeColors themeColors) {
    // Unselected tabs use the text color and the selected tab uses the primary color, the same
    // color as the indicator.
    tabLayout.setTabTextColors(
        themeColors.getTextColor(),
        themeColors.getPrimaryColor()
    );
    tabLayout.setSelectedTabIndicatorColor(themeColors.getPrimaryColor());
    tabLayout.setBackgroundColor(themeColors.getBackgroundColor());
  }

  @BindingAdapter({"user", "themeColors"})
  public static void bindUserImage(@NotNull NowImageView nowImageView, @Nullable UserModel userModel, @NotNull ThemeColors themeColors) {
    if (userModel == null) {
      return;
    }
    AvatarDrawable avatarDrawable = new AvatarDrawable(userModel.getInitials(), themeColors);
    nowImageView.setTransformation(ImageLoadView.ImageTransformation.CIRCLE_CROP);

    GradientDrawable border = findGradientBackground(nowImageView);
    // A missing gradient background is only logged, and the image still loads.
    if (border == null) {
      Logger2.e("unable to theme the border around the user's profile image...maybe there isn't one?");
    }
    else {
      // The ring is a 3 dp stroke in the theme's avatar border color, set on the background
      // drawable found by findGradientBackground.
      border.setStroke(KeyboardUtils2.dpToPxRounded(3.0f, nowImageView.getResources()), themeColors.getAvatarBorderColor());
    }

    // TextUtils.isEmpty covers both a null and an empty avatar string.
    if (TextUtils.isEmpty(userModel.getAvatar())) {
      nowImageView.loadDrawable(avatarDrawable); // show profile component default
    }
    else {
      nowImageView.setPlaceholder(avatarDrawable); // show avatar placeholder while loading
      nowImageView.loadUrlString(userModel.getAvatar());
    }
  }

  @BindingAdapter({"user"})
  public static void bindUserName(@NotNull final TextView textView, @Nullable final UserModel userModel) {
    if (userModel == null) {
      return;
    }
    textView.setText(userModel.getDisplayName());
  }

  @BindingAdapter({"themeCloseButton"})
  public static void bindCloseButtonTheme(@NotNull ImageView view, @Nullable ThemeColors themeColors) {
    if (themeColors == null) {
      return;
    }
    // The image must be a LayerDrawable with both layer ids. Otherwise the cast or the later
    // setTint calls throw.
    LayerDrawable backgroundDrawable = (LayerDrawable) view.getDrawable();
    Drawable circleLayer = backgroundDrawable.findDrawableByLayerId(ViewIds.closeButtonBackground);
    // The circle takes the icon color and the cross takes the close icon color, so the cross stays
    // visible on the circle.
    circleLayer.setTint(themeColors.getIconColor());
    Drawable closeLayer = backgroundDrawable.findDrawableByLayerId(ViewIds.closeButtonIcon);
    closeLayer.setTint(themeColors.getCloseIconColor());
  }

  @BindingAdapter({"themeSearchView"})
  public static void bindSearchViewTheme(@NotNull SearchView searchView, @NotNull ThemeColors themeColors) {
    searchView.setClearColor(themeColors.getTextColor());
    searchView.setBackgroundColor(themeColors.getBackgroundColor());
    searchView.setHintColor(themeColors.getHintColor());
    searchView.setLogoColor(themeColors.getScreenHeaderTextColor());
    searchView.setTextColor(themeColors.getTextColor());
  }

  private static void tintDrawable(int color, Drawable drawable) {
    // SRC_IN keeps the drawable's shape and alpha and replaces its colors with the given color.
    drawable.setColorFilter(
        color, PorterDuff.Mode.SRC_IN);

  }

  // The border is either the background itself or wrapped in an InsetDrawable.
  private static GradientDrawable findGradientBackground(NowImageView nowImageView) {
    Drawable background;
    GradientDrawable gradientDrawable = null;
    background = nowImageView.getBackground();

    // Only one level of InsetDrawable is unwrapped. Any other background type gives null.
    if (background instanceof GradientDrawable) {
      gradientDrawable = (GradientDrawable) background;
    }
    else if (background instanceof InsetDrawable) {
      InsetDrawable insetDrawable = (InsetDrawable) background;
      if (insetDrawable.getDrawable() instanceof GradientDrawable) {
        gradientDrawable = (GradientDrawable) insetDrawable.getDrawable();
      }
    }

    return gradientDrawable;
  }

  /**
   * Get the offline image loader.
   *
   * @param context = the app context.
   * @return the offline image loader.
   */
  private static OfflineImageLoader getImageLoader(Context context) {
    // The view's application context must be the app's own Application subclass. With any other
    // context the cast throws.
    return ((SkyNowApp) context.getApplicationContext()).getAppComponent().getOfflineImageLoader();
  }

  private static Drawable createRippleDrawable(
      int backgroundColor,
      int borderColor,
      int disabledBackgroundColor,
      int rippleColor,
      int disabledTextColor,
      float cornerRadius,
      float borderWidth) {
    // Create a new GradientDrawable
    GradientDrawable backgroundDrawable = new GradientDrawable();

    // Set the background color
    if (backgroundColor != -1 && backgroundColor != 0.) {
      backgroundDrawable.setColor(createColorStateList(backgroundColor, disabledBackgroundColor));
    }
    else {
      backgroundDrawable.setColor(backgroundColor);

    }

    // Set the corner radius
    backgroundDrawable.setCornerRadius(cornerRadius);
    backgroundDrawable.setShape(GradientDrawable.RECTANGLE);

    // Set the border color if specified
    if (borderColor != 0) {
      backgroundDrawable.setStroke(
          (int) borderWidth, createColorStateList(borderColor, disabledTextColor));
    }

    // Create a new ColorStateList for the ripple color
    ColorStateList rippleColorStateList = ColorStateList.valueOf(rippleColor);

    // Create a new RippleDrawable with the background drawable and the ripple color
    return new RippleDrawable(rippleColorStateList, backgroundDrawable, null);
  }

  private static ColorStateList createColorStateList(int enabledColor, int disabledColor) {
    // Every view is either enabled or not, so one of the two rows always matches and no default
    // row is needed.
    int[][] states = new int[][]{
        new int[]{android.R.attr.state_enabled}, // enabled
        new int[]{-android.R.attr.state_enabled}, // disabled
    };

    int[] colors = new int[]{
        enabledColor,
        disabledColor
    };

    return new ColorStateList(states, colors);
  }

  /**
   * Finds the field with the input field id among the given view's siblings, through its parent,
   * and focuses it. The parent must contain that id.
   */
  public static void requestEditFocus(View view) {
    ((View) view.getParent()).findViewById(ViewIds.inputField).requestFocus();
  }

  @BindingAdapter({"setAsPieCenterText"})
  public static void bindPieCenterText(View view, PieChart chart) {
    // The listener runs on every layout pass of the chart. It resizes the view only when the hole
    // radius differs from the last value seen, and the stored value starts at 0.
    chart.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          private Float lastHoleRadius = 0f;

          public void onGlobalLayout() {
            if (lastHoleRadius != chart.getHoleRadius()) {
              // Gives the side of the square that fits inside the hole. The hole radius is a
              // percentage of the chart radius. For example, radius 200 with hole 50 gives a hole
              // radius of 100, and 2 × 100 / √2 ≈ 141.4, so the view becomes 141 by 141 px.
              double size = 2 * (chart.getRadius() * (chart.getHoleRadius() / 100)) / Math.sqrt(2);
              ViewGroup.LayoutParams newLP = view.getLayoutParams();
              if (newLP == null) {
                // A view with no layout params gets new ones from its parent, so the parent must
                // be a ViewGroup.
                newLP = ((ViewGroup) view.getParent()).generateLayoutParams(null);
              }
              newLP.width = newLP.height = (int) size;
              view.setLayoutParams(newLP);

              lastHoleRadius = chart.getHoleRadius();
            }
          }
        });
  }

  @BindingAdapter({"themeColors"})
  public static void bindBannerTheme(BannerMessageView bbannerMessageView, ThemeColors
      themeColors) {
    if (themeColors == null) {
      return;
    }
    // The banner icon and the banner text both take the single icon color from the theme.
    int color = themeColors.getIconColor();
    ImageView logoImageView = bbannerMessageView.findViewById(ViewIds.bannerIcon);
    Drawable drawable = logoImageView.getDrawable();
    // The tinted drawable is set back on the view because the helper returns a drawable that is
    // used in place of the original.
    Drawable newDrawable = ColorUtils2.tintDrawable(drawable, color);
    logoImageView.setImageDrawable(newDrawable);
    TextView descriptionTextView = bbannerMessageView.findViewById(ViewIds.bannerText);
    descriptionTextView.setTextColor(color);
  }


  @BindingAdapter(value = {"buttonDrawableColor"})
  public static void bindButtonDrawableColor(AppCompatButton view, int buttonDrawableColor) {
    // Applies one color to all compound drawables, whatever the button's state.
    TextViewCompat
        .setCompoundDrawableTintList(view, ColorStateList.valueOf(buttonDrawableColor));
  }

  @BindingAdapter(value = {"drawableTint"})
  public static void bindButtonDrawableTint(AppCompatButton view, int drawableTint) {
    // Has the same effect as buttonDrawableColor under a second attribute name.
    TextViewCompat
        .setCompoundDrawableTintList(view, ColorStateList.valueOf(drawableTint));
  }

  /**
   * With requireAll false, any attribute left out of the layout arrives as 0. For the ripple,
   * disabled background and disabled text colors, 0 means the resource color is used instead.
   */
  @BindingAdapter(
      requireAll = false,
      value = {"backgroundColor", "textColor", "borderColor", "disabledBackgroundColor", "disabledTextColor", "rippleColor"})
  public static void bindButtonStyle(Button
                                         button, int backgroundColor, int textColor, int borderColor, int disabledBackgroundColor, int disabledTextColor, int rippleColor) {
    Context context = button.getContext();

    // For example, a rippleColor of 0 becomes the colorTint resource, while any nonzero value is
    // used as it is.
    int finalRippleColor = rippleColor == 0 ? ContextCompat.getColor(context, ColorIds.colorTint)
        : rippleColor;
    float cornerRadius =
        context.getResources().getDimension(SpacingIds.buttonCornerRadius);
    float borderWidth = context.getResources().getDimension(ResourceIds.buttonBorderWidth);

    int finalDisabledBackgroundColor = disabledBackgroundColor == 0
        ? ContextCompat
        .getColor(context, ColorIds.colorBackground)
        : disabledBackgroundColor;
    int finalDisabledTextColor =
        disabledTextColor == 0 ? ContextCompat.getColor(context, ColorIds.colorDivider)
            : disabledTextColor;
    // The text has only two colors: textColor when enabled and the final disabled text color when
    // disabled.
    button.setTextColor(createColorStateList(textColor, finalDisabledTextColor));
    // The disabled text color is passed on too, so the border stroke fades to the same color as
    // the text.
    button.setBackground(
        createRippleDrawable(
            backgroundColor,
            borderColor,
            finalDisabledBackgroundColor,
            finalRippleColor,
            finalDisabledTextColor,
            cornerRadius,
            borderWidth));
  }

  @BindingAdapter({"theme"})
  public static void bindButtonBackgroundTheme(@NotNull Button button, ThemeColors themeColors) {
    if (themeColors == null) {
      return;
    }

    int defaultBackgroundColor = themeColors.getPrimaryColor();
    int disabledBackgroundColor = ColorUtils2.withAlpha(defaultBackgroundColor, 0.25f);
    // The colors line up by index with the state rows below. Rows are matched in order, so a
    // disabled button gets the primary color at 0.25 alpha, and an enabled one matches the second
    // row and gets the full primary color.
    int[] colors = new int[]{disabledBackgroundColor, defaultBackgroundColor, defaultBackgroundColor, defaultBackgroundColor, disabledBackgroundColor};
    int[][] states = new int[][]{
        new int[]{-android.R.attr.state_enabled}, // disabled
        new int[]{(android.R.attr.state_enabled)}, // enabled
        new int[]{(android.R.attr.state_pressed)}, // pressed
        new int[]{(android.R.attr.state_selected)}, // selected
        new int[0] // default state without any states specified
    };
    button.setBackgroundTintList(new ColorStateList(states, colors));
  }

  @BindingAdapter(value = {"android:onClick", "android:clickable"})
  public static void bindClickListener(@NotNull View view, View.OnClickListener clickListener, boolean enabled) {
    // Any view bound with clickable false has its listener removed and is marked not clickable.
    if (enabled) {
      // setOnClickListener also makes the view clickable, so enabling needs no separate
      // setClickable call.
      view.setOnClickListener(clickListener);
    }
    else {
      // setOnClickListener(null) also sets the view clickable again. That is why
      // setClickable(false) must come after it.
      view.setOnClickListener(null);
      view.setClickable(false);
    }
  }

  @BindingAdapter({"collaborationChatMemberModel", "themeColors"})
  public static void bindChatMemberImage(NowImageView nowImageView, CollaborationChatMemberModel collaborationChatMemberModel, ThemeColors themeColors) {
    if (collaborationChatMemberModel == null) {
      return;
    }
    AvatarDrawable avatarDrawable = new AvatarDrawable(collaborationChatMemberModel.getTitle(), themeColors);
    nowImageView.setTransformation(ImageLoadView.ImageTransformation.CIRCLE_CROP);
    if (collaborationChatMemberModel.getImageUrl() != null && !collaborationChatMemberModel.getImageUrl().isEmpty()) {
      nowImageView.setPlaceholder(avatarDrawable);
      nowImageView.loadUrl(collaborationChatMemberModel.getImageUrl());
    }
    else {
      nowImageView.loadDrawable(avatarDrawable);
    }
  }

  @BindingAdapter("colorfulIconModel")
  public static void bindIconModel(@NotNull IconView view, IconModel iconFromServer) {
    IconModel icon;
    // Uses the colorful variant when the server gives one. A null model or a missing variant falls
    // back to the legacy default icon.
    if (iconFromServer != null && iconFromServer.colorfulIcon() != null) {
      icon = iconFromServer.colorfulIcon();
    }
    else {
      icon = IconModel.legacyDefaultIcon();
    }
    view.setIcon(icon);
  }

  @BindingAdapter({"drawableTint"})
  public static void bindEditTextTint(@NotNull EditText editText, @NotNull ThemeColors themeColors) {
    // Tints the whole background with the theme's input tint color and puts the returned drawable
    // back on the field.
    final int backgroundColor = themeColors.getInputTintColor();
    Drawable editTextBackground = ColorUtils2.tintDrawable(editText.getBackground(), backgroundColor);
    editText.setBackground(editTextBackground);
  }

  /**
   * Show or hide a View, with animation.
   *
   * @param view    = the view to show or hide.
   * @param visible = true to show the view, false to hide it.
   */
  @BindingAdapter(value = {"fadeIsVisible"})
  public static void bindFadeVisibility(@NotNull View view, final boolean visible) {
    // The view's tag is used as a first-bind marker. The first bind only sets visibility, with no
    // animation. Any other use of this view's tag would share that slot, so a view that already
    // has a tag animates even on its first bind.
    Object init = view.getTag();
    if (init == null) {
      // No animation on first set
      view.setTag(true);
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
      return;
    }

    // Stops any fade still running, so a quick show after a hide does not finish with the view
    // gone.
    view.animate().cancel();
    if (visible && view.getVisibility() != View.VISIBLE) {
      view.setVisibility(View.VISIBLE);
      view.setAlpha(0f);
      // The fade-in takes 100 ms. Setting a new listener replaces the fade-out listener on the
      // view's shared animator, so that old end callback cannot hide the view.
      view.animate().alpha(1f).setDuration(100).setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          view.setAlpha(1f);
        }
      });
    }
    else if (!visible && view.getVisibility() != View.GONE) {
      // The fade-out takes 300 ms, and only then is the view set to GONE. Alpha is reset to 1 at
      // the end so that a later non-animated show is not invisible.
      view.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          view.setAlpha(1f);
          view.setVisibility(View.GONE);
        }
      });
    }
  }


  /**
   * Set the image url.
   *
   * @param view = the view to update.
   * @param url  = the image url.
   */
  @BindingAdapter(value = {"imageUrl"})
  public static void bindImageUrl(@NotNull NowImageView
                                      view, UrlModel url) {
    // The same placeholder is used while loading and on error, and the image loader from the app
    // component then fetches the URL model.
    view.setPlaceholder(ResourceIdsExtra.imagePlaceholder);
    view.setErrorDrawable(ResourceIdsExtra.imagePlaceholder);
    BindingAdapters.getImageLoader(view.getContext()).loadImage(view, url);
  }

  /**
   * Set the image url and corner radius
   *
   * @param view   = the view to update.
   * @param url    = the image url.
   * @param radius = the corner radius
   */
  @BindingAdapter(value = {"urlModel", "corners"})
  public static void bindUrlImage(@NotNull NowImageView
                                      view, UrlModel url, float radius) {
    view.setPlaceholder(ResourceIdsExtra.imagePlaceholder);
    view.setErrorDrawable(ResourceIdsExtra.imagePlaceholder);
    // The image is fitted to center with the given corner radius. The radius is truncated to whole
    // pixels, so 4.7 becomes 4.
    view.setTransformation(ImageLoadView.ImageTransformation.FIT_CENTER);
    view.setScaleType(ImageView.ScaleType.CENTER);
    view.setCornerRadius((int) radius);
    BindingAdapters.getImageLoader(view.getContext()).loadImage(view, url);
  }


  /**
   * Set the theme for the image view.
   *
   * @param anImageView - the image view to theme.
   * @param theme       - the theme configured by the caller.
   */
  @BindingAdapter(value = {"theme"})
  public static void bindImageTheme(@NotNull ImageView
                                        anImageView, ThemeColors theme) {
    if (theme == null) {
      return;
    }
    // Both the background and the image are tinted with the primary color. Either one may be null
    // and is then skipped.
    Drawable backgroundDrawable = anImageView.getBackground();

    if (backgroundDrawable != null) {
      tintDrawable(theme.getPrimaryColor(), backgroundDrawable);
    }

    Drawable foreGroundDrawable = anImageView.getDrawable();
    if (foreGroundDrawable != null) {
      tintDrawable(theme.getPrimaryColor(), foreGroundDrawable);
    }
  }

  /**
   * Set the disabled state.
   *
   * @param view       = the view to update.
   * @param isDisabled = true if disabled, false otherwise.
   */
  @BindingAdapter(value = {"isDisabled"})
  public static void bindDisabledState(@NotNull View view, final boolean isDisabled) {
    view.setEnabled(!isDisabled);
    // The view is dimmed to 25% alpha when disabled and restored to full alpha when enabled.
    view.setAlpha(isDisabled ? 0.25f : 1f);
  }

  /**
   * Set the enabled state.
   *
   * @param view      = the view to update.
   * @param isEnabled = true if enabled, false otherwise.
   */
  @BindingAdapter(value = {"isEnabled"})
  public static void bindEnabledState(@NotNull View view, final boolean isEnabled) {
    // Changes only the enabled flag. Unlike isDisabled, it leaves alpha as it is.
    view.setEnabled(isEnabled);
  }

  /**
   * Update the action button.
   */
  @BindingAdapter(value = {"isIncrementing", "currentMap", "currentPathMaps"})
  public static void bindMapNavigation(
      MaterialButton materialButton, boolean isIncrementing, MPIMap currentMap, List<MPIMap> currentPathMaps) {
    // indexOf gives -1 when the map is not on the path. For example, with three maps, a forward
    // button is enabled only at index 0 or 1, a back button only at 1 or 2, and both are disabled
    // at -1 or on an empty list.
    int index = currentPathMaps.indexOf(currentMap);
    if (isIncrementing) {
      materialButton.setEnabled(index < (currentPathMaps.size() - 1)
          && index > -1);
    }
    else {
      materialButton.setEnabled(index > 0);
    }
  }

  /**
   * Show/Hide the floating action button.
   */
  @BindingAdapter(value = {"isFloatingButtonVisible"})
  public static void bindFloatingButtonVisible(@NotNull FloatingActionButton
                                                   floatingButton, boolean isVisible) {
    if (isVisible) {
      // show and hide are the button's own animated visibility changes, not plain setVisibility
      // calls.
      floatingButton.show();
    }
    else {
      floatingButton.hide();
    }
  }

  /**
   * Set whether pull-to-refresh is enabled.
   *
   * @param swipeRefreshLayout = the SwipeRefreshLayout to update.
   * @param isRefreshEnabled   = true if refresh is enabled ie pull down.
   */
  @BindingAdapter(value = {"isRefreshEnabled"})
  public static void bindRefreshEnabled(SwipeRefreshLayout swipeRefreshLayout, final boolean isRefreshEnabled) {
    // Disabling the layout stops the pull-down gesture from starting a refresh.
    swipeRefreshLayout.setEnabled(isRefreshEnabled);
  }

  /**
   * Set the theme for the pin entry keyboard.
   *
   * @param keyboard - the keyboard to theme.
   * @param theme    - the theme configured by the caller.
   */
  @BindingAdapter(value = {"theme"})
  public static void bindKeyboardTheme(@NotNull PinKeyboardView keyboard, ThemeColors theme) {
    // bind the ImageView inside the PinKeyboardView with the image view theme method.
    ImageView imgView = keyboard.findViewById(ViewIds.keyboardImage);
    // A null theme returns early inside bindImageTheme, so no check is needed here.
    bindImageTheme(imgView, theme);
  }

  /** Tints a parameter's number box with the item's theme; no theme yet leaves it as it is. */
  @BindingAdapter("itemState")
  public static void bindItemState(@NotNull EditText editText, ThemeColors themeColors) {
    if (themeColors != null) {
      // bindEditTextTint needs a non-null theme, which is why the check comes first.
      bindEditTextTint(editText, themeColors);
    }
  }
}
