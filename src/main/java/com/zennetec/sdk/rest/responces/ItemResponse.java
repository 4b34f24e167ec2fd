/*
 * Carries one refreshed item from a reply. Keep stops code shrinking from removing the class and
 * its members, so Gson can still fill it by reflection.
 */
package com.zennetec.sdk.rest.responces;

import androidx.annotation.Keep;

import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;

import com.google.gson.annotations.SerializedName;

@Keep
public class ItemResponse {

    @SerializedName("RefreshedItem")
    private RefreshedItem refreshedItem;

    public RefreshedItem getRefreshedItem() {

        return refreshedItem;
    }
}
