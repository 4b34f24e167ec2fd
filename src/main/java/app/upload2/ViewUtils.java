/*
 * Static helpers that convert dp to pixels, parse "#" hex color strings with a fallback, and turn
 * a hex code point into its character.
 */
package app.upload2;

import android.content.Context;
import android.util.TypedValue;

public final class ViewUtils {

    public static int dpToPx(Context context, float dp) {
        // The float result is truncated, so 1.5dp at density 1 gives 1px, not 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int parseColor(String color, int defaultValue) {
        if (color != null && !color.isEmpty() && color.charAt(0) == '#') {
            try {
                // Parsed as a long so 8-digit values above 0x7FFFFFFF fit; any length other than 7
                // or 9 characters returns defaultValue.
                long hexColor = Long.parseLong(color.substring(1), 16);
                // "#RRGGBB" gets a fully opaque alpha channel
                if (color.length() == 7) {
                    return (int) (-16777216L | hexColor);
                }

                // "#AARRGGBB" is returned
                // as-is.
                if (color.length() == 9) {
                    return (int) hexColor;
                }
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        return defaultValue;
    }

    public static String unicodeFromHex(String hex) {
        try {
            // Non-hex input, or a value outside the valid code point range, returns the input
            // unchanged.
            int charCode = Integer.parseInt(String.valueOf(hex), 16);
            char[] chars = Character.toChars(charCode);
            String result = new String(chars);
            return result;
        } catch (Exception e) {
            return hex;
        }
    }
}
