/*
 * Catalog of icon fonts, each pairing a font name with a font resource id. Each constant loads its
 * typeface on demand and caches it. fromFontName maps a name to a constant's typeface
 * case-insensitively, and hasGlyph checks a hex code point against any typeface through one shared
 * Paint. A cached typeface is reloaded when the default locale's layout direction changes.
 */
package app.upload2;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.PaintCompat;
import androidx.core.view.ViewCompat;

import java.util.Locale;

import app.core2.ColorIds;
import app.state.ViewIds;

public enum IconFont {
    GLYPHICONS("GLYPHICONS", ColorIds.glyphicons),
    ICOMOON_FREE("IcoMoon-Free", ColorIds.icomoon_free),
    FONT_AWESOME("Font Awesome 5 Free", ColorIds.font_awesome),
    FONT_AWESOME_PRO("Font Awesome 5 Pro Regular", ColorIds.font_awesome_pro),
    FONT_ICOMOON("icomoon", ColorIds.icomoon),
    FONT_ICOMOON_TAB_BAR_SELECTED("icomoon_tab_bar_selected", ColorIds.icomoon_tab_bar_selected),
    FONT_ICOMOON_TAB_BAR_UNSELECTED("icomoon_tab_bar_unselected", ColorIds.icomoon_tab_bar_unselected),
    QUICK_ACTIONS("now-mobile-icons-buttons", ColorIds.mobile_icons_buttons),
    SGVIEW("now-mobile-icons-cards", ViewIds.mobile_icons_cards),
    NAVIGATION_BAR("now-mobile-icons-ALPnavbar", ColorIds.mobile_icons_navbar),
    APPLET("now-mobile-icons", ViewIds.mobile_icons),
    BOTTOM_SHEET_FORM_ICONS("now-mobile-icons-hardcoded", ColorIds.mobile_icons_hardcoded),
    CHESTER_CHAT_BOT("ChesterChatBotIconV2", ColorIds.chat_bot_icon);

    /**
     * Reused by hasGlyph, which sets its typeface before every check.
     */
    private static final Paint paint = new Paint();
    private final String name;
    private final int fontResource;
    private Typeface typeface;
    /**
     * Records the layout direction at load time; getTypeface compares it with the current one to
     * decide whether the cached typeface must be reloaded.
     */
    private int directionFromLocale = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());

    IconFont(String name, int fontResource) {
        this.name = name;
        this.fontResource = fontResource;
    }

    public static Typeface defaultTypeface() {
        return Typeface.DEFAULT;
    }

    public static boolean hasGlyph(String unicodeHex, Typeface typeface) {
        paint.setTypeface(typeface);
        // The hex string is first turned into its character; a string that fails to parse is
        // checked as literal text.
        String glyph = ViewUtils.unicodeFromHex(unicodeHex);
        return PaintCompat.hasGlyph(paint, glyph);
    }

    public static boolean isRtlLocale() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    @Nullable
    public static Typeface fromFontName(Context context, String name) {
        for (IconFont font : values()) {
            // Matching ignores case, so "font awesome 5 free" selects FONT_AWESOME; when nothing
            // matches, Typeface.DEFAULT is returned.
            if (font.getName().equalsIgnoreCase(name)) {
                return font.getTypeface(context);
            }
        }
        return defaultTypeface();
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeface(Context context) {
        // Reload the font when it is missing or the layout direction has changed since it was loaded
        if (typeface == null || directionFromLocale != TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())) {
            // The typeface is cached in the enum constant itself, so every caller in the process
            // shares it.
            typeface = ResourcesCompat.getFont(context, fontResource);
            directionFromLocale = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        }
        return typeface;
    }
}
