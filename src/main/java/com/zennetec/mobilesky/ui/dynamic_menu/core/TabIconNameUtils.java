/*
 * Turns a tab's icon name into a key by root-locale lowercasing and replacing spaces with
 * underscores: "My Tab" becomes "my_tab".
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

import java.util.Locale;

public class TabIconNameUtils {

    public static String getIconKey(TabModel tabModel) {
        return tabModel.getIconName().toLowerCase(Locale.ROOT).replace(" ", "_");
    }

}
