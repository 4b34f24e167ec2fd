package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;

/**
 * Each parcelled type maps to the model class whose class loader is used when reading it back.
 */
public enum TabType {
    @c("ALP")
    ALP(AlpTabModel.class),

    @c("Screen")
    SCREEN(ScreenTabModel.class),

    @c("Notifications")
    NOTIFICATIONS(StaticTabModel.class),

    @c("Settings")
    SETTINGS(StaticTabModel.class),

    @c("Applications")
    APPLICATIONS(StaticTabModel.class),

    @c("Favorites")
    FAVORITES(StaticTabModel.class),

    @c("SGVMock")
    SGV_MOCK_LIST(StaticTabModel.class),

    /**
     * Fallback for types that match no constant; its class is null, so callers must check before
     * using getClassOf.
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
