package model;

/**
 * Colours of the current theme, each returned as a packed ARGB colour int.
 */
public interface ThemeColors {
  int getBackgroundColor();
  int getCardBackgroundColor();
  int getCardDivider();
  int getDimmedTextColor();
  int getPrimaryCircleButtonColor();
  int getScreenBackgroundColor();
  int getScreenHeaderTextColor();
  int getSecondaryCircleButtonColor();
  int getStrokeColor();
}
