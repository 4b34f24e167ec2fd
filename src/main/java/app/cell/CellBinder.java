/*
 * Fills one list row from a Cell: a title, a value text and an action icon, all colored from the
 * current theme. bindContent, the override of the base holder, is the entry point. It runs the
 * steps in order: title, colors, text direction, value, icon, link handling, empty-value layout
 * and the accessibility delegate. The value step goes through bindValue and bindText, which format
 * numbers and dates and turn HTML into links. The hasLinks field carries what bindValue found
 * forward to the link step of the same bind.
 */
package app.cell;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import app.core2.ServiceNowManager;
import app.databinding2.BaseOfflineBinding;
import app.settings2.ThemeSettings;

import activitystream.LinkSpanFactory;

import javax.inject.Provider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.TextLinkifier;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.DateCell;
import com.zennetec.sdk.rest.models.sgv.cells.NumberCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell;

import app.state.ThemeColors;

public class CellBinder extends BaseCellViewHolder<BaseOfflineBinding, Cell> {
  /**
   * Span factory handed to TextLinkifier; the constructor gives it the screen stack before any
   * text is linkified.
   */
  private final LinkSpanFactory linkResolver;
  /**
   * Language and country codes passed to each NumberCell before its text is produced.
   */
  private final String localeLanguage;
  private final String localeCountry;
  private final ThemeSettings settings;
  /**
   * Passed unchanged to each CellAccessibilityDelegate built in bindContent.
   */
  protected final boolean accessible;
  private final LinkManager deviceInfo;
  /**
   * Applied to the value view's selected state on every bind of a text value.
   */
  private final boolean selected;
  /**
   * Set only by bindValue from the formatted text; when a cell that is not a TextValueCell is
   * bound, it keeps the value from the last TextValueCell.
   */
  private boolean hasLinks = false;
  /**
   * The value view's selectability right after construction, restored whenever a bind finds no
   * links, because the link branch forces selection on.
   */
  private final boolean valueSelectable;

  CellBinder(
      BaseOfflineBinding binding,
      DocumentRepository sdkProvider,
      CellActionListener listener,
      Provider<ThemeColors> themeColors,
      String localeLanguage,
      String localeCountry,
      ScreenStack screenStack,
      LinkSpanFactory linkResolver,
      ThemeSettings settings,
      boolean accessible,
      LinkManager deviceInfo,
      boolean selected) {
    super(binding, sdkProvider, listener, themeColors);
    this.localeLanguage = localeLanguage;
    this.localeCountry = localeCountry;
    this.linkResolver = linkResolver;
    this.linkResolver.setMenu(screenStack);
    this.settings = settings;
    this.accessible = accessible;
    this.deviceInfo = deviceInfo;
    this.selected = selected;

    // Text is selectable only when the server property does not ask for the clipboard to be
    // cleared in the background; with no properties loaded, the layout's own setting stays.
    final ServerPropertiesPreferences properties =
        ServiceNowManager.getInstance().getPropertiesComponent();
    if (properties != null) {
      final boolean isSelectable = !properties.isSecurityClearingClipboardInBackground();
      binding.valueView.setTextIsSelectable(isSelectable);
    }
    // Read back from the view rather than from the property, so both cases above are captured.
    this.valueSelectable = binding.valueView.isTextSelectable();
  }

  private void bindTitle(Cell cell, BaseOfflineBinding binding) {
    // TextUtils.isEmpty covers both null and empty titles, and GONE hides the view without leaving
    // space.
    if (TextUtils.isEmpty(cell.getTitle())) {
      binding.titleView.setVisibility(View.GONE);
    } else {
      binding.titleView.setText(cell.getTitle());
      binding.titleView.setVisibility(View.VISIBLE);
    }
  }

  private boolean hasActionOfType(Cell cell, ActionType type) {
    // Validity is checked first, so the action's type is read only when hasValidAction is true;
    // otherwise the answer is false for any type.
    return cell.hasValidAction() && type == cell.getAction().getType();
  }

  private boolean isRtl(Context context) {
    return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
  }

  private void bindIcon(Cell cell, BaseOfflineBinding binding) {
    final Context context = binding.getRoot().getContext();
    binding.iconView.setImageDrawable(getActionIcon(cell));
    // The icon is kept out of the accessibility tree, so the description set below is not
    // announced for the icon on its own.
    binding.iconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    // A resource id of 0 is treated as no label, and then any earlier description is left in
    // place.
    if (getActionTextResId(cell) != 0) {
      binding.iconView.setContentDescription(context.getString(getActionTextResId(cell)));
    }
    binding.iconView.setVisibility(View.VISIBLE);
  }

