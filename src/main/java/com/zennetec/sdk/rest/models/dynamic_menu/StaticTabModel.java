package com.zennetec.sdk.rest.models.dynamic_menu;

import org.parceler.Parcel;

/**
 * A tab that carries only the base tab fields (notifications, settings, applications, favorites):
 * the app shows its own screen for it, so nothing else comes from the server.
 */
@Parcel
public class StaticTabModel extends TabModel {

    public StaticTabModel() {}
}
