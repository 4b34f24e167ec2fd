/*
 * Describes one alert message with title, body, type and an optional redirection, filled from JSON
 * by Gson and passed between Android components through its Parcel companion.
 */
package com.zennetec.sdk.rest.models.actions;

import com.zennetec.sdk.rest.models.general.Redirection;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class AlertModel {

    @SerializedName("Body")
    String body;
    @SerializedName("Redirection")
    Redirection redirection;
    @SerializedName("Type")
    AlertType type;
    @SerializedName("Title")
    String title;

    /**
     * Package-private fields and this no-argument constructor let the companion in this package
     * build an instance and fill it directly.
     */
    AlertModel() {
    }

    /**
     * Sets no title, while the next constructor sets no redirection.
     */
    public AlertModel(final String messageBody, final Redirection redirection, final AlertType messageType) {
        this.body = messageBody;
        this.redirection = redirection;
        this.type = messageType;
    }

    public AlertModel(final String messageTitle, final String messageBody, final AlertType alertType) {
        this.title = messageTitle;
        this.body = messageBody;
        this.type = alertType;
    }

    public String getBody() {
        return this.body;
    }

    public Redirection getRedirection() {
        return this.redirection;
    }

    public String getTitle() {
        return this.title;
    }

    public AlertType getType() {
        return this.type;
    }

    /**
     * Each type carries a fixed priority: error 1, warning 2, info and success 4.
     */
    public enum AlertType {
        info(4),
        error(1),
        warning(2),
        success(4);
        private int priority;

        AlertType(final int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return this.priority;
        }
    }
}
