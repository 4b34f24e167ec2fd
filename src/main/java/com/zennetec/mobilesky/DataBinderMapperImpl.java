/*
 * Turns layout resource ids into binding objects in two steps. INTERNAL_LAYOUT_ID_LOOKUP maps an
 * R.layout id to a private case number. getDataBinder switches on that number, checks that the
 * root view's tag names the expected layout, and builds that layout's binding class. TAG_LOOKUP
 * maps the other way, from a root tag such as layout/card_0 to its R.layout id. getLayoutId reads
 * TAG_LOOKUP, and getDataBinder falls back to it when the id it receives is unknown. The static
 * block fills both tables once, before any method can run. A null result means this mapper has no
 * binding for the layout.
 */
package com.zennetec.mobilesky;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper of the app module: creates the binding class of each of its layouts from the
 * layout's root tag, and hands every other layout to the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private case numbers for the switch in getDataBinder. Each must be above 0, because
   * SparseIntArray.get returns 0 for a missing key and 0 means not handled here. Each must also be
   * distinct, because Java rejects duplicate case labels. The code uses them only as keys and
   * labels, so apart from sign and uniqueness their values carry no meaning.
   */
  private static final int LAYOUT_ACTION_BUTTON = 1;
  private static final int LAYOUT_ACTION_BUTTON_ITEM = 2;
  private static final int LAYOUT_ACTION_BUTTON_SHEET = 3;
  private static final int LAYOUT_ACTION_ITEM = 4;
  private static final int LAYOUT_ACTION_PANEL = 5;
  private static final int LAYOUT_ACTION_SHEET = 6;
  private static final int LAYOUT_ACTIVITY_AUTH_PIN = 7;
  private static final int LAYOUT_ACTIVITY_CREATE_PIN = 8;
  private static final int LAYOUT_ACTIVITY_ENVIRONMENT_MANAGEMENT = 9;
  private static final int LAYOUT_ACTIVITY_LOCK_SCREEN = 10;
  private static final int LAYOUT_ACTIVITY_PARAMETER = 11;
  private static final int LAYOUT_ACTIVITY_PARAMS = 12;
  private static final int LAYOUT_ACTIVITY_PDF_VIEW = 13;
  private static final int LAYOUT_ACTIVITY_SINGLE_TAB = 14;
  private static final int LAYOUT_ACTIVITY_SSO_RETURN = 15;
  private static final int LAYOUT_ACTIVITY_TABS = 16;
  private static final int LAYOUT_ALERT = 17;
  private static final int LAYOUT_APPSEE_SETTINGS_LAYOUT = 18;
  private static final int LAYOUT_ATTACHMENT_CELL = 19;
  private static final int LAYOUT_ATTACHMENT_ITEM = 20;
  private static final int LAYOUT_ATTACHMENT_ITEM_2 = 21;
  private static final int LAYOUT_ATTACHMENT_ITEM_3 = 22;
  private static final int LAYOUT_ATTACHMENT_ITEM_4 = 23;
  private static final int LAYOUT_BANNER_LAYOUT = 24;
  private static final int LAYOUT_BANNER_LIST = 25;
  private static final int LAYOUT_BASE_CONTAINER = 26;
  private static final int LAYOUT_BASE_LAYOUT = 27;
  private static final int LAYOUT_BOOLEAN_CELL = 28;
  private static final int LAYOUT_BOTTOM_SHEET_MENU = 29;
  private static final int LAYOUT_BOX_FILTER_ITEM = 30;
  private static final int LAYOUT_BUTTON = 31;
  private static final int LAYOUT_BUTTON_CARD = 32;
  private static final int LAYOUT_BUTTON_STATE = 33;
  private static final int LAYOUT_CALENDAR2_ITEM = 34;
  private static final int LAYOUT_CALENDAR_DIALOG = 35;
  private static final int LAYOUT_CALENDAR_DOCUMENT = 36;
  private static final int LAYOUT_CAMPAIGN_IMAGE = 37;
  private static final int LAYOUT_CAMPAIGN_IMAGE_OVERLAY = 38;
  private static final int LAYOUT_CAMPAIGN_VIDEO = 39;
  private static final int LAYOUT_CARD = 40;
  private static final int LAYOUT_CARD_DETAIL = 41;
  private static final int LAYOUT_CARD_INFO = 42;
  private static final int LAYOUT_CARD_ITEM = 43;
  /**
   * 1540 sits outside the run of 1 to 322 around it. card_item_3 still resolves to it through the
   * lookup, so it only has to stay unused by any other constant.
   */
  private static final int LAYOUT_CARD_ITEM_3 = 1540;
  private static final int LAYOUT_CARD_ITEM_4 = 44;
  private static final int LAYOUT_CARD_ITEM_6 = 45;
  private static final int LAYOUT_CARD_LAYOUT = 46;
  private static final int LAYOUT_CARD_LIST_ITEM = 47;
  private static final int LAYOUT_CARD_PAIR = 48;
  private static final int LAYOUT_CAROUSEL_LAYOUT = 49;
  private static final int LAYOUT_CHART_CARD = 50;
  private static final int LAYOUT_CHART_CATEGORY_FILTER = 51;
  private static final int LAYOUT_CHART_FRAGMENT = 52;
  private static final int LAYOUT_CHECK_BOX = 53;
  private static final int LAYOUT_CHECK_BOX_LAYOUT = 54;
  private static final int LAYOUT_CHECKABLE_CARD = 55;
  private static final int LAYOUT_CHECKABLE_ROW = 56;
  private static final int LAYOUT_CHECKLIST_CELL = 57;
  private static final int LAYOUT_CHECKLIST_ITEM = 58;
  private static final int LAYOUT_CHOICE_ITEM_LAYOUT = 59;
  private static final int LAYOUT_CLOUD_CARD = 60;
  /**
   * 1150 is out of sequence like 1540; the lookup and the switch only compare it for equality.
   */
  private static final int LAYOUT_HORIZONTAL_CLOUD_CARD = 1150;
  private static final int LAYOUT_COMPONENT_BASE_LAYOUT = 61;
  private static final int LAYOUT_COMPONENT_IMAGE_UI_B = 62;
  private static final int LAYOUT_COMPONENT_SINGLE_TEXT_UI_B = 63;
  private static final int LAYOUT_CUSTOM_MAP_BOTTOM_SHEET = 64;
  private static final int LAYOUT_DATE_FILTER_ITEM = 65;
  private static final int LAYOUT_DEBUG_DRAWER_TRACE_TITLE_LABEL_VALUE_LAYOUT = 66;
  private static final int LAYOUT_DEBUG_DRAWER_TRANSACTION_DETAIL_HEADER_LAYOUT = 67;
  private static final int LAYOUT_DEBUG_DRAWER_TRANSACTION_DETAIL_LEGEND_LAYOUT = 68;
  private static final int LAYOUT_DESCRIPTIVE_ELEMENT = 69;
  private static final int LAYOUT_DETAIL = 70;
  private static final int LAYOUT_DETAIL_ITEM = 71;
  private static final int LAYOUT_DETAIL_PANEL = 72;
  private static final int LAYOUT_DETAIL_ROW = 73;
  private static final int LAYOUT_DETAIL_TEXT_LAYOUT = 74;
  private static final int LAYOUT_DIALOG_DATE_TIME_PICKER = 75;
  private static final int LAYOUT_DIALOG_TIME_FILTER = 76;
  private static final int LAYOUT_DOUNT_CATEGORY_FILTER = 77;
  private static final int LAYOUT_DOWNLOAD_ITEM = 78;
  private static final int LAYOUT_DOWNLOAD_PROGRESS_BUTTON = 79;
  private static final int LAYOUT_DURATION_FILTER_ITEM = 80;
  private static final int LAYOUT_EDIT_ENVIRONMENT = 81;
  private static final int LAYOUT_EDIT_FORM = 82;
  private static final int LAYOUT_EDIT_SEARCH = 83;
  private static final int LAYOUT_EMPTY_LIST_ITEM = 84;
  private static final int LAYOUT_EMPTY_SEARCH_RESULT = 85;
  private static final int LAYOUT_ENVIRONMENT_ADVANCED_SETTINGS = 86;
  private static final int LAYOUT_ENVIRONMENT_EDIT = 87;
  private static final int LAYOUT_ENVIRONMENT_HEADER = 88;
  private static final int LAYOUT_FAVORITES_AUTO_DISMISS_DIALOG_NUMBER_PICKER = 89;
  private static final int LAYOUT_FAVORITES_BUTTON = 90;
  private static final int LAYOUT_FILTER_ITEM = 91;
  private static final int LAYOUT_FILTER_ITEM_LAYOUT = 92;
  private static final int LAYOUT_FILTER_LIST_FRAGMENT = 93;
  private static final int LAYOUT_FILTERED_LIST = 94;
  private static final int LAYOUT_FOOTER_ACTIONS = 95;
  private static final int LAYOUT_FOOTER_BUTTON = 96;
  private static final int LAYOUT_FOOTER_BUTTON_PARAMETER = 97;
  private static final int LAYOUT_FOUR_CARD_LAYOUT = 98;
  private static final int LAYOUT_FRAGMENT_APPSEE_TOOLBAR = 99;
  private static final int LAYOUT_FRAGMENT_BROWSER = 100;
  private static final int LAYOUT_FRAGMENT_GLOBAL_SEARCH = 101;
  private static final int LAYOUT_FRAGMENT_GLOBAL_SEARCH_SEE_ALL = 102;
  private static final int LAYOUT_FRAGMENT_HOST = 103;
  private static final int LAYOUT_FRAGMENT_IMPERSONATE_LIST_USERS = 104;
  private static final int LAYOUT_FRAGMENT_INDOOR_MAP_FENTELIN = 105;
  private static final int LAYOUT_FRAGMENT_INSTANCE_LIST = 106;
  private static final int LAYOUT_FRAGMENT_ITEM_SECTIONS = 107;
  private static final int LAYOUT_FRAGMENT_LINK_ROUTING = 108;
  private static final int LAYOUT_FRAGMENT_LIST_SEGMENT = 109;
  private static final int LAYOUT_FRAGMENT_MOCK_DETAIL = 110;
  private static final int LAYOUT_FRAGMENT_MOCK_LIST = 111;
  private static final int LAYOUT_FRAGMENT_NETWORK_METRICS = 112;
  private static final int LAYOUT_FRAGMENT_NOTIFICATION_PREFERENCES = 113;
  private static final int LAYOUT_FRAGMENT_NOW_DATA_VISUALIZATION = 114;
  private static final int LAYOUT_FRAGMENT_OFFLINE_SETTINGS = 115;
  private static final int LAYOUT_FRAGMENT_PARAM_SEARCH = 116;
  private static final int LAYOUT_FRAGMENT_PARAMS = 117;
  private static final int LAYOUT_FRAGMENT_PROGRESS = 118;
  private static final int LAYOUT_FRAGMENT_SIGNATURE = 119;
  private static final int LAYOUT_FRAGMENT_WEB_PAGE = 120;
  private static final int LAYOUT_FULL_SCREEN_VIDEO = 121;
  private static final int LAYOUT_HEADER_ITEM = 122;
  private static final int LAYOUT_HEADER_LAYOUT_TIME_SERIES = 123;
  private static final int LAYOUT_HEADER_LAYOUT_VISUALIZATION = 124;
  private static final int LAYOUT_HEADER_LIST = 125;
  private static final int LAYOUT_HTML_MEDIA_CELL = 126;
  private static final int LAYOUT_ICON_DIALOG = 127;
  private static final int LAYOUT_ICON_ITEM = 128;
  private static final int LAYOUT_ICON_LABEL = 129;
  private static final int LAYOUT_IMAGE_CELL = 130;
  private static final int LAYOUT_IMAGE_ROW = 131;
  private static final int LAYOUT_IMAGE_TEXT_LAYOUT = 132;
  private static final int LAYOUT_IMAGE_TEXT_ROW = 133;
  private static final int LAYOUT_INCLUDE_ERROR_STATE = 134;
  private static final int LAYOUT_INCLUDE_FENTELIN_EDIT_START_LOCATION_TOOLBAR = 135;
  private static final int LAYOUT_INCLUDE_FENTELIN_HEADER = 136;
  private static final int LAYOUT_INCLUDE_FLOOR_INDICATOR_SELECTOR = 137;
  private static final int LAYOUT_INCLUDE_GENERIC_LIST_DIALOG_TOOLBAR = 138;
  private static final int LAYOUT_INCLUDE_INDOOR_MAP_BANNER = 139;
  private static final int LAYOUT_INCLUDE_MAP_LOAD_FAILURE_SCREEN = 140;
  private static final int LAYOUT_INCLUDE_MORE_ACTIONS_BUTTON = 141;
  private static final int LAYOUT_INCLUDE_NO_AVAILABLE_SPACES_SCREEN = 142;
  private static final int LAYOUT_INCLUDE_NOTHING_MATCHED_YOUR_SEARCH_SCREEN = 143;
  private static final int LAYOUT_INCLUDE_NOW_ASSIST_TOOLBAR = 144;
  private static final int LAYOUT_INCLUDE_RESERVATION_ALL_POI_HEADER = 145;
  private static final int LAYOUT_INCLUDE_RESERVATION_SELECTED_POI = 146;
  private static final int LAYOUT_INCLUDE_RESERVATION_SELECTED_POI_HEADER = 147;
  private static final int LAYOUT_INPUT_FIELD = 148;
  private static final int LAYOUT_ITEM_CHART_HEADER = 149;
  private static final int LAYOUT_ITEM_CHART_HEADER_LONG = 150;
  private static final int LAYOUT_ITEM_CHART_HEADER_PA = 151;
  private static final int LAYOUT_ITEM_DETAIL = 152;
  private static final int LAYOUT_ITEM_GLOBAL_SEARCH_GROUP = 153;
  private static final int LAYOUT_ITEM_GLOBAL_SEARCH_SUGGESTION = 154;
  private static final int LAYOUT_ITEM_HEADER = 155;
  private static final int LAYOUT_ITEM_INPUT_ACTION_ICON = 156;
  private static final int LAYOUT_ITEM_INPUT_DESCRIPTION = 157;
  private static final int LAYOUT_ITEM_LIST = 158;
  private static final int LAYOUT_ITEM_MOCK_CARD = 159;
  private static final int LAYOUT_ITEM_NOTIFICATION_CATEGORY = 160;
  private static final int LAYOUT_ITEM_NOTIFICATION_DESCRIPTION = 161;
  private static final int LAYOUT_ITEM_NOTIFICATION_SWITCH = 162;
  private static final int LAYOUT_ITEM_PARAM_ICONS_TEXT = 163;
  private static final int LAYOUT_ITEM_REDIRECTION = 164;
  private static final int LAYOUT_ITEM_ROW_LAYOUT = 165;
  private static final int LAYOUT_ITEM_SETTINGS_LANGUAGE_ITEM = 166;
  private static final int LAYOUT_ITEM_SGV = 167;
  private static final int LAYOUT_ITEM_STATUS = 168;
  private static final int LAYOUT_ITEM_TEXT_HEADER = 169;
  private static final int LAYOUT_ITEM_TEXT_PAIR = 170;
  private static final int LAYOUT_ITEM_TITLE = 171;
  private static final int LAYOUT_LATEST_SCORE = 172;
  private static final int LAYOUT_LAYOUT_ALP_TITLE_SEE_ALL = 173;
  private static final int LAYOUT_LAYOUT_APPLICATION_ITEM = 174;
  private static final int LAYOUT_LAYOUT_APPLICATIONS = 175;
  private static final int LAYOUT_LAYOUT_DOCUMENT = 176;
  private static final int LAYOUT_LAYOUT_EDIT_TITLE = 177;
  private static final int LAYOUT_LAYOUT_FILTER_CATEGORIES = 178;
  private static final int LAYOUT_LAYOUT_HEADER = 179;
  private static final int LAYOUT_LAYOUT_MORE_TABS = 180;
  private static final int LAYOUT_LAYOUT_NEW_UPDATE_MESSAGE = 181;
  private static final int LAYOUT_LAYOUT_PAGE = 182;
  private static final int LAYOUT_LAYOUT_PHONE_OPTIONS = 183;
  private static final int LAYOUT_LAYOUT_RES1 = 184;
  private static final int LAYOUT_LAYOUT_SCANNER = 185;
  private static final int LAYOUT_LAYOUT_SORT_OPTION = 186;
  private static final int LAYOUT_LAYOUT_TAB_ITEM = 187;
  private static final int LAYOUT_LAYOUT_TITLE_SEE_ALL = 188;
  private static final int LAYOUT_LIST_FILTER_ITEM = 189;
  private static final int LAYOUT_LIST_ITEM = 190;
  private static final int LAYOUT_LIST_PROGRESS = 191;
  private static final int LAYOUT_LIST_SCREEN = 192;
  private static final int LAYOUT_LOADING_VIEW = 193;
  private static final int LAYOUT_LOCATION_CELL = 194;
  private static final int LAYOUT_MAP_ACCESSIBILITY_ZOOM_CONTROLS_LAYOUT = 195;
  private static final int LAYOUT_MAP_SCREEN = 196;
  private static final int LAYOUT_MENTIONS_FRAGMENT = 197;
  private static final int LAYOUT_MULTI_ENTRY_PARAM_VALUE_ITEM = 198;
  private static final int LAYOUT_MULTI_ENTRY_REVIEW_PARAM_VALUE_ITEM = 199;
  private static final int LAYOUT_NETWORK_METRIC_TITLE_LABEL_VALUE_LAYOUT = 200;
  private static final int LAYOUT_NOW_IMAGE_LAYOUT = 201;
  private static final int LAYOUT_NUMBER_PICKER_DIALOG = 202;
  private static final int LAYOUT_OFFLINE_CLOUD3 = 203;
  private static final int LAYOUT_OFFLINE_DIVIDER = 204;
  private static final int LAYOUT_OUTBOX_ITEM_LAYOUT = 205;
  private static final int LAYOUT_PANEL_CARD = 206;
  private static final int LAYOUT_PANEL_LIST = 207;
  private static final int LAYOUT_PARAM_LIST_ITEM = 208;
  private static final int LAYOUT_PARAM_QR = 209;
  private static final int LAYOUT_PARAM_SIGNATURE = 210;
  private static final int LAYOUT_PARAM_SUB_FORM = 211;
  private static final int LAYOUT_PARAM_TEXT_FIELD = 212;
  private static final int LAYOUT_PARAMETER_BARCODE_ITEM = 213;
  private static final int LAYOUT_PARAMETER_ITEM = 214;
  /**
   * 1550 is also out of sequence; parameter_boolean_item reaches its case through the lookup like
   * any other layout.
   */
  private static final int LAYOUT_PARAMETER_BOOLEAN_ITEM = 1550;
  private static final int LAYOUT_PARAMS_SEARCH = 215;
  private static final int LAYOUT_PARAMS_SEARCH_LAYOUT = 216;
  private static final int LAYOUT_PDF_CELL = 217;
  private static final int LAYOUT_PIE_CHART_CARD = 218;
  private static final int LAYOUT_PIE_CHART_LAYOUT = 219;
  private static final int LAYOUT_PLAY_VIDEO_VIEW = 220;
  private static final int LAYOUT_PLAYER_CONTROLS = 221;
  private static final int LAYOUT_PROGRESS_ITEM = 222;
  private static final int LAYOUT_RADIO_ITEM = 223;
  private static final int LAYOUT_RADIO_OPTION = 224;
  private static final int LAYOUT_RATING_CELL = 225;
  private static final int LAYOUT_RECYCLER_LAYOUT = 226;
  private static final int LAYOUT_RECYCLER_LIST = 227;
  private static final int LAYOUT_RECYCLER_REFRESH = 228;
  private static final int LAYOUT_REFERENCE_LIST_ITEM = 229;
  private static final int LAYOUT_REFERENCE_LIST_SINGLE_SELECT_SELECTED_ITEM_VIEW = 230;
  private static final int LAYOUT_REPORT = 231;
  private static final int LAYOUT_RESERVATION_CARD = 232;
  private static final int LAYOUT_ROOT_LAYOUT = 233;
  private static final int LAYOUT_ROW_CALENDAR_DATE_TITLE = 234;
  private static final int LAYOUT_ROW_FAVORITE_CONTENT = 235;
  private static final int LAYOUT_SCORE_CARD = 236;
  private static final int LAYOUT_SCORE_REPORT = 237;
  private static final int LAYOUT_SCREEN_HEADER = 238;
  private static final int LAYOUT_SCREEN_LAYOUT = 239;
  private static final int LAYOUT_SCROLL_FORM = 240;
  private static final int LAYOUT_SCROLL_TO_TOP_BAR = 241;
  private static final int LAYOUT_SEARCH_FOOTER_ITEM = 242;
  private static final int LAYOUT_SEARCH_NAVIGATION_ITEM = 243;
  private static final int LAYOUT_SEARCH_SCREEN = 244;
  private static final int LAYOUT_SECTION_ITEM_LAYOUT = 245;
  private static final int LAYOUT_SELECTED_PARAM = 246;
  private static final int LAYOUT_SETTINGS_BANNER = 247;
  private static final int LAYOUT_SETTINGS_DEBUG_LAYOUT = 248;
  private static final int LAYOUT_SETTINGS_LIST = 249;
  private static final int LAYOUT_SETTINGS_NAV_HEADER = 250;
  private static final int LAYOUT_SIDE_NAV = 251;
  private static final int LAYOUT_SIGNATURE_INPUT = 252;
  private static final int LAYOUT_SLIDER_FILTER_ITEM = 253;
  private static final int LAYOUT_SORTING_FILTER_ITEM = 254;
  private static final int LAYOUT_STATUS_ITEM = 255;
  private static final int LAYOUT_STATUS_LAYOUT = 256;
  private static final int LAYOUT_SUMMARY_CARD = 257;
  private static final int LAYOUT_SWIPE_EDGE_SETTINGS = 258;
  private static final int LAYOUT_SWIPE_SECTION_LAYOUT = 259;
  private static final int LAYOUT_SWITCH_ITEM = 260;
  private static final int LAYOUT_TEXT_CARD = 261;
  private static final int LAYOUT_TEXT_FILTER_ITEM = 262;
  private static final int LAYOUT_TEXT_LAYOUT = 263;
  private static final int LAYOUT_TEXT_STATE = 264;
  private static final int LAYOUT_THEMED_SCREEN = 265;
  private static final int LAYOUT_THEMED_TOOLBAR = 266;
  private static final int LAYOUT_TICKET_HEADER = 267;
  private static final int LAYOUT_TITLE_ITEM = 268;
  private static final int LAYOUT_TITLE_LAYOUT = 269;
  private static final int LAYOUT_TITLE_TEXT = 270;
  private static final int LAYOUT_TOOLBAR_ACTIONS = 271;
  private static final int LAYOUT_TOOLBAR_FAVORITES_SCREEN = 272;
  private static final int LAYOUT_TOOLBAR_FLAT_WHITE = 273;
  private static final int LAYOUT_TOOLBAR_PARAMETER = 274;
  private static final int LAYOUT_TOOLBAR_PARAMETER_MODAL = 275;
  private static final int LAYOUT_TOOLBAR_POST = 276;
  private static final int LAYOUT_TOOLBAR_SAVE = 277;
  private static final int LAYOUT_TOOLBAR_SEARCH = 278;
  private static final int LAYOUT_TOOLBAR_SIMPLE = 279;
  private static final int LAYOUT_TOOLBAR_VELVIREX = 280;
  private static final int LAYOUT_TOOLBAR_VIDEO_FULLSCREEN = 281;
  private static final int LAYOUT_VALUE_CELL = 282;
  private static final int LAYOUT_VIDEO_CELL = 283;
  private static final int LAYOUT_VIDEO_PLAYER = 284;
  private static final int LAYOUT_VIDEO_PREVIEW = 285;
  private static final int LAYOUT_VIDEO_UNAVAILABLE_VIEW = 286;
  private static final int LAYOUT_VIEW_ACCOUNT_BASE = 287;
  private static final int LAYOUT_VIEW_PIN_KEYBOARD = 288;
  private static final int LAYOUT_WEB_PAGE = 289;
  private static final int LAYOUT_WORKFLOW_CELL = 290;
  private static final int LAYOUT_WORKFLOW_STEP_ITEM = 291;
  private static final int LAYOUT_IMAGE_MEDIA_CELL = 292;
  private static final int LAYOUT_PARAMS_LIST = 293;
  private static final int LAYOUT_PARTICIPANT_ITEM = 294;
  private static final int LAYOUT_ROW_OPEN_DISCUSSION_COLLAB_CARD = 295;
  private static final int LAYOUT_FRAGMENT_GLOBAL_SEARCH_RESULTS = 296;
  private static final int LAYOUT_PARAM_IMAGE_PICKER = 297;
  private static final int LAYOUT_PARAM_LIST_PICKER = 298;
  private static final int LAYOUT_ITEM_TEXT = 299;
  private static final int LAYOUT_NAV_DRAWER = 300;
  private static final int LAYOUT_PARAM_TEXT_BOX = 301;
  private static final int LAYOUT_ITEM_PARAMETER_PAGING_HEADER = 302;
  private static final int LAYOUT_ROW_PUSH_NOTIFICATION_CONTENT = 303;
  private static final int LAYOUT_LAYOUT_RECYCLER = 304;
  private static final int LAYOUT_LAYOUT_INPUT_FIELD = 305;
  private static final int LAYOUT_INCLUDE_MAP_BUTTONS = 306;
  private static final int LAYOUT_PARAMETER_BARCODE_MULTI_BOTTOM_SHEET = 307;
  private static final int LAYOUT_BANNER_LIST_LAYOUT = 308;
  private static final int LAYOUT_SIGNATURE_FORM_LAYOUT = 309;
  private static final int LAYOUT_FLOOR_SWITCHER_ITEM = 310;
  private static final int LAYOUT_ACTIVITY_SECURITY_SETTINGS = 311;
  private static final int LAYOUT_FRAGMENT_NOTIFICATIONS = 312;
  private static final int LAYOUT_ALP_SECTION_LAYOUT = 313;
  private static final int LAYOUT_BACKEND_FILTER_FRAGMENT = 314;
  private static final int LAYOUT_PROGRESS_LIST = 315;
  private static final int LAYOUT_SWIPE_ITEM = 316;
  private static final int LAYOUT_OFFLINE_BANNER_LAYOUT = 317;
  private static final int LAYOUT_HOUR_PICKER_DIALOG = 318;
  private static final int LAYOUT_BUTTON_LIST = 319;
  private static final int LAYOUT_SETTINGS_ROW = 320;
  private static final int LAYOUT_ITEM_CHART_HEADER_DURATION = 321;
  private static final int LAYOUT_SIGNATURE_INPUT_DIALOG = 322;
  /**
   * A second run of numbers, 501 to 515. The gaps between runs make no difference to the code.
   */
  private static final int LAYOUT_IMAGE_CARD = 501;
  private static final int LAYOUT_INPUT_FORM = 502;
  private static final int LAYOUT_INPUT_ITEM = 503;
  private static final int LAYOUT_LAYOUT_DETAILS = 504;
  private static final int LAYOUT_REPORT_FORM = 505;
  private static final int LAYOUT_SECTION_ITEM = 506;
  private static final int LAYOUT_TEMPLATE_INPUT = 507;
  private static final int LAYOUT_PARAMETER_SCREEN = 508;
  private static final int LAYOUT_TITLED_SCREEN_LAYOUT = 509;
  private static final int LAYOUT_PHOTO_PICKER_SHEET = 510;
  private static final int LAYOUT_PARAMETER_VIEW = 511;
  private static final int LAYOUT_FRAGMENT_DOCUMENT = 512;
  private static final int LAYOUT_COMPONENT_MASTER_DETAILS = 513;
  private static final int LAYOUT_CARD_ACTIVITY_STREAM = 514;
  private static final int LAYOUT_PARAMETER_INPUT = 515;
  /**
   * 401 to 403 are declared after the 501 block. Declaration order does not matter for the lookup
   * or the switch.
   */
  private static final int LAYOUT_ITEM_INPUT_ACTION = 401;
  private static final int LAYOUT_MAIN_SCREEN = 402;
  private static final int LAYOUT_REPORT_ELEMENT = 403;
  /**
   * Single values such as 601, 751, 701 and 800 follow. Each is only a distinct positive label.
   */
  private static final int LAYOUT_RECYCLER_SCREEN = 601;
  private static final int LAYOUT_HOME_SCREEN = 751;
  private static final int LAYOUT_LAYOUT_FAVORITES = 752;
  private static final int LAYOUT_R0 = 701;
  private static final int LAYOUT_TOOLBAR = 800;
  /**
   * 1050 comes before 900 in the source; only distinctness matters.
   */
  private static final int LAYOUT_DEBUG_DRAWER_EXPANDED_TRACE = 1050;
  private static final int LAYOUT_SEARCH_AUTOCOMPLETE_HEADER = 900;
  private static final int LAYOUT_CHART_PANEL = 1100;
  private static final int LAYOUT_PARAMETER_SECTION = 1110;
  private static final int LAYOUT_REPORT_INPUT = 1120;
  private static final int LAYOUT_INDOOR_MAP_ACTION_BUTTONS = 1130;
  private static final int LAYOUT_CUSTOM_MAP_VENUE = 1135;
  private static final int LAYOUT_FRAGMENT_MAP_TEMPLATE = 1140;
  private static final int LAYOUT_ITEM_SETTINGS = 1230;
  private static final int LAYOUT_CHART_DASHBOARD_LAYOUT = 1240;
  private static final int LAYOUT_HEADER_LAYOUT_PA_SCORE = 1250;
  private static final int LAYOUT_LAYOUT_LIST = 1260;
  private static final int LAYOUT_FRAGMENT_MAP = 1270;
  private static final int LAYOUT_FRAGMENT_MAP_TOOLBAR = 1280;
  private static final int LAYOUT_HOMEPAGE_HEADER_COLLAPSE = 1290;
  private static final int LAYOUT_ACTION_BUTTON_WITH_BADGE_LAYOUT = 1300;
  private static final int LAYOUT_BASE_SECTION_LAYOUT = 1310;
  private static final int LAYOUT_ACTIVITY_STREAM_ITEM = 1320;
  private static final int LAYOUT_ACTIVITY_STREAM_NOTE = 1330;
  private static final int LAYOUT_ACTIVITY_STREAM_IMAGE = 1340;
  private static final int LAYOUT_ACTIVITY_STREAM_FILE = 1350;
  private static final int LAYOUT_CARD_IMAGE = 1360;
  private static final int LAYOUT_LAYOUT_LANGUAGE_PREFERENCES = 1370;
  private static final int LAYOUT_PARAMETER_BARCODE_SCAN = 1380;
  private static final int LAYOUT_PARAMETER_BARCODE_MODAL = 1390;
  private static final int LAYOUT_LAYOUT_NAVIGATION = 1400;
  private static final int LAYOUT_LINE_CHART_CARD = 1410;
  /**
   * The single-view switch has no case for 1420; only the View[] overload of getDataBinder builds
   * a binding for it.
   */
  private static final int LAYOUT_IMAGE_VIEWS = 1420;
  private static final int LAYOUT_NOTIFICATION_PREFERENCE_ITEM = 1430;
  private static final int LAYOUT_INPUT_ACTION = 1440;
  private static final int LAYOUT_RESULT_HEADER_ITEM = 1450;
  private static final int LAYOUT_BANNER_MODAL_LIST = 1500;
  private static final int LAYOUT_PARAMETER_SINGLE_SELECT_INPUT = 1510;
  private static final int LAYOUT_REFERENCE_INPUT = 1520;
  private static final int LAYOUT_UPLOAD_FILE_ITEM = 1530;

  /**
   * The last four numbers go from 1600 to 1900 in steps of 100; as everywhere else, only sign and
   * uniqueness count.
   */
  private static final int LAYOUT_FRAGMENT_OUTBOX = 1600;
  private static final int LAYOUT_SORT_OPTIONS_SHEET = 1700;
  private static final int LAYOUT_REFERENCE_RADIO_OPTION = 1800;
  private static final int LAYOUT_ITEM_PARAMETER_RICH_TEXT = 1900;

  /**
   * Keys are R.layout ids and values are the case numbers above. A missing key reads as 0, which
   * getDataBinder takes as not handled here. 322 is only the starting capacity, and the array
   * grows as the static block puts more entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(322);

  /**
   * Maps a root tag to an R.layout id, for example layout/card_0 to R.layout.card. getLayoutId
   * reads it, and so does the fallback in getDataBinder; an unknown tag gives null.
   */
  private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<>();

  static {
    // Runs once when the class is loaded. SparseIntArray.put replaces any value already stored
    // under the same key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_button, LAYOUT_ACTION_BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_button_item, LAYOUT_ACTION_BUTTON_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_button_sheet, LAYOUT_ACTION_BUTTON_SHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_item, LAYOUT_ACTION_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_panel, LAYOUT_ACTION_PANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_sheet, LAYOUT_ACTION_SHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_pin, LAYOUT_ACTIVITY_AUTH_PIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_pin, LAYOUT_ACTIVITY_CREATE_PIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_environment_management, LAYOUT_ACTIVITY_ENVIRONMENT_MANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen, LAYOUT_ACTIVITY_LOCK_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parameter, LAYOUT_ACTIVITY_PARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_params, LAYOUT_ACTIVITY_PARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_view, LAYOUT_ACTIVITY_PDF_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_tab, LAYOUT_ACTIVITY_SINGLE_TAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sso_return, LAYOUT_ACTIVITY_SSO_RETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tabs, LAYOUT_ACTIVITY_TABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert, LAYOUT_ALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appsee_settings_layout, LAYOUT_APPSEE_SETTINGS_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attachment_cell, LAYOUT_ATTACHMENT_CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attachment_item, LAYOUT_ATTACHMENT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attachment_item_2, LAYOUT_ATTACHMENT_ITEM_2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attachment_item_3, LAYOUT_ATTACHMENT_ITEM_3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attachment_item_4, LAYOUT_ATTACHMENT_ITEM_4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_layout, LAYOUT_BANNER_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_list, LAYOUT_BANNER_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_container, LAYOUT_BASE_CONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_layout, LAYOUT_BASE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.boolean_cell, LAYOUT_BOOLEAN_CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_menu, LAYOUT_BOTTOM_SHEET_MENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.box_filter_item, LAYOUT_BOX_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button, LAYOUT_BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_card, LAYOUT_BUTTON_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_state, LAYOUT_BUTTON_STATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar2_item, LAYOUT_CALENDAR2_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_dialog, LAYOUT_CALENDAR_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_document, LAYOUT_CALENDAR_DOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaign_image, LAYOUT_CAMPAIGN_IMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaign_image_overlay, LAYOUT_CAMPAIGN_IMAGE_OVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaign_video, LAYOUT_CAMPAIGN_VIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card, LAYOUT_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail, LAYOUT_CARD_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_info, LAYOUT_CARD_INFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item, LAYOUT_CARD_ITEM);
    // card_item_3 gets 1540, whose case is written between card_item and card_item_4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item_3, LAYOUT_CARD_ITEM_3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item_4, LAYOUT_CARD_ITEM_4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item_6, LAYOUT_CARD_ITEM_6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_layout, LAYOUT_CARD_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_item, LAYOUT_CARD_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_pair, LAYOUT_CARD_PAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_layout, LAYOUT_CAROUSEL_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_card, LAYOUT_CHART_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_category_filter, LAYOUT_CHART_CATEGORY_FILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_fragment, LAYOUT_CHART_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_box, LAYOUT_CHECK_BOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_box_layout, LAYOUT_CHECK_BOX_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkable_card, LAYOUT_CHECKABLE_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkable_row, LAYOUT_CHECKABLE_ROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checklist_cell, LAYOUT_CHECKLIST_CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checklist_item, LAYOUT_CHECKLIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choice_item_layout, LAYOUT_CHOICE_ITEM_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_card, LAYOUT_CLOUD_CARD);
    // horizontal_cloud_card gets 1150, whose case comes right after cloud_card's.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_cloud_card, LAYOUT_HORIZONTAL_CLOUD_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_base_layout, LAYOUT_COMPONENT_BASE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_image_ui_b, LAYOUT_COMPONENT_IMAGE_UI_B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_single_text_ui_b, LAYOUT_COMPONENT_SINGLE_TEXT_UI_B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_map_bottom_sheet, LAYOUT_CUSTOM_MAP_BOTTOM_SHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_filter_item, LAYOUT_DATE_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_drawer_trace_title_label_value_layout, LAYOUT_DEBUG_DRAWER_TRACE_TITLE_LABEL_VALUE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_drawer_transaction_detail_header_layout, LAYOUT_DEBUG_DRAWER_TRANSACTION_DETAIL_HEADER_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_drawer_transaction_detail_legend_layout, LAYOUT_DEBUG_DRAWER_TRANSACTION_DETAIL_LEGEND_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.descriptive_element, LAYOUT_DESCRIPTIVE_ELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail, LAYOUT_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_item, LAYOUT_DETAIL_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_panel, LAYOUT_DETAIL_PANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_row, LAYOUT_DETAIL_ROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_text_layout, LAYOUT_DETAIL_TEXT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_time_picker, LAYOUT_DIALOG_DATE_TIME_PICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_filter, LAYOUT_DIALOG_TIME_FILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dount_category_filter, LAYOUT_DOUNT_CATEGORY_FILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_item, LAYOUT_DOWNLOAD_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_progress_button, LAYOUT_DOWNLOAD_PROGRESS_BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duration_filter_item, LAYOUT_DURATION_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_environment, LAYOUT_EDIT_ENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_form, LAYOUT_EDIT_FORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_search, LAYOUT_EDIT_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_list_item, LAYOUT_EMPTY_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_search_result, LAYOUT_EMPTY_SEARCH_RESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.environment_advanced_settings, LAYOUT_ENVIRONMENT_ADVANCED_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.environment_edit, LAYOUT_ENVIRONMENT_EDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.environment_header, LAYOUT_ENVIRONMENT_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorites_auto_dismiss_dialog_number_picker, LAYOUT_FAVORITES_AUTO_DISMISS_DIALOG_NUMBER_PICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorites_button, LAYOUT_FAVORITES_BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item, LAYOUT_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item_layout, LAYOUT_FILTER_ITEM_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_list_fragment, LAYOUT_FILTER_LIST_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filtered_list, LAYOUT_FILTERED_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_actions, LAYOUT_FOOTER_ACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_button, LAYOUT_FOOTER_BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_button_parameter, LAYOUT_FOOTER_BUTTON_PARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.four_card_layout, LAYOUT_FOUR_CARD_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appsee_toolbar, LAYOUT_FRAGMENT_APPSEE_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, LAYOUT_FRAGMENT_BROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_global_search, LAYOUT_FRAGMENT_GLOBAL_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_global_search_see_all, LAYOUT_FRAGMENT_GLOBAL_SEARCH_SEE_ALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_host, LAYOUT_FRAGMENT_HOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_impersonate_list_users, LAYOUT_FRAGMENT_IMPERSONATE_LIST_USERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indoor_map_fentelin, LAYOUT_FRAGMENT_INDOOR_MAP_FENTELIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instance_list, LAYOUT_FRAGMENT_INSTANCE_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_sections, LAYOUT_FRAGMENT_ITEM_SECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_routing, LAYOUT_FRAGMENT_LINK_ROUTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_segment, LAYOUT_FRAGMENT_LIST_SEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mock_detail, LAYOUT_FRAGMENT_MOCK_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mock_list, LAYOUT_FRAGMENT_MOCK_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_metrics, LAYOUT_FRAGMENT_NETWORK_METRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_preferences, LAYOUT_FRAGMENT_NOTIFICATION_PREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_now_data_visualization, LAYOUT_FRAGMENT_NOW_DATA_VISUALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_settings, LAYOUT_FRAGMENT_OFFLINE_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_param_search, LAYOUT_FRAGMENT_PARAM_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_params, LAYOUT_FRAGMENT_PARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, LAYOUT_FRAGMENT_PROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signature, LAYOUT_FRAGMENT_SIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_page, LAYOUT_FRAGMENT_WEB_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_screen_video, LAYOUT_FULL_SCREEN_VIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_item, LAYOUT_HEADER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout_time_series, LAYOUT_HEADER_LAYOUT_TIME_SERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout_visualization, LAYOUT_HEADER_LAYOUT_VISUALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_list, LAYOUT_HEADER_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.html_media_cell, LAYOUT_HTML_MEDIA_CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_dialog, LAYOUT_ICON_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_item, LAYOUT_ICON_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_label, LAYOUT_ICON_LABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_cell, LAYOUT_IMAGE_CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_row, LAYOUT_IMAGE_ROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_text_layout, LAYOUT_IMAGE_TEXT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_text_row, LAYOUT_IMAGE_TEXT_ROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_error_state, LAYOUT_INCLUDE_ERROR_STATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_fentelin_edit_start_location_toolbar, LAYOUT_INCLUDE_FENTELIN_EDIT_START_LOCATION_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_fentelin_header, LAYOUT_INCLUDE_FENTELIN_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_floor_indicator_selector, LAYOUT_INCLUDE_FLOOR_INDICATOR_SELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_generic_list_dialog_toolbar, LAYOUT_INCLUDE_GENERIC_LIST_DIALOG_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_indoor_map_banner, LAYOUT_INCLUDE_INDOOR_MAP_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_map_load_failure_screen, LAYOUT_INCLUDE_MAP_LOAD_FAILURE_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_more_actions_button, LAYOUT_INCLUDE_MORE_ACTIONS_BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_available_spaces_screen, LAYOUT_INCLUDE_NO_AVAILABLE_SPACES_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_nothing_matched_your_search_screen, LAYOUT_INCLUDE_NOTHING_MATCHED_YOUR_SEARCH_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_now_assist_toolbar, LAYOUT_INCLUDE_NOW_ASSIST_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_reservation_all_poi_header, LAYOUT_INCLUDE_RESERVATION_ALL_POI_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_reservation_selected_poi, LAYOUT_INCLUDE_RESERVATION_SELECTED_POI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_reservation_selected_poi_header, LAYOUT_INCLUDE_RESERVATION_SELECTED_POI_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_field, LAYOUT_INPUT_FIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_header, LAYOUT_ITEM_CHART_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_header_long, LAYOUT_ITEM_CHART_HEADER_LONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_header_pa, LAYOUT_ITEM_CHART_HEADER_PA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail, LAYOUT_ITEM_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_global_search_group, LAYOUT_ITEM_GLOBAL_SEARCH_GROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_global_search_suggestion, LAYOUT_ITEM_GLOBAL_SEARCH_SUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEM_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_action_icon, LAYOUT_ITEM_INPUT_ACTION_ICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_description, LAYOUT_ITEM_INPUT_DESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list, LAYOUT_ITEM_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mock_card, LAYOUT_ITEM_MOCK_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_category, LAYOUT_ITEM_NOTIFICATION_CATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_description, LAYOUT_ITEM_NOTIFICATION_DESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_switch, LAYOUT_ITEM_NOTIFICATION_SWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_param_icons_text, LAYOUT_ITEM_PARAM_ICONS_TEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_redirection, LAYOUT_ITEM_REDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_layout, LAYOUT_ITEM_ROW_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_language_item, LAYOUT_ITEM_SETTINGS_LANGUAGE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sgv, LAYOUT_ITEM_SGV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_status, LAYOUT_ITEM_STATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_header, LAYOUT_ITEM_TEXT_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_pair, LAYOUT_ITEM_TEXT_PAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEM_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.latest_score, LAYOUT_LATEST_SCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alp_title_see_all, LAYOUT_LAYOUT_ALP_TITLE_SEE_ALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_application_item, LAYOUT_LAYOUT_APPLICATION_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_applications, LAYOUT_LAYOUT_APPLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_document, LAYOUT_LAYOUT_DOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_title, LAYOUT_LAYOUT_EDIT_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_categories, LAYOUT_LAYOUT_FILTER_CATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header, LAYOUT_LAYOUT_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_tabs, LAYOUT_LAYOUT_MORE_TABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_update_message, LAYOUT_LAYOUT_NEW_UPDATE_MESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page, LAYOUT_LAYOUT_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_options, LAYOUT_LAYOUT_PHONE_OPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_res1, LAYOUT_LAYOUT_RES1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scanner, LAYOUT_LAYOUT_SCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sort_option, LAYOUT_LAYOUT_SORT_OPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_item, LAYOUT_LAYOUT_TAB_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_see_all, LAYOUT_LAYOUT_TITLE_SEE_ALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_filter_item, LAYOUT_LIST_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item, LAYOUT_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_progress, LAYOUT_LIST_PROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_screen, LAYOUT_LIST_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_view, LAYOUT_LOADING_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_cell, LAYOUT_LOCATION_CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_accessibility_zoom_controls_layout, LAYOUT_MAP_ACCESSIBILITY_ZOOM_CONTROLS_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_screen, LAYOUT_MAP_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mentions_fragment, LAYOUT_MENTIONS_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_entry_param_value_item, LAYOUT_MULTI_ENTRY_PARAM_VALUE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_entry_review_param_value_item, LAYOUT_MULTI_ENTRY_REVIEW_PARAM_VALUE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_metric_title_label_value_layout, LAYOUT_NETWORK_METRIC_TITLE_LABEL_VALUE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.now_image_layout, LAYOUT_NOW_IMAGE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.number_picker_dialog, LAYOUT_NUMBER_PICKER_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_cloud3, LAYOUT_OFFLINE_CLOUD3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_divider, LAYOUT_OFFLINE_DIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.outbox_item_layout, LAYOUT_OUTBOX_ITEM_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_card, LAYOUT_PANEL_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_list, LAYOUT_PANEL_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.param_list_item, LAYOUT_PARAM_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.param_qr, LAYOUT_PARAM_QR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.param_signature, LAYOUT_PARAM_SIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.param_sub_form, LAYOUT_PARAM_SUB_FORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.param_text_field, LAYOUT_PARAM_TEXT_FIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_barcode_item, LAYOUT_PARAMETER_BARCODE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_item, LAYOUT_PARAMETER_ITEM);
    // parameter_boolean_item gets 1550, whose case follows parameter_item's.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_boolean_item, LAYOUT_PARAMETER_BOOLEAN_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.params_search, LAYOUT_PARAMS_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.params_search_layout, LAYOUT_PARAMS_SEARCH_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_cell, LAYOUT_PDF_CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pie_chart_card, LAYOUT_PIE_CHART_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pie_chart_layout, LAYOUT_PIE_CHART_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_video_view, LAYOUT_PLAY_VIDEO_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_controls, LAYOUT_PLAYER_CONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_item, LAYOUT_PROGRESS_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_item, LAYOUT_RADIO_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_option, LAYOUT_RADIO_OPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_cell, LAYOUT_RATING_CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_layout, LAYOUT_RECYCLER_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_list, LAYOUT_RECYCLER_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_refresh, LAYOUT_RECYCLER_REFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reference_list_item, LAYOUT_REFERENCE_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reference_list_single_select_selected_item_view, LAYOUT_REFERENCE_LIST_SINGLE_SELECT_SELECTED_ITEM_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report, LAYOUT_REPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reservation_card, LAYOUT_RESERVATION_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.root_layout, LAYOUT_ROOT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_calendar_date_title, LAYOUT_ROW_CALENDAR_DATE_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_favorite_content, LAYOUT_ROW_FAVORITE_CONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_card, LAYOUT_SCORE_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_report, LAYOUT_SCORE_REPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_header, LAYOUT_SCREEN_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_layout, LAYOUT_SCREEN_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_form, LAYOUT_SCROLL_FORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_to_top_bar, LAYOUT_SCROLL_TO_TOP_BAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_footer_item, LAYOUT_SEARCH_FOOTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_navigation_item, LAYOUT_SEARCH_NAVIGATION_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_screen, LAYOUT_SEARCH_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_item_layout, LAYOUT_SECTION_ITEM_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_param, LAYOUT_SELECTED_PARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_banner, LAYOUT_SETTINGS_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_debug_layout, LAYOUT_SETTINGS_DEBUG_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_list, LAYOUT_SETTINGS_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_nav_header, LAYOUT_SETTINGS_NAV_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_nav, LAYOUT_SIDE_NAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signature_input, LAYOUT_SIGNATURE_INPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_filter_item, LAYOUT_SLIDER_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sorting_filter_item, LAYOUT_SORTING_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_item, LAYOUT_STATUS_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_layout, LAYOUT_STATUS_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.summary_card, LAYOUT_SUMMARY_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_edge_settings, LAYOUT_SWIPE_EDGE_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_section_layout, LAYOUT_SWIPE_SECTION_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_item, LAYOUT_SWITCH_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_card, LAYOUT_TEXT_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_filter_item, LAYOUT_TEXT_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_layout, LAYOUT_TEXT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_state, LAYOUT_TEXT_STATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.themed_screen, LAYOUT_THEMED_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.themed_toolbar, LAYOUT_THEMED_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_header, LAYOUT_TICKET_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_item, LAYOUT_TITLE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, LAYOUT_TITLE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_text, LAYOUT_TITLE_TEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_actions, LAYOUT_TOOLBAR_ACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_favorites_screen, LAYOUT_TOOLBAR_FAVORITES_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_flat_white, LAYOUT_TOOLBAR_FLAT_WHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_parameter, LAYOUT_TOOLBAR_PARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_parameter_modal, LAYOUT_TOOLBAR_PARAMETER_MODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_post, LAYOUT_TOOLBAR_POST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_save, LAYOUT_TOOLBAR_SAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_search, LAYOUT_TOOLBAR_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_simple, LAYOUT_TOOLBAR_SIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_velvirex, LAYOUT_TOOLBAR_VELVIREX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_video_fullscreen, LAYOUT_TOOLBAR_VIDEO_FULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.value_cell, LAYOUT_VALUE_CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_cell, LAYOUT_VIDEO_CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player, LAYOUT_VIDEO_PLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_preview, LAYOUT_VIDEO_PREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_unavailable_view, LAYOUT_VIDEO_UNAVAILABLE_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_account_base, LAYOUT_VIEW_ACCOUNT_BASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pin_keyboard, LAYOUT_VIEW_PIN_KEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_page, LAYOUT_WEB_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workflow_cell, LAYOUT_WORKFLOW_CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workflow_step_item, LAYOUT_WORKFLOW_STEP_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_media_cell, LAYOUT_IMAGE_MEDIA_CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.params_list, LAYOUT_PARAMS_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participant_item, LAYOUT_PARTICIPANT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_open_discussion_collab_card, LAYOUT_ROW_OPEN_DISCUSSION_COLLAB_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_global_search_results, LAYOUT_FRAGMENT_GLOBAL_SEARCH_RESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.param_image_picker, LAYOUT_PARAM_IMAGE_PICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.param_list_picker, LAYOUT_PARAM_LIST_PICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEM_TEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_drawer, LAYOUT_NAV_DRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.param_text_box, LAYOUT_PARAM_TEXT_BOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parameter_paging_header, LAYOUT_ITEM_PARAMETER_PAGING_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_push_notification_content, LAYOUT_ROW_PUSH_NOTIFICATION_CONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycler, LAYOUT_LAYOUT_RECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_field, LAYOUT_LAYOUT_INPUT_FIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_map_buttons, LAYOUT_INCLUDE_MAP_BUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_barcode_multi_bottom_sheet, LAYOUT_PARAMETER_BARCODE_MULTI_BOTTOM_SHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_list_layout, LAYOUT_BANNER_LIST_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signature_form_layout, LAYOUT_SIGNATURE_FORM_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floor_switcher_item, LAYOUT_FLOOR_SWITCHER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_settings, LAYOUT_ACTIVITY_SECURITY_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENT_NOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alp_section_layout, LAYOUT_ALP_SECTION_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backend_filter_fragment, LAYOUT_BACKEND_FILTER_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_list, LAYOUT_PROGRESS_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_item, LAYOUT_SWIPE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_banner_layout, LAYOUT_OFFLINE_BANNER_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hour_picker_dialog, LAYOUT_HOUR_PICKER_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_list, LAYOUT_BUTTON_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_row, LAYOUT_SETTINGS_ROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_header_duration, LAYOUT_ITEM_CHART_HEADER_DURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signature_input_dialog, LAYOUT_SIGNATURE_INPUT_DIALOG);
    // These puts give further resource names, in upper case or camel case, the case number another
    // key already uses. Such a key reaches the same switch case and the same single accepted tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.FRAGMENT_ITEM_SECTIONS, LAYOUT_FRAGMENT_ITEM_SECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ICON_DIALOG, LAYOUT_ICON_DIALOG);
    // Worked example: R.layout.actionButtonItem gets 2, like action_button_item, so its root must
    // still be tagged layout/action_button_item_0 to bind as ActionButtonBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionButtonItem, LAYOUT_ACTION_BUTTON_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionButtonSheet, LAYOUT_ACTION_BUTTON_SHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitySingleTab, LAYOUT_ACTIVITY_SINGLE_TAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appseeSettingsLayout, LAYOUT_APPSEE_SETTINGS_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bannerList, LAYOUT_BANNER_MODAL_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.boxFilterItem, LAYOUT_BOX_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendarDocument, LAYOUT_CALENDAR_DOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardListItem, LAYOUT_CARD_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carouselLayout, LAYOUT_CAROUSEL_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chartCard, LAYOUT_CHART_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkableCard, LAYOUT_CHECKABLE_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dateFilterItem, LAYOUT_DATE_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detailTextLayout, LAYOUT_DETAIL_TEXT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogDateTimePicker, LAYOUT_DIALOG_DATE_TIME_PICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.downloadProgressButton, LAYOUT_DOWNLOAD_PROGRESS_BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.durationFilterItem, LAYOUT_DURATION_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.environmentEdit, LAYOUT_ENVIRONMENT_EDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filterItem, LAYOUT_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filterItemLayout, LAYOUT_FILTER_ITEM_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filterListFragment, LAYOUT_FILTER_LIST_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footerButton, LAYOUT_FOOTER_BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fourCardLayout, LAYOUT_FOUR_CARD_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentHost, LAYOUT_FRAGMENT_HOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentNetworkMetrics, LAYOUT_FRAGMENT_NETWORK_METRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentParamSearch, LAYOUT_FRAGMENT_PARAM_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentSignature, LAYOUT_FRAGMENT_SIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iconLabel, LAYOUT_ICON_LABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imageRow, LAYOUT_IMAGE_ROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imageTextLayout, LAYOUT_IMAGE_TEXT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imageTextRow, LAYOUT_IMAGE_TEXT_ROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.includeErrorState, LAYOUT_INCLUDE_ERROR_STATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemRowLayout, LAYOUT_ITEM_ROW_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layoutApplicationItem, LAYOUT_LAYOUT_APPLICATION_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layoutApplications, LAYOUT_LAYOUT_APPLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layoutMoreTabs, LAYOUT_LAYOUT_MORE_TABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layoutSortOption, LAYOUT_LAYOUT_SORT_OPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layoutTabItem, LAYOUT_LAYOUT_TAB_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listFilterItem, LAYOUT_LIST_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loadingView, LAYOUT_LOADING_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mapScreen, LAYOUT_MAP_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paramsSearchLayout, LAYOUT_PARAMS_SEARCH_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pieChartCard, LAYOUT_PIE_CHART_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pieChartLayout, LAYOUT_PIE_CHART_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playVideoView, LAYOUT_PLAY_VIDEO_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radioItem, LAYOUT_RADIO_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerLayout, LAYOUT_RECYCLER_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referenceListItem, LAYOUT_REFERENCE_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searchFooterItem, LAYOUT_SEARCH_FOOTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searchNavigationItem, LAYOUT_SEARCH_NAVIGATION_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searchScreen, LAYOUT_SEARCH_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sectionItemLayout, LAYOUT_SECTION_ITEM_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settingsDebugLayout, LAYOUT_SETTINGS_DEBUG_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sliderFilterItem, LAYOUT_SLIDER_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sortingFilterItem, LAYOUT_SORTING_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipeEdgeSettings, LAYOUT_SWIPE_EDGE_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.textFilterItem, LAYOUT_TEXT_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbarActions, LAYOUT_TOOLBAR_ACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbarSimple, LAYOUT_TOOLBAR_SIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webPage, LAYOUT_WEB_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layoutRecycler, LAYOUT_SORT_OPTIONS_SHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bannerListLayout, LAYOUT_BANNER_LIST_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signatureFormLayout, LAYOUT_SIGNATURE_FORM_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floorSwitcherItem, LAYOUT_FLOOR_SWITCHER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentNotifications, LAYOUT_FRAGMENT_NOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alpSectionLayout, LAYOUT_ALP_SECTION_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settingsRow, LAYOUT_SETTINGS_ROW);
    // The 501 to 515 block begins; these layouts map one to one onto their own case numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_card, LAYOUT_IMAGE_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_form, LAYOUT_INPUT_FORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_item, LAYOUT_INPUT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_details, LAYOUT_LAYOUT_DETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_form, LAYOUT_REPORT_FORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_item, LAYOUT_SECTION_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_input, LAYOUT_TEMPLATE_INPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_screen, LAYOUT_PARAMETER_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titled_screen_layout, LAYOUT_TITLED_SCREEN_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_picker_sheet, LAYOUT_PHOTO_PICKER_SHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_view, LAYOUT_PARAMETER_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document, LAYOUT_FRAGMENT_DOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_master_details, LAYOUT_COMPONENT_MASTER_DETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_activity_stream, LAYOUT_CARD_ACTIVITY_STREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_input, LAYOUT_PARAMETER_INPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_action, LAYOUT_ITEM_INPUT_ACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_screen, LAYOUT_MAIN_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_element, LAYOUT_REPORT_ELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_screen, LAYOUT_RECYCLER_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_screen, LAYOUT_HOME_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_favorites, LAYOUT_LAYOUT_FAVORITES);
    // The field R0 is upper case, while its case compares against the lower-case tag layout/r0_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.R0, LAYOUT_R0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_drawer_expanded_trace, LAYOUT_DEBUG_DRAWER_EXPANDED_TRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_autocomplete_header, LAYOUT_SEARCH_AUTOCOMPLETE_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_panel, LAYOUT_CHART_PANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_section, LAYOUT_PARAMETER_SECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_input, LAYOUT_REPORT_INPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.indoor_map_action_buttons, LAYOUT_INDOOR_MAP_ACTION_BUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_map_venue, LAYOUT_CUSTOM_MAP_VENUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_template, LAYOUT_FRAGMENT_MAP_TEMPLATE);
    // fragmentMapTemplate is a second key for 1140, the number fragment_map_template also gets.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentMapTemplate, LAYOUT_FRAGMENT_MAP_TEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings, LAYOUT_ITEM_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_dashboard_layout, LAYOUT_CHART_DASHBOARD_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout_pa_score, LAYOUT_HEADER_LAYOUT_PA_SCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list, LAYOUT_LAYOUT_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENT_MAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_toolbar, LAYOUT_FRAGMENT_MAP_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_header_collapse, LAYOUT_HOMEPAGE_HEADER_COLLAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_button_with_badge_layout, LAYOUT_ACTION_BUTTON_WITH_BADGE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_section_layout, LAYOUT_BASE_SECTION_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stream_item, LAYOUT_ACTIVITY_STREAM_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stream_note, LAYOUT_ACTIVITY_STREAM_NOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stream_image, LAYOUT_ACTIVITY_STREAM_IMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stream_file, LAYOUT_ACTIVITY_STREAM_FILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_image, LAYOUT_CARD_IMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_language_preferences, LAYOUT_LAYOUT_LANGUAGE_PREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_barcode_scan, LAYOUT_PARAMETER_BARCODE_SCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_barcode_modal, LAYOUT_PARAMETER_BARCODE_MODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation, LAYOUT_LAYOUT_NAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_chart_card, LAYOUT_LINE_CHART_CARD);
    // image_views gets 1420, which only the View[] overload turns into a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_views, LAYOUT_IMAGE_VIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_preference_item, LAYOUT_NOTIFICATION_PREFERENCE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_action, LAYOUT_INPUT_ACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_header_item, LAYOUT_RESULT_HEADER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outbox, LAYOUT_FRAGMENT_OUTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_modal_list, LAYOUT_BANNER_MODAL_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_single_select_input, LAYOUT_PARAMETER_SINGLE_SELECT_INPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reference_input, LAYOUT_REFERENCE_INPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_file_item, LAYOUT_UPLOAD_FILE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_options_sheet, LAYOUT_SORT_OPTIONS_SHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reference_radio_option, LAYOUT_REFERENCE_RADIO_OPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parameter_rich_text, LAYOUT_ITEM_PARAMETER_RICH_TEXT);
    // Each tag is layout/, then the layout name, then _0, and the same literal appears in that
    // layout's case, so a renamed layout needs both places changed. Fallback for an unknown id:
    // case 1, building ActionButtonBinding4.
    TAG_LOOKUP.put("layout/action_button_0", R.layout.action_button);
    // Fallback for an unknown id: case 2, building ActionButtonBinding2.
    TAG_LOOKUP.put("layout/action_button_item_0", R.layout.action_button_item);
    // Fallback for an unknown id: case 3, building RecyclerOnlyBinding.
    TAG_LOOKUP.put("layout/action_button_sheet_0", R.layout.action_button_sheet);
    // Fallback for an unknown id: case 4, building HeaderItemBinding.
    TAG_LOOKUP.put("layout/action_item_0", R.layout.action_item);
    // Fallback for an unknown id: case 5, building SummaryCardBinding3.
    TAG_LOOKUP.put("layout/action_panel_0", R.layout.action_panel);
    // Fallback for an unknown id: case 6, building ScrollContentBinding.
    TAG_LOOKUP.put("layout/action_sheet_0", R.layout.action_sheet);
    // Fallback for an unknown id: case 7, building PinEntryBinding3.
    TAG_LOOKUP.put("layout/activity_auth_pin_0", R.layout.activity_auth_pin);
    // Fallback for an unknown id: case 8, building PinBinding.
    TAG_LOOKUP.put("layout/activity_create_pin_0", R.layout.activity_create_pin);
    // Fallback for an unknown id: case 9, building ButtonCoordinatorBinding.
    TAG_LOOKUP.put("layout/activity_environment_management_0", R.layout.activity_environment_management);
    // Fallback for an unknown id: case 10, building ActionButtonsBindingImpl.
    TAG_LOOKUP.put("layout/activity_lock_screen_0", R.layout.activity_lock_screen);
    // Fallback for an unknown id: case 11, building CoordinatorBinding2.
    TAG_LOOKUP.put("layout/activity_parameter_0", R.layout.activity_parameter);
    // Fallback for an unknown id: case 12, building CoordinatorBinding3.
    TAG_LOOKUP.put("layout/activity_params_0", R.layout.activity_params);
    // Fallback for an unknown id: case 13, building ActivityPdfViewBinding.
    TAG_LOOKUP.put("layout/activity_pdf_view_0", R.layout.activity_pdf_view);
    // Fallback for an unknown id: case 14, building ProgressTextBinding.
    TAG_LOOKUP.put("layout/activity_single_tab_0", R.layout.activity_single_tab);
    // Fallback for an unknown id: case 15, building ActivitySsoReturnBinding.
    TAG_LOOKUP.put("layout/activity_sso_return_0", R.layout.activity_sso_return);
    // Fallback for an unknown id: case 16, building DynamicMenuBinding2.
    TAG_LOOKUP.put("layout/activity_tabs_0", R.layout.activity_tabs);
    // Fallback for an unknown id: case 17, building AlertBinding2.
    TAG_LOOKUP.put("layout/alert_0", R.layout.alert);
    // Fallback for an unknown id: case 18, building BannerBinding3.
    TAG_LOOKUP.put("layout/appsee_settings_layout_0", R.layout.appsee_settings_layout);
    // Fallback for an unknown id: case 19, building CellBindingBaseImpl.
    TAG_LOOKUP.put("layout/attachment_cell_0", R.layout.attachment_cell);
    // Fallback for an unknown id: case 20, building AttachedFileBindingImpl.
    TAG_LOOKUP.put("layout/attachment_item_0", R.layout.attachment_item);
    // Fallback for an unknown id: case 21, building AttachmentItemFileBinding.
    TAG_LOOKUP.put("layout/attachment_item_2_0", R.layout.attachment_item_2);
    // Fallback for an unknown id: case 22, building AttachmentCellBinding.
    TAG_LOOKUP.put("layout/attachment_item_3_0", R.layout.attachment_item_3);
    // Fallback for an unknown id: case 23, building AttachmentItemVideoBinding.
    TAG_LOOKUP.put("layout/attachment_item_4_0", R.layout.attachment_item_4);
    // Fallback for an unknown id: case 24, building BannerScreenBinding.
    TAG_LOOKUP.put("layout/banner_layout_0", R.layout.banner_layout);
    TAG_LOOKUP.put("layout/banner_list_0", R.layout.banner_list);
    // Fallback for an unknown id: case 26, building ContainerBinding3.
    TAG_LOOKUP.put("layout/base_container_0", R.layout.base_container);
    // Fallback for an unknown id: case 27, building ProgressBinding2.
    TAG_LOOKUP.put("layout/base_layout_0", R.layout.base_layout);
    // Fallback for an unknown id: case 28, building CloudBinding.
    TAG_LOOKUP.put("layout/boolean_cell_0", R.layout.boolean_cell);
    // Fallback for an unknown id: case 29, building RecyclerOnlyBinding.
    TAG_LOOKUP.put("layout/bottom_sheet_menu_0", R.layout.bottom_sheet_menu);
    // Fallback for an unknown id: case 30, building FilterBoxBinding.
    TAG_LOOKUP.put("layout/box_filter_item_0", R.layout.box_filter_item);
    // Fallback for an unknown id: case 31, building ChoiceButtonBinding.
    TAG_LOOKUP.put("layout/button_0", R.layout.button);
    // Fallback for an unknown id: case 32, building BadgeBindingImpl.
    TAG_LOOKUP.put("layout/button_card_0", R.layout.button_card);
    // Fallback for an unknown id: case 33, building MaterialButtonBinding.
    TAG_LOOKUP.put("layout/button_state_0", R.layout.button_state);
    // Fallback for an unknown id: case 34, building Calendar2ItemBinding.
    TAG_LOOKUP.put("layout/calendar2_item_0", R.layout.calendar2_item);
    // Fallback for an unknown id: case 35, building CalendarBinding.
    TAG_LOOKUP.put("layout/calendar_dialog_0", R.layout.calendar_dialog);
    // Fallback for an unknown id: case 36, building CalendarScreenBinding.
    TAG_LOOKUP.put("layout/calendar_document_0", R.layout.calendar_document);
    // Fallback for an unknown id: case 37, building ImageOverlayBindingImpl.
    TAG_LOOKUP.put("layout/campaign_image_0", R.layout.campaign_image);
    // Fallback for an unknown id: case 38, building CampaignImageBindingImpl.
    TAG_LOOKUP.put("layout/campaign_image_overlay_0", R.layout.campaign_image_overlay);
    // Fallback for an unknown id: case 39, building VideoCaptionBindingImpl.
    TAG_LOOKUP.put("layout/campaign_video_0", R.layout.campaign_video);
    // Fallback for an unknown id: case 40, building CardBinding2.
    TAG_LOOKUP.put("layout/card_0", R.layout.card);
    // Fallback for an unknown id: case 41, building CardBindingImpl.
    TAG_LOOKUP.put("layout/card_detail_0", R.layout.card_detail);
    // Fallback for an unknown id: case 42, building CardImageBindingImpl.
    TAG_LOOKUP.put("layout/card_info_0", R.layout.card_info);
    // Fallback for an unknown id: case 43, building ItemCardBindingImpl.
    TAG_LOOKUP.put("layout/card_item_0", R.layout.card_item);
    // Fallback for an unknown id: case 1540, building CardImageBinding.
    TAG_LOOKUP.put("layout/card_item_3_0", R.layout.card_item_3);
    // Fallback for an unknown id: case 44, building CardTextBinding.
    TAG_LOOKUP.put("layout/card_item_4_0", R.layout.card_item_4);
    // Fallback for an unknown id: case 45, building IconItemBindingImpl.
    TAG_LOOKUP.put("layout/card_item_6_0", R.layout.card_item_6);
    // Fallback for an unknown id: case 46, building CardContainerBinding.
    TAG_LOOKUP.put("layout/card_layout_0", R.layout.card_layout);
    // Fallback for an unknown id: case 47, building CardBinding4.
    TAG_LOOKUP.put("layout/card_list_item_0", R.layout.card_list_item);
    // Fallback for an unknown id: case 48, building CardLayoutBinding.
    TAG_LOOKUP.put("layout/card_pair_0", R.layout.card_pair);
    // Fallback for an unknown id: case 49, building CarouselSectionBinding.
    TAG_LOOKUP.put("layout/carousel_layout_0", R.layout.carousel_layout);
    // Fallback for an unknown id: case 50, building ChartCardBinding12.
    TAG_LOOKUP.put("layout/chart_card_0", R.layout.chart_card);
    // Fallback for an unknown id: case 51, building ChipScrollBinding.
    TAG_LOOKUP.put("layout/chart_category_filter_0", R.layout.chart_category_filter);
    // Fallback for an unknown id: case 52, building MaterialCardBinding.
    TAG_LOOKUP.put("layout/chart_fragment_0", R.layout.chart_fragment);
    // Fallback for an unknown id: case 53, building CheckBoxBinding2.
    TAG_LOOKUP.put("layout/check_box_0", R.layout.check_box);
    // Fallback for an unknown id: case 54, building ColorCheckBoxBinding.
    TAG_LOOKUP.put("layout/check_box_layout_0", R.layout.check_box_layout);
    // Fallback for an unknown id: case 55, building CheckCardBinding.
    TAG_LOOKUP.put("layout/checkable_card_0", R.layout.checkable_card);
    // Fallback for an unknown id: case 56, building CheckItemBinding.
    TAG_LOOKUP.put("layout/checkable_row_0", R.layout.checkable_row);
    // Fallback for an unknown id: case 57, building LinearLayoutBinding.
    TAG_LOOKUP.put("layout/checklist_cell_0", R.layout.checklist_cell);
    // Fallback for an unknown id: case 58, building ChecklistItemBinding2.
    TAG_LOOKUP.put("layout/checklist_item_0", R.layout.checklist_item);
    // Fallback for an unknown id: case 59, building RadioItemBinding2.
    TAG_LOOKUP.put("layout/choice_item_layout_0", R.layout.choice_item_layout);
    // Fallback for an unknown id: case 60, building CornerCardBinding.
    TAG_LOOKUP.put("layout/cloud_card_0", R.layout.cloud_card);
    // Fallback for an unknown id: case 1150, building OfflineCloudBinding8.
    TAG_LOOKUP.put("layout/horizontal_cloud_card_0", R.layout.horizontal_cloud_card);
    // Fallback for an unknown id: case 61, building ProgressBinding2.
    TAG_LOOKUP.put("layout/component_base_layout_0", R.layout.component_base_layout);
    // Fallback for an unknown id: case 62, building ImageBindingImpl.
    TAG_LOOKUP.put("layout/component_image_ui_b_0", R.layout.component_image_ui_b);
    // Fallback for an unknown id: case 63, building TextItemBinding.
    TAG_LOOKUP.put("layout/component_single_text_ui_b_0", R.layout.component_single_text_ui_b);
    // Fallback for an unknown id: case 64, building CustomMapBottomSheetBinding.
    TAG_LOOKUP.put("layout/custom_map_bottom_sheet_0", R.layout.custom_map_bottom_sheet);
    // Fallback for an unknown id: case 65, building DateFilterBindingImpl.
    TAG_LOOKUP.put("layout/date_filter_item_0", R.layout.date_filter_item);
    // Fallback for an unknown id: case 66, building TextPairBinding.
    TAG_LOOKUP.put("layout/debug_drawer_trace_title_label_value_layout_0", R.layout.debug_drawer_trace_title_label_value_layout);
    // Fallback for an unknown id: case 67, building TransactionDetailLegendBinding.
    TAG_LOOKUP.put("layout/debug_drawer_transaction_detail_header_layout_0", R.layout.debug_drawer_transaction_detail_header_layout);
    // Fallback for an unknown id: case 68, building
    // DebugDrawerTransactionDetailLegendLayoutBinding.
    TAG_LOOKUP.put("layout/debug_drawer_transaction_detail_legend_layout_0", R.layout.debug_drawer_transaction_detail_legend_layout);
    // Fallback for an unknown id: case 69, building DescriptiveElementBinding3.
    TAG_LOOKUP.put("layout/descriptive_element_0", R.layout.descriptive_element);
    // Fallback for an unknown id: case 70, building ScreenLayoutBinding2.
    TAG_LOOKUP.put("layout/detail_0", R.layout.detail);
    // Fallback for an unknown id: case 71, building ItemDescriptionBinding.
    TAG_LOOKUP.put("layout/detail_item_0", R.layout.detail_item);
    // Fallback for an unknown id: case 72, building StatusIconBinding.
    TAG_LOOKUP.put("layout/detail_panel_0", R.layout.detail_panel);
    // Fallback for an unknown id: case 73, building EmptyStateBindingImpl.
    TAG_LOOKUP.put("layout/detail_row_0", R.layout.detail_row);
    // Fallback for an unknown id: case 74, building TitleSubtitleBindingImpl.
    TAG_LOOKUP.put("layout/detail_text_layout_0", R.layout.detail_text_layout);
    // Fallback for an unknown id: case 75, building DateTimePickerDialogBinding.
    TAG_LOOKUP.put("layout/dialog_date_time_picker_0", R.layout.dialog_date_time_picker);
    // Fallback for an unknown id: case 76, building ButtonBarBinding2.
    TAG_LOOKUP.put("layout/dialog_time_filter_0", R.layout.dialog_time_filter);
    // Fallback for an unknown id: case 77, building CategoryFilterBinding.
    TAG_LOOKUP.put("layout/dount_category_filter_0", R.layout.dount_category_filter);
    // Fallback for an unknown id: case 78, building DownloadFileBinding.
    TAG_LOOKUP.put("layout/download_item_0", R.layout.download_item);
    // Fallback for an unknown id: case 79, building DownloadButtonBinding.
    TAG_LOOKUP.put("layout/download_progress_button_0", R.layout.download_progress_button);
    // Fallback for an unknown id: case 80, building DurationFilterBinding2.
    TAG_LOOKUP.put("layout/duration_filter_item_0", R.layout.duration_filter_item);
    // Fallback for an unknown id: case 81, building EnvironmentDetailBinding.
    TAG_LOOKUP.put("layout/edit_environment_0", R.layout.edit_environment);
    // Fallback for an unknown id: case 82, building ComposeScreenBinding.
    TAG_LOOKUP.put("layout/edit_form_0", R.layout.edit_form);
    // Fallback for an unknown id: case 83, building SearchBarBinding.
    TAG_LOOKUP.put("layout/edit_search_0", R.layout.edit_search);
    // Fallback for an unknown id: case 84, building TextColorBinding3.
    TAG_LOOKUP.put("layout/empty_list_item_0", R.layout.empty_list_item);
    // Fallback for an unknown id: case 85, building TextColorBinding3.
    TAG_LOOKUP.put("layout/empty_search_result_0", R.layout.empty_search_result);
    // Fallback for an unknown id: case 86, building EnvironmentSettingsBinding.
    TAG_LOOKUP.put("layout/environment_advanced_settings_0", R.layout.environment_advanced_settings);
    // Fallback for an unknown id: case 87, building ActionEditTextBinding.
    TAG_LOOKUP.put("layout/environment_edit_0", R.layout.environment_edit);
    // Fallback for an unknown id: case 88, building EnvironmentBinding.
    TAG_LOOKUP.put("layout/environment_header_0", R.layout.environment_header);
    // Fallback for an unknown id: case 89, building ItemPickerBinding.
    TAG_LOOKUP.put("layout/favorites_auto_dismiss_dialog_number_picker_0", R.layout.favorites_auto_dismiss_dialog_number_picker);
    // Fallback for an unknown id: case 90, building SingleButtonBinding.
    TAG_LOOKUP.put("layout/favorites_button_0", R.layout.favorites_button);
    // Fallback for an unknown id: case 91, building FilterItemBinding.
    TAG_LOOKUP.put("layout/filter_item_0", R.layout.filter_item);
    // Fallback for an unknown id: case 92, building CheckBoxBinding2.
    TAG_LOOKUP.put("layout/filter_item_layout_0", R.layout.filter_item_layout);
    // Fallback for an unknown id: case 93, building FilterBarBinding.
    TAG_LOOKUP.put("layout/filter_list_fragment_0", R.layout.filter_list_fragment);
    // Fallback for an unknown id: case 94, building BannerListBinding.
    TAG_LOOKUP.put("layout/filtered_list_0", R.layout.filtered_list);
    // Fallback for an unknown id: case 95, building MapControlsBinding.
    TAG_LOOKUP.put("layout/footer_actions_0", R.layout.footer_actions);
    // Fallback for an unknown id: case 96, building ColorButtonBinding.
    TAG_LOOKUP.put("layout/footer_button_0", R.layout.footer_button);
    // Fallback for an unknown id: case 97, building ButtonBindingImpl.
    TAG_LOOKUP.put("layout/footer_button_parameter_0", R.layout.footer_button_parameter);
    // Fallback for an unknown id: case 98, building CardGroupBinding.
    TAG_LOOKUP.put("layout/four_card_layout_0", R.layout.four_card_layout);
    // Fallback for an unknown id: case 99, building ToolbarBinding13.
    TAG_LOOKUP.put("layout/fragment_appsee_toolbar_0", R.layout.fragment_appsee_toolbar);
    // Fallback for an unknown id: case 100, building ProgressLayoutBinding2.
    TAG_LOOKUP.put("layout/fragment_browser_0", R.layout.fragment_browser);
    // Fallback for an unknown id: case 101, building FragmentGlobalSearchBinding.
    TAG_LOOKUP.put("layout/fragment_global_search_0", R.layout.fragment_global_search);
    // Fallback for an unknown id: case 102, building ToolbarSimpleBinding.
    TAG_LOOKUP.put("layout/fragment_global_search_see_all_0", R.layout.fragment_global_search_see_all);
    // Fallback for an unknown id: case 103, building ContainerBinding2.
    TAG_LOOKUP.put("layout/fragment_host_0", R.layout.fragment_host);
    // Fallback for an unknown id: case 104, building FragmentImpersonateListUsersBinding.
    TAG_LOOKUP.put("layout/fragment_impersonate_list_users_0", R.layout.fragment_impersonate_list_users);
    // Fallback for an unknown id: case 105, building IndoorMapBinding.
    TAG_LOOKUP.put("layout/fragment_indoor_map_fentelin_0", R.layout.fragment_indoor_map_fentelin);
    // Fallback for an unknown id: case 106, building ThemedToolbarBinding2.
    TAG_LOOKUP.put("layout/fragment_instance_list_0", R.layout.fragment_instance_list);
    // Fallback for an unknown id: case 107, building NestedListBinding2.
    TAG_LOOKUP.put("layout/fragment_item_sections_0", R.layout.fragment_item_sections);
    // Fallback for an unknown id: case 108, building FragmentLinkRoutingBinding.
    TAG_LOOKUP.put("layout/fragment_link_routing_0", R.layout.fragment_link_routing);
    // Fallback for an unknown id: case 109, building FragmentListSegmentBinding.
    TAG_LOOKUP.put("layout/fragment_list_segment_0", R.layout.fragment_list_segment);
    // Fallback for an unknown id: case 110, building SimpleLayoutBindingImpl.
    TAG_LOOKUP.put("layout/fragment_mock_detail_0", R.layout.fragment_mock_detail);
    // Fallback for an unknown id: case 111, building RecyclerToolbarBindingImpl.
    TAG_LOOKUP.put("layout/fragment_mock_list_0", R.layout.fragment_mock_list);
    // Fallback for an unknown id: case 112, building ToolbarEditorListBindingImpl.
    TAG_LOOKUP.put("layout/fragment_network_metrics_0", R.layout.fragment_network_metrics);
    // Fallback for an unknown id: case 113, building FragmentNotificationPreferencesBinding.
    TAG_LOOKUP.put("layout/fragment_notification_preferences_0", R.layout.fragment_notification_preferences);
    // Fallback for an unknown id: case 114, building FragmentNowDataVisualizationBinding.
    TAG_LOOKUP.put("layout/fragment_now_data_visualization_0", R.layout.fragment_now_data_visualization);
    // Fallback for an unknown id: case 115, building FragmentOfflineSettingsBinding.
    TAG_LOOKUP.put("layout/fragment_offline_settings_0", R.layout.fragment_offline_settings);
    // Fallback for an unknown id: case 116, building ParamsListBindingImpl.
    TAG_LOOKUP.put("layout/fragment_param_search_0", R.layout.fragment_param_search);
    // Fallback for an unknown id: case 117, building ParamsFilterBinding.
    TAG_LOOKUP.put("layout/fragment_params_0", R.layout.fragment_params);
    // Fallback for an unknown id: case 118, building BannerMessageBinding.
    TAG_LOOKUP.put("layout/fragment_progress_0", R.layout.fragment_progress);
    // Fallback for an unknown id: case 119, building SignatureBinding2.
    TAG_LOOKUP.put("layout/fragment_signature_0", R.layout.fragment_signature);
    // Fallback for an unknown id: case 120, building BannerBinding5.
    TAG_LOOKUP.put("layout/fragment_web_page_0", R.layout.fragment_web_page);
    // Fallback for an unknown id: case 121, building VideoLayoutBindingImpl.
    TAG_LOOKUP.put("layout/full_screen_video_0", R.layout.full_screen_video);
    // Fallback for an unknown id: case 122, building StatusTextBinding.
    TAG_LOOKUP.put("layout/header_item_0", R.layout.header_item);
    // Fallback for an unknown id: case 123, building StatusTextBindingImpl.
    TAG_LOOKUP.put("layout/header_layout_time_series_0", R.layout.header_layout_time_series);
    // Fallback for an unknown id: case 124, building ComposeListBindingImpl.
    TAG_LOOKUP.put("layout/header_layout_visualization_0", R.layout.header_layout_visualization);
    // Fallback for an unknown id: case 125, building LanguageSettingsBinding.
    TAG_LOOKUP.put("layout/header_list_0", R.layout.header_list);
    // Fallback for an unknown id: case 126, building CellMediaHtmlBinding.
    TAG_LOOKUP.put("layout/html_media_cell_0", R.layout.html_media_cell);
    // Fallback for an unknown id: case 127, building IconTintBinding.
    TAG_LOOKUP.put("layout/icon_dialog_0", R.layout.icon_dialog);
    // Fallback for an unknown id: case 128, building LiveColorBadgeBinding.
    TAG_LOOKUP.put("layout/icon_item_0", R.layout.icon_item);
    // Fallback for an unknown id: case 129, building ItemTitleBinding2.
    TAG_LOOKUP.put("layout/icon_label_0", R.layout.icon_label);
    // Fallback for an unknown id: case 130, building OfflineCloudBinding6.
    TAG_LOOKUP.put("layout/image_cell_0", R.layout.image_cell);
    // Fallback for an unknown id: case 131, building TitleBinding2.
    TAG_LOOKUP.put("layout/image_row_0", R.layout.image_row);
    // Fallback for an unknown id: case 132, building
    // DebugDrawerTransactionDetailLegendLayoutBinding.
    TAG_LOOKUP.put("layout/image_text_layout_0", R.layout.image_text_layout);
    // Fallback for an unknown id: case 133, building IconTextBinding.
    TAG_LOOKUP.put("layout/image_text_row_0", R.layout.image_text_row);
    // Fallback for an unknown id: case 134, building StatusTextBinding2.
    TAG_LOOKUP.put("layout/include_error_state_0", R.layout.include_error_state);
    // Fallback for an unknown id: case 135, building ScreenHeaderBinding5.
    TAG_LOOKUP.put("layout/include_fentelin_edit_start_location_toolbar_0", R.layout.include_fentelin_edit_start_location_toolbar);
    // Fallback for an unknown id: case 136, building ImageButtonBinding2.
    TAG_LOOKUP.put("layout/include_fentelin_header_0", R.layout.include_fentelin_header);
    // Fallback for an unknown id: case 137, building GroupLayoutBinding.
    TAG_LOOKUP.put("layout/include_floor_indicator_selector_0", R.layout.include_floor_indicator_selector);
    // Fallback for an unknown id: case 138, building ToolbarTitleBinding.
    TAG_LOOKUP.put("layout/include_generic_list_dialog_toolbar_0", R.layout.include_generic_list_dialog_toolbar);
    // Fallback for an unknown id: case 139, building StatusButtonBinding.
    TAG_LOOKUP.put("layout/include_indoor_map_banner_0", R.layout.include_indoor_map_banner);
    // Fallback for an unknown id: case 140, building BadgeBindingImpl2.
    TAG_LOOKUP.put("layout/include_map_load_failure_screen_0", R.layout.include_map_load_failure_screen);
    // Fallback for an unknown id: case 141, building CardButtonBindingImpl.
    TAG_LOOKUP.put("layout/include_more_actions_button_0", R.layout.include_more_actions_button);
    // Fallback for an unknown id: case 142, building StatusHeaderBinding.
    TAG_LOOKUP.put("layout/include_no_available_spaces_screen_0", R.layout.include_no_available_spaces_screen);
    // Fallback for an unknown id: case 143, building TextGuidelineBinding.
    TAG_LOOKUP.put("layout/include_nothing_matched_your_search_screen_0", R.layout.include_nothing_matched_your_search_screen);
    // Fallback for an unknown id: case 144, building ButtonProgressBindingImpl.
    TAG_LOOKUP.put("layout/include_now_assist_toolbar_0", R.layout.include_now_assist_toolbar);
    // Fallback for an unknown id: case 145, building TintedLabelBinding.
    TAG_LOOKUP.put("layout/include_reservation_all_poi_header_0", R.layout.include_reservation_all_poi_header);
    // Fallback for an unknown id: case 146, building ReservationListBindingImpl.
    TAG_LOOKUP.put("layout/include_reservation_selected_poi_0", R.layout.include_reservation_selected_poi);
    // Fallback for an unknown id: case 147, building TintedTextBinding.
    TAG_LOOKUP.put("layout/include_reservation_selected_poi_header_0", R.layout.include_reservation_selected_poi_header);
    // Fallback for an unknown id: case 148, building CredentialsBottomSheetDialogBinding.
    TAG_LOOKUP.put("layout/input_field_0", R.layout.input_field);
    // Fallback for an unknown id: case 149, building ListItemBinding4.
    TAG_LOOKUP.put("layout/item_chart_header_0", R.layout.item_chart_header);
    // Fallback for an unknown id: case 150, building ItemBinding3.
    TAG_LOOKUP.put("layout/item_chart_header_long_0", R.layout.item_chart_header_long);
    // Fallback for an unknown id: case 151, building DetailBinding6.
    TAG_LOOKUP.put("layout/item_chart_header_pa_0", R.layout.item_chart_header_pa);
    // Fallback for an unknown id: case 152, building ColorBarBinding.
    TAG_LOOKUP.put("layout/item_detail_0", R.layout.item_detail);
    // Fallback for an unknown id: case 153, building SectionBinding2.
    TAG_LOOKUP.put("layout/item_global_search_group_0", R.layout.item_global_search_group);
    // Fallback for an unknown id: case 154, building TintedTextBinding2.
    TAG_LOOKUP.put("layout/item_global_search_suggestion_0", R.layout.item_global_search_suggestion);
    // Fallback for an unknown id: case 155, building ItemDetailBinding.
    TAG_LOOKUP.put("layout/item_header_0", R.layout.item_header);
    // Fallback for an unknown id: case 156, building ToggleButtonBindingImpl.
    TAG_LOOKUP.put("layout/item_input_action_icon_0", R.layout.item_input_action_icon);
    // Fallback for an unknown id: case 157, building LinearRowBinding.
    TAG_LOOKUP.put("layout/item_input_description_0", R.layout.item_input_description);
    // Fallback for an unknown id: case 158, building ListScreenBinding6.
    TAG_LOOKUP.put("layout/item_list_0", R.layout.item_list);
    // Fallback for an unknown id: case 159, building CardFrameBinding.
    TAG_LOOKUP.put("layout/item_mock_card_0", R.layout.item_mock_card);
    // Fallback for an unknown id: case 160, building ValueTextBinding.
    TAG_LOOKUP.put("layout/item_notification_category_0", R.layout.item_notification_category);
    // Fallback for an unknown id: case 161, building TextColorBinding2.
    TAG_LOOKUP.put("layout/item_notification_description_0", R.layout.item_notification_description);
    // Fallback for an unknown id: case 162, building SwitchRowBinding.
    TAG_LOOKUP.put("layout/item_notification_switch_0", R.layout.item_notification_switch);
    // Fallback for an unknown id: case 163, building ParamFieldBinding2.
    TAG_LOOKUP.put("layout/item_param_icons_text_0", R.layout.item_param_icons_text);
    // Fallback for an unknown id: case 164, building RedirectionBindingImpl.
    TAG_LOOKUP.put("layout/item_redirection_0", R.layout.item_redirection);
    // Fallback for an unknown id: case 165, building ImagePairBinding.
    TAG_LOOKUP.put("layout/item_row_layout_0", R.layout.item_row_layout);
    // Fallback for an unknown id: case 166, building RadioItemBinding2.
    TAG_LOOKUP.put("layout/item_settings_language_item_0", R.layout.item_settings_language_item);
    // Fallback for an unknown id: case 167, building SgvItemCardBinding.
    TAG_LOOKUP.put("layout/item_sgv_0", R.layout.item_sgv);
    // Fallback for an unknown id: case 168, building SummaryItemBinding.
    TAG_LOOKUP.put("layout/item_status_0", R.layout.item_status);
    // Fallback for an unknown id: case 169, building DebugDrawerTraceBinding.
    TAG_LOOKUP.put("layout/item_text_header_0", R.layout.item_text_header);
    // Fallback for an unknown id: case 170, building DebugDrawerTraceTitleBinding.
    TAG_LOOKUP.put("layout/item_text_pair_0", R.layout.item_text_pair);
    // Fallback for an unknown id: case 171, building TextLabelBindingImpl.
    TAG_LOOKUP.put("layout/item_title_0", R.layout.item_title);
    // Fallback for an unknown id: case 172, building MaterialCardBinding.
    TAG_LOOKUP.put("layout/latest_score_0", R.layout.latest_score);
    // Fallback for an unknown id: case 173, building SectionHeaderBindingImpl.
    TAG_LOOKUP.put("layout/layout_alp_title_see_all_0", R.layout.layout_alp_title_see_all);
    // Fallback for an unknown id: case 174, building ToggleBinding.
    TAG_LOOKUP.put("layout/layout_application_item_0", R.layout.layout_application_item);
    // Fallback for an unknown id: case 175, building AppListFragmentBinding.
    TAG_LOOKUP.put("layout/layout_applications_0", R.layout.layout_applications);
    // Fallback for an unknown id: case 176, building FrameLayoutBinding.
    TAG_LOOKUP.put("layout/layout_document_0", R.layout.layout_document);
    // Fallback for an unknown id: case 177, building AttachmentBinding2.
    TAG_LOOKUP.put("layout/layout_edit_title_0", R.layout.layout_edit_title);
    // Fallback for an unknown id: case 178, building ConstraintRecyclerBinding.
    TAG_LOOKUP.put("layout/layout_filter_categories_0", R.layout.layout_filter_categories);
    // Fallback for an unknown id: case 179, building TitleBinding4.
    TAG_LOOKUP.put("layout/layout_header_0", R.layout.layout_header);
    // Fallback for an unknown id: case 180, building BannerBinding2.
    TAG_LOOKUP.put("layout/layout_more_tabs_0", R.layout.layout_more_tabs);
    // Fallback for an unknown id: case 181, building InputTitleBinding.
    TAG_LOOKUP.put("layout/layout_new_update_message_0", R.layout.layout_new_update_message);
    // Fallback for an unknown id: case 182, building PageSectionBinding.
    TAG_LOOKUP.put("layout/layout_page_0", R.layout.layout_page);
    // Fallback for an unknown id: case 183, building NavigationBinding3.
    TAG_LOOKUP.put("layout/layout_phone_options_0", R.layout.layout_phone_options);
    // Fallback for an unknown id: case 184, building app.ui.binding2.ProgressLayoutBindingImpl.
    TAG_LOOKUP.put("layout/layout_res1_0", R.layout.layout_res1);
    // Fallback for an unknown id: case 185, building ToolbarEditorBindingImpl.
    TAG_LOOKUP.put("layout/layout_scanner_0", R.layout.layout_scanner);
    // Fallback for an unknown id: case 186, building ActionButtonBinding2.
    TAG_LOOKUP.put("layout/layout_sort_option_0", R.layout.layout_sort_option);
    // Fallback for an unknown id: case 187, building ImageTextBinding.
    TAG_LOOKUP.put("layout/layout_tab_item_0", R.layout.layout_tab_item);
    // Fallback for an unknown id: case 188, building SectionBinding5.
    TAG_LOOKUP.put("layout/layout_title_see_all_0", R.layout.layout_title_see_all);
    // Fallback for an unknown id: case 189, building ListFilterBinding2.
    TAG_LOOKUP.put("layout/list_filter_item_0", R.layout.list_filter_item);
    // Fallback for an unknown id: case 190, building StatusCardBinding2.
    TAG_LOOKUP.put("layout/list_item_0", R.layout.list_item);
    // Fallback for an unknown id: case 191, building ProgressListBindingImpl.
    TAG_LOOKUP.put("layout/list_progress_0", R.layout.list_progress);
    // Fallback for an unknown id: case 192, building ParamsSearchBinding4.
    TAG_LOOKUP.put("layout/list_screen_0", R.layout.list_screen);
    // Fallback for an unknown id: case 193, building UploadProcessingDialogBinding.
    TAG_LOOKUP.put("layout/loading_view_0", R.layout.loading_view);
    // Fallback for an unknown id: case 194, building OfflineMapBinding.
    TAG_LOOKUP.put("layout/location_cell_0", R.layout.location_cell);
    // Fallback for an unknown id: case 195, building ColorCardBinding.
    TAG_LOOKUP.put("layout/map_accessibility_zoom_controls_layout_0", R.layout.map_accessibility_zoom_controls_layout);
    // Fallback for an unknown id: case 196, building MapScreenBinding2.
    TAG_LOOKUP.put("layout/map_screen_0", R.layout.map_screen);
    // Fallback for an unknown id: case 197, building PostScreenBindingImpl.
    TAG_LOOKUP.put("layout/mentions_fragment_0", R.layout.mentions_fragment);
    // Fallback for an unknown id: case 198, building SwipeRecyclerItemBinding.
    TAG_LOOKUP.put("layout/multi_entry_param_value_item_0", R.layout.multi_entry_param_value_item);
    // Fallback for an unknown id: case 199, building StatusBindingImpl.
    TAG_LOOKUP.put("layout/multi_entry_review_param_value_item_0", R.layout.multi_entry_review_param_value_item);
    // Fallback for an unknown id: case 200, building LabeledTextBinding.
    TAG_LOOKUP.put("layout/network_metric_title_label_value_layout_0", R.layout.network_metric_title_label_value_layout);
    // Fallback for an unknown id: case 201, building NowImageLayoutBindingImpl.
    TAG_LOOKUP.put("layout/now_image_layout_0", R.layout.now_image_layout);
    // Fallback for an unknown id: case 202, building NumberPickerBinding.
    TAG_LOOKUP.put("layout/number_picker_dialog_0", R.layout.number_picker_dialog);
    // Fallback for an unknown id: case 203, building OfflineCloudBinding4.
    TAG_LOOKUP.put("layout/offline_cloud3_0", R.layout.offline_cloud3);
    // Fallback for an unknown id: case 204, building TintedViewBinding.
    TAG_LOOKUP.put("layout/offline_divider_0", R.layout.offline_divider);
    // Fallback for an unknown id: case 205, building OutboxItemBinding2.
    TAG_LOOKUP.put("layout/outbox_item_layout_0", R.layout.outbox_item_layout);
    // Fallback for an unknown id: case 206, building SummaryCardBinding2.
    TAG_LOOKUP.put("layout/panel_card_0", R.layout.panel_card);
    // Fallback for an unknown id: case 207, building SimpleToolbarBinding.
    TAG_LOOKUP.put("layout/panel_list_0", R.layout.panel_list);
    // Fallback for an unknown id: case 208, building SelectedParamItemBinding.
    TAG_LOOKUP.put("layout/param_list_item_0", R.layout.param_list_item);
    // Fallback for an unknown id: case 209, building ParamBindingImpl.
    TAG_LOOKUP.put("layout/param_qr_0", R.layout.param_qr);
    // Fallback for an unknown id: case 210, building ParamBinding2.
    TAG_LOOKUP.put("layout/param_signature_0", R.layout.param_signature);
    // Fallback for an unknown id: case 211, building ItemStatusBinding3.
    TAG_LOOKUP.put("layout/param_sub_form_0", R.layout.param_sub_form);
    // Fallback for an unknown id: case 212, building ParamInputBinding3.
    TAG_LOOKUP.put("layout/param_text_field_0", R.layout.param_text_field);
    // Fallback for an unknown id: case 213, building ParameterInputBinding10.
    TAG_LOOKUP.put("layout/parameter_barcode_item_0", R.layout.parameter_barcode_item);
    // Fallback for an unknown id: case 214, building FormFieldBinding2.
    TAG_LOOKUP.put("layout/parameter_item_0", R.layout.parameter_item);
    // Fallback for an unknown id: case 1550, building ParameterInputBinding9.
    TAG_LOOKUP.put("layout/parameter_boolean_item_0", R.layout.parameter_boolean_item);
    // Fallback for an unknown id: case 215, building ParameterModalBindingImpl2.
    TAG_LOOKUP.put("layout/params_search_0", R.layout.params_search);
    // Fallback for an unknown id: case 216, building SearchBinding.
    TAG_LOOKUP.put("layout/params_search_layout_0", R.layout.params_search_layout);
    // Fallback for an unknown id: case 217, building ProfileCardBindingImpl.
    TAG_LOOKUP.put("layout/pdf_cell_0", R.layout.pdf_cell);
    // Fallback for an unknown id: case 218, building PieChartCardBindingImpl.
    TAG_LOOKUP.put("layout/pie_chart_card_0", R.layout.pie_chart_card);
    // Fallback for an unknown id: case 219, building PieChartBindingImpl.
    TAG_LOOKUP.put("layout/pie_chart_layout_0", R.layout.pie_chart_layout);
    // Fallback for an unknown id: case 220, building IconRowBinding.
    TAG_LOOKUP.put("layout/play_video_view_0", R.layout.play_video_view);
    // Fallback for an unknown id: case 221, building PlayerControlsBindingImpl.
    TAG_LOOKUP.put("layout/player_controls_0", R.layout.player_controls);
    // Fallback for an unknown id: case 222, building ProgressIndicatorBinding.
    TAG_LOOKUP.put("layout/progress_item_0", R.layout.progress_item);
    // Fallback for an unknown id: case 223, building RadioBinding.
    TAG_LOOKUP.put("layout/radio_item_0", R.layout.radio_item);
    // Fallback for an unknown id: case 224, building RadioBindingImpl.
    TAG_LOOKUP.put("layout/radio_option_0", R.layout.radio_option);
    // Fallback for an unknown id: case 225, building CloudCellBinding.
    TAG_LOOKUP.put("layout/rating_cell_0", R.layout.rating_cell);
    // Fallback for an unknown id: case 226, building SingleRecyclerBinding.
    TAG_LOOKUP.put("layout/recycler_layout_0", R.layout.recycler_layout);
    // Fallback for an unknown id: case 227, building GenericListDialogBinding.
    TAG_LOOKUP.put("layout/recycler_list_0", R.layout.recycler_list);
    // Fallback for an unknown id: case 228, building RefreshableListBinding.
    TAG_LOOKUP.put("layout/recycler_refresh_0", R.layout.recycler_refresh);
    // Fallback for an unknown id: case 229, building CheckboxBinding.
    TAG_LOOKUP.put("layout/reference_list_item_0", R.layout.reference_list_item);
    // Fallback for an unknown id: case 230, building ResultHeaderBindingImpl.
    TAG_LOOKUP.put("layout/reference_list_single_select_selected_item_view_0", R.layout.reference_list_single_select_selected_item_view);
    // Fallback for an unknown id: case 231, building ReportItemBinding.
    TAG_LOOKUP.put("layout/report_0", R.layout.report);
    // Fallback for an unknown id: case 232, building StatusCardBinding.
    TAG_LOOKUP.put("layout/reservation_card_0", R.layout.reservation_card);
    // Fallback for an unknown id: case 233, building ContainerBindingImpl.
    TAG_LOOKUP.put("layout/root_layout_0", R.layout.root_layout);
    // Fallback for an unknown id: case 234, building IconStatusBinding.
    TAG_LOOKUP.put("layout/row_calendar_date_title_0", R.layout.row_calendar_date_title);
    // Fallback for an unknown id: case 235, building IconRowBinding3.
    TAG_LOOKUP.put("layout/row_favorite_content_0", R.layout.row_favorite_content);
    // Fallback for an unknown id: case 236, building MaterialCardBinding.
    TAG_LOOKUP.put("layout/score_card_0", R.layout.score_card);
    // Fallback for an unknown id: case 237, building ScoreReportBinding2.
    TAG_LOOKUP.put("layout/score_report_0", R.layout.score_report);
    // Fallback for an unknown id: case 238, building ScreenHeaderBindingImpl2.
    TAG_LOOKUP.put("layout/screen_header_0", R.layout.screen_header);
    // Fallback for an unknown id: case 239, building NoSpacesBinding.
    TAG_LOOKUP.put("layout/screen_layout_0", R.layout.screen_layout);
    // Fallback for an unknown id: case 240, building ImageButtonBinding.
    TAG_LOOKUP.put("layout/scroll_form_0", R.layout.scroll_form);
    // Fallback for an unknown id: case 241, building SingleButtonBindingImpl.
    TAG_LOOKUP.put("layout/scroll_to_top_bar_0", R.layout.scroll_to_top_bar);
    // Fallback for an unknown id: case 242, building TitleTextBindingImpl.
    TAG_LOOKUP.put("layout/search_footer_item_0", R.layout.search_footer_item);
    // Fallback for an unknown id: case 243, building NavigationItemBinding2.
    TAG_LOOKUP.put("layout/search_navigation_item_0", R.layout.search_navigation_item);
    // Fallback for an unknown id: case 244, building ScreenHeaderBindingImpl.
    TAG_LOOKUP.put("layout/search_screen_0", R.layout.search_screen);
    // Fallback for an unknown id: case 245, building AlpSectionItemBinding.
    TAG_LOOKUP.put("layout/section_item_layout_0", R.layout.section_item_layout);
    // Fallback for an unknown id: case 246, building SelectedParamItemBinding2.
    TAG_LOOKUP.put("layout/selected_param_0", R.layout.selected_param);
    // Fallback for an unknown id: case 247, building SettingsBannerBindingImpl.
    TAG_LOOKUP.put("layout/settings_banner_0", R.layout.settings_banner);
    // Fallback for an unknown id: case 248, building DetailBindingImpl.
    TAG_LOOKUP.put("layout/settings_debug_layout_0", R.layout.settings_debug_layout);
    // Fallback for an unknown id: case 249, building FilterListBinding.
    TAG_LOOKUP.put("layout/settings_list_0", R.layout.settings_list);
    // Fallback for an unknown id: case 250, building ScreenHeaderBinding6.
    TAG_LOOKUP.put("layout/settings_nav_header_0", R.layout.settings_nav_header);
    // Fallback for an unknown id: case 251, building NavigationDrawerBinding.
    TAG_LOOKUP.put("layout/side_nav_0", R.layout.side_nav);
    // Fallback for an unknown id: case 252, building FormFieldBinding.
    TAG_LOOKUP.put("layout/signature_input_0", R.layout.signature_input);
    // Fallback for an unknown id: case 253, building SliderFilterBinding2.
    TAG_LOOKUP.put("layout/slider_filter_item_0", R.layout.slider_filter_item);
    // Fallback for an unknown id: case 254, building ItemSortingBinding.
    TAG_LOOKUP.put("layout/sorting_filter_item_0", R.layout.sorting_filter_item);
    // Fallback for an unknown id: case 255, building StatusLabelBinding.
    TAG_LOOKUP.put("layout/status_item_0", R.layout.status_item);
    // Fallback for an unknown id: case 256, building ToolbarContainerBinding2.
    TAG_LOOKUP.put("layout/status_layout_0", R.layout.status_layout);
    // Fallback for an unknown id: case 257, building MaterialCardBinding.
    TAG_LOOKUP.put("layout/summary_card_0", R.layout.summary_card);
    // Fallback for an unknown id: case 258, building NavigationDrawerBindingImpl.
    TAG_LOOKUP.put("layout/swipe_edge_settings_0", R.layout.swipe_edge_settings);
    // Fallback for an unknown id: case 259, building PushNotificationItemBinding.
    TAG_LOOKUP.put("layout/swipe_section_layout_0", R.layout.swipe_section_layout);
    // Fallback for an unknown id: case 260, building ParamFieldSwitchBinding.
    TAG_LOOKUP.put("layout/switch_item_0", R.layout.switch_item);
    // Fallback for an unknown id: case 261, building LabelBindingImpl.
    TAG_LOOKUP.put("layout/text_card_0", R.layout.text_card);
    // Fallback for an unknown id: case 262, building TextFilterBinding.
    TAG_LOOKUP.put("layout/text_filter_item_0", R.layout.text_filter_item);
    // Fallback for an unknown id: case 263, building LabelBindingImpl2.
    TAG_LOOKUP.put("layout/text_layout_0", R.layout.text_layout);
    // Fallback for an unknown id: case 264, building TitleBinding3.
    TAG_LOOKUP.put("layout/text_state_0", R.layout.text_state);
    // Fallback for an unknown id: case 265, building TitleTextBinding3.
    TAG_LOOKUP.put("layout/themed_screen_0", R.layout.themed_screen);
    // Fallback for an unknown id: case 266, building ToolbarBinding10.
    TAG_LOOKUP.put("layout/themed_toolbar_0", R.layout.themed_toolbar);
    // Fallback for an unknown id: case 267, building ListItemBinding2.
    TAG_LOOKUP.put("layout/ticket_header_0", R.layout.ticket_header);
    // Fallback for an unknown id: case 268, building TextItemBinding3.
    TAG_LOOKUP.put("layout/title_item_0", R.layout.title_item);
    // Fallback for an unknown id: case 269, building TextPairBinding3.
    TAG_LOOKUP.put("layout/title_layout_0", R.layout.title_layout);
    // Fallback for an unknown id: case 270, building TextOnlyBinding.
    TAG_LOOKUP.put("layout/title_text_0", R.layout.title_text);
    // Fallback for an unknown id: case 271, building ImageButtonTextBinding.
    TAG_LOOKUP.put("layout/toolbar_actions_0", R.layout.toolbar_actions);
    // Fallback for an unknown id: case 272, building app.databinding.ToolbarBindingImpl.
    TAG_LOOKUP.put("layout/toolbar_favorites_screen_0", R.layout.toolbar_favorites_screen);
    // Fallback for an unknown id: case 273, building ImageTintBinding.
    TAG_LOOKUP.put("layout/toolbar_flat_white_0", R.layout.toolbar_flat_white);
    // Fallback for an unknown id: case 274, building ToolbarBinding4.
    TAG_LOOKUP.put("layout/toolbar_parameter_0", R.layout.toolbar_parameter);
    // Fallback for an unknown id: case 275, building HeaderOverlayBinding.
    TAG_LOOKUP.put("layout/toolbar_parameter_modal_0", R.layout.toolbar_parameter_modal);
    // Fallback for an unknown id: case 276, building ToolbarPostBindingImpl.
    TAG_LOOKUP.put("layout/toolbar_post_0", R.layout.toolbar_post);
    // Fallback for an unknown id: case 277, building ToolbarBinding8.
    TAG_LOOKUP.put("layout/toolbar_save_0", R.layout.toolbar_save);
    // Fallback for an unknown id: case 278, building ToolbarSearchBinding.
    TAG_LOOKUP.put("layout/toolbar_search_0", R.layout.toolbar_search);
    // Fallback for an unknown id: case 279, building ToolbarBinding10.
    TAG_LOOKUP.put("layout/toolbar_simple_0", R.layout.toolbar_simple);
    // Fallback for an unknown id: case 280, building ThemedToolbarBindingImpl.
    TAG_LOOKUP.put("layout/toolbar_velvirex_0", R.layout.toolbar_velvirex);
    // Fallback for an unknown id: case 281, building app.databinding.ToolbarBindingImpl.
    TAG_LOOKUP.put("layout/toolbar_video_fullscreen_0", R.layout.toolbar_video_fullscreen);
    // Fallback for an unknown id: case 282, building BaseOfflineBinding.
    TAG_LOOKUP.put("layout/value_cell_0", R.layout.value_cell);
    // Fallback for an unknown id: case 283, building VideoBinding.
    TAG_LOOKUP.put("layout/video_cell_0", R.layout.video_cell);
    // Fallback for an unknown id: case 284, building VideoPlayerBindingImpl.
    TAG_LOOKUP.put("layout/video_player_0", R.layout.video_player);
    // Fallback for an unknown id: case 285, building VideoPreviewBinding2.
    TAG_LOOKUP.put("layout/video_preview_0", R.layout.video_preview);
    // Fallback for an unknown id: case 286, building ColorTextBinding.
    TAG_LOOKUP.put("layout/video_unavailable_view_0", R.layout.video_unavailable_view);
    // Fallback for an unknown id: case 287, building EnvironmentItemBinding2.
    TAG_LOOKUP.put("layout/view_account_base_0", R.layout.view_account_base);
    // Fallback for an unknown id: case 288, building TableFormBinding.
    TAG_LOOKUP.put("layout/view_pin_keyboard_0", R.layout.view_pin_keyboard);
    // Fallback for an unknown id: case 289, building WebPageBinding2.
    TAG_LOOKUP.put("layout/web_page_0", R.layout.web_page);
    // Fallback for an unknown id: case 290, building OfflineItemBinding.
    TAG_LOOKUP.put("layout/workflow_cell_0", R.layout.workflow_cell);
    // Fallback for an unknown id: case 291, building ColorBadgeBinding.
    TAG_LOOKUP.put("layout/workflow_step_item_0", R.layout.workflow_step_item);
    // Fallback for an unknown id: case 292, building MediaCellBinding.
    TAG_LOOKUP.put("layout/image_media_cell_0", R.layout.image_media_cell);
    // Fallback for an unknown id: case 293, building DetailBinding3.
    TAG_LOOKUP.put("layout/params_list_0", R.layout.params_list);
    // Fallback for an unknown id: case 294, building ParticipantBinding.
    TAG_LOOKUP.put("layout/participant_item_0", R.layout.participant_item);
    // Fallback for an unknown id: case 295, building CollabChatDiscussionBinding2.
    TAG_LOOKUP.put("layout/row_open_discussion_collab_card_0", R.layout.row_open_discussion_collab_card);
    // Fallback for an unknown id: case 296, building SearchScreenBinding.
    TAG_LOOKUP.put("layout/fragment_global_search_results_0", R.layout.fragment_global_search_results);
    // Fallback for an unknown id: case 297, building ImageParamBinding.
    TAG_LOOKUP.put("layout/param_image_picker_0", R.layout.param_image_picker);
    // Fallback for an unknown id: case 298, building ParamFieldBinding.
    TAG_LOOKUP.put("layout/param_list_picker_0", R.layout.param_list_picker);
    // Fallback for an unknown id: case 299, building RowVisualizationSingleScoreBinding.
    TAG_LOOKUP.put("layout/item_text_0", R.layout.item_text);
    // Fallback for an unknown id: case 300, building AccountDetailsBinding.
    TAG_LOOKUP.put("layout/nav_drawer_0", R.layout.nav_drawer);
    // Fallback for an unknown id: case 301, building RowParamTextBinding.
    TAG_LOOKUP.put("layout/param_text_box_0", R.layout.param_text_box);
    // Fallback for an unknown id: case 302, building ParameterInputBinding15.
    TAG_LOOKUP.put("layout/item_parameter_paging_header_0", R.layout.item_parameter_paging_header);
    // Fallback for an unknown id: case 303, building PushNotificationBinding2.
    TAG_LOOKUP.put("layout/row_push_notification_content_0", R.layout.row_push_notification_content);
    TAG_LOOKUP.put("layout/layout_recycler_0", R.layout.layout_recycler);
    // Fallback for an unknown id: case 305, building ParameterModalBindingImpl.
    TAG_LOOKUP.put("layout/layout_input_field_0", R.layout.layout_input_field);
    // Fallback for an unknown id: case 306, building MapZoomControlsBinding.
    TAG_LOOKUP.put("layout/include_map_buttons_0", R.layout.include_map_buttons);
    // Fallback for an unknown id: case 307, building DocumentsTabBinding.
    TAG_LOOKUP.put("layout/parameter_barcode_multi_bottom_sheet_0", R.layout.parameter_barcode_multi_bottom_sheet);
    // Fallback for an unknown id: case 308, building ParameterListBinding2.
    TAG_LOOKUP.put("layout/banner_list_layout_0", R.layout.banner_list_layout);
    // Fallback for an unknown id: case 309, building ParameterDetailBinding.
    TAG_LOOKUP.put("layout/signature_form_layout_0", R.layout.signature_form_layout);
    // Fallback for an unknown id: case 310, building SgvItemBinding2.
    TAG_LOOKUP.put("layout/floor_switcher_item_0", R.layout.floor_switcher_item);
    // Fallback for an unknown id: case 311, building ToggleSettingsBinding.
    TAG_LOOKUP.put("layout/activity_security_settings_0", R.layout.activity_security_settings);
    // Fallback for an unknown id: case 312, building ListScreenBindingImpl.
    TAG_LOOKUP.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
    // Fallback for an unknown id: case 313, building SectionBindingImpl.
    TAG_LOOKUP.put("layout/alp_section_layout_0", R.layout.alp_section_layout);
    // Fallback for an unknown id: case 314, building ToolbarButtonBinding.
    TAG_LOOKUP.put("layout/backend_filter_fragment_0", R.layout.backend_filter_fragment);
    // Fallback for an unknown id: case 315, building ProgressScreenBinding.
    TAG_LOOKUP.put("layout/progress_list_0", R.layout.progress_list);
    // Fallback for an unknown id: case 316, building SwipeRowBinding.
    TAG_LOOKUP.put("layout/swipe_item_0", R.layout.swipe_item);
    // Fallback for an unknown id: case 317, building ParameterEditBinding.
    TAG_LOOKUP.put("layout/offline_banner_layout_0", R.layout.offline_banner_layout);
    // Fallback for an unknown id: case 318, building SwitchPickerBinding.
    TAG_LOOKUP.put("layout/hour_picker_dialog_0", R.layout.hour_picker_dialog);
    // Fallback for an unknown id: case 319, building SearchBarBinding2.
    TAG_LOOKUP.put("layout/button_list_0", R.layout.button_list);
    // Fallback for an unknown id: case 320, building ToolbarSwitchBinding.
    TAG_LOOKUP.put("layout/settings_row_0", R.layout.settings_row);
    // Fallback for an unknown id: case 321, building ItemBinding2.
    TAG_LOOKUP.put("layout/item_chart_header_duration_0", R.layout.item_chart_header_duration);
    // Fallback for an unknown id: case 322, building SignatureInputBinding2.
    TAG_LOOKUP.put("layout/signature_input_dialog_0", R.layout.signature_input_dialog);
    // Fallback for an unknown id: case 501, building ParameterInputBinding7.
    TAG_LOOKUP.put("layout/image_card_0", R.layout.image_card);
    // Fallback for an unknown id: case 502, building ParameterInputBinding12.
    TAG_LOOKUP.put("layout/input_form_0", R.layout.input_form);
    // Fallback for an unknown id: case 503, building ParameterInputBinding5.
    TAG_LOOKUP.put("layout/input_item_0", R.layout.input_item);
    // Fallback for an unknown id: case 504, building ParameterInputBinding13.
    TAG_LOOKUP.put("layout/layout_details_0", R.layout.layout_details);
    // Fallback for an unknown id: case 505, building ParameterInputBinding11.
    TAG_LOOKUP.put("layout/report_form_0", R.layout.report_form);
    // Fallback for an unknown id: case 506, building ParameterInputBinding4.
    TAG_LOOKUP.put("layout/section_item_0", R.layout.section_item);
    // Fallback for an unknown id: case 507, building ParameterItemBinding2.
    TAG_LOOKUP.put("layout/template_input_0", R.layout.template_input);
    // Fallback for an unknown id: case 508, building SettingsBindingImpl.
    TAG_LOOKUP.put("layout/parameter_screen_0", R.layout.parameter_screen);
    // Fallback for an unknown id: case 509, building StatusBannerBinding.
    TAG_LOOKUP.put("layout/titled_screen_layout_0", R.layout.titled_screen_layout);
    // Fallback for an unknown id: case 510, building NavigationBindingImpl.
    TAG_LOOKUP.put("layout/photo_picker_sheet_0", R.layout.photo_picker_sheet);
    // Fallback for an unknown id: case 511, building ParameterDetailBinding2.
    TAG_LOOKUP.put("layout/parameter_view_0", R.layout.parameter_view);
    // Fallback for an unknown id: case 512, building MainScreenBinding.
    TAG_LOOKUP.put("layout/fragment_document_0", R.layout.fragment_document);
    // Fallback for an unknown id: case 513, building SgvItemBinding.
    TAG_LOOKUP.put("layout/component_master_details_0", R.layout.component_master_details);
    // Fallback for an unknown id: case 514, building TemplateSummaryBinding.
    TAG_LOOKUP.put("layout/card_activity_stream_0", R.layout.card_activity_stream);
    // Fallback for an unknown id: case 515, building ParameterInputBinding2.
    TAG_LOOKUP.put("layout/parameter_input_0", R.layout.parameter_input);
    // Fallback for an unknown id: case 401, building CardItemBinding2.
    TAG_LOOKUP.put("layout/item_input_action_0", R.layout.item_input_action);
    // Fallback for an unknown id: case 402, building HomeScreenBinding2.
    TAG_LOOKUP.put("layout/main_screen_0", R.layout.main_screen);
    // Fallback for an unknown id: case 403, building ItemParameterDateBinding.
    TAG_LOOKUP.put("layout/report_element_0", R.layout.report_element);
    // Fallback for an unknown id: case 601, building RecyclerScreenBinding.
    TAG_LOOKUP.put("layout/recycler_screen_0", R.layout.recycler_screen);
    // Fallback for an unknown id: case 751, building ListTemplateBinding.
    TAG_LOOKUP.put("layout/home_screen_0", R.layout.home_screen);
    // Fallback for an unknown id: case 752, building SearchResultsBinding.
    TAG_LOOKUP.put("layout/layout_favorites_0", R.layout.layout_favorites);
    // This lower-case tag belongs to the upper-case field R0, so getLayoutId("layout/r0_0")
    // returns R0's id and the fallback reaches case 701, NestedRecyclerBinding.
    TAG_LOOKUP.put("layout/r0_0", R.layout.R0);
    // Fallback for an unknown id: case 800, building ToolbarBinding2.
    TAG_LOOKUP.put("layout/toolbar_0", R.layout.toolbar);
    // Fallback for an unknown id: case 1050, building DebugDrawerBinding.
    TAG_LOOKUP.put("layout/debug_drawer_expanded_trace_0", R.layout.debug_drawer_expanded_trace);
    // Fallback for an unknown id: case 900, building TextBinding.
    TAG_LOOKUP.put("layout/search_autocomplete_header_0", R.layout.search_autocomplete_header);
    // Fallback for an unknown id: case 1100, building PoiMapScreenBindingImpl.
    TAG_LOOKUP.put("layout/chart_panel_0", R.layout.chart_panel);
    // Fallback for an unknown id: case 1110, building ReportSectionBinding.
    TAG_LOOKUP.put("layout/parameter_section_0", R.layout.parameter_section);
    // Fallback for an unknown id: case 1120, building ParameterInputItemBinding.
    TAG_LOOKUP.put("layout/report_input_0", R.layout.report_input);
    // Fallback for an unknown id: case 1130, building ButtonGroupBindingImpl.
    TAG_LOOKUP.put("layout/indoor_map_action_buttons_0", R.layout.indoor_map_action_buttons);
    // Fallback for an unknown id: case 1135, building MapScreenBindingImpl.
    TAG_LOOKUP.put("layout/custom_map_venue_0", R.layout.custom_map_venue);
    // Fallback for an unknown id: case 1140, building TemplateMapBinding.
    TAG_LOOKUP.put("layout/fragment_map_template_0", R.layout.fragment_map_template);
    // Fallback for an unknown id: case 1230, building ParameterInputBinding3.
    TAG_LOOKUP.put("layout/item_settings_0", R.layout.item_settings);
    // Fallback for an unknown id: case 1240, building ChartDashboardBinding2.
    TAG_LOOKUP.put("layout/chart_dashboard_layout_0", R.layout.chart_dashboard_layout);
    // Fallback for an unknown id: case 1250, building DetailTextBinding2.
    TAG_LOOKUP.put("layout/header_layout_pa_score_0", R.layout.header_layout_pa_score);
    // Fallback for an unknown id: case 1260, building LayoutListBindingImpl.
    TAG_LOOKUP.put("layout/layout_list_0", R.layout.layout_list);
    // Fallback for an unknown id: case 1270, building MapFragmentBindingImpl.
    TAG_LOOKUP.put("layout/fragment_map_0", R.layout.fragment_map);
    // Fallback for an unknown id: case 1280, building FooterBinding2Impl.
    TAG_LOOKUP.put("layout/fragment_map_toolbar_0", R.layout.fragment_map_toolbar);
    // Fallback for an unknown id: case 1290, building ProfileHeaderBindingImpl.
    TAG_LOOKUP.put("layout/homepage_header_collapse_0", R.layout.homepage_header_collapse);
    // Fallback for an unknown id: case 1300, building UserCardBinding.
    TAG_LOOKUP.put("layout/action_button_with_badge_layout_0", R.layout.action_button_with_badge_layout);
    // Fallback for an unknown id: case 1310, building SectionHeaderBinding2.
    TAG_LOOKUP.put("layout/base_section_layout_0", R.layout.base_section_layout);
    // Fallback for an unknown id: case 1320, building ActivityItemBindingImpl.
    TAG_LOOKUP.put("layout/activity_stream_item_0", R.layout.activity_stream_item);
    // Fallback for an unknown id: case 1330, building NoteActivityBinding2.
    TAG_LOOKUP.put("layout/activity_stream_note_0", R.layout.activity_stream_note);
    // Fallback for an unknown id: case 1340, building AttachmentBinding3.
    TAG_LOOKUP.put("layout/activity_stream_image_0", R.layout.activity_stream_image);
    // Fallback for an unknown id: case 1350, building ActivityAttachmentBinding.
    TAG_LOOKUP.put("layout/activity_stream_file_0", R.layout.activity_stream_file);
    // Fallback for an unknown id: case 1360, building CardImageBinding2.
    TAG_LOOKUP.put("layout/card_image_0", R.layout.card_image);
    // Fallback for an unknown id: case 1370, building FragmentLanguagePreferencesBinding.
    TAG_LOOKUP.put("layout/layout_language_preferences_0", R.layout.layout_language_preferences);
    // Fallback for an unknown id: case 1380, building ParameterBarcodeBinding.
    TAG_LOOKUP.put("layout/parameter_barcode_scan_0", R.layout.parameter_barcode_scan);
    // Fallback for an unknown id: case 1390, building ParameterScreenBindingImpl.
    TAG_LOOKUP.put("layout/parameter_barcode_modal_0", R.layout.parameter_barcode_modal);
    // Fallback for an unknown id: case 1400, building ScrollLayoutBinding.
    TAG_LOOKUP.put("layout/layout_navigation_0", R.layout.layout_navigation);
    // Fallback for an unknown id: case 1410, building ChartCardBinding7.
    TAG_LOOKUP.put("layout/line_chart_card_0", R.layout.line_chart_card);
    // getLayoutId finds this tag, and the single-view fallback turns it into 1420. That switch has
    // no case for 1420, so that overload returns null.
    TAG_LOOKUP.put("layout/image_views_0", R.layout.image_views);
    // Fallback for an unknown id: case 1430, building ToggleRowBinding3.
    TAG_LOOKUP.put("layout/notification_preference_item_0", R.layout.notification_preference_item);
    // Fallback for an unknown id: case 1440, building ViewBottomSheetInputActionCellBinding.
    TAG_LOOKUP.put("layout/input_action_0", R.layout.input_action);
    // Fallback for an unknown id: case 1450, building CellFilterBinding.
    TAG_LOOKUP.put("layout/result_header_item_0", R.layout.result_header_item);
    // Fallback for an unknown id: case 1600, building OfflineListBinding2.
    TAG_LOOKUP.put("layout/fragment_outbox_0", R.layout.fragment_outbox);
    // Fallback for an unknown id: case 1500, building BannerListBinding6.
    TAG_LOOKUP.put("layout/banner_modal_list_0", R.layout.banner_modal_list);
    // Fallback for an unknown id: case 1510, building ParamInputBinding.
    TAG_LOOKUP.put("layout/parameter_single_select_input_0", R.layout.parameter_single_select_input);
    // Fallback for an unknown id: case 1520, building ParameterInputBinding16.
    TAG_LOOKUP.put("layout/reference_input_0", R.layout.reference_input);
    // Fallback for an unknown id: case 1530, building ParameterListBinding.
    TAG_LOOKUP.put("layout/upload_file_item_0", R.layout.upload_file_item);
    // Fallback for an unknown id: case 1700, building SortOptionsSheetBinding.
    TAG_LOOKUP.put("layout/sort_options_sheet_0", R.layout.sort_options_sheet);
    // Fallback for an unknown id: case 1800, building RadioItemBindingImpl.
    TAG_LOOKUP.put("layout/reference_radio_option_0", R.layout.reference_radio_option);
    // Fallback for an unknown id: case 1900, building ItemParameterRichTextBinding.
    TAG_LOOKUP.put("layout/item_parameter_rich_text_0", R.layout.item_parameter_rich_text);
  }

  /**
   * Builds the binding for a layout with one root view. The id is looked up first. If that fails
   * and the root has a String tag, the tag is looked up in TAG_LOOKUP and the lookup is retried
   * with the id found there. A positive number then requires a non-null tag equal to that layout's
   * literal. Results: a new binding, an exception for a missing or wrong tag, or null when neither
   * id nor tag is known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 means the id is not a key of the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The fallback runs only when the id gave nothing. A null tag, or a tag that is not a String,
    // skips it, and the method returns null.
    if (localizedLayoutId == 0 && view.getTag() instanceof String) {
      // an include whose layout id came as a resource id of another kind: its root tag names the layout
      Integer tagged = TAG_LOOKUP.get((String) view.getTag());
      // An unknown tag leaves the number at 0, so the method returns null instead of throwing.
      if (tagged != null) {
        // Worked example: the id is unknown and the tag is layout/card_0. TAG_LOOKUP gives
        // R.layout.card, the lookup gives 40, and case 40 accepts the same tag and builds
        // CardBinding2.
        localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(tagged);
      }
    }
    // Every constant is at least 1, so a positive value always belongs to this module.
    if (localizedLayoutId > 0) {
      // The tag is read again so the checks below see it whether or not the fallback ran.
      final Object tag = view.getTag();
      // A known layout without a tag cannot be verified, so this fails at once; unknown layouts
      // never reach this check.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal and then either returns a new binding or
      // throws, so no case falls through. A positive number without a case, which is only 1420
      // here, leaves the switch and returns null.
      switch (localizedLayoutId) {
        // Number 1 comes from R.layout.action_button; a root tagged layout/action_button_0 is
        // wrapped in ActionButtonBinding4 from app.databinding2.
        case LAYOUT_ACTION_BUTTON:
          // equals is called on the literal, so a tag of any type can be compared without a cast.
          // A tag that is not a String never matches and falls to the throw.
          if ("layout/action_button_0".equals(tag)) {
            return new app.databinding2.ActionButtonBinding4(component, view);
          }
          // The message quotes the tag that arrived, which names the layout the root actually came
          // from.
          throw new IllegalArgumentException("The tag for action_button is invalid. Received: " + tag);
        // Number 2 is shared by R.layout.action_button_item and the second key
        // R.layout.actionButtonItem; both still need the tag layout/action_button_item_0.
        // ActionButtonBinding2 also serves layout_sort_option at 186.
        case LAYOUT_ACTION_BUTTON_ITEM:
          if ("layout/action_button_item_0".equals(tag)) {
            return new app.databinding2.ActionButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for action_button_item is invalid. Received: " + tag);
        // Number 3 comes from R.layout.action_button_sheet and R.layout.actionButtonSheet.
        // RecyclerOnlyBinding is the class bottom_sheet_menu gets at 29, so a change to it affects
        // both layouts.
        case LAYOUT_ACTION_BUTTON_SHEET:
          if ("layout/action_button_sheet_0".equals(tag)) {
            return new app.databinding2.RecyclerOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for action_button_sheet is invalid. Received: " + tag);
        // Number 4 for action_item builds HeaderItemBinding. Example: action_item's id with tag
        // layout/action_panel_0 throws here and never reaches case 5.
        case LAYOUT_ACTION_ITEM:
          if ("layout/action_item_0".equals(tag)) {
            return new app.databinding2.HeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for action_item is invalid. Received: " + tag);
        // Number 5 for action_panel, bound by SummaryCardBinding3; panel_card at 206 uses
        // SummaryCardBinding2.
        case LAYOUT_ACTION_PANEL:
          if ("layout/action_panel_0".equals(tag)) {
            return new app.databinding2.SummaryCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for action_panel is invalid. Received: " + tag);
        // Number 6 for action_sheet; a root tagged layout/action_sheet_0 gets
        // ScrollContentBinding, and any other tag ends in the exception.
        case LAYOUT_ACTION_SHEET:
          if ("layout/action_sheet_0".equals(tag)) {
            return new app.databinding2.ScrollContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for action_sheet is invalid. Received: " + tag);
        // Number 7 for activity_auth_pin, bound by PinEntryBinding3; activity_create_pin at 8 uses
        // PinBinding.
        case LAYOUT_ACTIVITY_AUTH_PIN:
          if ("layout/activity_auth_pin_0".equals(tag)) {
            return new app.databinding2.PinEntryBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_pin is invalid. Received: " + tag);
        // Number 8 for activity_create_pin; in this mapper PinBinding is built only for a root
        // tagged layout/activity_create_pin_0.
        case LAYOUT_ACTIVITY_CREATE_PIN:
          if ("layout/activity_create_pin_0".equals(tag)) {
            return new app.databinding2.PinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_pin is invalid. Received: " + tag);
        // Number 9 for activity_environment_management, whose root becomes
        // ButtonCoordinatorBinding.
        case LAYOUT_ACTIVITY_ENVIRONMENT_MANAGEMENT:
          if ("layout/activity_environment_management_0".equals(tag)) {
            return new app.databinding2.ButtonCoordinatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_environment_management is invalid. Received: " + tag);
        // Number 10 for activity_lock_screen, built as ActionButtonsBindingImpl, separate from the
        // ActionButtonBinding classes of 1, 2 and 186.
        case LAYOUT_ACTIVITY_LOCK_SCREEN:
          if ("layout/activity_lock_screen_0".equals(tag)) {
            return new app.databinding2.ActionButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
        // Number 11 for activity_parameter, bound by CoordinatorBinding2; activity_params at 12
        // gets CoordinatorBinding3.
        case LAYOUT_ACTIVITY_PARAMETER:
          if ("layout/activity_parameter_0".equals(tag)) {
            return new app.databinding2.CoordinatorBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parameter is invalid. Received: " + tag);
        // Number 12 for activity_params; a root tagged layout/activity_parameter_0 throws here,
        // because each case accepts exactly one tag.
        case LAYOUT_ACTIVITY_PARAMS:
          if ("layout/activity_params_0".equals(tag)) {
            return new app.databinding2.CoordinatorBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_params is invalid. Received: " + tag);
        // Number 13 for activity_pdf_view; ActivityPdfViewBinding comes from
        // com.zennetec.mobilesky.databinding rather than app.databinding2.
        case LAYOUT_ACTIVITY_PDF_VIEW:
          if ("layout/activity_pdf_view_0".equals(tag)) {
            return new com.zennetec.mobilesky.databinding.ActivityPdfViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
        // Number 14 comes from R.layout.activity_single_tab and R.layout.activitySingleTab; both
        // need layout/activity_single_tab_0 and yield ProgressTextBinding.
        case LAYOUT_ACTIVITY_SINGLE_TAB:
          if ("layout/activity_single_tab_0".equals(tag)) {
            return new app.databinding2.ProgressTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_tab is invalid. Received: " + tag);
        // Number 15 for activity_sso_return, built as ActivitySsoReturnBinding from the top-level
        // databinding package.
        case LAYOUT_ACTIVITY_SSO_RETURN:
          if ("layout/activity_sso_return_0".equals(tag)) {
            return new databinding.ActivitySsoReturnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sso_return is invalid. Received: " + tag);
        // Number 16 for activity_tabs; DynamicMenuBinding2 wraps a root tagged
        // layout/activity_tabs_0.
        case LAYOUT_ACTIVITY_TABS:
          if ("layout/activity_tabs_0".equals(tag)) {
            return new app.databinding2.DynamicMenuBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tabs is invalid. Received: " + tag);
        // Number 17 for alert, whose matching root becomes AlertBinding2.
        case LAYOUT_ALERT:
          if ("layout/alert_0".equals(tag)) {
            return new app.databinding2.AlertBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for alert is invalid. Received: " + tag);
        // Number 18 comes from R.layout.appsee_settings_layout or R.layout.appseeSettingsLayout
        // and builds BannerBinding3; layout_more_tabs and fragment_web_page use BannerBinding2 and
        // BannerBinding5.
        case LAYOUT_APPSEE_SETTINGS_LAYOUT:
          if ("layout/appsee_settings_layout_0".equals(tag)) {
            return new app.databinding2.BannerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for appsee_settings_layout is invalid. Received: " + tag);
        // Number 19 for attachment_cell, bound by CellBindingBaseImpl.
        case LAYOUT_ATTACHMENT_CELL:
          if ("layout/attachment_cell_0".equals(tag)) {
            return new app.databinding2.CellBindingBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attachment_cell is invalid. Received: " + tag);
        // Number 20 for attachment_item, bound by AttachedFileBindingImpl; the numbered variants 2
        // to 4 each have their own case and tag.
        case LAYOUT_ATTACHMENT_ITEM:
          if ("layout/attachment_item_0".equals(tag)) {
            return new app.databinding2.AttachedFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attachment_item is invalid. Received: " + tag);
        // Number 21 for attachment_item_2; its tag holds two numbers, layout/attachment_item_2_0,
        // and the binding is AttachmentItemFileBinding.
        case LAYOUT_ATTACHMENT_ITEM_2:
          if ("layout/attachment_item_2_0".equals(tag)) {
            return new app.databinding2.AttachmentItemFileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for attachment_item_2 is invalid. Received: " + tag);
        // Number 22 for attachment_item_3, bound by AttachmentCellBinding, a different class from
        // attachment_cell's CellBindingBaseImpl.
        case LAYOUT_ATTACHMENT_ITEM_3:
          if ("layout/attachment_item_3_0".equals(tag)) {
            return new app.databinding2.AttachmentCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for attachment_item_3 is invalid. Received: " + tag);
        // Number 23 for attachment_item_4, bound by AttachmentItemVideoBinding.
        case LAYOUT_ATTACHMENT_ITEM_4:
          if ("layout/attachment_item_4_0".equals(tag)) {
            return new app.databinding2.AttachmentItemVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for attachment_item_4 is invalid. Received: " + tag);
        // Number 24 for banner_layout; BannerScreenBinding wraps the tagged root.
        case LAYOUT_BANNER_LAYOUT:
          if ("layout/banner_layout_0".equals(tag)) {
            return new app.databinding2.BannerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_layout is invalid. Received: " + tag);
        // Number 25 for R.layout.banner_list; a root tagged layout/banner_list_0 becomes
        // ParameterModalBinding3.
        case LAYOUT_BANNER_LIST:
          if ("layout/banner_list_0".equals(tag)) {
            return new app.databinding2.ParameterModalBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_list is invalid. Received: " + tag);
        // Number 26 for base_container, bound by ContainerBinding3; fragment_host and root_layout
        // use ContainerBinding2 and ContainerBindingImpl.
        case LAYOUT_BASE_CONTAINER:
          if ("layout/base_container_0".equals(tag)) {
            return new app.databinding2.ContainerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for base_container is invalid. Received: " + tag);
        // Number 27 for base_layout; ProgressBinding2 is also what component_base_layout gets at
        // 61.
        case LAYOUT_BASE_LAYOUT:
          if ("layout/base_layout_0".equals(tag)) {
            return new app.databinding2.ProgressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for base_layout is invalid. Received: " + tag);
        // Number 28 for boolean_cell, bound by CloudBinding.
        case LAYOUT_BOOLEAN_CELL:
          if ("layout/boolean_cell_0".equals(tag)) {
            return new app.databinding2.CloudBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for boolean_cell is invalid. Received: " + tag);
        // Number 29 for bottom_sheet_menu, built as RecyclerOnlyBinding like action_button_sheet
        // at 3; the accepted tag differs, the class does not.
        case LAYOUT_BOTTOM_SHEET_MENU:
          if ("layout/bottom_sheet_menu_0".equals(tag)) {
            return new app.databinding2.RecyclerOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_menu is invalid. Received: " + tag);
        // Number 30 comes from R.layout.box_filter_item or R.layout.boxFilterItem; the tag
        // layout/box_filter_item_0 yields FilterBoxBinding.
        case LAYOUT_BOX_FILTER_ITEM:
          if ("layout/box_filter_item_0".equals(tag)) {
            return new app.databinding2.FilterBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for box_filter_item is invalid. Received: " + tag);
        // Number 31 for the layout named button: tag layout/button_0, binding ChoiceButtonBinding.
        case LAYOUT_BUTTON:
          if ("layout/button_0".equals(tag)) {
            return new app.databinding2.ChoiceButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button is invalid. Received: " + tag);
        // Number 32 for button_card, bound by BadgeBindingImpl; include_map_load_failure_screen
        // uses BadgeBindingImpl2.
        case LAYOUT_BUTTON_CARD:
          if ("layout/button_card_0".equals(tag)) {
            return new app.databinding2.BadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_card is invalid. Received: " + tag);
        // Number 33 for button_state, whose root becomes MaterialButtonBinding.
        case LAYOUT_BUTTON_STATE:
          if ("layout/button_state_0".equals(tag)) {
            return new app.databinding2.MaterialButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_state is invalid. Received: " + tag);
        // Number 34 for calendar2_item; the digit is part of the name, so the tag is
        // layout/calendar2_item_0 and the binding Calendar2ItemBinding.
        case LAYOUT_CALENDAR2_ITEM:
          if ("layout/calendar2_item_0".equals(tag)) {
            return new app.databinding2.Calendar2ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar2_item is invalid. Received: " + tag);
        // Number 35 for calendar_dialog, bound by CalendarBinding.
        case LAYOUT_CALENDAR_DIALOG:
          if ("layout/calendar_dialog_0".equals(tag)) {
            return new app.databinding2.CalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_dialog is invalid. Received: " + tag);
        // Number 36 is shared by R.layout.calendar_document and R.layout.calendarDocument;
        // CalendarScreenBinding is built for tag layout/calendar_document_0.
        case LAYOUT_CALENDAR_DOCUMENT:
          if ("layout/calendar_document_0".equals(tag)) {
            return new app.databinding2.CalendarScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_document is invalid. Received: " + tag);
        // Number 37 for campaign_image, built as app.databinding.ImageOverlayBindingImpl.
        case LAYOUT_CAMPAIGN_IMAGE:
          if ("layout/campaign_image_0".equals(tag)) {
            return new app.databinding.ImageOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campaign_image is invalid. Received: " + tag);
        // Number 38 for campaign_image_overlay, built as app.databinding.CampaignImageBindingImpl.
        case LAYOUT_CAMPAIGN_IMAGE_OVERLAY:
          if ("layout/campaign_image_overlay_0".equals(tag)) {
            return new app.databinding.CampaignImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campaign_image_overlay is invalid. Received: " + tag);
        // Number 39 for campaign_video, bound by app.databinding.VideoCaptionBindingImpl.
        case LAYOUT_CAMPAIGN_VIDEO:
          if ("layout/campaign_video_0".equals(tag)) {
            return new app.databinding.VideoCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campaign_video is invalid. Received: " + tag);
        // Number 40 for card, bound by CardBinding2, and the target of the fallback example above:
        // an unknown id with tag layout/card_0 lands here.
        case LAYOUT_CARD:
          if ("layout/card_0".equals(tag)) {
            return new app.databinding2.CardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card is invalid. Received: " + tag);
        // Number 41 for card_detail, bound by CardBindingImpl.
        case LAYOUT_CARD_DETAIL:
          if ("layout/card_detail_0".equals(tag)) {
            return new app.databinding2.CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail is invalid. Received: " + tag);
        // Number 42 for card_info, built as CardImageBindingImpl; card_item_3 and card_image use
        // CardImageBinding and CardImageBinding2.
        case LAYOUT_CARD_INFO:
          if ("layout/card_info_0".equals(tag)) {
            return new app.databinding2.CardImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_info is invalid. Received: " + tag);
        // Number 43 for card_item; ItemCardBindingImpl is built for the tag layout/card_item_0.
        case LAYOUT_CARD_ITEM:
          if ("layout/card_item_0".equals(tag)) {
            return new app.databinding2.ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item is invalid. Received: " + tag);
        // Number 1540 for card_item_3, found through the lookup like any other number;
        // CardImageBinding wraps the root tagged layout/card_item_3_0.
        case LAYOUT_CARD_ITEM_3:
          if ("layout/card_item_3_0".equals(tag)) {
            return new app.databinding2.CardImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_3 is invalid. Received: " + tag);
        // Number 44 for card_item_4, bound by CardTextBinding.
        case LAYOUT_CARD_ITEM_4:
          if ("layout/card_item_4_0".equals(tag)) {
            return new app.databinding2.CardTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_4 is invalid. Received: " + tag);
        // Number 45 for card_item_6, bound by IconItemBindingImpl.
        case LAYOUT_CARD_ITEM_6:
          if ("layout/card_item_6_0".equals(tag)) {
            return new app.databinding2.IconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_6 is invalid. Received: " + tag);
        // Number 46 for card_layout, bound by CardContainerBinding.
        case LAYOUT_CARD_LAYOUT:
          if ("layout/card_layout_0".equals(tag)) {
            return new app.databinding2.CardContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_layout is invalid. Received: " + tag);
        // Number 47 comes from R.layout.card_list_item and R.layout.cardListItem; both require
        // layout/card_list_item_0 and get CardBinding4.
        case LAYOUT_CARD_LIST_ITEM:
          if ("layout/card_list_item_0".equals(tag)) {
            return new app.databinding2.CardBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for card_list_item is invalid. Received: " + tag);
        // Number 48 for card_pair, built as CardLayoutBinding.
        case LAYOUT_CARD_PAIR:
          if ("layout/card_pair_0".equals(tag)) {
            return new app.databinding2.CardLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_pair is invalid. Received: " + tag);
        // Number 49 comes from R.layout.carousel_layout or R.layout.carouselLayout; tag
        // layout/carousel_layout_0 yields CarouselSectionBinding.
        case LAYOUT_CAROUSEL_LAYOUT:
          if ("layout/carousel_layout_0".equals(tag)) {
            return new app.databinding2.CarouselSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_layout is invalid. Received: " + tag);
        // Number 50 comes from R.layout.chart_card and R.layout.chartCard and builds
        // ChartCardBinding12; line_chart_card uses ChartCardBinding7.
        case LAYOUT_CHART_CARD:
          if ("layout/chart_card_0".equals(tag)) {
            return new app.databinding2.ChartCardBinding12(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_card is invalid. Received: " + tag);
        // Number 51 for chart_category_filter, bound by ChipScrollBinding.
        case LAYOUT_CHART_CATEGORY_FILTER:
          if ("layout/chart_category_filter_0".equals(tag)) {
            return new app.databinding2.ChipScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_category_filter is invalid. Received: " + tag);
        // Number 52 for chart_fragment; MaterialCardBinding is shared with latest_score,
        // score_card and summary_card, four layouts on one class.
        case LAYOUT_CHART_FRAGMENT:
          if ("layout/chart_fragment_0".equals(tag)) {
            return new app.databinding2.MaterialCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_fragment is invalid. Received: " + tag);
        // Number 53 for check_box; CheckBoxBinding2 is also built for filter_item_layout at 92.
        case LAYOUT_CHECK_BOX:
          if ("layout/check_box_0".equals(tag)) {
            return new app.databinding2.CheckBoxBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for check_box is invalid. Received: " + tag);
        // Number 54 for check_box_layout, bound by ColorCheckBoxBinding, not check_box's
        // CheckBoxBinding2.
        case LAYOUT_CHECK_BOX_LAYOUT:
          if ("layout/check_box_layout_0".equals(tag)) {
            return new app.databinding2.ColorCheckBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for check_box_layout is invalid. Received: " + tag);
        // Number 55 comes from R.layout.checkable_card or R.layout.checkableCard; tag
        // layout/checkable_card_0 gives CheckCardBinding.
        case LAYOUT_CHECKABLE_CARD:
          if ("layout/checkable_card_0".equals(tag)) {
            return new app.databinding2.CheckCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for checkable_card is invalid. Received: " + tag);
        // Number 56 for checkable_row, bound by CheckItemBinding.
        case LAYOUT_CHECKABLE_ROW:
          if ("layout/checkable_row_0".equals(tag)) {
            return new app.databinding2.CheckItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for checkable_row is invalid. Received: " + tag);
        // Number 57 for checklist_cell, bound by LinearLayoutBinding.
        case LAYOUT_CHECKLIST_CELL:
          if ("layout/checklist_cell_0".equals(tag)) {
            return new app.databinding2.LinearLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for checklist_cell is invalid. Received: " + tag);
        // Number 58 for checklist_item, bound by ChecklistItemBinding2.
        case LAYOUT_CHECKLIST_ITEM:
          if ("layout/checklist_item_0".equals(tag)) {
            return new app.databinding2.ChecklistItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for checklist_item is invalid. Received: " + tag);
        // Number 59 for choice_item_layout; RadioItemBinding2 is reused for
        // item_settings_language_item at 166.
        case LAYOUT_CHOICE_ITEM_LAYOUT:
          if ("layout/choice_item_layout_0".equals(tag)) {
            return new app.databinding2.RadioItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for choice_item_layout is invalid. Received: " + tag);
        // Number 60 for cloud_card, bound by CornerCardBinding.
        case LAYOUT_CLOUD_CARD:
          if ("layout/cloud_card_0".equals(tag)) {
            return new app.databinding2.CornerCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_card is invalid. Received: " + tag);
        // Number 1150 for horizontal_cloud_card, set apart from the 1 to 322 run;
        // OfflineCloudBinding8 wraps the root tagged layout/horizontal_cloud_card_0.
        case LAYOUT_HORIZONTAL_CLOUD_CARD:
          if ("layout/horizontal_cloud_card_0".equals(tag)) {
            return new app.databinding2.OfflineCloudBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_cloud_card is invalid. Received: " + tag);
        // Number 61 for component_base_layout, built as ProgressBinding2, the class base_layout
        // gets at 27.
        case LAYOUT_COMPONENT_BASE_LAYOUT:
          if ("layout/component_base_layout_0".equals(tag)) {
            return new app.databinding2.ProgressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for component_base_layout is invalid. Received: " + tag);
        // Number 62 for component_image_ui_b, bound by ImageBindingImpl.
        case LAYOUT_COMPONENT_IMAGE_UI_B:
          if ("layout/component_image_ui_b_0".equals(tag)) {
            return new app.databinding2.ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_image_ui_b is invalid. Received: " + tag);
        // Number 63 for component_single_text_ui_b, bound by TextItemBinding; title_item uses
        // TextItemBinding3.
        case LAYOUT_COMPONENT_SINGLE_TEXT_UI_B:
          if ("layout/component_single_text_ui_b_0".equals(tag)) {
            return new app.databinding2.TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_single_text_ui_b is invalid. Received: " + tag);
        // Number 64 for custom_map_bottom_sheet, bound by CustomMapBottomSheetBinding.
        case LAYOUT_CUSTOM_MAP_BOTTOM_SHEET:
          if ("layout/custom_map_bottom_sheet_0".equals(tag)) {
            return new app.databinding2.CustomMapBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_map_bottom_sheet is invalid. Received: " + tag);
        // Number 65 comes from R.layout.date_filter_item or R.layout.dateFilterItem; tag
        // layout/date_filter_item_0 yields DateFilterBindingImpl.
        case LAYOUT_DATE_FILTER_ITEM:
          if ("layout/date_filter_item_0".equals(tag)) {
            return new app.databinding2.DateFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_filter_item is invalid. Received: " + tag);
        // Number 66 for debug_drawer_trace_title_label_value_layout, bound by TextPairBinding.
        case LAYOUT_DEBUG_DRAWER_TRACE_TITLE_LABEL_VALUE_LAYOUT:
          if ("layout/debug_drawer_trace_title_label_value_layout_0".equals(tag)) {
            return new app.databinding2.TextPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_drawer_trace_title_label_value_layout is invalid. Received: " + tag);
        // Number 67 for debug_drawer_transaction_detail_header_layout, built as
        // TransactionDetailLegendBinding.
        case LAYOUT_DEBUG_DRAWER_TRANSACTION_DETAIL_HEADER_LAYOUT:
          if ("layout/debug_drawer_transaction_detail_header_layout_0".equals(tag)) {
            return new app.databinding2.TransactionDetailLegendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_header_layout is invalid. Received: " + tag);
        // Number 68 for debug_drawer_transaction_detail_legend_layout; its class,
        // DebugDrawerTransactionDetailLegendLayoutBinding, is also built for image_text_layout at
        // 132.
        case LAYOUT_DEBUG_DRAWER_TRANSACTION_DETAIL_LEGEND_LAYOUT:
          if ("layout/debug_drawer_transaction_detail_legend_layout_0".equals(tag)) {
            return new app.databinding2.DebugDrawerTransactionDetailLegendLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_drawer_transaction_detail_legend_layout is invalid. Received: " + tag);
        // Number 69 for descriptive_element, bound by DescriptiveElementBinding3.
        case LAYOUT_DESCRIPTIVE_ELEMENT:
          if ("layout/descriptive_element_0".equals(tag)) {
            return new app.databinding2.DescriptiveElementBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for descriptive_element is invalid. Received: " + tag);
        // Number 70 for the layout named detail: tag layout/detail_0, binding
        // ScreenLayoutBinding2.
        case LAYOUT_DETAIL:
          if ("layout/detail_0".equals(tag)) {
            return new app.databinding2.ScreenLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for detail is invalid. Received: " + tag);
        // Number 71 for detail_item, bound by ItemDescriptionBinding.
        case LAYOUT_DETAIL_ITEM:
          if ("layout/detail_item_0".equals(tag)) {
            return new app.databinding2.ItemDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_item is invalid. Received: " + tag);
        // Number 72 for detail_panel, bound by StatusIconBinding.
        case LAYOUT_DETAIL_PANEL:
          if ("layout/detail_panel_0".equals(tag)) {
            return new app.databinding2.StatusIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_panel is invalid. Received: " + tag);
        // Number 73 for detail_row, bound by EmptyStateBindingImpl.
        case LAYOUT_DETAIL_ROW:
          if ("layout/detail_row_0".equals(tag)) {
            return new app.databinding2.EmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_row is invalid. Received: " + tag);
        // Number 74 comes from R.layout.detail_text_layout or R.layout.detailTextLayout;
        // TitleSubtitleBindingImpl is built for tag layout/detail_text_layout_0.
        case LAYOUT_DETAIL_TEXT_LAYOUT:
          if ("layout/detail_text_layout_0".equals(tag)) {
            return new app.databinding2.TitleSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_text_layout is invalid. Received: " + tag);
        // Number 75 comes from R.layout.dialog_date_time_picker or R.layout.dialogDateTimePicker
        // and builds DateTimePickerDialogBinding.
        case LAYOUT_DIALOG_DATE_TIME_PICKER:
          if ("layout/dialog_date_time_picker_0".equals(tag)) {
            return new app.databinding2.DateTimePickerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
        // Number 76 for dialog_time_filter, bound by ButtonBarBinding2.
        case LAYOUT_DIALOG_TIME_FILTER:
          if ("layout/dialog_time_filter_0".equals(tag)) {
            return new app.databinding2.ButtonBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_filter is invalid. Received: " + tag);
        // Number 77 for dount_category_filter, bound by CategoryFilterBinding.
        case LAYOUT_DOUNT_CATEGORY_FILTER:
          if ("layout/dount_category_filter_0".equals(tag)) {
            return new app.databinding2.CategoryFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dount_category_filter is invalid. Received: " + tag);
        // Number 78 for download_item, bound by DownloadFileBinding.
        case LAYOUT_DOWNLOAD_ITEM:
          if ("layout/download_item_0".equals(tag)) {
            return new app.databinding2.DownloadFileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for download_item is invalid. Received: " + tag);
        // Number 79 comes from R.layout.download_progress_button or
        // R.layout.downloadProgressButton and builds DownloadButtonBinding.
        case LAYOUT_DOWNLOAD_PROGRESS_BUTTON:
          if ("layout/download_progress_button_0".equals(tag)) {
            return new app.databinding2.DownloadButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for download_progress_button is invalid. Received: " + tag);
        // Number 80 comes from R.layout.duration_filter_item or R.layout.durationFilterItem and
        // builds DurationFilterBinding2.
        case LAYOUT_DURATION_FILTER_ITEM:
          if ("layout/duration_filter_item_0".equals(tag)) {
            return new app.databinding2.DurationFilterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for duration_filter_item is invalid. Received: " + tag);
        // Number 81 for edit_environment, bound by EnvironmentDetailBinding.
        case LAYOUT_EDIT_ENVIRONMENT:
          if ("layout/edit_environment_0".equals(tag)) {
            return new app.databinding2.EnvironmentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_environment is invalid. Received: " + tag);
        case LAYOUT_EDIT_FORM:
          if ("layout/edit_form_0".equals(tag)) {
            return new app.databinding2.ComposeScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_form is invalid. Received: " + tag);
        case LAYOUT_EDIT_SEARCH:
          if ("layout/edit_search_0".equals(tag)) {
            return new app.databinding2.SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_search is invalid. Received: " + tag);
        case LAYOUT_EMPTY_LIST_ITEM:
          if ("layout/empty_list_item_0".equals(tag)) {
            return new app.databinding2.TextColorBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_list_item is invalid. Received: " + tag);
        case LAYOUT_EMPTY_SEARCH_RESULT:
          if ("layout/empty_search_result_0".equals(tag)) {
            return new app.databinding2.TextColorBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_search_result is invalid. Received: " + tag);
        case LAYOUT_ENVIRONMENT_ADVANCED_SETTINGS:
          if ("layout/environment_advanced_settings_0".equals(tag)) {
            return new app.databinding2.EnvironmentSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for environment_advanced_settings is invalid. Received: " + tag);
        case LAYOUT_ENVIRONMENT_EDIT:
          if ("layout/environment_edit_0".equals(tag)) {
            return new app.databinding2.ActionEditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for environment_edit is invalid. Received: " + tag);
        case LAYOUT_ENVIRONMENT_HEADER:
          if ("layout/environment_header_0".equals(tag)) {
            return new app.databinding2.EnvironmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for environment_header is invalid. Received: " + tag);
        case LAYOUT_FAVORITES_AUTO_DISMISS_DIALOG_NUMBER_PICKER:
          if ("layout/favorites_auto_dismiss_dialog_number_picker_0".equals(tag)) {
            return new app.databinding2.ItemPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for favorites_auto_dismiss_dialog_number_picker is invalid. Received: " + tag);
        case LAYOUT_FAVORITES_BUTTON:
          if ("layout/favorites_button_0".equals(tag)) {
            return new app.databinding2.SingleButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for favorites_button is invalid. Received: " + tag);
        case LAYOUT_FILTER_ITEM:
          if ("layout/filter_item_0".equals(tag)) {
            return new app.databinding2.FilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
        case LAYOUT_FILTER_ITEM_LAYOUT:
          if ("layout/filter_item_layout_0".equals(tag)) {
            return new app.databinding2.CheckBoxBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_item_layout is invalid. Received: " + tag);
        case LAYOUT_FILTER_LIST_FRAGMENT:
          if ("layout/filter_list_fragment_0".equals(tag)) {
            return new app.databinding2.FilterBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_list_fragment is invalid. Received: " + tag);
        case LAYOUT_FILTERED_LIST:
          if ("layout/filtered_list_0".equals(tag)) {
            return new app.databinding2.BannerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filtered_list is invalid. Received: " + tag);
        case LAYOUT_FOOTER_ACTIONS:
          if ("layout/footer_actions_0".equals(tag)) {
            return new app.databinding2.MapControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_actions is invalid. Received: " + tag);
        case LAYOUT_FOOTER_BUTTON:
          if ("layout/footer_button_0".equals(tag)) {
            return new app.databinding2.ColorButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_button is invalid. Received: " + tag);
        case LAYOUT_FOOTER_BUTTON_PARAMETER:
          if ("layout/footer_button_parameter_0".equals(tag)) {
            return new app.databinding2.ButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_button_parameter is invalid. Received: " + tag);
        case LAYOUT_FOUR_CARD_LAYOUT:
          if ("layout/four_card_layout_0".equals(tag)) {
            return new app.databinding2.CardGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for four_card_layout is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_APPSEE_TOOLBAR:
          if ("layout/fragment_appsee_toolbar_0".equals(tag)) {
            return new app.databinding2.ToolbarBinding13(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appsee_toolbar is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_BROWSER:
          if ("layout/fragment_browser_0".equals(tag)) {
            return new app.databinding2.ProgressLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_GLOBAL_SEARCH:
          if ("layout/fragment_global_search_0".equals(tag)) {
            return new databinding.FragmentGlobalSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_search is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_GLOBAL_SEARCH_SEE_ALL:
          if ("layout/fragment_global_search_see_all_0".equals(tag)) {
            return new app.databinding2.ToolbarSimpleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_search_see_all is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_HOST:
          if ("layout/fragment_host_0".equals(tag)) {
            return new app.databinding2.ContainerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_host is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_IMPERSONATE_LIST_USERS:
          if ("layout/fragment_impersonate_list_users_0".equals(tag)) {
            return new com.zennetec.mobilesky.databinding.FragmentImpersonateListUsersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_impersonate_list_users is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_INDOOR_MAP_FENTELIN:
          if ("layout/fragment_indoor_map_fentelin_0".equals(tag)) {
            return new app.databinding2.IndoorMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_indoor_map_fentelin is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_INSTANCE_LIST:
          if ("layout/fragment_instance_list_0".equals(tag)) {
            return new app.databinding2.ThemedToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instance_list is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_ITEM_SECTIONS:
          if ("layout/fragment_item_sections_0".equals(tag)) {
            return new app.databinding2.NestedListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_sections is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_LINK_ROUTING:
          if ("layout/fragment_link_routing_0".equals(tag)) {
            return new com.zennetec.mobilesky.databinding.FragmentLinkRoutingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link_routing is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_LIST_SEGMENT:
          if ("layout/fragment_list_segment_0".equals(tag)) {
            return new com.zennetec.mobilesky.databinding.FragmentListSegmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_segment is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_MOCK_DETAIL:
          if ("layout/fragment_mock_detail_0".equals(tag)) {
            return new app.databinding2.SimpleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mock_detail is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_MOCK_LIST:
          if ("layout/fragment_mock_list_0".equals(tag)) {
            return new app.databinding2.RecyclerToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mock_list is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_NETWORK_METRICS:
          if ("layout/fragment_network_metrics_0".equals(tag)) {
            return new app.databinding2.ToolbarEditorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_network_metrics is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_NOTIFICATION_PREFERENCES:
          if ("layout/fragment_notification_preferences_0".equals(tag)) {
            return new databinding.FragmentNotificationPreferencesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_preferences is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_NOW_DATA_VISUALIZATION:
          if ("layout/fragment_now_data_visualization_0".equals(tag)) {
            return new app.databinding.FragmentNowDataVisualizationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_now_data_visualization is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_OFFLINE_SETTINGS:
          if ("layout/fragment_offline_settings_0".equals(tag)) {
            return new com.zennetec.mobilesky.databinding.FragmentOfflineSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_settings is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_PARAM_SEARCH:
          if ("layout/fragment_param_search_0".equals(tag)) {
            return new app.databinding2.ParamsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_param_search is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_PARAMS:
          if ("layout/fragment_params_0".equals(tag)) {
            return new app.databinding2.ParamsFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_params is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_PROGRESS:
          if ("layout/fragment_progress_0".equals(tag)) {
            return new app.databinding2.BannerMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_SIGNATURE:
          if ("layout/fragment_signature_0".equals(tag)) {
            return new app.databinding2.SignatureBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signature is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_WEB_PAGE:
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new app.databinding2.BannerBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        case LAYOUT_FULL_SCREEN_VIDEO:
          if ("layout/full_screen_video_0".equals(tag)) {
            return new app.databinding.VideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for full_screen_video is invalid. Received: " + tag);
        case LAYOUT_HEADER_ITEM:
          if ("layout/header_item_0".equals(tag)) {
            return new app.databinding2.StatusTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_item is invalid. Received: " + tag);
        case LAYOUT_HEADER_LAYOUT_TIME_SERIES:
          if ("layout/header_layout_time_series_0".equals(tag)) {
            return new app.databinding2.StatusTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_layout_time_series is invalid. Received: " + tag);
        case LAYOUT_HEADER_LAYOUT_VISUALIZATION:
          if ("layout/header_layout_visualization_0".equals(tag)) {
            return new app.databinding2.ComposeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_layout_visualization is invalid. Received: " + tag);
        case LAYOUT_HEADER_LIST:
          if ("layout/header_list_0".equals(tag)) {
            return new app.databinding2.LanguageSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_list is invalid. Received: " + tag);
        case LAYOUT_HTML_MEDIA_CELL:
          if ("layout/html_media_cell_0".equals(tag)) {
            return new app.databinding2.CellMediaHtmlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for html_media_cell is invalid. Received: " + tag);
        case LAYOUT_ICON_DIALOG:
          if ("layout/icon_dialog_0".equals(tag)) {
            return new app.databinding2.IconTintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_dialog is invalid. Received: " + tag);
        case LAYOUT_ICON_ITEM:
          if ("layout/icon_item_0".equals(tag)) {
            return new app.databinding2.LiveColorBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_item is invalid. Received: " + tag);
        case LAYOUT_ICON_LABEL:
          if ("layout/icon_label_0".equals(tag)) {
            return new app.databinding2.ItemTitleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_label is invalid. Received: " + tag);
        case LAYOUT_IMAGE_CELL:
          if ("layout/image_cell_0".equals(tag)) {
            return new app.databinding2.OfflineCloudBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for image_cell is invalid. Received: " + tag);
        case LAYOUT_IMAGE_ROW:
          if ("layout/image_row_0".equals(tag)) {
            return new app.databinding2.TitleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for image_row is invalid. Received: " + tag);
        case LAYOUT_IMAGE_TEXT_LAYOUT:
          if ("layout/image_text_layout_0".equals(tag)) {
            return new app.databinding2.DebugDrawerTransactionDetailLegendLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_text_layout is invalid. Received: " + tag);
        case LAYOUT_IMAGE_TEXT_ROW:
          if ("layout/image_text_row_0".equals(tag)) {
            return new app.databinding2.IconTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_text_row is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_ERROR_STATE:
          if ("layout/include_error_state_0".equals(tag)) {
            return new app.databinding2.StatusTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_error_state is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_FENTELIN_EDIT_START_LOCATION_TOOLBAR:
          if ("layout/include_fentelin_edit_start_location_toolbar_0".equals(tag)) {
            return new app.databinding2.ScreenHeaderBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fentelin_edit_start_location_toolbar is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_FENTELIN_HEADER:
          if ("layout/include_fentelin_header_0".equals(tag)) {
            return new app.databinding2.ImageButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fentelin_header is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_FLOOR_INDICATOR_SELECTOR:
          if ("layout/include_floor_indicator_selector_0".equals(tag)) {
            return new app.databinding2.GroupLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_floor_indicator_selector is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_GENERIC_LIST_DIALOG_TOOLBAR:
          if ("layout/include_generic_list_dialog_toolbar_0".equals(tag)) {
            return new app.databinding2.ToolbarTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_generic_list_dialog_toolbar is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_INDOOR_MAP_BANNER:
          if ("layout/include_indoor_map_banner_0".equals(tag)) {
            return new app.databinding2.StatusButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_indoor_map_banner is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_MAP_LOAD_FAILURE_SCREEN:
          if ("layout/include_map_load_failure_screen_0".equals(tag)) {
            return new app.databinding2.BadgeBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_map_load_failure_screen is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_MORE_ACTIONS_BUTTON:
          if ("layout/include_more_actions_button_0".equals(tag)) {
            return new app.databinding2.CardButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_more_actions_button is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_NO_AVAILABLE_SPACES_SCREEN:
          if ("layout/include_no_available_spaces_screen_0".equals(tag)) {
            return new app.databinding2.StatusHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_available_spaces_screen is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_NOTHING_MATCHED_YOUR_SEARCH_SCREEN:
          if ("layout/include_nothing_matched_your_search_screen_0".equals(tag)) {
            return new app.databinding2.TextGuidelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_nothing_matched_your_search_screen is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_NOW_ASSIST_TOOLBAR:
          if ("layout/include_now_assist_toolbar_0".equals(tag)) {
            return new app.databinding2.ButtonProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_now_assist_toolbar is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_RESERVATION_ALL_POI_HEADER:
          if ("layout/include_reservation_all_poi_header_0".equals(tag)) {
            return new app.databinding2.TintedLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_reservation_all_poi_header is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_RESERVATION_SELECTED_POI:
          if ("layout/include_reservation_selected_poi_0".equals(tag)) {
            return new app.databinding2.ReservationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_reservation_selected_poi is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_RESERVATION_SELECTED_POI_HEADER:
          if ("layout/include_reservation_selected_poi_header_0".equals(tag)) {
            return new app.databinding2.TintedTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_reservation_selected_poi_header is invalid. Received: " + tag);
        case LAYOUT_INPUT_FIELD:
          if ("layout/input_field_0".equals(tag)) {
            return new app.databinding2.CredentialsBottomSheetDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for input_field is invalid. Received: " + tag);
        case LAYOUT_ITEM_CHART_HEADER:
          if ("layout/item_chart_header_0".equals(tag)) {
            return new app.databinding2.ListItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart_header is invalid. Received: " + tag);
        case LAYOUT_ITEM_CHART_HEADER_LONG:
          if ("layout/item_chart_header_long_0".equals(tag)) {
            return new app.databinding2.ItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart_header_long is invalid. Received: " + tag);
        case LAYOUT_ITEM_CHART_HEADER_PA:
          if ("layout/item_chart_header_pa_0".equals(tag)) {
            return new app.databinding2.DetailBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart_header_pa is invalid. Received: " + tag);
        case LAYOUT_ITEM_DETAIL:
          if ("layout/item_detail_0".equals(tag)) {
            return new app.databinding2.ColorBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail is invalid. Received: " + tag);
        case LAYOUT_ITEM_GLOBAL_SEARCH_GROUP:
          if ("layout/item_global_search_group_0".equals(tag)) {
            return new app.databinding2.SectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_global_search_group is invalid. Received: " + tag);
        case LAYOUT_ITEM_GLOBAL_SEARCH_SUGGESTION:
          if ("layout/item_global_search_suggestion_0".equals(tag)) {
            return new app.databinding2.TintedTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_global_search_suggestion is invalid. Received: " + tag);
        case LAYOUT_ITEM_HEADER:
          if ("layout/item_header_0".equals(tag)) {
            return new app.databinding2.ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        case LAYOUT_ITEM_INPUT_ACTION_ICON:
          if ("layout/item_input_action_icon_0".equals(tag)) {
            return new app.databinding2.ToggleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_action_icon is invalid. Received: " + tag);
        case LAYOUT_ITEM_INPUT_DESCRIPTION:
          if ("layout/item_input_description_0".equals(tag)) {
            return new app.databinding2.LinearRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_description is invalid. Received: " + tag);
        case LAYOUT_ITEM_LIST:
          if ("layout/item_list_0".equals(tag)) {
            return new app.databinding2.ListScreenBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        case LAYOUT_ITEM_MOCK_CARD:
          if ("layout/item_mock_card_0".equals(tag)) {
            return new app.databinding2.CardFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mock_card is invalid. Received: " + tag);
        case LAYOUT_ITEM_NOTIFICATION_CATEGORY:
          if ("layout/item_notification_category_0".equals(tag)) {
            return new app.databinding2.ValueTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_category is invalid. Received: " + tag);
        case LAYOUT_ITEM_NOTIFICATION_DESCRIPTION:
          if ("layout/item_notification_description_0".equals(tag)) {
            return new app.databinding2.TextColorBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_description is invalid. Received: " + tag);
        case LAYOUT_ITEM_NOTIFICATION_SWITCH:
          if ("layout/item_notification_switch_0".equals(tag)) {
            return new app.databinding2.SwitchRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_switch is invalid. Received: " + tag);
        case LAYOUT_ITEM_PARAM_ICONS_TEXT:
          if ("layout/item_param_icons_text_0".equals(tag)) {
            return new app.databinding2.ParamFieldBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_param_icons_text is invalid. Received: " + tag);
        case LAYOUT_ITEM_REDIRECTION:
          if ("layout/item_redirection_0".equals(tag)) {
            return new app.databinding2.RedirectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_redirection is invalid. Received: " + tag);
        case LAYOUT_ITEM_ROW_LAYOUT:
          if ("layout/item_row_layout_0".equals(tag)) {
            return new app.databinding2.ImagePairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_layout is invalid. Received: " + tag);
        case LAYOUT_ITEM_SETTINGS_LANGUAGE_ITEM:
          if ("layout/item_settings_language_item_0".equals(tag)) {
            return new app.databinding2.RadioItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_language_item is invalid. Received: " + tag);
        case LAYOUT_ITEM_SGV:
          if ("layout/item_sgv_0".equals(tag)) {
            return new app.databinding2.SgvItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sgv is invalid. Received: " + tag);
        case LAYOUT_ITEM_STATUS:
          if ("layout/item_status_0".equals(tag)) {
            return new app.databinding2.SummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_status is invalid. Received: " + tag);
        case LAYOUT_ITEM_TEXT_HEADER:
          if ("layout/item_text_header_0".equals(tag)) {
            return new app.databinding2.DebugDrawerTraceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_header is invalid. Received: " + tag);
        case LAYOUT_ITEM_TEXT_PAIR:
          if ("layout/item_text_pair_0".equals(tag)) {
            return new app.databinding2.DebugDrawerTraceTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_pair is invalid. Received: " + tag);
        case LAYOUT_ITEM_TITLE:
          if ("layout/item_title_0".equals(tag)) {
            return new app.databinding2.TextLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        case LAYOUT_LATEST_SCORE:
          if ("layout/latest_score_0".equals(tag)) {
            return new app.databinding2.MaterialCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for latest_score is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_ALP_TITLE_SEE_ALL:
          if ("layout/layout_alp_title_see_all_0".equals(tag)) {
            return new app.databinding2.SectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_alp_title_see_all is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_APPLICATION_ITEM:
          if ("layout/layout_application_item_0".equals(tag)) {
            return new app.databinding2.ToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_application_item is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_APPLICATIONS:
          if ("layout/layout_applications_0".equals(tag)) {
            return new app.databinding2.AppListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_applications is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_DOCUMENT:
          if ("layout/layout_document_0".equals(tag)) {
            return new app.databinding2.FrameLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_document is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_EDIT_TITLE:
          if ("layout/layout_edit_title_0".equals(tag)) {
            return new app.databinding2.AttachmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_title is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_FILTER_CATEGORIES:
          if ("layout/layout_filter_categories_0".equals(tag)) {
            return new app.databinding2.ConstraintRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_categories is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_HEADER:
          if ("layout/layout_header_0".equals(tag)) {
            return new app.databinding2.TitleBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_MORE_TABS:
          if ("layout/layout_more_tabs_0".equals(tag)) {
            return new app.databinding2.BannerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_tabs is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_NEW_UPDATE_MESSAGE:
          if ("layout/layout_new_update_message_0".equals(tag)) {
            return new app.databinding2.InputTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_update_message is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_PAGE:
          if ("layout/layout_page_0".equals(tag)) {
            return new app.databinding2.PageSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_page is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_PHONE_OPTIONS:
          if ("layout/layout_phone_options_0".equals(tag)) {
            return new app.databinding2.NavigationBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone_options is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_RES1:
          if ("layout/layout_res1_0".equals(tag)) {
            return new app.ui.binding2.ProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_res1 is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_SCANNER:
          if ("layout/layout_scanner_0".equals(tag)) {
            return new app.databinding2.ToolbarEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_scanner is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_SORT_OPTION:
          if ("layout/layout_sort_option_0".equals(tag)) {
            return new app.databinding2.ActionButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sort_option is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_TAB_ITEM:
          if ("layout/layout_tab_item_0".equals(tag)) {
            return new app.databinding2.ImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_item is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_TITLE_SEE_ALL:
          if ("layout/layout_title_see_all_0".equals(tag)) {
            return new app.databinding2.SectionBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_see_all is invalid. Received: " + tag);
        case LAYOUT_LIST_FILTER_ITEM:
          if ("layout/list_filter_item_0".equals(tag)) {
            return new app.databinding2.ListFilterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_filter_item is invalid. Received: " + tag);
        case LAYOUT_LIST_ITEM:
          if ("layout/list_item_0".equals(tag)) {
            return new app.databinding2.StatusCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
        case LAYOUT_LIST_PROGRESS:
          if ("layout/list_progress_0".equals(tag)) {
            return new app.databinding2.ProgressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_progress is invalid. Received: " + tag);
        case LAYOUT_LIST_SCREEN:
          if ("layout/list_screen_0".equals(tag)) {
            return new app.databinding2.ParamsSearchBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for list_screen is invalid. Received: " + tag);
        case LAYOUT_LOADING_VIEW:
          if ("layout/loading_view_0".equals(tag)) {
            return new app.databinding2.UploadProcessingDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_view is invalid. Received: " + tag);
        case LAYOUT_LOCATION_CELL:
          if ("layout/location_cell_0".equals(tag)) {
            return new app.databinding2.OfflineMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for location_cell is invalid. Received: " + tag);
        case LAYOUT_MAP_ACCESSIBILITY_ZOOM_CONTROLS_LAYOUT:
          if ("layout/map_accessibility_zoom_controls_layout_0".equals(tag)) {
            return new app.databinding2.ColorCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for map_accessibility_zoom_controls_layout is invalid. Received: " + tag);
        case LAYOUT_MAP_SCREEN:
          if ("layout/map_screen_0".equals(tag)) {
            return new app.databinding2.MapScreenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for map_screen is invalid. Received: " + tag);
        case LAYOUT_MENTIONS_FRAGMENT:
          if ("layout/mentions_fragment_0".equals(tag)) {
            return new app.databinding2.PostScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mentions_fragment is invalid. Received: " + tag);
        case LAYOUT_MULTI_ENTRY_PARAM_VALUE_ITEM:
          if ("layout/multi_entry_param_value_item_0".equals(tag)) {
            return new app.databinding2.SwipeRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_entry_param_value_item is invalid. Received: " + tag);
        case LAYOUT_MULTI_ENTRY_REVIEW_PARAM_VALUE_ITEM:
          if ("layout/multi_entry_review_param_value_item_0".equals(tag)) {
            return new app.databinding2.StatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_entry_review_param_value_item is invalid. Received: " + tag);
        case LAYOUT_NETWORK_METRIC_TITLE_LABEL_VALUE_LAYOUT:
          if ("layout/network_metric_title_label_value_layout_0".equals(tag)) {
            return new app.databinding2.LabeledTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for network_metric_title_label_value_layout is invalid. Received: " + tag);
        case LAYOUT_NOW_IMAGE_LAYOUT:
          if ("layout/now_image_layout_0".equals(tag)) {
            return new app.databinding.NowImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for now_image_layout is invalid. Received: " + tag);
        case LAYOUT_NUMBER_PICKER_DIALOG:
          if ("layout/number_picker_dialog_0".equals(tag)) {
            return new app.databinding2.NumberPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for number_picker_dialog is invalid. Received: " + tag);
        case LAYOUT_OFFLINE_CLOUD3:
          if ("layout/offline_cloud3_0".equals(tag)) {
            return new app.databinding2.OfflineCloudBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for offline_cloud3 is invalid. Received: " + tag);
        case LAYOUT_OFFLINE_DIVIDER:
          if ("layout/offline_divider_0".equals(tag)) {
            return new app.databinding2.TintedViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for offline_divider is invalid. Received: " + tag);
        case LAYOUT_OUTBOX_ITEM_LAYOUT:
          if ("layout/outbox_item_layout_0".equals(tag)) {
            return new app.databinding2.OutboxItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for outbox_item_layout is invalid. Received: " + tag);
        case LAYOUT_PANEL_CARD:
          if ("layout/panel_card_0".equals(tag)) {
            return new app.databinding2.SummaryCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for panel_card is invalid. Received: " + tag);
        case LAYOUT_PANEL_LIST:
          if ("layout/panel_list_0".equals(tag)) {
            return new app.databinding2.SimpleToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for panel_list is invalid. Received: " + tag);
        case LAYOUT_PARAM_LIST_ITEM:
          if ("layout/param_list_item_0".equals(tag)) {
            return new app.databinding2.SelectedParamItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for param_list_item is invalid. Received: " + tag);
        case LAYOUT_PARAM_QR:
          if ("layout/param_qr_0".equals(tag)) {
            return new app.databinding2.ParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for param_qr is invalid. Received: " + tag);
        case LAYOUT_PARAM_SIGNATURE:
          if ("layout/param_signature_0".equals(tag)) {
            return new app.databinding2.ParamBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for param_signature is invalid. Received: " + tag);
        case LAYOUT_PARAM_SUB_FORM:
          if ("layout/param_sub_form_0".equals(tag)) {
            return new app.databinding2.ItemStatusBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for param_sub_form is invalid. Received: " + tag);
        case LAYOUT_PARAM_TEXT_FIELD:
          if ("layout/param_text_field_0".equals(tag)) {
            return new app.databinding2.ParamInputBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for param_text_field is invalid. Received: " + tag);
        case LAYOUT_PARAMETER_BARCODE_ITEM:
          if ("layout/parameter_barcode_item_0".equals(tag)) {
            return new app.databinding2.ParameterInputBinding10(component, view);
          }
          throw new IllegalArgumentException("The tag for parameter_barcode_item is invalid. Received: " + tag);
        case LAYOUT_PARAMETER_ITEM:
          if ("layout/parameter_item_0".equals(tag)) {
            return new app.databinding2.FormFieldBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for parameter_item is invalid. Received: " + tag);
        case LAYOUT_PARAMETER_BOOLEAN_ITEM:
          if ("layout/parameter_boolean_item_0".equals(tag)) {
            return new app.databinding2.ParameterInputBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for parameter_boolean_item is invalid. Received: " + tag);
        case LAYOUT_PARAMS_SEARCH:
          if ("layout/params_search_0".equals(tag)) {
            return new app.databinding2.ParameterModalBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for params_search is invalid. Received: " + tag);
        case LAYOUT_PARAMS_SEARCH_LAYOUT:
          if ("layout/params_search_layout_0".equals(tag)) {
            return new app.databinding2.SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for params_search_layout is invalid. Received: " + tag);
        case LAYOUT_PDF_CELL:
          if ("layout/pdf_cell_0".equals(tag)) {
            return new app.databinding2.ProfileCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_cell is invalid. Received: " + tag);
        case LAYOUT_PIE_CHART_CARD:
          if ("layout/pie_chart_card_0".equals(tag)) {
            return new app.databinding2.PieChartCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pie_chart_card is invalid. Received: " + tag);
        case LAYOUT_PIE_CHART_LAYOUT:
          if ("layout/pie_chart_layout_0".equals(tag)) {
            return new app.databinding2.PieChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pie_chart_layout is invalid. Received: " + tag);
        case LAYOUT_PLAY_VIDEO_VIEW:
          if ("layout/play_video_view_0".equals(tag)) {
            return new app.databinding2.IconRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for play_video_view is invalid. Received: " + tag);
        case LAYOUT_PLAYER_CONTROLS:
          if ("layout/player_controls_0".equals(tag)) {
            return new app.databinding.PlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_controls is invalid. Received: " + tag);
        case LAYOUT_PROGRESS_ITEM:
          if ("layout/progress_item_0".equals(tag)) {
            return new app.databinding2.ProgressIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_item is invalid. Received: " + tag);
        case LAYOUT_RADIO_ITEM:
          if ("layout/radio_item_0".equals(tag)) {
            return new app.databinding2.RadioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_item is invalid. Received: " + tag);
        case LAYOUT_RADIO_OPTION:
          if ("layout/radio_option_0".equals(tag)) {
            return new app.databinding2.RadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_option is invalid. Received: " + tag);
        case LAYOUT_RATING_CELL:
          if ("layout/rating_cell_0".equals(tag)) {
            return new app.databinding2.CloudCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_cell is invalid. Received: " + tag);
        case LAYOUT_RECYCLER_LAYOUT:
          if ("layout/recycler_layout_0".equals(tag)) {
            return new app.databinding2.SingleRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_layout is invalid. Received: " + tag);
        case LAYOUT_RECYCLER_LIST:
          if ("layout/recycler_list_0".equals(tag)) {
            return new app.databinding2.GenericListDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_list is invalid. Received: " + tag);
        case LAYOUT_RECYCLER_REFRESH:
          if ("layout/recycler_refresh_0".equals(tag)) {
            return new app.databinding2.RefreshableListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_refresh is invalid. Received: " + tag);
        case LAYOUT_REFERENCE_LIST_ITEM:
          if ("layout/reference_list_item_0".equals(tag)) {
            return new app.databinding2.CheckboxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reference_list_item is invalid. Received: " + tag);
        case LAYOUT_REFERENCE_LIST_SINGLE_SELECT_SELECTED_ITEM_VIEW:
          if ("layout/reference_list_single_select_selected_item_view_0".equals(tag)) {
            return new app.databinding2.ResultHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reference_list_single_select_selected_item_view is invalid. Received: " + tag);
        case LAYOUT_REPORT:
          if ("layout/report_0".equals(tag)) {
            return new app.databinding2.ReportItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report is invalid. Received: " + tag);
        case LAYOUT_RESERVATION_CARD:
          if ("layout/reservation_card_0".equals(tag)) {
            return new app.databinding2.StatusCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reservation_card is invalid. Received: " + tag);
        case LAYOUT_ROOT_LAYOUT:
          if ("layout/root_layout_0".equals(tag)) {
            return new app.databinding2.ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for root_layout is invalid. Received: " + tag);
        case LAYOUT_ROW_CALENDAR_DATE_TITLE:
          if ("layout/row_calendar_date_title_0".equals(tag)) {
            return new app.databinding2.IconStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_calendar_date_title is invalid. Received: " + tag);
        case LAYOUT_ROW_FAVORITE_CONTENT:
          if ("layout/row_favorite_content_0".equals(tag)) {
            return new app.databinding2.IconRowBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for row_favorite_content is invalid. Received: " + tag);
        case LAYOUT_SCORE_CARD:
          if ("layout/score_card_0".equals(tag)) {
            return new app.databinding2.MaterialCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for score_card is invalid. Received: " + tag);
        case LAYOUT_SCORE_REPORT:
          if ("layout/score_report_0".equals(tag)) {
            return new app.databinding2.ScoreReportBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for score_report is invalid. Received: " + tag);
        case LAYOUT_SCREEN_HEADER:
          if ("layout/screen_header_0".equals(tag)) {
            return new app.databinding2.ScreenHeaderBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_header is invalid. Received: " + tag);
        case LAYOUT_SCREEN_LAYOUT:
          if ("layout/screen_layout_0".equals(tag)) {
            return new app.databinding2.NoSpacesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_layout is invalid. Received: " + tag);
        case LAYOUT_SCROLL_FORM:
          if ("layout/scroll_form_0".equals(tag)) {
            return new app.databinding2.ImageButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scroll_form is invalid. Received: " + tag);
        case LAYOUT_SCROLL_TO_TOP_BAR:
          if ("layout/scroll_to_top_bar_0".equals(tag)) {
            return new app.databinding2.SingleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scroll_to_top_bar is invalid. Received: " + tag);
        case LAYOUT_SEARCH_FOOTER_ITEM:
          if ("layout/search_footer_item_0".equals(tag)) {
            return new app.databinding2.TitleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_footer_item is invalid. Received: " + tag);
        case LAYOUT_SEARCH_NAVIGATION_ITEM:
          if ("layout/search_navigation_item_0".equals(tag)) {
            return new app.databinding2.NavigationItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for search_navigation_item is invalid. Received: " + tag);
        case LAYOUT_SEARCH_SCREEN:
          if ("layout/search_screen_0".equals(tag)) {
            return new app.databinding2.ScreenHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_screen is invalid. Received: " + tag);
        case LAYOUT_SECTION_ITEM_LAYOUT:
          if ("layout/section_item_layout_0".equals(tag)) {
            return new app.databinding2.AlpSectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_item_layout is invalid. Received: " + tag);
        case LAYOUT_SELECTED_PARAM:
          if ("layout/selected_param_0".equals(tag)) {
            return new app.databinding2.SelectedParamItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for selected_param is invalid. Received: " + tag);
        case LAYOUT_SETTINGS_BANNER:
          if ("layout/settings_banner_0".equals(tag)) {
            return new app.databinding2.SettingsBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_banner is invalid. Received: " + tag);
        case LAYOUT_SETTINGS_DEBUG_LAYOUT:
          if ("layout/settings_debug_layout_0".equals(tag)) {
            return new app.databinding2.DetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_debug_layout is invalid. Received: " + tag);
        case LAYOUT_SETTINGS_LIST:
          if ("layout/settings_list_0".equals(tag)) {
            return new app.databinding2.FilterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_list is invalid. Received: " + tag);
        case LAYOUT_SETTINGS_NAV_HEADER:
          if ("layout/settings_nav_header_0".equals(tag)) {
            return new app.databinding2.ScreenHeaderBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_nav_header is invalid. Received: " + tag);
        case LAYOUT_SIDE_NAV:
          if ("layout/side_nav_0".equals(tag)) {
            return new app.databinding2.NavigationDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for side_nav is invalid. Received: " + tag);
        case LAYOUT_SIGNATURE_INPUT:
          if ("layout/signature_input_0".equals(tag)) {
            return new app.databinding2.FormFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for signature_input is invalid. Received: " + tag);
        case LAYOUT_SLIDER_FILTER_ITEM:
          if ("layout/slider_filter_item_0".equals(tag)) {
            return new app.databinding2.SliderFilterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_filter_item is invalid. Received: " + tag);
        case LAYOUT_SORTING_FILTER_ITEM:
          if ("layout/sorting_filter_item_0".equals(tag)) {
            return new app.databinding2.ItemSortingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sorting_filter_item is invalid. Received: " + tag);
        case LAYOUT_STATUS_ITEM:
          if ("layout/status_item_0".equals(tag)) {
            return new app.databinding2.StatusLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for status_item is invalid. Received: " + tag);
        case LAYOUT_STATUS_LAYOUT:
          if ("layout/status_layout_0".equals(tag)) {
            return new app.databinding2.ToolbarContainerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for status_layout is invalid. Received: " + tag);
        case LAYOUT_SUMMARY_CARD:
          if ("layout/summary_card_0".equals(tag)) {
            return new app.databinding2.MaterialCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for summary_card is invalid. Received: " + tag);
        case LAYOUT_SWIPE_EDGE_SETTINGS:
          if ("layout/swipe_edge_settings_0".equals(tag)) {
            return new app.databinding2.NavigationDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_edge_settings is invalid. Received: " + tag);
        case LAYOUT_SWIPE_SECTION_LAYOUT:
          if ("layout/swipe_section_layout_0".equals(tag)) {
            return new app.databinding2.PushNotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_section_layout is invalid. Received: " + tag);
        case LAYOUT_SWITCH_ITEM:
          if ("layout/switch_item_0".equals(tag)) {
            return new app.databinding2.ParamFieldSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_item is invalid. Received: " + tag);
        case LAYOUT_TEXT_CARD:
          if ("layout/text_card_0".equals(tag)) {
            return new app.databinding2.LabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_card is invalid. Received: " + tag);
        case LAYOUT_TEXT_FILTER_ITEM:
          if ("layout/text_filter_item_0".equals(tag)) {
            return new app.databinding2.TextFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for text_filter_item is invalid. Received: " + tag);
        case LAYOUT_TEXT_LAYOUT:
          if ("layout/text_layout_0".equals(tag)) {
            return new app.databinding2.LabelBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for text_layout is invalid. Received: " + tag);
        case LAYOUT_TEXT_STATE:
          if ("layout/text_state_0".equals(tag)) {
            return new app.databinding2.TitleBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for text_state is invalid. Received: " + tag);
        case LAYOUT_THEMED_SCREEN:
          if ("layout/themed_screen_0".equals(tag)) {
            return new app.databinding2.TitleTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for themed_screen is invalid. Received: " + tag);
        case LAYOUT_THEMED_TOOLBAR:
          if ("layout/themed_toolbar_0".equals(tag)) {
            return new app.databinding2.ToolbarBinding10(component, view);
          }
          throw new IllegalArgumentException("The tag for themed_toolbar is invalid. Received: " + tag);
        case LAYOUT_TICKET_HEADER:
          if ("layout/ticket_header_0".equals(tag)) {
            return new app.databinding2.ListItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_header is invalid. Received: " + tag);
        case LAYOUT_TITLE_ITEM:
          if ("layout/title_item_0".equals(tag)) {
            return new app.databinding2.TextItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for title_item is invalid. Received: " + tag);
        case LAYOUT_TITLE_LAYOUT:
          if ("layout/title_layout_0".equals(tag)) {
            return new app.databinding2.TextPairBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
        case LAYOUT_TITLE_TEXT:
          if ("layout/title_text_0".equals(tag)) {
            return new app.databinding2.TextOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for title_text is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR_ACTIONS:
          if ("layout/toolbar_actions_0".equals(tag)) {
            return new app.databinding2.ImageButtonTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_actions is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR_FAVORITES_SCREEN:
          if ("layout/toolbar_favorites_screen_0".equals(tag)) {
            return new app.databinding.ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_favorites_screen is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR_FLAT_WHITE:
          if ("layout/toolbar_flat_white_0".equals(tag)) {
            return new app.databinding2.ImageTintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_flat_white is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR_PARAMETER:
          if ("layout/toolbar_parameter_0".equals(tag)) {
            return new app.databinding2.ToolbarBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_parameter is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR_PARAMETER_MODAL:
          if ("layout/toolbar_parameter_modal_0".equals(tag)) {
            return new app.databinding2.HeaderOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_parameter_modal is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR_POST:
          if ("layout/toolbar_post_0".equals(tag)) {
            return new app.databinding2.ToolbarPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_post is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR_SAVE:
          if ("layout/toolbar_save_0".equals(tag)) {
            return new app.databinding2.ToolbarBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_save is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR_SEARCH:
          if ("layout/toolbar_search_0".equals(tag)) {
            return new app.databinding2.ToolbarSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR_SIMPLE:
          if ("layout/toolbar_simple_0".equals(tag)) {
            return new app.databinding2.ToolbarBinding10(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_simple is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR_VELVIREX:
          if ("layout/toolbar_velvirex_0".equals(tag)) {
            return new app.databinding2.ThemedToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_velvirex is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR_VIDEO_FULLSCREEN:
          if ("layout/toolbar_video_fullscreen_0".equals(tag)) {
            return new app.databinding.ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_video_fullscreen is invalid. Received: " + tag);
        case LAYOUT_VALUE_CELL:
          if ("layout/value_cell_0".equals(tag)) {
            return new app.databinding2.BaseOfflineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for value_cell is invalid. Received: " + tag);
        case LAYOUT_VIDEO_CELL:
          if ("layout/video_cell_0".equals(tag)) {
            return new app.databinding2.VideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_cell is invalid. Received: " + tag);
        case LAYOUT_VIDEO_PLAYER:
          if ("layout/video_player_0".equals(tag)) {
            return new app.databinding.VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
        case LAYOUT_VIDEO_PREVIEW:
          if ("layout/video_preview_0".equals(tag)) {
            return new app.databinding2.VideoPreviewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for video_preview is invalid. Received: " + tag);
        case LAYOUT_VIDEO_UNAVAILABLE_VIEW:
          if ("layout/video_unavailable_view_0".equals(tag)) {
            return new app.databinding2.ColorTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_unavailable_view is invalid. Received: " + tag);
        case LAYOUT_VIEW_ACCOUNT_BASE:
          if ("layout/view_account_base_0".equals(tag)) {
            return new app.databinding2.EnvironmentItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_account_base is invalid. Received: " + tag);
        case LAYOUT_VIEW_PIN_KEYBOARD:
          if ("layout/view_pin_keyboard_0".equals(tag)) {
            return new app.databinding2.TableFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pin_keyboard is invalid. Received: " + tag);
        case LAYOUT_WEB_PAGE:
          if ("layout/web_page_0".equals(tag)) {
            return new app.databinding2.WebPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for web_page is invalid. Received: " + tag);
        case LAYOUT_WORKFLOW_CELL:
          if ("layout/workflow_cell_0".equals(tag)) {
            return new app.databinding2.OfflineItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for workflow_cell is invalid. Received: " + tag);
        case LAYOUT_WORKFLOW_STEP_ITEM:
          if ("layout/workflow_step_item_0".equals(tag)) {
            return new app.databinding2.ColorBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for workflow_step_item is invalid. Received: " + tag);
        case LAYOUT_IMAGE_MEDIA_CELL:
          if ("layout/image_media_cell_0".equals(tag)) {
            return new app.databinding2.MediaCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_media_cell is invalid. Received: " + tag);
        case LAYOUT_PARAMS_LIST:
          if ("layout/params_list_0".equals(tag)) {
            return new app.databinding2.DetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for params_list is invalid. Received: " + tag);
        case LAYOUT_PARTICIPANT_ITEM:
          if ("layout/participant_item_0".equals(tag)) {
            return new app.databinding2.ParticipantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for participant_item is invalid. Received: " + tag);
        case LAYOUT_ROW_OPEN_DISCUSSION_COLLAB_CARD:
          if ("layout/row_open_discussion_collab_card_0".equals(tag)) {
            return new app.databinding2.CollabChatDiscussionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for row_open_discussion_collab_card is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_GLOBAL_SEARCH_RESULTS:
          if ("layout/fragment_global_search_results_0".equals(tag)) {
            return new app.databinding2.SearchScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_search_results is invalid. Received: " + tag);
        case LAYOUT_PARAM_IMAGE_PICKER:
          if ("layout/param_image_picker_0".equals(tag)) {
            return new app.databinding2.ImageParamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for param_image_picker is invalid. Received: " + tag);
        case LAYOUT_PARAM_LIST_PICKER:
          if ("layout/param_list_picker_0".equals(tag)) {
            return new app.databinding2.ParamFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for param_list_picker is invalid. Received: " + tag);
        case LAYOUT_ITEM_TEXT:
          if ("layout/item_text_0".equals(tag)) {
            return new app.databinding2.RowVisualizationSingleScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        case LAYOUT_NAV_DRAWER:
          if ("layout/nav_drawer_0".equals(tag)) {
            return new app.databinding2.AccountDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_drawer is invalid. Received: " + tag);
        case LAYOUT_PARAM_TEXT_BOX:
          if ("layout/param_text_box_0".equals(tag)) {
            return new app.databinding2.RowParamTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for param_text_box is invalid. Received: " + tag);
        case LAYOUT_ITEM_PARAMETER_PAGING_HEADER:
          if ("layout/item_parameter_paging_header_0".equals(tag)) {
            return new app.databinding2.ParameterInputBinding15(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parameter_paging_header is invalid. Received: " + tag);
        case LAYOUT_ROW_PUSH_NOTIFICATION_CONTENT:
          if ("layout/row_push_notification_content_0".equals(tag)) {
            return new app.databinding2.PushNotificationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for row_push_notification_content is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_RECYCLER:
          if ("layout/layout_recycler_0".equals(tag)) {
            return new app.databinding2.NestedRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_INPUT_FIELD:
          if ("layout/layout_input_field_0".equals(tag)) {
            return new app.databinding2.ParameterModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_input_field is invalid. Received: " + tag);
        case LAYOUT_INCLUDE_MAP_BUTTONS:
          if ("layout/include_map_buttons_0".equals(tag)) {
            return new app.databinding2.MapZoomControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_map_buttons is invalid. Received: " + tag);
        case LAYOUT_PARAMETER_BARCODE_MULTI_BOTTOM_SHEET:
          if ("layout/parameter_barcode_multi_bottom_sheet_0".equals(tag)) {
            return new app.databinding2.DocumentsTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for parameter_barcode_multi_bottom_sheet is invalid. Received: " + tag);
        case LAYOUT_BANNER_LIST_LAYOUT:
          if ("layout/banner_list_layout_0".equals(tag)) {
            return new app.databinding2.ParameterListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_list_layout is invalid. Received: " + tag);
        case LAYOUT_SIGNATURE_FORM_LAYOUT:
          if ("layout/signature_form_layout_0".equals(tag)) {
            return new app.databinding2.ParameterDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for signature_form_layout is invalid. Received: " + tag);
        case LAYOUT_FLOOR_SWITCHER_ITEM:
          if ("layout/floor_switcher_item_0".equals(tag)) {
            return new app.databinding2.SgvItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for floor_switcher_item is invalid. Received: " + tag);
        case LAYOUT_ACTIVITY_SECURITY_SETTINGS:
          if ("layout/activity_security_settings_0".equals(tag)) {
            return new app.databinding2.ToggleSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_settings is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_NOTIFICATIONS:
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new app.databinding2.ListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        case LAYOUT_ALP_SECTION_LAYOUT:
          if ("layout/alp_section_layout_0".equals(tag)) {
            return new app.databinding2.SectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alp_section_layout is invalid. Received: " + tag);
        case LAYOUT_BACKEND_FILTER_FRAGMENT:
          if ("layout/backend_filter_fragment_0".equals(tag)) {
            return new app.databinding2.ToolbarButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for backend_filter_fragment is invalid. Received: " + tag);
        case LAYOUT_PROGRESS_LIST:
          if ("layout/progress_list_0".equals(tag)) {
            return new app.databinding2.ProgressScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_list is invalid. Received: " + tag);
        case LAYOUT_SWIPE_ITEM:
          if ("layout/swipe_item_0".equals(tag)) {
            return new app.databinding2.SwipeRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_item is invalid. Received: " + tag);
        case LAYOUT_OFFLINE_BANNER_LAYOUT:
          if ("layout/offline_banner_layout_0".equals(tag)) {
            return new app.databinding2.ParameterEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for offline_banner_layout is invalid. Received: " + tag);
        case LAYOUT_HOUR_PICKER_DIALOG:
          if ("layout/hour_picker_dialog_0".equals(tag)) {
            return new app.databinding2.SwitchPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hour_picker_dialog is invalid. Received: " + tag);
        case LAYOUT_BUTTON_LIST:
          if ("layout/button_list_0".equals(tag)) {
            return new app.databinding2.SearchBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for button_list is invalid. Received: " + tag);
        case LAYOUT_SETTINGS_ROW:
          if ("layout/settings_row_0".equals(tag)) {
            return new app.databinding2.ToolbarSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_row is invalid. Received: " + tag);
        case LAYOUT_ITEM_CHART_HEADER_DURATION:
          if ("layout/item_chart_header_duration_0".equals(tag)) {
            return new app.databinding2.ItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart_header_duration is invalid. Received: " + tag);
        case LAYOUT_SIGNATURE_INPUT_DIALOG:
          if ("layout/signature_input_dialog_0".equals(tag)) {
            return new app.databinding2.SignatureInputBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for signature_input_dialog is invalid. Received: " + tag);
        case LAYOUT_IMAGE_CARD:
          if ("layout/image_card_0".equals(tag)) {
            return new app.databinding2.ParameterInputBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for image_card is invalid. Received: " + tag);
        case LAYOUT_INPUT_FORM:
          if ("layout/input_form_0".equals(tag)) {
            return new app.databinding2.ParameterInputBinding12(component, view);
          }
          throw new IllegalArgumentException("The tag for input_form is invalid. Received: " + tag);
        case LAYOUT_INPUT_ITEM:
          if ("layout/input_item_0".equals(tag)) {
            return new app.databinding2.ParameterInputBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for input_item is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_DETAILS:
          if ("layout/layout_details_0".equals(tag)) {
            return new app.databinding2.ParameterInputBinding13(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_details is invalid. Received: " + tag);
        case LAYOUT_REPORT_FORM:
          if ("layout/report_form_0".equals(tag)) {
            return new app.databinding2.ParameterInputBinding11(component, view);
          }
          throw new IllegalArgumentException("The tag for report_form is invalid. Received: " + tag);
        case LAYOUT_SECTION_ITEM:
          if ("layout/section_item_0".equals(tag)) {
            return new app.databinding2.ParameterInputBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for section_item is invalid. Received: " + tag);
        case LAYOUT_TEMPLATE_INPUT:
          if ("layout/template_input_0".equals(tag)) {
            return new app.databinding2.ParameterItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for template_input is invalid. Received: " + tag);
        case LAYOUT_PARAMETER_SCREEN:
          if ("layout/parameter_screen_0".equals(tag)) {
            return new app.databinding2.SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parameter_screen is invalid. Received: " + tag);
        case LAYOUT_TITLED_SCREEN_LAYOUT:
          if ("layout/titled_screen_layout_0".equals(tag)) {
            return new app.databinding2.StatusBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for titled_screen_layout is invalid. Received: " + tag);
        case LAYOUT_PHOTO_PICKER_SHEET:
          if ("layout/photo_picker_sheet_0".equals(tag)) {
            return new app.databinding2.NavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_picker_sheet is invalid. Received: " + tag);
        case LAYOUT_PARAMETER_VIEW:
          if ("layout/parameter_view_0".equals(tag)) {
            return new app.databinding2.ParameterDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for parameter_view is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_DOCUMENT:
          if ("layout/fragment_document_0".equals(tag)) {
            return new app.databinding2.MainScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
        case LAYOUT_COMPONENT_MASTER_DETAILS:
          if ("layout/component_master_details_0".equals(tag)) {
            return new app.databinding2.SgvItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_master_details is invalid. Received: " + tag);
        case LAYOUT_CARD_ACTIVITY_STREAM:
          if ("layout/card_activity_stream_0".equals(tag)) {
            return new app.databinding2.TemplateSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_activity_stream is invalid. Received: " + tag);
        case LAYOUT_PARAMETER_INPUT:
          if ("layout/parameter_input_0".equals(tag)) {
            return new app.databinding2.ParameterInputBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for parameter_input is invalid. Received: " + tag);
        case LAYOUT_ITEM_INPUT_ACTION:
          if ("layout/item_input_action_0".equals(tag)) {
            return new app.databinding2.CardItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_action is invalid. Received: " + tag);
        case LAYOUT_MAIN_SCREEN:
          if ("layout/main_screen_0".equals(tag)) {
            return new app.databinding2.HomeScreenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for main_screen is invalid. Received: " + tag);
        case LAYOUT_REPORT_ELEMENT:
          if ("layout/report_element_0".equals(tag)) {
            return new app.databinding2.ItemParameterDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report_element is invalid. Received: " + tag);
        case LAYOUT_RECYCLER_SCREEN:
          if ("layout/recycler_screen_0".equals(tag)) {
            return new app.databinding2.RecyclerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_screen is invalid. Received: " + tag);
        case LAYOUT_HOME_SCREEN:
          if ("layout/home_screen_0".equals(tag)) {
            return new app.databinding2.ListTemplateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_screen is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_FAVORITES:
          if ("layout/layout_favorites_0".equals(tag)) {
            return new databinding.SearchResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_favorites is invalid. Received: " + tag);
        case LAYOUT_R0:
          if ("layout/r0_0".equals(tag)) {
            return new app.databinding2.NestedRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for r0 is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR:
          if ("layout/toolbar_0".equals(tag)) {
            return new app.databinding2.ToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        case LAYOUT_DEBUG_DRAWER_EXPANDED_TRACE:
          if ("layout/debug_drawer_expanded_trace_0".equals(tag)) {
            return new app.databinding2.DebugDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_drawer_expanded_trace is invalid. Received: " + tag);
        case LAYOUT_SEARCH_AUTOCOMPLETE_HEADER:
          if ("layout/search_autocomplete_header_0".equals(tag)) {
            return new app.databinding2.TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_autocomplete_header is invalid. Received: " + tag);
        case LAYOUT_CHART_PANEL:
          if ("layout/chart_panel_0".equals(tag)) {
            return new app.databinding2.PoiMapScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_panel is invalid. Received: " + tag);
        case LAYOUT_PARAMETER_SECTION:
          if ("layout/parameter_section_0".equals(tag)) {
            return new app.databinding2.ReportSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for parameter_section is invalid. Received: " + tag);
        case LAYOUT_REPORT_INPUT:
          if ("layout/report_input_0".equals(tag)) {
            return new app.databinding2.ParameterInputItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report_input is invalid. Received: " + tag);
        case LAYOUT_INDOOR_MAP_ACTION_BUTTONS:
          if ("layout/indoor_map_action_buttons_0".equals(tag)) {
            return new app.databinding2.ButtonGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for indoor_map_action_buttons is invalid. Received: " + tag);
        case LAYOUT_CUSTOM_MAP_VENUE:
          if ("layout/custom_map_venue_0".equals(tag)) {
            return new app.databinding2.MapScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_map_venue is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_MAP_TEMPLATE:
          if ("layout/fragment_map_template_0".equals(tag)) {
            return new app.databinding2.TemplateMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_template is invalid. Received: " + tag);
        case LAYOUT_ITEM_SETTINGS:
          if ("layout/item_settings_0".equals(tag)) {
            return new app.databinding2.ParameterInputBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        case LAYOUT_CHART_DASHBOARD_LAYOUT:
          if ("layout/chart_dashboard_layout_0".equals(tag)) {
            return new app.databinding2.ChartDashboardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_dashboard_layout is invalid. Received: " + tag);
        case LAYOUT_HEADER_LAYOUT_PA_SCORE:
          if ("layout/header_layout_pa_score_0".equals(tag)) {
            return new app.databinding2.DetailTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for header_layout_pa_score is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_LIST:
          if ("layout/layout_list_0".equals(tag)) {
            return new app.databinding2.LayoutListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_MAP:
          if ("layout/fragment_map_0".equals(tag)) {
            return new app.databinding2.MapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_MAP_TOOLBAR:
          if ("layout/fragment_map_toolbar_0".equals(tag)) {
            return new app.databinding2.FooterBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_toolbar is invalid. Received: " + tag);
        case LAYOUT_HOMEPAGE_HEADER_COLLAPSE:
          if ("layout/homepage_header_collapse_0".equals(tag)) {
            return new app.databinding2.ProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_header_collapse is invalid. Received: " + tag);
        case LAYOUT_ACTION_BUTTON_WITH_BADGE_LAYOUT:
          if ("layout/action_button_with_badge_layout_0".equals(tag)) {
            return new app.databinding2.UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for action_button_with_badge_layout is invalid. Received: " + tag);
        case LAYOUT_BASE_SECTION_LAYOUT:
          if ("layout/base_section_layout_0".equals(tag)) {
            return new app.databinding2.SectionHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for base_section_layout is invalid. Received: " + tag);
        case LAYOUT_ACTIVITY_STREAM_ITEM:
          if ("layout/activity_stream_item_0".equals(tag)) {
            return new app.databinding2.ActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stream_item is invalid. Received: " + tag);
        case LAYOUT_ACTIVITY_STREAM_NOTE:
          if ("layout/activity_stream_note_0".equals(tag)) {
            return new app.databinding2.NoteActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stream_note is invalid. Received: " + tag);
        case LAYOUT_ACTIVITY_STREAM_IMAGE:
          if ("layout/activity_stream_image_0".equals(tag)) {
            return new app.databinding2.AttachmentBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stream_image is invalid. Received: " + tag);
        case LAYOUT_ACTIVITY_STREAM_FILE:
          if ("layout/activity_stream_file_0".equals(tag)) {
            return new app.databinding2.ActivityAttachmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stream_file is invalid. Received: " + tag);
        case LAYOUT_CARD_IMAGE:
          if ("layout/card_image_0".equals(tag)) {
            return new app.databinding2.CardImageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_image is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_LANGUAGE_PREFERENCES:
          if ("layout/layout_language_preferences_0".equals(tag)) {
            return new app.databinding2.FragmentLanguagePreferencesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_language_preferences is invalid. Received: " + tag);
        case LAYOUT_PARAMETER_BARCODE_SCAN:
          if ("layout/parameter_barcode_scan_0".equals(tag)) {
            return new app.databinding2.ParameterBarcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for parameter_barcode_scan is invalid. Received: " + tag);
        case LAYOUT_PARAMETER_BARCODE_MODAL:
          if ("layout/parameter_barcode_modal_0".equals(tag)) {
            return new app.databinding2.ParameterScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parameter_barcode_modal is invalid. Received: " + tag);
        case LAYOUT_LAYOUT_NAVIGATION:
          if ("layout/layout_navigation_0".equals(tag)) {
            return new app.databinding2.ScrollLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation is invalid. Received: " + tag);
        case LAYOUT_LINE_CHART_CARD:
          if ("layout/line_chart_card_0".equals(tag)) {
            return new app.databinding2.ChartCardBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for line_chart_card is invalid. Received: " + tag);
        case LAYOUT_NOTIFICATION_PREFERENCE_ITEM:
          if ("layout/notification_preference_item_0".equals(tag)) {
            return new app.databinding2.ToggleRowBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_preference_item is invalid. Received: " + tag);
        case LAYOUT_INPUT_ACTION:
          if ("layout/input_action_0".equals(tag)) {
            return new app.databinding2.ViewBottomSheetInputActionCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for input_action is invalid. Received: " + tag);
        case LAYOUT_RESULT_HEADER_ITEM:
          if ("layout/result_header_item_0".equals(tag)) {
            return new app.databinding2.CellFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for result_header_item is invalid. Received: " + tag);
        case LAYOUT_FRAGMENT_OUTBOX:
          if ("layout/fragment_outbox_0".equals(tag)) {
            return new app.databinding2.OfflineListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_outbox is invalid. Received: " + tag);
        case LAYOUT_BANNER_MODAL_LIST:
          if ("layout/banner_modal_list_0".equals(tag)) {
            return new app.databinding2.BannerListBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_modal_list is invalid. Received: " + tag);
        case LAYOUT_PARAMETER_SINGLE_SELECT_INPUT:
          if ("layout/parameter_single_select_input_0".equals(tag)) {
            return new app.databinding2.ParamInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for parameter_single_select_input is invalid. Received: " + tag);
        case LAYOUT_REFERENCE_INPUT:
          if ("layout/reference_input_0".equals(tag)) {
            return new app.databinding2.ParameterInputBinding16(component, view);
          }
          throw new IllegalArgumentException("The tag for reference_input is invalid. Received: " + tag);
        case LAYOUT_UPLOAD_FILE_ITEM:
          if ("layout/upload_file_item_0".equals(tag)) {
            return new app.databinding2.ParameterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_file_item is invalid. Received: " + tag);
        case LAYOUT_SORT_OPTIONS_SHEET:
          if ("layout/sort_options_sheet_0".equals(tag)) {
            return new app.databinding2.SortOptionsSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_options_sheet is invalid. Received: " + tag);
        case LAYOUT_REFERENCE_RADIO_OPTION:
          if ("layout/reference_radio_option_0".equals(tag)) {
            return new app.databinding2.RadioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reference_radio_option is invalid. Received: " + tag);
        case LAYOUT_ITEM_PARAMETER_RICH_TEXT:
          if ("layout/item_parameter_rich_text_0".equals(tag)) {
            return new app.databinding2.ItemParameterRichTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parameter_rich_text is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_IMAGE_VIEWS:
          if ("layout/image_views_0".equals(tag)) {
            return new app.databinding2.ImagePairBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for image_views is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer id = TAG_LOOKUP.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennetec.nowviews.DataBinderMapperImpl());
    result.add(new com.zennetec.torvivex.DataBinderMapperImpl());
    return result;
  }
}