  private void bindValue(Cell cell, BaseOfflineBinding binding) {
    final Context context = binding.getRoot().getContext();
    // The cast is guarded by the caller, which reaches here only for TextValueCell instances.
    TextValueCell text = ((TextValueCell) cell);

    // Locale codes are set before getText is called below, so the number is formatted with them.
    if (text instanceof NumberCell) {
      ((NumberCell) text).setLocaleLanguageCode(localeLanguage);
      ((NumberCell) text).setLocaleCountryCode(localeCountry);
    }

    if (text instanceof DateCell) {
      // When the device time format is not honored, the time is always shown in 24-hour form;
      // otherwise the device setting decides, for example false on a device set to 12-hour.
      boolean shouldShowTimeIn24HourFormat =
          settings.shouldHonorDeviceTimeFormat()
              ? DateFormat.is24HourFormat(context)
              : true;
      ((DateCell) text).setShouldShowInUTC(settings.shouldShowInUtc());
      ((DateCell) text).setShouldShowSeconds(settings.isDarkMode());
      ((DateCell) text).setShouldShowTimeIn24HourFormat(shouldShowTimeIn24HourFormat);
    }
    // Detects HTML tags in the fully formatted text; bindContent uses the flag to decide whether
    // link taps and selection are enabled.
    hasLinks = TextLinkifier.containsHtmlTag(text.getText(context));
    bindText(text, binding);
  }

  private void bindText(TextValueCell text, BaseOfflineBinding binding) {
    // Text is produced a second time from the same cell, with the formatter settings already
    // applied.
    final CharSequence cellText = text.getText(binding.getRoot().getContext());
    binding.valueView.setSelected(selected);
    // linkifyText turns the text into clickable spans through linkResolver.
    binding.valueView.setText(TextLinkifier.linkifyText(linkResolver, cellText));
  }

  @Override
  protected void bindContent(Cell cell, BaseOfflineBinding binding) {
    bindTitle(cell, binding);
    // Link actions take the theme's link color so the value reads as a link; every other case uses
    // the plain value color.
    @ColorInt
    final int textColor =
        hasActionOfType(cell, ActionType.LINK)
            ? themeProvider.get().getLinkColor()
            : themeProvider.get().getValueTextColor();
    binding.valueView.setTextColor(textColor);
    @ColorInt final int valueColor = themeProvider.get().getAccentColor();
    // An alpha of 51 out of 255 gives the accent about 20 percent opacity for the selection
    // highlight.
    binding.valueView.setHighlightColor(ColorUtils.setAlphaComponent(valueColor, 51));
    binding.titleView.setTextColor(themeProvider.get().getTitleTextColor());
    // Redirection actions get their own icon tint; all other icons use the accent color.
    binding.iconView.setColorFilter(
        hasActionOfType(cell, ActionType.REDIRECTION)
            ? themeProvider.get().getRedirectionIconColor()
            : valueColor);
    final Context context = binding.getRoot().getContext();

    // Phone numbers in a right-to-left layout are laid out left to right so the digits keep their
    // order, but they are aligned to the end edge. The else branch resets both values so nothing
    // from an earlier bind is left on the view.
    if (context != null && isRtl(context) && hasActionOfType(cell, ActionType.PHONE)) {
      binding.valueView.setTextDirection(View.TEXT_DIRECTION_LTR);
      binding.valueView.setGravity(Gravity.END);
    } else {
      binding.valueView.setTextDirection(View.TEXT_DIRECTION_INHERIT);
      binding.valueView.setGravity(Gravity.START);
    }

    // Workflow cells show only their value and return here, so they skip the icon, click, link,
    // empty-value and accessibility steps below.
    if (cell instanceof WorkflowCell) {
      binding.valueView.setText(((WorkflowCell) cell).getValue());
      return;
    } else if (cell instanceof TextValueCell) {
      bindValue(cell, binding);
    }

    // INVISIBLE rather than GONE keeps the icon's space, and clearing the root click listener
    // drops any handler left on the row.
    if (cell.hasValidAction()) {
      bindIcon(cell, binding);
    } else {
      binding.iconView.setVisibility(View.INVISIBLE);
      binding.getRoot().setOnClickListener(null);
    }

    // LinkMovementMethod makes the spans respond to taps; when the cell also has an action,
    // setupItemClick attaches it to the value view as well.
    if (hasLinks) {
      binding.valueView.setTextIsSelectable(true);
      binding.valueView.setMovementMethod(LinkMovementMethod.getInstance());
      if (cell.hasValidAction()) {
        setupItemClick(binding.valueView, cell);
      }
    } else {
      // Without links, the view goes back to the selectability captured in the constructor.
      binding.valueView.setTextIsSelectable(false);
      binding.valueView.setTextIsSelectable(valueSelectable);
    }

    // An empty value hides its view and ties the title's bottom to the anchor view so the title
    // keeps a bottom constraint; a non-empty value removes that constraint.
    if (binding.valueView.getText().toString().isEmpty()) {
      binding.valueView.setVisibility(View.GONE);
      final ConstraintLayout.LayoutParams titleParams =
          (ConstraintLayout.LayoutParams) binding.titleView.getLayoutParams();
      titleParams.bottomToBottom = binding.anchorView.getId();
    } else {
      binding.valueView.setVisibility(View.VISIBLE);
      final ConstraintLayout.LayoutParams titleParams =
          (ConstraintLayout.LayoutParams) binding.titleView.getLayoutParams();
      titleParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
    }
    // A new delegate is built on every bind so it describes the current cell and views.
    ViewCompat.setAccessibilityDelegate(
        binding.cellView, new CellAccessibilityDelegate(
            cell, accessible, binding.titleView, binding.valueView, deviceInfo));
  }
}
