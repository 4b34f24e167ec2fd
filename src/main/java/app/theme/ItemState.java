package app.theme;

/**
 * Colours of the current theme as the layouts bound to it read them, each a packed ARGB colour int.
 */
public interface ItemState {
  int getAccentColor();
  int getActionColor();
  int getActionTextColor();
  int getBackgroundColor();
  int getIconColor();
  int getOnAccentColor();
  int getPrimaryColor();
  int getPrimaryTextColor();
  int getRowSaturation();
  int getSecondaryActionColor();
  int getSecondaryBackgroundColor();
  int getSecondaryColor();
  int getSecondaryTextColor();
  int getSurfaceColor();
  int getTextColor();
  int getTintColor();
  int getTitleColor();
  int getButtonTintColor();
  int getForegroundColor();
}
