package model;

/**
 * Colours of the current theme as the layouts bound to it read them, each a packed ARGB colour int.
 */
public interface ItemState {
  int getAccentColor();
  int getBackgroundColor();
  int getCardBackgroundColor();
  int getDetailTextColor();
  int getDividerColor();
  int getEnabledColor();
  int getHeaderTextColor();
  int getIconTintColor();
  int getPrimaryColor();
  int getPrimaryTextColor();
  int getSecondaryTextColor();
  int getShadowColor();
  int getSurfaceColor();
  int getTextColor();
  int getDimmedBackgroundColor();
  int getProgressColor();
}
