package theme;

/**
 * Colours of the current theme as the layouts bound to it read them, each a packed ARGB colour int.
 */
public interface ItemState {
  int getAccentColor();
  int getBackgroundColor();
  int getBannerThemeBg();
  int getBottomBarColor();
  int getDescriptionColor();
  int getDividerColor();
  int getFooterBg();
  int getHeaderBg();
  int getHeaderTextColor();
  int getHighlightColor();
  int getHintColor();
  int getIconColor();
  int getInfoIconColor();
  int getLabelColor();
  int getMandatoryColor();
  int getOnAccentColor();
  int getPrimaryTextColor();
  int getProgressColor();
  int getSecondaryTextColor();
  int getShadowColor();
  int getStatusAccent();
  int getSurfaceColor();
  int getTextColor();
  int getTitleBg();
  int getTitleTextColor();
  int getTintColor();
  int getImageColor();
}
