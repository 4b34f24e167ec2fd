package com.zennetec.mobilesky.ui.dynamic_menu.core;

import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.Parcel;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One tab of the bottom menu, built from a server TabModel. Its uuid is unique for the process and
 * serves as the menu item id; it survives parcelling (Tab$$Parcelable), so equal tabs are the same
 * tab even after a restore.
 */
@Parcel
public class Tab {

    private static final AtomicInteger NEXT_UUID = new AtomicInteger(1);

    String id;
    String title;
    String iconName;
    String analyticsTabSysId;
    String tabType;
    AppScopeInfo appScopeInfo;
    String badgeCountId;
    public int currentBadgeCount;
    private int uuid;

    /** For Tab$$Parcelable, which sets every field afterwards. */
    public Tab() {
        uuid = NEXT_UUID.getAndIncrement();
    }

    public Tab(String id, String title, String iconName, String analyticsTabSysId, String tabType,
               AppScopeInfo appScopeInfo, String badgeCountId) {
        this();
        this.id = id;
        this.title = title;
        this.iconName = iconName;
        this.analyticsTabSysId = analyticsTabSysId;
        this.tabType = tabType;
        this.appScopeInfo = appScopeInfo;
        this.badgeCountId = badgeCountId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconName() {
        return iconName;
    }

    public String getAnalyticsTabSysId() {
        return analyticsTabSysId;
    }

    public String getTabType() {
        return tabType;
    }

    public AppScopeInfo getAppScopeInfo() {
        return appScopeInfo;
    }

    public String getBadgeCountId() {
        return badgeCountId;
    }

    public int getUuid() {
        return uuid;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Tab && ((Tab) o).uuid == uuid);
    }

    @Override
    public int hashCode() {
        return uuid;
    }
}
