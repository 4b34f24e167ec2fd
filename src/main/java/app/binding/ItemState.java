package app.binding;

/**
 * Colours of the current theme as the layouts bound to it read them, each a packed ARGB colour int.
 */
public interface ItemState {
  int getDividerColor();
  int getIconTint();
  int getImageColor();
  int getRippleColor();
  int getTextColor();
}
