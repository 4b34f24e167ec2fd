package com.zennetec.velvirex;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static int velvirex_brand_color = 2131099762;

    public static int velvirex_button_text_color = 2131099763;

    public static int velvirex_gable_green = 2131099764;

    public static int velvirex_primary_color = 2131099765;

    public static int velvirex_theme_navigation_accent_color = 2131099766;

    public static int velvirex_tropical_rain = 2131099767;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int velvirex_default_corner_radius = 2131165327;

    public static int velvirex_margin_2x = 2131165328;

    public static int velvirex_margin_6x = 2131165329;

    public static int velvirex_text_size_13_small_plus = 2131165330;

    public static int velvirex_text_size_14_default = 2131165331;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int velvirex_button_top_shadow = 2131230905;

    public static int velvirex_ic_action_button_overflow = 2131230906;

    public static int velvirex_ic_back_white = 2131230907;

    public static int velvirex_ic_velvirex_cart = 2131230908;

    public static int velvirex_icon_badge = 2131230909;
  }

  public static final class string {
    private string() {
    }

    public static int velvirex_back_button_content_description = 2132017425;

    public static int velvirex_button = 2132017426;

    public static int velvirex_clear = 2132017427;

    public static int velvirex_heading = 2132017428;

    public static int velvirex_icon_add_accessibility = 2132017429;

    public static int velvirex_icon_back_accessibility = 2132017430;

    public static int velvirex_icon_cart_accessibility = 2132017431;

    public static int velvirex_icon_close_accessibility = 2132017432;

    public static int velvirex_icon_default_accessibility = 2132017433;

    public static int velvirex_icon_edit_accessibility = 2132017434;

    public static int velvirex_icon_filter_accessibility = 2132017435;

    public static int velvirex_icon_menu_accessibility = 2132017436;

    public static int velvirex_icon_search_accessibility = 2132017437;
  }

  public static final class layout {
    private layout() {
    }

    public static int velvirex_cart_badge = 2131558478;

    public static int velvirex_web_button = 2131558480;
  }

  public static final class IdResources {
    private IdResources() {
    }

    public static int menu_badge = 2131363157;

    public static int menu_badge_icon = 2131363158;
  }

  public static final class font {
    private font() {
    }

    public static int roboto_medium = 2131296272;
  }

  public static final class style {
    private style() {
    }

    public static int velvirex_material_footer_button = 2132083967;
  }

  public static final class plurals {
    private plurals() {
    }

    public static int velvirex_item_count = 2131886086;
  }
}
