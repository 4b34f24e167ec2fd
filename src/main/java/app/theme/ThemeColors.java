/*
 * Exposes eight int theme colors: backgrounds, text, brand, primary and screen-header text.
 */
package app.theme;

public interface ThemeColors {
  int getBackgroundSecondary();
  int getBackgroundTertiary();
  int getTextPrimary();
  int getTextTertiary();
  int getBrand();
  int getPrimary();
  int getTextActionable();

  int getScreenHeaderTextColor();
}
