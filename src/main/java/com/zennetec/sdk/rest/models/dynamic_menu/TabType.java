/*
 * Lists the tab kinds a menu can hold, each with the JSON string Gson maps to it and the model
 * class whose loader TabModel.Converter uses to read that kind from a parcel.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;

public enum TabType {
    @SerializedName("ALP")
    ALP(AlpTabModel.class),

    @SerializedName("Screen")
    SCREEN(ScreenTabModel.class),

    @SerializedName("Notifications")
    NOTIFICATIONS(StaticTabModel.class),

    @SerializedName("Settings")
    SETTINGS(StaticTabModel.class),

    @SerializedName("Applications")
    APPLICATIONS(StaticTabModel.class),

    @SerializedName("Favorites")
    FAVORITES(StaticTabModel.class),

    @SerializedName("SGVMock")
    SGV_MOCK_LIST(StaticTabModel.class),

    /**
     * Built with the no-class constructor, so getClassOf returns null here; the Converter handles
     * UNKNOWN before it asks for a class.
     */
    UNKNOWN;

    private Class<?> classOf;

    TabType(){}

    TabType(Class<?> classOf) {
        this.classOf = classOf;
    }

    public Class<?> getClassOf() {
        return classOf;
    }
}
