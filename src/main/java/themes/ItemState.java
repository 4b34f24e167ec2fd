package themes;

/**
 * Colours of the current theme as the layouts bound to it read them, each a packed ARGB colour int.
 */
public interface ItemState {
  int getScreenHeaderBackgroundColor();
  int getScreenHeaderTextColor();
}
