/*
 * Describes one tab of the bar: its id, kind, scope info, icon, title and the badge counter it
 * shows, as Gson parses them and as parcels carry them. Its Converter picks one of two parcel
 * layouts by tab type. UNKNOWN tabs have their fields written inline, while every other type is
 * wrapped through Parcels and read back with the class that TabType pairs with it. getType,
 * getIconName and getAnalyticsSysId replace null fields with fallbacks, so callers see UNKNOWN, a
 * default icon name or an empty string instead of null.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.IconType;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.ParcelConverter;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

import com.google.gson.annotations.SerializedName;

@Parcel
public class TabModel {

    /**
     * Icon names for tabs; getIconName falls back to TAB_ICON_DEFAULT when neither the icon nor
     * the title supplies a name.
     */
    public static final String TAB_ICON_DEFAULT = "default";
    public static final String TAB_ICON_FILE = "file";
    public static final String TAB_ICON_STAR = "star";
    public static final String TAB_ICON_HOME = "home";
    public static final String TAB_ICON_COMMENT = "comment";
    public static final String TAB_ICON_HEART = "heart";
    public static final String TAB_ICON_BAG = "bag";
    public static final String TAB_ICON_MEGAPHONE = "megaphone";
    public static final String TAB_ICON_USER = "user";
    public static final String TAB_ICON_CALENDAR = "calendar";
    public static final String TAB_ICON_TODAY = "today";
    public static final String TAB_ICON_EXPLORE = "explore";
    public static final String TAB_ICON_GROUP = "group";
    public static final String TAB_ICON_KNOWLEDGE = "knowledge";
    public static final String TAB_ICON_MAP = "map";
    public static final String TAB_ICON_BOOKMARK = "bookmark";
    public static final String TAB_ICON_CHARTBAR = "chart bar";
    public static final String TAB_ICON_CLIPBOARD_EXCLAMATION = "clipboard exclamation";
    public static final String TAB_ICON_CLIPBOARD_LINES = "clipboard lines";
    public static final String TAB_ICON_NOTIFICATIONS = "notifications";
    public static final String TAB_ICON_SETTINGS = "settings";
    public static final String TAB_ICON_APPLICATION = "application";
    public static final String TAB_ICON_WRENCH = "wrench";
    public static final String TAB_ICON_HAMBURGER = "hamburger";
    public static final String TAB_ICON_CART = "cart";
    public static final String TAB_ICON_INVENTORY = "inventory";
    public static final String TAB_ICON_HARDWARE = "hardware";
    public static final String TAB_ICON_AGILE = "agile";
    public static final String TAB_ICON_REQUEST = "request";
    public static final String TAB_ICON_PROJECT_STATUS = "project status";
    public static final String TAB_ICON_SCORE_LIST = "score-list";
    public static final String TAB_ICON_CLOCK = "clock";

    /**
     * JSON key of the tab type, public so other code can refer to the same spelling the annotation
     * below uses.
     */
    public static final String TYPE_KEY = "Type";


    @SerializedName("Id")
    String id;

    @SerializedName(TYPE_KEY)
    TabType type;

    @SerializedName("AppScopeInfo")
    com.zennetec.sdk.rest.responces.AppScopeInfo appScopeInfo;

    /**
     * Starts as an empty IconModel, so a tab whose JSON lacks an Icon still has an object for
     * getIconName to query.
     */
    @SerializedName("Icon")
    IconModel icon = new IconModel();

    @SerializedName("Title")
    String title;

    @SerializedName("BadgeCountId")
    String badgeCountId;

    /**
     * Runtime badge value; it has no JSON name annotation and is not part of equals or hashCode.
     */
    public int currentBadgeCount;

    public TabModel() { }

    @SuppressWarnings("PMD.GuardLogStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TabModel tabModel = (TabModel) o;
        return type == tabModel.type &&
                Objects.equals(id, tabModel.id) &&
                Objects.equals(title, tabModel.title) &&
                Objects.equals(icon, tabModel.icon) &&
                Objects.equals(appScopeInfo, tabModel.appScopeInfo) &&
                Objects.equals(badgeCountId, tabModel.badgeCountId);
    }

    /**
     * Uses the title, or an empty string when there is none, so the result is never null.
     */
    public String getAnalyticsSysId() {
        return getTitle() != null ? getTitle() : "";
    }

    public com.zennetec.sdk.rest.responces.AppScopeInfo getAppScopeInfo() {
        return appScopeInfo;
    }

    public String getBadgeCountId() {
        return badgeCountId;
    }

    public IconModel getIcon() {
        return icon;
    }

    public String getIconName() {
        // An IMAGE icon gives its own name, a FONT icon gives its name if it has one and otherwise
        // the title, and any other icon type gives the title. For example, a FONT icon with no
        // name and the title "Home" gives "Home", and with no title either the result is
        // "default".
        String iconName = (icon.getType() == IconType.IMAGE || (icon.getType() == IconType.FONT && icon.getName() != null)) ? icon.getName() : getTitle();
        return iconName == null ? TAB_ICON_DEFAULT : iconName;
    }

    public String getId() {
        return id;
    }

    public String getScreenId() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public TabType getType() {
        // Mapping null to UNKNOWN means callers and the Converter never have to branch on a null
        // type.
        return type == null ? TabType.UNKNOWN : type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id, title, icon, appScopeInfo, badgeCountId);
    }

    public void setIcon(IconModel icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(TabType type) {
        this.type = type;
    }

    /**
     * Used by TabModel$$Parcelable for each tab. toParcel and fromParcel must agree on the layout:
     * the type name first, then either five inline fields or one wrapped Parcelable.
     */
    static class Converter implements ParcelConverter<TabModel> {

        @Override
        public void toParcel(TabModel input, android.os.Parcel parcel) {
            // A tab with no type is written as UNKNOWN, so fromParcel always finds a type string.
            parcel.writeString(input.getType().name());
            if (input.getType() == TabType.UNKNOWN) {
                // Wrapping a plain TabModel comes back to this converter, so its fields go inline.
                parcel.writeString(input.id);
                parcel.writeString(input.title);
                parcel.writeString(input.badgeCountId);
                parcel.writeParcelable(input.icon, 0);
                parcel.writeParcelable(input.appScopeInfo, 0);
                return;
            }
            // For typed tabs the whole object goes to Parcels.wrap, and the resulting Parcelable
            // is nested after the type name.
            parcel.writeParcelable(Parcels.wrap(input), 0);

        }

        @Override
        public TabModel fromParcel(android.os.Parcel parcel) {

            // valueOf turns the stored name back into the constant; toParcel always writes a name
            // taken from getType, so a record it wrote never has null here.
            TabType tabType = TabType.valueOf(parcel.readString());
            if (tabType == TabType.UNKNOWN) {
                // UNKNOWN has no class of its own, so the fields written inline are read back.
                TabModel tab = new TabModel();
                tab.id = parcel.readString();
                tab.title = parcel.readString();
                tab.badgeCountId = parcel.readString();
                tab.icon = parcel.readParcelable(IconModel.class.getClassLoader());
                tab.appScopeInfo = parcel.readParcelable(AppScopeInfo.class.getClassLoader());
                return tab;
            }

            // The class that TabType pairs with this type supplies the class loader readParcelable
            // needs; NOTIFICATIONS and SETTINGS, for example, both use StaticTabModel's loader.
            Object currentTabObject = tabType.getClassOf();
            return Parcels.unwrap(parcel.readParcelable(((Class<?>) currentTabObject).getClassLoader()));
        }
    }
}
