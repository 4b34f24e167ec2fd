/*
 * Holds the tab bar settings that Gson parses from JSON: the quick actions menu colour, the tab
 * colour and the list of tabs. @Parcel lets TabBarModel$$Parcelable copy its package-private
 * fields into a parcel.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class TabBarModel {

    @SerializedName("QuickActionsMenuColor")
    String quickActionsMenuColor;

    @SerializedName("TabsColor")
    String color;

    @SerializedName("Tabs")
    List<TabModel> tabs;

    @SuppressWarnings("PMD.GuardLogStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TabBarModel that = (TabBarModel) o;
        return Objects.equals(color, that.color) &&
                Objects.equals(tabs, that.tabs) &&
                Objects.equals(quickActionsMenuColor, that.quickActionsMenuColor);
    }

    public String getColor() {
        return color;
    }

    public String getQuickActionsMenuColor() {
        return quickActionsMenuColor;
    }

    /**
     * Callers never get null: a missing Tabs array yields an immutable empty list, but a present
     * list is returned itself, so changes made through it alter this model.
     */
    public List<TabModel> getTabs() {
        if(null == tabs){
            return Collections.emptyList();
        }
        return tabs;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping equal models at equal hash
        // codes.
        return Objects.hash(color, tabs, quickActionsMenuColor);
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTabs(List<TabModel> tabs) {
        this.tabs = tabs;
    }

}
