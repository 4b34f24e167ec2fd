package com.zennetec.sdk.rest.models.dynamic_menu;

import org.parceler.Parcel;

/**
 * A tab of a fixed app screen (notifications, settings, applications, favorites): only the base
 * tab fields, no redirection of its own.
 */
@Parcel
public class StaticTabModel extends TabModel {
    public StaticTabModel() {}
}
